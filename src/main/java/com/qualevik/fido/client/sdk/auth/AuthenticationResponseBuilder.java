/*
 * Builds the AuthenticationResponse for an authentication request by copying op, appID, serverData
 * and upv from the request header into a new header. Header extensions come from the extension
 * handler rather than the request, and fcParams is set to the final challenge. buildResponse takes
 * a list of assertions, while buildSingleResponse wraps one assertion in a one-element array.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;
import com.qualevik.fido.client.sdk.model.OperationHeader;

import java.util.List;

public class AuthenticationResponseBuilder {

	public static AuthenticationResponse buildResponse(AuthenticationRequest request, String finalChallenge, List<AuthenticatorSignAssertion> entries) {

		AuthenticationResponse response = new AuthenticationResponse();
		
		response.header = new OperationHeader();
		response.header.op = request.header.op;
		response.header.appID = request.header.appID;
		response.header.serverData = request.header.serverData;
		response.header.upv = request.header.upv;
		response.header.exts = ExtensionDispatcher.getHandler().getExtensions();
		
		response.fcParams = finalChallenge;
		// An empty list yields an empty assertions array.
		response.assertions = entries.toArray(new AuthenticatorSignAssertion[entries.size()]);
		
		return response;
	}
	
	public static AuthenticationResponse buildSingleResponse(AuthenticationRequest request, String finalChallenge, AuthenticatorSignAssertion entry) throws Exception {

		AuthenticationResponse response = new AuthenticationResponse();
		
		response.header = new OperationHeader();
		response.header.op = request.header.op;
		response.header.appID = request.header.appID;
		response.header.serverData = request.header.serverData;
		response.header.upv = request.header.upv;
		response.header.exts = ExtensionDispatcher.getHandler().getExtensions();
		
		response.fcParams = finalChallenge;
		response.assertions = new AuthenticatorSignAssertion[1];
		response.assertions[0] = entry;

		return response;
	}
}
