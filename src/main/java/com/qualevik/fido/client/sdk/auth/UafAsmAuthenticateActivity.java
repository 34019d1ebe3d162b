/*
 * Forwards an authenticate request to an ASM from a short-lived full-screen activity. onCreate
 * reads the JSON request and the ASM identifier from its extras, deserialises the request with
 * Gson, builds an intent with AsmIntentBuilder and sends it through sendUafAsmIntent. When
 * UafActivity reports that the exchange has finished, onUafAppCommsComplete closes the screen and
 * posts the outcome to ExternalAuthenticationNotifier.
 */
package com.qualevik.fido.client.sdk.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AsmRequest;
import com.qualevik.fido.client.sdk.model.AuthenticateAsmRequest;
import com.qualevik.fido.client.sdk.uaf.UafActivity;
import com.qualevik.fido.client.sdk.uaf.asm.AsmIntentBuilder;
import com.qualevik.fidosdklib.R;
import com.google.gson.Gson;

public class UafAsmAuthenticateActivity extends UafActivity {

    /**
     * Extra keys the launching code must use; both values are read as strings.
     */
    public static String EXTRA_AUTHENTICATE_ASM_REQUEST = "AuthenticateAsmRequest";
    public static String EXTRA_UAF_ASM_IDENTIFIER = "UafAsmIdentifier";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_uaf_asm_authenticate);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            // A launch without extras makes bundle null; the resulting NullPointerException is
            // caught below and reported as UNEXPECTED_ERROR.
            Bundle bundle = this.getIntent().getExtras();

            String authenticateRequest = bundle.getString(EXTRA_AUTHENTICATE_ASM_REQUEST);
            String uafAsmIdentifier = bundle.getString(EXTRA_UAF_ASM_IDENTIFIER);

            Gson gson = new Gson();
            AuthenticateAsmRequest authenticateAsmRequest = gson.fromJson(authenticateRequest, AuthenticateAsmRequest.class);

            Intent intent = new AsmIntentBuilder(authenticateAsmRequest).build();

            sendUafAsmIntent(AsmRequest.Type.Authenticate, intent, uafAsmIdentifier);

        } catch (UafProcessingException ufe) {

            SdkLogger.error("Failed to send UAF authentication ASM intent");
            // On both error paths, the activity finishes before the failure is posted.
            finish();

            ExternalAuthenticationNotifier.getInstance().postAuthenticationFailed(ufe.getError());

        } catch (Throwable t) {

            SdkLogger.error("Failed to send UAF authentication ASM intent");
            SdkLogger.error(SdkLogger.stackTraceToString(t));

            finish();

            ExternalAuthenticationNotifier.getInstance().postAuthenticationFailed(Error.UNEXPECTED_ERROR);

        }
    }

    @Override
    protected void onUafAppCommsComplete(int requestCode, String output, Error resultError) {
        finish();

        // Success needs a code equal to NO_ERROR's; the output string is passed on unchanged, and
        // any other code posts the result error.
        if (resultError.getCode() == Error.NO_ERROR.getCode()) {

            ExternalAuthenticationNotifier.getInstance().postAuthenticationComplete(output);

        } else {

            ExternalAuthenticationNotifier.getInstance().postAuthenticationFailed(resultError);
        }
    }

}
