package com.qualevik.fido.client.sdk.uaf;

public class UafActivity {
}
// SKELETON
