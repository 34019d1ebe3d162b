package com.qualevik.fido.client.sdk.uaf.asm;

public class AsmAuthenticateRequestFactory {
}
// SKELETON
