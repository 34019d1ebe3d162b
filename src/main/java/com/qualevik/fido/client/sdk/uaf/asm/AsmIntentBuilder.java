/*
 * Wraps one AsmRequest, serialised to JSON by Gson, into an intent whose action and MIME type
 * select native ASMs.
 */
package com.qualevik.fido.client.sdk.uaf.asm;

import android.content.Intent;

import com.qualevik.fido.client.sdk.model.AsmRequest;
import com.google.gson.Gson;

/**
 * Builds the Android intent that carries an ASM request to a native ASM.
 */
public class AsmIntentBuilder {

    public static final String ACTION = "org.fidoalliance.intent.FIDO_OPERATION";
    public static final String TYPE = "application/fido.uaf_asm+json";

    private final AsmRequest request;

    public AsmIntentBuilder(AsmRequest request) {
        this.request = request;
    }

    public Intent build() {
        Intent intent = new Intent(ACTION);
        intent.setType(TYPE);
        // The whole request travels as one JSON string extra, serialised when build runs, so
        // changes made to the request after construction still show.
        intent.putExtra("message", new Gson().toJson(request));
        return intent;
    }
}
