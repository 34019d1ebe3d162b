/*
 * Holds what one server call produced; the caller fills it through the setters, and isSuccessful
 * depends on the error alone.
 */
package com.qualevik.fido.client.ixuaf;

/**
 * The outcome of a server call: the server's UAF message and response code, or the error that
 * stopped the call.
 */
public class ServerCommResult {

    private String response;
    /**
     * A primitive short, so it reads 0 until setResponseCode is called.
     */
    private short responseCode;
    private String responseMessage;
    private ErrorInfo errorInfo;

    /**
     * A result is successful when no error was set.
     */
    public boolean isSuccessful() {
        // A response code that signals a server-side failure still counts as successful here
        // unless an ErrorInfo was also set.
        return errorInfo == null;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public short getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(short responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }
}
