package com.qualevik.fido.client.sdk.authMan;

public class AuthRequest3 {
}
// SKELETON
