package com.qualevik.fido.client.sdk.authMan;

public class AuthenticationCallbackAdapter {
}
