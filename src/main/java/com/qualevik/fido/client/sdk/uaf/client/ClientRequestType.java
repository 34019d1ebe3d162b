package com.qualevik.fido.client.sdk.uaf.client;

public class ClientRequestType {
}
// SKELETON
