/*
 * Immutable holder of a background operation's outcome; at most one of params and exception is
 * set, and the empty constructor leaves both null.
 */
package com.qualevik.sdk.authenticator.controller;

/**
 * The outcome of a background operation: its result parameters, or the exception that ended it.
 */
public class OpResult<T> {
	private final T params;
	private final Exception exception;

	/**
	 * Success without parameters: both getters return null.
	 */
	public OpResult() {
		this.params = null;
		this.exception = null;
	}

	public OpResult(T params) {
		this.params = params;
		this.exception = null;
	}

	public OpResult(Exception exception) {
		this.params = null;
		this.exception = exception;
	}

	public T getParams() {
		return params;
	}

	public Exception getException() {
		return exception;
	}
}
