/*
 * Collects the device's carriers, interface IP addresses, performance figures and Wi-Fi details.
 * The class only has setters, and each one stores the given reference as is, null included.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * Network and performance details sent in the extended device info extension.
 */
public class ExtendedDeviceInfo {

	private Carrier[] carriers;
	private IPAddress[] ipAddresses;
	private PerformanceInfo performance;
	private WifiInfo wifiInfo;

	public void setCarriers(Carrier[] carriers) {
		this.carriers = carriers;
	}

	public void setIPAddresses(IPAddress[] ipAddresses) {
		this.ipAddresses = ipAddresses;
	}

	public void setPerformance(PerformanceInfo performance) {
		this.performance = performance;
	}

	public void setWifiInfo(WifiInfo wifiInfo) {
		this.wifiInfo = wifiInfo;
	}
}
