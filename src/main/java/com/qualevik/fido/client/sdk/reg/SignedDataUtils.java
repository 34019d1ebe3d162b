/*
 * buildSignedData assembles the KRD from the authenticator's model and internal authenticator, the
 * final challenge and the new key ID, and wraps it in its own tag. The signature over those bytes
 * is passed together with them to buildAssertion, which appends the attestation and wraps both in
 * the registration assertion tag before base64url encoding. Every element goes through writeTlv: a
 * 2-byte tag, a 2-byte length, then the value. Building the KRD also increments the AAID's stored
 * registration counter, so each call changes the database.
 */
package com.qualevik.fido.client.sdk.reg;

import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_AAID;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_ASSERTION_INFO;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_ATTESTATION_BASIC_FULL;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_ATTESTATION_BASIC_SURROGATE;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_COUNTERS;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_FINAL_CHALLENGE_HASH;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_KEYID;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_PUB_KEY;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_SIGNATURE;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_UAFV1_KRD;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_UAFV1_REG_ASSERTION;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.crypto.CryptoUtils;
import com.qualevik.fido.client.sdk.db.CounterRecord;
import com.qualevik.fido.client.sdk.db.CounterRepository;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.tlv.TlvEncoder;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Builds the UAFV1TLV registration assertion: the key registration data (KRD) the authenticator
 * signs, and the assertion that carries it with the attestation signature.
 */
public class SignedDataUtils {

    /** UAF public key format ALG_KEY_ECC_X962_DER: the key as X.509 SubjectPublicKeyInfo. */
    private static final int PUBLIC_KEY_FORMAT_DER = 0x0101;

