/*
 * Builds an AsmRequest whose concrete class and request type follow the args passed in.
 * AuthenticateIn gives an Authenticate request, RegisterIn a Register request and DeregisterIn a
 * Deregister request. The overload is chosen at compile time from the argument's static type. Each
 * create returns a Builder that stamps the authenticator index and ASM version onto the request.
 */
package com.qualevik.fido.client.sdk.uaf.asm;

import com.qualevik.fido.client.sdk.model.AsmRequest;
import com.qualevik.fido.client.sdk.model.AuthenticateAsmRequest;
import com.qualevik.fido.client.sdk.model.AuthenticateIn;
import com.qualevik.fido.client.sdk.model.DeregisterAsmRequest;
import com.qualevik.fido.client.sdk.model.DeregisterIn;
import com.qualevik.fido.client.sdk.model.RegisterAsmRequest;
import com.qualevik.fido.client.sdk.model.RegisterIn;
import com.qualevik.fido.client.sdk.model.Version;

/**
 * Builds ASM requests: the request type follows from the arguments given.
 */
public class AsmAuthenticateRequestFactory {

    public static Builder create(int authenticatorIndex, Version version, AuthenticateIn args) {
        AuthenticateAsmRequest request = new AuthenticateAsmRequest();
        request.requestType = AsmRequest.Type.Authenticate;
        request.args = args;
        return new Builder(request, authenticatorIndex, version);
    }

    public static Builder create(int authenticatorIndex, Version version, RegisterIn args) {
        RegisterAsmRequest request = new RegisterAsmRequest();
        request.requestType = AsmRequest.Type.Register;
        request.args = args;
        return new Builder(request, authenticatorIndex, version);
    }

    public static Builder create(int authenticatorIndex, Version version, DeregisterIn args) {
        DeregisterAsmRequest request = new DeregisterAsmRequest();
        request.requestType = AsmRequest.Type.Deregister;
        request.args = args;
        return new Builder(request, authenticatorIndex, version);
    }

    public static class Builder {

        /**
         * The single request that this builder fills in and returns.
         */
        private final AsmRequest request;

        /**
         * Package-private, so only code in this package, such as the create methods, makes
         * builders. The index and version are set here, before build is called.
         */
        Builder(AsmRequest request, int authenticatorIndex, Version version) {
            this.request = request;
            request.authenticatorIndex = authenticatorIndex;
            request.asmVersion = version;
        }

        public AsmRequest build() {
            // Returns the same instance on each call, not a copy, so a later change to it shows in
            // every result.
            return request;
        }
    }
}
