/*
 * Set-only holder of device, app and SDK details and a notification token. Every private field has
 * a setter and none has a getter, so the values leave this object only through reflective
 * serialisation.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * Device details sent to the server in the device info extension.
 */
public class DeviceInfo {

	private String appId;
	private String deviceId;
	private String make;
	private String model;
	private String name;
	/**
	 * Nothing here requires any field to be set, so a setter that is never called leaves its field
	 * null.
	 */
	private String notificationToken;
	private String osVersion;
	private String sdkVersion;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNotificationToken(String notificationToken) {
		this.notificationToken = notificationToken;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}
}
