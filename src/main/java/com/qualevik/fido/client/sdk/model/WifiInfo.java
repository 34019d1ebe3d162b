/*
 * Holds the connected network's MAC address, signal strength and SSID. It has setters only, and
 * rssi stays 0 until setRSSI is called.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * The Wi-Fi network the device is connected to.
 */
public class WifiInfo {

	private String macAddress;
	private int rssi;
	private String ssid;

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public void setRSSI(int rssi) {
		this.rssi = rssi;
	}

	public void setSSID(String ssid) {
		this.ssid = ssid;
	}
}
