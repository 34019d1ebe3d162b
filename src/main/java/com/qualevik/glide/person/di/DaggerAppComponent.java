package com.qualevik.glide.person.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.glide.person.AppState;
import com.qualevik.glide.person.AppState_Factory;
import com.qualevik.glide.person.DataDogManager;
import com.qualevik.glide.person.GlidePersonApplication;
import com.qualevik.glide.person.data.fcm.FcmEventBus;
import com.qualevik.glide.person.data.fcm.FcmEventBus_Factory;
import com.qualevik.glide.person.data.fcm.FcmMessagingService;
import com.qualevik.glide.person.data.local.AuthModule;
import com.qualevik.glide.person.data.local.AuthModule_ProvideConfigStoreFactory;
import com.qualevik.glide.person.data.local.AuthModule_ProvideSharedPreferenceUserFactory;
import com.qualevik.glide.person.data.local.PrivacyModule;
import com.qualevik.glide.person.data.local.PrivacyModule_ProvideDataDogManagerFactory;
import com.qualevik.glide.person.data.local.PrivacyModule_ProvidePrivacyLocalStoreFactory;
import com.qualevik.glide.person.data.local.PrivacyModule_ProvideSharedPreferenceUserFactory;
import com.qualevik.glide.person.data.local.PrivacyModule_ProvideUserPrivacyConfigFactory;
import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.data.local.db.AppRoomDatabase;
import com.qualevik.glide.person.data.local.db.DbRoomModule;
import com.qualevik.glide.person.data.local.db.DbRoomModule_ProvideCompanionDaoFactory;
import com.qualevik.glide.person.data.local.db.DbRoomModule_ProvideCredentialDaoFactory;
import com.qualevik.glide.person.data.local.db.DbRoomModule_ProvideDataBaseFactory;
import com.qualevik.glide.person.data.local.db.dao.CompanionDao;
import com.qualevik.glide.person.data.local.db.dao.CredentialDao;
import com.qualevik.glide.person.data.network.BaseUrlProvider;
import com.qualevik.glide.person.data.network.api.glide.PublicApi;
import com.qualevik.glide.person.data.network.api.glide.PublicApiModule;
import com.qualevik.glide.person.data.network.api.glide.PublicApiModule_ProvideApi$app_prodReleaseFactory;
import com.qualevik.glide.person.data.network.api.glide.PublicApiModule_ProvideOkHttpFactory;
import com.qualevik.glide.person.data.network.api.glide.PublicApiModule_ProvideRetrofitFactory;
import com.qualevik.glide.person.data.network.api.idx.IdxModule;
import com.qualevik.glide.person.data.network.api.idx.IdxModule_ProvideFidoTokenFactory;
import com.qualevik.glide.person.data.network.api.idx.IdxModule_ProvideIdxOkHttpFactory;
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager;
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager_Factory;
import com.qualevik.glide.person.data.remote.PublicRemoteStoreImpl;
import com.qualevik.glide.person.data.remote.PublicRemoteStoreImpl_Factory;
import com.qualevik.glide.person.data.repository.config.ConfigRepositoryImpl;
import com.qualevik.glide.person.data.repository.config.ConfigRepositoryImpl_Factory;
import com.qualevik.glide.person.di.update.AppUpdateModule;
import com.qualevik.glide.person.di.update.AppUpdateModule_ProvideAppUpdateManagerFactory;
import com.qualevik.glide.person.domain.PublicRemoteStore;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.glide.person.domain.config.PrivacyLocalStore;
import com.qualevik.glide.person.domain.config.model.PrivacyConfig;
import com.qualevik.glide.person.domain.config.usecase.GetSupportedVersionUseCase;
import com.qualevik.glide.person.domain.config.usecase.PingUseCase;
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity;
import com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity;
import com.qualevik.glide.person.presentation.screens.mrz.MRZScanActivity;
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity;
import com.qualevik.glide.person.presentation.screens.registration.face.CustomCaptureFragmentFactory_Factory;
import com.qualevik.glide.person.presentation.screens.update.UpdateAppActivity;
import com.qualevik.nfc.fido.FidoModule;
import com.qualevik.nfc.fido.FidoModule_ProvideFidoSdkFactory;
import com.qualevik.nfc.fido.FidoModule_ProvideIdxApi$fido_releaseFactory;
import com.qualevik.nfc.fido.FidoModule_ProvideIdxRetrofitFactory;
import com.qualevik.nfc.fido.FidoModule_ProvideRegProviderFactory;
import com.qualevik.nfc.fido.idx.IdxCommService;
import com.qualevik.nfc.fido.idx.IdxCommService_Factory;
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider;
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase;
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase_Factory;
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase;
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase_Factory;
import com.qualevik.nfc.fido.local.ConfigurationModule;
import com.qualevik.nfc.fido.local.ConfigurationModule_ProvideConfigStoreFactory;
import com.qualevik.nfc.fido.local.ConfigurationModule_ProvideSharedPreferenceUserFactory;
import com.qualevik.nfc.fido.local.FidoStore;
import com.qualevik.nfc.fido.network.FidoTokenProvider;
import com.qualevik.nfc.fido.network.IdxApi;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Generated app component: wires the Dagger provider fields, creates the activity and
// service subcomponent factories, and sets up the shared dependencies used by the component.
public final class DaggerAppComponent implements AppComponent {
  private final AppUpdateModule appUpdateModule;

