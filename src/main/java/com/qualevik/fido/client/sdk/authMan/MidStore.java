/*
 * Stores and reads one string per key id in the SDK's shared preferences, under the key id plus
 * "_MID" (key id "k1" becomes "k1_MID"). clearMids removes every entry whose key ends with that
 * suffix.
 */
package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.util.SharedPreference;

public class MidStore implements AuthenticatorBinding {

	@Override
	public void putMid(String keyId, String mid) {
		SharedPreference.putString(SdkContext.getInstance().getContext(), keyId + "_MID", mid);
	}

	@Override
	public String getMid(String keyId) {
		return SharedPreference.getString(SdkContext.getInstance().getContext(), keyId + "_MID");
	}

	public static void clearMids() {
		SharedPreference.removeKeysWithPostfix(SdkContext.getInstance().getContext(), "_MID");
	}
}
