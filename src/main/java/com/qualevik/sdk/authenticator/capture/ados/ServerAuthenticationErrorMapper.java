/*
 * Default status-code mapper shared as one eagerly created instance; every code yields the same
 * string resource with the code inserted.
 */
package com.qualevik.sdk.authenticator.capture.ados;

import android.content.Context;

import com.qualevik.sdk.authenticator.common.R;

/**
 * Default mapping of ADoS authentication status codes to messages.
 */
public class ServerAuthenticationErrorMapper implements IServerAuthenticationErrorMapper {

    private static final ServerAuthenticationErrorMapper instance = new ServerAuthenticationErrorMapper();

    public static ServerAuthenticationErrorMapper getInstance() {
        return instance;
    }

    @Override
    public String getErrorString(Context context, int statusCode) {
        // The status code fills the resource's format argument, so an unknown code still gives a
        // message.
        return context.getString(R.string.server_authentication_failed, statusCode);
    }
}
