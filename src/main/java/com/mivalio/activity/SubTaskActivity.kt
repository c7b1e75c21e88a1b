/*
 * Shows and edits a table of rows and columns that an Item carries as JSON, and hands the edited
 * Item back to the screen that opened it. init reads the Item from the saved state or the intent
 * extras, and getSubTasks parses its fleetDataString, or else its dataString, into a TableData
 * with Gson. setAdapter then renders the rows through a SubTaskAdapter. In edit mode, rows can be
 * added, deleted or given a picked address, and all of these change the shared subTasks in place.
 * sendData validates the rows, commits pending cell values, locks every cell and writes the table
 * back into the Item's fleetData.
 */
package com.mivalio.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.ode.customer.R
import com.mivalio.adapter.SubTaskAdapter
import com.mivalio.models.subtask.Body
import com.mivalio.models.subtask.BodyList
import com.mivalio.models.subtask.Location
import com.mivalio.models.subtask.SubHead
import com.mivalio.models.subtask.TableData
import com.mivalio.models.userdata.Item
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils.assign
import com.mivalio.utility.Utils.hasData
import com.mivalio.utility.Utils.hideSoftKeyboard
import com.mivalio.utility.Utils.isEmpty
import com.mivalio.utility.Utils.setOnClickListener
import com.mivalio.utility.Utils.snackBar
import java.util.Locale

/**
 * Routes its own button clicks through onClick, and exposes deleteTableItem and performBackAction
 * as public entry points.
 */
class SubTaskActivity : BaseActivity(), View.OnClickListener {

