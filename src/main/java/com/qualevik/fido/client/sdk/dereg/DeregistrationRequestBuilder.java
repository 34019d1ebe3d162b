/*
 * Builds the JSON text of a UAF deregistration request from a list of AAID and keyID pairs and an
 * app ID. buildDeregistrationJson makes a base message whose header holds the app ID and protocol
 * version 1.0. serializeDeregistrationRequest copies that header into a Dereg operation header and
 * serializes the request with Gson inside a one-element array.
 */
package com.qualevik.fido.client.sdk.dereg;

import com.qualevik.fido.client.sdk.model.DeregisterAuthenticator;
import com.qualevik.fido.client.sdk.model.DeregistrationRequest;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.OperationHeader;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.model.Version;
import com.google.gson.Gson;

import java.util.List;

public class DeregistrationRequestBuilder {

	/**
	 * Appends a new entry to the caller's list without checking for duplicates, so adding the same
	 * pair twice puts it in the request twice.
	 */
	public static void addAuthenticator(List<DeregisterAuthenticator> deregisterAuthenticators, String aaid, String keyID) {
		DeregisterAuthenticator deregisterAuthenticator = new DeregisterAuthenticator();
		deregisterAuthenticator.aaid = aaid;
		deregisterAuthenticator.keyID = keyID;
		deregisterAuthenticators.add(deregisterAuthenticator);
	}
	
	/**
	 * Build a deregistration request using a list of authenticators to be deregistered.
	 * 
	 * @param deregistrationAuthenticators List of authenticators to be targeted.
	 * @param appID The application ID.
	 * @return A JSON string representing the deregistration request
	 */
	public static String buildDeregistrationJson(List<DeregisterAuthenticator> deregistrationAuthenticators, String appID) {

		// The base message only carries the header; serverData is not assigned here before the
		// header is copied below.
		UafProtocolMessageBase uafMessage = new UafProtocolMessageBase();

		OperationHeader opHeader = new OperationHeader();
		uafMessage.header = opHeader;
		opHeader.appID = appID;
		opHeader.upv = new Version(1, 0);

		return serializeDeregistrationRequest(deregistrationAuthenticators, uafMessage);
	}

	/**
	 * Copies only appID, serverData and upv from the given message's header, and sets op to Dereg
	 * regardless of the source message.
	 */
	public static String serializeDeregistrationRequest(List<DeregisterAuthenticator> deregistrationAuthenticators, UafProtocolMessageBase uafMessage) {
		DeregistrationRequest deregistrationRequest = new DeregistrationRequest();

		OperationHeader opHeader = new OperationHeader();
		deregistrationRequest.header = opHeader;
		opHeader.appID = uafMessage.header.appID;
		opHeader.serverData = uafMessage.header.serverData;
		opHeader.upv = uafMessage.header.upv;
		opHeader.op = Operation.Dereg;

		// A presized array lets toArray fill it in list order.
		DeregisterAuthenticator[] deregAuthenticators = new DeregisterAuthenticator[deregistrationAuthenticators.size()];
		deregAuthenticators = deregistrationAuthenticators.toArray(deregAuthenticators);

		deregistrationRequest.authenticators = deregAuthenticators;

		// The request is serialized inside a one-element JSON array, giving text of the form
		// "[{...}]".
		DeregistrationRequest[] deregistrationRequestWrapper = new DeregistrationRequest[]{deregistrationRequest};

		return new Gson().toJson(deregistrationRequestWrapper);
	}
}
