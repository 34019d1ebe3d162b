package com.qualevik.fido.client.sdk.authMan;

public class AuthRequest2 {
}
// SKELETON