    /**
     * Column headers (head) and rows (body), where each row is a BodyList of cells. It is null
     * until init runs, and every other method dereferences it with !!.
     */
    private var subTasks: TableData? = null
    /**
     * The Item this screen edits. Save and onSaveInstanceState overwrite its fleetData with the
     * current table as JSON.
     */
    private var currentTaskCustomField: Item? = null
    /**
     * Created once, on the first render that has rows. Later renders pass the body list to
     * notifyAdapter instead of building a new adapter.
     */
    private var subTaskAdapter: SubTaskAdapter? = null
    /**
     * Read from the "is_edit_task" extra. It decides whether the save and add buttons show, is
     * passed to the adapter when it is built, and decides whether a save closes the screen.
     */
    private var isEditTask = false
    private var btnSave: AppCompatImageButton? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_list)
        init(savedInstanceState)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ibBack -> performBackAction()
            R.id.header_option -> sendData()
            R.id.btnAddItem -> addMoreItem()
        }
    }

    /**
     * Appends one blank editable row with a cell for each column, then renders again. With three
     * columns, the new cells get ids 0, 1 and 2 and the three column labels. A null head throws
     * here.
     */
    private fun addMoreItem() {
        val currentRow = subTasks!!.body
        val head = subTasks!!.head
        val body = BodyList()
        for (i in head!!.indices) {
            val tableData = Body()
            tableData.id = i
            tableData.head = head[i].label
            tableData.isEditable = true
            body.add(tableData)
        }
        // Keeps the existing rows, and creates the list only when the table had none.
        subTasks!!.body = if (currentRow == null) ArrayList() else currentRow
        subTasks!!.body!!.add(body)
        setAdapter(subTasks)
    }

    /**
     * Removes the row at position, which must be in range, and only swaps the list and the empty
     * placeholder. When the last row goes, the placeholder shows. No adapter notification happens
     * here.
     */
    fun deleteTableItem(position: Int) {
        subTasks!!.body!!.removeAt(position)
        if (isEmpty(subTasks!!.body)) {
            findViewById<View>(R.id.rvCheckList).visibility = View.GONE
            findViewById<View>(R.id.imgNoData).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.rvCheckList).visibility = View.VISIBLE
            findViewById<View>(R.id.imgNoData).visibility = View.GONE
        }
    }

    /**
     * A saved state takes precedence over the intent extras. If both are missing, bundle!! throws.
     */
    private fun init(savedInstanceState: Bundle?) {
        Log.e(SubTaskActivity::class.java.name, "init")
        var bundle = savedInstanceState
        if (bundle == null) {
            bundle = intent.extras
        }
        // onSaveInstanceState keeps the table, its pending edits included, in the Item's
        // fleetData, and is_edit_task, so a recreated screen goes on where it was.
        currentTaskCustomField = bundle!!.getSerializable(Item::class.java.name) as Item?
        subTasks = getSubTasks()
        isEditTask = bundle.getBoolean("is_edit_task")
        // btnSave must be assigned before toggleEditMode, which dereferences it.
        btnSave = findViewById<AppCompatImageButton>(R.id.header_option)
        btnSave!!.setImageResource(R.drawable.ic_correct)
        val rvCheckList = findViewById<RecyclerView>(R.id.rvCheckList)
        rvCheckList.layoutManager = LinearLayoutManager(this)
        toggleEditMode(isEditTask)
        // An edit session that starts with no rows gets one blank row to fill. A read-only view
        // with no rows falls through to setAdapter, which shows the placeholder.
        if (isEditTask) {
            if (isEmpty(subTasks!!.body)) {
                addMoreItem()
            } else {
                setAdapter(subTasks)
            }
        } else {
            setAdapter(subTasks)
        }
        findViewById<TextView>(R.id.tvHeading).text =
            currentTaskCustomField!!.displayName
        setOnClickListener(
            this, findViewById<View>(R.id.ibBack), btnSave,
            findViewById<View>(R.id.btnAddItem)
        )
    }

    fun performBackAction() {
        setResult(RESULT_CANCELED)
        Transition.exit(this)
    }

    override fun onBackPressed() {
        performBackAction()
    }

    /**
     * Rebuilds subHead from head on every call with empty values, then shows the rows or the
     * placeholder. Any exception, such as a null head while rows exist, is caught and reported
     * with the parse_problem snackbar.
     */
    private fun setAdapter(subTasks: TableData?) {
        try {
            if (subTasks?.head != null && subTasks.head!!.size > 0) {
                val subHeads = ArrayList<SubHead>()
                for (i in subTasks.head!!.indices) {
                    val subHead = SubHead()
                    subHead.head = subTasks.head!![i].label
                    subHead.id = subTasks.head!![i].id
                    subHead.setVal("")
                    subHeads.add(i, subHead)
                }
                subTasks.subHead = subHeads
            }
            if (subTasks?.body != null && subTasks.body!!.size > 0) {
                // The adapter captures isEditTask and the head list only when it is constructed.
                if (subTaskAdapter == null) {
                    subTaskAdapter = SubTaskAdapter(
                        this,
                        subTasks.body!!,
                        subTasks.head!!,
                        isEditTask
                    )
                    val rvCheckList = findViewById<RecyclerView>(R.id.rvCheckList)
                    rvCheckList.adapter = subTaskAdapter
                } else {
                    subTaskAdapter!!.notifyAdapter(subTasks.body!!)
                }
                findViewById<View>(R.id.rvCheckList).visibility = View.VISIBLE
                findViewById<View>(R.id.imgNoData).visibility = View.GONE
            } else {
                findViewById<View>(R.id.rvCheckList).visibility = View.GONE
                findViewById<View>(R.id.imgNoData).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            snackBar(
                this,
                getString(R.string.parse_problem),
                findViewById<View>(R.id.rlParent),
                0
            )
        }
    }

    /**
     * Prefers fleetDataString over dataString and returns an empty TableData when neither has
     * data. Gson parse errors propagate to init uncaught.
     */
    fun getSubTasks(): TableData {
        val tableData: TableData
        if (hasData(currentTaskCustomField!!.fleetDataString)) {
            Log.e(
                SubTaskActivity::class.java.name,
                "CustomField getFleetDataString: " + currentTaskCustomField!!.fleetDataString
            )
            val gson = Gson()
            tableData = gson.fromJson(
                currentTaskCustomField!!.fleetDataString,
                TableData::class.java
            )
        } else if (hasData(currentTaskCustomField!!.dataString)) {
            Log.e(
                SubTaskActivity::class.java.name,
                "CustomField getDataString: " + currentTaskCustomField!!.dataString
            )
            val gson = Gson()
            tableData = gson.fromJson(
                currentTaskCustomField!!.dataString,
                TableData::class.java
            )
        } else {
            tableData = TableData()
        }
        return tableData
    }

    /**
     * Stores the Item under the same class-name key that init reads first.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        currentTaskCustomField!!.fleetData = Gson().toJson(subTasks)
        outState.putSerializable(Item::class.java.name, currentTaskCustomField)
        outState.putBoolean("is_edit_task", isEditTask)
        super.onSaveInstanceState(outState)
    }

    /**
     * Hides the keyboard and shows or hides the save and add buttons together.
     */
    private fun toggleEditMode(isEdit: Boolean) {
        hideSoftKeyboard(this)
        btnSave!!.visibility = if (isEdit) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btnAddItem).visibility = if (isEdit) View.VISIBLE else View.GONE
    }

    /**
     * Handles each cell in row order, using i as its column index. A first check blocks the save,
     * then any pending updatedValue moves into the stored value, then a second check only warns.
     * Rows with more cells than head has columns throw.
     */
    private fun sendData() {
        hideSoftKeyboard(this)
        for (data in subTasks!!.body!!) {
            // Scopes the column counter so it restarts at zero for each row.
            run {
                var i = 0
                for (body in data) {
                    // Captured before updatedValue is cleared, so the commit below still has the
                    // edited text.
                    val tempPrefillValue = assign(body.updatedValue)
                    // An editable mandatory column fails when the pending updatedValue is empty,
                    // or, with no pending edit, when the stored value is empty; the whole save
                    // stops on the first such cell, and every cell stays editable.
                    if (subTasks!!.head!![i].isMandatory && subTasks!!.head!![i].isEditable && (if (body.updatedValue == null) body.getVal("").length == 0 else body.updatedValue!!.length == 0)) {
                        snackBar(
                            this,
                            getString(R.string.please_fill_all_mandatory_fields),
                            findViewById<View>(R.id.rlParent),
                            0
                        )
                        return
                    }
                    if (body.updatedValue != null) {
                        body.setVal(tempPrefillValue)
                        body.updatedValue = null
                    }
                    // Checks the committed value of every mandatory column, editable or not. A
                    // missing one shows a message, but the loop and the save go on.
                    if (subTasks!!.head!![i].isMandatory && isEmpty(
                            body.getVal(subTasks!!.head!![i].type)
                        )
                    ) {
                        // Builds the message from the label, so "start_date" becomes "Start date"
                        // followed by the is_required text.
                        snackBar(
                            this,
                            subTasks!!.head!![i].label.replace(
                                "_",
                                " ",
                                false
                            ).substring(0, 1).uppercase(Locale.getDefault()) + subTasks!!.head!![i].label.replace(
                                "_",
                                " ",
                                false
                            ).substring(1).lowercase(Locale.getDefault()) + resources.getString(
                                R.string.is_required
                            )
                        )
                    }
                    i++
                }
            }
        }
        // Runs only after every row passed the blocking check, so a table is never locked while a
        // required cell is still empty.
        subTasks!!.body!!.forEach { row -> row.forEach { it.isEditable = false } }
        // Serialized after the lock, so the stored JSON records every cell as not editable.
        currentTaskCustomField!!.fleetData = Gson().toJson(subTasks)
        val gson = Gson()
        Log.i("body", "==" + gson.toJson(subTasks!!.body))

        toggleEditMode(false)
        // An edit task returns the Item with RESULT_OK and closes. Otherwise the screen stays open
        // and redraws with the locked cells.
        if (isEditTask) {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable(Item::class.java.name, currentTaskCustomField)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            Transition.exit(this)
        } else {
            if (subTaskAdapter != null) {
                subTaskAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * The "position" extra selects the row, and only its first location column receives the picked
     * address. That column's value is set to the JSON of a Location built from lat, lng and the
     * address, and its loc is set to the address.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Address picked for a location cell of a table row
        if (resultCode == RESULT_OK && requestCode == 547) {
            val valueMap: MutableMap<String, String?> = LinkedTreeMap()
            var parentPosition = 0
            if (data != null && data.extras != null) {
                parentPosition = data.extras!!.getInt("position")
                val currentAddress = data.extras!!.getString("selected_address")
                val latLngOfAddress =
                    data.extras!!.getParcelable<LatLng>("selected_latlng")!!
                // Latitude and longitude stay empty strings when no coordinates are attached.
                var lat = ""
                var lng = ""
                if (latLngOfAddress != null) {
                    lat = latLngOfAddress.latitude.toString()
                    lng = latLngOfAddress.longitude.toString()
                }
                // Cell i is matched with head[i], so the row and the head must line up by index.
                for (i in subTasks!!.body!![parentPosition].indices) {
                    if (subTasks!!.head!![i]
                            .type
                            .equals("location", ignoreCase = true)
                    ) {
                        try {
                            valueMap["add"] = assign(currentAddress)
                            valueMap["lat"] = lat
                            valueMap["lng"] = lng
                            val currentLoc = valueMap["add"]
                            val item = Location(
                                valueMap["lat"],
                                valueMap["lng"],
                                currentLoc
                            )
                            val gson = Gson()
                            val jsonStr = gson.toJson(item)
                            subTasks!!.body!![parentPosition][i].setVal(jsonStr)
                            subTasks!!.body!![parentPosition][i].loc = currentLoc
                            // Stops after the first location column, so later location columns in
                            // the same row are left unchanged.
                            break
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Runs even when no extras came back, and then refreshes row 0. The adapter must
            // already exist.
            subTaskAdapter!!.updateAdapterItem(subTasks!!.body!!, parentPosition)
        }
    }
}
