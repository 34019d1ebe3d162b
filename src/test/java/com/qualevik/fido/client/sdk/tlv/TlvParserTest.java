package com.qualevik.fido.client.sdk.tlv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.qualevik.fido.client.sdk.auth.AuthenticationAssertionBuilder;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class TlvParserTest {

    private static byte[] element(TlvTag tag, byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(TlvEncoder.encodeShort(tag.value));
        out.write(TlvEncoder.encodeShort(data.length));
        out.write(data);
        return out.toByteArray();
    }

    @Test
    public void readsTheElementsOfASignAssertion() throws Exception {
        byte[] aaid = "D409#0602".getBytes(StandardCharsets.UTF_8);
        byte[] keyId = {1, 2, 3};
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        signed.write(element(TlvTag.TAG_AAID, aaid));
        signed.write(element(TlvTag.TAG_KEYID, keyId));
        // Encoded as the client encodes a sign assertion, decoded as a server reads it.
        String assertion = AuthenticationAssertionBuilder.buildSignAssertion(
                element(TlvTag.TAG_UAFV1_SIGNED_DATA, signed.toByteArray()), new byte[]{9}, null).assertion;

        TlvMessage message = new TlvParser().parse(new TlvBuffer(Base64.getUrlDecoder().decode(assertion)), false);

        assertEquals("D409#0602", new String(message.getTags().get(TlvTag.TAG_AAID.value).data, StandardCharsets.UTF_8));
        assertArrayEquals(keyId, message.getValues().get(TlvTag.TAG_KEYID.value).data);
        assertArrayEquals(new byte[]{9}, message.getValues().get(TlvTag.TAG_SIGNATURE.value).data);
        assertFalse(message.getTags().containsKey(TlvTag.TAG_UAFV1_AUTH_ASSERTION.value));
    }

    @Test(expected = TlvException.class)
    public void rejectsALengthBeyondTheData() throws Exception {
        byte[] bytes = {0x0B, 0x2E, 0x20, 0x00, 'D', '4'};
        new TlvParser().parse(new TlvBuffer(bytes), true);
    }
}
