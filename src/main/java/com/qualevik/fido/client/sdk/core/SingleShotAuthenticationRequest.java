package com.qualevik.fido.client.sdk.core;

public class SingleShotAuthenticationRequest {
}
// SKELETON
