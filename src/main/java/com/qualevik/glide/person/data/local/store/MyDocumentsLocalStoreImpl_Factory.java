/*
 * Dagger factory that builds a new MyDocumentsLocalStoreImpl from a CredentialDao fetched from its
 * provider on each get call.
 */
package com.qualevik.glide.person.data.local.store;

import com.qualevik.glide.person.data.local.db.dao.CredentialDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDocumentsLocalStoreImpl_Factory implements Factory<MyDocumentsLocalStoreImpl> {
  private final Provider<CredentialDao> credentialDaoProvider;

  public MyDocumentsLocalStoreImpl_Factory(Provider<CredentialDao> credentialDaoProvider) {
    this.credentialDaoProvider = credentialDaoProvider;
  }

  @Override
  public MyDocumentsLocalStoreImpl get() {
    // Each call asks the provider again, so whether stores share one DAO depends on the scope of
    // the DAO binding.
    return newInstance(credentialDaoProvider.get());
  }

  public static MyDocumentsLocalStoreImpl_Factory create(
      Provider<CredentialDao> credentialDaoProvider) {
    return new MyDocumentsLocalStoreImpl_Factory(credentialDaoProvider);
  }

  public static MyDocumentsLocalStoreImpl newInstance(CredentialDao credentialDao) {
    return new MyDocumentsLocalStoreImpl(credentialDao);
  }
}
