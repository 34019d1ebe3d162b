package com.qualevik.glide.person.di;
import android.content.Context;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.glide.person.AppState;
import com.qualevik.glide.person.data.fcm.FcmEventBus;
import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.data.local.db.AppRoomDatabase;
import com.qualevik.glide.person.data.local.db.dao.CompanionDao;
import com.qualevik.glide.person.data.local.store.CompanionLocalStoreImpl;
import com.qualevik.glide.person.data.local.store.CompanionLocalStoreImpl_Factory;
import com.qualevik.glide.person.data.local.store.CredentialsLocalStoreImpl;
import com.qualevik.glide.person.data.local.store.CredentialsLocalStoreImpl_Factory;
import com.qualevik.glide.person.data.network.BaseUrlProvider;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApiModule;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApiModule_ProvideApi$app_prodReleaseFactory;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApiModule_ProvideOkHttpFactory;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApiModule_ProvideRetrofitFactory;
import com.qualevik.glide.person.data.network.api.glide.PublicApi;
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule;
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule_ProvideApi$app_prodReleaseFactory;
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule_ProvideCompanionApi$app_prodReleaseFactory;
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule_ProvideOkHttpFactory;
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule_ProvideRetrofitFactory;
import com.qualevik.glide.person.data.network.api.user.UserApiModule;
import com.qualevik.glide.person.data.network.api.user.UserApiModule_ProvideApi$app_prodReleaseFactory;
import com.qualevik.glide.person.data.network.api.user.UserApiModule_ProvideOkHttpFactory;
import com.qualevik.glide.person.data.network.api.user.UserApiModule_ProvideRetrofitFactory;
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager;
import com.qualevik.glide.person.data.remote.CompanionRemoteStoreImpl;
import com.qualevik.glide.person.data.remote.CompanionRemoteStoreImpl_Factory;
import com.qualevik.glide.person.data.remote.UserRemoteStoreImpl_Factory;
import com.qualevik.glide.person.data.repository.credentials.CredentialsRepositoryImpl;
import com.qualevik.glide.person.data.repository.credentials.CredentialsRepositoryImpl_Factory;
import com.qualevik.glide.person.data.repository.passes.PassesRepositoryImpl_Factory;
import com.qualevik.glide.person.data.repository.user.UserRepositoryImpl_Factory;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_AddNewFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAccountFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAddCompanionFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeBottomSheetFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeBrowsePassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeChangeUsernameFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCheckpointScanFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCredentialpageFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeDashboardFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeDataDownloadFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeIvitationConditionFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeMsiFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeMyPassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeNotificationListFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeOptionalInfoFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributePassFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributePrincipalPassFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeSettingsFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeWebPageFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_MyDocumentsDetailsFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_MyDocumentsragment;
import com.qualevik.glide.person.domain.checkpoint.GetValidJwtsByPassUseCase_Factory;
import com.qualevik.glide.person.domain.checkpoint.StoreJwtUseCase_Factory;
import com.qualevik.glide.person.domain.companion.CompanionLocalStore;
import com.qualevik.glide.person.domain.companion.usecases.CreateCompanionUseCase;
import com.qualevik.glide.person.domain.companion.usecases.CreateCompanionUseCase_Factory;
import com.qualevik.glide.person.domain.companion.usecases.DeleteCompanionUseCase_Factory;
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase;
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase_Factory;
import com.qualevik.glide.person.domain.companion.usecases.GetMyCompanionsUseCase_Factory;
import com.qualevik.glide.person.domain.companion.usecases.UpdateCompanionUseCase_Factory;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.glide.person.domain.config.model.PrivacyConfig;
import com.qualevik.glide.person.domain.config.usecase.ChangePersonNameUseCase;
import com.qualevik.glide.person.domain.config.usecase.ChangePersonNameUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.DeleteAccountUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetPrivacyUrl_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetUserSpecificTokenUseCase_Factory;
import com.qualevik.glide.person.domain.credential.CredentialsLocalStore;
import com.qualevik.glide.person.domain.credential.CredentialsRepository;
import com.qualevik.glide.person.domain.credential.usecase.AddAssociatedServicesUseCase;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetAsscoiatedServiceProvidersUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialByExtIdUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialsByTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialsByTypeUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetPrincipalPassStatusUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetPrincipalPassStatusUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.NotifyAssociateProvidersUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.ObserveUserTypeCredentialsWithStatusUseCase;
import com.qualevik.glide.person.domain.credential.usecase.ObserveUserTypeCredentialsWithStatusUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.RemoveCredentialByExtIdUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.RemoveCredentialByIdUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.RequestAttributesUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.RequestBiometricsUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.RequestDocumentCredentialsUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.RunJSLogicAgainstAllCredUseCase_Factory;
import com.qualevik.glide.person.domain.notification.DeleteAllPersonNotificationUseCase_Factory;
import com.qualevik.glide.person.domain.notification.DeletePersonNotificationUseCase_Factory;
import com.qualevik.glide.person.domain.notification.GetPersonNotificationsUseCase_Factory;
import com.qualevik.glide.person.domain.passes.AddListToMyPassesUseCase;
import com.qualevik.glide.person.domain.passes.AddListToMyPassesUseCase_Factory;
import com.qualevik.glide.person.domain.passes.GetActivePassesUseCase_Factory;
import com.qualevik.glide.person.domain.passes.GetAllPassesUseCase_Factory;
import com.qualevik.glide.person.domain.passes.GetInviattionPassesUseCase_Factory;
import com.qualevik.glide.person.domain.passes.GetMyPassesUseCase_Factory;
import com.qualevik.glide.person.domain.passes.GetPassUseCase_Factory;
import com.qualevik.glide.person.domain.passes.PassesRepository;
import com.qualevik.glide.person.domain.user.usecase.RequestUserData_Factory;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity;
import com.qualevik.glide.person.presentation.screens.home.account.AccountViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.AccountViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageViewModel;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardViewModel;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultViewModel;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesViewModel;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesViewModel_Factory;
import com.qualevik.nfc.fido.interactors.DeregisterFidoAAIDsUseCase_Factory;
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase_Factory;
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase;
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase;
import com.qualevik.nfc.fido.local.FidoStore;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * App-wide component. Its provider fields are read by the home activity subcomponent, which goes
 * through its appComponent reference, so they must be assigned before any subcomponent is
 * initialized.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppState> appStateProvider;

  private Provider<FcmEventBus> fcmEventBusProvider;

  private Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider;

  private Provider<InternetConnectivityManager> internetConnectivityManagerProvider;

  private Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;

  private Provider<PublicApi> provideApi$app_prodReleaseProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<CompanionDao> provideCompanionDaoProvider;

  private Provider<ConfigurationRepository> provideConfigRepoProvider;

  private Provider<UserStore> provideConfigStoreProvider;

  /**
   * A second config-store provider with a different type. The suffix only tells it apart from
   * provideConfigStoreProvider, which yields UserStore; this one yields FidoStore and feeds the
   * FIDO deregistration use cases.
   */
  private Provider<FidoStore> provideConfigStoreProvider2;

  private Provider<AppRoomDatabase> provideDataBaseProvider;

  private Provider<IXUAF> provideFidoSdkProvider;

  private Provider<BaseUrlProvider> provideHostProvideProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<PrivacyConfig> provideUserPrivacyConfigProvider;

  private Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider;

  /**
   * A self reference handed to subcomponent factories, so nested classes reach these providers the
   * same way a subcomponent does.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent with one instance per HomeActivity injection. Everything wrapped in DoubleCheck
   * inside it lives exactly as long as this instance, so a new activity gets new repositories and
   * stores.
   */
  private static final class HomeActivitySubcomponentImpl implements ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent {
    private Provider<HomeActivityFragmentProvider_ContributeAccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<HomeActivityFragmentProvider_ContributeAddCompanionFragment.AddCompanionFragmentSubcomponent.Factory> addCompanionFragmentSubcomponentFactoryProvider;

    private Provider<AddCompanionViewModel> addCompanionViewModelProvider;

    private Provider<AddListToMyPassesUseCase> addListToMyPassesUseCaseProvider;

    private Provider<HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment.AddMultiplePassesFragmentSubcomponent.Factory> addMultiplePassesFragmentSubcomponentFactoryProvider;

    private Provider<AddMultiplePassesViewModel> addMultiplePassesViewModelProvider;

    private Provider<HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent.Factory> addNewFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent.Factory> browsePassesFragmentSubcomponentFactoryProvider;

    private Provider<BrowsePassesViewModel> browsePassesViewModelProvider;

    private Provider<ChangePersonNameUseCase> changePersonNameUseCaseProvider;

    private Provider<HomeActivityFragmentProvider_ContributeChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.Factory> changeUsernameFragmentSubcomponentFactoryProvider;

    private Provider<ChangeUsernameViewModel> changeUsernameViewModelProvider;

    private Provider<HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment.CheckpointScanResultFragmentSubcomponent.Factory> checkpointScanResultFragmentSubcomponentFactoryProvider;

    private Provider<CheckpointScanResultViewModel> checkpointScanResultViewModelProvider;

    private Provider<HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent.Factory> companionListFragmentSubcomponentFactoryProvider;

    private Provider<CompanionListViewModel> companionListViewModelProvider;

    private Provider<CompanionLocalStoreImpl> companionLocalStoreImplProvider;

    private Provider<CompanionRemoteStoreImpl> companionRemoteStoreImplProvider;

    private Provider<CreateCompanionUseCase> createCompanionUseCaseProvider;

    private Provider<HomeActivityFragmentProvider_ContributeCredentialpageFragment.CredentialPageFragmentSubcomponent.Factory> credentialPageFragmentSubcomponentFactoryProvider;

    private Provider<CredentialPageViewModel> credentialPageViewModelProvider;

    private Provider<CredentialsLocalStoreImpl> credentialsLocalStoreImplProvider;

    private Provider<CredentialsRepositoryImpl> credentialsRepositoryImplProvider;

    private Provider<HomeActivityFragmentProvider_ContributeDashboardFragment.DashboardFragmentSubcomponent.Factory> dashboardFragmentSubcomponentFactoryProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<HomeActivityFragmentProvider_ContributeDataDownloadFragment.DataDownloadFragmentSubcomponent.Factory> dataDownloadFragmentSubcomponentFactoryProvider;

    private Provider<DataDownloadViewModel> dataDownloadViewModelProvider;

    private Provider<GetConfiguration> getConfigurationProvider;

    private Provider<CompanionLocalStore> provideCompanionLocalStoreProvider;

    private Provider<CredentialsRepository> provideCredeRepoProvider;

    private Provider<CredentialsLocalStore> provideCredentialLocalStoreProvider;

    private Provider<PassesRepository> providePassRepoProvider;

    /**
     * The parent component, used for app-level providers such as the config repository, database,
     * host and FIDO objects.
     */
    private final DaggerAppComponent appComponent;

    /**
     * A new use case is built on every call. Only the repository and local store it receives are
     * shared, because those come from DoubleCheck-scoped providers.
     */
    private ObserveUserTypeCredentialsWithStatusUseCase observeUserTypeCredentialsWithStatusUseCase(
        ) {
      return new ObserveUserTypeCredentialsWithStatusUseCase(providePassRepoProvider.get(), provideCredentialLocalStoreProvider.get());
    }

    private GetCredentialsByTypeUseCase getCredentialsByTypeUseCase() {
      return new GetCredentialsByTypeUseCase(providePassRepoProvider.get());
    }

    /**
     * Builds two fresh inner use cases each time, so nothing is cached between calls.
     */
    private GetPrincipalPassStatusUseCase getPrincipalPassStatusUseCase() {
      return new GetPrincipalPassStatusUseCase(observeUserTypeCredentialsWithStatusUseCase(), getCredentialsByTypeUseCase());
    }

    private FetchCredentialTypeListUseCase fetchCredentialTypeListUseCase() {
      return new FetchCredentialTypeListUseCase(provideCredeRepoProvider.get());
    }

    /**
     * The FetchCredentialTypeListUseCase is rebuilt per call. The credentials repository
     * underneath it is the scoped instance.
     */
    private AddAssociatedServicesUseCase addAssociatedServicesUseCase() {
      return new AddAssociatedServicesUseCase(providePassRepoProvider.get(), fetchCredentialTypeListUseCase());
    }

    /**
     * Reads the parent's config repository provider directly, so this use case sees the same
     * ConfigurationRepository the whole app uses.
     */
    private GetConfiguration getConfiguration() {
      return new GetConfiguration(appComponent.provideConfigRepoProvider.get());
    }

    private GetCompanionBase64ImageUseCase getCompanionBase64ImageUseCase() {
      return new GetCompanionBase64ImageUseCase(provideCompanionLocalStoreProvider.get());
    }

    // Wires the fragment subcomponent factories and the provider graph behind the home screen view models.
    private void initialize(final PassApiModule passApiModuleParam,
        final UserApiModule userApiModuleParam,
        final CredentialsApiModule credentialsApiModuleParam,
        final HomeActivity homeActivity) {
        // Each get() returns a new fragment subcomponent factory bound to this activity
        // subcomponent. Fragments injected through it therefore share this subcomponent's scoped
        // repositories.
        this.myPassesFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeMyPassesFragment.MyPassesFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeMyPassesFragment.MyPassesFragmentSubcomponent.Factory get(
              ) {
            return new MyPassesFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.browsePassesFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent.Factory get(
              ) {
            return new BrowsePassesFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.qrCodeScanFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeCheckpointScanFragment.QrCodeScanFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeCheckpointScanFragment.QrCodeScanFragmentSubcomponent.Factory get(
              ) {
            return new QrCodeScanFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.credentialPageFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeCredentialpageFragment.CredentialPageFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeCredentialpageFragment.CredentialPageFragmentSubcomponent.Factory get(
              ) {
            return new CredentialPageFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.checkpointScanResultFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment.CheckpointScanResultFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment.CheckpointScanResultFragmentSubcomponent.Factory get(
              ) {
            return new CheckpointScanResultFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.addMultiplePassesFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment.AddMultiplePassesFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment.AddMultiplePassesFragmentSubcomponent.Factory get(
              ) {
            return new AddMultiplePassesFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.invitationConditionFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeIvitationConditionFragment.InvitationConditionFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeIvitationConditionFragment.InvitationConditionFragmentSubcomponent.Factory get(
              ) {
            return new InvitationConditionFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.webPageFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory get(
              ) {
            // The factory class name is shortened, but it follows the same pattern as the others:
            // one new factory per get().
            return new HAFP_CWPF_WebPageFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.passesInvitationDialogFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeBottomSheetFragment.PassesInvitationDialogFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeBottomSheetFragment.PassesInvitationDialogFragmentSubcomponent.Factory get(
              ) {
            return new PassesInvitationDialogFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.accountFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeAccountFragment.AccountFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeAccountFragment.AccountFragmentSubcomponent.Factory get(
              ) {
            return new AccountFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.changeUsernameFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.Factory get(
              ) {
            return new ChangeUsernameFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.dataDownloadFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeDataDownloadFragment.DataDownloadFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeDataDownloadFragment.DataDownloadFragmentSubcomponent.Factory get(
              ) {
            return new DataDownloadFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.optionalInfoFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeOptionalInfoFragment.OptionalInfoFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeOptionalInfoFragment.OptionalInfoFragmentSubcomponent.Factory get(
              ) {
            return new OptionalInfoFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.notificationListFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeNotificationListFragment.NotificationListFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeNotificationListFragment.NotificationListFragmentSubcomponent.Factory get(
              ) {
            return new NotificationListFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.companionListFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent.Factory get(
              ) {
            return new CompanionListFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.addCompanionFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeAddCompanionFragment.AddCompanionFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeAddCompanionFragment.AddCompanionFragmentSubcomponent.Factory get(
              ) {
            return new AddCompanionFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.principalPassFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributePrincipalPassFragment.PrincipalPassFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributePrincipalPassFragment.PrincipalPassFragmentSubcomponent.Factory get(
              ) {
            return new PrincipalPassFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.userPassFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributePassFragment.UserPassFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributePassFragment.UserPassFragmentSubcomponent.Factory get(
              ) {
            return new UserPassFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.msiFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeMsiFragment.MsiFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeMsiFragment.MsiFragmentSubcomponent.Factory get(
              ) {
            return new MsiFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.dashboardFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeDashboardFragment.DashboardFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeDashboardFragment.DashboardFragmentSubcomponent.Factory get(
              ) {
            return new DashboardFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.settingsFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory get(
              ) {
            return new SettingsFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.myDocumentDetailsComposeFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_MyDocumentsDetailsFragment.MyDocumentDetailsComposeFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_MyDocumentsDetailsFragment.MyDocumentDetailsComposeFragmentSubcomponent.Factory get(
              ) {
            return new MyDocumentDetailsComposeFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.myDocumentsFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_MyDocumentsragment.MyDocumentsFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_MyDocumentsragment.MyDocumentsFragmentSubcomponent.Factory get(
              ) {
            return new MyDocumentsFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.addNewFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent.Factory get() {
            return new AddNewFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };

        // The first of three HTTP stacks, one per API module. All three take the same config
        // store, single-shot auth use case and app state, but each module builds its own client
        // and Retrofit instance. The pass, credentials and user APIs therefore do not share a
        // client.
        this.provideOkHttpProvider = PassApiModule_ProvideOkHttpFactory.create(passApiModuleParam, appComponent.provideConfigStoreProvider, appComponent.singleShotAuthUseCaseProvider, appComponent.appStateProvider);

        // The Retrofit base address comes from the parent's BaseUrlProvider. Changing that
        // provider changes the host for all three stacks.
        this.provideRetrofitProvider = PassApiModule_ProvideRetrofitFactory.create(passApiModuleParam, provideOkHttpProvider, appComponent.provideHostProvideProvider);

        this.provideApi$app_prodReleaseProvider = PassApiModule_ProvideApi$app_prodReleaseFactory.create(passApiModuleParam, provideRetrofitProvider);

        // An unscoped factory, so every get() builds a new PassesRepositoryImpl. The shared
        // instance is the DoubleCheck wrapper on the next line.
        this.passesRepositoryImplProvider = PassesRepositoryImpl_Factory.create(provideApi$app_prodReleaseProvider, appComponent.provideDataBaseProvider, appComponent.provideConfigStoreProvider);

        // DoubleCheck memoizes the first instance, so it is created once per subcomponent under
        // concurrent access. The raw cast widens PassesRepositoryImpl to the PassesRepository
        // interface type of the field.
        this.providePassRepoProvider = DoubleCheck.provider((Provider) passesRepositoryImplProvider);

        this.getMyPassesUseCaseProvider = GetMyPassesUseCase_Factory.create(providePassRepoProvider);

        this.myPassesViewModelProvider = MyPassesViewModel_Factory.create(getMyPassesUseCaseProvider);

        // This receives the unscoped passesRepositoryImplProvider, not providePassRepoProvider.
        // Each local store built here gets its own PassesRepositoryImpl instead of the scoped one.
        this.credentialsLocalStoreImplProvider = CredentialsLocalStoreImpl_Factory.create(passesRepositoryImplProvider, appComponent.provideDataBaseProvider);

        // Scoped, so StoreJwt, RemoveCredentialByExtId, GetCredentialByExtId, RunJSLogic and the
        // observe use case all work against one credentials local store.
        this.provideCredentialLocalStoreProvider = DoubleCheck.provider((Provider) credentialsLocalStoreImplProvider);

        this.observeUserTypeCredentialsWithStatusUseCaseProvider = ObserveUserTypeCredentialsWithStatusUseCase_Factory.create(providePassRepoProvider, provideCredentialLocalStoreProvider);

        this.getCredentialsByTypeUseCaseProvider = GetCredentialsByTypeUseCase_Factory.create(providePassRepoProvider);

        // Two unscoped use case providers go in, so each principal-pass status use case gets its
        // own inner use case instances.
        this.getPrincipalPassStatusUseCaseProvider = GetPrincipalPassStatusUseCase_Factory.create(observeUserTypeCredentialsWithStatusUseCaseProvider, getCredentialsByTypeUseCaseProvider);

        this.getActivePassesUseCaseProvider = GetActivePassesUseCase_Factory.create(providePassRepoProvider, getPrincipalPassStatusUseCaseProvider);

        this.dashboardViewModelProvider = DashboardViewModel_Factory.create(getActivePassesUseCaseProvider, getCredentialsByTypeUseCaseProvider);

        this.getAllPassesUseCaseProvider = GetAllPassesUseCase_Factory.create(providePassRepoProvider);

        this.browsePassesViewModelProvider = BrowsePassesViewModel_Factory.create(getAllPassesUseCaseProvider, getMyPassesUseCaseProvider);

        // The bearer token depends on the app-wide config repository and the single-shot auth use
        // case. Both come from the parent, so the token source does not change across activities.
        this.getBearerTokenUseCaseProvider = GetBearerTokenUseCase_Factory.create(appComponent.provideConfigRepoProvider, appComponent.singleShotAuthUseCaseProvider);

        this.getValidJwtsByPassUseCaseProvider = GetValidJwtsByPassUseCase_Factory.create(providePassRepoProvider);

        this.qrCodeScanViewModelProvider = QrCodeScanViewModel_Factory.create(getBearerTokenUseCaseProvider, getValidJwtsByPassUseCaseProvider, appComponent.provideHostProvideProvider, appComponent.internetConnectivityManagerProvider);

        // Combines the bearer token with the scoped pass repository. The credential page view
        // model depends on this, so it must be assigned before line 539.
        this.getUserSpecificTokenUseCaseProvider = GetUserSpecificTokenUseCase_Factory.create(getBearerTokenUseCaseProvider, providePassRepoProvider);

        // The credentials API stack. The "2" suffix only separates it from the pass API fields of
        // the same name.
        this.provideOkHttpProvider2 = CredentialsApiModule_ProvideOkHttpFactory.create(credentialsApiModuleParam, appComponent.provideConfigStoreProvider, appComponent.singleShotAuthUseCaseProvider, appComponent.appStateProvider);

        this.provideRetrofitProvider2 = CredentialsApiModule_ProvideRetrofitFactory.create(credentialsApiModuleParam, provideOkHttpProvider2, appComponent.provideHostProvideProvider);

        this.provideApi$app_prodReleaseProvider2 = CredentialsApiModule_ProvideApi$app_prodReleaseFactory.create(credentialsApiModuleParam, provideRetrofitProvider2);

        this.credentialsRepositoryImplProvider = CredentialsRepositoryImpl_Factory.create(provideApi$app_prodReleaseProvider2, appComponent.provideDataBaseProvider, appComponent.provideConfigStoreProvider);

        // A scoped credentials repository. The request, associated-provider, remove and fetch use
        // cases all share it.
        this.provideCredeRepoProvider = DoubleCheck.provider((Provider) credentialsRepositoryImplProvider);

        this.requestDocumentCredentialsUseCaseProvider = RequestDocumentCredentialsUseCase_Factory.create(provideCredeRepoProvider);

        this.requestAttributesUseCaseProvider = RequestAttributesUseCase_Factory.create(provideCredeRepoProvider);

        this.requestBiometricsUseCaseProvider = RequestBiometricsUseCase_Factory.create(provideCredeRepoProvider);

        this.storeJwtUseCaseProvider = StoreJwtUseCase_Factory.create(provideCredentialLocalStoreProvider);

        this.getAsscoiatedServiceProvidersUseCaseProvider = GetAsscoiatedServiceProvidersUseCase_Factory.create(provideCredeRepoProvider);

        this.notifyAssociateProvidersUseCaseProvider = NotifyAssociateProvidersUseCase_Factory.create(provideCredeRepoProvider);

        this.removeCredentialByIdUseCaseProvider = RemoveCredentialByIdUseCase_Factory.create(provideCredeRepoProvider);

        this.removeCredentialByExtIdUseCaseProvider = RemoveCredentialByExtIdUseCase_Factory.create(provideCredentialLocalStoreProvider);

        this.getCredentialByExtIdUseCaseProvider = GetCredentialByExtIdUseCase_Factory.create(provideCredentialLocalStoreProvider);

        this.companionLocalStoreImplProvider = CompanionLocalStoreImpl_Factory.create(appComponent.provideDataBaseProvider);

        // The companion local store is scoped and read by GetCompanionBase64ImageUseCase. Both the
        // credential page and the add-companion screen use that use case.
        this.provideCompanionLocalStoreProvider = DoubleCheck.provider((Provider) companionLocalStoreImplProvider);

        this.getCompanionBase64ImageUseCaseProvider = GetCompanionBase64ImageUseCase_Factory.create(provideCompanionLocalStoreProvider);

        this.runJSLogicAgainstAllCredUseCaseProvider = RunJSLogicAgainstAllCredUseCase_Factory.create(provideCredentialLocalStoreProvider);

        // The argument order must match the CredentialPageViewModel_Factory.create signature.
        // Several arguments share use case types, so a swap could still compile yet wire the wrong
        // use case.
        this.credentialPageViewModelProvider = CredentialPageViewModel_Factory.create(getUserSpecificTokenUseCaseProvider, requestDocumentCredentialsUseCaseProvider, requestAttributesUseCaseProvider, requestBiometricsUseCaseProvider, storeJwtUseCaseProvider, getAsscoiatedServiceProvidersUseCaseProvider, notifyAssociateProvidersUseCaseProvider, removeCredentialByIdUseCaseProvider, removeCredentialByExtIdUseCaseProvider, getCredentialByExtIdUseCaseProvider, getCompanionBase64ImageUseCaseProvider, runJSLogicAgainstAllCredUseCaseProvider, appComponent.provideUserPrivacyConfigProvider);

        this.getPassUseCaseProvider = GetPassUseCase_Factory.create(providePassRepoProvider);

        this.checkpointScanResultViewModelProvider = CheckpointScanResultViewModel_Factory.create(getPassUseCaseProvider);

        this.fetchCredentialTypeListUseCaseProvider = FetchCredentialTypeListUseCase_Factory.create(provideCredeRepoProvider);

        // Depends on fetchCredentialTypeListUseCaseProvider, assigned just above. Moving this line
        // earlier would capture null.
        this.addListToMyPassesUseCaseProvider = AddListToMyPassesUseCase_Factory.create(fetchCredentialTypeListUseCaseProvider, providePassRepoProvider);

        this.addMultiplePassesViewModelProvider = AddMultiplePassesViewModel_Factory.create(addListToMyPassesUseCaseProvider);

        this.getInviattionPassesUseCaseProvider = GetInviattionPassesUseCase_Factory.create(providePassRepoProvider);

        this.passesInvitationViewModelProvider = PassesInvitationViewModel_Factory.create(getInviattionPassesUseCaseProvider, providePassRepoProvider);

        this.getConfigurationProvider = GetConfiguration_Factory.create(appComponent.provideConfigRepoProvider);

        // The user API stack ("3"). It feeds only the user repository and through it account
        // deletion and name change.
        this.provideOkHttpProvider3 = UserApiModule_ProvideOkHttpFactory.create(userApiModuleParam, appComponent.provideConfigStoreProvider, appComponent.singleShotAuthUseCaseProvider, appComponent.appStateProvider);

        this.provideRetrofitProvider3 = UserApiModule_ProvideRetrofitFactory.create(userApiModuleParam, provideOkHttpProvider3, appComponent.provideHostProvideProvider);

        this.provideApi$app_prodReleaseProvider3 = UserApiModule_ProvideApi$app_prodReleaseFactory.create(userApiModuleParam, provideRetrofitProvider3);

        this.userRepositoryImplProvider = UserRepositoryImpl_Factory.create(provideApi$app_prodReleaseProvider3, appComponent.provideConfigStoreProvider);

        // A scoped user repository shared by DeleteAccountUseCase and ChangePersonNameUseCase.
        this.provideUserRepoProvider = DoubleCheck.provider((Provider) userRepositoryImplProvider);

        this.deregisterFidoAAIDsUseCaseProvider = DeregisterFidoAAIDsUseCase_Factory.create(appComponent.provideFidoSdkProvider, appComponent.provideConfigStoreProvider2, appComponent.initFidoSdkUseCaseProvider);

        // Takes the AAID deregistration provider as a dependency, so line 567 must come first.
        this.deregisterFidoUserUseCaseProvider = DeregisterFidoUserUseCase_Factory.create(appComponent.provideFidoSdkProvider, appComponent.provideConfigStoreProvider2, appComponent.initFidoSdkUseCaseProvider, deregisterFidoAAIDsUseCaseProvider);

        // Combines the config repository, the user repository and FIDO user deregistration. All
        // three must already be assigned.
        this.deleteAccountUseCaseProvider = DeleteAccountUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideUserRepoProvider, deregisterFidoUserUseCaseProvider);

        // profileSettingsViewModelProvider comes from the parent, so account screens across
        // activities get it from the app-wide graph.
        this.accountViewModelProvider = AccountViewModel_Factory.create(getConfigurationProvider, deleteAccountUseCaseProvider, appComponent.profileSettingsViewModelProvider);

        this.changePersonNameUseCaseProvider = ChangePersonNameUseCase_Factory.create(provideUserRepoProvider);

        this.changeUsernameViewModelProvider = ChangeUsernameViewModel_Factory.create(changePersonNameUseCaseProvider);

        // Built from provideApi$app_prodReleaseProvider, the pass API provider from line 467, and
        // not from the user API provider on line 561.
        this.userRemoteStoreImplProvider = UserRemoteStoreImpl_Factory.create(provideApi$app_prodReleaseProvider, appComponent.provideConfigStoreProvider);

        this.provideUserStoreProvider = DoubleCheck.provider((Provider) userRemoteStoreImplProvider);

        this.requestUserDataProvider = RequestUserData_Factory.create(provideUserStoreProvider);

        this.dataDownloadViewModelProvider = DataDownloadViewModel_Factory.create(requestUserDataProvider);

        this.getPersonNotificationsUseCaseProvider = GetPersonNotificationsUseCase_Factory.create(providePassRepoProvider);

        this.deletePersonNotificationUseCaseProvider = DeletePersonNotificationUseCase_Factory.create(providePassRepoProvider);

        this.deleteAllPersonNotificationUseCaseProvider = DeleteAllPersonNotificationUseCase_Factory.create(providePassRepoProvider);

        // The FCM event bus comes from the parent, so notification events posted anywhere in the
        // app reach this view model.
        this.notificationListViewModelProvider = NotificationListViewModel_Factory.create(getPersonNotificationsUseCaseProvider, deletePersonNotificationUseCaseProvider, deleteAllPersonNotificationUseCaseProvider, appComponent.fcmEventBusProvider);

        // The companion API reuses the pass module's Retrofit, so it shares that client, its auth
        // setup and its host.
        this.provideCompanionApi$app_prodReleaseProvider = PassApiModule_ProvideCompanionApi$app_prodReleaseFactory.create(passApiModuleParam, provideRetrofitProvider);

        // Needs the app context and the companion DAO from the parent, along with the companion
        // API just built.
        this.companionRemoteStoreImplProvider = CompanionRemoteStoreImpl_Factory.create(appComponent.provideAppContextProvider, provideCompanionApi$app_prodReleaseProvider, appComponent.provideCompanionDaoProvider);

        // One companion remote store per subcomponent, shared by the list, create, update and
        // delete use cases.
        this.provideCompanionRemoteStoreProvider = DoubleCheck.provider((Provider) companionRemoteStoreImplProvider);

        this.getMyCompanionsUseCaseProvider = GetMyCompanionsUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideCompanionRemoteStoreProvider);

        this.companionListViewModelProvider = CompanionListViewModel_Factory.create(getMyCompanionsUseCaseProvider);

        this.createCompanionUseCaseProvider = CreateCompanionUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideCompanionRemoteStoreProvider);

        this.updateCompanionUseCaseProvider = UpdateCompanionUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideCompanionRemoteStoreProvider);

        this.deleteCompanionUseCaseProvider = DeleteCompanionUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideCompanionRemoteStoreProvider);

        // The privacy URL depends on both the config repository and the scoped pass repository.
        this.getPrivacyUrlProvider = GetPrivacyUrl_Factory.create(appComponent.provideConfigRepoProvider, providePassRepoProvider);

        // The last assignment. Every use case it takes is already set above, so new wiring that it
        // needs must be placed before this line.
        this.addCompanionViewModelProvider = AddCompanionViewModel_Factory.create(createCompanionUseCaseProvider, updateCompanionUseCaseProvider, getCompanionBase64ImageUseCaseProvider, deleteCompanionUseCaseProvider, getPrivacyUrlProvider);
      }
  }
}
