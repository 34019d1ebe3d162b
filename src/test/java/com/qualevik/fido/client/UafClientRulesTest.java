package com.qualevik.fido.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevik.fido.client.ixuaf.FidoFactory;
import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.fido.client.ixuaf.IXUAFCallback;
import com.qualevik.fido.client.ixuaf.IXUAFRegisterEventListener;
import com.qualevik.fido.client.ixuaf.ServerCommResult;
import com.qualevik.fido.client.sdk.ados.AdosCertificateChecker;
import com.qualevik.fido.client.sdk.ados.AdosKeyStore;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.CounterStore;
import com.qualevik.fido.client.sdk.db.CountersOpenHelper;
import com.qualevik.fido.client.sdk.db.StateStore;
import com.qualevik.fido.client.sdk.dereg.DeregistrationExtensionHandler;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.exts.ExtensionException;
import com.qualevik.fido.client.sdk.exts.ResultCallback;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.RegistrationRequest;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.policy.PolicyConfig;
import com.qualevik.fido.client.sdk.reg.RegistrationResponseFactory;
import com.qualevik.fido.client.sdk.reg.SignedDataUtils;
import com.qualevik.fido.client.sdk.tlv.TlvEncoder;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.glide.person.data.network.BaseUrlProvider;
import com.qualevik.glide.person.data.network.HostSelectionInterceptor;
import com.qualevik.nfc.fido.FidoModule;
import com.qualevik.nfc.fido.idx.IdxCommService;
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider;
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase;
import com.qualevik.nfc.fido.local.ConfigurationModule;
import com.qualevik.nfc.fido.local.FidoStore;
import com.qualevik.nfc.fido.network.IdxApi;
import com.qualevik.sdk.authenticator.DefaultCaptureFragmentFactory;
import com.qualevik.sdk.crypto.CryptoSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Security;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;
import standin.idx.IdxServer;
import standin.keystore.AndroidKeyStoreStandIn;

