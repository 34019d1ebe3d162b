/*
 * Dagger factory for the idx OkHttpClient: it resolves a FidoTokenProvider and the BaseUrlProvider
 * and hands both to IdxModule.provideIdxOkHttp. Unlike the other client factories here it takes
 * neither the user store nor the app state directly.
 */
package com.qualevik.glide.person.data.network.api.idx;

import com.qualevik.glide.person.data.network.BaseUrlProvider;
import com.qualevik.nfc.fido.network.FidoTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdxModule_ProvideIdxOkHttpFactory implements Factory<OkHttpClient> {
  private final IdxModule module;

  private final Provider<FidoTokenProvider> fidoTokenProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  public IdxModule_ProvideIdxOkHttpFactory(IdxModule module,
      Provider<FidoTokenProvider> fidoTokenProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    this.module = module;
    this.fidoTokenProvider = fidoTokenProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are resolved on every get, so without scoping each call builds a new client.
    return provideIdxOkHttp(module, fidoTokenProvider.get(), baseUrlProvider.get());
  }

  public static IdxModule_ProvideIdxOkHttpFactory create(IdxModule module,
      Provider<FidoTokenProvider> fidoTokenProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    // Keeps the providers unresolved until get.
    return new IdxModule_ProvideIdxOkHttpFactory(module, fidoTokenProvider, baseUrlProvider);
  }

  public static OkHttpClient provideIdxOkHttp(IdxModule instance, FidoTokenProvider fidoTokenProvider, BaseUrlProvider baseUrlProvider) {
    // Rejects a null client with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIdxOkHttp(fidoTokenProvider, baseUrlProvider));
  }
}
