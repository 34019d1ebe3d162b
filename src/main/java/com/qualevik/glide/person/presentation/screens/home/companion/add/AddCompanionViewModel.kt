/*
 * Holds the form state for adding or editing a companion and passes it to the create, update or
 * delete use cases. Each field is a LiveData the screen binds to. formIsValid is a mediator that
 * re-runs the whole validation when any listed field or consent flag changes. setCompanion
 * switches to edit mode and fills the fields from an existing companion, storing its id so
 * saveCompanion updates rather than creates. Save and delete results are posted to state, and a
 * picked image file is deleted when the view model is cleared.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.qualevik.glide.person.domain.companion.UserCompanion
import com.qualevik.glide.person.domain.companion.usecases.CreateCompanionUseCase
import com.qualevik.glide.person.domain.companion.usecases.DeleteCompanionUseCase
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase
import com.qualevik.glide.person.domain.companion.usecases.UpdateCompanionUseCase
import com.qualevik.glide.person.domain.config.usecase.GetPrivacyUrl
import com.qualevik.glide.person.presentation.screens.home.companion.Nationality
import com.qualevik.glide.person.presentation.utils.toDateString
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.presentation.viewmodel.toSimpleLoadingState
import com.lantaren.lib.core.utils.isNotNullOrEmpty
import java.io.File
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class AddCompanionViewModel @Inject constructor(
    private val createCompanionUseCase: CreateCompanionUseCase,
    private val updateCompanionUseCase: UpdateCompanionUseCase,
    private val getCompanionImageUseCase: GetCompanionBase64ImageUseCase,
    private val deleteCompanionUseCase: DeleteCompanionUseCase,
    private val getPrivacyUrl: GetPrivacyUrl,
) : CoreViewModel() {
    /**
     * Base64 image text of an existing companion, posted by setCompanion only when the image use
     * case succeeds.
     */
    val companionImage: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * Null means saving creates a new companion; only setCompanion sets it, after which save
     * updates and removeCompanion can run.
     */
    private var companionId: String? = null
    private val _state = MutableLiveData<SimpleLoadingState<Unit>>()
    val state = _state.toImmutable()
    val dateOfBirth = MutableLiveData<String>()
    /**
     * The Date sent to the use cases; dateOfBirth holds only its display string, and
     * setDateOfBirth sets both together.
     */
    private var birth: Date? = null
    /**
     * Path of a local image file; onCleared deletes this file, so it must be one the view model
     * may discard.
     */
    var imagePath: String? = null
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val nationalityName = MutableLiveData<String?>()
    val passportCountryName = MutableLiveData<String?>()
    /**
     * Holds add or edit; companion consent is required only while this is add.
     */
    private val _screenTypeLiveData = MutableLiveData("add")
    val actionTypeLiveData: LiveData<String>
        get() = _screenTypeLiveData

    /**
     * Set only through setNationality and setPassportCountry; saving before both were called
     * throws, because lateinit fields are read unchecked.
     */
    private lateinit var nationality: Nationality
    private lateinit var passportCountry: Nationality

    /**
     * Recomputed only while observed, since MediatorLiveData reacts to its sources only when it
     * has active observers.
     */
    val formIsValid = MediatorLiveData<Boolean>()

    val companionConsent = MutableLiveData<Boolean>(false)
    val guardianConsent = MutableLiveData<Boolean>(false)
    private val _privacyPolicyUrl = MutableLiveData<String?>()
    val privacyPolicyUrl: LiveData<String?> = _privacyPolicyUrl

    /**
     * Starts true, so guardian consent is not required until a birth date makes the companion a
     * minor.
     */
    private val _companionIsAdult: MutableLiveData<Boolean> = MutableLiveData(true)
    val companionIsAdult: LiveData<Boolean> = _companionIsAdult

    private fun validateInputs(): Boolean {
        return firstName.value.isNotNullOrEmpty() &&
            lastName.value.isNotNullOrEmpty() &&
            nationalityName.value.isNotNullOrEmpty() &&
            passportCountryName.value.isNotNullOrEmpty() &&
            dateOfBirth.value.isNotNullOrEmpty() &&
            validateAgreements()
    }

    private fun validateAgreements(): Boolean {
        return validateCompanionConsent() && validateGuardConsentAgreement()
    }

    private fun validateGuardConsentAgreement() =
        if (companionIsAdult.value == false) {
            guardianConsent.value == true
        } else {
            true
        }

    /**
     * Editing skips this check, so companion consent is asked for only when adding.
     */
    private fun validateCompanionConsent(): Boolean {
        return if (actionTypeLiveData.value == "add") {
            companionConsent.value == true
        } else {
            true
        }
    }

    /**
     * companionIsAdult and the screen type are not registered as sources, so a change to them
     * counts only at the next change of a listed field.
     */
    init {
        val fieldsList = listOf(firstName, lastName, nationalityName, passportCountryName, dateOfBirth)

        fieldsList.forEach { data ->
            formIsValid.addSource(data, checkInputValuesText())
        }

        val termsList = listOf(companionConsent, guardianConsent)
        termsList.forEach { data ->
            formIsValid.addSource(data, checkAgreements())
        }
    }

    private fun checkInputValuesText(): Observer<String> =
        Observer {
            formIsValid.value = validateInputs()
        }

    private fun checkAgreements(): Observer<Boolean> =
        Observer {
            formIsValid.value = validateInputs()
        }

    /**
     * Stores the date for saving, works out adulthood and posts a display string; both values are
     * posted, so observers see them later on the main thread.
     */
    fun setDateOfBirth(date: Date) {
        birth = date
        val calendarBirth = Calendar.getInstance()
        calendarBirth.time = date
        val today = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        val birthYear = calendarBirth.get(Calendar.YEAR)
        // Age is counted in whole years, one less until this year's birthday is reached
        var companionAge = currentYear - birthYear
        val todayMonth = today.get(Calendar.MONTH)
        val birthMonth = calendarBirth.get(Calendar.MONTH)
        // Example: year difference 18, same month, today's day 14 before birth day 15, so the age
        // becomes 17 and the companion is not an adult.
        if (todayMonth < birthMonth ||
            (todayMonth == birthMonth && today.get(Calendar.DAY_OF_MONTH) < calendarBirth.get(Calendar.DAY_OF_MONTH))
        ) {
            companionAge--
        }
        _companionIsAdult.postValue(companionAge >= ADULT_YEARS)

        dateOfBirth.postValue(date.toDateString())
    }

    /**
     * Loading is posted before the use case starts; the path depends only on whether setCompanion
     * supplied an id.
     */
    fun saveCompanion() {
        _state.postValue(SimpleLoadingState.Loading)
        if (companionId == null) {
            addCompanion()
        } else {
            updateCompanion(companionId!!)
        }
    }

    /**
     * Requires setCompanion first, because a null id throws here.
     */
    fun removeCompanion() {
        _state.postValue(SimpleLoadingState.Loading)
        deleteCompanionUseCase.executeBy(
            companionId!!,
        ) { result ->
            _state.postValue(result.toSimpleLoadingState())
        }
    }

    /**
     * Every value is read with !!, so this relies on the form having passed validation;
     * nationality goes as an upper-case alpha-2 code, passport country as alpha-3.
     */
    private fun updateCompanion(userCompanionId: String) {
        updateCompanionUseCase.executeBy(
            UpdateCompanionUseCase.Params(
                companionId = userCompanionId,
                firstName = firstName.value!!,
                lastName = lastName.value!!,
                birth = birth!!,
                nationalityCode = nationality.alpha2.uppercase(),
                passportCountryCode = passportCountry.alpha3.uppercase(),
                imageName = imagePath,
            ),
        ) { result ->
            _state.postValue(result.toSimpleLoadingState())
        }
    }

    private fun addCompanion() {
        createCompanionUseCase.executeBy(
            CreateCompanionUseCase.Params(
                firstName = firstName.value!!,
                lastName = lastName.value!!,
                birth = birth!!,
                nationalityCode = nationality.alpha2.uppercase(),
                passportCountryCode = passportCountry.alpha3.uppercase(),
                imagePath = imagePath,
            ),
        ) { result ->
            _state.postValue(result.toSimpleLoadingState())
        }
    }

    /**
     * Values are posted asynchronously; a code that Nationality.getNationality does not resolve
     * leaves that field empty and its lateinit unset.
     */
    fun setCompanion(companion: UserCompanion) {
        _screenTypeLiveData.postValue("edit")
        checkAgreements()
        companionId = companion.id
        firstName.postValue(companion.firstName)
        lastName.postValue(companion.lastName)
        setDateOfBirth(companion.privateInfo.dateOfBirth)

        // Stored codes are lowercased for lookup, the reverse of the upper-casing done when
        // saving.
        Nationality.getNationality(companion.privateInfo.nationalityCode?.lowercase())?.let {
            setNationality(it)
        }

        Nationality.getNationality(companion.privateInfo.passportCountryCode?.lowercase())?.let {
            setPassportCountry(it)
        }

        // Failures are ignored, so companionImage stays unset if the image cannot be loaded.
        getCompanionImageUseCase.execute(companion.id) { result ->
            result.onSuccess {
                companionImage.postValue(it)
            }
        }
    }

    fun setNationality(nationality: Nationality) {
        this.nationality = nationality
        this.nationalityName.postValue(nationality.name)
    }

    fun setPassportCountry(nationality: Nationality) {
        this.passportCountry = nationality
        this.passportCountryName.postValue(nationality.name)
    }

    /**
     * Only success posts a URL; a failure leaves privacyPolicyUrl unchanged.
     */
    fun getPrivacyPolicy() {
        getPrivacyUrl.executeBy(Unit) { result ->
            result.onSuccess { response ->
                _privacyPolicyUrl.postValue(response.privatePolicyUrl)
            }
        }
    }

    /**
     * The image file is removed whether or not it was saved, and the result of the delete is
     * ignored.
     */
    override fun onCleared() {
        super.onCleared()

        imagePath?.let {
            File(it).delete()
        }
    }
}