  private final FlavorAppModule flavorAppModule;

  private final FidoModule fidoModule;

  /**
   * Captured by the subcomponent factories created in initialize(), giving each subcomponent
   * access to the app-level providers.
   */
  private final DaggerAppComponent appComponent = this;

  private Provider<ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent.Factory>
      launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent.Factory>
      registrationActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent.Factory>
      checkFaceActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent.Factory>
      updateAppActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent.Factory>
      mRZScanActivitySubcomponentFactoryProvider;

  private Provider<ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent.Factory>
      fcmMessagingServiceSubcomponentFactoryProvider;

  /**
   * Names ending in 2 and 3 mark separate bindings of the same type from different modules; keep
   * them apart when rewiring.
   */
  private Provider<UserStore> provideConfigStoreProvider;

  private Provider<SharedPreferences> provideSharedPreferenceUserProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<GlidePersonApplication> arg0Provider;

  private Provider<AppState> appStateProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<IXUAF> provideFidoSdkProvider;

  private Provider<FidoStore> provideConfigStoreProvider2;

  private Provider<SharedPreferences> provideSharedPreferenceUserProvider2;

  private Provider<FidoTokenProvider> provideFidoTokenProvider;

  private Provider<BaseUrlProvider> provideHostProvideProvider;

  private Provider<OkHttpClient> provideIdxOkHttpProvider;

  private Provider<Retrofit> provideIdxRetrofitProvider;

  private Provider<IdxApi> provideIdxApi$fido_releaseProvider;

  private Provider<RegistrationChallengeProvider> provideRegProvider;

  private Provider<IdxCommService> idxCommServiceProvider;

  private Provider<CaptureFragmentFactory> provideCaptureFactoryProvider;

  private Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider;

  private Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<PublicApi> provideApi$app_prodReleaseProvider;

  private Provider<AppRoomDatabase> provideDataBaseProvider;

  private Provider<ConfigRepositoryImpl> configRepositoryImplProvider;

  private Provider<ConfigurationRepository> provideConfigRepoProvider;

  private Provider<InternetConnectivityManager> internetConnectivityManagerProvider;

  private Provider<SharedPreferences> provideSharedPreferenceUserProvider3;

  private Provider<PrivacyLocalStore> providePrivacyLocalStoreProvider;

  private Provider<PrivacyConfig> provideUserPrivacyConfigProvider;

  private Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;

  private Provider<FcmEventBus> fcmEventBusProvider;

  private Provider<CompanionDao> provideCompanionDaoProvider;

  private Provider<PublicRemoteStoreImpl> publicRemoteStoreImplProvider;

  private Provider<PublicRemoteStore> providePublicRmoteProvider;

  private Provider<DataDogManager> provideDataDogManagerProvider;

  private Provider<CredentialDao> provideCredentialDaoProvider;

  private Provider<Resources> provideAppResourcesProvider;

