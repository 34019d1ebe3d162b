package com.qualevik.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6CryptoParams;
import standin.keystore.AndroidKeyStoreStandIn;
import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.DefaultCaptureFragmentFactory;
import com.qualevik.sdk.authenticator.authenticator.PasscodeAuthenticator;
import com.qualevik.sdk.authenticator.authenticator.SilentAuthenticator;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteResult;
import com.qualevik.sdk.authenticator.controller.PasscodeControllerProtocol;
import com.qualevik.sdk.authenticator.data.Storage;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.exception.ControllerInitializationException;
import com.qualevik.sdk.authenticator.passcode.CharArraySrpPasscodeGenerator;
import com.qualevik.sdk.authenticator.passcode.SrpComputations;
import com.qualevik.sdk.authenticator.passcode.SrpPasscodeHashRoutine;
import com.qualevik.sdk.authenticator.time.ConnectivityChangeReceiver;
import com.qualevik.sdk.authenticator.time.NtpTrustedTime;
import com.qualevik.sdk.crypto.CryptoSdk;
import com.qualevik.sdk.crypto.SecureStorage;
import com.qualevik.sdk.crypto.SecureStorageFactory;
import com.qualevik.sdk.crypto.encode.ObfuscatedCodec;
import com.qualevik.sdk.crypto.otp.TOTPGenerator;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.Inflater;

