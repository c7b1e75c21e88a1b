/*
 * Lets the user attach any openable document to a custom field and keeps the list of uploaded
 * results. The add tap tells the listener which item is active and launches the system document
 * picker. The chosen file path comes back through uploadCustomFieldImage, whose upload callback
 * appends the URL and a row named after the file. urls and the children of llDocuments grow and
 * shrink together, one entry each, so an index means the same document in both.
 */
package com.mivalio.customviews

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mivalio.R
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.userdata.Item
import com.mivalio.retrofit2.FileUpload
import java.io.File

/**
 * Renders a Document field: its documents and an "add" that opens the document picker (request
 * 546, answered by the screen); each document is uploaded (upload_docs) and the field's data is the
 * list of uploaded URLs.
 */
class CustomFieldDocumentView(private val activity: Activity, private val customFieldListener: CustomFieldListener?, private val position: Int) : Item.Listener {

    private val view: View = LayoutInflater.from(activity).inflate(R.layout.layout_custom_field_image, null)
    private val llDocuments: LinearLayout = view.findViewById(R.id.llImages)
    private val urls = ArrayList<String>()

    fun render(item: Item?): View {
        item!!.setListener(this)
        view.findViewById<TextView>(com.ode.customer.R.id.tvLabel).text = item.displayName.replace("_", " ")
        val tvAdd = view.findViewById<TextView>(R.id.tvAddImage)
        tvAdd.setText(R.string.add_document)
        tvAdd.setOnClickListener {
            customFieldListener?.setCustomFieldPosition(item)
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            activity.startActivityForResult(intent, 546)
        }
        // data is given the urls list once; later uploads and deletes change that list and do not
        // assign data again.
        item.data = urls
        return view
    }

    fun uploadCustomFieldImage(path: String) {
        val file = File(path)
        FileUpload.upload(activity, "document", file, false) { url ->
            urls.add(url)
            val tvDocument = TextView(activity)
            tvDocument.text = file.name
            // The index is looked up at tap time, so it still points at this document after
            // earlier ones are deleted.
            tvDocument.setOnClickListener { customFieldListener?.deleteCustomFieldDocument(urls.indexOf(url)) }
            llDocuments.addView(tvDocument)
        }
    }

    fun deleteImage(index: Int) {
        urls.removeAt(index)
        llDocuments.removeViewAt(index)
    }

    override fun getView(): Any = this
}
