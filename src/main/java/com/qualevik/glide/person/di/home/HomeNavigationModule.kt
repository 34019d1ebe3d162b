/*
 * Wires the home activity's navigation for Dagger: HomeActivity is bound as the Activity,
 * HomeNavigationController as the NavigationController, RoutesFactory as the IRoutesFactory, and
 * Routes implementations are collected in a map keyed by fragment class. The chain runs from the
 * injected HomeActivity into HomeNavigationController's constructor, whose route property returns
 * the NavController of the homeNavFragment view in that activity. Each @Binds @IntoMap method adds
 * one Routes implementation under the fragment class in its RouteKey, so any fragment class can
 * appear as a key at most once in the component. The methods are abstract and read only by
 * Dagger's annotation processor.
 */
package com.qualevik.glide.person.di.home

import android.app.Activity
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.home.account.AccountFragment
import com.qualevik.glide.person.presentation.screens.home.account.AccountRoutes
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadFragment
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadRoutes
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameFragment
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameRoutes
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewFragment
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewRoutes
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesFragment
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesRoutes
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionFragment
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionRoutes
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListFragment
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListRoutes
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageFragment
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageRoutes
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardFragment
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardRoutes
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoFragment
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoRoutes
import com.qualevik.glide.person.presentation.screens.home.msi.MsiFragment
import com.qualevik.glide.person.presentation.screens.home.msi.MsiRoutes
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsRoutes
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.MyDocumentsFragment
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsComposeFragment
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsRoutes
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesFragment
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesRoutes
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListFragment
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListRoutes
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassFragment
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassRoutes
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassRoutes
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanFragment
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanRoutes
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultFragment
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultRoutes
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesFragment
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesRoutes
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsFragment
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsRoutes
import com.lantaren.lib.core.di.routes.IRoutesFactory
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.RouteKey
import com.lantaren.lib.core.di.routes.Routes
import com.lantaren.lib.core.di.routes.RoutesFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Suppressed because Dagger's generated component is the only user of these abstract methods;
 * nothing calls them from Kotlin.
 */
@Suppress("unused")
@Module
abstract class HomeNavigationModule {

    /**
     * Needed by HomeNavigationController, whose constructor asks for an Activity; without this
     * binding Dagger cannot build the controller and the component fails to compile. HomeActivity
     * must itself be available in the graph for this to resolve.
     */
    @Binds
    internal abstract fun bindActivity(activity: HomeActivity): Activity

    /**
     * Single, unkeyed binding: code that injects IRoutesFactory receives RoutesFactory, which
     * Dagger must be able to construct.
     */
    @Binds
    internal abstract fun bindFactory(routesModelFactory: RoutesFactory): IRoutesFactory

    /**
     * Binds the interface to HomeNavigationController, so the NavController it hands out is the
     * one found in the home activity's layout; a second NavigationController binding in the same
     * component would fail as a duplicate at compile time.
     */
    @Binds
    internal abstract fun bindNavContorler(controller: HomeNavigationController): NavigationController

    /**
     * From here on each map entry is keyed only by a fragment class, and its Routes value is built
     * through the Routes class's own binding.
     */
    @Binds
    @IntoMap
    @RouteKey(MsiFragment::class)
    internal abstract fun bindMsiRoutes(route: MsiRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(DashboardFragment::class)
    internal abstract fun bindDashboardRoutes(route: DashboardRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(SettingsFragment::class)
    internal abstract fun bindSettingsRoutes(route: SettingsRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(AddNewFragment::class)
    internal abstract fun bindAddNewRoutes(route: AddNewRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(OptionalInfoFragment::class)
    internal abstract fun bindOptionalInfoRoutes(route: OptionalInfoRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(CredentialPageFragment::class)
    internal abstract fun bindCredentialpageRoutes(route: CredentialPageRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(NotificationListFragment::class)
    internal abstract fun bindNotificationListRoutes(route: NotificationListRoutes): Routes

    /**
     * QrCodeScanRoutes is keyed by QrCodeScanFragment although the method name speaks of a
     * checkpoint scan; only the annotation and the parameter type count.
     */
    @Binds
    @IntoMap
    @RouteKey(QrCodeScanFragment::class)
    internal abstract fun bindCheckpointScanRoutes(route: QrCodeScanRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(CheckpointScanResultFragment::class)
    internal abstract fun bindCheckpointScanResultRoutes(route: CheckpointScanResultRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(AccountFragment::class)
    internal abstract fun bindAccountRoutes(route: AccountRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(DataDownloadFragment::class)
    internal abstract fun bindDataDownloadRoutes(route: DataDownloadRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(AddMultiplePassesFragment::class)
    internal abstract fun bindAddMultiplePassesRoutes(route: AddMultiplePassesRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(BrowsePassesFragment::class)
    internal abstract fun bindBrowsePassesRoutes(route: BrowsePassesRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(PrincipalPassFragment::class)
    internal abstract fun bindPrinicipalPassRoutes(route: PrincipalPassRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(MyPassesFragment::class)
    internal abstract fun bindMyPassesRoutes(route: MyPassesRoutes): Routes

    /**
     * UserPassFragment and PrincipalPassFragment are separate keys, so each pass screen gets its
     * own Routes implementation.
     */
    @Binds
    @IntoMap
    @RouteKey(UserPassFragment::class)
    internal abstract fun bindPassRoutes(route: UserPassRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(CompanionListFragment::class)
    internal abstract fun bindCompanionsListFragmentRoutes(route: CompanionListRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(AddCompanionFragment::class)
    internal abstract fun bindAddCompanionRoutes(route: AddCompanionRoutes): Routes

    /**
     * The named argument fragment = and the positional form used elsewhere fill the same RouteKey
     * member, so both produce the same kind of key.
     */
    @Binds
    @IntoMap
    @RouteKey(fragment = MyDocumentsFragment::class)
    internal abstract fun bindsMyDocumentsRoutes(route: MyDocumentsRoutes): Routes

    /**
     * MyDocumentDetailsComposeFragment has its own routes entry apart from MyDocumentsFragment;
     * repeating a RouteKey for the same fragment class would fail the build as a duplicate map
     * key.
     */
    @Binds
    @IntoMap
    @RouteKey(fragment = MyDocumentDetailsComposeFragment::class)
    internal abstract fun bindsMyDocumentDetailsRoutes(route: MyDocumentDetailsRoutes): Routes

    @Binds
    @IntoMap
    @RouteKey(ChangeUsernameFragment::class)
    internal abstract fun bindChangeUsernameRoutes(route: ChangeUsernameRoutes): Routes

}
