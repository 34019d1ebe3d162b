/*
 * Base for ASM requests, with public fields serialised by name; subclasses add an args field for
 * request types that take input.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * A request to an authenticator specific module (ASM), in its JSON form.
 */
public class AsmRequest {

	public enum Type {
		GetInfo,
		Register,
		Authenticate,
		Deregister,
		GetRegistrations,
		OpenSettings
	}

	public Type requestType;
	public Version asmVersion;
	/**
	 * Boxed so it can stay null, as it does for the GetInfo request built at initialisation.
	 */
	public Integer authenticatorIndex;
	public Extension[] exts;
}
