/*
 * Loads a channel's shared attachments page by page from the attachment-list API and shows them in
 * a three-column grid, then opens whichever item is tapped. onCreate reads channelID from the
 * intent and requests the first page. Each successful response merges its items into dataList,
 * which the adapter shares. The adapter is created once; later pages only notify it. A scroll
 * listener asks for more pages while isNextPage holds and no request is running. Taps send images
 * to a preview screen and other types to openFile, which opens a local copy or downloads the file
 * on a background thread and then calls openFile again.
 */
package com.sydedex.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sydedex.HippoConfig
import com.sydedex.R
import com.sydedex.adapter.MediaFileItemAdapter
import com.sydedex.database.CommonData
import com.sydedex.model.Image
import com.sydedex.model.attachmentData.AttachmentDataList
import com.sydedex.model.attachmentData.AttachmentResponse
import com.sydedex.retrofit.APIError
import com.sydedex.retrofit.CommonParams
import com.sydedex.retrofit.ResponseResolver
import com.sydedex.retrofit.RestClient
import com.sydedex.utils.Utils
import com.sydedex.utils.fileUpload.FileManager
import com.sydedex.utils.fileUpload.FileuploadModel
import com.sydedex.utils.filepicker.Util
import com.sydedex.utils.zoomview.ZoomageView

import kotlinx.android.synthetic.main.activity_media_list.*

import kotlin.concurrent.thread

import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/***
 * Display userList of Video , File and image.
 * opens that file
 */

@Suppress("DEPRECATION")
class MediaListActivity : FuguBaseActivity(), MediaFileItemAdapter.ItemListener {

