/*
 * Lets the SDK tell the app that the location service has a live reading.
 */
package com.qualevik.fido.client.sdk.core;

public interface ILocationListener {
	/**
	 * Called once a live location reading is available.
	 */
	void onLocationServiceLive();
}
