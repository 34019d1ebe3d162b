/*
 * Registers a Dagger Android injector for each fragment shown inside HomeActivity, covering
 * account, passes, documents, companions, invitations and checkpoint scanning screens. Because
 * this module is installed in HomeActivity's subcomponent, every fragment subcomponent is a child
 * of it and can use the activity-scoped repositories and stores from HomeActivityModule, along
 * with the view-model bindings from the included module. A fragment shown in HomeActivity but
 * missing here fails when it requests injection, since no factory is registered for its class.
 */
package com.qualevik.glide.person.di.home

import com.qualevik.glide.person.presentation.screens.home.account.AccountFragment
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadFragment
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameFragment
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewFragment
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesFragment
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionFragment
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListFragment
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageFragment
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardFragment
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoFragment
import com.qualevik.glide.person.presentation.screens.home.msi.MsiFragment
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.MyDocumentsFragment
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsComposeFragment
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesFragment
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListFragment
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassFragment
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanFragment
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultFragment
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationDialogFragment
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesFragment
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.termsandcond.InvitationConditionFragment
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsFragment
import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.WebPageFragment
import com.lantaren.lib.core.di.scopes.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * HomeActivityViewModelModule is included so its bindings are installed alongside these fragment
 * injectors in the HomeActivity subcomponent.
 */
@Module(includes = [HomeActivityViewModelModule::class])
abstract class HomeActivityFragmentProvider {

    /**
     * Each method yields a FragmentScope subcomponent for its returned type, so scoped bindings
     * installed in it would live once per fragment instance. None installs extra modules, so
     * fragments see only activity and application bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDashboardFragment(): DashboardFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeMyPassesFragment(): MyPassesFragment

    /**
     * The document list and its details screen can reach the same activity-scoped
     * MyDocumentsLocalStore instance, since both are children of the same HomeActivity
     * subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun myDocumentsragment(): MyDocumentsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun myDocumentsDetailsFragment(): MyDocumentDetailsComposeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun addNewFragment(): AddNewFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAccountFragment(): AccountFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDataDownloadFragment(): DataDownloadFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeChangeUsernameFragment(): ChangeUsernameFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSettingsFragment(): SettingsFragment

    /**
     * WebPageFragment comes from the registration screens but is registered here too, so it can be
     * injected when hosted by HomeActivity.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeWebPageFragment(): WebPageFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeNotificationListFragment(): NotificationListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeBrowsePassesFragment(): BrowsePassesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePassFragment(): UserPassFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCredentialpageFragment(): CredentialPageFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePrincipalPassFragment(): PrincipalPassFragment

    /**
     * The companion list and add screens can likewise reach the same activity-scoped companion
     * stores.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCompanionsListFragmentFragment(): CompanionListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeIvitationConditionFragment(): InvitationConditionFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAddMultiplePassesFragment(): AddMultiplePassesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAddCompanionFragment(): AddCompanionFragment

    /**
     * The QR scan and its result screen are separate fragment classes, and each needs its own
     * injector.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCheckpointScanFragment(): QrCodeScanFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCheckpointScanResultFragment(): CheckpointScanResultFragment

    /**
     * The dialog fragment is injected the same way as the others, because dagger-android keys
     * injectors by concrete class and a dialog subclass needs its own entry.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeBottomSheetFragment(): PassesInvitationDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeOptionalInfoFragment(): OptionalInfoFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeMsiFragment(): MsiFragment
}
