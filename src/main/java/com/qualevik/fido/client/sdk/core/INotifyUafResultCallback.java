/*
 * Hands the app a batch of registered keys near expiry, each warning pairing the authenticator
 * with its expiry date.
 */
package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.model.Authenticator;

import java.util.Date;

public interface INotifyUafResultCallback {

	void onExpiryWarning(ExpiryWarning[] expiryWarnings);

	/**
	 * A registered key that the server says will soon expire.
	 */
	class ExpiryWarning {

		private final Authenticator authenticator;
		private final Date expiryDate;

		public ExpiryWarning(Authenticator authenticator, Date expiryDate) {
			this.authenticator = authenticator;
			this.expiryDate = expiryDate;
		}

		public Authenticator getAuthenticator() {
			return authenticator;
		}

		/**
		 * Returns the stored Date itself, and Date is mutable, so changing it changes this
		 * warning.
		 */
		public Date getExpiryDate() {
			return expiryDate;
		}
	}
}
