/*
 * Implemented by RevocationTimer, which reads its interval from the options.
 */
package com.qualevik.sdk.crypto.cert;

import android.os.Bundle;

/**
 * Decides when a cached certificate chain must be checked again.
 */
public interface IRevocationTimer {
    boolean isRevocationRequired(Bundle options);
}
