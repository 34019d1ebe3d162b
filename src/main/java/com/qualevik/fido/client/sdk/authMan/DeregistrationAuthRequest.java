/*
 * Carries a deregistration's request to the manager that runs it; getRequest returns the public
 * field, so the field must be set before a manager reads it.
 */
package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.model.DeregistrationRequest;

/**
 * The state of one deregistration: the request and the AppID its keys belong to.
 */
public class DeregistrationAuthRequest extends AuthRequest<Object, DeregistrationRequest> {

    public DeregistrationRequest request;

    @Override
    public DeregistrationRequest getRequest() {
        return request;
    }
}
