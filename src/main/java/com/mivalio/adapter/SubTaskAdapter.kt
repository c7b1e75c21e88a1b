/*
 * Binds each BodyList row of a table to a set of EditTexts, one per cell, using the Head at the
 * same index for the hint, type and editability. Typing writes straight into the cell's
 * updatedValue. Binding shows updatedValue in preference to the stored value, so edits survive
 * scrolling and rebinding. notifyAdapter and updateAdapterItem swap in a new body list and redraw
 * all rows or a single row.
 */
package com.mivalio.adapter

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.R
import com.mivalio.activity.FavLocationActivity
import com.mivalio.activity.SubTaskActivity
import com.mivalio.models.subtask.BodyList
import com.mivalio.models.subtask.TableData

/**
 * The rows of a table field: one edit box per cell, hinted with its column; an edit waits in the
 * cell's updatedValue until the table is saved. A location cell shows its address and, tapped,
 * opens the place search for its row (request 547). In edit mode each row can be deleted.
 */
class SubTaskAdapter(
    private val activity: SubTaskActivity,
    private var body: ArrayList<BodyList>,
    private val head: ArrayList<TableData.Head>,
    private val isEditTask: Boolean
) : RecyclerView.Adapter<SubTaskAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llCells: LinearLayout = itemView.findViewById(R.id.llCells)
        val tvDelete: View = itemView.findViewById(R.id.tvDeleteRow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_sub_task, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Cells are rebuilt on every bind, so a recycled row never keeps EditTexts or watchers
        // from an earlier row.
        holder.llCells.removeAllViews()
        // Cell i is paired with head[i], so a row must not have more cells than the head has
        // columns.
        for ((i, cell) in body[position].withIndex()) {
            val editText = EditText(activity)
            editText.hint = head[i].label
            // An unsaved edit wins over the stored value. With updatedValue "5" and a stored value
            // of "3", the box shows 5.
            editText.setText(cell.updatedValue ?: cell.getVal(head[i].type))
            // A cell is enabled only in edit mode and only when both the cell and its column allow
            // editing.
            editText.isEnabled = isEditTask && cell.isEditable && head[i].isEditable
            // Location cells are not typed into. Focus is turned off so a tap goes to the click
            // listener and opens the place search.
            if (head[i].type.equals("location", ignoreCase = true)) {
                editText.isFocusable = false
                editText.setOnClickListener {
                    // The row position is read when the user taps, not at bind time, so it stays
                    // correct after rows above have been deleted.
                    activity.startActivityForResult(Intent(activity, FavLocationActivity::class.java).putExtra("position", holder.adapterPosition), 547)
                }
            }
            // The watcher is added after setText, so filling the box during binding does not
            // itself write updatedValue.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    cell.updatedValue = s.toString()
                }
            })
            holder.llCells.addView(editText)
        }
        holder.tvDelete.visibility = if (isEditTask) View.VISIBLE else View.GONE
        holder.tvDelete.setOnClickListener {
            // The activity receives the current row index, and then every row is redrawn because
            // the positions after it shift.
            activity.deleteTableItem(holder.adapterPosition)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = body.size

    fun notifyAdapter(body: ArrayList<BodyList>) {
        this.body = body
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list but redraws only the given position. The caller's list must
     * therefore leave all other rows unchanged.
     */
    fun updateAdapterItem(body: ArrayList<BodyList>, position: Int) {
        this.body = body
        notifyItemChanged(position)
    }
}
