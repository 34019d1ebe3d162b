/*
 * Both public create methods turn their assertions into an array and share one private builder.
 * The builder makes a fresh header from the request's op, AppID, server data and version. It does
 * not copy the request's header extensions; the response gets whatever the extension dispatcher
 * supplies at that moment.
 */
package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.OperationHeader;
import com.qualevik.fido.client.sdk.model.RegistrationRequest;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;

import java.util.List;

/**
 * Builds the UAF registration response: the request's header with the SDK's extensions, the final
 * challenge parameters and one assertion per new key.
 */
public class RegistrationResponseFactory {

    public static RegistrationResponse create(RegistrationRequest request, String finalChallenge, List<AuthenticatorRegistrationAssertion> assertions) {
        // The array keeps the list's order, and an empty list gives a response with no assertions.
        return create(request, finalChallenge, assertions.toArray(new AuthenticatorRegistrationAssertion[0]));
    }

    public static RegistrationResponse create(RegistrationRequest request, String finalChallenge, AuthenticatorRegistrationAssertion assertion) {
        // A single assertion becomes a one-element array, even when it is null.
        return create(request, finalChallenge, new AuthenticatorRegistrationAssertion[]{assertion});
    }

    private static RegistrationResponse create(RegistrationRequest request, String finalChallenge, AuthenticatorRegistrationAssertion[] assertions) {
        RegistrationResponse response = new RegistrationResponse();
        response.header = new OperationHeader();
        response.header.op = request.header.op;
        response.header.appID = request.header.appID;
        response.header.serverData = request.header.serverData;
        response.header.upv = request.header.upv;
        // Read from the current ExtensionDispatcher handler at build time, so the result can
        // differ between two responses built from the same request.
        response.header.exts = ExtensionDispatcher.getHandler().getExtensions();
        response.fcParams = finalChallenge;
        response.assertions = assertions;
        return response;
    }
}
