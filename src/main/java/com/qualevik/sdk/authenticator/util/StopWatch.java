/*
 * Records the wall-clock milliseconds between start and stop into a Bundle, stored under the
 * constructor's label.
 */
package com.qualevik.sdk.authenticator.util;

import android.os.Bundle;

public class StopWatch {

	private long startTime;
	private String label;
	
	public StopWatch(String label) {
		this.label = label;
	}
	
	public void start() {
		startTime = System.currentTimeMillis();
	}

	public void stop(Bundle data) {
		long stopTime = System.currentTimeMillis();
		long elapsedTime = stopTime - startTime;
		data.putLong(label, elapsedTime);
	}
}
