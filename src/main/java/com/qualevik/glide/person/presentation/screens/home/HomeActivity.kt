/*
 * Hosts the home screen, where a navigation drawer, a bottom navigation bar and a toolbar are all
 * driven by one NavController taken from homeNavFragment. A Uri that starts the activity is held
 * back until creation finishes and then goes through handleDeepLink. Intents that arrive later go
 * through handleIntent, which prefers a notification destination from HomeNotificationParser over
 * the Uri. Each destination change goes to DestinationChangedListener, which refreshes
 * credentials, the toolbar, bottom-bar visibility, drawer selection and connectivity observation.
 * HomeViewModel actions and AppState drive logout, the forced update, error snackbars, the
 * tutorial and the blocked-account dialog.
 */
package com.qualevik.glide.person.presentation.screens.home

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.qualevik.glide.person.AppState
import com.qualevik.glide.person.R
import com.qualevik.glide.person.ZendeskHelper
import com.qualevik.glide.person.data.fcm.PushNotificationHandler
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager
import com.qualevik.glide.person.databinding.ActivityHomeBinding
import com.qualevik.glide.person.databinding.NavHeaderMainBinding
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.getString
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.customview.banner.BannerView
import com.qualevik.glide.person.presentation.screens.home.navigation.HomeComponentsViewModel
import com.qualevik.glide.person.presentation.screens.home.navigation.HomeNavigation
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils
import com.qualevik.glide.person.presentation.utils.AppThemeUtils
import com.qualevik.glide.person.presentation.utils.AppVersionUtils
import com.qualevik.glide.person.utils.GlideError
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory
import com.lantaren.lib.core.presentation.IViewModel
import com.lantaren.lib.core.presentation.SimpleBindingCoreActivity
import com.lantaren.lib.core.presentation.utils.printExtras
import com.lantaren.lib.core.utils.loadCircleImage
import com.lantaren.lib.core.utils.observeBy
import com.lantaren.lib.core.utils.showSnackBarMessage
import timber.log.Timber
import javax.inject.Inject

class HomeActivity : SimpleBindingCoreActivity<ActivityHomeBinding>(), IViewModel<HomeViewModel> {

    @Inject
    override lateinit var viewModelFactory: IViewModelFactory

    @Inject
    lateinit var appState: AppState

    @Inject
    lateinit var inAppUpdateUtils: InAppUpdateUtils

    @Inject
    lateinit var baseUrlProvider: BaseUrlProvider

    @Inject
    lateinit var internetConnectivityManager: InternetConnectivityManager

    @Inject
    lateinit var notificationHandler: PushNotificationHandler

    @Inject
    lateinit var homeNotificationParser: HomeNotificationParser

    /**
     * Set by startUpdate so repeated UpdateApp actions start the forced update flow only once for
     * this activity instance; nothing here resets it.
     */
    private var mandatoryAppUpdatedStarted = false
    override lateinit var viewModel: HomeViewModel
    /**
     * Returns the activity itself, so the view model lives in this activity's ViewModelStore.
     */
    override val viewModelOwner: ViewModelStoreOwner
        get() = this

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Lazy, so the binding is first read on first use rather than at construction; the handler
     * expands and scrolls the default toolbar according to a destination id.
     */
    private val toolbarHandler by lazy { ToolbarHandler(binding.homeContent.toolbarInclude.defaultToolbar) }
    /**
     * Created through ViewModelProvider(this), so it is scoped to this activity and survives
     * configuration changes; it carries the bottom-bar visibility that shouldShowBottomNavigation
     * applies and the toolbar expansion request made on back.
     */
    private val homeComponentsViewModel by lazy {
        ViewModelProvider(this).get(
            HomeComponentsViewModel::class.java
        )
    }

    override fun getViewLayout() = R.layout.activity_home

