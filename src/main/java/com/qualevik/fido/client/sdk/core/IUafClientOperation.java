package com.qualevik.fido.client.sdk.core;

/**
 * A running SDK operation handed back to the caller.
 */
public interface IUafClientOperation {
}
