/*
 * Registration requests and responses and policy requests extend it to share the header field.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * What every UAF protocol message carries: its operation header.
 */
public class UafProtocolMessageBase {

	public OperationHeader header;
}
