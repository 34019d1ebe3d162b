package com.qualevik.fido.client.sdk.reg;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.uaf.UafActivity;
import com.qualevik.fido.client.sdk.uaf.client.ClientIntentFactory;
import com.qualevik.fido.client.sdk.uaf.client.ClientRequestType;
import com.qualevik.fidosdklib.R;

/**
 * UAF client register activity.
 * Sends a UAF client intent to the FIDO client.
 */

public class UafClientRegisterActivity extends UafActivity {

    /**
     * Intent extra keys; callers must put the registration request and identifier under these
     * names.
     */
    public static String EXTRA_UAF_CLIENT_IDENTIFIER = "UafClientIdentifier";
    public static String EXTRA_REGISTRATION_REQUEST = "RegistrationRequest";

    /**
     * Set the view.
     * Send a UAF client intent to the FIDO client.
     * Handle fatal errors.
     * @param savedInstanceState saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uaf_client_register);

        //Hide the status bar
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {

            //Get the extras from the intent
            Bundle bundle = getIntent().getExtras();
            // A missing extras bundle throws and is reported through the Throwable branch as
            // UNEXPECTED_ERROR.
            String registrationRequestString = bundle.getString(EXTRA_REGISTRATION_REQUEST);
            String identifier = bundle.getString(EXTRA_UAF_CLIENT_IDENTIFIER);

            //Build the intent from the registration request
            ClientRequestType clientRequestType = ClientRequestType.Registration;
            // Request type is fixed to Registration; the same type is passed when sending so the
            // reply is handled as a registration.
            Intent intent = ClientIntentFactory.createIntent(clientRequestType, registrationRequestString);

            //Send the intent
            sendUafClientIntent(clientRequestType, intent, identifier);

        } catch (UafProcessingException pe) {

            // A UafProcessingException keeps its own error for the listener.
            SdkLogger.error("Failed to send UAF registration client intent");
            // Finishing before notifying means the activity is closed by the time listeners react.
            finish();
            //Notify failure
            ExternalRegistrationNotifier.getInstance().notifyFailed(pe.getError());

        } catch (Throwable e) {

            // Unexpected failures are logged in full and reported only as UNEXPECTED_ERROR.
            SdkLogger.error("Failed to send UAF registration client intent");
            SdkLogger.error(SdkLogger.stackTraceToString(e));
            finish();
            //Notify failure
            ExternalRegistrationNotifier.getInstance().notifyFailed(Error.UNEXPECTED_ERROR);

        }

    }

    /**
     * Handle completion of the registration comms with the FIDO client.
     * @param resultCode result code
     * @param response the response
     * @param error the error
     */
    @Override
    protected void onUafAppCommsComplete(int resultCode, String response, Error error) {

        // Finishes on every outcome, then sends exactly one notification.
        finish();

        // Success is judged by error code equality, not by resultCode.
        if (error.getCode() == Error.NO_ERROR.getCode()) {
            ExternalRegistrationNotifier.getInstance().notifyComplete(response);
        } else {
            ExternalRegistrationNotifier.getInstance().notifyFailed(error);
        }

    }

}
