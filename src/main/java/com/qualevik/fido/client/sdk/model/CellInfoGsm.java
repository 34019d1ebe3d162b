/*
 * Adds the GSM values arfcn, bsic, cid and lac to the common cell fields, each set through an
 * upper-case setter and never read back here.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * A GSM cell.
 */
public class CellInfoGsm extends CellInfo {

	private int arfcn;
	private int bsic;
	private int cid;
	private int lac;

	public void setARFCN(int arfcn) {
		this.arfcn = arfcn;
	}

	public void setBSIC(int bsic) {
		this.bsic = bsic;
	}

	public void setCID(int cid) {
		this.cid = cid;
	}

	public void setLAC(int lac) {
		this.lac = lac;
	}
}
