/*
 * Holds one authenticator's metadata in private fields that are set once by the full constructor
 * and read through getters. There are no setters, so after construction only reflection can change
 * the values, as happens when Gson builds instances in InitialiseSdkActivity. The copy constructor
 * lets the subclasses start from an existing instance.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * UAF metadata of an authenticator, as shown to the app and matched against policies.
 */
public class Authenticator {

	private String title;
	private String aaid;
	private String description;
	private String assertionScheme;
	private short authenticationAlgorithm;
	private short[] attestationTypes;
	/**
	 * userVerification and attachmentHint are long, so an unsigned 32-bit value fits in them
	 * without becoming negative.
	 */
	private long userVerification;
	private int keyProtection;
	private long attachmentHint;
	private short tcDisplay;

	/**
	 * Parameters start with aaid and then title, unlike the field order, so callers must follow
	 * this order and not the declarations.
	 */
	public Authenticator(String aaid, String title, String description, String assertionScheme,
						 short authenticationAlgorithm, short[] attestationTypes, long userVerification,
						 int keyProtection, long attachmentHint, short tcDisplay) {
		this.aaid = aaid;
		this.title = title;
		this.description = description;
		this.assertionScheme = assertionScheme;
		this.authenticationAlgorithm = authenticationAlgorithm;
		this.attestationTypes = attestationTypes;
		this.userVerification = userVerification;
		this.keyProtection = keyProtection;
		this.attachmentHint = attachmentHint;
		this.tcDisplay = tcDisplay;
	}

	/**
	 * A copy of the given authenticator's metadata.
	 */
	public Authenticator(Authenticator other) {
		// The copy is shallow: attestationTypes is the same array, so changing an element through
		// one instance shows in the other.
		this(other.aaid, other.title, other.description, other.assertionScheme, other.authenticationAlgorithm,
				other.attestationTypes, other.userVerification, other.keyProtection, other.attachmentHint, other.tcDisplay);
	}

	public String getTitle() {
		return title;
	}

	public String getAaid() {
		return aaid;
	}

	public String getAssertionScheme() {
		return assertionScheme;
	}

	public short getAuthenticationAlgorithm() {
		return authenticationAlgorithm;
	}

	/**
	 * Returns the stored array itself, not a copy, so a caller that writes into it changes this
	 * authenticator.
	 */
	public short[] getAttestationTypes() {
		return attestationTypes;
	}

	public long getUserVerification() {
		return userVerification;
	}

	public int getKeyProtection() {
		return keyProtection;
	}

	public long getAttachmentHint() {
		return attachmentHint;
	}

	public short getTcDisplay() {
		return tcDisplay;
	}
}
