package com.qualevik.glide.person.di;

import androidx.fragment.app.Fragment;
import com.qualevik.glide.person.GlidePersonApplication;
import com.qualevik.glide.person.data.fcm.PushNotificationHandler_Factory;
import com.qualevik.glide.person.data.local.store.CredentialsRemoteStoreImpl;
import com.qualevik.glide.person.data.local.store.CredentialsRemoteStoreImpl_Factory;
import com.qualevik.glide.person.data.local.store.MyDocumentsLocalStoreImpl;
import com.qualevik.glide.person.data.local.store.MyDocumentsLocalStoreImpl_Factory;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApiModule;
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule;
import com.qualevik.glide.person.data.network.api.user.UserApiModule;
import com.qualevik.glide.person.di.home.HomeNavigationController;
import com.qualevik.glide.person.di.home.HomeNavigationController_Factory;
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.config.usecase.GetNoteFromUrlUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetNoteFromUrlUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetUserSpecificTokenUseCase;
import com.qualevik.glide.person.domain.config.usecase.LogoutUserUseCase;
import com.qualevik.glide.person.domain.config.usecase.LogoutUserUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.AddAssociatedServicesUseCase;
import com.qualevik.glide.person.domain.credential.usecase.AddAssociatedServicesUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.CheckPushedCredentialsUseCase;
import com.qualevik.glide.person.domain.credential.usecase.CheckPushedCredentialsUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetAndFetchCredentialTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetAndFetchCredentialTypeUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialsByTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeCredentialNotesUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeCredentialNotesUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeNotesbyCredentialListUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeNotesbyCredentialListUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeRelatedCredentialsUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeRelatedCredentialsUseCase_Factory;
import com.qualevik.glide.person.domain.mydocuments.usercases.DeleteMyDocumentUseCase;
import com.qualevik.glide.person.domain.mydocuments.usercases.DeleteMyDocumentUseCase_Factory;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetAllDocumentsUseCase;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetAllDocumentsUseCase_Factory;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetDocumentWithAssociateCredentialsUseCaseFlow;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetDocumentWithAssociateCredentialsUseCaseFlow_Factory;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetRecentDocumentsUseCase;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetRecentDocumentsUseCase_Factory;
import com.qualevik.glide.person.domain.mydocuments.usercases.RegisterUserFaceUseCase_Factory;
import com.qualevik.glide.person.domain.passes.CheckInterlineFlightPassUseCase;
import com.qualevik.glide.person.domain.passes.CheckInterlineFlightPassUseCase_Factory;
import com.qualevik.glide.person.domain.passes.CheckPassUseCase;
import com.qualevik.glide.person.domain.passes.CheckPassUseCase_Factory;
import com.qualevik.glide.person.domain.passes.DeletePassUseCase;
import com.qualevik.glide.person.domain.passes.DeletePassUseCase_Factory;
import com.qualevik.glide.person.domain.passes.FetchOrGetPassUseCase;
import com.qualevik.glide.person.domain.passes.FetchOrGetPassUseCase_Factory;
import com.qualevik.glide.person.domain.passes.GetPassUseCase;
import com.qualevik.glide.person.domain.passes.PassesRepository;
import com.qualevik.glide.person.domain.passes.SavePassUseCase_Factory;
import com.qualevik.glide.person.domain.passes.UpdatePassActivityCounterUseCase_Factory;
import com.qualevik.glide.person.domain.user.usecase.AddUserExtInfoUseCase;
import com.qualevik.glide.person.domain.user.usecase.AddUserExtInfoUseCase_Factory;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity;
import com.qualevik.glide.person.presentation.screens.home.HomeViewModel;
import com.qualevik.glide.person.presentation.screens.home.HomeViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.account.AccountFragment;
import com.qualevik.glide.person.presentation.screens.home.account.AccountRoutes;
import com.qualevik.glide.person.presentation.screens.home.account.AccountRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadFragment;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadRoutes;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameFragment;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameRoutes;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewFragment;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewRoutes;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewViewModel;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesFragment;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesRoutes;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionFragment;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionRoutes;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListFragment;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListRoutes;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageFragment;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageRoutes;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardFragment;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardRoutes;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoFragment;
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiFragment;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiRoutes;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiViewModel;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsRoutes;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsViewModel;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.MyDocumentsFragment;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.alldocuments.AllDocumentsViewModel;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.alldocuments.AllDocumentsViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsComposeFragment;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsRoutes;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesFragment;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesRoutes;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListFragment;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListRoutes;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassFragment;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanFragment;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultFragment;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultRoutes;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesFragment;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesRoutes;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsFragment;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsViewModel_Factory;
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase;
import com.lantaren.lib.core.di.routes.Routes;
import com.lantaren.lib.core.di.routes.RoutesFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component for the application. Each binding is held as a Provider field, and bindings are
 * wired in dependency order by the initialize methods.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<GlidePersonApplication> arg0Provider;
    /**
     * Nested subcomponents reach application-scoped providers through this reference, for example
     * appComponent.internetConnectivityManagerProvider.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * Subcomponent scoped to one HomeActivity instance. Its providers can combine
     * application-level bindings from appComponent with bindings that depend on that activity,
     * such as navigation and routes.
     */
    private static final class HomeActivitySubcomponentImpl implements ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent {
        private Provider<AccountRoutes> accountRoutesProvider;
        private Provider<AddAssociatedServicesUseCase> addAssociatedServicesUseCaseProvider;
        private Provider<AddCompanionRoutes> addCompanionRoutesProvider;
        private Provider<AddMultiplePassesRoutes> addMultiplePassesRoutesProvider;
        private Provider<AddNewRoutes> addNewRoutesProvider;
        private Provider<AddNewViewModel> addNewViewModelProvider;
        private Provider<AddUserExtInfoUseCase> addUserExtInfoUseCaseProvider;
        private Provider<AllDocumentsViewModel> allDocumentsViewModelProvider;
        private Provider<HomeActivity> arg0Provider;
        private Provider<BrowsePassesRoutes> browsePassesRoutesProvider;
        private Provider<ChangeUsernameRoutes> changeUsernameRoutesProvider;
        private Provider<CheckInterlineFlightPassUseCase> checkInterlineFlightPassUseCaseProvider;
        private Provider<CheckPassUseCase> checkPassUseCaseProvider;
        private Provider<CheckPushedCredentialsUseCase> checkPushedCredentialsUseCaseProvider;
        private Provider<CheckpointScanResultRoutes> checkpointScanResultRoutesProvider;
        private Provider<CompanionListRoutes> companionListRoutesProvider;
        private Provider<CredentialPageRoutes> credentialPageRoutesProvider;
        private Provider<CredentialsRemoteStoreImpl> credentialsRemoteStoreImplProvider;
        private Provider<DashboardRoutes> dashboardRoutesProvider;
        private Provider<DataDownloadRoutes> dataDownloadRoutesProvider;
        private Provider<DeleteMyDocumentUseCase> deleteMyDocumentUseCaseProvider;
        private Provider<DeletePassUseCase> deletePassUseCaseProvider;
        private Provider<DeregisterFidoUserUseCase> deregisterFidoUserUseCaseProvider;
        private Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider;
        private Provider<FetchCredentialTypeUseCase> fetchCredentialTypeUseCaseProvider;
        private Provider<FetchOrGetPassUseCase> fetchOrGetPassUseCaseProvider;
        private Provider<GetAllDocumentsUseCase> getAllDocumentsUseCaseProvider;
        private Provider<GetAndFetchCredentialTypeUseCase> getAndFetchCredentialTypeUseCaseProvider;
        private Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider;
        private Provider<GetCompanionBase64ImageUseCase> getCompanionBase64ImageUseCaseProvider;
        private Provider<GetConfiguration> getConfigurationProvider;
        private Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider;
        private Provider<GetDocumentWithAssociateCredentialsUseCaseFlow> getDocumentWithAssociateCredentialsUseCaseFlowProvider;
        private Provider<GetNoteFromUrlUseCase> getNoteFromUrlUseCaseProvider;
        private Provider<GetPassUseCase> getPassUseCaseProvider;
        private Provider<GetRecentDocumentsUseCase> getRecentDocumentsUseCaseProvider;
        private Provider<GetUserSpecificTokenUseCase> getUserSpecificTokenUseCaseProvider;
        private Provider<GetUserTypeCredentialNotesUseCase> getUserTypeCredentialNotesUseCaseProvider;
        private Provider<GetUserTypeNotesbyCredentialListUseCase> getUserTypeNotesbyCredentialListUseCaseProvider;
        private Provider<GetUserTypeRelatedCredentialsUseCase> getUserTypeRelatedCredentialsUseCaseProvider;
        private Provider<HomeNavigationController> homeNavigationControllerProvider;
        private Provider<HomeViewModel> homeViewModelProvider;
        private Provider<LogoutUserUseCase> logoutUserUseCaseProvider;
        private Provider<Map<Class<? extends Fragment>, Provider<Routes>>> mapOfClassOfAndProviderOfRoutesProvider;
        private Provider<MsiRoutes> msiRoutesProvider;
        private Provider<MsiViewModel> msiViewModelProvider;
        private Provider<MyDocumentDetailsRoutes> myDocumentDetailsRoutesProvider;
        private Provider<MyDocumentDetailsViewModel> myDocumentDetailsViewModelProvider;
        private Provider<MyDocumentsLocalStoreImpl> myDocumentsLocalStoreImplProvider;
        private Provider<MyDocumentsRoutes> myDocumentsRoutesProvider;
        private Provider<MyDocumentsViewModel> myDocumentsViewModelProvider;
        private Provider<MyPassesRoutes> myPassesRoutesProvider;
        private Provider<NotificationListRoutes> notificationListRoutesProvider;
        private Provider<PassesRepository> providePassRepoProvider;

        /**
         * Part of the subcomponent's initialization. Each Factory.create call keeps the Provider
         * references passed to it at that moment. Any provider used as an argument must already be
         * assigned when the call runs, or the factory keeps a null. Keep dependencies above their
         * users when reordering or adding lines.
         */
        private void initialize2(final PassApiModule passApiModule, final UserApiModule userApiModule,
      final CredentialsApiModule credentialsApiModule, final HomeActivity homeActivity) {
            fetchCredentialTypeUseCaseProvider = FetchCredentialTypeUseCase_Factory.create(provideCredeRepoProvider);
            getAndFetchCredentialTypeUseCaseProvider = GetAndFetchCredentialTypeUseCase_Factory.create(provideCredeRepoProvider);
            checkPassUseCaseProvider = CheckPassUseCase_Factory.create(providePassRepoProvider, provideCredeRepoProvider);
            deletePassUseCaseProvider = DeletePassUseCase_Factory.create(providePassRepoProvider);
            updatePassActivityCounterUseCaseProvider = UpdatePassActivityCounterUseCase_Factory.create(providePassRepoProvider);
            // This relies on getPassUseCaseProvider, getConfigurationProvider and
            // getCredentialsByTypeUseCaseProvider being assigned before this method runs. Only the
            // fetch, check, delete and counter providers are set just above.
            principalPassViewModelProvider = PrincipalPassViewModel_Factory.create(getPassUseCaseProvider,
                    getConfigurationProvider, fetchCredentialTypeUseCaseProvider,
                    getAndFetchCredentialTypeUseCaseProvider, getCredentialsByTypeUseCaseProvider,
                    checkPassUseCaseProvider, deletePassUseCaseProvider, updatePassActivityCounterUseCaseProvider,
                    appComponent.internetConnectivityManagerProvider);
            getUserTypeCredentialNotesUseCaseProvider = GetUserTypeCredentialNotesUseCase_Factory.create(provideCredentialLocalStoreProvider);
            // Must follow line 219, because this factory keeps the notes provider created there.
            getUserTypeNotesbyCredentialListUseCaseProvider = GetUserTypeNotesbyCredentialListUseCase_Factory.create(getUserTypeCredentialNotesUseCaseProvider);
            getUserTypeRelatedCredentialsUseCaseProvider = GetUserTypeRelatedCredentialsUseCase_Factory.create(provideCredentialLocalStoreProvider);
            // Must come before userPassViewModelProvider, which takes this provider as an
            // argument.
            getNoteFromUrlUseCaseProvider = GetNoteFromUrlUseCase_Factory.create(getUserSpecificTokenUseCaseProvider,
                    appComponent.providePublicRmoteProvider, getConfigurationProvider);
            userPassViewModelProvider = UserPassViewModel_Factory.create(observeUserTypeCredentialsWithStatusUseCaseProvider,
                    getUserTypeNotesbyCredentialListUseCaseProvider, getUserTypeRelatedCredentialsUseCaseProvider,
                    fetchCredentialTypeUseCaseProvider, getPassUseCaseProvider, getCompanionBase64ImageUseCaseProvider,
                    appComponent.provideHostProvideProvider, getBearerTokenUseCaseProvider,
                    getNoteFromUrlUseCaseProvider, getConfigurationProvider,
                    appComponent.internetConnectivityManagerProvider);
            addUserExtInfoUseCaseProvider = AddUserExtInfoUseCase_Factory.create(provideUserStoreProvider);
            // This store factory is unscoped. Each get() on it would build a new store, so callers
            // use the DoubleCheck wrapper on the next line instead.
            credentialsRemoteStoreImplProvider = CredentialsRemoteStoreImpl_Factory.create(provideApi$app_prodReleaseProvider2);
            // DoubleCheck memoizes the first instance, so every use case in this subcomponent
            // shares one credentials remote store. The raw Provider cast only adapts the generic
            // type from the Impl to the bound interface.
            provideCredentialRemoteStoreProvider = DoubleCheck.provider((Provider) credentialsRemoteStoreImplProvider);
            pushNotificationHandlerProvider = PushNotificationHandler_Factory.create(appComponent.provideAppContextProvider);
            // Consumes the scoped remote store from line 232, not the raw Impl provider. Swapping
            // them would give this use case its own store instance. The same provider is also
            // passed to HomeViewModel below.
            checkPushedCredentialsUseCaseProvider = CheckPushedCredentialsUseCase_Factory.create(provideCredentialRemoteStoreProvider,
                    appComponent.provideConfigRepoProvider, provideCredentialLocalStoreProvider,
                    pushNotificationHandlerProvider);
            msiViewModelProvider = MsiViewModel_Factory.create(addUserExtInfoUseCaseProvider, checkPushedCredentialsUseCaseProvider);
            settingsViewModelProvider = SettingsViewModel_Factory.create(getConfigurationProvider,
                    appComponent.profileSettingsViewModelProvider, appComponent.provideDataDogManagerProvider);
            myDocumentsLocalStoreImplProvider = MyDocumentsLocalStoreImpl_Factory.create(appComponent.provideCredentialDaoProvider);
            // One shared documents local store per subcomponent. The recent, all, delete and
            // details use cases below all read from this single instance.
            provideMyDocumentsLocalStoreProvider = DoubleCheck.provider((Provider) myDocumentsLocalStoreImplProvider);
            getRecentDocumentsUseCaseProvider = GetRecentDocumentsUseCase_Factory.create(provideMyDocumentsLocalStoreProvider);
            // Must be created before savePassUseCaseProvider, which takes it as its third
            // argument.
            addAssociatedServicesUseCaseProvider = AddAssociatedServicesUseCase_Factory.create(providePassRepoProvider,
                    fetchCredentialTypeListUseCaseProvider);
            // Shared by fetchOrGetPassUseCaseProvider and checkInterlineFlightPassUseCaseProvider.
            // It has to be assigned before both of them.
            savePassUseCaseProvider = SavePassUseCase_Factory.create(providePassRepoProvider,
                    fetchCredentialTypeListUseCaseProvider, addAssociatedServicesUseCaseProvider);
            fetchOrGetPassUseCaseProvider = FetchOrGetPassUseCase_Factory.create(providePassRepoProvider, savePassUseCaseProvider);
            // All arguments come from the application component. The face registration
            // dependencies are therefore shared app-wide, not per activity.
            registerUserFaceUseCaseProvider = RegisterUserFaceUseCase_Factory.create(appComponent.provideIdxApi$fido_releaseProvider,
                    appComponent.provideFidoSdkProvider, appComponent.provideConfigRepoProvider,
                    appComponent.provideRegProvider, appComponent.initFidoSdkUseCaseProvider,
                    appComponent.provideConfigStoreProvider2);
            myDocumentsViewModelProvider = MyDocumentsViewModel_Factory.create(getRecentDocumentsUseCaseProvider,
                    fetchOrGetPassUseCaseProvider, registerUserFaceUseCaseProvider);
            getAllDocumentsUseCaseProvider = GetAllDocumentsUseCase_Factory.create(provideMyDocumentsLocalStoreProvider);
            allDocumentsViewModelProvider = AllDocumentsViewModel_Factory.create(getAllDocumentsUseCaseProvider);
            deleteMyDocumentUseCaseProvider = DeleteMyDocumentUseCase_Factory.create(provideMyDocumentsLocalStoreProvider,
                    provideCredeRepoProvider);
            getDocumentWithAssociateCredentialsUseCaseFlowProvider = GetDocumentWithAssociateCredentialsUseCaseFlow_Factory.create(provideMyDocumentsLocalStoreProvider);
            myDocumentDetailsViewModelProvider = MyDocumentDetailsViewModel_Factory.create(deleteMyDocumentUseCaseProvider,
                    getDocumentWithAssociateCredentialsUseCaseFlowProvider);
            // Needs deregisterFidoUserUseCaseProvider to be assigned before this line. Logout is
            // wired into HomeViewModel right after.
            logoutUserUseCaseProvider = LogoutUserUseCase_Factory.create(appComponent.provideConfigRepoProvider,
                    deregisterFidoUserUseCaseProvider, appComponent.provideConfigStoreProvider);
            homeViewModelProvider = HomeViewModel_Factory.create(getConfigurationProvider, logoutUserUseCaseProvider,
                    checkPushedCredentialsUseCaseProvider);
            checkInterlineFlightPassUseCaseProvider = CheckInterlineFlightPassUseCase_Factory.create(providePassRepoProvider, savePassUseCaseProvider);
            addNewViewModelProvider = AddNewViewModel_Factory.create(checkInterlineFlightPassUseCaseProvider);
            // Wraps the concrete HomeActivity passed in. get() always returns that same instance,
            // so everything built from it is tied to this activity's lifetime.
            arg0Provider = InstanceFactory.create(homeActivity);
            // Not wrapped in DoubleCheck. Each get() on this provider builds a new
            // HomeNavigationController around the same activity, and each routes object can
            // receive its own controller.
            homeNavigationControllerProvider = HomeNavigationController_Factory.create(arg0Provider);
            // Every routes factory from here to line 289 takes the navigation controller provider.
            // The raw cast adapts it to the parameter type each factory declares.
            myPassesRoutesProvider = MyPassesRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            dashboardRoutesProvider = DashboardRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            browsePassesRoutesProvider = BrowsePassesRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            qrCodeScanRoutesProvider = QrCodeScanRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            credentialPageRoutesProvider = CredentialPageRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            checkpointScanResultRoutesProvider = CheckpointScanResultRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            addMultiplePassesRoutesProvider = AddMultiplePassesRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            accountRoutesProvider = AccountRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            changeUsernameRoutesProvider = ChangeUsernameRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            dataDownloadRoutesProvider = DataDownloadRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            optionalInfoRoutesProvider = OptionalInfoRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            notificationListRoutesProvider = NotificationListRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            companionListRoutesProvider = CompanionListRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            addCompanionRoutesProvider = AddCompanionRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            principalPassRoutesProvider = PrincipalPassRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            userPassRoutesProvider = UserPassRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            msiRoutesProvider = MsiRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            settingsRoutesProvider = SettingsRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            myDocumentsRoutesProvider = MyDocumentsRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            myDocumentDetailsRoutesProvider = MyDocumentDetailsRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            addNewRoutesProvider = AddNewRoutes_Factory.create((Provider) homeNavigationControllerProvider);
            // Routes of every fragment hosted by the home activity, keyed by fragment class
            mapOfClassOfAndProviderOfRoutesProvider = MapProviderFactory.<Class<? extends Fragment>, Routes>builder(21)
                    .put(MyPassesFragment.class, (Provider) myPassesRoutesProvider)
                    .put(DashboardFragment.class, (Provider) dashboardRoutesProvider)
                    .put(BrowsePassesFragment.class, (Provider) browsePassesRoutesProvider)
                    .put(QrCodeScanFragment.class, (Provider) qrCodeScanRoutesProvider)
                    .put(CredentialPageFragment.class, (Provider) credentialPageRoutesProvider)
                    .put(CheckpointScanResultFragment.class, (Provider) checkpointScanResultRoutesProvider)
                    .put(AddMultiplePassesFragment.class, (Provider) addMultiplePassesRoutesProvider)
                    .put(AccountFragment.class, (Provider) accountRoutesProvider)
                    .put(ChangeUsernameFragment.class, (Provider) changeUsernameRoutesProvider)
                    .put(DataDownloadFragment.class, (Provider) dataDownloadRoutesProvider)
                    .put(OptionalInfoFragment.class, (Provider) optionalInfoRoutesProvider)
                    .put(NotificationListFragment.class, (Provider) notificationListRoutesProvider)
                    .put(CompanionListFragment.class, (Provider) companionListRoutesProvider)
                    .put(AddCompanionFragment.class, (Provider) addCompanionRoutesProvider)
                    .put(PrincipalPassFragment.class, (Provider) principalPassRoutesProvider)
                    .put(UserPassFragment.class, (Provider) userPassRoutesProvider)
                    .put(MsiFragment.class, (Provider) msiRoutesProvider)
                    .put(SettingsFragment.class, (Provider) settingsRoutesProvider)
                    .put(MyDocumentsFragment.class, (Provider) myDocumentsRoutesProvider)
                    .put(MyDocumentDetailsComposeFragment.class, (Provider) myDocumentDetailsRoutesProvider)
                    .put(AddNewFragment.class, (Provider) addNewRoutesProvider)
                    .build();
            // The routes factory is memoized, so the map is read once per subcomponent through a
            // single RoutesFactory. A fragment class missing from the map has no routes entry
            // here.
            routesFactoryProvider = DoubleCheck.provider(RoutesFactory_Factory.create(mapOfClassOfAndProviderOfRoutesProvider));
        }
    }
}
