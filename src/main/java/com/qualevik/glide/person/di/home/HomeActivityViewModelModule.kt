/*
 * Registers, for Dagger, the view models of the home screens in one map of ViewModel bindings,
 * each under a key that pairs the Android component showing it (HomeActivity or one of its
 * fragments) with the view model class. Each abstract method is read only by Dagger's annotation
 * processor: @Binds with @IntoMap makes the generated component add the method's parameter type,
 * built through that type's own injectable binding, as the value under the key from the method's
 * ViewModelKey annotation. The module also exposes ViewModelFactory as IViewModelFactory, so code
 * that injects the interface receives that class. Keys must be unique across the component, while
 * one fragment may appear with several view model classes and one view model with several
 * fragments.
 */
package com.qualevik.glide.person.di.home

import androidx.lifecycle.ViewModel
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.home.HomeViewModel
import com.qualevik.glide.person.presentation.screens.home.account.AccountFragment
import com.qualevik.glide.person.presentation.screens.home.account.AccountViewModel
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadFragment
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadViewModel
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameFragment
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameViewModel
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewFragment
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewViewModel
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesFragment
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionFragment
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListFragment
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageFragment
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageViewModel
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardFragment
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardViewModel
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoFragment
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoViewModel
import com.qualevik.glide.person.presentation.screens.home.msi.MsiFragment
import com.qualevik.glide.person.presentation.screens.home.msi.MsiViewModel
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsViewModel
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.MyDocumentsFragment
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.alldocuments.AllDocumentsViewModel
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsComposeFragment
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesFragment
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListFragment
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListViewModel
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassFragment
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassViewModel
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanFragment
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanViewModel
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultFragment
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultViewModel
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationDialogFragment
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationViewModel
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesFragment
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesViewModel
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsFragment
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsViewModel
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory
import com.lantaren.lib.core.di.viewmodel.ViewModelFactory
import com.lantaren.lib.core.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Every method here is abstract and never called from Kotlin code; the only user is Dagger's
 * generated component, so without this suppression the IDE would flag each one as unused.
 */
