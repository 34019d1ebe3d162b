/*
 * Plain mutable data holder for the stored OTP enrolment, with public fields and no behaviour.
 */
package com.qualevik.sdk.authenticator.otp;

/**
 * The OTP enrolment stored as JSON: a device ECDH public key (a) and its format (b), the shared
 * secret (c), the server ECDH public key (d), the OTP algorithm (e), time step in seconds (f) and
 * OTP length (g).
 */
public class OOTPConfigData {
	public String a;
	public String b;
	public String c;
	public String d;
	public String e;
	public int f;
	public int g;
}
