/*
 * Contract for key records: select them for an authenticator, policy and user ID, narrow a list by
 * account or by aaids, store manager requests under an account ID, turn records into account
 * infos, and list aaids a policy allows; setAssertionMap supplies results keyed by string.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Policy;

import java.util.List;
import java.util.Map;

public interface AuthenticatorRepository {

    List<KeyRecord> selectAuthenticators(AuthenticatorData authenticator, Policy policy, String userId);

    List<KeyRecord> filterByAccount(List<KeyRecord> authenticators, AccountInfo account);

    List<KeyRecord> filterByAaids(List<KeyRecord> authenticators, String[] filteredAaids);

    void storeAuthenticators(List<ManagerRequest> authenticators, String accountId);

    void setAssertionMap(Map<String, AuthenticationResult> map);

    AccountInfo[] toAccountInfos(List<KeyRecord> records);

    String[] getAaidsForPolicy(String userName, Policy policy);
}
