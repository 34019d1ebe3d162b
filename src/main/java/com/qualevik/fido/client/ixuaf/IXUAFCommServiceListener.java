/*
 * Receives the ServerCommResult of one IXUAFCommService call.
 */
package com.qualevik.fido.client.ixuaf;

public interface IXUAFCommServiceListener {
    void onComplete(ServerCommResult result);
}