  /**
   * Keeps only the modules used after construction by the methods below; the rest are used once,
   * inside initialize().
   */
  private DaggerAppComponent(AppModule appModuleParam,
      IdxModule idxModuleParam,
      PublicApiModule publicApiModuleParam,
      FidoModule fidoModuleParam,
      ConfigurationModule configurationModuleParam,
      AuthModule authModuleParam,
      DbRoomModule dbRoomModuleParam,
      PrivacyModule privacyModuleParam,
      FlavorAppModule flavorAppModuleParam,
      AppUpdateModule appUpdateModuleParam,
      GlidePersonApplication glidePersonApplicationParam) {

    this.appUpdateModule = appUpdateModuleParam;
    this.flavorAppModule = flavorAppModuleParam;
    this.fidoModule = fidoModuleParam;
    // All provider fields are null until this call returns.
    initialize(appModuleParam, idxModuleParam, publicApiModuleParam, fidoModuleParam, configurationModuleParam, authModuleParam, dbRoomModuleParam, privacyModuleParam, flavorAppModuleParam, appUpdateModuleParam, glidePersonApplicationParam);

  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Seven entries, one per activity or service with a subcomponent factory; the initial capacity
   * passed to newMapBuilder must grow if one is added. The raw casts widen each typed provider to
   * the map's value type.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(7).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(RegistrationActivity.class, (Provider) registrationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(CheckFaceActivity.class, (Provider) checkFaceActivitySubcomponentFactoryProvider).put(UpdateAppActivity.class, (Provider) updateAppActivitySubcomponentFactoryProvider).put(MRZScanActivity.class, (Provider) mRZScanActivitySubcomponentFactoryProvider).put(FcmMessagingService.class, (Provider) fcmMessagingServiceSubcomponentFactoryProvider).build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // Dispatches by exact class only; the second argument is an empty string-keyed map, so no
    // injectors are registered by class name.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * A new use case on each call, but the repository it receives is the cached instance.
   */
  private GetSupportedVersionUseCase getSupportedVersionUseCase() {
    return new GetSupportedVersionUseCase(provideConfigRepoProvider.get());
  }

  private PingUseCase pingUseCase() {
    return new PingUseCase(provideConfigRepoProvider.get());
  }

  /**
   * Not cached: each call builds a new AppUpdateManager through the module.
   */
  private AppUpdateManager appUpdateManager() {
    return AppUpdateModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(appUpdateModule, provideAppContextProvider.get());
  }

  /**
   * Also not cached; it matches the unscoped provideFidoSdkProvider, so callers get no shared
   * IXUAF instance from either path.
   */
  private IXUAF iXUAF() {
    return FidoModule_ProvideFidoSdkFactory.provideFidoSdk(fidoModule, provideAppContextProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final IdxModule idxModuleParam,
      final PublicApiModule publicApiModuleParam,
      final FidoModule fidoModuleParam,
      final ConfigurationModule configurationModuleParam,
      final AuthModule authModuleParam,
      final DbRoomModule dbRoomModuleParam,
      final PrivacyModule privacyModuleParam,
      final FlavorAppModule flavorAppModuleParam,
      final AppUpdateModule appUpdateModuleParam,
      final GlidePersonApplication glidePersonApplicationParam) {
    // Subcomponent factory providers capture appComponent and build a new factory on each get();
    // they hold no other state, so their order among themselves does not matter.
    this.launcherActivitySubcomponentFactoryProvider = new Provider<ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent.Factory get() {
        return new LauncherActivitySubcomponentFactory(appComponent);
      }
    };
    this.registrationActivitySubcomponentFactoryProvider = new Provider<ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent.Factory get() {
        return new RegistrationActivitySubcomponentFactory(appComponent);
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory(appComponent);
      }
    };
    this.checkFaceActivitySubcomponentFactoryProvider = new Provider<ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent.Factory get() {
        return new CheckFaceActivitySubcomponentFactory(appComponent);
      }
    };
    this.updateAppActivitySubcomponentFactoryProvider = new Provider<ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent.Factory get() {
        return new UpdateAppActivitySubcomponentFactory(appComponent);
      }
    };
    this.mRZScanActivitySubcomponentFactoryProvider = new Provider<ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent.Factory get() {
        return new MRZScanActivitySubcomponentFactory(appComponent);
      }
    };
    this.fcmMessagingServiceSubcomponentFactoryProvider = new Provider<ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent.Factory>() {
      @Override
      public ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent.Factory get() {
        return new FcmMessagingServiceSubcomponentFactory(appComponent);
      }
    };
    // Every provider below reads the application through this instance wrapper, so it must be
    // assigned first; each field is captured by value when its factory is created, so a provider
    // assigned later than its consumer would pass null into that consumer.
    this.arg0Provider = InstanceFactory.create(glidePersonApplicationParam);
    // DoubleCheck caches the first result with a lock, so every consumer shares one Application
    // object.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam, arg0Provider));
    // Left unscoped: this SharedPreferences binding is fetched again on every get(), and only the
    // UserStore built from it is cached.
    this.provideSharedPreferenceUserProvider = AuthModule_ProvideSharedPreferenceUserFactory.create(authModuleParam, provideApplicationProvider);
    this.provideConfigStoreProvider = DoubleCheck.provider(AuthModule_ProvideConfigStoreFactory.create(authModuleParam, provideSharedPreferenceUserProvider));
    this.appStateProvider = DoubleCheck.provider(AppState_Factory.create());
    this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam, arg0Provider));
    // Unscoped, so each get() calls provideFidoSdk again. The two use cases that take it are
    // cached, so each receives a value only once.
    this.provideFidoSdkProvider = FidoModule_ProvideFidoSdkFactory.create(fidoModuleParam, provideAppContextProvider);
    // This second SharedPreferences binding and its FidoStore are both unscoped, unlike the
    // UserStore above.
    this.provideSharedPreferenceUserProvider2 = ConfigurationModule_ProvideSharedPreferenceUserFactory.create(configurationModuleParam, provideApplicationProvider);
    this.provideConfigStoreProvider2 = ConfigurationModule_ProvideConfigStoreFactory.create(configurationModuleParam, provideSharedPreferenceUserProvider2);
    // The token provider is built from the cached UserStore, not from the FidoStore assigned just
    // above.
    this.provideFidoTokenProvider = IdxModule_ProvideFidoTokenFactory.create(idxModuleParam, provideConfigStoreProvider);
    this.provideHostProvideProvider = FlavorAppModule_ProvideHostProvideFactory.create(flavorAppModuleParam);
    this.provideIdxOkHttpProvider = IdxModule_ProvideIdxOkHttpFactory.create(idxModuleParam, provideFidoTokenProvider, provideHostProvideProvider);
    this.provideIdxRetrofitProvider = FidoModule_ProvideIdxRetrofitFactory.create(fidoModuleParam, provideIdxOkHttpProvider);
    this.provideIdxApi$fido_releaseProvider = FidoModule_ProvideIdxApi$fido_releaseFactory.create(fidoModuleParam, provideIdxRetrofitProvider);
    // Cached so IdxCommService and any later consumer share one registration challenge provider.
    this.provideRegProvider = DoubleCheck.provider(FidoModule_ProvideRegProviderFactory.create(fidoModuleParam));
    // Needs the IDX API chain from the three lines above to be assigned already; the service is
    // cached, so the Retrofit and OkHttp objects behind it are built only once through this path.
    this.idxCommServiceProvider = DoubleCheck.provider(IdxCommService_Factory.create(provideIdxApi$fido_releaseProvider, provideConfigStoreProvider2, provideRegProvider));
    this.provideCaptureFactoryProvider = AppModule_ProvideCaptureFactoryFactory.create(appModuleParam, CustomCaptureFragmentFactory_Factory.create());
    // Depends on idxCommServiceProvider and provideCaptureFactoryProvider, which must be assigned
    // before this line.
    this.initFidoSdkUseCaseProvider = DoubleCheck.provider(InitFidoSdkUseCase_Factory.create(provideFidoSdkProvider, idxCommServiceProvider, provideCaptureFactoryProvider));
    // Single-shot auth depends on initFidoSdkUseCaseProvider, so that field has to be set first;
    // the public OkHttp client below in turn depends on this provider.
    this.singleShotAuthUseCaseProvider = DoubleCheck.provider(SingleShotAuthUseCase_Factory.create(provideFidoSdkProvider, provideConfigStoreProvider2, idxCommServiceProvider, initFidoSdkUseCaseProvider, provideAppContextProvider));
    // SingleCheck, unlike DoubleCheck, does not lock; it caches one instance but two threads
    // racing on the first get() may each build an OkHttpClient. The same holds for the Retrofit
    // and PublicApi providers below.
    this.provideOkHttpProvider = SingleCheck.provider(PublicApiModule_ProvideOkHttpFactory.create(publicApiModuleParam, appStateProvider, provideConfigStoreProvider, singleShotAuthUseCaseProvider, provideHostProvideProvider));
    this.provideRetrofitProvider = SingleCheck.provider(PublicApiModule_ProvideRetrofitFactory.create(publicApiModuleParam, provideOkHttpProvider, provideHostProvideProvider));
    this.provideApi$app_prodReleaseProvider = SingleCheck.provider(PublicApiModule_ProvideApi$app_prodReleaseFactory.create(publicApiModuleParam, provideRetrofitProvider));
    // The Room database is cached, so the DAO providers below and the config repository share one
    // database object.
    this.provideDataBaseProvider = DoubleCheck.provider(DbRoomModule_ProvideDataBaseFactory.create(dbRoomModuleParam, provideAppContextProvider));
    this.configRepositoryImplProvider = ConfigRepositoryImpl_Factory.create(provideConfigStoreProvider, provideApi$app_prodReleaseProvider, provideDataBaseProvider);
    // The raw cast lets a provider of the concrete ConfigRepositoryImpl serve the
    // ConfigurationRepository binding; DoubleCheck then keeps one repository instance for the
    // component's lifetime, even though configRepositoryImplProvider itself builds a new one on
    // each get().
    this.provideConfigRepoProvider = DoubleCheck.provider((Provider) configRepositoryImplProvider);
    // Cached connectivity manager built from the application, not from the separate context
    // binding.
    this.internetConnectivityManagerProvider = DoubleCheck.provider(InternetConnectivityManager_Factory.create(provideApplicationProvider));
    // A third, unscoped SharedPreferences binding; only the PrivacyLocalStore built from it is
    // cached.
    this.provideSharedPreferenceUserProvider3 = PrivacyModule_ProvideSharedPreferenceUserFactory.create(privacyModuleParam, provideApplicationProvider);
    this.providePrivacyLocalStoreProvider = DoubleCheck.provider(PrivacyModule_ProvidePrivacyLocalStoreFactory.create(privacyModuleParam, provideSharedPreferenceUserProvider3));
    // Unscoped: each get() asks the provider method for a PrivacyConfig again from the cached
    // local store rather than reusing an earlier value.
    this.provideUserPrivacyConfigProvider = PrivacyModule_ProvideUserPrivacyConfigFactory.create(privacyModuleParam, providePrivacyLocalStoreProvider);
    // The view model is held for the whole component lifetime, not per screen.
    this.profileSettingsViewModelProvider = DoubleCheck.provider(ProfileSettingsViewModel_Factory.create());
    this.fcmEventBusProvider = DoubleCheck.provider(FcmEventBus_Factory.create());
    this.provideCompanionDaoProvider = DoubleCheck.provider(DbRoomModule_ProvideCompanionDaoFactory.create(dbRoomModuleParam, provideDataBaseProvider));
    this.publicRemoteStoreImplProvider = PublicRemoteStoreImpl_Factory.create(provideApi$app_prodReleaseProvider);
    // Same pattern as the config repository: the raw cast exposes PublicRemoteStoreImpl as
    // PublicRemoteStore, and DoubleCheck makes the result a single shared instance.
    this.providePublicRmoteProvider = DoubleCheck.provider((Provider) publicRemoteStoreImplProvider);
    // Built from the application context and the cached privacy store; cached so one manager
    // instance is shared.
    this.provideDataDogManagerProvider = DoubleCheck.provider(PrivacyModule_ProvideDataDogManagerFactory.create(privacyModuleParam, provideAppContextProvider, providePrivacyLocalStoreProvider));
    this.provideCredentialDaoProvider = DoubleCheck.provider(DbRoomModule_ProvideCredentialDaoFactory.create(dbRoomModuleParam, provideDataBaseProvider));
    this.provideAppResourcesProvider = DoubleCheck.provider(AppModule_ProvideAppResourcesFactory.create(appModuleParam, provideAppContextProvider));
  }
}
