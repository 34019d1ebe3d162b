package com.qualevik.fido.client.ixuaf;

public class AuthenticatorChoiceGroup {
}
// SKELETON
