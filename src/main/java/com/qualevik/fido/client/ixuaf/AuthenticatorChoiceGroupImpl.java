package com.qualevik.fido.client.ixuaf;

public class AuthenticatorChoiceGroupImpl {
}
// SKELETON
