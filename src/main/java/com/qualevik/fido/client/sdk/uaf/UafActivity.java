/*
 * Sends a UAF request by intent to a named native ASM or UAF client package, then turns the
 * activity result into an output string and an SDK Error for the subclass. The request code set
 * when sending (ASM or client) decides how the returned intent is read, so each send must go
 * through the matching method. Every result path, including cancellation and unreadable data, ends
 * in exactly one onUafAppCommsComplete call.
 */
package com.qualevik.fido.client.sdk.uaf;

import android.app.Activity;
import android.content.Intent;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AsmRequest;
import com.qualevik.fido.client.sdk.uaf.client.ClientRequestType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Base of the activities that hand a UAF message to a native ASM or UAF client by intent and wait
 * for its answer; subclasses receive the answer in onUafAppCommsComplete.
 */
public abstract class UafActivity extends Activity {

    /**
     * These request codes tell the two kinds of answer apart in onActivityResult.
     */
    private static final int REQUEST_ASM = 1;
    private static final int REQUEST_CLIENT = 2;

    /** Sends an ASM request intent to the ASM app (the identifier is its package). */
    protected void sendUafAsmIntent(AsmRequest.Type type, Intent intent, String asmIdentifier) {
        SdkLogger.debug("Send " + type + " request to ASM: " + asmIdentifier);
        // Setting the package limits delivery of the intent to that one app.
        intent.setPackage(asmIdentifier);
        startActivityForResult(intent, REQUEST_ASM);
    }

    /** Sends a UAF message intent to the UAF client app (the identifier is its package). */
    protected void sendUafClientIntent(ClientRequestType type, Intent intent, String clientIdentifier) {
        SdkLogger.debug("Send " + type + " request to UAF client: " + clientIdentifier);
        intent.setPackage(clientIdentifier);
        startActivityForResult(intent, REQUEST_CLIENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or non-OK result, or one with no intent, is reported as USER_CANCELLED with
        // no output, whichever request it answers.
        if (resultCode != RESULT_OK || data == null) {
            onUafAppCommsComplete(resultCode, null, Error.USER_CANCELLED);
            return;
        }
        try {
            String message = data.getStringExtra("message");
            if (requestCode == REQUEST_CLIENT) {
                // A client answer without an errorCode extra defaults to the UNEXPECTED_ERROR
                // code.
                short errorCode = data.getShortExtra("errorCode", (short) Error.UNEXPECTED_ERROR.getCode());
                String uafMessage = null;
                if (message != null) {
                    // The client's message is JSON whose uafProtocolMessage string becomes the
                    // output. A message without that field gives null output along with the
                    // returned error code.
                    JsonObject json = JsonParser.parseString(message).getAsJsonObject();
                    uafMessage = json.has("uafProtocolMessage") ? json.get("uafProtocolMessage").getAsString() : null;
                }
                onUafAppCommsComplete(resultCode, uafMessage, toError(errorCode));
            } else {
                // An ASM answer is passed on as raw text; NO_ERROR only means that some message
                // came back.
                onUafAppCommsComplete(resultCode, message, message != null ? Error.NO_ERROR : Error.UNEXPECTED_ERROR);
            }
        } catch (RuntimeException e) {
            SdkLogger.error("Unreadable answer from UAF app: " + e.getMessage());
            onUafAppCommsComplete(resultCode, null, Error.PROTOCOL_ERROR);
        }
    }

    /** The SDK error with the UAF client error code; the codes are shared. */
    private static Error toError(short errorCode) {
        // Only these errors are matched by code. A client code equal to PROTOCOL_ERROR's code
        // gives PROTOCOL_ERROR, and any code not in the list gives UNEXPECTED_ERROR.
        Error[] known = {Error.NO_ERROR, Error.WAIT_USER_ACTION, Error.INSECURE_TRANSPORT, Error.USER_CANCELLED,
                Error.UNSUPPORTED_VERSION, Error.NO_SUITABLE_AUTHENTICATOR, Error.PROTOCOL_ERROR, Error.UNTRUSTED_FACET_ID};
        for (Error error : known) {
            if (error.getCode() == errorCode) {
                return error;
            }
        }
        return Error.UNEXPECTED_ERROR;
    }

    protected abstract void onUafAppCommsComplete(int resultCode, String output, Error error);
}
