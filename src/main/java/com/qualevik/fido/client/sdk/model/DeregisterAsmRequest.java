/*
 * A Deregister ASM request, carrying the app ID and the key ID to remove in args.
 */
package com.qualevik.fido.client.sdk.model;

public class DeregisterAsmRequest extends AsmRequest {

	public DeregisterIn args;
}
