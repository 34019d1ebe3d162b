/*
 * Public fields named after the answer's JSON keys; responseData holds the assertion and its
 * scheme.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * An ASM's answer to an authenticate request.
 */
public class AuthenticateAsmResponse {

	public static class AuthenticateOut {
		public String assertion;
		public String assertionScheme;
	}

	public short statusCode;
	public AuthenticateOut responseData;
	public Extension[] exts;
}
