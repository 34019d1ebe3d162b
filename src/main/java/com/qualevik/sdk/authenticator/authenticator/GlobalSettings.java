package com.qualevik.sdk.authenticator.authenticator;

/**
 * The store for global settings.
 */
public class GlobalSettings {
	
	/**
	 * Single process-wide instance; all flags start false.
	 */
	private final static GlobalSettings instance = new GlobalSettings();
	
	/**
	 * Fields are plain booleans without synchronization, so changes from one thread are not
	 * guaranteed to be seen promptly by another.
	 */
	private boolean forceFingerprintApi;
	private boolean overlayDetection;
	private boolean screenCapture;
	
	private GlobalSettings() {
	}
	
	public static GlobalSettings getInstance() {
		return instance;
	}

	/**
	 * @return Indicates if the old Fingerprint API should be used even if the new API is available.
	 */
	public boolean isForceFingerprintAPIUsage() {
		return forceFingerprintApi;
	}

	/**
	 * @return Indicates if overlay detection should be on.
	 */
	public boolean isOverlayDetectionEnabled() {
		return overlayDetection;
	}

	/**
	 * @return Indicates if screen capture should be enabled.
	 */
	public boolean isScreenCaptureEnabled() {
		return screenCapture;
	}
	
	/**
	 * @param force Indicates if the old Fingerprint API should be used even if the new API is available.
	 */
	public void setForceFingerprintAPIUsage(boolean force) {
		forceFingerprintApi = force;
	}

	/**
	 * @param enabled Indicates if overlay detection should be on.
	 */
	public void setOverlayDetectionEnabled(boolean enabled) {
		overlayDetection = enabled;
	}

	/**
	 * @param enabled Indicates if screen capture should be enabled.
	 */
	public void setScreenCaptureEnabled(boolean enabled) {
		screenCapture = enabled;
	}
	
}
