/*
 * Hosts the registration navigation graph and keeps the toolbar step indicator, header and help
 * menu in step with the current destination. A deep-link URI from the launching intent is held
 * back in onCreate. It is followed only after initView has found the controller, possibly
 * restarted the graph at verification, and confirmed the user exists. Later links arriving through
 * onNewIntent are followed only while the recover-account screen is showing. While resumed, the
 * activity watches the minimum app version and starts a mandatory in-app update at most once per
 * instance; the subscription is cleared in onPause.
 */
package com.qualevik.glide.person.presentation.screens.registration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.qualevik.glide.person.GlidePersonApplication
import com.qualevik.glide.person.R
import com.qualevik.glide.person.ZendeskHelper
import com.qualevik.glide.person.checkMinimumVersion
import com.qualevik.glide.person.databinding.ActivityRegistrationBinding
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils
import com.lantaren.lib.core.presentation.SimpleBindingCoreActivity
import com.lantaren.lib.core.utils.toInVisibility
import com.lantaren.lib.core.utils.toVisibility
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import timber.log.Timber

class RegistrationActivity : SimpleBindingCoreActivity<ActivityRegistrationBinding>() {
    private lateinit var navController: NavController
    private var data: Uri? = null
    private var userExists = false
    private var faceExists = false
    private var isPreviousScan = false

    @Inject
    lateinit var inAppUpdateUtils: InAppUpdateUtils

    private val minVersionDisposable = CompositeDisposable()
    private var mandatoryAppUpdatedStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The link is copied and removed from the intent before super.onCreate, so the navigation
        // component does not act on it when the graph is first set; initView then decides whether
        // to follow it.
        data = intent.data
        intent.data = null
        super.onCreate(savedInstanceState)
        setNavigationBarColor()

        Timber.d("$this OnCreate intent" + intent.flags)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        Timber.d("onNewIntent: $intent with activity: $this")

