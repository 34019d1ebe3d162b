/*
 * Reports the end of a policy check: completion, or a code and a message.
 */
package com.qualevik.fido.client.ixuaf;

public interface IXUAFCheckPolicyListener {
    void onUafCheckPolicyComplete();

    void onUafCheckPolicyFailed(int errorCode, String errorMessage);
}
