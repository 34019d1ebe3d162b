/*
 * Hands one deregistration request to an external UAF ASM and passes the outcome on to
 * CallbackDispatcher. onCreate reads the JSON request and the ASM identifier from the extras that
 * AsmDeregistration.sendRequest sets, parses the request with Gson, builds the ASM intent and
 * sends it through the UafActivity base class. onUafAppCommsComplete then closes the activity and
 * reports success or failure. Any error while preparing or sending also closes the activity and
 * reports failure.
 */
package com.qualevik.fido.client.sdk.dereg;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AsmRequest;
import com.qualevik.fido.client.sdk.model.DeregisterAsmRequest;
import com.qualevik.fido.client.sdk.uaf.UafActivity;
import com.qualevik.fido.client.sdk.uaf.asm.AsmIntentBuilder;
import com.qualevik.fidosdklib.R;
import com.google.gson.Gson;

public class UafAsmDeregisterActivity extends UafActivity {
	/**
	 * These extra keys are shared with AsmDeregistration.sendRequest; both sides must use the same
	 * names.
	 */
	public static String EXTRA_DEREGISTER_ASM_REQUEST = "DeregisterAsmRequest";
	public static String EXTRA_UAF_ASM_IDENTIFIER = "UafAsmIdentifier";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_uaf_asm_deregister);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		try {
			Bundle bundle = getIntent().getExtras();
			String deregistrationRequest  = bundle.getString(EXTRA_DEREGISTER_ASM_REQUEST);
			String identifier  = bundle.getString(EXTRA_UAF_ASM_IDENTIFIER);

			DeregisterAsmRequest deregisterAsmRequest = new Gson().fromJson(deregistrationRequest, DeregisterAsmRequest.class);
			Intent intent = new AsmIntentBuilder(deregisterAsmRequest)
					.build();
			sendUafAsmIntent(AsmRequest.Type.Deregister, intent, identifier);
		} catch (UafProcessingException e) {
			SdkLogger.error("Failed to send UAF deregistration ASM intent");
			finish();
			CallbackDispatcher.getInstance().notifyFailed(e.getError());
		} catch (Throwable t) {
			SdkLogger.error("Failed to send UAF deregistration ASM intent");
			SdkLogger.error(SdkLogger.stackTraceToString(t));
			finish();
			CallbackDispatcher.getInstance().notifyFailed(Error.UNEXPECTED_ERROR);
		}
	}

	@Override
	protected void onUafAppCommsComplete(int resultCode, String errorMessage, Error error) {
		finish();

		// Success is decided by comparing the error's code with the code of NO_ERROR.
		if (error.getCode() == Error.NO_ERROR.getCode()) {
			CallbackDispatcher.getInstance().notifyComplete();
		} else {
			CallbackDispatcher.getInstance().notifyFailed(error);
		}
	}
}