        setIntent(intent)
        val data = intent?.data
        // Links from a new intent are followed only on the recover-account screen; on any other
        // destination the intent is still stored by setIntent, but its link is ignored.
        if (navController.currentDestination!!.id == R.id.recoverAccountFragment) {
            handleDeepLink(data)
        }
    }

    private fun handleDeepLink(data: Uri?) {
        // The hasDeepLink check drops URIs the graph does not match, since navigate(Uri) throws
        // IllegalArgumentException for those.
        if (data != null && navController.graph.hasDeepLink(data)) {
            navController.navigate(data)
        }
    }

    override fun getViewLayout(): Int {
        return R.layout.activity_registration
    }

    override fun initView() {
        super.initView()
        navController = findNavController(R.id.registrationNavFragment)
        // The listener runs on every destination change, including the first one. Each time, it
        // updates the header, the step indicator and the help menu.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.onboardingHeader.visibility =
                (!intArrayOf(R.id.webPageFragment, R.id.scanQrCodeFragment).contains(destination.id)).toVisibility()
            binding.stepIndicator.visibility =
                (!intArrayOf(R.id.onboardingCompletedFragment).contains(destination.id)).toInVisibility()
            setMenuVisibility()

            with(binding.stepIndicator) {
                // The steps come from the destination. Terms sets 0, registration sets 1 and
                // verify sets 3. Selfie moves from 3 to 4, but from 0 or 1 it goes to 2.
                // Recover-account adds one each time, except right after the scanner: a scan sets
                // isPreviousScan, so coming back from it leaves the step as it was and resets the
                // flag. Example: step 2, then recover gives 3, then scan, then back to recover
                // stays at 3.
                when (destination.id) {
                    R.id.recoverAccountFragment -> {
                        if (!isPreviousScan)
                            currentStep++
                        else
                            isPreviousScan = false
                    }
                    R.id.registrationFragment -> {
                        currentStep = 1
                    }
                    R.id.termsAndCondFragment -> {
                        currentStep = 0
                    }
                    R.id.selfieInstructionFragment -> {
                        currentStep = if (currentStep > 1) currentStep + 1 else 2
                    }
                    R.id.verifyAccountFragment -> {
                        currentStep = 3
                    }

                    R.id.scanQrCodeFragment -> {
                        isPreviousScan = true
                    }

                    else -> Unit
                }
            }
        }

        // navArgs throws IllegalStateException when the launching intent carries no extras, so
        // each flag falls back to false.
        userExists = try {
            navArgs<RegistrationActivityArgs>().value.userExists
        } catch (e: IllegalStateException) {
            false
        }
        faceExists = try {
            navArgs<RegistrationActivityArgs>().value.faceExists
        } catch (e: IllegalStateException) {
            false
        }

        // Assigning a fresh graph with the changed start destination is what makes the change take
        // effect and resets the back stack to verification, before a held link is followed
        // on top of it.
        if (userExists && faceExists) {
            navController.navInflater.inflate(R.xml.nav_graph_registration).apply {
                setStartDestination(R.id.verifyAccountFragment)
                navController.graph = this
            }
        }

        // The held link is used once, here. For a user who does not exist, a dialog is shown
        // instead and the link is dropped.
        data?.let {
            if (userExists) {
                handleDeepLink(it)
            } else {
                DialogFactory.showYouMustBeRegisterDialog(this)
            }
        }

        binding.registrationToolbar.defaultToolbar.title =
            resources.getString(R.string.activity_registration_title)
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is added on every resume; the onPause clear keeps them from piling up
        // across resumes.
        minVersionDisposable += GlidePersonApplication.app.getMinAppVersion()
            .subscribe { minVersion ->
                //check if it is necessary to update the application
                if (!checkMinimumVersion(minVersion) && !mandatoryAppUpdatedStarted) {
                    // The flag is set before the update starts, so later emissions or resumes do
                    // not start it again while the activity lives.
                    mandatoryAppUpdatedStarted = true
                    inAppUpdateUtils.startUpdate(this, true)
                }
            }

        //Check if the update was downloaded and is ready to install
        inAppUpdateUtils.checkIfUpdateIsDownloadedAndReadyToInstall(this)
    }

    override fun onPause() {
        super.onPause()
        minVersionDisposable.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request code 465 go to the update helper; all other codes go to the default
        // handling.
        if (requestCode == 465)
            inAppUpdateUtils.handleInAppUpdateRequestResult(resultCode)
        else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return setMenuVisibility()
    }

    /**
     * Clears the toolbar menu and inflates the help menu again for the current destination. It
     * returns true when the menu is shown, and false on the completed screen or when there is no
     * destination yet. The click listener captures the destination id at this moment; because this
     * runs on each destination change, help always opens for the screen being shown.
     */
    private fun setMenuVisibility(): Boolean {
        binding.registrationToolbar.defaultToolbar.menu.clear()
        this.navController.currentDestination?.let { destination ->
            return if (!intArrayOf(R.id.onboardingCompletedFragment).contains(destination.id)) {
                binding.registrationToolbar.defaultToolbar.inflateMenu(R.menu.help_menu)
                // The MenuBuilder cast is guarded so that optional icons are turned on only when
                // the toolbar menu is that type.
                if (binding.registrationToolbar.defaultToolbar.menu is MenuBuilder) {
                    (binding.registrationToolbar.defaultToolbar.menu as MenuBuilder).setOptionalIconsVisible(
                        true
                    )
                }

                binding.registrationToolbar.defaultToolbar.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.helpAction -> {
                            ZendeskHelper.showZendeskHelp(this, destination.id)
                        }
                        else -> return@setOnMenuItemClickListener false
                    }
                    return@setOnMenuItemClickListener true
                }
                true
            } else {
                false
            }
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.helpAction -> {
                // Help is also handled here, for the same destination lookup; the item is then
                // passed to super whatever its id.
                navController.currentDestination?.let { ZendeskHelper.showZendeskHelp(this, it.id) }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setNavigationBarColor() {
        // Sets a transparent navigation bar, using the color resolved from the framework resource.
        window.navigationBarColor = ContextCompat.getColor(applicationContext, android.R.color.transparent)
    }
}
