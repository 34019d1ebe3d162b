package com.qualevik.fido.client.sdk.uaf.client;

public class IntentPreparer {
}
// SKELETON
