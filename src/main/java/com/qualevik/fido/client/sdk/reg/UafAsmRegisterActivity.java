package com.qualevik.fido.client.sdk.reg;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AsmRequest;
import com.qualevik.fido.client.sdk.model.RegisterAsmRequest;
import com.qualevik.fido.client.sdk.uaf.UafActivity;
import com.qualevik.fido.client.sdk.uaf.asm.AsmIntentBuilder;
import com.qualevik.fidosdklib.R;
import com.google.gson.Gson;

/**
 * UAF ASM register activity.
 * Sends a UAF ASM intent.
 */

public class UafAsmRegisterActivity extends UafActivity {

    /**
     * Intent extra keys; callers must use the same names when starting this activity.
     */
    public static String EXTRA_UAF_ASM_IDENTIFIER = "UafAsmIdentifier";
    public static String EXTRA_REGISTER_ASM_REQUEST = "RegisterAsmRequest";

    /**
     * Set the view.
     * Send a UAF ASM intent.
     * Handle fatal errors.
     * @param savedInstanceState saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uaf_asm_register);

        //Hide the status bar
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {

            //Get the extras from the intent
            Bundle bundle = getIntent().getExtras();
            // A missing extras bundle throws here and is reported through the generic Throwable
            // branch as UNEXPECTED_ERROR.
            String asmRequest = bundle.getString(EXTRA_REGISTER_ASM_REQUEST);
            String identifier = bundle.getString(EXTRA_UAF_ASM_IDENTIFIER);

            //Convert the JSON string into a RegisterAsmRequest object and build the UAF intent
            Gson gson = new Gson();
            // A missing or malformed request string fails here or in the builder and is reported
            // as UNEXPECTED_ERROR.
            RegisterAsmRequest registerAsmRequest = gson.fromJson(asmRequest, RegisterAsmRequest.class);
            AsmIntentBuilder intentBuilder = new AsmIntentBuilder(registerAsmRequest);
            Intent intent = intentBuilder.build();

            //Send the intent
            sendUafAsmIntent(AsmRequest.Type.Register, intent, identifier);

        } catch (UafProcessingException e1) {

            // UafProcessingException keeps its own error so the caller sees the specific failure
            // code.
            SdkLogger.error("Failed to send UAF registration ASM intent");
            // The activity finishes before the failure is reported, so the listener is never left
            // waiting on a live screen.
            finish();
            //Notify failure
            ExternalRegistrationNotifier.getInstance().notifyFailed(e1.getError());

        } catch (Throwable e) {

            // Any other failure is logged with its stack trace and reduced to UNEXPECTED_ERROR.
            SdkLogger.error("Failed to send UAF registration ASM intent");
            SdkLogger.error(SdkLogger.stackTraceToString(e));
            finish();
            //Notify failure
            ExternalRegistrationNotifier.getInstance().notifyFailed(Error.UNEXPECTED_ERROR);

        }

    }

    /**
     * Handle completion of the registration comms.
     * @param resultCode result code
     * @param response the response
     * @param error the error
     */
    @Override
    protected void onUafAppCommsComplete(int resultCode, String response, Error error) {

        // Finishes first on both paths; exactly one of complete or failed is then sent to the
        // registration notifier.
        finish();

        // Compares codes rather than instances, so any Error carrying the NO_ERROR code counts as
        // success.
        if (error.getCode() == Error.NO_ERROR.getCode()) {
            ExternalRegistrationNotifier.getInstance().notifyComplete(response);
        } else {
            ExternalRegistrationNotifier.getInstance().notifyFailed(error);
        }

    }

}
