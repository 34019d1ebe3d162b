/*
 * Adds two failure callbacks to DynamicAuthenticator, one untagged and one with a tag. Both
 * declare Exception, so callers must handle checked failures.
 */
package com.qualevik.sdk.authenticator;

import android.os.Bundle;

/**
 * An authenticator whose captures are verified by the ADoS server; it is told when the server
 * rejects a user authentication.
 */
public interface AdosAuthenticator extends DynamicAuthenticator {

    void onUserAuthenticationFailed(Bundle extensions) throws Exception;

    void onUserAuthenticationFailed(String tag, Bundle extensions) throws Exception;
}
