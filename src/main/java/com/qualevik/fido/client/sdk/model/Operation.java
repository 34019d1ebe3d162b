/*
 * Its constants Reg, Auth and Dereg are the values that OperationHeader.op takes.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * The UAF operation a message belongs to.
 */
public enum Operation {
	Reg,
	Auth,
	Dereg
}
