/*
 * Backs the user-pass screen: it loads a pass, either given or fetched by id, observes the user
 * credentials tied to it under a parent credential, and publishes them, their notes, the pass
 * note, companion images and flight-selection state through LiveData. After init() finds a pass,
 * the credential callback picks the first credential as current, loads notes, orders the
 * credentials by flight block and segment or owner-first, and posts them. QR generation goes
 * through UserPassQRCodeState, which shares a checkpoint key provider whose mode setQrCodeState
 * switches between default and simple scan before each generation. manageUserCredential fetches
 * the credential type and emits an action that opens the credential page. The QR connection is
 * closed when the view or the view model goes away.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager
import com.qualevik.glide.person.domain.checkpoint.CheckpointKeyProviderImpl
import com.qualevik.glide.person.domain.checkpoint.CheckpointProviderMode
import com.qualevik.glide.person.domain.checkpoint.SimpleScanData
import com.qualevik.glide.person.domain.checkpoint.model.UserCredential
import com.qualevik.glide.person.domain.checkpoint.model.getSimpleUrlData
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.domain.config.usecase.GetNoteFromUrlUseCase
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeUseCase
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeNotesbyCredentialListUseCase
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeRelatedCredentialsUseCase
import com.qualevik.glide.person.domain.credential.usecase.ObserveUserTypeCredentialsWithStatusUseCase
import com.qualevik.glide.person.domain.passes.GetPassUseCase
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.pass.FlashPassAction
import com.qualevik.glide.person.presentation.screens.home.pass.isAppVersionDependent
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.Action
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.convertToValidationStatus
import com.qualevik.glide.person.presentation.utils.jwt.getFlightBlock
import com.qualevik.glide.person.presentation.utils.jwt.getFlightSegment
import com.qualevik.glide.person.utils.GlideError
import com.lantaren.lib.core.presentation.BaseActions
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.utils.isNotNullOrEmpty
import com.lantaren.lib.core.utils.result.SealedResult

import javax.inject.Inject

import kotlin.comparisons.compareBy

import timber.log.Timber

class UserPassViewModel @Inject constructor(
    private val observeUserTypeCredentialsWithStatusUseCase: ObserveUserTypeCredentialsWithStatusUseCase,
    private val getUserTypeNotesbyCredentialListUseCase: GetUserTypeNotesbyCredentialListUseCase,
    private val getUserTypeRelatedCredentialsUseCase: GetUserTypeRelatedCredentialsUseCase,
    private val fetchCredentialTypeUseCase: FetchCredentialTypeUseCase,
    private val getPassUseCase: GetPassUseCase,
    private val getCompanionBase64ImageUseCase: GetCompanionBase64ImageUseCase,
    baseUrlProvider: BaseUrlProvider,
    getBearerTokenUseCase: GetBearerTokenUseCase,
    private val getNoteFromUrlUseCase: GetNoteFromUrlUseCase,
    getUserConfiguration: GetConfiguration,
    private val connectionManager: InternetConnectivityManager,
) : CoreViewModel() {

    /**
     * Written only through setViewMode, which posts, so observers may get the value after that
     * call returns.
     */
    val viewMode = MutableLiveData<ToggleMode>()

    val actions: BaseActions<Action> = BaseActions()

    /**
     * Set from the first observed credential and read lazily by the QR credential lambda and the
     * simple-scan id lambda, so both see the value current at the moment they run.
     */
    lateinit var currentUserCredentialId: String

    val userCredentials = MutableLiveData<List<Pair<UserCredential, UserCredential.Status>>>()

    /**
     * Keyed by the first element of each returned note pair; cleared and refilled on every
     * successful notes load, after which userNotesLoaded is posted true.
     */
    val userNotes = HashMap<String, List<String>>()
    val userNotesLoaded = MutableLiveData<Boolean>(false)

    val isLoading = MutableLiveData<Boolean>()
    val action = BaseActions<FlashPassAction>()

    lateinit var pass: Pass
    lateinit var userConfig: UserConfiguration

    private val _passNote = MutableLiveData<String>()
    val passNote = _passNote.toImmutable()

    /**
     * The same instance is passed to qrCodeState, so the mode set here is the one qrCodeState
     * holds.
     */
    private val checkpointKeyProvider: CheckpointKeyProviderImpl = CheckpointKeyProviderImpl()

    val qrCodeState: UserPassQRCodeState = UserPassQRCodeState(
        getBearerTokenUseCase = getBearerTokenUseCase,
        baseUrlProvider = baseUrlProvider,
        checkpointKeyProvider = checkpointKeyProvider,
        connectionManager = connectionManager,
        getCredentials = { block ->
            executeBy(
                interactor = getUserTypeRelatedCredentialsUseCase,
                params = currentUserCredentialId
            ) {
                // An error still calls back, with an empty JWT list; success passes only the JWT
                // string of each related credential found for currentUserCredentialId.
                when (it) {
                    is SealedResult.OnError -> {
                        block(emptyList())
                    }

                    is SealedResult.OnSuccess -> {
                        block.invoke(it.data.map { it.jwt })
                    }
                }
            }
        }
    )

    /**
     * Cache from companion id to Base64 image; an id that failed to load is stored as an empty
     * string, so it is not requested again.
     */
    private val companionImages = HashMap<String, String>()
    private val _companionImagesData = MutableLiveData<HashMap<String, String>>()
    val companions = _companionImagesData.toImmutable()
    /**
     * Set in init from the parent credential JWT; setQrCodeState and getPassNote read it, so they
     * depend on init having found a pass.
     */
    private lateinit var parentStatus: ValidationStatus

    init {
        // Runs synchronously during construction; userConfig is assigned only on success and is
        // later read for the owner comparison and the credential page arguments.
        getUserConfiguration.executeSync(Unit).onSuccess {
            userConfig = it
        }
    }

    /**
     * Checks the lateinit backing field, so this is true only after init has assigned a pass.
     */
    fun hasPass() = this::pass.isInitialized

    fun init(pass: Pass?, parentCredential: Credential, passId: String?) {

        // this.pass is lateinit. Either the argument or a successful fetch by passId must set it,
        // otherwise init returns without loading anything.
        if (pass == null) {
            // Blocks the calling thread on the pass lookup; an error leaves pass unset and the
            // hasPass check below ends init.
            passId?.let {
                val result = getPassUseCase.executeSync(it)
                if (result is SealedResult.OnSuccess) {
                    this.pass = result.data
                }
            }
        } else {
            this.pass = pass
        }

        if (!hasPass()) return

        if (this.pass.isAppVersionDependent()) {
            actions.postAction(
                Action.AppUpdateNeeded
            )
        }

        // The QR state gets the pass id before credential observation starts.
        qrCodeState.passId = this.pass.id

        // This status gates the pass note and the QR code, and an expired status marks every
        // posted credential EXPIRED.
        parentStatus = JWT(parentCredential.jwt).convertToValidationStatus()

        executeBy(
            observeUserTypeCredentialsWithStatusUseCase,
            ObserveUserTypeCredentialsWithStatusUseCase.Params(this.pass, parentCredential)
        ) {
            it.onSuccess { credentials ->

                if (credentials.isNotEmpty())
                    // With an empty list the current id stays unset.
                    currentUserCredentialId = credentials[0].mainCredential.id

                getNotes(credentials, parentStatus)

                getPassNote(parentStatus)
            }
            it.onError { error ->
                Timber.treeAction {
                    Timber.e(error.toString())
                }
            }
        }
    }

    /**
     * Only an active parent status fetches the note, and only when the pass has a note URL; a
     * failed fetch leaves passNote unchanged.
     */
    private fun getPassNote(status: ValidationStatus) {
        if(status.isActive().not()) return

        pass.optionInfo.noteUrl?.let {
            executeBy(
                interactor = getNoteFromUrlUseCase,
                params = it
            ) {
                it.onSuccess {
                    _passNote.postValue(it)
                }
            }
        }
    }

    fun setQrCodeState(credentials: List<Pair<UserCredential, UserCredential.Status>>) {

        // Three gates in turn: the pass allows QR, the parent is active, and at least one
        // credential is ACTIVE; failing any leaves the provider mode and the QR code untouched.
        if (pass.optionInfo.showQR.not()) return

        if(parentStatus.isActive().not()) return

        val activeUsers = credentials.any { (_, status) ->
            status == UserCredential.Status.ACTIVE
        }
        if (!activeUsers)
            return
        // Every credential gets an entry, including those without a simple-scan URL.
        val simpleScanDataList = credentials.map { (userCredential, _) ->
            SimpleScanData(
                userCredentialId = userCredential.mainCredential.id,
                scanUrl = userCredential.getSimpleUrlData()
            )
        }

        val hasSimpleScan = simpleScanDataList.any { scanData ->
            scanData.scanUrl != null
        }
        // One URL is enough: three credentials where only the second has a URL still give
        // simple-scan mode with all three entries. The mode is set before generateQrCode so the
        // shared provider already holds it when the code is built.
        if (hasSimpleScan) {
            qrCodeState.isSimpleScanMode = true
            setSimpleScanMode(simpleScanDataList)
        } else {
            qrCodeState.isSimpleScanMode = false
            setDefaultMode()
        }

        qrCodeState.generateQrCode()
    }

    fun getCompanionImage(companionId: String) {
        // A cached id posts the whole map again without a request.
        if (companionImages.containsKey(companionId)) {
            _companionImagesData.postValue(companionImages)
            return
        }

        getCompanionBase64ImageUseCase.execute(companionId) { result ->
            when (result) {
                is SealedResult.OnSuccess -> {
                    companionImages[companionId] = result.data
                    _companionImagesData.postValue(companionImages)
                }

                is SealedResult.OnError -> {
                    companionImages[companionId] = ""
                    _companionImagesData.postValue(companionImages)

                }

            }
        }
    }

    private fun setDefaultMode() {
        checkpointKeyProvider.mode = CheckpointProviderMode.Default
    }

    private fun setSimpleScanMode(
        simpleScanDataList: List<SimpleScanData>,
    ) {

        // The id lambda is evaluated whenever the provider calls it, so it follows later changes
        // to currentUserCredentialId.
        checkpointKeyProvider.mode =
            CheckpointProviderMode.SimpleScan(
                data = simpleScanDataList,
            ) {
                currentUserCredentialId
            }

    }

    private fun getNotes(
        credentials: List<UserCredential>,
        validationStatus: ValidationStatus
    ) {

        val userCredentialIds = credentials.map { it.mainCredential.id }


        // Ordering and posting the credentials run after the notes result whether it succeeded or
        // failed; only userNotes depends on success.
        executeBy(getUserTypeNotesbyCredentialListUseCase, userCredentialIds) { result ->

            result.onSuccess { notes ->
                userNotes.clear()
                notes.forEach {
                    userNotes[it.first] = it.second
                }
                userNotesLoaded.postValue(true)
            }

            val processedCredentials = processCredentials(credentials)

            // An expired parent overrides every credential status with EXPIRED; otherwise each
            // credential keeps its own status.
            userCredentials.postValue(processedCredentials.map { userCredential ->
                userCredential to if (validationStatus is ValidationStatus.Expired) {
                    UserCredential.Status.EXPIRED
                } else userCredential.status
            })
        }
    }

    // Several flight blocks or segments mark an interline pass; otherwise the owner's credential comes first.
    private fun processCredentials(credentials: List<UserCredential>): List<UserCredential> {

        val processedList = ArrayList<UserCredential>()
        // Groups by each credential's flight block, which may be null or empty; the next step
        // sorts blocks by key and each block by flight segment, so blocks A, B, A become two
        // groups with A first.
        val groupedCredentials = credentials.groupBy {
            JWT(it.mainCredential.jwt).getFlightBlock()
        }

        val flightBlocks = groupedCredentials.entries.sortedBy {
            it.key
        }.associate {
            it.key to it.value.sortedWith(compareBy { entry -> JWT(entry.mainCredential.jwt).getFlightSegment() })
        }

        // A credential whose JWT subject equals the configured user id sorts before the others;
        // sortedWith is stable, so non-owners keep their input order.
        val ownerComparator = Comparator<UserCredential> { o1, o2 ->

            val o2Owner = JWT(o2.mainCredential.jwt).subject == userConfig.id
            val o1Owner = JWT(o1.mainCredential.jwt).subject == userConfig.id

            return@Comparator o2Owner.compareTo(
                o1Owner
            )

        }

        // No credentials, or a single block with no key, means no flight data: owner-first order
        // and not interline.
        if (flightBlocks.isEmpty() || flightBlocks.size == 1 && flightBlocks.keys.first().isNullOrEmpty()) {
            processedList.addAll(credentials.sortedWith(ownerComparator))
            _interlinePass.postValue(false)
            return processedList
        }

        if (flightBlocks.size == 1) {
            val blockKey = flightBlocks.keys.first()
            val block = flightBlocks[blockKey]
            val flightSegmentGroups = block?.groupBy {
                JWT(it.mainCredential.jwt).getFlightSegment()
            }
            // One block with a single segment, such as every credential in block B1 segment S1,
            // selects that block and segment from the first credential and is still not interline.
            if (flightSegmentGroups?.keys?.size == 1) {
                block?.get(0)?.mainCredential?.jwt?.let {
                    val jwt = JWT(it)
                    selectedFlightBlock.postValue(jwt.getFlightBlock())
                    selectedFlightSegment.postValue(jwt.getFlightSegment())
                }

                processedList.addAll(credentials.sortedWith(ownerComparator))

                _interlinePass.postValue(false)
                return processedList
            }
        }

        // Several blocks, or one block with several segments, are emitted block by block in the
        // sorted order built above, without the owner sort.
        flightBlocks.forEach { entry ->
            processedList.addAll(entry.value)
        }
        _interlinePass.postValue(true)
        return processedList
    }

    fun manageUserCredential(
        correaltionId: String,
        jwt: String,
        credentialId: String,
        flightBlock: String? = null,
        flightSegment: String? = null
    ) {

        // Offline returns early with an error action and without touching isLoading.
        if (connectionManager.isNetworkAvailable.not()) {
            action.postAction(FlashPassAction.Error(GlideError.NoConnection.toMessage()))
            return
        }

        isLoading.postValue(true)

        // Both parts must be non-empty: block B1 and segment S2 give B1:S2, and if either is
        // missing the value is null.
        val targetFlightBlockSegment = if (
            flightBlock.isNotNullOrEmpty() && flightSegment.isNotNullOrEmpty()
        ) {
            "$flightBlock:$flightSegment"
        } else null

        // The loading flag is cleared in the callback for both outcomes; an error is only logged,
        // with no action for the UI.
        fetchCredentialTypeUseCase.execute(
            FetchCredentialTypeUseCase.Params(pass.credentialPolicy!!.userCredentialType!!)
        ) { result ->

            isLoading.postValue(false)

            when (result) {
                is SealedResult.OnSuccess -> actions.postAction(
                    Action.OpenCredentialPage(
                        CredentialPageArgs(
                            baseUrl = result.data.webPageIssuance.url,
                            formUrl = result.data.webPageIssuance.parameters.captureForm,
                            personId = userConfig.id,
                            credentialTypeHref = result.data.href,
                            email = userConfig.email,
                            correlationId = correaltionId,
                            currentCredentialId = credentialId,
                            submissionHref = result.data.optionInfo.submissionHref,
                            subject = JWT(jwt).subject,
                            fsdReference = targetFlightBlockSegment
                        )
                    )
                )

                is SealedResult.OnError -> {
                    Timber.treeAction {
                        Timber.d(result.error.message)
                    }
                }
            }

        }

    }

    /**
     * Closed both here and in onCleared, so the connection ends when the view goes away even if
     * the view model lives on.
     */
    fun onDestroyView() {
        qrCodeState.closeQrCode()
    }

    override fun onCleared() {
        super.onCleared()
        qrCodeState.closeQrCode()
    }

    fun setViewMode(toggleMode: ToggleMode) {
        Timber.treeAction {
            Timber.d("Set View Mode $toggleMode")
        }
        viewMode.postValue(toggleMode)
    }

    /**
     * Kotlin initializes properties in textual order, so this one is set after the init block; it
     * is written only by processCredentials.
     */
    private val _interlinePass = MutableLiveData<Boolean>(false)
    val interlinePass = _interlinePass.toImmutable()

    val selectedFlightBlock = MutableLiveData<String>("")
    val selectedFlightSegment = MutableLiveData<String>("")

    /**
     * Reconnects only when QR mode is showing and the QR state is in simple-scan mode.
     */
    fun onUserSelected(qrModeActive: Boolean) {

        if(qrModeActive.not()) return

        if (qrCodeState.isSimpleScanMode) {
            qrCodeState.reconnect()
        }
    }

    /**
     * Reads the current values, so a postValue not yet delivered on the main thread is not seen.
     */
    fun areSelectedFlightBlockAndSegment(): Boolean {
        return selectedFlightSegment.value.isNotNullOrEmpty() && selectedFlightBlock.value.isNotNullOrEmpty()
    }

    fun resetFlightBlockAndSegment() {
        // Empty strings, not null, mark no selection, which areSelectedFlightBlockAndSegment
        // treats as unselected.
        selectedFlightBlock.postValue("")
        selectedFlightSegment.postValue("")
    }
}

/**
 * Runs the logging block only while a Timber tree is planted, so no log text is built for nothing.
 */
private inline fun Timber.Forest.treeAction(block: () -> Unit) {
    if (treeCount > 0) block()
}
