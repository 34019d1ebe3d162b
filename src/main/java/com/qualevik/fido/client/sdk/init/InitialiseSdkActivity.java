/*
 * Runs discovery over the native UAF apps named in the launching intent, one at a time. onCreate
 * queues every ASM entry before any client entry, and next() starts one child activity with
 * startActivityForResult. onActivityResult parses each answer as JSON, builds an AsmAuthSession or
 * AuthContext from it, registers that with ManagerRegistry and calls next() again. An app that
 * cannot be started or gives an unreadable answer is logged and skipped. When the queue is empty
 * the activity finishes and calls the held initialise callback, if there is one.
 */
package com.qualevik.fido.client.sdk.init;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;

import com.qualevik.fido.client.sdk.authMan.AsmAuthSession;
import com.qualevik.fido.client.sdk.authMan.AuthContext;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.ManagerRegistry;
import com.qualevik.fido.client.sdk.core.IUafInitialiseCallback;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AsmAuthenticatorInfo;
import com.qualevik.fido.client.sdk.model.AsmRequest;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.uaf.asm.AsmIntentBuilder;
import com.qualevik.fido.client.sdk.uaf.client.ClientIntentFactory;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks each native ASM for its authenticators (GetInfo) and each native UAF client for its
 * discovery data, one after another, registers a manager for every one that answers, then tells
 * the initialiser that initialisation is complete.
 */
public class InitialiseSdkActivity extends Activity {

    /**
     * pending and pendingIsAsm are parallel lists: queue appends to both and next removes index 0
     * from both, so entry i of pendingIsAsm always describes entry i of pending.
     */
    private final List<ResolveInfo> pending = new ArrayList<>();
    private final List<Boolean> pendingIsAsm = new ArrayList<>();
    /**
     * The app whose answer is awaited; onActivityResult, addAsm and addClient all read it, so it
     * must stay unchanged until next() replaces it.
     */
    private ResolveInfo current;
    private boolean currentIsAsm;
    private final Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because ASMs are queued first, all of them are asked before any client; a missing extra
        // gives null, which queue skips.
        queue(getIntent().getParcelableArrayExtra("asmList"), true);
        queue(getIntent().getParcelableArrayExtra("clientList"), false);
        next();
    }

    private void queue(Parcelable[] infos, boolean asm) {
        if (infos != null) {
            for (Parcelable info : infos) {
                pending.add((ResolveInfo) info);
                pendingIsAsm.add(asm);
            }
        }
    }

    private void next() {
        if (pending.isEmpty()) {
            finish();
            IUafInitialiseCallback callback = InitialiseCallbackHolder.getInstance().getCallback();
            if (callback != null) {
                callback.onUafInitialiseComplete();
            }
            return;
        }
        current = pending.remove(0);
        currentIsAsm = pendingIsAsm.remove(0);
        Intent intent;
        if (currentIsAsm) {
            AsmRequest request = new AsmRequest();
            request.requestType = AsmRequest.Type.GetInfo;
            request.asmVersion = new Version(1, 0);
            intent = new AsmIntentBuilder(request).build();
        } else {
            intent = new Intent(ClientIntentFactory.ACTION);
            intent.setType(ClientIntentFactory.TYPE);
            intent.putExtra("UAFIntentType", "DISCOVER");
        }
        intent.setClassName(current.activityInfo.packageName, current.activityInfo.name);
        try {
            // The request code is always 1 and onActivityResult ignores it; this works because
            // only one child request is ever in flight.
            startActivityForResult(intent, 1);
        } catch (RuntimeException e) {
            SdkLogger.error("Native UAF app " + current.activityInfo.packageName + " could not be started: " + e.getMessage());
            // A start failure moves straight on to the next entry, so one missing app does not
            // stop the rest.
            next();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child, a null data intent or a missing message extra all skip parsing and
        // only advance the queue.
        String message = data == null ? null : data.getStringExtra("message");
        if (resultCode == RESULT_OK && message != null) {
            try {
                // Malformed JSON, a non-object answer and missing fields read in addAsm or
                // addClient all raise RuntimeException subclasses, which the catch below logs.
                JsonObject json = JsonParser.parseString(message).getAsJsonObject();
                if (currentIsAsm) {
                    addAsm(json);
                } else {
                    addClient(json);
                }
            } catch (RuntimeException e) {
                SdkLogger.error("Unreadable answer from " + current.activityInfo.packageName + ": " + e.getMessage());
            }
        }
        // Runs after every result, good or bad, so one faulty app never stalls the whole
        // initialisation.
        next();
    }

    /** GetInfo response: {"statusCode":0,"responseData":{"Authenticators":[...]}}. */
    private void addAsm(JsonObject response) {
        // An answer without responseData, or with a non-zero statusCode, registers nothing. If
        // responseData is present but statusCode is missing, get returns null and getAsInt throws;
        // onActivityResult catches that.
        if (!response.has("responseData") || response.get("statusCode").getAsInt() != 0) {
            return;
        }
        JsonArray authenticators = response.getAsJsonObject("responseData").getAsJsonArray("Authenticators");
        AsmAuthSession manager = new AsmAuthSession(current.activityInfo.packageName);
        for (JsonElement element : authenticators) {
            // Each element is read twice: once as the public metadata and once as the ASM-side
            // info such as authenticatorIndex, stored under its AAID.
            Authenticator authenticator = gson.fromJson(element, Authenticator.class);
            AsmAuthenticatorInfo info = gson.fromJson(element, AsmAuthenticatorInfo.class);
            manager.putAuthenticatorInfo(authenticator.getAaid(), info);
            manager.add(new AuthenticatorBase(authenticator));
        }
        // Registered even when the array is empty, which gives a session with no authenticators.
        ManagerRegistry.getInstance().register(manager);
    }

    /** Discovery data: {"supportedUAFVersions":[...],"availableAuthenticators":[...]}. */
    private void addClient(JsonObject discovery) {
        // A missing key makes get return null, fromJson then returns null, and the empty-array
        // fallback below takes over.
        Version[] versions = gson.fromJson(discovery.get("supportedUAFVersions"), Version[].class);
        AuthContext manager = new AuthContext(current.activityInfo.packageName, versions == null ? new Version[0] : versions, current);
        // Unlike Authenticators in addAsm, this array is optional; without it the client is still
        // registered, with no authenticators.
        if (discovery.has("availableAuthenticators")) {
            for (JsonElement element : discovery.getAsJsonArray("availableAuthenticators")) {
                manager.add(new AuthenticatorBase(gson.fromJson(element, Authenticator.class)));
            }
        }
        ManagerRegistry.getInstance().register(manager);
    }
}
