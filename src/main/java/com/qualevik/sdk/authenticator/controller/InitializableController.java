/*
 * Lets ControllerInstantiator hand a newly built controller its context and extensions.
 */
package com.qualevik.sdk.authenticator.controller;

import android.content.Context;
import android.os.Bundle;

public interface InitializableController {
	void initialize(Context context, Bundle extensions);
}
