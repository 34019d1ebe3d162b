package com.qualevik.fido.client.sdk.discover;

import com.qualevik.fido.client.sdk.core.IUafDiscoverCallback;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.model.DiscoveryData;

/**
 * Interface to discover authenticators
 */
public interface Discoverer {

    /**
     * Perform discovery of authenticators available on this device.
     * <p>
     * <br>Note: {@link #discover} performs a UAF discover() operation.
     * </p>
     *
     * @return DiscoveryData containing an array of available authenticators
     * @throws UafProcessingException Exception thrown if a problem occurs discovering authenticators.
     */
    DiscoveryData discover() throws UafProcessingException;

    /**
     * Perform discovery of authenticators available on this device.
     * <p>
     * <br>Note: {@link #discover} performs a UAF discover() operation.
     * </p>
     *
     * @param callback {@link IUafDiscoverCallback} Callback to handle a discovery complete event
     */
    void discover(IUafDiscoverCallback callback);
}
