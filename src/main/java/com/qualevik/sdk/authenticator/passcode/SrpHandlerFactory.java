/*
 * Chooses the passcode handler by authenticator id: each of two fixed ids maps to its own handler,
 * and any other id yields null, which callers must handle.
 */
package com.qualevik.sdk.authenticator.passcode;

public class SrpHandlerFactory {

	public static SrpResponseHandler createGenerator(final String authenticatorId) {
		switch (authenticatorId) {
		case "c2a5f125-9c4e-48ac-8b39-afe948c0e251":
			return new StringSrpPasscodeGenerator();
		case "7f9e554e-1898-4d60-804e-e4980c7c6794":
			return new PlainPasscodeDataGenerator();
		default:
			return null;
		}
	}
}
