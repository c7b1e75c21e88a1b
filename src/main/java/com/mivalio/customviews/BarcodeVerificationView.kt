/*
 * Collects a growing list of name and code pairs for a barcode verification field and keeps the
 * bound Item in step with the screen. render binds the item and adds the first row. Each row's two
 * EditTexts share one TextWatcher. Every edit, and every new row, reruns save, which rebuilds both
 * item fields from all rows in screen order.
 */
package com.mivalio.customviews

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.mivalio.R
import com.mivalio.models.BarcodeVerificationFieldItem
import com.mivalio.models.userdata.Item
import org.json.JSONArray

/**
 * Renders a BarcodeVerification field: rows of a display name and a code, one more per tap on
 * "add". The rows are its fleet data (JSON) and its data (a JSONArray of name and value).
 */
class BarcodeVerificationView(private val activity: Activity) : Item.Listener {

    private val view: View = LayoutInflater.from(activity).inflate(R.layout.layout_barcode_verification, null)
    private val llRows: LinearLayout = view.findViewById(R.id.llBarcodeRows)
    /**
     * One pair per row in screen order, name field first. save reads every pair, so a row that has
     * been added stays in the data even while both of its fields are empty.
     */
    private val rows = ArrayList<Pair<EditText, EditText>>()
    private var item: Item? = null

    fun render(item: Item?): View {
        this.item = item
        item!!.setListener(this)
        view.findViewById<TextView>(com.ode.customer.R.id.tvLabel).text = item.displayName.replace("_", " ")
        view.findViewById<View>(R.id.tvAddBarcode).setOnClickListener { addRow() }
        addRow()
        return view
    }

    private fun addRow() {
        val row = LayoutInflater.from(activity).inflate(R.layout.item_barcode_verification, llRows, false)
        val pair = Pair(row.findViewById<EditText>(R.id.etBarcodeFieldName), row.findViewById<EditText>(R.id.etBarcodeFieldValue))
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = save()
        }
        pair.first.addTextChangedListener(watcher)
        pair.second.addTextChangedListener(watcher)
        rows.add(pair)
        llRows.addView(row)
        // Saving here puts the new empty row into the data at once. For example, with one row
        // (Box, 123), tapping add gives a JSON list of two entries, the second with an empty name
        // and value.
        save()
    }

    private fun save() {
        val values = rows.map { BarcodeVerificationFieldItem(it.first.text.toString(), it.second.text.toString()) }
        item!!.fleetData = Gson().toJson(values)
        // data is parsed from the string that was just written, so fleetData and data describe the
        // same rows.
        item!!.data = JSONArray(item!!.fleetData)
    }

    override fun getView(): Any = this
}
