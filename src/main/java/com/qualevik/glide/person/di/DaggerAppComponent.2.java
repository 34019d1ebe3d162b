package com.qualevik.glide.person.di;
import android.content.Context;
import com.qualevik.glide.person.AppState;
import com.qualevik.glide.person.GlidePersonApplication;
import com.qualevik.glide.person.GlidePersonApplication_MembersInjector;
import com.qualevik.glide.person.data.fcm.FcmEventBus;
import com.qualevik.glide.person.data.fcm.FcmMessagingService;
import com.qualevik.glide.person.data.fcm.FcmMessagingService_MembersInjector;
import com.qualevik.glide.person.data.fcm.PushNotificationHandler;
import com.qualevik.glide.person.data.local.store.CompanionLocalStoreImpl;
import com.qualevik.glide.person.data.local.store.CompanionLocalStoreImpl_Factory;
import com.qualevik.glide.person.data.local.store.CredentialsLocalStoreImpl;
import com.qualevik.glide.person.data.local.store.CredentialsRemoteStoreImpl;
import com.qualevik.glide.person.data.remote.CompanionRemoteStoreImpl;
import com.qualevik.glide.person.data.repository.credentials.CredentialsRepositoryImpl;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_AddNewFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAccountFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAddCompanionFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeBrowsePassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeChangeUsernameFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCredentialpageFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeDashboardFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeDataDownloadFragment;
import com.qualevik.glide.person.domain.companion.CompanionLocalStore;
import com.qualevik.glide.person.domain.companion.usecases.AddCompanionImageUseCase;
import com.qualevik.glide.person.domain.companion.usecases.CreateCompanionUseCase;
import com.qualevik.glide.person.domain.companion.usecases.DeleteCompanionUseCase;
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase;
import com.qualevik.glide.person.domain.companion.usecases.GetMyCompanionsUseCase;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.glide.person.domain.config.usecase.ChangePersonNameUseCase;
import com.qualevik.glide.person.domain.config.usecase.DeleteAccountUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.config.usecase.GetNoteFromUrlUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetPrivacyUrl;
import com.qualevik.glide.person.domain.credential.usecase.AddAssociatedServicesUseCase;
import com.qualevik.glide.person.domain.credential.usecase.CheckPushedCredentialsUseCase;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetAndFetchCredentialTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetAsscoiatedServiceProvidersUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialByExtIdUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialsByTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetPrincipalPassStatusUseCase;
import com.qualevik.glide.person.domain.mydocuments.usercases.DeleteMyDocumentUseCase;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetAllDocumentsUseCase;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetDocumentWithAssociateCredentialsUseCaseFlow;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetRecentDocumentsUseCase;
import com.qualevik.glide.person.domain.notification.DeleteAllPersonNotificationUseCase;
import com.qualevik.glide.person.domain.notification.DeletePersonNotificationUseCase;
import com.qualevik.glide.person.domain.notification.GetPersonNotificationsUseCase;
import com.qualevik.glide.person.domain.passes.AddListToMyPassesUseCase;
import com.qualevik.glide.person.domain.passes.CheckInterlineFlightPassUseCase;
import com.qualevik.glide.person.domain.passes.CheckPassUseCase;
import com.qualevik.glide.person.domain.passes.DeletePassUseCase;
import com.qualevik.glide.person.domain.passes.FetchOrGetPassUseCase;
import com.qualevik.glide.person.domain.passes.GetActivePassesUseCase;
import com.qualevik.glide.person.domain.passes.GetAllPassesUseCase;
import com.qualevik.glide.person.domain.passes.GetInviattionPassesUseCase;
import com.qualevik.glide.person.domain.passes.GetMyPassesUseCase;
import com.qualevik.glide.person.domain.passes.GetPassUseCase;
import com.qualevik.glide.person.domain.user.usecase.AddUserExtInfoUseCase;
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity;
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity;
import com.qualevik.glide.person.presentation.screens.home.account.AccountRoutes;
import com.qualevik.glide.person.presentation.screens.home.account.AccountViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadRoutes;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameRoutes;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameViewModel;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewRoutes;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewViewModel;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesRoutes;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionRoutes;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListRoutes;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageRoutes;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageViewModel;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardRoutes;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardViewModel;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.alldocuments.AllDocumentsViewModel;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultRoutes;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultViewModel;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesRoutes;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesViewModel;
import com.qualevik.glide.person.presentation.screens.mrz.MRZScanActivity;
import com.qualevik.glide.person.presentation.screens.update.UpdateAppActivity;
import com.qualevik.nfc.fido.interactors.DeregisterFidoAAIDsUseCase;
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component for the application. It owns the app-wide providers, and every nested
 * subcomponent reaches those providers through a reference back to this instance. A scoped binding
 * is therefore shared across all activities, services and fragments only when it lives here rather
 * than in a subcomponent.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppState> appStateProvider;
  private Provider<GlidePersonApplication> arg0Provider;
  private Provider<ConfigurationRepository> provideConfigRepoProvider;
  /**
   * Self-reference handed to subcomponents so they can read this component's provider fields
   * directly.
   */
  private final DaggerAppComponent appComponent = this;

  @Override
  public void inject(GlidePersonApplication glidePersonApplication) {
    injectGlidePersonApplication(glidePersonApplication);
  }

  /**
   * The order matters. The Android injector goes in first, so any injection the application
   * triggers while its other members are being set already has a dispatcher. Each call resolves
   * every dependency again, so calling inject twice replaces the fields with whatever the
   * providers return at that moment.
   */
  private GlidePersonApplication injectGlidePersonApplication(GlidePersonApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    // Whether this yields one shared repository or a fresh one depends on how
    // provideConfigRepoProvider was built, not on this call.
    GlidePersonApplication_MembersInjector.injectConfigurationRepository(instance, provideConfigRepoProvider.get());
    // A new use case object is built for this single injection and is not kept by the component.
    GlidePersonApplication_MembersInjector.injectGetSupportedVersionUseCase(instance, getSupportedVersionUseCase());
    GlidePersonApplication_MembersInjector.injectAppState(instance, appStateProvider.get());
    GlidePersonApplication_MembersInjector.injectPingUseCase(instance, pingUseCase());
    return instance;
  }

  /**
   * Built once per FcmMessagingService injection. The service argument in the constructor is not
   * stored, so this subcomponent holds no reference to the service it serves.
   */
  private static final class FcmMessagingServiceSubcomponentImpl implements ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent {
    private final FcmMessagingServiceSubcomponentImpl fcmMessagingServiceSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private FcmMessagingServiceSubcomponentImpl(DaggerAppComponent appComponent, FcmMessagingService service) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FcmMessagingService fcmMessagingService) {
      injectFcmMessagingService(fcmMessagingService);
    }

    /**
     * Creates a new handler on every injection. It is given the application-level Context from the
     * parent component instead of the service, so the handler does not keep the service alive.
     */
    private PushNotificationHandler pushNotificationHandler() {
      return new PushNotificationHandler((Context) appComponent.provideAppContextProvider.get());
    }

    /**
     * All three members come from the parent component. Only the notification handler is created
     * locally, so the FCM event bus instance is whatever fcmEventBusProvider hands out, and that
     * is shared with other users of the same provider.
     */
    private FcmMessagingService injectFcmMessagingService(FcmMessagingService instance) {
      FcmMessagingService_MembersInjector.injectFidoSdk(instance, appComponent.iXUAF());
      FcmMessagingService_MembersInjector.injectFcmEventBus(instance, (FcmEventBus) appComponent.fcmEventBusProvider.get());
      FcmMessagingService_MembersInjector.injectNotificationHandler(instance, pushNotificationHandler());
      return instance;
    }
  }

  /**
   * This subcomponent injects nothing but the Android injector. It has no activity-specific
   * bindings, so moving a dependency into MRZScanActivity means adding both a binding and a
   * member-injection call here.
   */
  private static final class MRZScanActivitySubcomponentImpl implements ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent {
    private final MRZScanActivitySubcomponentImpl mRZScanActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private MRZScanActivitySubcomponentImpl(DaggerAppComponent appComponent, MRZScanActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MRZScanActivity mrzScanActivity) {
      injectMRZScanActivity(mrzScanActivity);
    }

    private MRZScanActivity injectMRZScanActivity(MRZScanActivity instance) {
      // Activities get the application's dispatching injector so that fragments and other Android
      // classes they host can be injected through the same map of subcomponent factories.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Like the MRZ scan subcomponent, this only wires the Android injector. It keeps no state beyond
   * the parent reference.
   */
  private static final class UpdateAppActivitySubcomponentImpl implements ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent {
    private final UpdateAppActivitySubcomponentImpl updateAppActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private UpdateAppActivitySubcomponentImpl(DaggerAppComponent appComponent, UpdateAppActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(UpdateAppActivity updateAppActivity) {
      injectUpdateAppActivity(updateAppActivity);
    }

    private UpdateAppActivity injectUpdateAppActivity(UpdateAppActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Holds its own companion store provider instead of using one from the parent. A store created
   * here is never the same instance as one created by another subcomponent, even though both read
   * the same database provider.
   */
  private static final class CheckFaceActivitySubcomponentImpl implements ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent {
    private Provider<CompanionLocalStoreImpl> companionLocalStoreImplProvider;
    private Provider<CompanionLocalStore> provideCompanionLocalStoreProvider;
    private final CheckFaceActivitySubcomponentImpl checkFaceActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    /**
     * initialize has to run inside the constructor, before inject can be called. Otherwise
     * addCompanionImageUseCase would dereference a null provideCompanionLocalStoreProvider.
     */
    private CheckFaceActivitySubcomponentImpl(DaggerAppComponent appComponent, CheckFaceActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    /**
     * Each call builds a new use case, but every use case made by this subcomponent receives the
     * same store, because of the DoubleCheck wrapper set up in initialize.
     */
    private AddCompanionImageUseCase addCompanionImageUseCase() {
      return new AddCompanionImageUseCase(provideCompanionLocalStoreProvider.get());
    }

    /**
     * DoubleCheck.provider caches the first CompanionLocalStoreImpl it creates. For the life of
     * this subcomponent, which means one CheckFaceActivity injection, exactly one store instance
     * exists. The bare factory provider is also kept in companionLocalStoreImplProvider, and it
     * would hand out a new store on every get. The activity parameter is not used by the bindings
     * set up here.
     */
    private void initialize(final CheckFaceActivity activity) {
      provideCompanionLocalStoreProvider = DoubleCheck.provider(companionLocalStoreImplProvider = CompanionLocalStoreImpl_Factory.create(appComponent.provideDataBaseProvider));
    }

    @Override
    public void inject(CheckFaceActivity checkFaceActivity) {
      injectCheckFaceActivity(checkFaceActivity);
    }

    /**
     * The Android injector must be set on the activity along with the use case. The activity's
     * DaggerAppCompatActivity base relies on that injector to serve fragments it attaches.
     */
    private CheckFaceActivity injectCheckFaceActivity(CheckFaceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      CheckFaceActivity_MembersInjector.injectAddCompanionImageUseCase(instance, addCompanionImageUseCase());
      return instance;
    }
  }

  /**
   * Subcomponent for HomeActivity. It holds one provider per home screen for its fragment
   * subcomponent factory, its Routes and its ViewModel, plus providers for the use cases and
   * stores those view models need. Because these providers belong to this instance, a binding
   * scoped here is shared by the fragments of one HomeActivity but not across separate activity
   * instances.
   */
  private static final class HomeActivitySubcomponentImpl implements ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent {
    /**
     * Fragment subcomponent factories are kept behind providers. A factory is only obtained when
     * its fragment is actually injected, not when the activity is.
     */
    private Provider<HomeActivityFragmentProvider_ContributeAccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;
    private Provider<AccountRoutes> accountRoutesProvider;
    private Provider<AccountViewModel> accountViewModelProvider;
    private Provider<AddAssociatedServicesUseCase> addAssociatedServicesUseCaseProvider;
    private Provider<HomeActivityFragmentProvider_ContributeAddCompanionFragment.AddCompanionFragmentSubcomponent.Factory> addCompanionFragmentSubcomponentFactoryProvider;
    private Provider<AddCompanionRoutes> addCompanionRoutesProvider;
    private Provider<AddCompanionViewModel> addCompanionViewModelProvider;
    private Provider<AddListToMyPassesUseCase> addListToMyPassesUseCaseProvider;
    private Provider<HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment.AddMultiplePassesFragmentSubcomponent.Factory> addMultiplePassesFragmentSubcomponentFactoryProvider;
    private Provider<AddMultiplePassesRoutes> addMultiplePassesRoutesProvider;
    private Provider<AddMultiplePassesViewModel> addMultiplePassesViewModelProvider;
    private Provider<HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent.Factory> addNewFragmentSubcomponentFactoryProvider;
    private Provider<AddNewRoutes> addNewRoutesProvider;
    private Provider<AddNewViewModel> addNewViewModelProvider;
    private Provider<AddUserExtInfoUseCase> addUserExtInfoUseCaseProvider;
    private Provider<AllDocumentsViewModel> allDocumentsViewModelProvider;
    /**
     * Provider for the HomeActivity instance this subcomponent was created for. It lets bindings
     * that depend on the activity receive that exact instance.
     */
    private Provider<HomeActivity> arg0Provider;
    private Provider<HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent.Factory> browsePassesFragmentSubcomponentFactoryProvider;
    private Provider<BrowsePassesRoutes> browsePassesRoutesProvider;
    private Provider<BrowsePassesViewModel> browsePassesViewModelProvider;
    private Provider<ChangePersonNameUseCase> changePersonNameUseCaseProvider;
    private Provider<HomeActivityFragmentProvider_ContributeChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.Factory> changeUsernameFragmentSubcomponentFactoryProvider;
    private Provider<ChangeUsernameRoutes> changeUsernameRoutesProvider;
    private Provider<ChangeUsernameViewModel> changeUsernameViewModelProvider;
    private Provider<CheckInterlineFlightPassUseCase> checkInterlineFlightPassUseCaseProvider;
    private Provider<CheckPassUseCase> checkPassUseCaseProvider;
    private Provider<CheckPushedCredentialsUseCase> checkPushedCredentialsUseCaseProvider;
    private Provider<HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment.CheckpointScanResultFragmentSubcomponent.Factory> checkpointScanResultFragmentSubcomponentFactoryProvider;
    private Provider<CheckpointScanResultRoutes> checkpointScanResultRoutesProvider;
    private Provider<CheckpointScanResultViewModel> checkpointScanResultViewModelProvider;
    private Provider<HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent.Factory> companionListFragmentSubcomponentFactoryProvider;
    private Provider<CompanionListRoutes> companionListRoutesProvider;
    private Provider<CompanionListViewModel> companionListViewModelProvider;
    /**
     * This is a separate companion store provider from the one in the CheckFace subcomponent. The
     * two activities therefore never share a scoped companion store instance.
     */
    private Provider<CompanionLocalStoreImpl> companionLocalStoreImplProvider;
    private Provider<CompanionRemoteStoreImpl> companionRemoteStoreImplProvider;
    private Provider<CreateCompanionUseCase> createCompanionUseCaseProvider;
    private Provider<HomeActivityFragmentProvider_ContributeCredentialpageFragment.CredentialPageFragmentSubcomponent.Factory> credentialPageFragmentSubcomponentFactoryProvider;
    private Provider<CredentialPageRoutes> credentialPageRoutesProvider;
    private Provider<CredentialPageViewModel> credentialPageViewModelProvider;
    /**
     * The credential local and remote stores are held as separate providers so that
     * credentialsRepositoryImplProvider can combine them. The repository sees whatever instances
     * these providers give out.
     */
    private Provider<CredentialsLocalStoreImpl> credentialsLocalStoreImplProvider;
    private Provider<CredentialsRemoteStoreImpl> credentialsRemoteStoreImplProvider;
    private Provider<CredentialsRepositoryImpl> credentialsRepositoryImplProvider;
    private Provider<HomeActivityFragmentProvider_ContributeDashboardFragment.DashboardFragmentSubcomponent.Factory> dashboardFragmentSubcomponentFactoryProvider;
    private Provider<DashboardRoutes> dashboardRoutesProvider;
    private Provider<DashboardViewModel> dashboardViewModelProvider;
    private Provider<HomeActivityFragmentProvider_ContributeDataDownloadFragment.DataDownloadFragmentSubcomponent.Factory> dataDownloadFragmentSubcomponentFactoryProvider;
    private Provider<DataDownloadRoutes> dataDownloadRoutesProvider;
    private Provider<DataDownloadViewModel> dataDownloadViewModelProvider;
    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
    private Provider<DeleteAllPersonNotificationUseCase> deleteAllPersonNotificationUseCaseProvider;
    private Provider<DeleteCompanionUseCase> deleteCompanionUseCaseProvider;
    private Provider<DeleteMyDocumentUseCase> deleteMyDocumentUseCaseProvider;
    private Provider<DeletePassUseCase> deletePassUseCaseProvider;
    private Provider<DeletePersonNotificationUseCase> deletePersonNotificationUseCaseProvider;
    /**
     * The FIDO deregistration use cases come from a separate com.qualevik.nfc package. They are still
     * provided by this subcomponent, so their lifetime follows the HomeActivity subcomponent and
     * not the application.
     */
    private Provider<DeregisterFidoAAIDsUseCase> deregisterFidoAAIDsUseCaseProvider;
    private Provider<DeregisterFidoUserUseCase> deregisterFidoUserUseCaseProvider;
    private Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider;
    private Provider<FetchCredentialTypeUseCase> fetchCredentialTypeUseCaseProvider;
    private Provider<FetchOrGetPassUseCase> fetchOrGetPassUseCaseProvider;
    private Provider<GetActivePassesUseCase> getActivePassesUseCaseProvider;
    private Provider<GetAllDocumentsUseCase> getAllDocumentsUseCaseProvider;
    private Provider<GetAllPassesUseCase> getAllPassesUseCaseProvider;
    private Provider<GetAndFetchCredentialTypeUseCase> getAndFetchCredentialTypeUseCaseProvider;
    private Provider<GetAsscoiatedServiceProvidersUseCase> getAsscoiatedServiceProvidersUseCaseProvider;
    private Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider;
    private Provider<GetCompanionBase64ImageUseCase> getCompanionBase64ImageUseCaseProvider;
    private Provider<GetConfiguration> getConfigurationProvider;
    private Provider<GetCredentialByExtIdUseCase> getCredentialByExtIdUseCaseProvider;
    private Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider;
    private Provider<GetDocumentWithAssociateCredentialsUseCaseFlow> getDocumentWithAssociateCredentialsUseCaseFlowProvider;
    private Provider<GetInviattionPassesUseCase> getInviattionPassesUseCaseProvider;
    private Provider<GetMyCompanionsUseCase> getMyCompanionsUseCaseProvider;
    private Provider<GetMyPassesUseCase> getMyPassesUseCaseProvider;
    private Provider<GetNoteFromUrlUseCase> getNoteFromUrlUseCaseProvider;
    private Provider<GetPassUseCase> getPassUseCaseProvider;
    private Provider<GetPersonNotificationsUseCase> getPersonNotificationsUseCaseProvider;
    private Provider<GetPrincipalPassStatusUseCase> getPrincipalPassStatusUseCaseProvider;
    private Provider<GetPrivacyUrl> getPrivacyUrlProvider;
    private Provider<GetRecentDocumentsUseCase> getRecentDocumentsUseCaseProvider;
  }
}
