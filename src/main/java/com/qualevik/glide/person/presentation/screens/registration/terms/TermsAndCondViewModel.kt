/*
 * Loads the region approval documents for the device locale when the view model is created. It
 * then publishes their names and visibility through LiveData and moves the screen state from
 * Loading to Rendered or to Error. User clicks become TermsAction events: agree carries the
 * current checkbox value. Opening a document posts its URL only once approvals are cached in
 * regionApprovals, which both open methods read. Before that, they post an Error state instead.
 */
package com.qualevik.glide.person.presentation.screens.registration.terms

import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.domain.registration.RegistrationRepository
import com.qualevik.glide.person.domain.registration.model.RegionApprovals
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject

/**
 * ViewModel for the terms and conditions screen
 * */
class TermsAndCondViewModel
@Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val configurationRepository: ConfigurationRepository
    ) : CoreViewModel() {

    // Starts true, so agreeClick sends true unless the bound view changes it; agreeClick
    // dereferences it with !!, so it must not be set to null.
    val termsAccepted = MutableLiveData(true)
    // Loading is posted rather than set, so value stays null until the main thread dispatches it.
    val state = MutableLiveData<TermsState?>().apply {
        postValue(TermsState.Loading)
    }

    val action = TermsAction()

    // Private cache of the loaded approvals, null until the request succeeds; the open methods use
    // that null to choose between navigating and posting an error.
    private val regionApprovals = MutableLiveData<RegionApprovals?>()
    val termsAndConditionsName = MutableLiveData<String?>()
    val privacyPolicyName = MutableLiveData<String?>()
    // False until approvals arrive, so the document links stay hidden while loading and after a
    // failed request.
    val termsAndPolicyVisibility = MutableLiveData(false)
    val minimalAppVersion = MutableLiveData<String?>()

    init {
      getRegionApprovals()
    }

    fun getRegionApprovals() {
        // Sends the device language tag, for example en-US, so the repository can return
        // region-specific documents.
        registrationRepository.getRegionApprovals(Locale.getDefault().toLanguageTag()).validate()
            .subscribeBy(onSuccess = {
                when(it){
                    is SealedResult.OnSuccess -> {
                        regionApprovals.postValue(it.data)
                        termsAndConditionsName.postValue(it.data.termsAndConditions.name)
                        privacyPolicyName.postValue(it.data.privacyPolicy.name)
                        termsAndPolicyVisibility.postValue(true)
                        state.postValue(TermsState.Rendered)
                    }
                    is SealedResult.OnError -> {
                        // Keeps the repository's error for the view; the name and visibility
                        // fields keep whatever they held before.
                        state.postValue(TermsState.Error(it.error))
                    }
                }
            })
    }

    fun agreeClick() {
        action.postAction(TermsAction.Action.Agree(termsAccepted.value!!))
    }

    fun dontAgree() {
        action.postAction(TermsAction.Action.DontAgree)
    }

    fun openTermsOfUse() {
        // The approvals are null while loading or after a failed request, so there is no URL to
        // open yet.
        if (regionApprovals.value == null) {
            // Reported through state rather than as an action, so the view shows it as a screen
            // error.
            state.postValue(TermsState.Error(ResultError.CustomError(-1, "Ivalid url")))
        } else {
            action.postAction(TermsAction.Action.OpenPage(regionApprovals.value!!.termsAndConditions.url))
        }
    }

    fun openPrivacy() {
        if (regionApprovals.value == null) {
            state.postValue(TermsState.Error(ResultError.CustomError(-1, "Ivalid url")))
        } else {
            action.postAction(TermsAction.Action.OpenPage(regionApprovals.value!!.privacyPolicy.url))
        }
    }


}
