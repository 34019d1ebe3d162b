/*
 * Lets the user take a selfie or pick an image, optionally checks that it holds exactly one usable
 * face, and returns the image's file path to the calling fragment. initView either shows the
 * camera/files chooser or starts the camera at once, and each outcome comes back through
 * onActivityResult. From there the image is decoded and passed to checkImage, then to
 * proceedImage. A camera image that passes is saved and returned straight away, while a picked
 * image is first shown in preview mode through viewModel.uiState and is only saved when the user
 * accepts it. The view model holds the bitmap, file path and URI so the button handlers can reach
 * them.
 */
package com.qualevik.glide.person.presentation.screens.facechecker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ActivityCheckFaceBinding
import com.qualevik.glide.person.domain.companion.usecases.AddCompanionImageUseCase
import com.qualevik.glide.person.presentation.customview.LoadingDialog
import com.qualevik.glide.person.presentation.customview.bottom.BottomSheetBuilder
import com.qualevik.glide.person.presentation.screens.home.credentialpage.createImageFile
import com.qualevik.glide.person.presentation.screens.registration.face.CaptureFaceActivity
import com.qualevik.glide.person.presentation.screens.registration.face.face.CaptureFaceArgs
import com.qualevik.glide.person.presentation.utils.BitmapAnaliseResult
import com.qualevik.glide.person.presentation.utils.GlideFileProvider
import com.qualevik.glide.person.presentation.utils.PermissionManager
import com.qualevik.glide.person.presentation.utils.openFilePicker
import com.qualevik.glide.person.presentation.utils.saveToFile
import com.qualevik.glide.person.presentation.utils.toBytes
import com.qualevik.glide.person.presentation.utils.weakCheckCropImageByResult
import com.qualevik.sdk.face.DaonFace
import com.qualevik.sdk.face.Result
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lantaren.lib.core.presentation.SimpleCoreActivity
import com.lantaren.lib.core.presentation.setStatusBarColor
import com.lantaren.lib.core.utils.loadCircleImage
import com.lantaren.lib.core.utils.observeBy
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlin.math.ceil
import timber.log.Timber

