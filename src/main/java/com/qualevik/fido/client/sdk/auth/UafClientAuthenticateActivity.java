/*
 * Hands an authentication message to another UAF client app from a full-screen activity. onCreate
 * reads the message and client identifier from extras, has ClientIntentFactory build an
 * Authentication intent, and sends it with sendUafClientIntent. Send failures and the final result
 * are both posted to ExternalAuthenticationNotifier after the activity finishes.
 */
package com.qualevik.fido.client.sdk.auth;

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

public class UafClientAuthenticateActivity extends UafActivity {

    public static String EXTRA_AUTHENTICATION_REQUEST = "AuthenticationRequest";
    public static String EXTRA_UAF_CLIENT_IDENTIFIER = "UafClientIdentifier";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_uaf_client_authenticate);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            Bundle bundle = this.getIntent().getExtras();

            // The message is passed on as a raw string; unlike in the ASM activities, it is not
            // parsed here.
            String message = bundle.getString(EXTRA_AUTHENTICATION_REQUEST);
            String uafClientIdentifier = bundle.getString(EXTRA_UAF_CLIENT_IDENTIFIER);

            ClientRequestType requestType = ClientRequestType.Authentication;
            Intent intent = ClientIntentFactory.createIntent(requestType, message);

            sendUafClientIntent(requestType, intent, uafClientIdentifier);

        } catch (UafProcessingException ufe) {

            // This path logs the error code and message; other throwables, such as a
            // NullPointerException from missing extras, become UNEXPECTED_ERROR below.
            SdkLogger.error("Failed to send UAF authentication client intent. Error Code: " +
                    ufe.getError().getCode() + ", Message: " + ufe.getError().getMessage());

            finish();

            ExternalAuthenticationNotifier.getInstance().postAuthenticationFailed(ufe.getError());

        } catch (Throwable t) {

            SdkLogger.error("Failed to send UAF authentication client intent");
            SdkLogger.error(SdkLogger.stackTraceToString(t));

            finish();

            ExternalAuthenticationNotifier.getInstance().postAuthenticationFailed(Error.UNEXPECTED_ERROR);

        }
    }

    @Override
    protected void onUafAppCommsComplete(int requestCode, String output, Error resultError) {
        finish();

        // Success needs a code equal to NO_ERROR's, and then the output string is posted as is;
        // otherwise the result error is posted.
        if (resultError.getCode() == Error.NO_ERROR.getCode()) {

            ExternalAuthenticationNotifier.getInstance().postAuthenticationComplete(output);

        } else {

            ExternalAuthenticationNotifier.getInstance().postAuthenticationFailed(resultError);
        }
    }

}
