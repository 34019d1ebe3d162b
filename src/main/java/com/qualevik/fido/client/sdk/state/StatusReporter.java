/*
 * Contract for reporting a status Bundle without any input.
 */
package com.qualevik.fido.client.sdk.state;

import android.os.Bundle;

public interface StatusReporter {

    Bundle getStatus();
}
