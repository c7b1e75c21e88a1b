/*
 * Handles the reply to a paged product-catalogue request for an NLevelWorkFlowFragment. On success
 * it parses the page and either replaces the fragment's product list or appends to it, depending
 * on pageNumber. It then labels every product, copies in quantities already chosen in
 * Dependencies, and sets up the layout, adapter and empty-state views from the fragment's layout
 * type. On failure it shows the empty state and reports the error unless it is the backend's
 * no-data answer; both paths log an analytics event.
 */
package com.mivalio.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivalio.R
import com.mivalio.activity.NLevelWorkFlowActivity
import com.mivalio.adapters.NLevelProductsAdapter
import com.mivalio.appdata.Constants
import com.mivalio.appdata.Dependencies
import com.mivalio.dialog.AlertDialog
import com.mivalio.models.BaseModel
import com.mivalio.models.ProductCatalogueData.Datum
import com.mivalio.models.ProductCatalogueData.ProductCatalogueData
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils

class NLevelWorkFlowResponseResolver(private val fragment: NLevelWorkFlowFragment, showProgress: Boolean, activity: FragmentActivity?) : ResponseResolver<BaseModel>(activity, showProgress, false) {
    override fun success(baseModel: BaseModel) {
        var productCatalogueData = ProductCatalogueData()
        try {
            // If parsing throws, data stays as the empty default, so the page is treated as
            // empty below.
            productCatalogueData.data = ArrayList(baseModel.toResponseModel(Array<Datum>::class.java).toList())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // loading is cleared before any branch, so even the early return for an empty page leaves
        // the fragment free to request again.
        fragment.loading = false
        fragment.rlNLevelWorkFlowLoader.visibility = View.GONE
        if (fragment.pageNumber > 1 && productCatalogueData.data.isEmpty()) {
            // A value of -1 marks that there are no more pages. For example, if page 3 comes back
            // empty, the list shown stays as it was and the UI code below is skipped.
            fragment.pageNumber = -1
            return
        } else if (fragment.pageNumber > 1) {
            // Appending needs page 1 to have already set productCatalogueData.
            fragment.productCatalogueData!!.data.addAll(productCatalogueData.data)
        } else {
            // Any pageNumber of 1 or less replaces the whole list, including with an empty one.
            fragment.productCatalogueData = productCatalogueData
        }
        if (fragment.swipeRefreshLayout.isRefreshing) {
            fragment.swipeRefreshLayout.isRefreshing = false
        }
        // The loop walks the whole accumulated list, not just the new page, so earlier pages are
        // relabelled and resynced on every load.
        for (i in fragment.productCatalogueData!!.data.indices) {
            // Tag each product with its parent category name, or with its own name at the top level
            try {
                // Level N looks up its parent in level N-1 of nLevelWorkFlowData. For example,
                // categoryLevel 2 with parentId [7] searches data[1] for catalogueId 7 and takes
                // that entry's name; the last match wins, and if nothing matches the tag is left
                // unchanged.
                if (fragment.categoryLevel > 0 && fragment.parentId!!.size > 0) {
                    for (j in fragment.nLevelWorkFlowData!!.data[fragment.categoryLevel - 1]
                            .indices) {
                        if (fragment.nLevelWorkFlowData!!.data[fragment.categoryLevel - 1][j].catalogueId == fragment.parentId!![0]) {
                            fragment.productCatalogueData!!.data[i].tag = fragment.nLevelWorkFlowData!!.data[fragment.categoryLevel - 1][j].name
                        }
                    }
                } else {
                    fragment.productCatalogueData!!.data[i].tag = fragment.productCatalogueData!!.data[i].name
                }
            } catch (e: Exception) {
                // Any failure in the lookup, such as a null parentId or a missing level, falls
                // back to the product's own name.
                e.printStackTrace()
                fragment.productCatalogueData!!.data[i].tag = fragment.productCatalogueData!!.data[i].name
            }
            fragment.productCatalogueData!!.data[i].vendorId = fragment.userData!!.data.vendorDetails.vendorId.toInt()
            // Products already picked elsewhere keep their chosen quantity; if the same productId
            // appears more than once, the last entry wins.
            for (j in Dependencies.getSelectedProductsArrayList().indices) {
                if (fragment.productCatalogueData!!.data[i].productId == Dependencies.getSelectedProductsArrayList()[j].productId) {
                    fragment.productCatalogueData!!.data[i].selectedQuantity = Dependencies.getSelectedProductsArrayList()[j].selectedQuantity
                }
            }
        }
        // One layout value drives the total-quantity display, the action bar, the layout manager
        // and the map UI below.
        val nLevelLayoutType = fragment.getLayoutType(true)
        if (fragment.activity is NLevelWorkFlowActivity) {
            (fragment.activity as NLevelWorkFlowActivity)
                    .setTotalQuantity(nLevelLayoutType != Constants.NLevelLayoutType.MAP_LAYOUT.layoutValue)
        }
        fragment.nLevelActivity!!.rlActionBar.visibility = if (nLevelLayoutType == Constants.NLevelLayoutType.MAP_LAYOUT.layoutValue) View.GONE else View.VISIBLE
        // The layout manager is replaced only on page 1, so loading later pages does not reset the
        // list.
        if (fragment.pageNumber == 1) fragment.rvNLevelWorkFlowList.layoutManager = if (nLevelLayoutType == Constants.NLevelLayoutType.GRID_LAYOUT.layoutValue) GridLayoutManager(fragment.activity, UIManager.gridColumns, LinearLayoutManager.VERTICAL, false) else LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false)

        if (nLevelLayoutType == Constants.NLevelLayoutType.MAP_LAYOUT.layoutValue) {
            fragment.setMapLevelUI(true)
            fragment.setMapLayout()
            // Map layout hides the total quantity, and setListeners is not called on this path.
            Utils.setVisibility(View.GONE, fragment.rlTotalQuantity)
        } else {
            fragment.setListeners()
        }
        // Page 1 gets a new adapter; a later page was added to its list, so it is only told, and
        // the list keeps its scroll position.
        if (fragment.pageNumber > 1) fragment.nLevelProductsAdapter!!.notifyDataSetChanged() else {
            fragment.nLevelProductsAdapter = NLevelProductsAdapter(fragment.productCatalogueData!!.data, fragment.parentId, fragment.isSingleSelection, fragment.categoryLevel)
            fragment.rvNLevelWorkFlowList.adapter = fragment.nLevelProductsAdapter
        }
        // The empty state follows the accumulated list, so a later page can never hide products
        // that were already loaded.
        fragment.rlNoProduct!!.visibility = if (fragment.productCatalogueData!!.data.isEmpty()) View.VISIBLE else View.GONE
        fragment.rvNLevelWorkFlowList.visibility = if (fragment.productCatalogueData!!.data.isEmpty()) View.GONE else View.VISIBLE

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "api_success")
        Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle)

    }

    override fun failure(error: APIError) {
        if (fragment.swipeRefreshLayout.isRefreshing) {
            fragment.swipeRefreshLayout.isRefreshing = false
        }
        fragment.rlNoProduct!!.visibility = View.VISIBLE
        fragment.rvNLevelWorkFlowList.visibility = View.GONE
        // A 400 carrying the backend's no-data message, matched without regard to case, counts as
        // an ordinary empty result: no dialog is shown, but the empty view is still set above.
        if (!(error.statusCode == 400 && error.message.equals(fragment.getString(R.string.no_data_found_backend_message), ignoreCase = true))) {
            AlertDialog.Builder(fragment.activity).message(error.message).build().show()
        }

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "api_failure")
        Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle)
    }


}
