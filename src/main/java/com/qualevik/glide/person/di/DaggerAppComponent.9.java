package com.qualevik.glide.person.di;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.glide.person.AppState;
import com.qualevik.glide.person.GlidePersonApplication;
import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.data.network.BaseUrlProvider;
import com.qualevik.glide.person.data.network.api.glide.PublicApi;
import com.qualevik.glide.person.data.network.api.registration.RegistrationApi;
import com.qualevik.glide.person.data.network.api.registration.RegistrationRetrofitModule;
import com.qualevik.glide.person.data.network.api.registration.RegistrationRetrofitModule_ProvideOkHttpFactory;
import com.qualevik.glide.person.data.network.api.registration.RegistrationRetrofitModule_ProvideRetrofitFactory;
import com.qualevik.glide.person.data.network.api.user.UserApi;
import com.qualevik.glide.person.data.network.api.user.UserApiModule;
import com.qualevik.glide.person.data.network.api.user.UserApiModule_ProvideApi$app_prodReleaseFactory;
import com.qualevik.glide.person.data.network.api.user.UserApiModule_ProvideOkHttpFactory;
import com.qualevik.glide.person.data.network.api.user.UserApiModule_ProvideRetrofitFactory;
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager;
import com.qualevik.glide.person.data.repository.registration.RegistrationRepositoryImpl;
import com.qualevik.glide.person.data.repository.registration.RegistrationRepositoryImpl_Factory;
import com.qualevik.glide.person.data.repository.user.UserRepositoryImpl;
import com.qualevik.glide.person.data.repository.user.UserRepositoryImpl_Factory;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeRegisterFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeVerifyFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeWebPageFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityModule_Companion_ProvideApi$app_prodReleaseFactory;
import com.qualevik.glide.person.di.registration.RegistrationNavigationController;
import com.qualevik.glide.person.di.registration.RegistrationNavigationController_Factory;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.glide.person.domain.config.usecase.ClearUserConfigUseCase;
import com.qualevik.glide.person.domain.config.usecase.ClearUserConfigUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.DeleteAccountUseCase;
import com.qualevik.glide.person.domain.config.usecase.DeleteAccountUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetUserVerificationStatusUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetUserVerificationStatusUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.ResendVerificationEmailUseCase;
import com.qualevik.glide.person.domain.config.usecase.ResendVerificationEmailUseCase_Factory;
import com.qualevik.glide.person.domain.registration.CreateUserUseCase;
import com.qualevik.glide.person.domain.registration.CreateUserUseCase_Factory;
import com.qualevik.glide.person.domain.registration.RecoverUserUseCase;
import com.qualevik.glide.person.domain.registration.RecoverUserUseCase_Factory;
import com.qualevik.glide.person.domain.registration.RegisterUserUseCase;
import com.qualevik.glide.person.domain.registration.RegisterUserUseCase_Factory;
import com.qualevik.glide.person.domain.registration.RegistrationRepository;
import com.qualevik.glide.person.domain.registration.SendRecoveryEmailUseCase_Factory;
import com.qualevik.glide.person.domain.user.UserRepository;
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionFragment;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionRoutes;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeFragment;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeRoutes;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationFragment;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationRoutes;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationViewModel;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondFragment;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.registration.verify.RecoverAccountFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultRoutes;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultViewModel;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultViewModel_Factory;
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider;
import com.qualevik.nfc.fido.interactors.DeregisterFidoAAIDsUseCase;
import com.qualevik.nfc.fido.interactors.DeregisterFidoAAIDsUseCase_Factory;
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase;
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase_Factory;
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase;
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase;
import com.qualevik.nfc.fido.local.FidoStore;
import com.lantaren.lib.core.di.routes.Routes;
import com.lantaren.lib.core.di.routes.RoutesFactory;
import com.lantaren.lib.core.di.routes.RoutesFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * This field lets nested subcomponent classes reach the app-level providers through one explicit
   * reference.
   */
  private final DaggerAppComponent appComponent = this;

  private Provider<Context> provideAppContextProvider;

  private Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider;

  private Provider<FidoStore> provideConfigStoreProvider2;

  private Provider<IXUAF> provideFidoSdkProvider;

  private Provider<ConfigurationRepository> provideConfigRepoProvider;

  private Provider<RegistrationChallengeProvider> provideRegProvider;

  private Provider<UserStore> provideConfigStoreProvider;

  private Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider;

  private Provider<AppState> appStateProvider;

  private Provider<BaseUrlProvider> provideHostProvideProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<PublicApi> provideApi$app_prodReleaseProvider;

  private Provider<InternetConnectivityManager> internetConnectivityManagerProvider;

  private Provider<GlidePersonApplication> arg0Provider;

  /**
   * Activity-scoped graph for RegistrationActivity. Providers wrapped in DoubleCheck here are
   * shared for one activity instance; unwrapped ones produce a new object on every get().
   */
  private static final class RegistrationActivitySubcomponentImpl implements ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent {
    private Provider<RegistrationActivity> arg0Provider;

    private Provider<RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment.SelfieInstructionFragmentSubcomponent.Factory> selfieInstructionFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment.RecoverAccountFragmentSubcomponent.Factory> recoverAccountFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Factory> scanQrCodeFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment.RecoveryResultFragmentSubcomponent.Factory> recoveryResultFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment.OnboardingIntroFragmentSubcomponent.Factory> onboardingIntroFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment.OnboardingCompletedFragmentSubcomponent.Factory> onboardingCompletedFragmentSubcomponentFactoryProvider;

    private Provider<CreateUserUseCase> createUserUseCaseProvider;

    private Provider<RegistrationRepository> provideRegRepoProvider;

    private Provider<RegistrationRepositoryImpl> registrationRepositoryImplProvider;

    private Provider<RegistrationApi> provideApi$app_prodReleaseProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<ClearUserConfigUseCase> clearUserConfigUseCaseProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<RegisterUserUseCase> registerUserUseCaseProvider;

    private Provider<GetConfiguration> getConfigurationProvider;

    private Provider<GetUserVerificationStatusUseCase> getUserVerificationStatusUseCaseProvider;

    private Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider;

    private Provider<UserRepository> provideUserRepoProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<UserApi> provideApi$app_prodReleaseProvider2;

    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<OkHttpClient> provideOkHttpProvider2;

    private Provider<DeregisterFidoUserUseCase> deregisterFidoUserUseCaseProvider;

    private Provider<DeregisterFidoAAIDsUseCase> deregisterFidoAAIDsUseCaseProvider;

    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    private Provider<RecoverUserUseCase> recoverUserUseCaseProvider;

    private Provider<RecoveryResultViewModel> recoveryResultViewModelProvider;

    private Provider<RegistrationRoutes> registrationRoutesProvider;

    private Provider<RegistrationNavigationController> registrationNavigationControllerProvider;

    private Provider<SelfieInstructionRoutes> selfieInstructionRoutesProvider;

    private Provider<ScanQrCodeRoutes> scanQrCodeRoutesProvider;

    private Provider<RecoveryResultRoutes> recoveryResultRoutesProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<Routes>>> mapOfClassOfAndProviderOfRoutesProvider;

    private Provider<RoutesFactory> routesFactoryProvider;

    /**
     * Both modules and the activity must be supplied before any provider is used, because every
     * field is assigned only in this method. Fields are assigned in dependency order: a factory
     * reads the providers it is given at creation time, so a provider referenced before its
     * assignment would be captured as null.
     */
    private void initialize(final UserApiModule userApiModuleParam,
        final RegistrationRetrofitModule registrationRetrofitModuleParam,
        final RegistrationActivity registrationActivityParam) {
      // Each get() returns a new fragment subcomponent factory bound to this activity subcomponent
      // and the app component. Per-fragment bindings therefore live only as long as the fragment
      // subcomponent that factory creates.
      this.registrationFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent.Factory get(
            ) {
          return new RegistrationFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.termsAndCondFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment.TermsAndCondFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment.TermsAndCondFragmentSubcomponent.Factory get(
            ) {
          return new TermsAndCondFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.webPageFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory get(
            ) {
          return new RAFP_CWPF_WebPageFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.selfieInstructionFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment.SelfieInstructionFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment.SelfieInstructionFragmentSubcomponent.Factory get(
            ) {
          return new SelfieInstructionFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.verifyAccountFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeVerifyFragment.VerifyAccountFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeVerifyFragment.VerifyAccountFragmentSubcomponent.Factory get(
            ) {
          return new VerifyAccountFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.recoverAccountFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment.RecoverAccountFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment.RecoverAccountFragmentSubcomponent.Factory get(
            ) {
          return new RecoverAccountFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.scanQrCodeFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Factory get(
            ) {
          return new ScanQrCodeFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.recoveryResultFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment.RecoveryResultFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment.RecoveryResultFragmentSubcomponent.Factory get(
            ) {
          return new RecoveryResultFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.onboardingIntroFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment.OnboardingIntroFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment.OnboardingIntroFragmentSubcomponent.Factory get(
            ) {
          return new OnboardingIntroFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.onboardingCompletedFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment.OnboardingCompletedFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment.OnboardingCompletedFragmentSubcomponent.Factory get(
            ) {
          return new OnboardingCompletedFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      // The registration repository is built inside out: OkHttp client, then Retrofit, then
      // RegistrationApi, then the repository. This chain must be assigned before any use case
      // below, since those factories capture provideRegRepoProvider when they are created. The
      // DoubleCheck wrappers make the API and the repository single instances for the life of this
      // activity subcomponent. The OkHttp client and Retrofit are not wrapped, but they are only
      // reached through the memoized API, so they are built once here too.
      this.provideRegRepoProvider = DoubleCheck.provider((Provider) (registrationRepositoryImplProvider = RegistrationRepositoryImpl_Factory.create(provideApi$app_prodReleaseProvider = DoubleCheck.provider(RegistrationActivityModule_Companion_ProvideApi$app_prodReleaseFactory.create(provideRetrofitProvider = RegistrationRetrofitModule_ProvideRetrofitFactory.create(registrationRetrofitModuleParam, provideOkHttpProvider = RegistrationRetrofitModule_ProvideOkHttpFactory.create(registrationRetrofitModuleParam, appComponent.provideConfigStoreProvider, appComponent.singleShotAuthUseCaseProvider, appComponent.appStateProvider), appComponent.provideHostProvideProvider))), appComponent.provideConfigStoreProvider)));
      // Account creation uses both the registration repository and the configuration repository.
      this.createUserUseCaseProvider = CreateUserUseCase_Factory.create(provideRegRepoProvider, appComponent.provideConfigRepoProvider);
      this.sendRecoveryEmailUseCaseProvider = SendRecoveryEmailUseCase_Factory.create(provideRegRepoProvider);
      this.clearUserConfigUseCaseProvider = ClearUserConfigUseCase_Factory.create(appComponent.provideConfigRepoProvider);
      // The view model takes the app context, not the activity, so it does not hold on to the
      // activity instance.
      this.registrationViewModelProvider = RegistrationViewModel_Factory.create(createUserUseCaseProvider, sendRecoveryEmailUseCaseProvider, clearUserConfigUseCaseProvider, appComponent.provideAppContextProvider);
      this.termsAndCondViewModelProvider = TermsAndCondViewModel_Factory.create(provideRegRepoProvider, appComponent.provideConfigRepoProvider);
      // FIDO registration draws only on app-level providers: the SDK, configuration, challenge
      // provider, SDK initialization and the FIDO store. None of these depend on this activity.
      this.registerUserUseCaseProvider = RegisterUserUseCase_Factory.create(appComponent.provideFidoSdkProvider, appComponent.provideConfigRepoProvider, appComponent.provideRegProvider, appComponent.initFidoSdkUseCaseProvider, appComponent.provideConfigStoreProvider2);
      this.getConfigurationProvider = GetConfiguration_Factory.create(appComponent.provideConfigRepoProvider);
      // The selfie screen combines FIDO registration, user config clearing and configuration
      // lookup.
      this.selfieInstructionViewModelProvider = SelfieInstructionViewModel_Factory.create(registerUserUseCaseProvider, clearUserConfigUseCaseProvider, getConfigurationProvider);
      // The verification status check reads both the configuration repository and the registration
      // repository.
      this.getUserVerificationStatusUseCaseProvider = GetUserVerificationStatusUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideRegRepoProvider);
      this.resendVerificationEmailUseCaseProvider = ResendVerificationEmailUseCase_Factory.create(provideRegRepoProvider);
      // This mirrors the registration chain for the user API, taking the same config store,
      // single-shot auth and app state inputs. Only the repository is wrapped in DoubleCheck.
      // Anything that asks for provideApi$app_prodReleaseProvider2 or the Retrofit or OkHttp
      // providers directly would get a fresh instance each time.
      this.provideUserRepoProvider = DoubleCheck.provider((Provider) (userRepositoryImplProvider = UserRepositoryImpl_Factory.create(provideApi$app_prodReleaseProvider2 = UserApiModule_ProvideApi$app_prodReleaseFactory.create(userApiModuleParam, provideRetrofitProvider2 = UserApiModule_ProvideRetrofitFactory.create(userApiModuleParam, provideOkHttpProvider2 = UserApiModule_ProvideOkHttpFactory.create(userApiModuleParam, appComponent.provideConfigStoreProvider, appComponent.singleShotAuthUseCaseProvider, appComponent.appStateProvider), appComponent.provideHostProvideProvider)), appComponent.provideConfigStoreProvider)));
      // AAID deregistration must be assigned before user deregistration, which takes it as a
      // dependency.
      this.deregisterFidoAAIDsUseCaseProvider = DeregisterFidoAAIDsUseCase_Factory.create(appComponent.provideFidoSdkProvider, appComponent.provideConfigStoreProvider2, appComponent.initFidoSdkUseCaseProvider);
      this.deregisterFidoUserUseCaseProvider = DeregisterFidoUserUseCase_Factory.create(appComponent.provideFidoSdkProvider, appComponent.provideConfigStoreProvider2, appComponent.initFidoSdkUseCaseProvider, deregisterFidoAAIDsUseCaseProvider);
      // Account deletion combines three things: the config repository, the memoized user
      // repository and FIDO user deregistration. It must come after all three are assigned.
      this.deleteAccountUseCaseProvider = DeleteAccountUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideUserRepoProvider, deregisterFidoUserUseCaseProvider);
      // The verify screen also receives the connectivity manager, the only app-level input among
      // its dependencies.
      this.verifyAccountViewModelProvider = VerifyAccountViewModel_Factory.create(getConfigurationProvider, getUserVerificationStatusUseCaseProvider, resendVerificationEmailUseCaseProvider, deleteAccountUseCaseProvider, appComponent.internetConnectivityManagerProvider);
      this.recoverUserUseCaseProvider = RecoverUserUseCase_Factory.create(provideRegRepoProvider, appComponent.provideConfigRepoProvider);
      // Recovery results reuse the shared configuration and verification status providers rather
      // than building new ones.
      this.recoveryResultViewModelProvider = RecoveryResultViewModel_Factory.create(recoverUserUseCaseProvider, getConfigurationProvider, getUserVerificationStatusUseCaseProvider);
      // The activity instance passed to initialize is exposed as a provider. It must be set before
      // the navigation controller factory that reads it.
      this.arg0Provider = InstanceFactory.create(registrationActivityParam);
      // The navigation controller is not memoized, so each routes object built below receives its
      // own controller wrapping the same activity.
      this.registrationNavigationControllerProvider = RegistrationNavigationController_Factory.create(arg0Provider);
      this.registrationRoutesProvider = RegistrationRoutes_Factory.create(registrationNavigationControllerProvider);
      // The raw Provider casts widen the controller provider to the parameter type each routes
      // factory declares. Unchecked types here are only verified when get() is called.
      this.termsAndCondRoutesProvider = TermsAndCondRoutes_Factory.create((Provider) registrationNavigationControllerProvider);
      this.selfieInstructionRoutesProvider = SelfieInstructionRoutes_Factory.create((Provider) registrationNavigationControllerProvider);
      this.verifyAccountRoutesProvider = VerifyAccountRoutes_Factory.create((Provider) registrationNavigationControllerProvider);
      this.scanQrCodeRoutesProvider = ScanQrCodeRoutes_Factory.create((Provider) registrationNavigationControllerProvider);
      this.recoveryResultRoutesProvider = RecoveryResultRoutes_Factory.create((Provider) registrationNavigationControllerProvider);
      // The routes map has one entry per fragment class and is sized for seven.
      // RecoverAccountFragment deliberately reuses verifyAccountRoutesProvider, so both screens
      // navigate through the same routes type; giving it its own routes means adding a provider
      // here, not changing the key. The RoutesFactory wrapping the map is memoized, so each
      // fragment in this activity sees the same factory.
      this.routesFactoryProvider = DoubleCheck.provider(RoutesFactory_Factory.create(mapOfClassOfAndProviderOfRoutesProvider = MapProviderFactory.<Class<? extends Fragment>, Routes>builder(7)
          .put(RegistrationFragment.class, (Provider) registrationRoutesProvider)
          .put(TermsAndCondFragment.class, (Provider) termsAndCondRoutesProvider)
          .put(SelfieInstructionFragment.class, (Provider) selfieInstructionRoutesProvider)
          .put(VerifyAccountFragment.class, (Provider) verifyAccountRoutesProvider)
          .put(RecoverAccountFragment.class, (Provider) verifyAccountRoutesProvider)
          .put(ScanQrCodeFragment.class, (Provider) scanQrCodeRoutesProvider)
          .put(RecoveryResultFragment.class, (Provider) recoveryResultRoutesProvider)
          .build()));
    }
  }
}
