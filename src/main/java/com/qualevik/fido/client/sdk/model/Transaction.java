/*
 * Two public strings, the content's type and the content itself, with no logic.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * Transaction text the user confirms during authentication.
 */
public class Transaction {

	public String contentType;
	public String content;
}
