/*
 * Step, length and HMAC algorithm are fixed at construction and no state is kept between calls, so
 * one generator serves any key and time.
 */
package com.qualevik.sdk.crypto.otp;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;

/**
 * Time-based one-time passwords (RFC 6238): the HMAC of the number of time steps since the epoch,
 * dynamically truncated (RFC 4226) to the given number of digits.
 */
public class TOTPGenerator {

    private final long timeStepMillis;
    private final int passwordLength;
    private final String algorithm;
    private final int modDivisor;

    public TOTPGenerator(long timeStep, TimeUnit timeUnit, int passwordLength, String algorithm) {
        this.timeStepMillis = timeUnit.toMillis(timeStep);
        this.passwordLength = passwordLength;
        this.algorithm = algorithm;
        int divisor = 1;
        // This is 10 to the power passwordLength, for example 1,000,000 for six digits.
        for (int i = 0; i < passwordLength; i++) {
            divisor *= 10;
        }
        this.modDivisor = divisor;
    }

    public int generateOneTimePassword(Key key, Date time) throws InvalidKeyException, NoSuchAlgorithmException {
        // The step must be at least 1 ms, or this divides by zero. At 59,000 ms with a 30 s step
        // the counter is 1, and it is hashed as 8 big-endian bytes.
        long counter = time.getTime() / timeStepMillis;
        Mac mac = Mac.getInstance(algorithm);
        mac.init(key);
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        // The low 4 bits of the last hash byte choose where 4 bytes are read, and masking the top
        // bit keeps the value a non-negative int.
        int offset = hash[hash.length - 1] & 0x0f;
        int binary = ((hash[offset] & 0x7f) << 24)
                | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8)
                | (hash[offset + 3] & 0xff);
        // The value is at most 2^31-1, which has ten digits, so it is returned whole at ten or
        // more. An int drops leading zeros, so the code 004567 comes back as 4567.
        return passwordLength >= 10 ? binary : binary % modDivisor;
    }
}
