/*
 * Prepares one page of a paged authentication: before that page's authenticators run, hands the
 * key store the page's requests and the account filter.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthStatus;

import java.util.List;

/**
 * Prepares the requests of one page of the paged authentication before its authenticators run:
 * the key store learns which authenticators and account take part.
 */
public class RequestProcessor {

    public void prepare(List<ManagerRequest> requests, AuthStatus status) {
        // The status's keyFilter becomes the repository's account, so it limits which user's keys
        // selectAuthenticators accepts when no userId is given.
        status.authenticatorRepository.storeAuthenticators(requests, status.keyFilter);
    }
}
