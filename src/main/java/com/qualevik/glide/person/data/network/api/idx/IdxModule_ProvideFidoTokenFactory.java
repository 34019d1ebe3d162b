/*
 * Dagger factory for the FidoTokenProvider: get resolves the user store and has
 * IdxModule.provideFidoToken build the token provider from it.
 */
package com.qualevik.glide.person.data.network.api.idx;

import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.nfc.fido.network.FidoTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdxModule_ProvideFidoTokenFactory implements Factory<FidoTokenProvider> {
  private final IdxModule module;

  private final Provider<UserStore> userStoreProvider;

  public IdxModule_ProvideFidoTokenFactory(IdxModule module,
      Provider<UserStore> userStoreProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public FidoTokenProvider get() {
    // The user store is resolved on each get, so an unscoped binding yields a new token provider
    // every time.
    return provideFidoToken(module, userStoreProvider.get());
  }

  public static IdxModule_ProvideFidoTokenFactory create(IdxModule module,
      Provider<UserStore> userStoreProvider) {
    // Stores the provider without resolving it.
    return new IdxModule_ProvideFidoTokenFactory(module, userStoreProvider);
  }

  public static FidoTokenProvider provideFidoToken(IdxModule instance, UserStore userStore) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFidoToken(userStore));
  }
}