    /**
     * The KRD element (tag, length, content) of a new key: AAID, assertion info, final challenge
     * hash, key ID, counters and public key, followed by the SDK's extensions for the AAID.
     */
    public static byte[] buildSignedData(AuthenticatorData data, String finalChallenge, String keyId, String keyStoreType) throws Exception {
        // Elements are appended in a fixed order. Changing the order changes the bytes that are
        // signed.
        ByteArrayOutputStream krd = new ByteArrayOutputStream();

        // getBytes() with no charset argument uses the platform default.
        writeTlv(krd, TAG_AAID, data.getAuthenticatorModel().getAaid().getBytes());

        // The seven bytes are: offsets 0-1 the internal authenticator's version code, 2 the mode,
        // 3-4 the model's authentication algorithm, and 5-6 the public key format.
        byte[] assertionInfo = new byte[7];
        System.arraycopy(TlvEncoder.encodeShort(data.getInternalAuthenticator().getVersionCode()), 0, assertionInfo, 0, 2);
        // Authentication mode 0x01: the user was verified.
        assertionInfo[2] = 0x01;
        System.arraycopy(TlvEncoder.encodeShort(data.getAuthenticatorModel().getAuthenticationAlgorithm()), 0, assertionInfo, 3, 2);
        System.arraycopy(TlvEncoder.encodeShort(PUBLIC_KEY_FORMAT_DER), 0, assertionInfo, 5, 2);
        writeTlv(krd, TAG_ASSERTION_INFO, assertionInfo);

        // The final challenge string's own bytes, not any decoded form, go to CryptoUtils.sha256
        // together with the model's algorithm.
        writeTlv(krd, TAG_FINAL_CHALLENGE_HASH,
                CryptoUtils.sha256(data.getAuthenticatorModel().getAuthenticationAlgorithm(), finalChallenge.getBytes()));
        writeTlv(krd, TAG_KEYID, keyId.getBytes());
        // nextCounters writes the raised registration counter to the database before the KRD is
        // finished. A later failure in this method does not undo it.
        writeTlv(krd, TAG_COUNTERS, nextCounters(data));
        // The public key bytes come from the internal authenticator for this key ID and key store
        // type.
        writeTlv(krd, TAG_PUB_KEY, data.getInternalAuthenticator().getPublicKey(keyId, keyStoreType));

        // Extension bytes are written raw after the public key, inside the KRD content, so they
        // count toward the KRD length.
        byte[] extensions = ExtensionDispatcher.getHandler().toBytes(data.getAuthenticatorModel());
        if (extensions != null) {
            krd.write(extensions);
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The returned bytes include the KRD tag and length. buildAssertion copies them unchanged
        // as the start of the assertion content.
        writeTlv(output, TAG_UAFV1_KRD, krd.toByteArray());
        return output.toByteArray();
    }

    /**
     * The registration assertion: the KRD and its attestation, basic full when certificates are
     * given, else surrogate (signed with the new key itself).
     */
    public static AuthenticatorRegistrationAssertion buildAssertion(byte[] signedData, byte[] signature,
                                                                    byte[][] attestationCertificates, Extension[] extensions) {
        AuthenticatorRegistrationAssertion assertion = new AuthenticatorRegistrationAssertion();
        try {
            ByteArrayOutputStream attestation = new ByteArrayOutputStream();
            // The signature element always comes first in the attestation, followed by any
            // certificates in array order.
            writeTlv(attestation, TAG_SIGNATURE, signature);
            // Surrogate is the default, and a null or empty certificate array keeps it.
            TlvTag attestationTag = TAG_ATTESTATION_BASIC_SURROGATE;
            if (attestationCertificates != null && attestationCertificates.length > 0) {
                attestationTag = TAG_ATTESTATION_BASIC_FULL;
                for (byte[] certificate : attestationCertificates) {
                    writeTlv(attestation, TlvTag.TAG_ATTESTATION_CERT, certificate);
                }
            }

            ByteArrayOutputStream content = new ByteArrayOutputStream();
            // signedData is written as is, with no new tag, because buildSignedData already
            // wrapped it.
            content.write(signedData);
            writeTlv(content, attestationTag, attestation.toByteArray());

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            writeTlv(output, TAG_UAFV1_REG_ASSERTION, content.toByteArray());
            // The result is base64url of the registration assertion tag and length, followed by
            // the KRD element and then the attestation element.
            assertion.assertion = UafMessageUtils.encodeBase64URLSafeString(output.toByteArray());
        } catch (IOException e) {
            // An IOException returns null rather than a partly built assertion, so callers must
            // handle null.
            return null;
        }
        assertion.assertionScheme = "UAFV1TLV";
        // The given array itself is stored, not a copy.
        assertion.exts = extensions;
        return assertion;
    }

    /** The signature and registration counters after this registration; the AAID's record is updated. */
    private static byte[] nextCounters(AuthenticatorData data) {
        // The counters come from the SDK database. A missing entry for the AAID throws, so each
        // authenticator needs a counters record before it registers.
        CounterRepository repository = SdkContext.getInstance().getDatabase();
        CounterRecord record = repository.findByAaid(data.getAuthenticatorModel().getAaid());
        if (record == null) {
            throw new RuntimeException("No counters entry for authenticator with AAID: "
                    + data.getAuthenticatorModel().getAaid() + " was found in the DB.");
        }
        // Example: a stored registration counter of 4 with a signature counter of 9 stores 5 and
        // returns the encodings of 9 and then 5.
        int registrations = record.getRegistrationCounter() + 1;
        record.setRegistrationCounter(registrations);
        repository.update(record);

        // Eight bytes: the unchanged signature counter at 0-3 and the new registration counter at
        // 4-7, each as produced by TlvEncoder.encodeInt.
        byte[] counters = new byte[8];
        System.arraycopy(TlvEncoder.encodeInt(record.getSignatureCounter()), 0, counters, 0, 4);
        System.arraycopy(TlvEncoder.encodeInt(registrations), 0, counters, 4, 4);
        return counters;
    }

    private static void writeTlv(ByteArrayOutputStream output, TlvTag tag, byte[] value) throws IOException {
        // The length is the value's byte count. Nesting works by writing an inner stream's bytes
        // as the value of an outer element.
        output.write(TlvEncoder.encodeShort(tag.value));
        output.write(TlvEncoder.encodeShort(value.length));
        output.write(value);
    }
}
