/*
 * Header fields of a UAF message. RegistrationResponseFactory copies all but exts from the request
 * into the response.
 */
package com.qualevik.fido.client.sdk.model;

public class OperationHeader {

	public Version upv;
	public Operation op;
	public String appID;
	public String serverData;
	public Extension[] exts;
}