import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkJobsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void secureStorageRoundTrip() throws Exception {
        CryptoSdk.getInstance().initialize(context, new Bundle());
        SecureStorage storage = SecureStorageFactory.getStorageInstance(context, new Bundle());
        byte[] secret = "enrolment data".getBytes(StandardCharsets.UTF_8);
        storage.write("s1.dat", secret);

        assertArrayEquals(secret, storage.read("s1.dat"));
        assertFalse(new String(context.openFileInput("s1.dat").readAllBytes(), StandardCharsets.ISO_8859_1).contains("enrolment"));
    }

    @Test
    public void totpMatchesRfc6238Vector() throws Exception {
        // RFC 6238 appendix B, SHA-256, T = 59 s
        byte[] key = "12345678901234567890123456789012".getBytes(StandardCharsets.US_ASCII);
        int otp = new TOTPGenerator(30, TimeUnit.SECONDS, 8, "HmacSHA256").generateOneTimePassword(new SecretKeySpec(key, "HmacSHA256"), new Date(59000L));
        assertEquals(46119246, otp);
    }

    @Test
    public void obfuscatedCodecDecodesWhatItEncodes() throws Exception {
        ObfuscatedCodec codec = new ObfuscatedCodec();
        codec.initRandom();
        assertEquals("device secret", codec.decodeFromBytes(codec.encodeToBytes("device secret")));
    }

    @Test
    public void trustedTimeIsFetchedAgainOnTheNextConnectionAfterAFailedFetch() throws Exception {
        Bundle config = new Bundle();
        config.putString(NtpTrustedTime.PARAM_NTP_SERVER, "127.0.0.1");
        config.putLong(NtpTrustedTime.PARAM_NTP_TIMEOUT, 200L);
        ConnectivityChangeReceiver receiver = new ConnectivityChangeReceiver(config);
        for (int fetch = 1; fetch <= 2; fetch++) {
            receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            for (int i = 0; i < 1000 && connexLogs("fetch attempt complete. Success: false") < fetch; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
        assertEquals(2, connexLogs("Fetch NTP trusted time."));
    }

    @Test
    public void srpPasscodeEnrolThenVerify() throws Exception {
        SRP6CryptoParams config = SRP6CryptoParams.getInstance(2048, "SHA-256");
        Bundle params = new Bundle();
        params.putString("I", "user");
        params.putString("H", "H1");
        params.putString("g", config.g.toString());
        params.putString("N", b64(config.N));
        params.putString("s", b64(new BigInteger(1, new byte[]{1, 2, 3, 4, 5, 6, 7, 8})));

        // Enrolment: the server keeps the verifier
        BigInteger v = fromB64(json(new CharArraySrpPasscodeGenerator().getPasscodeData("2468".toCharArray(), params, true)).get("v").getAsString());

        // Right passcode: the server accepts M1 and the client accepts the server's M2
        ServerSession server = new ServerSession(config, v);
        params.putString("B", b64(server.B));
        CharArraySrpPasscodeGenerator client = new CharArraySrpPasscodeGenerator();
        JsonObject creds = json(client.getPasscodeData("2468".toCharArray(), params, false));
        BigInteger m1 = fromB64(creds.get("m1").getAsString());
        assertTrue(server.verify(fromB64(creds.get("a").getAsString()), m1));
        Bundle response = new Bundle();
        response.putString("M2", b64(server.m2(m1)));
        assertTrue(client.validateServerResponse(params, response));

        // Wrong passcode: the server rejects the client evidence
        ServerSession server2 = new ServerSession(config, v);
        params.putString("B", b64(server2.B));
        JsonObject wrong = json(new CharArraySrpPasscodeGenerator().getPasscodeData("1357".toCharArray(), params, false));
        assertFalse(server2.verify(fromB64(wrong.get("a").getAsString()), fromB64(wrong.get("m1").getAsString())));
    }

    @Test
    public void localPasscodeRefusesAWrongPasscodeAndLocksAtTheLastAttempt() throws Exception {
        Bundle extensions = new Bundle();
        extensions.putString("maxAttempts", "2");
        PasscodeAuthenticator authenticator = enrolLocalPasscode("key-1", extensions);
        Authenticator.AuthenticatorCallback callback = registrationCallback(new AtomicReference<>());

        PasscodeControllerProtocol verify = (PasscodeControllerProtocol) authenticator.getAuthenticationController(
                new Authenticator.KeyInfo[]{new Authenticator.KeyInfo("key-1", null)}, extensions, callback);
        verify.startCapture();
        CaptureCompleteResult first = attempt(verify, "1357");
        assertEquals(CaptureCompleteResult.Type.CLIENT_VALIDATION_ERROR, first.getType());
        assertEquals(2010, first.getError().getCode());
        assertFalse(first.isAuthenticatorLocked());
        assertTrue(attempt(verify, "1357").isAuthenticatorLocked());
        try {
            authenticator.getAuthenticationController(new Authenticator.KeyInfo[]{new Authenticator.KeyInfo("key-1", null)}, extensions, callback);
            fail("a locked authenticator gave a controller");
        } catch (ControllerInitializationException e) {
            assertEquals(7, e.getCode());
        }
    }

    @Test
    public void silentAuthenticationWithNoStoredKeyOnlyFails() throws Exception {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
        CryptoSdk.getInstance().initialize(context, new Bundle());
        List<String> results = new ArrayList<>();
        Authenticator.AuthenticatorCallback callback = new Authenticator.AuthenticatorCallback() {
            public void onRegisterComplete(Authenticator a, String queryId) {
            }

            public void onVerificationAttemptFailed(Authenticator a, Bundle bundle) {
            }

            public void onAuthenticateComplete(Authenticator a, String[] queryIds) {
                results.add("complete");
            }

            public void onFailed(Authenticator a, int failureReason, String queryId) {
                results.add("failed " + failureReason);
            }
        };
        new SilentAuthenticator(context, new DefaultCaptureFragmentFactory()).authenticate(
                new Authenticator.KeyInfo[]{new Authenticator.KeyInfo("never-registered", null)}, new Bundle(), callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("failed 2005"), results);
    }

    @Test
    public void localPasscodeKeptInTheLegacyEntryIsAccepted() throws Exception {
        PasscodeAuthenticator authenticator = enrolLocalPasscode("key-legacy", new Bundle());
        Authenticator.AuthenticatorCallback callback = registrationCallback(new AtomicReference<>());
        // An enrolment from an earlier SDK version keeps the passcode in the legacy entry.
        Storage storage = StorageUtils.getEnrolmentStorage(context, authenticator.getID());
        storage.remove("daon.passcode2");
        storage.write("daon.passcode", "2468");

        PasscodeControllerProtocol verify = (PasscodeControllerProtocol) authenticator.getAuthenticationController(
                new Authenticator.KeyInfo[]{new Authenticator.KeyInfo("key-legacy", null)}, new Bundle(), callback);
        verify.startCapture();
        assertEquals(CaptureCompleteResult.Type.TERMINATE_SUCCESS, attempt(verify, "2468").getType());
    }

    @Test
    public void terminatingALocalPasscodeCaptureAsASuccessCallsBack() throws Exception {
        PasscodeAuthenticator authenticator = enrolLocalPasscode("key-2", new Bundle());
        Authenticator.AuthenticatorCallback callback = registrationCallback(new AtomicReference<>());

        PasscodeControllerProtocol verify = (PasscodeControllerProtocol) authenticator.getAuthenticationController(
                new Authenticator.KeyInfo[]{new Authenticator.KeyInfo("key-2", null)}, new Bundle(), callback);
        verify.startCapture();
        AtomicReference<Object> terminated = new AtomicReference<>();
        authenticator.terminate(verify.getInstanceId(), true, null, () -> terminated.set("terminated"));
        assertEquals("terminated", await(terminated));
    }

    /** Enrols the local passcode 2468 under keyId, as the registration controller takes it, and returns its authenticator. */
    private PasscodeAuthenticator enrolLocalPasscode(String keyId, Bundle extensions) throws Exception {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
        CryptoSdk.getInstance().initialize(context, new Bundle());
        PasscodeAuthenticator authenticator = new PasscodeAuthenticator(context, new DefaultCaptureFragmentFactory());
        AtomicReference<Object> registered = new AtomicReference<>();
        Authenticator.AuthenticatorCallback callback = registrationCallback(registered);
        PasscodeControllerProtocol enrol = (PasscodeControllerProtocol) authenticator.getRegistrationController(keyId, extensions, callback);
        enrol.startCapture();
        assertNull(enrol.registerPasscode("2468".toCharArray(), null));
        assertEquals("registered", await(registered));
        return authenticator;
    }

    private static Authenticator.AuthenticatorCallback registrationCallback(AtomicReference<Object> registered) {
        return new Authenticator.AuthenticatorCallback() {
            public void onRegisterComplete(Authenticator a, String queryId) {
                registered.set("registered");
            }

            public void onVerificationAttemptFailed(Authenticator a, Bundle bundle) {
            }

            public void onAuthenticateComplete(Authenticator a, String[] queryIds) {
            }

            public void onFailed(Authenticator a, int failureReason, String queryId) {
                registered.set(failureReason);
            }
        };
    }

    private static CaptureCompleteResult attempt(PasscodeControllerProtocol controller, String passcode) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        controller.authenticatePasscode(passcode.toCharArray(), result::set);
        return (CaptureCompleteResult) await(result);
    }

    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    private static long connexLogs(String text) {
        return ShadowLog.getLogsForTag("connex").stream().filter(log -> log.msg.contains(text)).count();
    }

    /** Server side of SRP-6a with the SDK's computations. */
    private static class ServerSession {
        final SRP6CryptoParams config;
        final BigInteger v;
        final BigInteger b = new BigInteger(256, new SecureRandom());
        final BigInteger B;
        BigInteger a;
        BigInteger S;

        ServerSession(SRP6CryptoParams config, BigInteger v) throws Exception {
            this.config = config;
            this.v = v;
            BigInteger k = new SrpComputations().computeMultiplier(config.getMessageDigestInstance(), config.N, config.g);
            B = k.multiply(v).add(config.g.modPow(b, config.N)).mod(config.N);
        }

        boolean verify(BigInteger A, BigInteger m1) {
            a = A;
            SrpComputations computations = new SrpComputations();
            BigInteger u = computations.computeU(config.getMessageDigestInstance(), config.N, A, B);
            S = A.multiply(v.modPow(u, config.N)).modPow(b, config.N);
            return computations.hashTriple(config.getMessageDigestInstance(), A, B, S).equals(m1);
        }

        BigInteger m2(BigInteger m1) {
            return new SrpComputations().hashTriple(config.getMessageDigestInstance(), a, m1, S);
        }
    }

    private static JsonObject json(byte[] compressed) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!inflater.finished()) {
            out.write(buffer, 0, inflater.inflate(buffer));
        }
        return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
    }

    private static String b64(BigInteger n) {
        return Base64.encodeToString(BigIntegerUtils.bigIntegerToBytes(n), Base64.NO_WRAP);
    }

    private static BigInteger fromB64(String s) {
        return BigIntegerUtils.bigIntegerFromBytes(Base64.decode(s, Base64.DEFAULT));
    }
}
