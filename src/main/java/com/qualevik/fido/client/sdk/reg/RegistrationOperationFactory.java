/*
 * Picks the flow from the configured choice UI on each call: RegistrationFlow for Standard and
 * PolicyRegistrationOperation for any other value.
 */
package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;

public class RegistrationOperationFactory {
    public static CancellableRegistrationOperation create() {
        if(SdkContext.getInstance().getAuthenticatorChoiceUI() == IFidoSdk.AuthenticatorChoiceUI.Standard) {
            return new RegistrationFlow();
        } else {
            return new PolicyRegistrationOperation();
        }
    }
}
