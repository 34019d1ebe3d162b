/*
 * An unchecked exception that carries a UAF Error, with its message taken from that Error.
 */
package com.qualevik.fido.client.sdk.exception;

import com.qualevik.fido.client.sdk.core.Error;

/**
 * Raised while a UAF message is processed; carries the UAF error to report.
 */
public class UafProcessingException extends RuntimeException {

	private final Error error;

	public UafProcessingException(Error error) {
		super(error.getMessage());
		this.error = error;
	}

	public Error getError() {
		return error;
	}
}
