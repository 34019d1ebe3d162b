/*
 * Adds the LTE values ci, earfcn, pci and tac to the common cell fields, each with an upper-case
 * setter and no getter.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * An LTE cell.
 */
public class CellInfoLte extends CellInfo {

	private int ci;
	private int earfcn;
	private int pci;
	private int tac;

	public void setCI(int ci) {
		this.ci = ci;
	}

	public void setEARFCN(int earfcn) {
		this.earfcn = earfcn;
	}

	public void setPCI(int pci) {
		this.pci = pci;
	}

	public void setTAC(int tac) {
		this.tac = tac;
	}
}