    override fun initViewModel() {
        // Explicitly picks IViewModel's implementation instead of the base activity's; initView
        // calls this before any navigation setup.
        super<IViewModel>.initViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        /* Clearing intent data so it is not used for deep linking during creation */
        val initiallyPassedData = intent.data
        Timber.d("$this OnCreate intent $initiallyPassedData ${intent.extras}")
        // The Uri is kept in a local so it can still be handled after super.onCreate has run
        // without it.
        intent.data = null

        super.onCreate(savedInstanceState)
        // Goes through handleDeepLink, so a Uri that no graph deep link matches is dropped and the
        // false result is ignored.
        initiallyPassedData?.let { handleDeepLink(it) }
    }

    override fun onResume() {
        super.onResume()
        // The version check runs on every resume and its subscription is cleared in onPause, so it
        // is repeated each time the screen returns.
        viewModel.checkAppVersion()
        inAppUpdateUtils.checkIfUpdateIsDownloadedAndReadyToInstall(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.clearMinVersionDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
        // Connectivity observation may have been started by DestinationChangedListener, so it is
        // stopped here in addition to clearing the view model.
        internetConnectivityManager.stopObserving(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Results with request code 465 go to inAppUpdateUtils; every other code falls through
            // to the base class.
            465 -> inAppUpdateUtils.handleInAppUpdateRequestResult(resultCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.printExtras(this)
        Timber.d("onNewIntent: $intent with activity: $this \n\n Data: ${intent?.data} ${intent?.extras}")
        // Replaces the stored intent so later reads of intent, such as the isNewUser extra in
        // checkTutorial, see the newest one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun initView() {
        super.initView()
        initViewModel()
        // navController must be assigned before setUpNavigation, which reads it throughout.
        navController = findNavController(R.id.homeNavFragment)
        setUpNavigation()
    }

    override fun setObservers() {
        super.setObservers()
        homeComponentsViewModel.observeBottomNavigationVisibility(this, ::shouldShowBottomNavigation)
        appState.observe(this) {
            // Only an AuthenticationError carrying the blocked code opens the dialog; every other
            // state is ignored here.
            if (it is AppState.State.AuthenticationError
                && it.code == GlideError.BlockedAuthenticatorOrUser.code
            ) {
                showBlockedAuthenticationDialog(GlideError.BlockedAuthenticatorOrUser)
            }
        }
        viewModel.userData.observeBy(this, ::setUserDetails)
        viewModel.actions.observe(this) {
            when (it) {
                is HomeViewModel.HomeActions.UserLoggedOutSuccessfully -> goToRegistration()
                is HomeViewModel.HomeActions.UpdateApp -> startUpdate()
                is HomeViewModel.HomeActions.Error -> showSnackBarMessage(it.error)
                is HomeViewModel.HomeActions.ShowTutorial -> checkTutorial("1.5.3.7")
            }
        }
    }

    private fun setUpNavigation() {
        // setUpDrawer later installs its own item listener on navView, which replaces the one this
        // call installs, so drawer clicks go through onOptionsItemSelected.
        binding.navView.setupWithNavController(navController)

        syncBottomAndDrawerNavigationSelection()

        navController.addOnDestinationChangedListener(
            DestinationChangedListener(binding.navView, binding.homeContent.bottomNav)
        )

        // With a reselect listener set, tapping the already selected bottom item does nothing and
        // does not reach the selection listener.
        binding.homeContent.bottomNav.setOnItemReselectedListener {}

        setUpDrawer()

        /* Top-level destinations need to be passed before calling setupActionBarWithNavController
        as they show the drawer toggle instead of a Back button in the Action Bar (toolbar) */
        val configuration = AppBarConfiguration.Builder(HomeNavigation.bottomNavigationDestinations)
            .setOpenableLayout(binding.drawerLayout).build()

        // Kept for onSupportNavigateUp, which needs the same top-level set.
        appBarConfiguration = configuration
        setUpActionBar(appBarConfiguration)
    }

    private fun setUpActionBar(appBarConfiguration: AppBarConfiguration) {
        // The toolbar must be the support action bar before setupActionBarWithNavController, which
        // drives its title and up button.
        setSupportActionBar(binding.root.findViewById(R.id.defaultToolbar))
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    private fun syncBottomAndDrawerNavigationSelection() {
        // Mirrors the bottom selection into the drawer, then routes it through
        // onOptionsItemSelected, whose Boolean decides whether the bottom item becomes selected.
        binding.homeContent.bottomNav.setOnNavigationItemSelectedListener { menuItem ->
            binding.navView.setCheckedItem(menuItem.itemId)
            onOptionsItemSelected(menuItem)
        }
    }

    private fun setUpDrawer() {
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            R.string.drawer_open,
            R.string.drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        // Called after the listener is added so the toggle icon matches the drawer's current open
        // or closed state.
        toggle.syncState()

        binding.navView.setNavigationItemSelectedListener { menuItem ->

            Timber.d("Drawer clicked ${menuItem.title}")
            val itemId = menuItem.itemId

            // Only ids in navigationDrawerDestinations are navigated; any other item returns false
            // so it is not shown as checked, and the drawer closes either way.
            val handle = HomeNavigation.navigationDrawerDestinations.contains(itemId)
            if (handle) onOptionsItemSelected(menuItem)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            handle
        }
    }

    private fun observeInternetConnectivity(shouldObserve: Boolean) {
        // Run on the UI thread. On true the banner follows connectivity changes; on false
        // observation stops and the banner is hidden at once.
        runOnUiThread {
            if (shouldObserve) {
                internetConnectivityManager.observe(this) { isConnected ->
                    showInternetConnectionIssuesBanner(!isConnected)
                }
            } else {
                internetConnectivityManager.stopObserving(this)
                showInternetConnectionIssuesBanner(false)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("onOptionItemSelected ${item.title}")
        val itemId = item.itemId

        // Choosing the destination already shown does nothing and returns false, which also keeps
        // a bottom item from reporting a new selection.
        if (itemId == navController.currentDestination?.id) return false

        if (item.itemId == R.id.helpAction) {
            // Opens help keyed to the current destination id; nothing opens when there is no
            // current destination.
            navController.currentDestination?.let {
                ZendeskHelper.showZendeskHelp(this, it.id)
            }
        } else if (item.itemId == R.id.zendeskHelp) {
            ZendeskHelper.showZendeskHelp(this)
            return true
        } else if (item.itemId == R.id.addNewFragment &&
            navController.currentDestination?.id == R.id.dashboardFragment &&
            binding.homeContent.bottomNav.visibility == View.GONE
        ) {
            return false
        }

        // Navigates to a destination whose id matches the item id, and otherwise falls back to the
        // base menu handling.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        Timber.d("onSupportNavigateUp")
        // With the top-level set from appBarConfiguration, up on a bottom-navigation destination
        // opens the drawer rather than popping the stack.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; only when it is closed does normal back run, followed
        // by a request to expand the toolbar.
        if (binding.drawerLayout.isOpen) {
            binding.drawerLayout.close()
        } else {
            super.onBackPressed()
            homeComponentsViewModel.expandToolbar(true)
        }
    }

    private fun setUserDetails(userConfig: UserConfiguration) {
        // The header at index 0 is bound again on every user emission; bind can return null, and
        // then each assignment below is skipped.
        val headerBinding = DataBindingUtil.bind<NavHeaderMainBinding>(binding.navView.getHeaderView(0))
        // A null image path leaves whatever image the header already shows.
        userConfig.imagePath?.let { headerBinding?.ivUserIcon?.loadCircleImage(it, circleCrop = true) }
        headerBinding?.tvUserEmail?.text = userConfig.email
        headerBinding?.tvUserName?.text = "${userConfig.firstName} ${userConfig.lastName}"
    }

    private fun goToRegistration() {
        Intent(applicationContext, RegistrationActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK makes registration the only activity in a fresh task, and
            // finishAndRemoveTask also removes this one.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.also { startActivity(it) }
        finishAndRemoveTask()
    }

    private fun checkForOperations(id: Int) {
        val fragmentsForCredentialRefresh = listOf(
            R.id.dashboardFragment,
            R.id.principalPassFragment,
            R.id.passFragment
        )

        // Each arrival at one of these three destinations triggers a credential check, including
        // returning to one by back navigation.
        if (id in fragmentsForCredentialRefresh) {
            viewModel.checkPushedCredentials()
        }
    }

    private fun shouldShowBottomNavigation(value: Boolean) {
        runOnUiThread {
            if (value) {
                // In the dark theme the system navigation bar takes steel_blue, and white
                // otherwise, to match the visible bottom bar.
                val colorSteel = if (AppThemeUtils.isDarkTheme()) R.color.steel_blue else R.color.white_color
                window.navigationBarColor = ContextCompat.getColor(
                    this,
                    colorSteel
                )
                binding.homeContent.bottomNav.visibility = View.VISIBLE
            } else {
                // With the bottom bar hidden (GONE, so it takes no space), the system navigation
                // bar becomes transparent.
                window.navigationBarColor = ContextCompat.getColor(
                    applicationContext,
                    android.R.color.transparent
                )
                binding.homeContent.bottomNav.visibility = View.GONE
            }
        }
    }

    private fun setToolbarVisibility(navigationDestinationId: Int) {
        val toolbar = binding.root.findViewById<Toolbar>(R.id.defaultToolbar)
        // Destinations in noToolbar hide it. Every other destination shows it and gives the action
        // bar a transparent background on each change.
        toolbar.visibility = if (navigationDestinationId in HomeNavigation.noToolbar) {
            View.GONE
        } else {
            supportActionBar?.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this,
                        android.R.color.transparent
                    )
                )
            )
            View.VISIBLE
        }
    }

    private fun checkTutorial(version: String) {
        val isNewUser = intent.getBooleanExtra("isNewUser", false)
        // The flag is removed after reading, so a later ShowTutorial action on the same intent
        // treats the user as returning.
        intent.removeExtra("isNewUser")
        // Shown when AppVersionUtils reports the tutorial is due for this version or when the
        // intent marked a new user.
        if (AppVersionUtils.shouldShowTutorial(
                applicationContext,
                version
            ) || isNewUser
        ) {
            AppVersionUtils.showTutorial(
                applicationContext,
                baseUrlProvider.getTutorial(),
                version,
                isNewUser
            )
        }
    }

    private fun handleIntent(intent: Intent?) {
        val data = intent?.data
        val extras = intent?.extras
        // A destination parsed from the notification takes precedence; the Uri is only considered
        // when the parser returns null.
        val navigationDestination = intent?.let { homeNotificationParser.parse(intent) }
        if (navigationDestination != null) {
            if (navigationDestination.actionId == R.id.notificationListFragment) {
                // Skips navigation when the notification list is already showing, so a second copy
                // is not stacked.
                if (navController.currentDestination!!.id != R.id.notificationListFragment) {
                    navController.safeNavigate(navigationDestination)
                }
            } else {
                extras?.let {
                    // When the extra is present, the matching system notification is cancelled
                    // before navigating to its target.
                    if (it.containsKey("notificationId"))
                        notificationHandler.cancelNotification(it.getInt("notificationId"))
                }
                navController.safeNavigate(navigationDestination)
            }
        } else {
            // Without a notification destination the intent Uri is handled as a deep link
            if (navController.currentDestination!!.id != R.id.bottomAddPassesDialogFragment && data != null) {
                handleDeepLink(data)
            }
        }
    }

    /**
     * @return true if navigation is possible to handle Deep Linking and false otherwise
     */
    private fun handleDeepLink(uri: Uri): Boolean {
        // navigate(uri) throws IllegalArgumentException for a Uri the graph does not match, so the
        // match is checked first.
        return if (navController.graph.hasDeepLink(uri)) {
            navController.navigate(uri)
            true
        } else {
            false
        }
    }

    private fun showBlockedAuthenticationDialog(glideError: GlideError) {
        // The dialog cannot be dismissed, and its only button logs out; a successful logout then
        // reaches goToRegistration through the actions observer.
        DialogFactory.showDialog(this) {
            cancelable(false)
            message(glideError.messageRes)
            positiveButton(R.string.action_ok) {
                viewModel.logoutUser()
            }
        }
    }

    internal fun showInternetConnectionIssuesBanner(isOffline: Boolean) {
        // Wrapped in runOnUiThread so connectivity callbacks can call it from any thread.
        runOnUiThread {
            if (isOffline) {
                // The banner title text comes from the banner view's own getString extension.
                binding.homeContent.bannerHome.setTitle(binding.homeContent.bannerHome.getString(R.string.glide_error_connection_long))
                binding.homeContent.bannerHome.setBannerType(BannerView.BannerType.ERROR)
                binding.homeContent.bannerHome.visibility = View.VISIBLE
            } else {
                binding.homeContent.bannerHome.visibility = View.GONE
            }
        }
    }

    private fun setHelpVisibility(navigationDestinationId: Int): Boolean {
        // The menu is cleared on every call, so help items never carry over to a destination that
        // should not show them.
        binding.homeContent.toolbarInclude.defaultToolbar.menu.clear()
        return (navigationDestinationId in HomeNavigation.showHelpButton).also {
            if (it) {
                binding.homeContent.toolbarInclude.defaultToolbar.inflateMenu(R.menu.help_menu)
                val menu = binding.homeContent.toolbarInclude.defaultToolbar.menu
                // Only MenuBuilder exposes setOptionalIconsVisible, which lets the help item's
                // icon appear in the overflow menu.
                if (menu is MenuBuilder) {
                    menu.setOptionalIconsVisible(true)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns false when there is no current destination or when the help menu is not wanted,
        // so no options menu is shown.
        return navController.currentDestination?.let {
            setHelpVisibility(it.id)
        } ?: false
    }

    private fun startUpdate() {
        // For example, two UpdateApp actions in a row start only one forced in-app update.
        if (mandatoryAppUpdatedStarted.not()) {
            mandatoryAppUpdatedStarted = true
            inAppUpdateUtils.startUpdate(this, true)
        }
    }

    inner class DestinationChangedListener(
        private val drawer: NavigationView,
        private val bottomNavigation: BottomNavigationView
    ) : NavController.OnDestinationChangedListener {

        /**
         * Runs on every navigation change and reapplies all per-destination UI, so it must stay
         * consistent with the HomeNavigation id sets.
         */
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            Timber.d("Destination Changed: $destination")
            checkForOperations(destination.id)
            setToolbarVisibility(destination.id)
            toolbarHandler.expandToolbar(destination.id)
            toolbarHandler.setToolbarScrolling(destination.id)
            when (destination.id) {
                in HomeNavigation.bottomNavigationDestinations -> {
                    // isChecked is set true only when the bar's selectedItemId differs from the
                    // new destination; for example, reaching the dashboard by back while another
                    // item is selected checks the dashboard item.
                    bottomNavigation.menu.findItem(destination.id)?.isChecked =
                        bottomNavigation.selectedItemId != destination.id
                    // Re-post the current value of shouldShowBottomNavigation to keep its previous state
                    homeComponentsViewModel.setShouldShowBottomNavigation(homeComponentsViewModel.shouldShowBottomNavigation())
                }
                R.id.bottomAddPassesDialogFragment -> {
                    // Re-post the current value of shouldShowBottomNavigation to keep its previous state
                    homeComponentsViewModel.setShouldShowBottomNavigation(homeComponentsViewModel.shouldShowBottomNavigation())
                }
                else -> {//For all other destinations the bottom navigation is hidden
                    // Every destination outside the bottom set and the add-passes dialog hides the
                    // bottom bar.
                    homeComponentsViewModel.setShouldShowBottomNavigation(false)
                }
            }
            // The drawer's checked item is updated only when it differs from the new destination.
            if (drawer.checkedItem?.itemId != destination.id) {
                drawer.setCheckedItem(destination.id)
            }
            // Connectivity is watched only on these four destinations; leaving them stops
            // observation and hides the banner.
            observeInternetConnectivity(
                setOf(
                    R.id.dashboardFragment,
                    R.id.principalPassFragment,
                    R.id.passFragment,
                    R.id.browsePassesFragment
                ).contains(destination.id)
            )
        }
    }

    fun expandToolbar() {
        // Re-expands the toolbar for whatever destination is current; it does nothing when there
        // is no current destination.
        navController.currentDestination?.let {
            toolbarHandler.expandToolbar(it.id)
        }
    }

}
