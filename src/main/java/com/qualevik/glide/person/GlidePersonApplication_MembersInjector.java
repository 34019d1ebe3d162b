/*
 * Dagger injector that fills GlidePersonApplication's injected fields. It keeps one Provider per
 * field, and injectMembers asks each provider for a value on every call and sets the fields one
 * after another, first the Android injector that DaggerApplication declares, then the four
 * application fields. The static inject methods each set a single field directly, so other Dagger
 * code can call them without building an injector.
 */
package com.qualevik.glide.person;

import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.glide.person.domain.config.usecase.GetSupportedVersionUseCase;
import com.qualevik.glide.person.domain.config.usecase.PingUseCase;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlidePersonApplication_MembersInjector implements MembersInjector<GlidePersonApplication> {
  // Provides the dispatching injector that DaggerApplication uses to inject activities and other
  // Android components.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<GetSupportedVersionUseCase> getSupportedVersionUseCaseProvider;

  private final Provider<AppState> appStateProvider;

  private final Provider<PingUseCase> pingUseCaseProvider;

  public GlidePersonApplication_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GetSupportedVersionUseCase> getSupportedVersionUseCaseProvider,
      Provider<AppState> appStateProvider,
      Provider<PingUseCase> pingUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.getSupportedVersionUseCaseProvider = getSupportedVersionUseCaseProvider;
    this.appStateProvider = appStateProvider;
    this.pingUseCaseProvider = pingUseCaseProvider;
  }

  public static MembersInjector<GlidePersonApplication> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GetSupportedVersionUseCase> getSupportedVersionUseCaseProvider,
      Provider<AppState> appStateProvider,
      Provider<PingUseCase> pingUseCaseProvider) {
    // Each call builds a new injector around the given providers; nothing is cached.
    return new GlidePersonApplication_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, getSupportedVersionUseCaseProvider, appStateProvider, pingUseCaseProvider);
  }

  @Override
  public void injectMembers(GlidePersonApplication instance) {
    // Set through DaggerApplication's own injector method, since that field belongs to the
    // superclass.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each get may return a new or a shared object, depending on the scope of the provider's
    // binding.
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectGetSupportedVersionUseCase(instance, getSupportedVersionUseCaseProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectPingUseCase(instance, pingUseCaseProvider.get());
  }

  public static void injectConfigurationRepository(GlidePersonApplication instance, ConfigurationRepository configurationRepository) {
    // A plain field assignment: a Kotlin lateinit property exposes its backing field, so Dagger
    // can write it directly.
    instance.configurationRepository = configurationRepository;
  }

  public static void injectGetSupportedVersionUseCase(GlidePersonApplication instance, GetSupportedVersionUseCase getSupportedVersionUseCase) {
    instance.getSupportedVersionUseCase = getSupportedVersionUseCase;
  }

  public static void injectAppState(GlidePersonApplication instance, AppState appState) {
    instance.appState = appState;
  }

  public static void injectPingUseCase(GlidePersonApplication instance, PingUseCase pingUseCase) {
    instance.pingUseCase = pingUseCase;
  }
}
