/*
 * Contract for listing a facet's stored keys, optionally per account, and checking whether usable
 * ones exist.
 */
package com.qualevik.fido.client.sdk.state;

public interface KeyRepository {

    Keys getKeys(String facetId);

    Keys getKeys(String facetId, String account);

    boolean hasValidKeys(String facetId);

    boolean hasValidKeys(String facetId, String account);
}
