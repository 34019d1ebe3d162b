package com.qualevik.fido.client.ixuaf;

public class HeadlessAuthenticator {
}
// SKELETON
