/*
 * The nested RegisterOut carries the new assertion and the name of its scheme. statusCode is held
 * as a short.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * An ASM's answer to a register request.
 */
public class RegisterAsmResponse {

	public static class RegisterOut {
		public String assertion;
		public String assertionScheme;
	}

	public short statusCode;
	public RegisterOut responseData;
	public Extension[] exts;
}