    /**
     * Offset sent as page_start. The scroll listener sets it to dataList.size + 1 before each
     * later request, so after 30 loaded items the next request asks for 31.
     */
    private var page_start: Int = 0
    private var channelID: String? = ""
    /**
     * Page size sent as row_count; success also compares the returned count against it to decide
     * whether more pages remain.
     */
    var row_count: Int = 30
    internal var mediaAdapter: MediaFileItemAdapter? =null
    /**
     * The adapter receives this same list instance, so appended pages appear after
     * notifyDataSetChanged without building a new adapter.
     */
    var dataList: ArrayList<AttachmentDataList> = ArrayList()
    private lateinit var activity: Activity
    /**
     * Set before a request and cleared on success or failure; the scroll listener checks it so
     * repeated scroll events do not start overlapping page loads.
     */
    var apiInProgress:Boolean = false
    /**
     * Cleared once a short page arrives and never set back to true in this class, so paging stops
     * for the life of the screen.
     */
    var isNextPage: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_list)
        setSupportActionBar(my_toolbar)
        setToolbar(my_toolbar, getString(R.string.shared_media))
        activity = this
        channelID = intent.getStringExtra("channelID")
        getMediaLIst(page_start, row_count)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun getMediaLIst(pageStart: Int, rowCount: Int) {
        // Only requests when the channel id is non-empty and parses to a positive number;
        // otherwise nothing loads and no adapter is ever set.
        if (!channelID?.isEmpty()!! && channelID!!.toInt() > 0) {

            val params = CommonParams.Builder()
                .add("app_secret_key", HippoConfig.getInstance().appKey)
                .add("channel_id", channelID)
                .add("page_start", pageStart)
                .add("en_user_id", CommonData.getUserDetails().data.en_user_id)
                .add("row_count", rowCount)
                .add("device_details", CommonData.deviceDetails(this))
                .build()
            apiInProgress = true;
            RestClient.getApiInterface().getAttachmentList(params.map)
                .enqueue(object :
                    ResponseResolver<AttachmentResponse>(this, true,true) {
                    override fun success(t: AttachmentResponse?) {
                        apiInProgress = false
                        // A request for offset 0 replaces the list; any other offset appends to
                        // it.
                        if (pageStart == 0)  dataList.clear()
                        if (t != null) {
                            dataList.addAll(t.data)
                            // With row_count 30 the threshold is 29: a page of 28 items ends
                            // paging, while a page of 29 or 30 keeps it on.
                            if(t.data.size < row_count -1) isNextPage = false
                        }
                        // The first success builds the adapter, grid and scroll listener; later
                        // successes only refresh the existing adapter.
                        if (mediaAdapter != null) {
                            sharedMediaRV.adapter?.notifyDataSetChanged()
                        }else setAdapter()
                    }

                    override fun failure(error: APIError) {
                        apiInProgress = false
                    }
                })

        }
    }

    internal fun setAdapter() {
        // Three columns, scrolling vertically, not reversed.
        val manager = GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false)
        sharedMediaRV.layoutManager = manager
        mediaAdapter = MediaFileItemAdapter(this, dataList, this)
        sharedMediaRV.adapter = mediaAdapter
        // The empty-state view is chosen from the list as it stands after the first page.
        if (dataList.size > 0) {
            noDataFound.visibility = View.GONE
            sharedMediaRV.visibility = View.VISIBLE
        } else {
            noDataFound.visibility = View.VISIBLE
            sharedMediaRV.visibility = View.GONE
        }
        // Added only once, because setAdapter runs only while mediaAdapter is still null.
        sharedMediaRV.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires on every downward scroll event, not just near the end, so the isNextPage
                // and apiInProgress checks are what limit requests.
                if (dy > 0) { // scrolling down
                    if(isNextPage){
                        if (!apiInProgress ){
                            page_start =  dataList.size + 1
                            getMediaLIst(page_start, row_count)
                        }
                    }

                }
            }
        })
    }

    /** of list items clicked opens files **/
    override fun onItemClick(item: AttachmentDataList?, imageView: View) {

        if (item == null) return

        // An item with no document type is treated as an image.
        if (item.document_type.isNullOrEmpty()){
            openImage(item, imageView)
        }else if(item.document_type!!.contains("image")){
            openImage(item, imageView)
        }else{
            openFile(item)
        }


    }

    /** opens previews of images **/
    private fun openImage(item: AttachmentDataList, imageView: View) {
        try {
            // Only proceeds when Utils.preventMultipleClicks returns true.
            if (Utils.preventMultipleClicks()) {
                val intent = Intent(activity, ImageDisplayActivityNew::class.java)
                // Prefers imageUrl and falls back to url when imageUrl is null or empty.
                var downloadUrl:String? = if(item?.imageUrl.isNullOrEmpty()) item?.url else item?.imageUrl;
                var thumbnailUrl = item?.thumbnailUrl
                var muid = item?.muid

                intent.putExtra("image", Image(downloadUrl, thumbnailUrl, muid,"",""))
                startActivity(intent)
            }
        } catch (e: Exception) {
            if (HippoConfig.DEBUG) {
                e.printStackTrace()
            }
        }
    }

    /** get type of file and opens that file with available mapps on system **/
    private fun openFile(item: AttachmentDataList) {
        try {
            val fileName = Util.getFileName(item?.fileName, item?.muid)
            val fileManager = FileManager.getInstance()
            // Looks for a local copy by the name from Util.getFileName and the folder that
            // FOLDER_TYPE maps to the item's document type; an empty path means it must be
            // downloaded.
            val filePath = fileManager.getLocalPath(activity, fileName, FOLDER_TYPE.get(item?.document_type))
            if (!TextUtils.isEmpty(filePath)) {


                val contentType = if (item.document_type.isNullOrEmpty()) "" else item.document_type!!
                // Video types play from the local path in VideoPlayerActivity; everything else
                // goes to FileManager, which shows a toast when no app can open it.
                if (contentType.contains("video")) {
                    val intent = Intent(activity, VideoPlayerActivity::class.java)
                    intent.putExtra("url", filePath)
                    intent.putExtra("title", item.fileName)
                    activity.startActivity(intent)
                } else {
                    fileManager.openFileInDevice(activity, filePath!!, object :
                        FileManager.FileCopyListener {
                        override fun onError() {
                            Toast.makeText(activity, getString(R.string.no_handler), Toast.LENGTH_LONG).show()
                        }

                        override fun onCopingFile(flag: Boolean, fileuploadModel: FileuploadModel) {
                        }

                        override fun largeFileSize() {
                        }
                    })
                }




            } else {
                // Folder key defaults to "image" for an empty type. Otherwise it is the type
                // itself, or "file" when FOLDER_TYPE has no entry for it, so an unmapped
                // "application/pdf" ends up under "file".
                var fileType = "image"
                val contentType = if (item?.document_type!!.isNullOrEmpty()) "" else item.document_type

                if (!contentType.isNullOrEmpty()) {
                    fileType = contentType

                    if (FuguBaseActivity.FOLDER_TYPE.get(contentType) == null) {
                        fileType = "file"
                    }
                }

                var fileName = item?.fileName

                if (TextUtils.isEmpty(fileName)) {
                    // Items without a name get a timestamped .jpg name.
                    val simpleDateFormat = SimpleDateFormat("ddMMyyyy_hhmmss", Locale.ENGLISH)
                    fileName = "Hippochat_" + simpleDateFormat.format(Date()) + ".jpg"
                }
                val dirPath = Util.getOrCreateDirectoryPath(this, FuguBaseActivity.FOLDER_TYPE.get(fileType))
                downloadFileFromUrl(dirPath, fileName!!, item)
            }
        } catch (e: Exception) {
            if (HippoConfig.DEBUG) {
                e.printStackTrace()
            }
        }

    }

    /** downloads an attachment into dirPath under its name, adding its muid when missing, then opens it **/
    private fun downloadFileFromUrl(dirPath: String, fileName: String, item: AttachmentDataList) {
        val muid = item.muid
        var fileName = fileName
        // When the name lacks the muid, it is inserted before the extension. If the Util helpers
        // return "report" and "pdf" and the muid is "m1", the name becomes report_m1.pdf.
        if(!fileName.contains(muid!!)) {
            fileName = "${Util.extractFileNameWithoutSuffix(fileName)}_$muid.${Util.getExtension(fileName)}"

        }
        val file = File(dirPath, fileName)
        // Off the main thread; once on the device, openFile finds the file and opens it.
        thread {
            try {
                // Streams the remote url into the file; use closes both streams even when the copy
                // throws.
                URL(item.url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                // Back on the UI thread, openFile runs again so the local-path lookup can find the
                // new file and open it.
                runOnUiThread { openFile(item) }
            } catch (e: Exception) {
                if (HippoConfig.DEBUG) {
                    e.printStackTrace()
                }
            }
        }
    }


    private fun showImageDialog(activity: Context, url: String?) {
        try {
            val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
            dialog.setContentView(R.layout.fugu_image_dialog)
            val window = dialog.window
            val params = window!!.attributes
            // Full dimming behind the translucent dialog.
            params.dimAmount = 1.0f
            window.attributes.windowAnimations = R.style.CustomDialog
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.setCancelable(true)
            // Back dismisses it, but touching outside does not; the cross text is the other way
            // out.
            dialog.setCanceledOnTouchOutside(false)
            val ivImage = dialog.findViewById(R.id.ivImage) as ZoomageView
            val options = RequestOptions()
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.hippo_placeholder)
                .error(R.drawable.hippo_placeholder)
                .fitCenter()
                .priority(Priority.HIGH)
                .transforms(CenterCrop(), RoundedCorners(3))
            // Loads the url as a bitmap into the zoomable view, showing the placeholder while
            // loading and on error.
            Glide.with(activity).asBitmap().apply(options).load(url).into(ivImage)
            val tvCross = dialog.findViewById(R.id.tvCross) as TextView
            val ivSend = dialog.findViewById(R.id.ivSend) as ImageView
            // The send button is hidden because this dialog only previews.
            ivSend.visibility = View.GONE
            tvCross.setOnClickListener { dialog.dismiss() }
            dialog.show()

        } catch (e: Exception) {
            if (HippoConfig.DEBUG) {
                e.printStackTrace()
            }
        }

    }

}
