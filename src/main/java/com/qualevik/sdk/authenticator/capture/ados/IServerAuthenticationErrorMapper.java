/*
 * Maps an ADoS authentication status code to a user-facing message, resolved through the given
 * context.
 */
package com.qualevik.sdk.authenticator.capture.ados;

import android.content.Context;

/**
 * Turns an ADoS authentication status code into a message for the user.
 */
public interface IServerAuthenticationErrorMapper {
    String getErrorString(Context context, int statusCode);
}
