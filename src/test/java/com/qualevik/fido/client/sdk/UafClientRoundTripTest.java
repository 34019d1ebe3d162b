package com.qualevik.fido.client.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.qualevik.fido.client.ixuaf.AuthenticatorChoiceGroupImpl;
import com.qualevik.fido.client.ixuaf.ControllerAccessor;
import com.qualevik.fido.client.sdk.auth.AuthenticationOperation;
import com.qualevik.fido.client.sdk.authMan.SdkAuthenticatorLoader;
import com.qualevik.fido.client.sdk.core.AuthenticationCallback;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IChooseAccountCallback;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.IChooseAuthenticatorCallback;
import com.qualevik.fido.client.sdk.core.IDisplayTransactionCallback;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticateCallback;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.core.IUafRegistrationCallback;
import com.qualevik.fido.client.sdk.core.NotifyResultCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.CounterStore;
import com.qualevik.fido.client.sdk.db.StateStore;
import com.qualevik.fido.client.sdk.dereg.DeregistrationProcessor;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.notify.NotifyUafResultOperation;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Transaction;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.policy.PolicyConfig;
import com.qualevik.fido.client.sdk.reg.UafRegistrationClient;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.sdk.authenticator.AuthenticatorSdk;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.Security;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UafClientRoundTripTest {

    private static final String SILENT = "D409#0602";

    private UafServer server;

    @Before
    public void initialiseSdk() throws Exception {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
        Context context = ApplicationProvider.getApplicationContext();
        SdkContext sdk = SdkContext.getInstance();
        sdk.setContext(context);
        sdk.setStateStore(new StateStore(context));
        sdk.setDatabase(new CounterStore(context));
        PolicyConfig policy = new PolicyConfig();
        policy.setStateStore(sdk.getStateStore());
        sdk.setPolicyConfig(policy);
        sdk.setSupportedVersions(new Version[]{new Version(1, 1), new Version(1, 0)});
        sdk.setVersion(new Version(4, 4));
        sdk.setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI.Standard);
        sdk.setOptions(new Bundle());
        ExtensionDispatcher.processExtensions(null);

        AtomicReference<Object> init = new AtomicReference<>();
        AuthenticatorSdk.getInstance().initialize(context, new Bundle(), null, new AuthenticatorSdk.InitializeCallback() {
            @Override
            public void onAuthenticatorSdkInitSuccess() {
                init.set("ok");
            }

            @Override
            public void onAuthenticatorSdkInitFailure(Throwable t) {
                init.set(t);
            }
        });
        assertEquals("ok", await(init));
        sdk.getDatabase().migrateIfNeeded();
        sdk.getStateStore().load();
        AuthenticatorRegistry.getInstance().clear();
        SdkAuthenticatorLoader.load();
        sdk.setReady(true);
        server = new UafServer(UafMessageUtils.getFacetId(context));
    }

    /** Registers with the request; the user picks the first set offered, or backs out. */
    private static AtomicReference<Object> register(String request, boolean choose) {
        AtomicReference<Object> registration = new AtomicReference<>();
        new UafRegistrationClient().register(request, null, new IUafRegistrationCallback() {
            @Override
            public void chooseAuthenticator(Authenticator[][] sets, IChooseAuthenticatorCallback callback) {
                callback.onChooseAuthenticatorComplete(choose ? sets[0] : null);
            }

            @Override
            public void onPagedUIAuthenticatorsReady(PagedUIAuthenticators authenticators) {
            }

            @Override
            public void onUafRegistrationComplete(String response) {
                registration.set(response);
            }

            @Override
            public void onUafRegistrationFailed(Error error) {
                registration.set(error);
            }
        });
        return registration;
    }

    @Test
    public void registersAuthenticatesAndDeregistersWithTheSilentAuthenticator() throws Exception {
        String keyId = server.acceptRegistration((String) await(register(server.registrationRequest("alice", SILENT), true)), SILENT);

        AtomicReference<Object> authentication = new AtomicReference<>();
        new AuthenticationOperation().authenticate(server.authenticationRequest(SILENT), null, null, new Callback(authentication));
        assertEquals(keyId, server.acceptAuthentication((String) await(authentication)));

        AtomicReference<Object> deregistration = new AtomicReference<>();
        new DeregistrationProcessor().deregister(server.deregistrationRequest(SILENT, keyId), new IUafDeregistrationCallback() {
            @Override
            public void onUafDeregistrationComplete() {
                deregistration.set("done");
            }

            @Override
            public void onUafDeregistrationFailed(int errorCode, String errorMessage) {
                deregistration.set(errorCode + " " + errorMessage);
            }
        });
        assertEquals("done", await(deregistration));
        assertEquals(0, SdkContext.getInstance().getStateStore().getKeyRecords(SILENT, UafMessageUtils.getFacetId(ApplicationProvider.getApplicationContext())).length);
    }

    @Test
    public void registersAndAuthenticatesHeadlessThroughTheSilentController() throws Exception {
        SdkContext.getInstance().setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI.Paged);
        AtomicReference<Object> registration = new AtomicReference<>();
        new UafRegistrationClient().register(server.registrationRequest("alice", SILENT), null, new IUafRegistrationCallback() {
            @Override
            public void chooseAuthenticator(Authenticator[][] sets, IChooseAuthenticatorCallback callback) {
                callback.onChooseAuthenticatorComplete((Authenticator[]) null);
            }

            @Override
            public void onPagedUIAuthenticatorsReady(PagedUIAuthenticators authenticators) {
                try {
                    CaptureControllerProtocol controller = ControllerAccessor.getSilentController(
                            new AuthenticatorChoiceGroupImpl(authenticators, authenticators.getUpdateAuthenticatorIndex()));
                    controller.startCapture();
                    controller.completeCapture();
                } catch (Exception e) {
                    registration.set(e);
                }
            }

            @Override
            public void onUafRegistrationComplete(String response) {
                registration.set(response);
            }

            @Override
            public void onUafRegistrationFailed(Error error) {
                registration.set(error);
            }
        });
        server.acceptRegistration((String) await(registration), SILENT);

        AtomicReference<Object> authentication = new AtomicReference<>();
        new AuthenticationOperation().authenticate(server.authenticationRequest(SILENT), null, null, new Callback(authentication) {
            @Override
            public void chooseAuthenticator(Authenticator[][] sets, IChooseAuthenticatorCallback callback) {
                callback.onChooseAuthenticatorComplete(sets);
            }

            @Override
            public void onPagedUIAuthenticatorsReady(PagedUIAuthenticators authenticators) {
                try {
                    CaptureControllerProtocol controller = ControllerAccessor.getSilentController(
                            new AuthenticatorChoiceGroupImpl(authenticators, authenticators.getUpdateAuthenticatorIndex()));
                    controller.startCapture();
                    controller.completeCapture();
                } catch (Exception e) {
                    authentication.set(e);
                }
            }
        });
        server.acceptAuthentication((String) await(authentication));
    }

    @Test
    public void policyNamingNoAuthenticatorOfTheDeviceFailsWithNoSuitableAuthenticator() throws Exception {
        assertEquals(Error.NO_SUITABLE_AUTHENTICATOR.getCode(), awaitError(register(server.registrationRequest("alice", "FFFF#0001"), true)).getCode());
    }

    @Test
    public void registrationRequestWithoutPolicyIsAProtocolError() throws Exception {
        String request = server.registrationRequest("alice", SILENT).replaceAll(",\\s*\"policy\":\\{.*\\}\\}\\]$", "}]");
        assertEquals(Error.PROTOCOL_ERROR.getCode(), awaitError(register(request, true)).getCode());
    }

    @Test
    public void userBackingOutOfTheChoiceCancelsTheRegistration() throws Exception {
        // Two sets to choose from, so the user is asked.
        assertEquals(Error.USER_CANCELLED.getCode(), awaitError(register(server.registrationRequest("alice", SILENT, SILENT), false)).getCode());
    }

    /** Tells the client the server's verdict on a response; the result is "ok" or the error. */
    private static AtomicReference<Object> notifyResult(String response, short responseCode) {
        AtomicReference<Object> result = new AtomicReference<>();
        new NotifyUafResultOperation().notifyResult(response, responseCode, new NotifyResultCallback() {
            @Override
            public void onNotifyUafResultComplete(Error error) {
                result.set(error == null ? "ok" : error);
            }

            @Override
            public void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] expiryWarnings) {
            }
        });
        return result;
    }

    @Test
    public void registrationTheServerRejectsIsUndone() throws Exception {
        String response = (String) await(register(server.registrationRequest("alice", SILENT), true));
        String appId = UafMessageUtils.getFacetId(ApplicationProvider.getApplicationContext());
        assertEquals(1, SdkContext.getInstance().getStateStore().getKeyRecords(SILENT, appId).length);

        assertEquals("ok", await(notifyResult(response, (short) 1498)));
        assertEquals(0, SdkContext.getInstance().getStateStore().getKeyRecords(SILENT, appId).length);
    }

    @Test
    public void rejectedRegistrationWhoseAssertionIsNotTlvFails() throws Exception {
        String response = (String) await(register(server.registrationRequest("alice", SILENT), true));
        // The assertion now claims 16 bytes of content but holds 2.
        String broken = response.replaceAll("\"assertion\":\"[^\"]*\"", "\"assertion\":\"AT4QAGFi\"");
        assertEquals(Error.UNEXPECTED_ERROR.getCode(), awaitError(notifyResult(broken, (short) 1498)).getCode());
    }

    private static Error awaitError(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("an error, got " + result.get(), result.get() instanceof Error);
        return (Error) result.get();
    }

    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Object value = result.get();
        if (value instanceof Error) {
            throw new AssertionError("UAF error " + ((Error) value).getCode() + ": " + ((Error) value).getMessage());
        }
        if (value instanceof Throwable) {
            throw new AssertionError((Throwable) value);
        }
        assertNotNull("no result", value);
        return value;
    }

    private static class Callback extends AuthenticationCallback {
        private final AtomicReference<Object> result;

        Callback(AtomicReference<Object> result) {
            this.result = result;
        }

        @Override
        public void onUafAuthenticationComplete(String response) {
            result.set(response);
        }

        @Override
        public void onUafAuthenticationFailed(Error error) {
            result.set(error);
        }

        @Override
        public void chooseAuthenticator(Authenticator[][] sets, IChooseAuthenticatorCallback callback) {
            callback.onChooseAuthenticatorComplete(sets[0]);
        }

        @Override
        public void onPagedUIAuthenticatorsReady(PagedUIAuthenticators authenticators) {
        }

        @Override
        public void chooseAccount(AccountInfo[] accounts, IChooseAccountCallback callback) {
            callback.onChooseAccountComplete(accounts[0]);
        }

        @Override
        public void displayTransaction(Transaction transaction, IDisplayTransactionCallback callback) {
            callback.onDisplayTransactionComplete(transaction);
        }

        @Override
        public void onServerData(String serverData, IServerDataAuthenticateCallback callback) {
        }

        @Override
        public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle data) {
        }
    }
}
