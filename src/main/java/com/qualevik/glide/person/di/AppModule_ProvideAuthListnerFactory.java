/*
 * Supplies the IdxAuthenticateListener binding by calling AppModule.provideAuthListner with no
 * other dependencies.
 */
package com.qualevik.glide.person.di;

import com.qualevik.nfc.fido.idx.IdxAuthenticateListener;

import dagger.internal.Factory;

public final class AppModule_ProvideAuthListnerFactory implements Factory<IdxAuthenticateListener> {
  private final AppModule module;

  public AppModule_ProvideAuthListnerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IdxAuthenticateListener get() {
    // Each call goes straight to the module; nothing is cached here.
    return provideAuthListner(module);
  }

  public static AppModule_ProvideAuthListnerFactory create(AppModule module) {
    return new AppModule_ProvideAuthListnerFactory(module);
  }

  public static IdxAuthenticateListener provideAuthListner(AppModule instance) {
    // The module's result is returned as is with no null check, so a null listener would reach the
    // injection site.
    return instance.provideAuthListner();
  }
}
