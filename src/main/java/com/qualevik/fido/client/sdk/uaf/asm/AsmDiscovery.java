package com.qualevik.fido.client.sdk.uaf.asm;

public class AsmDiscovery {
}
// SKELETON
