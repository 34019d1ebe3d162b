/*
 * CertificateValidator implements this. The Bundle carries optional extra checks, and failure is
 * reported only by throwing.
 */
package com.qualevik.sdk.crypto.cert;

import android.os.Bundle;

/**
 * Validates a DER-encoded certificate chain (end entity first) against trusted root
 * certificates.
 */
public interface ICertificateValidator {
    void validateCertificateChain(byte[][] certificateChain, byte[][] rootCertificates, Bundle params) throws Exception;
}
