/*
 * Reads expiry-warning extensions from the SDK's extension store and turns each into an
 * ExpiryWarning holding the matching authenticator and a parsed expiry date. getExpiryWarnings
 * selects extensions by a regex on their names. It splits each name on dots to get the AAID and
 * key ID, and passes them with the extension's string value to createExpiryWarning. Any malformed
 * name, unknown or unsupported authenticator, missing key record or unparseable date throws
 * UafProcessingException. The caller therefore gets either warnings for all matched extensions or
 * none.
 */
package com.qualevik.fido.client.sdk.notify;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthManager.AuthManagerType;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.exts.ExtensionStore;
import com.qualevik.fido.client.sdk.log.SdkLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds expiry warnings from extensions whose IDs have the form
 * com.qualevik.<x>.<aaid>.<keyId>.expiryWarning. Each extension's string value is the expiry date.
 */
public class ExpiryWarningFetcher implements ExpiryWarningSource {

    private ExtensionStore extensions;

    public ExpiryWarningFetcher() {
        // The store is fetched once here and reused by every later getExpiryWarnings call.
        extensions = ExtensionDispatcher.getHandler();
    }

    @Override
    public INotifyUafResultCallback.ExpiryWarning[] getExpiryWarnings() throws UafProcessingException {

        String namespace = "com.qualevik";

        // Gives ^com\.qualevik\..*\..*\.expiryWarning. The dots in the namespace are escaped so they
        // match literally.
        String matchRegex = "^" + namespace.replace(".", "\\.") + "\\..*\\..*\\.expiryWarning";

        Bundle extensionsBundle = extensions.getExtensionsBundle(matchRegex);

        List<INotifyUafResultCallback.ExpiryWarning> expiryWarnings = new ArrayList<>();
        for (String extensionName : extensionsBundle.keySet()) {
            // A name must split into exactly five parts. For example
            // "com.qualevik.A.B.expiryWarning" gives [com, qualevik, A, B, expiryWarning] and uses
            // A as the AAID and B as the key ID. The regex wildcards also match dots, so names
            // with more parts pass the filter and then fail here with PROTOCOL_ERROR.
            String[] extensionIdParts = extensionName.split("\\.");
            if (extensionIdParts.length != 5) {
                SdkLogger.error("Invalid expiry warning extension ID: " + extensionName);
                throw new UafProcessingException(Error.PROTOCOL_ERROR);
            }
            INotifyUafResultCallback.ExpiryWarning expiryWarning = createExpiryWarning(extensionIdParts[2], extensionIdParts[3], extensionsBundle.getString(extensionName));
            expiryWarnings.add(expiryWarning);
        }
        // An empty bundle yields an empty array, not null.
        return expiryWarnings.toArray(new INotifyUafResultCallback.ExpiryWarning[expiryWarnings.size()]);
    }

    private INotifyUafResultCallback.ExpiryWarning createExpiryWarning(String aaid, String keyId, String expiryDateString) {

        SdkLogger.debug("Process expiry warning. AAID: " + aaid + ", Key ID: " + keyId + ", Expiry date: " + expiryDateString);
        // Only Embedded and ADoS authenticators are accepted, and for them a stored key record for
        // this AAID and key ID must exist. An unknown AAID or any other authenticator type fails
        // with UNEXPECTED_ERROR.
        AuthManagerType authManagerType = AuthenticatorRegistry.getInstance().getTypeOfAaid(aaid);

        if (authManagerType == null) {

            SdkLogger.error("Authenticator corresponding to server expiry warning extension not found. AAID: " + aaid + ". Key ID: " + keyId);
            throw  new UafProcessingException(Error.UNEXPECTED_ERROR);

        } else if (authManagerType == AuthManagerType.Embedded || authManagerType == AuthManagerType.ADoS) {

            if (SdkContext.getInstance().getStateStore().getKeyRecord(aaid, keyId) == null) {

                SdkLogger.error("Key corresponding to server expiry warning extension not found. AAID: " + aaid + ". Key ID: " + keyId);
                throw new UafProcessingException(Error.UNEXPECTED_ERROR);
            }

        } else {

            SdkLogger.error("Authenticator corresponding to server expiry warning extension is native. AAID: " + aaid + ". Key ID: " + keyId);
            throw  new UafProcessingException(Error.UNEXPECTED_ERROR);
        }

        // The value must include milliseconds and a numeric time-zone offset; any parse failure is
        // reported as PROTOCOL_ERROR rather than UNEXPECTED_ERROR. A new formatter is created on
        // each call, so no SimpleDateFormat instance is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        Date expiryDate;
        try {
            expiryDate = sdf.parse(expiryDateString);
        } catch (Exception e) {
            SdkLogger.error("Server expiry warning extension contains invalid expiry date: " + expiryDateString);
            throw new UafProcessingException(Error.PROTOCOL_ERROR);
        }

        SdkLogger.debug("Expiry warning created.");
        return new INotifyUafResultCallback.ExpiryWarning(AuthenticatorRegistry.getInstance().getAuthenticatorByAaid(aaid), expiryDate);
    }
}
