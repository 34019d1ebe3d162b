package com.qualevik.fido.client.sdk.core;

import android.content.Context;

import com.qualevik.fido.client.sdk.core.impl.FidoSdkImpl;

/**
 * The call of this {@link com.qualevik.fido.client.sdk.core.IFidoSdk} Factory method is the start of the SDK use. After you obtain the reference to {@link com.qualevik.fido.client.sdk.core.IFidoSdk} by calling {@link #getFidoSdk(Context)} all the other SDK functionality is obtain
 * by calling functions in the returned reference.
 **/
public class FidoSdkFactory {

	/**
	 * Returns an implementation of {@link com.qualevik.fido.client.sdk.core.IFidoSdk} to be used for FIDO operations.
	 * @param context the application context.
     * @return the FIDO SDK Interface
	 */
	public static IFidoSdk getFidoSdk(Context context) {
        // Builds a new implementation on every call and does not cache or reuse one.
        return new FidoSdkImpl(context);
	}
}
