/*
 * Sends one deregistration request to each UAF client named in the intent extras, one after
 * another, and reports a single outcome to CallbackDispatcher. onCreate sends to the first client.
 * Each onUafAppCommsComplete sends to the next client until all of them have been sent to, and
 * then closes the activity. Only the last client's result decides whether completion or failure is
 * reported.
 */
package com.qualevik.fido.client.sdk.dereg;

import android.os.Bundle;
import android.view.WindowManager;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.uaf.UafActivity;
import com.qualevik.fido.client.sdk.uaf.client.ClientIntentFactory;
import com.qualevik.fido.client.sdk.uaf.client.ClientRequestType;
import com.qualevik.fidosdklib.R;

public class UafClientDeregisterActivity extends UafActivity {

	public static String EXTRA_DEREGISTRATION_REQUEST = "DeregistrationRequest";
	public static String EXTRA_UAF_CLIENT_IDENTIFIERS = "UafClientIdentifiers";

	private String deregistrationRequest;
	private String[] clientIds;
	/**
	 * Index of the next client to send to. It is advanced after each send, so it equals
	 * clientIds.length once the last send has gone out.
	 */
	private int currentIndex = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_uaf_client_deregister);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		sendDeregistrationRequestToClient();
	}

	@Override
	protected void onUafAppCommsComplete(int resultCode, String errorMessage, Error error) {
		// Example with two clients: the first send leaves currentIndex at 1. The first result
		// sends again and leaves it at 2. The second result finds 2 equal to the length, so it
		// finishes and reports.
		if (currentIndex == clientIds.length) {
			finish();
			if (error.getCode() == Error.NO_ERROR.getCode()) {
				CallbackDispatcher.getInstance().notifyComplete();
			} else {
				CallbackDispatcher.getInstance().notifyFailed(error);
			}
		} else {
			sendDeregistrationRequestToClient();
		}
	}

	protected void sendDeregistrationRequestToClient() {
		
		try {
			// The extras are read again on every send. A missing bundle, or a missing or empty
			// client list, throws here and is reported as UNEXPECTED_ERROR.
			Bundle bundle = getIntent().getExtras();
			deregistrationRequest  = bundle.getString(EXTRA_DEREGISTRATION_REQUEST);
			clientIds = bundle.getStringArray(EXTRA_UAF_CLIENT_IDENTIFIERS);

			SdkLogger.debug("Sending deregistration request to client with ID: " + clientIds[currentIndex].toString());
			ClientRequestType requestType = ClientRequestType.Deregistration;
			sendUafClientIntent(requestType, ClientIntentFactory.build(requestType, deregistrationRequest), clientIds[currentIndex++]);
		} catch (UafProcessingException e) {
			SdkLogger.error("Failed to send UAF client intent. Error Code: " + e.getError().getCode()
					+ ", Message: " + e.getError().getMessage());
			finish();
			CallbackDispatcher.getInstance().notifyFailed(e.getError());
		} catch (Throwable t) {
			SdkLogger.error("Failed to send UAF client intent");
			SdkLogger.error(SdkLogger.stackTraceToString(t));
			finish();
			CallbackDispatcher.getInstance().notifyFailed(Error.UNEXPECTED_ERROR);
		}
	}
}
