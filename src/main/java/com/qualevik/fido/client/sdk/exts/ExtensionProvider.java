/*
 * Produces an extension Bundle for an authentication request; both implementations here return
 * null when their setting is off.
 */
package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;

public interface ExtensionProvider {

    Bundle getBundle(AuthRequest authRequest);
}
