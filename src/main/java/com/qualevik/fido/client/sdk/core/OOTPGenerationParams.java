/*
 * Can be built only through its Builder, because the constructor is private; each Builder setter
 * writes straight into one params object and returns the builder for chaining.
 */
package com.qualevik.fido.client.sdk.core;

/**
 * What an offline OTP generation needs: the application, the user and the authenticators allowed.
 */
public class OOTPGenerationParams {

	/**
	 * Fields left unset stay null, because build checks nothing.
	 */
	private String appID;
	private String username;
	private IFidoSdk.AuthenticatorFilter authenticatorFilter;
	private IFidoSdk.OOTPGenerationMode mode;

	private OOTPGenerationParams() {
	}

	public String getAppID() {
		return appID;
	}

	public String getUsername() {
		return username;
	}

	public IFidoSdk.AuthenticatorFilter getAuthenticatorFilter() {
		return authenticatorFilter;
	}

	public IFidoSdk.OOTPGenerationMode getMode() {
		return mode;
	}

	public static class Builder {

		private final OOTPGenerationParams params = new OOTPGenerationParams();

		public Builder setAppID(String appID) {
			params.appID = appID;
			return this;
		}

		public Builder setUsername(String username) {
			params.username = username;
			return this;
		}

		public Builder setMode(IFidoSdk.OOTPGenerationMode mode) {
			params.mode = mode;
			return this;
		}

		public Builder setAuthenticatorFilter(IFidoSdk.AuthenticatorFilter authenticatorFilter) {
			params.authenticatorFilter = authenticatorFilter;
			return this;
		}

		/**
		 * Returns the same object every time, so a setter called after build also changes params
		 * already handed out, and two builds give the same instance.
		 */
		public OOTPGenerationParams build() {
			return params;
		}
	}
}
