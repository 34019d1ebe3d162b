/*
 * Represents an external ASM as a manager: its package is the manager name, and each AAID it
 * offers maps to its GetInfo data. The operations it creates are the ASM-specific authentication,
 * registration and deregistration.
 */
package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.auth.UafAsmAuthentication;
import com.qualevik.fido.client.sdk.dereg.AsmDeregistration;
import com.qualevik.fido.client.sdk.dereg.BaseDeregistration;
import com.qualevik.fido.client.sdk.model.AsmAuthenticatorInfo;
import com.qualevik.fido.client.sdk.reg.AsmRegistration;

import java.util.HashMap;
import java.util.Map;

/**
 * The manager of one external ASM reached through intents: the ASM's identifier (its package) and
 * the GetInfo data of each authenticator it offers.
 */
public class AsmAuthSession extends AuthManager {

    /**
     * Keyed by AAID; putting an AAID again replaces its earlier info.
     */
    private final Map<String, AsmAuthenticatorInfo> infos = new HashMap<>();

    public AsmAuthSession(String asmIdentifier) {
        super(AuthManagerType.AsmWithIntentInterface, asmIdentifier);
    }

    public String getAsmIdentifier() {
        return getIdentifier();
    }

    public void putAuthenticatorInfo(String aaid, AsmAuthenticatorInfo info) {
        infos.put(aaid, info);
    }

    public AsmAuthenticatorInfo getAuthenticatorInfo(String aaid) {
        // Null for an AAID that was never put.
        return infos.get(aaid);
    }

    /**
     * Same lookup as getAuthenticatorInfo.
     */
    public AsmAuthenticatorInfo getAsmAuthenticatorInfo(String aaid) {
        return getAuthenticatorInfo(aaid);
    }

    @Override
    protected AuthOperationBase createAuthentication() {
        return new UafAsmAuthentication();
    }

    @Override
    protected AuthOperationBase createRegistration() {
        return new AsmRegistration();
    }

    @Override
    protected BaseDeregistration createDeregistration() {
        return new AsmDeregistration();
    }
}
