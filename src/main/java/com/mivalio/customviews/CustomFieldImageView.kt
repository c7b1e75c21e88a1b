/*
 * Attaches images to a custom field. The add tap opens the picker's chooser. Each returned Uri is
 * copied into the cache by ImageUtils, then compressed and uploaded. Each upload callback appends
 * the URL and a row that opens a viewer. The copy must come before the compress step, because
 * compressAndSaveImageBitmap reads imageUtils.file, the last copy made. urls and the children of
 * llImages stay index-aligned, which deleteImage and the viewer's position rely on.
 */
package com.mivalio.customviews

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mivalio.R
import com.mivalio.dialog.ViewImagesDialog
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.userdata.Item
import com.mivalio.retrofit2.FileUpload
import com.mivalio.utility.Utils
import unnamed.ImagePicker
import java.io.File
import java.io.IOException

/**
 * Renders an Image field: its images and an "add" that opens the camera or gallery chooser. Each
 * picked image is copied, compressed and uploaded (upload_reference_images); the field's data is
 * the list of uploaded URLs. The picker lives in a fragment of its own, added when the field is,
 * so it can register for results after the screen has started.
 */
class CustomFieldImageView(private val activity: Activity, private val customFieldListener: CustomFieldListener) : Item.Listener {

    private val view: View = LayoutInflater.from(activity).inflate(R.layout.layout_custom_field_image, null)
    private val llImages: LinearLayout = view.findViewById(R.id.llImages)
    private val tvError: TextView = view.findViewById(R.id.tvError)
    private val urls = ArrayList<String>()
    private val pickerHost = Fragment()
    private val picker = ImagePicker(null, pickerHost) { uris ->
        for (uri in uris) {
            // A Uri that cannot be read shows a snackbar, and the loop moves on to the next one,
            // so one bad pick does not drop the rest.
            try {
                imageUtils.copyFileFromUri(uri)
                compressAndSaveImageBitmap()
            } catch (e: IOException) {
                Utils.snackBar(activity, activity.getString(R.string.could_not_read_image))
            }
        }
    }
    private var item: Item? = null

    @JvmField
    val imageUtils = ImageUtils(activity)

    init {
        (activity as FragmentActivity).supportFragmentManager.beginTransaction().add(pickerHost, null).commitNowAllowingStateLoss()
    }

    fun render(item: Item?): View {
        this.item = item
        item!!.setListener(this)
        view.findViewById<TextView>(com.ode.customer.R.id.tvLabel).text = item.displayName.replace("_", " ")
        view.findViewById<View>(R.id.tvAddImage).setOnClickListener {
            customFieldListener.setCustomFieldPosition(item)
            picker.showChooserDialog()
        }
        item.data = urls
        return view
    }

    /**
     * Compresses the image last copied and uploads it.
     */
    fun compressAndSaveImageBitmap() {
        picker.compressImage(imageUtils.file, 1024f, 1024f, 80) { upload(it) }
    }

    private fun upload(file: File) {
        FileUpload.upload(activity, "ref_image", file, true) { url ->
            urls.add(url)
            val tvImage = TextView(activity)
            tvImage.text = file.name
            tvImage.setOnClickListener {
                customFieldListener.setCustomFieldPosition(item)
                // The position is read at tap time, so it matches urls even after earlier images
                // have been deleted.
                ViewImagesDialog.Builder(activity).images(urls).position(llImages.indexOfChild(tvImage)).build().show()
            }
            llImages.addView(tvImage)
            tvError.visibility = View.GONE
        }
    }

    fun deleteImage(index: Int) {
        urls.removeAt(index)
        llImages.removeViewAt(index)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Opens the camera without reading the request code, the permissions or the grant results.
        picker.openCamera()
    }

    fun setError(message: String, scrollView: NestedScrollView?) {
        tvError.text = message
        tvError.visibility = View.VISIBLE
        Utils.scrollToView(scrollView, view)
    }

    override fun getView(): Any = this

    /**
     * The picked image as a file of the app's own.
     */
    class ImageUtils(private val context: Context) {
        var file: File? = null

        @Throws(IOException::class)
        fun copyFileFromUri(uri: Uri) {
            // The file name includes the current time in milliseconds, so each pick gets a new
            // cache file.
            val copy = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
            (context.contentResolver.openInputStream(uri) ?: throw IOException("No image at $uri")).use { input ->
                copy.outputStream().use { input.copyTo(it) }
            }
            // file changes only after a complete copy, so a failed copy leaves the previous value.
            // use closes both streams either way.
            file = copy
        }
    }
}
