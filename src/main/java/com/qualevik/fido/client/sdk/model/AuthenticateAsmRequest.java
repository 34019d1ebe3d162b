/*
 * An Authenticate ASM request: the inherited request fields plus its input in args.
 */
package com.qualevik.fido.client.sdk.model;

public class AuthenticateAsmRequest extends AsmRequest {

	public AuthenticateIn args;
}
