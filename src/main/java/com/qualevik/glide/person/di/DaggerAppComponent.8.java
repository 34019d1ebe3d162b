package com.qualevik.glide.person.di;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import com.qualevik.glide.person.GlidePersonApplication;
import com.qualevik.glide.person.data.fcm.FcmMessagingService;
import com.qualevik.glide.person.data.network.api.glide.PublicApi;
import com.qualevik.glide.person.data.network.api.registration.RegistrationApi;
import com.qualevik.glide.person.data.network.api.registration.RegistrationRetrofitModule;
import com.qualevik.glide.person.data.network.api.user.UserApi;
import com.qualevik.glide.person.data.network.api.user.UserApiModule;
import com.qualevik.glide.person.data.repository.registration.RegistrationRepositoryImpl;
import com.qualevik.glide.person.data.repository.user.UserRepositoryImpl;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeBrowsePassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeMyPassesFragment;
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
import com.qualevik.glide.person.di.registration.RegistrationNavigationController;
import com.qualevik.glide.person.di.update.AppUpdateModule_ProvidesPlayServiceExecutorFactory;
import com.qualevik.glide.person.domain.config.usecase.ClearUserConfigUseCase;
import com.qualevik.glide.person.domain.config.usecase.DeleteAccountUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.config.usecase.GetUserVerificationStatusUseCase;
import com.qualevik.glide.person.domain.config.usecase.ResendVerificationEmailUseCase;
import com.qualevik.glide.person.domain.passes.AddToMyPassesUseCase;
import com.qualevik.glide.person.domain.passes.PassesRepository;
import com.qualevik.glide.person.domain.registration.CreateUserUseCase;
import com.qualevik.glide.person.domain.registration.RecoverUserUseCase;
import com.qualevik.glide.person.domain.registration.RegisterUserUseCase;
import com.qualevik.glide.person.domain.registration.RegistrationRepository;
import com.qualevik.glide.person.domain.registration.SendRecoveryEmailUseCase;
import com.qualevik.glide.person.domain.user.UserRepository;
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity;
import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassDialog;
import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassDialogViewModel;
import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassDialog_Factory;
import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassDialog_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesFragment;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesFragment;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.mypasses.adapter.MyPassesAdapter;
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity;
import com.qualevik.glide.person.presentation.screens.mrz.MRZScanActivity;
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity;
import com.qualevik.glide.person.presentation.screens.registration.completed.OnboardingCompletedFragment;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionFragment;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionRoutes;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionViewModel;
import com.qualevik.glide.person.presentation.screens.registration.intro.OnboardingIntroFragment;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeFragment;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeRoutes;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeViewModel;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationFragment;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationRoutes;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationViewModel;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondFragment;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondRoutes;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel;
import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.WebPageFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.RecoverAccountFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountRoutes;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountViewModel;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultRoutes;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultViewModel;
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateFeedback;
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils;
import com.qualevik.glide.person.presentation.screens.update.UpdateAppActivity;
import com.qualevik.nfc.fido.interactors.DeregisterFidoAAIDsUseCase;
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase;
import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.routes.Routes;
import com.lantaren.lib.core.di.routes.RoutesFactory;
import com.lantaren.lib.core.di.viewmodel.ViewModelFactory;
import com.lantaren.lib.core.di.viewmodel.ViewModelKey;
import com.lantaren.lib.core.di.viewmodel.ViewModelKeyCreator;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * This is the root injector. Its providers for the shared OkHttp, Retrofit and PublicApi live for
 * the component's lifetime. Nested subcomponent classes keep a pointer back to it so they can
 * reach app-wide bindings.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<GlidePersonApplication> arg0Provider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<PublicApi> provideApi$app_prodReleaseProvider;

  /**
   * This lets nested subcomponents be handed the root component the same way they are handed their
   * parents.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * This subcomponent injects one MyPassesFragment. It has no providers of its own and borrows
   * everything from the enclosing HomeActivity subcomponent.
   */
  private static final class MyPassesFragmentSubcomponentImpl
      implements HomeActivityFragmentProvider_ContributeMyPassesFragment.MyPassesFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private final MyPassesFragmentSubcomponentImpl myPassesFragmentSubcomponentImpl = this;

    /**
     * The fragment argument goes unused; injection happens later, in inject.
     */
    private MyPassesFragmentSubcomponentImpl(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, MyPassesFragment myPassesFragment) {

      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public void inject(MyPassesFragment myPassesFragment) {
      injectMyPassesFragment(myPassesFragment);
    }

    private MyPassesAdapter myPassesAdapter() {
      // A new adapter is built on every injection. The repository comes from the activity-level
      // provider, so fragments under the same HomeActivity can share it, depending on that
      // provider's scope.
      return new MyPassesAdapter((PassesRepository) homeActivitySubcomponentImpl.providePassRepoProvider.get(), homeActivitySubcomponentImpl.getPrincipalPassStatusUseCase());
    }

    private MyPassesFragment injectMyPassesFragment(MyPassesFragment instance) {
      // The child injector comes from the activity, so fragments nested in this one are resolved
      // against HomeActivity's map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) homeActivitySubcomponentImpl.routesFactoryProvider.get());
      // The adapter is assigned after the base fragment fields, matching the injector order:
      // superclass members first, then subclass members.
      MyPassesFragment_MembersInjector.injectAdapter(instance, myPassesAdapter());
      return instance;
    }
  }

  /**
   * This subcomponent injects one BrowsePassesFragment. It builds the AddPassDialog and its view
   * model itself instead of taking them from a provider.
   */
  private static final class BrowsePassesFragmentSubcomponentImpl
      implements HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private BrowsePassesFragmentSubcomponentImpl(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, BrowsePassesFragment browsePassesFragment) {

      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public void inject(BrowsePassesFragment browsePassesFragment) {
      injectBrowsePassesFragment(browsePassesFragment);
    }

    private AddToMyPassesUseCase addToMyPassesUseCase() {
      // This is a new use case on each call, backed by the activity's pass repository.
      return new AddToMyPassesUseCase((PassesRepository) homeActivitySubcomponentImpl.providePassRepoProvider.get());
    }

    private AddPassDialogViewModel addPassDialogViewModel() {
      // The view model is constructed directly rather than through the ViewModelFactory. That
      // means it is not kept in a ViewModelStore and does not survive a configuration change the
      // way factory-made view models do.
      return new AddPassDialogViewModel(homeActivitySubcomponentImpl.fetchCredentialTypeListUseCase(), addToMyPassesUseCase(), homeActivitySubcomponentImpl.addAssociatedServicesUseCase());
    }

    private AddPassDialog addPassDialog() {
      // The dialog is created here and fields are injected into it before it reaches the fragment,
      // so it arrives fully wired.
      return injectAddPassDialog(AddPassDialog_Factory.newInstance());
    }

    private AddPassDialog injectAddPassDialog(AddPassDialog instance) {
      // Resources are read from the root component, not from the activity.
      AddPassDialog_MembersInjector.injectResources(instance, (Resources) appComponent.provideAppResourcesProvider.get());
      AddPassDialog_MembersInjector.injectViewModel(instance, addPassDialogViewModel());
      return instance;
    }

    private BrowsePassesFragment injectBrowsePassesFragment(BrowsePassesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) homeActivitySubcomponentImpl.routesFactoryProvider.get());
      // Each injection creates a fresh dialog, so the dialog's state is not carried across
      // separate injections of the fragment.
      BrowsePassesFragment_MembersInjector.injectAddPassDialog(instance, addPassDialog());
      BrowsePassesFragment_MembersInjector.injectInAppUpdateUtils(instance, homeActivitySubcomponentImpl.inAppUpdateUtils());
      return instance;
    }
  }

  /**
   * This is the subcomponent for one RegistrationActivity. It holds its own OkHttp, Retrofit and
   * API providers next to the root ones. There are two client/Retrofit pairs here, one for
   * RegistrationApi and one for UserApi, so registration calls and user calls can be configured
   * differently.
   */
  private static final class RegistrationActivitySubcomponentImpl
      implements ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent {
    private Provider<RegistrationRepositoryImpl> registrationRepositoryImplProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<RegisterUserUseCase> registerUserUseCaseProvider;

    private Provider<RegistrationRoutes> registrationRoutesProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<TermsAndCondRoutes> termsAndCondRoutesProvider;

    private Provider<GetConfiguration> getConfigurationProvider;

    private Provider<TermsAndCondViewModel> termsAndCondViewModelProvider;

    private Provider<SelfieInstructionRoutes> selfieInstructionRoutesProvider;

    private Provider<SelfieInstructionViewModel> selfieInstructionViewModelProvider;

    private Provider<VerifyAccountRoutes> verifyAccountRoutesProvider;

    private Provider<VerifyAccountViewModel> verifyAccountViewModelProvider;

    private Provider<ScanQrCodeRoutes> scanQrCodeRoutesProvider;

    private Provider<RegistrationActivity> arg0Provider;

    private Provider<UserApi> provideApi$app_prodReleaseProvider2;

    private Provider<UserRepository> provideUserRepoProvider;

    private Provider<DeregisterFidoUserUseCase> deregisterFidoUserUseCaseProvider;

    private Provider<DeregisterFidoAAIDsUseCase> deregisterFidoAAIDsUseCaseProvider;

    private Provider<ClearUserConfigUseCase> clearUserConfigUseCaseProvider;

    private Provider<CreateUserUseCase> createUserUseCaseProvider;

    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    private Provider<GetUserVerificationStatusUseCase> getUserVerificationStatusUseCaseProvider;

    private Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider;

    private Provider<RegistrationNavigationController> registrationNavigationControllerProvider;

    private Provider<RecoveryResultRoutes> recoveryResultRoutesProvider;

    private Provider<RecoveryResultViewModel> recoveryResultViewModelProvider;

    private Provider<RecoverUserUseCase> recoverUserUseCaseProvider;

    private Provider<SendRecoveryEmailUseCase> sendRecoveryEmailUseCaseProvider;

    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RegistrationApi> provideApi$app_prodReleaseProvider;

    private Provider<RegistrationRepository> provideRegRepoProvider;

    private Provider<OkHttpClient> provideOkHttpProvider2;

    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<RoutesFactory> routesFactoryProvider;

    /**
     * This map holds route providers keyed by fragment class. RoutesFactory uses it to hand each
     * fragment its matching routes object.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<Routes>>> mapOfClassOfAndProviderOfRoutesProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment.OnboardingIntroFragmentSubcomponent.Factory> onboardingIntroFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment.OnboardingCompletedFragmentSubcomponent.Factory> onboardingCompletedFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment.RecoverAccountFragmentSubcomponent.Factory> recoverAccountFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment.RecoveryResultFragmentSubcomponent.Factory> recoveryResultFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Factory> scanQrCodeFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment.SelfieInstructionFragmentSubcomponent.Factory> selfieInstructionFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment.TermsAndCondFragmentSubcomponent.Factory> termsAndCondFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeVerifyFragment.VerifyAccountFragmentSubcomponent.Factory> verifyAccountFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory> webPageFragmentSubcomponentFactoryProvider;

    private final DaggerAppComponent appComponent;

    /**
     * This is a self-reference that the nested fragment subcomponents use to reach this activity's
     * providers.
     */
    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl =
        this;

    /**
     * initialize has to run after appComponent is assigned. The providers it builds can read
     * root-component providers through that field, and they are null until initialize returns.
     */
    private RegistrationActivitySubcomponentImpl(DaggerAppComponent appComponent, UserApiModule userApiModuleParam, RegistrationRetrofitModule registrationRetrofitModuleParam, RegistrationActivity registrationActivity) {

      this.appComponent = appComponent;
      // The activity instance is passed to initialize so it can be exposed as a provider,
      // arg0Provider. Bindings that need the hosting activity read it from there.
      initialize(userApiModuleParam, registrationRetrofitModuleParam, registrationActivity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Seventeen entries: seven app-level activity and service factories borrowed from the root
      // component, plus the ten registration fragment factories owned here.
      // DispatchingAndroidInjector finds the factory by the exact runtime class, so a fragment
      // missing from this map cannot be injected from inside RegistrationActivity, even if the
      // root component knows it.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17)
          .put(
              LauncherActivity.class,
              (Provider) appComponent.launcherActivitySubcomponentFactoryProvider)
          .put(
              RegistrationActivity.class,
              (Provider) appComponent.registrationActivitySubcomponentFactoryProvider)
          .put(
              HomeActivity.class,
              (Provider) appComponent.homeActivitySubcomponentFactoryProvider)
          .put(
              CheckFaceActivity.class,
              (Provider) appComponent.checkFaceActivitySubcomponentFactoryProvider)
          .put(
              UpdateAppActivity.class,
              (Provider) appComponent.updateAppActivitySubcomponentFactoryProvider)
          .put(
              MRZScanActivity.class,
              (Provider) appComponent.mRZScanActivitySubcomponentFactoryProvider)
          .put(
              FcmMessagingService.class,
              (Provider) appComponent.fcmMessagingServiceSubcomponentFactoryProvider)
          .put(
              RegistrationFragment.class,
              (Provider) registrationFragmentSubcomponentFactoryProvider)
          .put(
              TermsAndCondFragment.class,
              (Provider) termsAndCondFragmentSubcomponentFactoryProvider)
          .put(
              WebPageFragment.class,
              (Provider) webPageFragmentSubcomponentFactoryProvider)
          .put(
              SelfieInstructionFragment.class,
              (Provider) selfieInstructionFragmentSubcomponentFactoryProvider)
          .put(
              VerifyAccountFragment.class,
              (Provider) verifyAccountFragmentSubcomponentFactoryProvider)
          .put(
              RecoverAccountFragment.class,
              (Provider) recoverAccountFragmentSubcomponentFactoryProvider)
          .put(
              ScanQrCodeFragment.class,
              (Provider) scanQrCodeFragmentSubcomponentFactoryProvider)
          .put(
              RecoveryResultFragment.class,
              (Provider) recoveryResultFragmentSubcomponentFactoryProvider)
          .put(
              OnboardingIntroFragment.class,
              (Provider) onboardingIntroFragmentSubcomponentFactoryProvider)
          .put(
              OnboardingCompletedFragment.class,
              (Provider) onboardingCompletedFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The string-keyed map is always empty here, so lookup goes by class alone. A fresh map and
      // injector are built on each call and nothing is cached.
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>> emptyMap());
    }

    private InAppUpdateUtils inAppUpdateUtils() {
      // The executor comes from the root component's appUpdateModule, and the update manager comes
      // from the root component as well. A new InAppUpdateFeedback is created on every call, so
      // callers never share feedback state.
      return new InAppUpdateUtils(AppUpdateModule_ProvidesPlayServiceExecutorFactory.providesPlayServiceExecutor(appComponent.appUpdateModule), appComponent.appUpdateManager(), new InAppUpdateFeedback());
    }

    /**
     * RecoverAccountFragment and VerifyAccountFragment both map to the same VerifyAccountViewModel
     * provider. Whether they share one instance depends on how that provider is scoped, not on
     * this map.
     */
    private Map<ViewModelKey, Provider<ViewModel>> mapOfViewModelKeyAndProviderOfViewModel() {
      // The key pairs a fragment class with a view model class. The builder is sized for seven
      // entries; adding a view model means raising that count to match the number of puts.
      return MapBuilder.<ViewModelKey, Provider<ViewModel>>newMapBuilder(7)
          .put(ViewModelKeyCreator.createViewModelKey(RegistrationFragment.class, RegistrationViewModel.class), (Provider) registrationViewModelProvider)
          .put(ViewModelKeyCreator.createViewModelKey(TermsAndCondFragment.class, TermsAndCondViewModel.class), (Provider) termsAndCondViewModelProvider)
          .put(ViewModelKeyCreator.createViewModelKey(SelfieInstructionFragment.class, SelfieInstructionViewModel.class), (Provider) selfieInstructionViewModelProvider)
          .put(ViewModelKeyCreator.createViewModelKey(VerifyAccountFragment.class, VerifyAccountViewModel.class), (Provider) verifyAccountViewModelProvider)
          .put(ViewModelKeyCreator.createViewModelKey(RecoverAccountFragment.class, VerifyAccountViewModel.class), (Provider) verifyAccountViewModelProvider)
          .put(ViewModelKeyCreator.createViewModelKey(ScanQrCodeFragment.class, ScanQrCodeViewModel.class), (Provider) ScanQrCodeViewModel_Factory.create())
          .put(ViewModelKeyCreator.createViewModelKey(RecoveryResultFragment.class, RecoveryResultViewModel.class), (Provider) recoveryResultViewModelProvider)
          .build();
    }

    private ViewModelFactory viewModelFactory() {
      // Each call wraps a newly built map. The fragments' view model lookups only see the keys
      // listed in mapOfViewModelKeyAndProviderOfViewModel.
      return new ViewModelFactory(mapOfViewModelKeyAndProviderOfViewModel());
    }
  }
}
