/*
 * Shows one level of a category tree. nLevelWorkFlowData.data[categoryLevel] holds the categories
 * of that level. The constructor filters that list once. A tap builds an NLevelWorkFlowFragment
 * for the next level, with the tapped category's catalogueId as the only parent. That fragment
 * replaces the container's content on the back stack, so Back returns to this level.
 */
package com.mivalio.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.R
import com.mivalio.fragments.NLevelWorkFlowFragment
import com.mivalio.models.NLevelWorkFlowModel.Datum
import com.mivalio.models.NLevelWorkFlowModel.NLevelWorkFlowData
import com.mivalio.models.userdata.UserData

/**
 * The categories of one catalogue level (those under the given parents, or every real one at the
 * top); a tap opens the next level under the tapped category.
 */
class NLevelWorkFlowAdapter(private val activity: Activity?,
                            private val userData: UserData?,
                            private val nLevelWorkFlowData: NLevelWorkFlowData?,
                            private val categoryLevel: Int,
                            parentId: ArrayList<Int>?) : RecyclerView.Adapter<NLevelWorkFlowAdapter.ViewHolder>() {

    /**
     * nLevelWorkFlowData must be non-null, and categoryLevel must be a valid index into data.
     * Entries with isDummy other than 0 are dropped. A null or empty parentId keeps every
     * remaining entry; otherwise only entries whose parentCategoryId is in it are kept. For
     * example, parentId [7] keeps only children of category 7.
     */
    private val categories: List<Datum> = nLevelWorkFlowData!!.data[categoryLevel].filter {
        it.isDummy == 0 && (parentId.isNullOrEmpty() || parentId.contains(it.parentCategoryId))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCategoryName: TextView = itemView.findViewById(R.id.tvCategoryName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_nlevel_category, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.tvCategoryName.text = category.name
        // The activity must be a FragmentActivity, because the cast below is needed to reach its
        // fragment manager.
        holder.itemView.setOnClickListener {
            val fragment = NLevelWorkFlowFragment()
            // The next fragment receives categoryLevel + 1 and a one-element parent list, so it
            // filters data[categoryLevel + 1] down to this category's children.
            fragment.newInstance(userData, nLevelWorkFlowData, categoryLevel + 1, arrayListOf(category.catalogueId))
            (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                    .replace(R.id.flNLevelContainer, fragment)
                    .addToBackStack(null)
                    .commit()
        }
    }

    override fun getItemCount() = categories.size
}
