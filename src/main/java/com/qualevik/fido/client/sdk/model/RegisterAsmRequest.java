/*
 * Adds to AsmRequest the register arguments that are passed to an ASM.
 */
package com.qualevik.fido.client.sdk.model;

public class RegisterAsmRequest extends AsmRequest {

	public RegisterIn args;
}
