package com.qualevik.fido.client.sdk.auth.tx;

public class TransactionHandlerImpl {
}
// SKELETON
