/*
 * Forwards a GetRegistrations request to an ASM from a full-screen activity. The JSON request is
 * read from extras, parsed as a plain AsmRequest, turned into an intent by AsmIntentBuilder, and
 * sent with the GetRegistrations type and the given ASM identifier. Failures while sending are
 * posted to ExternalAuthenticationNotifier, while the ASM's final result, success or error, goes
 * to InternalAuthenticationNotifier.
 */
package com.qualevik.fido.client.sdk.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AsmRequest;
import com.qualevik.fido.client.sdk.uaf.UafActivity;
import com.qualevik.fido.client.sdk.uaf.asm.AsmIntentBuilder;
import com.qualevik.fidosdklib.R;
import com.google.gson.Gson;

public class UafAsmGetRegistrationsActivity extends UafActivity {

    public static String EXTRA_GET_REGISTRATIONS_ASM_REQUEST = "GetRegistrationsAsmRequest";
    public static String EXTRA_UAF_ASM_IDENTIFIER = "UafAsmIdentifier";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_uaf_asm_get_registrations);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            Bundle bundle = this.getIntent().getExtras();

            String getRegistrationsRequest = bundle.getString(EXTRA_GET_REGISTRATIONS_ASM_REQUEST);
            String uafAsmIdentifier = bundle.getString(EXTRA_UAF_ASM_IDENTIFIER);

            Gson gson = new Gson();
            // Parsed as the base AsmRequest type rather than a subtype; Gson returns null for a
            // null request string.
            AsmRequest getRegistrationsAsmRequest = gson.fromJson(getRegistrationsRequest, AsmRequest.class);

            Intent intent = new AsmIntentBuilder(getRegistrationsAsmRequest).build();

            sendUafAsmIntent(AsmRequest.Type.GetRegistrations, intent, uafAsmIdentifier);

        } catch (UafProcessingException ufe) {

            SdkLogger.error("Failed to send UAF get registrations ASM intent");
            // finish is called before the failure is posted, so the screen closes whatever the
            // notifier's listeners do.
            finish();

            ExternalAuthenticationNotifier.getInstance().postAuthenticationFailed(ufe.getError());

        } catch (Throwable t) {

            SdkLogger.error("Failed to send UAF get registrations ASM intent");
            SdkLogger.error(SdkLogger.stackTraceToString(t));

            finish();

            ExternalAuthenticationNotifier.getInstance().postAuthenticationFailed(Error.UNEXPECTED_ERROR);

        }
    }

    @Override
    protected void onUafAppCommsComplete(int requestCode, String output, Error resultError) {
        // Closes first, then routes by code: a code equal to NO_ERROR's posts the output as
        // complete, and any other code posts the error.
        finish();

        if (resultError.getCode() == Error.NO_ERROR.getCode()) {

            InternalAuthenticationNotifier.getInstance().postAuthenticationComplete(output);

        } else {

            InternalAuthenticationNotifier.getInstance().postAuthenticationFailed(resultError);
        }
    }
}
