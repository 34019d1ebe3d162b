package com.qualevik.fido.client.sdk.auth;

public class AuthenticationUiHelper {
}
// SKELETON
