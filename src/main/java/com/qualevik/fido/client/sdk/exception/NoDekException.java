package com.qualevik.fido.client.sdk.exception;

public class NoDekException {
}
// SKELETON
