package com.qualevik.sdk.ados.authenticator.model;

/**
 * Model class for SRP enrolment and authentication
 */
public class SRPPasscodeData {

    /**
     * The SRP verifier
     */
    public String v;

    /**
     * The SRP client public ephemeral value A
     */
    public String a;

    /**
     * The SRP client proof M1
     */
    public String m1;
}
