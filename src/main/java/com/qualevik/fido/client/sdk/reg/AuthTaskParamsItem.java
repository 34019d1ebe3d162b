package com.qualevik.fido.client.sdk.reg;

public class AuthTaskParamsItem {
}
// SKELETON
