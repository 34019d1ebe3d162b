package com.qualevik.fido.client.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualevik.fido.client.sdk.tlv.TlvBuffer;
import com.qualevik.fido.client.sdk.tlv.TlvMessage;
import com.qualevik.fido.client.sdk.tlv.TlvParser;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.tlv.TlvValue;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * The server side of the tests: issues UAF requests with fresh challenges and checks the
 * responses as a FIDO server would (final challenge, AAID, TLV assertions, signatures).
 */
public class UafServer {

    private final String appId;
    private String challenge;
    /** Registered public keys by UAF-encoded key ID. */
    final Map<String, PublicKey> keys = new HashMap<>();
    final Map<String, String> aaidOfKey = new HashMap<>();

    public UafServer(String appId) {
        this.appId = appId;
    }

    private JsonObject header(String op) {
        JsonObject upv = new JsonObject();
        upv.addProperty("major", 1);
        upv.addProperty("minor", 0);
        JsonObject header = new JsonObject();
        header.add("upv", upv);
        header.addProperty("op", op);
        header.addProperty("appID", appId);
        header.addProperty("serverData", "server-" + op);
        return header;
    }

    /** A policy accepting each AAID as a set of its own. */
    private static JsonObject policyFor(String... aaids) {
        JsonArray accepted = new JsonArray();
        for (String aaid : aaids) {
            JsonObject criteria = new JsonObject();
            JsonArray aaidList = new JsonArray();
            aaidList.add(aaid);
            criteria.add("aaid", aaidList);
            JsonArray set = new JsonArray();
            set.add(criteria);
            accepted.add(set);
        }
        JsonObject policy = new JsonObject();
        policy.add("accepted", accepted);
        return policy;
    }

    private String newChallenge() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        return challenge;
    }

    public String registrationRequest(String username, String... aaids) {
        JsonObject request = new JsonObject();
        request.add("header", header("Reg"));
        request.addProperty("challenge", newChallenge());
        request.addProperty("username", username);
        request.add("policy", policyFor(aaids));
        JsonArray message = new JsonArray();
        message.add(request);
        return message.toString();
    }

    public String authenticationRequest(String aaid) {
        JsonObject request = new JsonObject();
        request.add("header", header("Auth"));
        request.addProperty("challenge", newChallenge());
        request.add("policy", policyFor(aaid));
        JsonArray message = new JsonArray();
        message.add(request);
        return message.toString();
    }

    public String deregistrationRequest(String aaid, String keyId) {
        JsonObject authenticator = new JsonObject();
        authenticator.addProperty("aaid", aaid);
        authenticator.addProperty("keyID", keyId);
        JsonArray authenticators = new JsonArray();
        authenticators.add(authenticator);
        JsonObject request = new JsonObject();
        request.add("header", header("Dereg"));
        request.add("authenticators", authenticators);
        JsonArray message = new JsonArray();
        message.add(request);
        return message.toString();
    }

    /** Checks a registration response and keeps the new key; returns its key ID. */
    public String acceptRegistration(String responseJson, String aaid) throws Exception {
        JsonObject response = JsonParser.parseString(responseJson).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Reg", response.getAsJsonObject("header").get("op").getAsString());
        checkFinalChallenge(response.get("fcParams").getAsString());
        JsonObject assertion = response.getAsJsonArray("assertions").get(0).getAsJsonObject();
        assertEquals("UAFV1TLV", assertion.get("assertionScheme").getAsString());

        Map<Integer, TlvValue> tags = parse(assertion.get("assertion").getAsString());
        byte[] krd = element(TlvTag.TAG_UAFV1_KRD, tags.get(TlvTag.TAG_UAFV1_KRD.value).data);
        assertEquals(aaid, new String(tags.get(TlvTag.TAG_AAID.value).data, StandardCharsets.UTF_8));
        PublicKey publicKey = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(tags.get(TlvTag.TAG_PUB_KEY.value).data));
        // Surrogate attestation: the KRD is signed with the new key itself.
        assertTrue("attestation signature", verify(publicKey, krd, tags.get(TlvTag.TAG_SIGNATURE.value).data));

        String keyId = Base64.getUrlEncoder().withoutPadding().encodeToString(tags.get(TlvTag.TAG_KEYID.value).data);
        keys.put(keyId, publicKey);
        aaidOfKey.put(keyId, aaid);
        return keyId;
    }

    /** Checks an authentication response against the registered keys; returns the key ID used. */
    public String acceptAuthentication(String responseJson) throws Exception {
        return acceptAuthentication(responseJson, challenge);
    }

    /** Checks an authentication response to a request the client made itself (single shot). */
    public String acceptAuthentication(String responseJson, String requestChallenge) throws Exception {
        challenge = requestChallenge;
        JsonObject response = JsonParser.parseString(responseJson).getAsJsonArray().get(0).getAsJsonObject();
        checkFinalChallenge(response.get("fcParams").getAsString());
        JsonObject assertion = response.getAsJsonArray("assertions").get(0).getAsJsonObject();
        Map<Integer, TlvValue> tags = parse(assertion.get("assertion").getAsString());
        String keyId = Base64.getUrlEncoder().withoutPadding().encodeToString(tags.get(TlvTag.TAG_KEYID.value).data);
        PublicKey publicKey = keys.get(keyId);
        assertTrue("known key " + keyId, publicKey != null);
        assertEquals(aaidOfKey.get(keyId), new String(tags.get(TlvTag.TAG_AAID.value).data, StandardCharsets.UTF_8));
        byte[] signedData = element(TlvTag.TAG_UAFV1_SIGNED_DATA, tags.get(TlvTag.TAG_UAFV1_SIGNED_DATA.value).data);
        assertTrue("assertion signature", verify(publicKey, signedData, tags.get(TlvTag.TAG_SIGNATURE.value).data));
        return keyId;
    }

    private void checkFinalChallenge(String fcParams) {
        JsonObject params = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(fcParams), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(challenge, params.get("challenge").getAsString());
        assertEquals(appId, params.get("appID").getAsString());
    }

    private static Map<Integer, TlvValue> parse(String assertion) throws Exception {
        TlvMessage message = new TlvParser().parse(new TlvBuffer(Base64.getUrlDecoder().decode(assertion)), true);
        return message.getValues();
    }

    private static byte[] element(TlvTag tag, byte[] data) {
        byte[] out = new byte[data.length + 4];
        out[0] = (byte) (tag.value & 0xFF);
        out[1] = (byte) ((tag.value >> 8) & 0xFF);
        out[2] = (byte) (data.length & 0xFF);
        out[3] = (byte) ((data.length >> 8) & 0xFF);
        System.arraycopy(data, 0, out, 4, data.length);
        return out;
    }

    private static boolean verify(PublicKey key, byte[] data, byte[] signature) throws Exception {
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(key);
        verifier.update(data);
        return verifier.verify(signature);
    }
}
