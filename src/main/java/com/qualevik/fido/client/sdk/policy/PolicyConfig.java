package com.qualevik.fido.client.sdk.policy;

public class PolicyConfig {
}
// SKELETON
