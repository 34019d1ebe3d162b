package com.qualevik.fido.client.ixuaf;

public class AuthenticatorWithIndex {
}
// SKELETON
