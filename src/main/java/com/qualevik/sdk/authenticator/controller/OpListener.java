package com.qualevik.sdk.authenticator.controller;

/**
 * Told when a background operation of a controller has finished.
 */
public interface OpListener<T> {
	void onOpComplete(T result);
}
