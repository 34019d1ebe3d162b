/*
 * Adds the CDMA identifiers and the base station position to the common cell fields, all as ints
 * that can be set but not read back here.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * A CDMA cell.
 */
public class CellInfoCdma extends CellInfo {

	private int basestationId;
	/**
	 * Latitude and longitude are ints, so fractional degrees cannot be stored and the caller must
	 * supply an integer form.
	 */
	private int latitude;
	private int longitude;
	private int networkId;
	private int systemId;

	public void setBasestationId(int basestationId) {
		this.basestationId = basestationId;
	}

	public void setLatitude(int latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(int longitude) {
		this.longitude = longitude;
	}

	public void setNetworkId(int networkId) {
		this.networkId = networkId;
	}

	public void setSystemId(int systemId) {
		this.systemId = systemId;
	}
}
