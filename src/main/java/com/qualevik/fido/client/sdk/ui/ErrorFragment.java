package com.qualevik.fido.client.sdk.ui;

public class ErrorFragment {
}
// SKELETON
