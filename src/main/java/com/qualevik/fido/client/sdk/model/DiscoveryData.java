/*
 * Collects a client's discovery answer, using the same key names addClient reads. Setters fill all
 * four fields, but only availableAuthenticators can be read back through a getter.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * What the client offers: its UAF versions, vendor, version and authenticators.
 */
public class DiscoveryData {

	private Version[] supportedUAFVersions;
	private String clientVendor;
	private Version clientVersion;
	private AuthenticatorReg[] availableAuthenticators;

	/**
	 * Returns the stored array itself, so a caller that changes its elements changes this object
	 * too.
	 */
	public AuthenticatorReg[] getAvailableAuthenticators() {
		return availableAuthenticators;
	}

	public void setAvailableAuthenticators(AuthenticatorReg[] availableAuthenticators) {
		this.availableAuthenticators = availableAuthenticators;
	}

	public void setClientVendor(String clientVendor) {
		this.clientVendor = clientVendor;
	}

	public void setClientVersion(Version clientVersion) {
		this.clientVersion = clientVersion;
	}

	public void setSupportedUAFVersions(Version[] supportedUAFVersions) {
		this.supportedUAFVersions = supportedUAFVersions;
	}
}
