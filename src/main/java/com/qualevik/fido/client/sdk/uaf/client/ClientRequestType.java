/*
 * Names the UAF operation a client intent is built for.
 */
package com.qualevik.fido.client.sdk.uaf.client;

/**
 * The UAF operation an intent to a native UAF client carries.
 */
public enum ClientRequestType {
    Registration,
    Authentication,
    Deregistration
}
