package com.qualevik.fido.client.sdk.exts;

/**
 * Maps an app namespace to the persona key used for com.qualevik.<persona>. lookups.
 */
public interface NamespaceResolver {

    /**
     * Map a namespace to a persona.
     * The persona will be prepended with com.qualevik so should NOT include that.
     * @param namespace passed in by the App
     * @return namespace updated with persona
     */
    String mapNamespace(String namespace);
}
