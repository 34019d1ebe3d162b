/*
 * A single shared map from ASM identifier to that ASM's response: finalise adds to it during an
 * operation, getAsmEntries reads a copy of it, and reset empties it before the next operation.
 */
package com.qualevik.fido.client.sdk.uaf.asm;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Remembers which ASMs took part in the registration or authentication now running, with the
 * response each returned, so they can be told when the server rejects the result.
 */
public class AsmFinaliser {

    private static final AsmFinaliser instance = new AsmFinaliser();

    private final Map<String, String> responses = new LinkedHashMap<>();

    public static AsmFinaliser getInstance() {
        return instance;
    }

    public synchronized void finalise(String asmIdentifier, String response) {
        // A repeat call for the same ASM replaces its response but keeps the ASM in the position
        // of its first call.
        responses.put(asmIdentifier, response);
    }

    public synchronized Set<Map.Entry<String, String>> getAsmEntries() {
        return new LinkedHashMap<>(responses).entrySet();
    }

    public synchronized void reset() {
        responses.clear();
    }
}