/**
 * The UAF client's rules that hold before (and without) an initialised SDK, whose licence check
 * refuses here: initialisation as the app runs it, the IDX's requests read and matched against the
 * device's authenticators, malformed messages, responses the IDX checks (challenge and signature),
 * the environment checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UafClientRulesTest {

    private static final String SILENT = IdxServer.AAID_SILENT;
    private static final String USERNAME = "ada@example.org";

    private final Application context = ApplicationProvider.getApplicationContext();
    private final IdxServer idx = new IdxServer();
    private final MockWebServer server = new MockWebServer();
    private final RegistrationChallengeProvider challenges = new RegistrationChallengeProvider();
    private final ConfigurationModule configuration = new ConfigurationModule();
    private final FidoStore fidoStore = configuration.provideConfigStore(configuration.provideSharedPreferenceUser(context));

    /**
     * The client is one per process (Fido.getInstance); each test begins with a fresh one, as a new
     * process does, and not with an initialisation that an earlier test's screen left running.
     */
    @Before
    public void freshClient() throws Exception {
        java.lang.reflect.Field instance = com.qualevik.fido.client.ixuaf.Fido.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The IDX comm service as IdxModule/FidoModule wire it, against the IDX stand-in. */
    private IdxCommService idxCommService() throws Exception {
        server.setDispatcher(idx);
        server.start();
        BaseUrlProvider host = new BaseUrlProvider() {
            public BaseUrlProvider.BaseUrl getHost() {
                return new BaseUrlProvider.BaseUrl(false, server.getHostName() + ":" + server.getPort());
            }

            public void setHost(BaseUrlProvider.BaseUrl baseUrl) {
            }

            public BaseUrlProvider.BaseUrl getTutorial() {
                return getHost();
            }

            public void setTutorial(BaseUrlProvider.BaseUrl baseUrl) {
            }
        };
        IdxApi idxApi = new FidoModule().provideIdxRetrofit(new OkHttpClient.Builder()
                .addInterceptor(new HostSelectionInterceptor(host)).build()).create(IdxApi.class);
        return new IdxCommService(idxApi, fidoStore, challenges);
    }

    private RegistrationChallengeProvider.Challenge issue(String personId, String aaid) {
        IdxServer.IssuedChallenge issued = idx.issueRegistrationChallenge(personId, USERNAME, aaid);
        return new RegistrationChallengeProvider.Challenge(issued.getFidoRegRequest(), personId, issued.getId());
    }

    @Test
    public void initialisationEndsWithTheLicenceRefusalAndTheClientRefusesWhatFollows() throws Exception {
        IXUAF fido = FidoFactory.getFido(context);
        AtomicReference<Object> result = new AtomicReference<>();
        new InitFidoSdkUseCase(fido, idxCommService(), new DefaultCaptureFragmentFactory()).execute(initResult -> {
            result.set(initResult);
            return Unit.INSTANCE;
        });
        InitFidoSdkUseCase.FidoInitResult.OnError refusal = (InitFidoSdkUseCase.FidoInitResult.OnError) await(result);
        assertEquals(Error.AUTHENTICATOR_ACCESS_DENIED.getCode(), refusal.getCode());
        assertTrue(refusal.getMessage(), refusal.getMessage().contains("license is not valid"));
        assertFalse(fido.isInitialised());

        // The IDX's registration request reaches the client, which refuses it: the SDK is not initialised.
        challenges.setChallenge(issue("p1", SILENT));
        AtomicReference<Object> registration = new AtomicReference<>();
        fido.registerWithUsername(USERNAME, new IXUAFRegisterEventListener() {
            public void onRegistrationComplete() {
                registration.set("registered");
            }

            public void onRegistrationFailed(Error error) {
                registration.set(error.getCode());
            }

            public void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] warnings) {
            }

            public void onAuthListAvailable(Authenticator[][] authenticators) {
                registration.set("offered");
            }

            public void onUserLockWarning() {
            }
        });
        assertEquals(Error.SDK_NOT_INITIALISED.getCode(), await(registration));

        // An AAID no authenticator of the device has is refused before the server is asked.
        AtomicReference<Object> byAaid = new AtomicReference<>();
        fido.registerWithAaid("FFFF#0001", USERNAME, null, null, new IXUAFCallback() {
            public void onAuthenticationComplete(String response) {
                byAaid.set("registered");
            }

            public void onAuthenticationFailed(int errorCode, String errorMessage) {
                byAaid.set(errorCode);
            }
        });
        assertEquals(Error.NO_SUITABLE_AUTHENTICATOR.getCode(), byAaid.get());
        assertEquals(0, server.getRequestCount());
    }

    private static Authenticator authenticator(String aaid) {
        return new Authenticator(aaid, aaid, aaid, "UAFV1TLV", (short) 1, new short[]{15880}, 1L, 1, 1L, (short) 0);
    }

    private static RegistrationRequest parse(String message) {
        return (RegistrationRequest) UafMessageUtils.validateUafMessage(message, UafMessageUtils.OpDirection.Request, Operation.Reg, true)[0];
    }

    @Test
    public void theIdxRegistrationRequestIsReadAndItsPolicyOffersOnlyTheAuthenticatorItNames() {
        RegistrationRequest request = parse(issue("p1", SILENT).getFidoRegRequest());
        assertEquals(USERNAME, request.username);
        assertEquals(Operation.Reg, request.header.op);
        assertNotNull(request.challenge);

        Authenticator[] device = {authenticator(IdxServer.AAID_FACE), authenticator(SILENT)};
        Authenticator[][] sets = new PolicyConfig().resolveAuthenticators(device, request.policy, "app", IFidoSdk.AuthenticatorFilter.None, null)
                .getAuthenticatorSets();
        assertEquals(1, sets.length);
        assertEquals(SILENT, sets[0][0].getAaid());

        // A policy naming an authenticator the device lacks offers nothing to choose.
        RegistrationRequest unknown = parse(issue("p1", "FFFF#0001").getFidoRegRequest());
        assertEquals(0, new PolicyConfig().resolveAuthenticators(device, unknown.policy, "app", null, null).getAuthenticators().length);
    }

    private static void assertRefused(Error expected, String message) {
        try {
            parse(message);
            fail("accepted: " + message);
        } catch (UafProcessingException e) {
            assertEquals(message, expected.getCode(), e.getError().getCode());
        }
    }

    @Test
    public void malformedRequestsAndBadPoliciesAreRefused() {
        String issued = issue("p1", SILENT).getFidoRegRequest();
        JsonArray noPolicy = JsonParser.parseString(issued).getAsJsonArray();
        noPolicy.get(0).getAsJsonObject().remove("policy");
        JsonArray emptySet = JsonParser.parseString(issued).getAsJsonArray();
        emptySet.get(0).getAsJsonObject().getAsJsonObject("policy").add("accepted", JsonParser.parseString("[[]]"));
        JsonArray authentication = JsonParser.parseString(issued).getAsJsonArray();
        authentication.get(0).getAsJsonObject().getAsJsonObject("header").addProperty("op", "Auth");
        JsonArray version2 = JsonParser.parseString(issued).getAsJsonArray();
        version2.get(0).getAsJsonObject().getAsJsonObject("header").getAsJsonObject("upv").addProperty("major", 2);

        assertRefused(Error.PROTOCOL_ERROR, "not a UAF message");
        assertRefused(Error.PROTOCOL_ERROR, noPolicy.toString());
        assertRefused(Error.PROTOCOL_ERROR, emptySet.toString());
        assertRefused(Error.PROTOCOL_ERROR, authentication.toString());
        assertRefused(Error.UNSUPPORTED_VERSION, version2.toString());
        try {
            UafMessageUtils.validateUafPolicy("{\"accepted\":[]}");
            fail("an empty policy accepted");
        } catch (UafProcessingException e) {
            assertEquals(Error.PROTOCOL_ERROR.getCode(), e.getError().getCode());
        }
    }

    /**
     * A registration response built by the client for the request, its final challenge carrying the
     * given challenge, registering {@code key} with a surrogate assertion signed by {@code signer}.
     */
    private static String response(RegistrationRequest request, String challenge, KeyPair key, KeyPair signer) throws Exception {
        Gson gson = new Gson();
        String fcParams = UafMessageUtils.createFinalChallenge(request.header.appID, challenge, gson);
        ByteArrayOutputStream krd = new ByteArrayOutputStream();
        byte[][][] elements = {
                {TlvEncoder.encodeShort(TlvTag.TAG_AAID.value), SILENT.getBytes(StandardCharsets.US_ASCII)},
                // version 1, user verified, ECDSA P-256 SHA-256 DER, public key in X.509 DER
                {TlvEncoder.encodeShort(TlvTag.TAG_ASSERTION_INFO.value), {1, 0, 1, 2, 0, 1, 1}},
                {TlvEncoder.encodeShort(TlvTag.TAG_FINAL_CHALLENGE_HASH.value), MessageDigest.getInstance("SHA-256").digest(fcParams.getBytes(StandardCharsets.US_ASCII))},
                {TlvEncoder.encodeShort(TlvTag.TAG_KEYID.value), "key-1".getBytes(StandardCharsets.US_ASCII)},
                {TlvEncoder.encodeShort(TlvTag.TAG_PUB_KEY.value), key.getPublic().getEncoded()}};
        for (byte[][] element : elements) {
            krd.write(element[0]);
            krd.write(TlvEncoder.encodeShort(element[1].length));
            krd.write(element[1]);
        }
        ByteArrayOutputStream signedData = new ByteArrayOutputStream();
        signedData.write(TlvEncoder.encodeShort(TlvTag.TAG_UAFV1_KRD.value));
        signedData.write(TlvEncoder.encodeShort(krd.size()));
        signedData.write(krd.toByteArray());
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(signer.getPrivate());
        signature.update(signedData.toByteArray());
        AuthenticatorRegistrationAssertion assertion = SignedDataUtils.buildAssertion(signedData.toByteArray(), signature.sign(), null, null);
        RegistrationResponse response = RegistrationResponseFactory.create(request, fcParams, assertion);
        return gson.toJson(new RegistrationResponse[]{response});
    }

    private ServerCommResult register(IdxCommService service, String response) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        service.serviceRegister(response, result::set);
        return (ServerCommResult) await(result);
    }

    @Test
    public void theIdxRefusesAResponseToAnotherChallengeOrSignedByAnotherKey_AndTakesTheOneThatAnswersIt() throws Exception {
        FidoFactory.getFido(context);
        IdxCommService service = idxCommService();
        RegistrationChallengeProvider.Challenge answered = issue("p2", SILENT);
        RegistrationRequest request = parse(answered.getFidoRegRequest());
        RegistrationRequest other = parse(issue("p2", SILENT).getFidoRegRequest());
        challenges.setChallenge(answered);
        service.serviceRequestRegistrationWithUsername(USERNAME, result -> { });
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        KeyPair key = generator.generateKeyPair();

        ServerCommResult refused = register(service, response(request, other.challenge, key, key));
        assertNotNull(refused.getErrorInfo());
        ServerCommResult forged = register(service, response(request, request.challenge, key, generator.generateKeyPair()));
        assertNotNull(forged.getErrorInfo());
        assertTrue(idx.registeredKeys("p2").isEmpty());

        ServerCommResult accepted = register(service, response(request, request.challenge, key, key));
        assertNull(accepted.getErrorInfo());
        assertEquals(1200, accepted.getResponseCode());
        assertEquals(SILENT, idx.registeredKeys("p2").get(0).getAaid());
        assertEquals("p2", fidoStore.getFidoConfig().getPersonId());
    }

    /** A key store left at version 3 is migrated at the first load after the upgrade whose keys decrypt, and only then. */
    @Test
    public void theKeyStoreMigrationAfterAnUpgradeRunsOnce() throws Throwable {
        withCryptoSdk(() -> {
            SQLiteDatabase old = context.openOrCreateDatabase("Keys.db", 0, null);
            old.execSQL("CREATE TABLE keys (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_id TEXT, app_id TEXT, aaid TEXT,"
                    + " username TEXT, created_dtm INTEGER, unlock_counter TEXT, reenrol_counter TEXT, key_store_type TEXT)");
            old.execSQL("INSERT INTO keys (aaid, key_id, unlock_counter, reenrol_counter) VALUES (?, ?, ?, ?)",
                    new Object[]{SILENT, "k", "AAAA", "AAAA"});
            old.setVersion(3);
            old.close();

            assertFalse(new StateStore(context).load());
            new StateStore(context).deleteKeyRecord(SILENT, "k");
            assertTrue(new StateStore(context).load());
            assertFalse(new StateStore(context).load());
        });
    }

    /** A version 1 counter that does not decrypt leaves the counters migration undone, not reported as run. */
    @Test
    public void aCountersMigrationThatCannotDecryptIsNotReportedAsDone() throws Throwable {
        try {
            withCryptoSdk(() -> {
                SQLiteDatabase old = context.openOrCreateDatabase("Counters.db", 0, null);
                old.execSQL("CREATE TABLE counters (_id INTEGER PRIMARY KEY AUTOINCREMENT, aaid TEXT,"
                        + " registration_counter TEXT, signature_counter TEXT)");
                old.execSQL("INSERT INTO counters (aaid, registration_counter, signature_counter) VALUES (?, ?, ?)",
                        new Object[]{SILENT, "AAAA", "AAAA"});
                old.setVersion(1);
                old.close();

                assertFalse(new CounterStore(context).migrateIfNeeded());
                assertTrue(CountersOpenHelper.getNeedsMigration());
            });
        } finally {
            CountersOpenHelper.setNeedsMigration(false);
        }
    }

    /** Runs body with a crypto SDK initialised on the key store, then puts back the one before it. */
    private void withCryptoSdk(ThrowingRunnable body) throws Throwable {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
        java.lang.reflect.Field crypto = CryptoSdk.class.getDeclaredField("instance");
        crypto.setAccessible(true);
        Object before = crypto.get(null);
        try {
            CryptoSdk.getInstance().initialize(context, new Bundle());
            body.run();
        } finally {
            crypto.set(null, before);
        }
    }

    /** A deregister extension whose id names no single AAID and key fails each deregistration that carries it. */
    @Test
    public void aMalformedDeregisterExtensionFailsEveryCallThatCarriesIt() {
        Extension extension = new Extension();
        extension.id = "com.qualevik.AAID#0001.key.1.deregister";
        extension.data = "";
        ExtensionDispatcher.getHandler().reset();
        ExtensionDispatcher.getHandler().setExtensions(new Extension[]{extension});
        List<Exception> errors = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            public void onSuccess(Bundle bundle) {
                fail("deregistered with a malformed extension");
            }

            public void onError(Exception error) {
                errors.add(error);
            }
        };
        try {
            DeregistrationExtensionHandler handler = new DeregistrationExtensionHandler();
            handler.process(null, callback);
            handler.process(null, callback);
            assertEquals(2, errors.size());
            assertEquals(Error.PROTOCOL_ERROR.getCode(), ((UafProcessingException) errors.get(1)).getError().getCode());
        } finally {
            ExtensionDispatcher.getHandler().reset();
        }
    }

    /** A data encryption chain whose key cannot be read fails each request that carries it, not only the first. */
    @Test
    public void aDecChainWithoutAReadableKeyFailsEveryRequestThatCarriesIt() throws Exception {
        Extension extension = new Extension();
        extension.id = "com.qualevik.sdk.ados.decChain";
        extension.data = "[\"AAAA\"]";
        java.lang.reflect.Field options = SdkContext.class.getDeclaredField("options");
        options.setAccessible(true);
        Object before = options.get(SdkContext.getInstance());
        SdkContext.getInstance().setContext(context);
        SdkContext.getInstance().setOptions(new Bundle());
        ExtensionDispatcher.getHandler().reset();
        ExtensionDispatcher.getHandler().setExtensions(new Extension[]{extension});
        AdosCertificateChecker checker = new AdosCertificateChecker();
        try {
            for (int request = 1; request <= 2; request++) {
                try {
                    checker.getBundle(null);
                    fail("request " + request + " took a chain without a key");
                } catch (ExtensionException expected) {
                }
            }
        } finally {
            ExtensionDispatcher.getHandler().reset();
            AdosKeyStore.clearAll();
            options.set(SdkContext.getInstance(), before);
        }
    }

    private static String debugState(IXUAF fido) {
        String environment = fido.getStatus().getString(IFidoSdk.SDK_STATUS_ENVIRONMENT);
        return JsonParser.parseString(environment).getAsJsonObject().get("debugState").getAsString();
    }

    @Test
    public void theEnvironmentCheckTellsAnEmulatorAndADebuggableApp() {
        IXUAF fido = FidoFactory.getFido(context);
        ApplicationInfo info = SdkContext.getInstance().getContext().getApplicationInfo();
        int flags = info.flags;
        try {
            info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
            assertEquals("None", debugState(fido));
            ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:user/release-keys");
            assertEquals("Emulator", debugState(fido));
            info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            assertEquals("Debugger", debugState(fido));
        } finally {
            info.flags = flags;
        }
    }

    /** The status's notification token is the push token the app handed to the client. */
    @Test
    public void theStatusCarriesThePushTokenTheAppSet() {
        IXUAF fido = FidoFactory.getFido(context);
        try {
            fido.setPushNotificationServiceToken("push-token-1");
            assertEquals("push-token-1", fido.getStatus().getString(IFidoSdk.SDK_STATUS_NOTIFICATION_TOKEN));
        } finally {
            fido.setPushNotificationServiceToken(null);
        }
    }

    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 2000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no result", result.get());
        return result.get();
    }
}
