/*
 * Write-only holder: every private field has a setter and none has a getter, so the values can be
 * read only by reflection, for example by a JSON serialiser, which sees the field names.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * A mobile network the device is on.
 */
public class Carrier {

	private String cc;
	private CellInfo[] cellInfos;
	private String deviceId;
	private String mcc;
	private String mnc;
	private String name;
	private String phoneNumber;

	/**
	 * The setters for cc, mcc and mnc use upper-case names, while the fields, which a reflective
	 * serialiser uses, stay lower case.
	 */
	public void setCC(String cc) {
		this.cc = cc;
	}

	public void setCellInfos(CellInfo[] cellInfos) {
		this.cellInfos = cellInfos;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setMCC(String mcc) {
		this.mcc = mcc;
	}

	public void setMNC(String mnc) {
		this.mnc = mnc;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
