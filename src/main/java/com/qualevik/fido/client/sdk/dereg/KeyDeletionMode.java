package com.qualevik.fido.client.sdk.dereg;

/**
 * Used to indicate whether the SDK is allowed to delete key storage when the UAF stack instructs the key to be deleted
 * or not.
 */
public enum KeyDeletionMode {
    /**
     * Indicates that keystore deletion is not allowed
     */
    KEEP,

    /**
     * Indicates that the SDK could delete the key store should it choose to do so.
     */
    COULD_DELETE
}
