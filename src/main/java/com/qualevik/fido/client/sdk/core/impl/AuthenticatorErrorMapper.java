package com.qualevik.fido.client.sdk.core.impl;

public class AuthenticatorErrorMapper {
}
// SKELETON
