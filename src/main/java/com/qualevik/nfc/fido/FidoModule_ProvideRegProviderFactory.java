/*
 * Hands Dagger the RegistrationChallengeProvider from FidoModule.provideRegProvider, which needs
 * no other dependency, so this factory holds only the module.
 */
package com.qualevik.nfc.fido;

import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FidoModule_ProvideRegProviderFactory implements Factory<RegistrationChallengeProvider> {
  private final FidoModule module;

  public FidoModule_ProvideRegProviderFactory(FidoModule module) {
    this.module = module;
  }

  @Override
  public RegistrationChallengeProvider get() {
    return provideRegProvider(module);
  }

  public static FidoModule_ProvideRegProviderFactory create(FidoModule module) {
    return new FidoModule_ProvideRegProviderFactory(module);
  }

  public static RegistrationChallengeProvider provideRegProvider(FidoModule instance) {
    // Throws NullPointerException if the module returns null, keeping a null out of anything
    // injected with this value.
    return Preconditions.checkNotNullFromProvides(instance.provideRegProvider());
  }
}
