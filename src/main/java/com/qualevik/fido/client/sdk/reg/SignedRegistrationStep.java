/*
 * Signs each entry's registration data with its internal authenticator and turns the result into
 * an assertion. The sign callback records success by setting the assertion, or failure by clearing
 * it and saving the error code. The check loop afterwards judges each entry by its assertion as it
 * stands when sign has returned, so it relies on the callback having already run. Any entry
 * without an assertion ends the step with a UafProcessingException.
 */
package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.sdk.device.IXASignCallback;

import java.util.ArrayList;
import java.util.Collection;

public class SignedRegistrationStep implements RegistrationStep<AuthenticatorData> {

	private String challenge;

	SignedRegistrationStep(String challenge) {
		this.challenge = challenge;
	}

	@Override
	public void execute(Collection<RegistrationEntry<AuthenticatorData>> list) throws Exception {
		// Failure codes in the order they arrived; only the first is mapped to an error.
		final ArrayList<Integer> tempError = new ArrayList<Integer>();
		for (final RegistrationEntry<AuthenticatorData> p : list) {
			final AuthenticatorData data = p.context.getData();
			// Extensions are stored under the AAID and the encoded key id before signing.
			ExtensionDispatcher.getInstance().storeExtensions(data.getAuthenticatorModel().getAaid(), UafMessageUtils.uafEncodeKeyId(p.keyHandle), data.getInternalAuthenticator().getExtensions());
			// keyStoreType becomes the entry's fcParams, which later steps use to store and
			// deregister the key.
			p.fcParams = data.getInternalAuthenticator().getExtensions().getString("keyStoreType");
			// The same signed bytes are passed to sign and embedded in the assertion, so the
			// signature covers exactly that data.
			final byte[] signedData = SignedDataUtils.buildSignedData(data, challenge, new String(p.keyHandle), p.fcParams);
			data.getInternalAuthenticator().sign(new String(p.keyHandle), p.fcParams, signedData, new IXASignCallback() {

				@Override
				public void onAuthenticationFailed(int code, CharSequence cs) {
					// assertion is set to null to indicate that it failed
					p.assertion = null;
					tempError.add(code);
				}

				@Override
				public void onAuthenticationComplete(byte[] signature) {
					Extension[] exts = ExtensionDispatcher.getInstance().getExtensions(data.getAuthenticatorModel().getAaid());
					p.assertion = SignedDataUtils.buildAssertion(signedData, signature, null, exts);
				}
			});
		}
		for (RegistrationEntry<AuthenticatorData> p : list) {
			if (p.assertion == null) {
				// If recorded codes are 9 then 5, only 9 is used and the result is
				// AUTHENTICATOR_ACCESS_DENIED; codes not listed give USER_NOT_AUTHENTICATED.
				if (tempError.size() > 0) {
					Integer errorCode = tempError.get(0);
					final Error error;
					// maps the first sign error code to an SDK error
					switch (errorCode) {
						case 1007:
							error = Error.KEY_DISAPPEARED_PERMANENTLY;
							break;
						case 7:
						case 9:
							error = Error.AUTHENTICATOR_ACCESS_DENIED;
							break;
						case 5:
						case 10:
							error = Error.USER_CANCELLED;
							break;
						default:
							error = Error.USER_NOT_AUTHENTICATED;
							break;
					}
					throw new UafProcessingException(error);
				} else {
					// No failure code was recorded, yet the entry still has no assertion, so the
					// step reports VERIFICATION_FAILED.
					throw new UafProcessingException(new Error(Error.VERIFICATION_FAILED.getCode(), Error.VERIFICATION_FAILED.getMessage()));
				}
			}
		}

	}

}
