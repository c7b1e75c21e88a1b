/*
 * Lets a host activity or fragment get images from the camera or the gallery, handing the
 * resulting Uris to the `result` callback, and can also shrink an image file off the main thread.
 * Every Activity Result launcher is registered by property initializers while the object is built,
 * so it must be built before its host starts. The camera path checks the permission, asks for it
 * if needed and re-enters `openCamera` on grant, then writes into a temp file whose reference sits
 * in the companion's `rawImage` until the capture returns. The gallery path uses the single-image
 * photo picker for one item, or a multi-select intent whose count is checked against `maxItems` in
 * `fetchUri`. When both hosts are given, the launchers and most lookups use `activity`, but
 * `compressImage` and the permission check use `fragment`.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.ode.customer.R
import com.mivalio.dialog.ProgressDialog
import com.mivalio.utility.ImageCompressor
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * At least one of `activity` or `fragment` must be non-null; with neither, every launcher is null
 * and each public call returns without doing anything.
 */
class ImagePicker(
    private val activity: FragmentActivity?,
    private val fragment: Fragment?,
    private val result: (List<Uri>) -> Unit
) {

    /**
     * The selection cap that `fetchUri` enforces. It starts at 1 and is changed only through
     * `updateMaxItems`.
     */
    private var maxItems: Int = 1
    private var dialog: Dialog? = null

    /**
     * Asks camera or gallery, then opens the one chosen.
     */
    fun showChooserDialog(maxItems: Int = 1) {
        // With no host there is no context for the dialog, so the call ends silently.
        val context = activity ?: fragment?.requireActivity() ?: return
        dialog = androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(R.string.image_picker_choose)
            .setItems(arrayOf(context.getString(R.string.camera), context.getString(R.string.gallery))) { _, which ->
                if (which == 0) openCamera() else openGallery(maxItems)
            }
            .create()
        dialog?.show()
    }

    fun openCamera() {
        val permissionGranted = cameraPermissionGranted()
        // The check returns null when there is no host. Null is not true, so it goes to the
        // permission request, whose launcher is then also null.
        if (permissionGranted == true) {
            try {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Ensure that there's a camera activity to handle the intent
                val packageManager = (activity ?: fragment?.requireActivity())?.packageManager
                // `resolveActivity` is null when no app handles image capture, so then no file is
                // created and nothing is launched.
                packageManager?.let { takePictureIntent.resolveActivity(it) }?.also {
                    // Create the File where the photo should go
                    rawImage = run {
                        try {
                            createImageFile()
                        } catch (ex: IOException) {
                            null
                        }
                    }
                    rawImage?.also {
                        // The camera app gets a FileProvider content Uri, since a plain file Uri
                        // cannot be shared with another app on newer Android. If `getUriForFile`
                        // throws, for example because the authority is not configured, the outer
                        // catch logs it and the camera is never opened.
                        val photoURI: Uri? = if (activity == null) fragment?.let { frg ->
                            FileProvider.getUriForFile(
                                frg.requireContext(),
                                "com.ode.customer.provider",
                                it
                            )
                        } else {
                            FileProvider.getUriForFile(
                                activity,
                                "com.ode.customer.provider",
                                it
                            )
                        }
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        captureImage?.launch(takePictureIntent)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            // On grant, the permission callback calls `openCamera` again, and that call then
            // passes this check.
            requestPermission?.launch(Manifest.permission.CAMERA)
        }

    }

    fun openGallery(maxItems: Int = 1) {
        // Only a positive value is stored. A zero or negative value takes the single-image branch
        // below and leaves the earlier cap in place.
        updateMaxItems(maxItems)
        if (maxItems > 1) {
            // For example, with maxItems 5 the intent carries a limit of 5. On the document
            // fallback, which has no limit, choosing 6 images shows a snackbar and delivers
            // nothing.
            pickMultipleMedia?.launch(createMultipleMediaIntent(maxItems))
        } else {
            pickMedia?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
    }

    //Compressing the Image
    fun compressImage(
        file: File?,
        maxWidth: Float,
        maxHeight: Float,
        quality: Int,
        result: (File) -> Unit
    ) {
        // A null file returns at once and `result` is never called.
        file ?: return
        // This catch only sees errors thrown while starting the coroutine; the coroutine catches
        // its own. In either case the uncompressed file is handed back.
        try {
            // Here the fragment is used first, unlike the launchers, which prefer the activity.
            if (fragment != null) {
                //using LifeCycleScope for handling the task
                fragment.lifecycleScope.launch {
                    //showing the  Progress Dialog
                    ProgressDialog.show(fragment.requireActivity())
                    //creating a compress task with Dispatcher.IO background thread
                    val compressedImage = try { withContext(Dispatchers.IO) {
                        //Compressing the image
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // API 30 and up write lossless WebP and older versions write PNG. The
                            // output folder is the app's external files directory plus the app
                            // name. If that directory is null, the `!!` throws inside the inner
                            // try, and the original file is returned instead.
                            ImageCompressor(
                                maxWidth,
                                maxHeight,
                                Bitmap.CompressFormat.WEBP_LOSSLESS,
                                quality,
                                fragment.requireContext()
                                    .getExternalFilesDir(null)!!.path + "/" + fragment.getString(
                                    R.string.app_name
                                )
                            )
                        } else {
                            ImageCompressor(
                                maxWidth,
                                maxHeight,
                                Bitmap.CompressFormat.PNG,
                                quality,
                                fragment.requireContext()
                                    .getExternalFilesDir(null)!!.path + "/" + fragment.getString(
                                    R.string.app_name
                                )
                            )
                        }.compress(file)
                    } } catch (e: Exception) {
                        // Cancellation is rethrown so the coroutine ends with its lifecycle
                        // instead of handing the original file to a destroyed host.
                        if (e is CancellationException) throw e
                        // A failed compression hands back the uncompressed file.
                        e.printStackTrace()
                        file
                    }
                    ProgressDialog.dismiss()
                    // result is not called when the file is no image that can be decoded.
                    compressedImage?.let(result)
                }
            } else if (activity != null) {
                //using LifeCycleScope for handling the task
                activity.lifecycleScope.launch {
                    //showing the  Progress Dialog
                    ProgressDialog.show(activity)
                    //creating a compress task with Dispatcher.IO background thread
                    val compressedImage = try { withContext(Dispatchers.IO) {
                        //Compressing the image
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ImageCompressor(
                                maxWidth,
                                maxHeight,
                                Bitmap.CompressFormat.WEBP_LOSSLESS,
                                quality,
                                activity
                                    .getExternalFilesDir(null)!!.path + "/" + activity.resources.getString(
                                    R.string.app_name
                                )
                            )
                        } else {
                            ImageCompressor(
                                maxWidth,
                                maxHeight,
                                Bitmap.CompressFormat.PNG,
                                quality,
                                activity
                                    .getExternalFilesDir(null)!!.path + "/" + activity.resources.getString(
                                    R.string.app_name
                                )
                            )
                        }.compress(file)
                    } } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        // A failed compression hands back the uncompressed file.
                        e.printStackTrace()
                        file
                    }
                    // In this branch the callback runs before the progress dialog is dismissed.
                    compressedImage?.let(result)
                    ProgressDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached only when starting the coroutine itself fails, for example through
            // `requireActivity` or `lifecycleScope`.
            result(file)
        }
    }

    // ==============================================================================================
    // Internal utils
    // ==============================================================================================

    private val pickMedia =
        (activity
            ?: fragment)?.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { result(listOf(it)) }
        }

    /**
     * A generic StartActivityForResult is used instead of a multi-pick contract so that
     * `createMultipleMediaIntent` can fall back to a document picker. An empty selection, or one
     * over the cap, never reaches the callback.
     */
    private val pickMultipleMedia =
        (activity
            ?: fragment)?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            fetchUri(result).takeIf { it.isNotEmpty() }?.let(this.result)
        }

    /**
     * Only RESULT_OK delivers the photo; a cancelled capture delivers nothing, and the empty temp
     * file from createImageFile stays on disk. Nor is anything delivered when the process was
     * restarted while the camera was open, as the file reference is then gone.
     */
    private var captureImage = activity?.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK)
            rawImage?.let { this.result(listOf(Uri.fromFile(it))) }
    } ?: fragment?.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK)
            rawImage?.let { this.result(listOf(Uri.fromFile(it))) }
    }

    /**
     * A denial shows a snackbar in the host's content view. A grant retries `openCamera`, which
     * now finds the permission granted.
     */
    private val requestPermission = activity?.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openCamera()
        } else {
            activity?.let {
                popupSnackbarAlert(
                    it.findViewById(android.R.id.content),
                    it.resources.getString(R.string.image_picker_screen_alert_permission_not_granted_by_the_user)
                )
            }

        }
    } ?: fragment?.registerForActivityResult(ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openCamera()
        } else {
            fragment?.let {
                popupSnackbarAlert(
                    it.requireActivity().findViewById(android.R.id.content),
                    it.getString(R.string.image_picker_screen_alert_permission_not_granted_by_the_user)
                )
            }

        }
    }

    /**
     * Builds the multi-select request; the caller must pass a limit that the platform accepts.
     */
    private fun createMultipleMediaIntent(max: Int): Intent {

        // Uses the system photo picker when it is available and otherwise falls back to the
        // Storage Access Framework document picker.
        return if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                type = "image/*"

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and up, a limit above the platform maximum throws
                    // IllegalArgumentException. Nothing in `openGallery` catches it, so it reaches
                    // the caller.
                    require(max <= MediaStore.getPickImagesMaxLimit()) { "Max items must be less or equals MediaStore.getPickImagesMaxLimit()" }
                }

                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, max)
            }
        } else {
            // This intent carries no count limit, so the cap is only applied afterwards, in
            // `fetchUri`.
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

                if (type == null) {
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                }
            }
        }
    }

    /**
     * The timestamp groups files by second, and `createTempFile` adds random characters between
     * the prefix and the suffix, so two calls in the same second still get distinct names. The
     * file is created empty, and the camera app writes into it.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmm_ss", Locale.getDefault())
            .format(Date())
        val storageDir: File =
            (activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: fragment?.requireActivity()?.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                ?: File("")
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpeg", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Ignores zero and negative values so the cap stays positive.
     */
    private fun updateMaxItems(updates: Int) {
        if (updates > 0) {
            maxItems = updates
        }
    }

    /**
     * Null means there was no context to check against, which is different from denied.
     */
    private fun cameraPermissionGranted(): Boolean? {
        val context = fragment?.requireContext() ?: activity
        return context?.let { fragmentContext ->
            ContextCompat.checkSelfPermission(fragmentContext, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * A multi-select result comes back in clipData and a single pick comes back in data, so
     * clipData is checked first; both `return` statements leave `fetchUri` itself, not just the
     * lambda. For example, with maxItems 3, four picked images show the "cannot pick more than 3"
     * snackbar and return an empty list. With no data at all, the result is also empty.
     */
    private fun fetchUri(result: ActivityResult): List<Uri> {
        result.data?.clipData?.let { clipData ->
            return if (clipData.itemCount <= maxItems) {
                val list = mutableListOf<Uri>()
                for (i in 0 until clipData.itemCount) {
                    list.add(clipData.getItemAt(i).uri)
                }
                list
            } else {
                (fragment?.requireActivity() ?: activity)?.let {
                    popupSnackbarAlert(
                        it.findViewById(android.R.id.content),
                        it.resources.getString(
                            R.string.image_picker_screen_alert_cannot_pick_more_than,
                            maxItems
                        )
                    )
                }
                listOf()
            }
        }
        result.data?.data?.let {
            return listOf(it)
        }

        return listOf()
    }

    private fun popupSnackbarAlert(view: View, errorMessage: String) {
        val snackbar = Snackbar.make(view, errorMessage, Snackbar.LENGTH_SHORT)
        // The white text colour comes from the app's resources and is resolved against the view's
        // context.
        snackbar.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        snackbar.show()
    }

    companion object {
        /**
         * A static field keeps the capture target across ImagePicker instances while the camera
         * activity is in front, but not across a process restart.
         */
        private var rawImage: File? = null
        var compressedImage: File? = null

    }

}
