package com.qualevik.fido.client.sdk.authMan.callback;

public class AuthFailure {
}
// SKELETON
