/*
 * Turns server extensions aimed at one key into key changes carried out by subclasses.
 * getAuthenticatorStatus selects matching extensions by regex, splits each ID into AAID and key
 * ID, and calls postProcess. postProcess acts only if the subclass accepts the AAID and that AAID
 * and key ID appear in an assertion in authStatus.results. Subclasses supply the extension name,
 * the AAID check and the change itself.
 */
package com.qualevik.fido.client.sdk.state;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.auth.AuthenticatorSession;
import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorListResult;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.exts.ExtensionStore;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.tlv.TlvBuffer;
import com.qualevik.fido.client.sdk.tlv.TlvMessage;
import com.qualevik.fido.client.sdk.tlv.TlvParser;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

import java.io.IOException;

/**
 * This handles server extensions whose IDs have the form "com.qualevik.<aaid>.<keyId>.<name>". It
 * applies a key change only when that key appeared in this authentication's assertions.
 */
public abstract class ExtensionKeyProcessor implements StatusProvider {

    private ExtensionStore extensions;

    public ExtensionKeyProcessor() {
        extensions = ExtensionDispatcher.getHandler();
    }

    @Override
    public Bundle getAuthenticatorStatus(AuthStatus authStatus) {
        // For the name forceUnlock the pattern is ^com\.qualevik\..*\..*\.forceUnlock, so an ID
        // must begin with com.qualevik. and contain .forceUnlock after at least two more dots.
        final String regex = "^" + "com.qualevik".replace(".", "\\.") + "\\..*\\..*\\."
                + getExtensionName();
        final Bundle bundle = extensions.getExtensionsBundle(regex);
        for ( String key : bundle.keySet() ) {
            final String tokens[] = key.split("\\.");
            // Exactly five dot-separated tokens are required: com, qualevik, AAID, key ID and
            // name. An AAID or key ID containing a dot produces more tokens and aborts with
            // PROTOCOL_ERROR.
            if ( tokens.length == 5 ) {
                final String aaid = tokens[2];
                final String keyId = tokens[3];
                postProcess(aaid, keyId, authStatus);
            } else {
                final String errorMsg = "Invalid " + getExtensionName() + " extension ID: " + key;
                SdkLogger.error(errorMsg);
                throw new UafProcessingException(com.qualevik.fido.client.sdk.core.Error.PROTOCOL_ERROR);
            }
        }

        // Returns null once every matching extension has been processed; the effect comes only
        // from postProcess side effects.
        return null;
    }

    protected void postProcess(String aaid, String keyId, final AuthStatus authStatus) {
        SdkLogger.debug("Post process " + getExtensionName() + " request. AAID: " + aaid
                + ", Key ID: " + keyId);
        // Keys whose AAID the subclass rejects are skipped without logging an error.
        if ( isApplicable(aaid, authStatus) ) {
            // We need to check that the key that needs resetting actually exists
            TlvParser parser = new TlvParser();
            boolean keyOk = false;
            for (AuthenticatorListResult<AuthenticatorSession> result : authStatus.results) {
                for (AuthenticatorSession session : result.getSessions()) {
                    // Each assertion is base64url-decoded and parsed as TLV. The key ID bytes are
                    // re-encoded with uafEncodeKeyId so they can be compared with the string form
                    // taken from the extension ID.
                    TlvBuffer buffer = new TlvBuffer(UafMessageUtils.decodeBase64URL(
                            session.assertion.assertion));
                    TlvMessage message = null;
                    try {
                        message = parser.parse(buffer, false);
                    } catch (IOException e) {
                        // A parse failure aborts all processing as an unchecked exception rather
                        // than skipping that assertion.
                        throw new RuntimeException("Unexpected error parsing assertion.", e);
                    }
                    // new String decodes the AAID bytes with the platform default charset.
                    String foundAaid = new String(message.getValues()
                            .get(TlvTag.TAG_AAID.value).data);
                    String foundKeyId = UafMessageUtils.uafEncodeKeyId(
                            message.getValues().get(TlvTag.TAG_KEYID.value).data);
                    if ( foundAaid.equals(aaid) && foundKeyId.equals(keyId)) {
                        keyOk = true;
                        break;
                    }
                }
                // The first match ends both loops.
                if ( keyOk ) {
                    break;
                }
            }

            // If no assertion used the key, nothing changes and no error is raised.
            if ( keyOk ) {
                final KeyRecord keyRecord = SdkContext.getInstance().getStateStore()
                        .findByAppIdAndKeyId(aaid, keyId);
                // A key seen in the assertions but absent from the state store is reported as
                // UNEXPECTED_ERROR.
                if ( keyRecord == null) {
                    String msg = "Key corresponding to server " + getExtensionName()
                            + " extension not found. AAID: " + aaid + ". Key ID: " + keyId;
                    SdkLogger.error(msg);
                    throw new UafProcessingException(com.qualevik.fido.client.sdk.core.Error.UNEXPECTED_ERROR);
                }
                applyKey(keyRecord);
            }
        }
    }

    /**
     * Performs the subclass's change on the stored record of a key confirmed by the assertions.
     */
    protected abstract void applyKey(KeyRecord keyRecord);

    /**
     * Decides whether an extension for this AAID is acted on at all.
     */
    protected abstract boolean isApplicable(String aaid, final AuthStatus authStatus);

    /**
     * Last segment of the extension ID; it is also used in the regex and in log messages.
     */
    protected abstract String getExtensionName();
}