class CheckFaceActivity : SimpleCoreActivity() {
    companion object {
        /**
         * The extra under which startActivityForResult passes CheckFaceArgs. If it is missing,
         * faceArgs falls back to a default CheckFaceArgs().
         */
        private const val FACE_ARGS_EXTRA = "face_args_extra"
        /**
         * The result extra holds an absolute file path, not image bytes, and parseFaceResult reads
         * it back.
         */
        private const val KEY_FACE_RESULT = "companion_image_extra"
        private const val KEY_COMPANION_ID = "companion_id_extra"
        /**
         * Carries a user-facing message alongside RESULT_CANCELED when a picked image cannot be
         * decoded.
         */
        private const val KEY_GALLERY_ERROR = "load_image_error"
        /**
         * The request codes let onActivityResult and onRequestPermissionsResult tell the camera,
         * file picker and storage permission callbacks apart.
         */
        private const val REQUEST_CAPTURE_FACE = 1195
        private const val REQUEST_FILE_PICKER = 1196
        private const val REQUEST_STORAGE_PERMISSIONS = 1002

        fun startActivityForResult(fragment: Fragment, requestCode: Int, checkFaceArgs: CheckFaceArgs) {
            val intent = Intent(fragment.context, CheckFaceActivity::class.java).apply {
                putExtra(FACE_ARGS_EXTRA, checkFaceArgs)
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        fun parseFaceResult(data: Intent?): String? {
            return data?.getStringExtra(KEY_FACE_RESULT)
        }

        /**
         * Rebuilds the bitmap from the returned path through a content URI with the packageName +
         * ".provider" authority. FileProvider.getUriForFile throws if no provider with that
         * authority covers the file. A missing path yields null and is only logged.
         */
        fun parceFaceResultAsBitmap(activity: Activity, data: Intent): Bitmap? {
            val cameraFilePath = parseFaceResult(data)
            var imageBitmap: Bitmap? = null
            if (cameraFilePath != null) {

                val photoUri = FileProvider.getUriForFile(
                    activity,
                    activity.applicationContext.packageName + ".provider",
                    File(cameraFilePath)
                )
                imageBitmap =
                    MediaStore.Images.Media.getBitmap(activity.contentResolver, photoUri)
            }
            if (imageBitmap == null) {
                if (Timber.treeCount > 0) {
                    Timber.e("Capture image path is null")
                }
            }
            return imageBitmap
        }
    }

    @Inject
    internal lateinit var addCompanionImageUseCase: AddCompanionImageUseCase

    lateinit var binding: ActivityCheckFaceBinding
    private val faceArgs: CheckFaceArgs by lazy {
        intent.getParcelableExtra(FACE_ARGS_EXTRA) ?: CheckFaceArgs()
    }

    private lateinit var daonFace: DaonFace

    private val viewModel: CheckFaceViewModel by viewModels()

    override fun getViewLayout(): Int {
        return R.layout.activity_check_face
    }

    override fun getContentView(): View {
        binding = ActivityCheckFaceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Must be created before any result arrives, because checkImage calls daonFace.analyze
        // when faceArgs.isCheckFace is set.
        daonFace = DaonFace(this, DaonFace.OPTION_QUALITY);

        // The chooser is offered only when uploads are allowed outside registration. Every other
        // combination goes straight to the camera.
        if (faceArgs.allowUpload && !faceArgs.isRegistration) {
            bottomChooser.show()
        } else {
            openCamera()
        }


        binding.previewGroup.btNeutralButton.setText(R.string.action_cancel)
        binding.previewGroup.btNeutralButton.setOnClickListener {
            finish()
        }
        // In preview mode this accepts the photo. Otherwise it retries: postValue applies later,
        // so the value read right after it is still the current Error state, and a camera error
        // reopens the camera while any other state opens the file picker.
        binding.previewGroup.btPositiveButton.setOnClickListener {
            if (viewModel.uiState.value is CheckFaceUiMode.Preview) {
                savePictureAndFinish()
            } else {
                viewModel.uiState.postValue(CheckFaceUiMode.Idle)
                val state = viewModel.uiState.value
                if (state is CheckFaceUiMode.Error) {
                    if (state.isCapture) {
                        openCamera()
                        return@setOnClickListener
                    }
                }
                openFilePicker(REQUEST_FILE_PICKER)
            }
        }

        // Only Preview and Error change the layout. Idle and other states leave the views as they
        // are.
        viewModel.uiState.observeBy(this) {
            when (val uiStateValue = it) {
                is CheckFaceUiMode.Preview -> { setPreviewMode() }
                is CheckFaceUiMode.Error -> { setErrorMode(uiStateValue) }
                else -> {}
            }
        }
    }

    /**
     * Writes the chosen bitmap to disk on a new thread, then finishes with the path, after storing
     * it on the companion when faceArgs.companionId is set. A camera image overwrites its own
     * capture file, while a picked image gets a file from createImageFile. Nothing happens if
     * savedBitmap is null, and the calls it makes switch back to the UI thread themselves.
     */
    private fun savePictureAndFinish() {
        val loadingDialog = LoadingDialog(this)
        loadingDialog.show()
        viewModel.savedBitmap?.let { bitmap ->
            Single.fromCallable {
                viewModel.cameraFilePath = viewModel.cameraFilePath ?: createImageFile()?.absolutePath
                if (bitmap.saveToFile(viewModel.cameraFilePath!!)) {
                    if (faceArgs.companionId == null) {
                        setResultAndFinish(null, loadingDialog)
                    } else {
                        saveCompanionImageAndFinish(faceArgs.companionId!!, loadingDialog)
                    }
                }
            }
                .subscribeOn(Schedulers.newThread())
                .subscribe()
        }
    }

    /**
     * Runs on the UI thread because it is reached from the background save thread or from the use
     * case callback. The companion id is added to the result only when one was stored.
     */
    private fun setResultAndFinish(companionId: String?, loadingDialog: LoadingDialog) {
        runOnUiThread {
            val intent = Intent()
            intent.putExtra(KEY_FACE_RESULT, viewModel.cameraFilePath)
            if (companionId != null) {
                intent.putExtra(KEY_COMPANION_ID, companionId)
            }
            setResult(RESULT_OK, intent)
            loadingDialog.dismiss()
            finish()
        }
    }

    private fun setErrorResult(message: String) {
        runOnUiThread {
            val intent = Intent()
            intent.putExtra(KEY_GALLERY_ERROR, message)
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    /**
     * Stores the saved file against the companion before returning. Success returns RESULT_OK with
     * both the path and the id, while an error just finishes without setting a result.
     */
    private fun saveCompanionImageAndFinish(companionId: String, loadingDialog: LoadingDialog) {
        addCompanionImageUseCase.execute(
            AddCompanionImageUseCase.Params(
                companionId,
                viewModel.cameraFilePath!!
            )
        ) { result ->
            when (result) {
                is SealedResult.OnSuccess -> setResultAndFinish(companionId, loadingDialog)
                is SealedResult.OnError -> runOnUiThread { finish() }
            }
        }
    }

    private fun deleteCapturedFile() {
        viewModel.cameraFilePath?.let {
            File(it).deleteOnExit()
        }
    }

    private fun openCamera() {
        CaptureFaceActivity.startActivityForResult(
            this,
            CaptureFaceArgs(
                false,
                faceArgs.allowedCameras,
                true,
                faceArgs.isCheckFace
            ),
            REQUEST_CAPTURE_FACE
        )
    }

    /**
     * Any result code other than RESULT_OK, from the camera or the picker, deletes the current
     * capture file if there is one and closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Once a child activity returns OK, the content area and status bar take the window
            // background color.
            val color =
                ContextCompat.getColor(applicationContext, R.color.windows_background_color)
            binding.content.setBackgroundColor(color)
            setStatusBarColor(color)
            when (requestCode) {
                REQUEST_CAPTURE_FACE -> {
                    val fragmentContext: Context = this
                    val dialog = LoadingDialog(fragmentContext)
                    dialog.show()
                    // The capture screen returns a file path. The path is turned into a content
                    // URI, decoded, and checked with saveAndFinish = true, so a passing camera
                    // image is saved and returned without a preview.
                    viewModel.cameraFilePath = CaptureFaceActivity.parseResult(data)
                    viewModel.cameraFilePath?.let { path ->
                        viewModel.cameraUri = FileProvider.getUriForFile(
                            fragmentContext,
                            applicationContext.packageName + ".provider",
                            File(path)
                        )
                        viewModel.savedBitmap =
                            MediaStore.Images.Media.getBitmap(
                                contentResolver,
                                viewModel.cameraUri
                            )
                        checkImage(viewModel.savedBitmap!!, true)
                    }
                    dialog.dismiss()
                }

                // On API 28 and later the picked URI is decoded with ImageDecoder and downsampled.
                // Older versions decode it fully and rotate it by EXIF. A failed decode ends the
                // screen with KEY_GALLERY_ERROR.
                REQUEST_FILE_PICKER -> {
                    if (data != null) {
                        val photoUri = data.data
                        if (photoUri != null) {
                            if (Timber.treeCount > 0) {
                                Timber.e("PhotoUri is: $photoUri")
                            }
                            val imageBitmap =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    getBitmap(photoUri)
                                } else {
                                    getBitmapForOlderVersions(photoUri)
                                }
                            if (imageBitmap != null) {
                                // setPreview checks the image with saveAndFinish = false, so a
                                // picked image always waits for the user to accept it.
                                setPreview(
                                    photoUri,
                                    imageBitmap
                                )
                            } else {
                                val errorMessage =
                                    applicationContext.resources.getString(R.string.glide_error_invalid_image)
                                setErrorResult(errorMessage)
                            }
                        }
                    }
                }
            }
        } else {
            val cameraFile = viewModel.cameraFilePath
            if (cameraFile != null) {
                val file = File(cameraFile)
                file.delete()
            }
            finish()
        }
    }

    /**
     * Decodes the URI with ImageDecoder and returns a mutable RGBA_F16 copy. An IOException from
     * reading the source returns null.
     */
    private fun getBitmap(photoUri: Uri): Bitmap? {
        try {
            val source = ImageDecoder.createSource(contentResolver, photoUri)
            val bitmap = ImageDecoder.decodeBitmap(
                source
            ) { decoder: ImageDecoder, info, _ ->
                if (Timber.treeCount > 0) {
                    Timber.d(
                        "imageRequest: imageSize:${
                            info.size.toBytes()
                        }"
                    )
                }
                // Downsample large images so the longer side ends up around 1200 px
                val heightRatio: Int =
                    ceil(info.size.height / 1200.0).toInt()
                val widthRatio: Int =
                    ceil(info.size.width / 1200.0).toInt()

                if (heightRatio > 1 || widthRatio > 1) {
                    if (heightRatio > widthRatio) {
                        decoder.setTargetSampleSize(heightRatio)
                    } else {
                        decoder.setTargetSampleSize(widthRatio)
                    }
                }
            }.copy(Bitmap.Config.RGBA_F16, true)
            if (bitmap != null) {
                if (Timber.treeCount > 0) {
                    Timber.e("BITMAP IS NOT NULL")
                }
            } else {
                if (Timber.treeCount > 0) {
                    Timber.e("BITMAP IS NULL")
                }
            }
            return bitmap
        } catch (e: IOException) {
            if (Timber.treeCount > 0) {
                Timber.e("COULD NOT MAKE THIS HAPPEN KME KME")
            }
            return null
        }
    }

    /**
     * Rotates the full decoded image by the EXIF orientation that getBitmapMatrix finds, with
     * filtering on. If no orientation is found, the matrix is the identity and the pixels are
     * copied unchanged.
     */
    private fun getBitmapForOlderVersions(photoUri: Uri): Bitmap? {
        val bitmapRgba8888 =
            MediaStore.Images.Media.getBitmap(contentResolver, photoUri)
                ?: return null
        val matrix = getBitmapMatrix(photoUri)
        return Bitmap.createBitmap(
            bitmapRgba8888,
            0,
            0,
            bitmapRgba8888.width,
            bitmapRgba8888.height,
            matrix,
            true
        )
    }

    /**
     * Needs a real file path to read EXIF, so a URI without one, or an IOException, leaves the
     * identity matrix. A -90° rotation is the same turn as 270° clockwise. Orientations other than
     * the three rotations, such as flips, are treated as 0°.
     */
    private fun getBitmapMatrix(photoUri: Uri): Matrix {
        val matrix = Matrix()
        val path = GlideFileProvider.getFilePathFromUri(applicationContext, photoUri)
        if (path != null) {
            try {
                val imageFile = File(path)
                val exif = ExifInterface(imageFile.absolutePath)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                val rotationAngle =
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                        ExifInterface.ORIENTATION_ROTATE_270 -> -90f
                        else -> 0f
                    }
                matrix.postRotate(rotationAngle)
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().log("UserPassFragment: getBitmapMatrix ${e.printStackTrace()}")
            }
        }
        return matrix
    }

    /**
     * When faceArgs.isCheckFace is false, the image is accepted without analysis. Otherwise the
     * analyzer's result decides: only Success passes, and the original image is kept, with the
     * cropped bitmap used only for the size log. Any other outcome posts an Error state. That
     * state carries saveAndFinish, which is true for camera images and false for picked ones.
     */
    private fun checkImage(imageBitmap: Bitmap, saveAndFinish: Boolean) {
        if (!faceArgs.isCheckFace) {
            proceedImage(imageBitmap, saveAndFinish)
            return
        }
        val faceResult: Result = daonFace.analyze(imageBitmap)
        val bitmapAnaliseResult = imageBitmap.weakCheckCropImageByResult(faceResult)
        when (bitmapAnaliseResult) {
            is BitmapAnaliseResult.Success -> {
                if (Timber.treeCount > 0) {
                    Timber.d("croppedImage: imageSize:${bitmapAnaliseResult.bitmap.byteCount}")
                }
                proceedImage(imageBitmap, saveAndFinish)
            }
            else -> {
                viewModel.uiState.postValue(
                    CheckFaceUiMode.Error(
                        imageBitmap,
                        bitmapAnaliseResult,
                        saveAndFinish,
                    )
                )
            }
        }
    }

    /**
     * With saveAndFinish, the image is stored and written out immediately. Without it, the image
     * is shown as a circle and the screen waits in Preview for the accept button.
     */
    private fun proceedImage(imageBitmap: Bitmap, saveAndFinish: Boolean) {
        viewModel.savedBitmap = imageBitmap
        if (saveAndFinish) {
            savePictureAndFinish()
        } else {
            binding.ivCroppedImage.loadCircleImage(viewModel.savedBitmap!!)
            viewModel.uiState.postValue(CheckFaceUiMode.Preview)
        }
    }


    private fun setPreview(photoUri: Uri, imageBitmap: Bitmap) {
        if (Timber.treeCount > 0) {
            Timber.d("setPreview imageSize:${imageBitmap.byteCount}")
        }
        checkImage(imageBitmap, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        addCompanionImageUseCase.clearDisposables()
    }

    /**
     * Fills the progress bar to 100 and switches the positive button to accepting the photo.
     */
    private fun setPreviewMode() {
        binding.previewGroup.tvResultTitle.text = getString(R.string.label_result)
        binding.previewGroup.tvResultDescription.setText(R.string.content_selfie_description)
        binding.previewGroup.btPositiveButton.setText(R.string.action_accept_photo)
        binding.groupPreview.isVisible = true

        binding.pbChecking.isVisible = true
        binding.pbChecking.progress = 100
    }

    /**
     * The button label follows the image source: retake for a camera image, choose another for a
     * picked one. Result kinds not listed here fall back to the unknown-reason title.
     */
    private fun setErrorMode(error: CheckFaceUiMode.Error) {
        binding.previewGroup.btPositiveButton.setText(if (error.isCapture) R.string.action_retake else R.string.action_choose_another)
        binding.pbChecking.isVisible = true

        binding.ivCroppedImage.loadCircleImage(error.bitmap)

        val errorResultId = when (error.result) {
            BitmapAnaliseResult.ErrorSeveralFaces -> {
                R.string.enroll_face_title_several_faces_detected
            }
            BitmapAnaliseResult.ErrorUnknownReason -> {
                R.string.enroll_face_description_unknown_reason
            }
            BitmapAnaliseResult.ErrorNoFaces -> {
                R.string.enroll_face_title_not_detected
            }
            else -> {
                R.string.enroll_face_description_unknown_reason
            }
        }

        binding.previewGroup.tvResultTitle.setText(errorResultId)
        binding.previewGroup.tvResultDescription.text = getString(R.string.enroll_face_description_not_detected)
        binding.groupPreview.isVisible = true
    }

    /**
     * Below API 23, and from API 29 on, the picker opens with no runtime check. In between, a
     * granted permission opens the picker. Otherwise the permission dialog is shown, and its first
     * callback closes this screen and opens the app's settings page while the second only closes
     * it.
     */
    private fun checkPermissions(permission: String, requestCode: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            openFilePicker(REQUEST_FILE_PICKER)
        } else if (PermissionManager.isPermissionGranted(
                this,
                permission
            )
        ) {
            openFilePicker(REQUEST_FILE_PICKER)
        } else {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts(
                        "package", packageName,
                        null
                    )
                }
            PermissionManager.requestPermissionWithDialog(
                this,
                permission,
                REQUEST_STORAGE_PERMISSIONS,
                {
                    finish()
                    startActivity(intent)
                },
                {
                    finish()
                }
            )
        }
    }

    /**
     * An empty array, as after an interrupted request, counts as not granted, and so does any
     * single denial.
     */
    private fun verifyPermissions(grantResults: IntArray): Boolean {
        return grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // A granted storage permission opens the picker. A denial closes the screen, since
            // nothing else is left to show.
            REQUEST_STORAGE_PERMISSIONS -> {
                if (verifyPermissions(grantResults)) {
                    openFilePicker(REQUEST_FILE_PICKER)
                } else {
                    finish()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Built lazily on first show. Items are identified by their string resource ids, which the
     * click listener matches on. Dismissing the sheet without a choice finishes the activity.
     */
    private val bottomChooser: BottomSheetDialog by lazy {
        BottomSheetBuilder(this, Any())
            .addItem(
                R.string.menu_file_chooser_camera,
                R.drawable.ic_baseline_photo_camera_24
            )
            .addItem(
                R.string.menu_file_chooser_files,
                R.drawable.ic_baseline_folder_24
            )
            .setItemClickListener { itemId: Int, _ ->
                when (itemId) {
                    R.string.menu_file_chooser_camera -> {
                        openCamera()
                    }
                    R.string.menu_file_chooser_files -> {
                        checkPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            REQUEST_STORAGE_PERMISSIONS
                        )
                    }
                }
            }
            .onCancel {
                finish()
            }
            .build()
    }
}
