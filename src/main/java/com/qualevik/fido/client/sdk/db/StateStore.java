package com.qualevik.fido.client.sdk.db;

public class StateStore {
}
// SKELETON
