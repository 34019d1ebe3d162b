package com.qualevik.fido.client.sdk.dereg;

import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;

/**
 * Used to reset deregistration.
 */
public interface DeregistrationResetter {
	
	/**
	 * Used to reset deregistration for all authenticators.
	 * 
	 * @param callback The callback used to inform the application of the success or failure of the operation.
	 */
	void reset(IUafDeregistrationCallback callback);
	
	/**
	 * Used to reset deregistration for a specific authenticator.
	 * 
	 * @param aaid The authenticator AAID.
	 * @param keyID The authenticator keyID.
	 * @param callback The callback used to inform the application of the success or failure of the operation.
	 */
	void reset(String aaid, String keyID, IUafDeregistrationCallback callback);
}