@Suppress("unused")
@Module
abstract class HomeActivityViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): IViewModelFactory

    /**
     * The key is made from both classes, so two entries differ if either class differs; giving two
     * methods the same pair anywhere in the component makes Dagger fail the build with a duplicate
     * map key.
     */
    @ViewModelKey(
        androidComponentClass = HomeActivity::class,
        viewModelClass = HomeViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsHomeViewModel(homeViewModel: HomeViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = MsiFragment::class,
        viewModelClass = MsiViewModel::class
    )
    /**
     * Parameter names such as nfcViewModel have no effect on the binding; only the parameter type
     * and the ViewModelKey decide what is registered, so renaming them changes nothing.
     */
    @Binds
    @IntoMap
    internal abstract fun bindsMsiViewModel(nfcViewModel: MsiViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = DashboardFragment::class,
        viewModelClass = DashboardViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsDashboardViewModel(nfcViewModel: DashboardViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = SettingsFragment::class,
        viewModelClass = SettingsViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsSettingsViewModel(settingsViewModel: SettingsViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = AddNewFragment::class,
        viewModelClass = AddNewViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsAddNewViewModel(addNewViewModel: AddNewViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = OptionalInfoFragment::class,
        viewModelClass = OptionalInfoViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsOptionalInfoViewModel(nfcViewModel: OptionalInfoViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = CredentialPageFragment::class,
        viewModelClass = CredentialPageViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsCredentialpageViewModel(nfcViewModel: CredentialPageViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = NotificationListFragment::class,
        viewModelClass = NotificationListViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsNotificationListViewModel(nfcViewModel: NotificationListViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = QrCodeScanFragment::class,
        viewModelClass = QrCodeScanViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsCheckpointScanViewModel(nfcViewModel: QrCodeScanViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = CheckpointScanResultFragment::class,
        viewModelClass = CheckpointScanResultViewModel::class
    )
    /**
     * QrCodeScanFragment and CheckpointScanResultFragment each have their own entry, so the scan
     * screen and its result screen get separate view model classes.
     */
    @Binds
    @IntoMap
    internal abstract fun bindsCheckpointScanResultViewModel(nfcViewModel: CheckpointScanResultViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = AccountFragment::class,
        viewModelClass = AccountViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsAccountViewModel(nfcViewModel: AccountViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = DataDownloadFragment::class,
        viewModelClass = DataDownloadViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsDataDownloadViewModel(nfcViewModel: DataDownloadViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = PassesInvitationDialogFragment::class,
        viewModelClass = PassesInvitationViewModel::class
    )
    /**
     * The method name speaks of a bottom sheet, but what is registered is decided only by the
     * PassesInvitationViewModel type and the key above it.
     */
    @Binds
    @IntoMap
    internal abstract fun bindsBottomSheetViewModel(nfcViewModel: PassesInvitationViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = AddMultiplePassesFragment::class,
        viewModelClass = AddMultiplePassesViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsAddMultiplePassesViewModel(nfcViewModel: AddMultiplePassesViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = BrowsePassesFragment::class,
        viewModelClass = BrowsePassesViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsBrowsePassesViewModel(nfcViewModel: BrowsePassesViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = PrincipalPassFragment::class,
        viewModelClass = PrincipalPassViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsPrincipalPassViewModel(nfcViewModel: PrincipalPassViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = MyPassesFragment::class,
        viewModelClass = MyPassesViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsMyPassesViewModel(nfcViewModel: MyPassesViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = UserPassFragment::class,
        viewModelClass = UserPassViewModel::class
    )
    /**
     * This method is named bindsPassViewModel yet binds UserPassViewModel; PrincipalPassViewModel
     * has its own entry above, so the two pass screens each get a distinct view model class.
     */
    @Binds
    @IntoMap
    internal abstract fun bindsPassViewModel(nfcViewModelUser: UserPassViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = CompanionListFragment::class,
        viewModelClass = CompanionListViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsCompanionsListFragmentViewModel(nfcViewModel: CompanionListViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = AddCompanionFragment::class,
        viewModelClass = AddCompanionViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsAddCompanionViewModel(nfcViewModel: AddCompanionViewModel): ViewModel

    /**
     * MyDocumentDetailsViewModel is registered twice, here under MyDocumentDetailsComposeFragment
     * and again further down under MyDocumentsFragment; the keys differ in their component class,
     * so Dagger accepts both.
     */
    @ViewModelKey(
        androidComponentClass = MyDocumentDetailsComposeFragment::class,
        viewModelClass = MyDocumentDetailsViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsMyDocumentDetailsViewModel(myDocumentDetailsViewModel: MyDocumentDetailsViewModel): ViewModel

    /**
     * MyDocumentsFragment is the component class of three entries in a row, one each for
     * MyDocumentsViewModel, AllDocumentsViewModel and MyDocumentDetailsViewModel; they can coexist
     * only because the view model class in each key differs.
     */
    @ViewModelKey(
        androidComponentClass = MyDocumentsFragment::class,
        viewModelClass = MyDocumentsViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsMyDocumentsListViewModels(myDocumentsViewModel: MyDocumentsViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = MyDocumentsFragment::class,
        viewModelClass = AllDocumentsViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsAllDocumentsViewModel(allDocumentsViewModel: AllDocumentsViewModel): ViewModel

    /**
     * Removing either this entry or the one under MyDocumentDetailsComposeFragment leaves the
     * other in place, since each is a separate key; both resolve to the same
     * MyDocumentDetailsViewModel binding.
     */
    @ViewModelKey(
        androidComponentClass = MyDocumentsFragment::class,
        viewModelClass = MyDocumentDetailsViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsMyDocumentsDetailsViewModels(myDocumentsListViewModel: MyDocumentDetailsViewModel): ViewModel

    @ViewModelKey(
        androidComponentClass = ChangeUsernameFragment::class,
        viewModelClass = ChangeUsernameViewModel::class
    )
    @Binds
    @IntoMap
    internal abstract fun bindsChangeUsernameViewModel(nfcViewModel: ChangeUsernameViewModel): ViewModel

}
