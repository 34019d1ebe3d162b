/*
 * Parses the DER chain and the roots with one X.509 factory and drops trailing copies of a root
 * from the path. It then runs the PKIX validator with revocation checking off and may compare the
 * leaf's serial number with a hex ID. Any parse, path or ID failure is thrown, so a normal return
 * means the chain passed.
 */
package com.qualevik.sdk.crypto.cert;

import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * PKIX validation of a certificate chain against the given roots. When the parameters hold a
 * certificate ID under the configured parameter name, the end-entity certificate's serial number
 * (hex) must equal it.
 */
public class CertificateValidator implements ICertificateValidator {

    /**
     * While this is null, the certificate ID check is skipped.
     */
    private String certIdParamName;

    public void setCertIdParamName(String certIdParamName) {
        this.certIdParamName = certIdParamName;
    }

    @Override
    public void validateCertificateChain(byte[][] certificateChain, byte[][] rootCertificates, Bundle params) throws Exception {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        List<X509Certificate> chain = new ArrayList<>();
        for (byte[] encoded : certificateChain) {
            chain.add((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(encoded)));
        }
        Set<TrustAnchor> anchors = new HashSet<>();
        for (byte[] encoded : rootCertificates) {
            // The null argument gives the anchors no name constraints.
            anchors.add(new TrustAnchor((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(encoded)), null));
        }
        // A chain that ends with the root itself is validated without it.
        List<X509Certificate> path = new ArrayList<>(chain);
        // The size limit keeps at least one certificate: [leaf, intermediate, root] becomes [leaf,
        // intermediate], while a chain holding only a root stays as it is.
        while (path.size() > 1 && isAnchor(path.get(path.size() - 1), anchors)) {
            path.remove(path.size() - 1);
        }
        CertPath certPath = factory.generateCertPath(path);
        PKIXParameters parameters = new PKIXParameters(anchors);
        parameters.setRevocationEnabled(false);
        CertPathValidator.getInstance("PKIX").validate(certPath, parameters);

        String certId = (certIdParamName != null && params != null) ? params.getString(certIdParamName) : null;
        // The ID is parsed as a hex number, so "0a1b" and "00A1B" both match serial 2587, and a
        // non-hex string throws NumberFormatException. The leaf comes from the untrimmed chain.
        if (certId != null && !new BigInteger(certId, 16).equals(chain.get(0).getSerialNumber())) {
            throw new Exception("Certificate ID does not match " + certIdParamName);
        }
    }

    private boolean isAnchor(X509Certificate certificate, Set<TrustAnchor> anchors) {
        for (TrustAnchor anchor : anchors) {
            // Certificate equality compares the encoded forms, so only a byte-identical copy of a
            // root counts as an anchor.
            if (anchor.getTrustedCert().equals(certificate)) {
                return true;
            }
        }
        return false;
    }
}
