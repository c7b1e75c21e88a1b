/*
 * Shows catalogue items as RecyclerView rows, either as list cards with quantity controls or as
 * round map tiles that a tap selects or clears. The view type comes from the first item's
 * layoutType, so every row in one adapter uses the same layout and holder. Each click changes the
 * item's selectedQuantity in place in dataList and may copy user and delivery options from the
 * workflow category at categoryLevel. It then passes the item to addCartItem, rebinds the row and
 * asks a hosting NLevelWorkFlowActivity to update its total. The context saved in
 * onCreateViewHolder is used later by binding, image loading and click handlers.
 */
package com.mivalio.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.mivalio.R
import com.mivalio.activity.NLevelWorkFlowActivity
import com.mivalio.appdata.Constants.NLevelButtonType
import com.mivalio.appdata.Constants.NLevelImageStyles
import com.mivalio.appdata.Constants.NLevelLayoutType
import com.mivalio.appdata.Dependencies.addCartItem
import com.mivalio.appdata.Dependencies.getNLevelData
import com.mivalio.appdata.Dependencies.removeSelectedProductListByParentId
import com.mivalio.appdata.Restring.getString
import com.mivalio.location.LocationUtils
import com.mivalio.models.NLevelWorkFlowModel.NLevelWorkFlowData
import com.mivalio.models.ProductCatalogueData.Datum
import com.mivalio.utility.Font
import com.mivalio.utility.Utils.setEnabled
import com.mivalio.utility.Utils.setVisibility
import com.mivalio.utility.Utils.snackBar

import java.util.ArrayList

/**
 * The constructor's categoryLevel is only a parameter; init turns it into the private field below.
 * parentId and isSingleSelection are used only by map rows, where a tap first clears sibling
 * selections.
 */
class NLevelProductsAdapter(private var dataList: ArrayList<Datum>?,
                            private val parentId: ArrayList<Int>?,
                            var isSingleSelection: Boolean,
                            categoryLevel: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, so it stays null until the first holder is created; binding and
     * click code rely on it being an Activity.
     */
    private var context: Context? = null
    /**
     * Read once in init and read again from getNLevelData in the add and toggle listeners, so
     * option copying uses the latest workflow state.
     */
    private var nLevelWorkFlowData: NLevelWorkFlowData
    /**
     * Set in init from the constructor value; it selects which level of nLevelWorkFlowData.data
     * options are copied from.
     */
    private var categoryLevel = 0

    /**
     * Holder for list-type layouts: an optional image, up to four text lines, a quantity stepper,
     * a single add button, an add/remove text toggle and a sold-out label.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlNLevelImageParent: RelativeLayout = itemView.findViewById(R.id.rlNLevelImageParent)
        val frameParent: FrameLayout = itemView.findViewById(R.id.item_fl_list_nlevel)
        val ivNLevelImage: ImageView = itemView.findViewById(R.id.ivNLevelImage)
        val tvProductQuantity: TextView = itemView.findViewById(R.id.tvProductQuantity)
        val tvDescription1: TextView = itemView.findViewById(R.id.tvDescription1)
        val tvDescription2: TextView = itemView.findViewById(R.id.tvDescription2)
        val tvDescription3: TextView = itemView.findViewById(R.id.tvDescription3)
        val tvDescription4: TextView = itemView.findViewById(R.id.tvDescription4)
        val llButtonsLayout: LinearLayout = itemView.findViewById(R.id.llButtonsLayout)
        val ivMinusButton: ImageButton = itemView.findViewById(R.id.ivMinusButton)
        val ivAddButton: ImageButton = itemView.findViewById(R.id.ivAddButton)
        val tvAddButton: ImageButton = itemView.findViewById(R.id.tvAddButton)
        val tvAddRemoveButton: TextView = itemView.findViewById(R.id.tvAddRemoveButton)
        val tvSoldOut: TextView = itemView.findViewById(R.id.tvSoldOut)
        val rlButtons: RelativeLayout = itemView.findViewById(R.id.rlButtons)
    }

    /**
     * Holder for the map layout: a round image inside a parent whose background marks selection,
     * plus two text lines of which binding fills only the first.
     */
    inner class MapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlNLevelImageParent: RelativeLayout = itemView.findViewById(R.id.rlNLevelImageParent)
        val ivNLevelImage: ImageView = itemView.findViewById(R.id.ivNLevelImage)
        val tvDescription1: TextView = itemView.findViewById(R.id.tvDescription1)
        val tvDescription2: TextView = itemView.findViewById(R.id.tvDescription2)
    }

    /**
     * Inflates the layout that NLevelLayoutType maps viewType to. Only MAP_LAYOUT gets a
     * MapViewHolder and every other value gets the list holder, so the inflated layout must
     * contain the ids that holder looks up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view: View = LayoutInflater.from(context).inflate(NLevelLayoutType.getLayoutModeByValue(viewType), parent, false)
        return if (viewType == NLevelLayoutType.MAP_LAYOUT.layoutValue) {
            MapViewHolder(view)
        } else {
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every read and write below goes through this index, and the click lambdas capture it as
        // it was at bind time.
        val adapterPosition = holder.adapterPosition
        if (holder is ViewHolder) {
            // Recycled rows keep visibility from their previous item, so texts and button groups
            // are hidden first and shown again only when this item's data needs them.
            holder.frameParent.isClickable = false
            setVisibility(View.GONE, holder.tvDescription1, holder.tvDescription2, holder.tvDescription3, holder.tvDescription4)
            setVisibility(View.GONE, holder.llButtonsLayout, holder.tvAddRemoveButton)
            // Each bind stamps the current filter address and location on the item, so the cart
            // entry built later carries them.
            dataList!![adapterPosition].geofenceAddress = LocationUtils.getFilterAddress(context)
            dataList!![adapterPosition].geofenceLocation = LocationUtils.getFilterLocation(context)
            // The image is loaded only when at least one image exists and its size style is not
            // NONE. Otherwise rlNLevelImageParent keeps whatever visibility the layout or an
            // earlier bind gave it.
            if (dataList!![adapterPosition].layoutData.images.size > 0) {
                if (dataList!![adapterPosition].layoutData.images[0].size != NLevelImageStyles.NONE.appStyleValue) {
                    setVisibility(View.VISIBLE, holder.rlNLevelImageParent)
                    try {
                        // Posting delays the Glide request until the view's message queue runs it,
                        // so context and dataList are checked again inside the runnable.
                        holder.ivNLevelImage.post {
                            if (context == null || dataList == null) {
                                return@post
                            }
                            val requestOptions: RequestOptions = RequestOptions()
                                    .fitCenter()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(R.drawable.ic_image_placeholder)
                            // The cast expects the context to be an Activity; a finishing Activity
                            // gets no Glide request.
                            if (!(context as Activity).isFinishing) {
                                Glide.with(context!!)
                                        .asBitmap()
                                        .load(dataList!![adapterPosition].layoutData.images[0].data)
                                        .apply(requestOptions)
                                        .into(object : BitmapImageViewTarget(holder.ivNLevelImage) {
                                            // Sets the decoded bitmap as it is, with no extra
                                            // shaping, unlike the circular drawable used for map
                                            // rows.
                                            override fun setResource(resource: Bitmap?) {
                                                holder.ivNLevelImage.setImageBitmap(resource)
                                            }
                                        })
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // Quantity at bind time. Every listener below computes from this captured value, and
            // each calls notifyItemChanged, so the row is bound again and the next click sees the
            // new count. Example: bound with 2, one add sets 3, the rebind captures 3.
            val selectedQuantity = dataList!![adapterPosition].selectedQuantity
            // A positive quantity shows the stepper with its count and labels the toggle "remove".
            // Zero shows only the single add button and labels the toggle "add".
            if (selectedQuantity > 0) {
                holder.tvAddRemoveButton.text = getString(context, R.string.remove)
                holder.tvProductQuantity.text = selectedQuantity.toString()
                holder.tvAddButton.visibility = View.GONE
                setVisibility(View.VISIBLE, holder.tvProductQuantity, holder.ivAddButton, holder.ivMinusButton)
            } else {
                holder.tvAddRemoveButton.text = getString(context, R.string.add)
                holder.tvAddButton.visibility = View.VISIBLE
                setVisibility(View.GONE, holder.ivAddButton, holder.ivMinusButton, holder.tvProductQuantity)
            }
            // Lines map by index to the four description views; a fifth line or more is skipped.
            // setDescription hides a view whose text is empty.
            for (lineCount in 0 until dataList!![adapterPosition].layoutData.lines.size) {
                val data = dataList!![adapterPosition].layoutData.lines[lineCount].data
                when (lineCount) {
                    0 -> setDescription(holder.tvDescription1, data)
                    1 -> setDescription(holder.tvDescription2, data)
                    2 -> setDescription(holder.tvDescription3, data)
                    3 -> setDescription(holder.tvDescription4, data)
                }
            }
            // Only the first button entry has any effect. Its type maps to a view id: the stepper
            // or the toggle is shown and the frame is disabled, while 0 leaves no button and
            // enables the frame itself.
            for (buttonIndex in 0 until dataList!![adapterPosition].layoutData.buttons.size) {
                when (buttonIndex) {
                    0 -> {
                        when (NLevelButtonType.getButtonIdByValue(dataList!![adapterPosition].layoutData.buttons[0].type)) {
                            R.id.llButtonsLayout -> {
                                holder.frameParent.isEnabled = false
                                setVisibility(View.VISIBLE, holder.llButtonsLayout)
                            }
                            R.id.tvAddRemoveButton -> {
                                holder.frameParent.isEnabled = false
                                setVisibility(View.VISIBLE, holder.tvAddRemoveButton)
                            }
                            0 -> {
                                holder.frameParent.isEnabled = true
                            }
                        }
                    }
                }
            }
            // Adds one unit. With inventory on, the add is refused once the selection equals the
            // stock. Example: available 5, selected 5 shows the snackbar and nothing changes;
            // selected 4 becomes 5.
            holder.ivAddButton.setOnClickListener {
                nLevelWorkFlowData = getNLevelData()
                if (dataList!![adapterPosition].isInventoryEnabled && dataList!![adapterPosition].selectedQuantity == dataList!![adapterPosition].availableQuantity) {
                    snackBar(context as Activity?, getString(context, R.string.cannot_add_product))
                    return@setOnClickListener
                }
                dataList!![adapterPosition].selectedQuantity = selectedQuantity + 1
                notifyItemChanged(adapterPosition)
                // Looks for the category at categoryLevel whose catalogueId equals the item's
                // parentCategoryId. It copies that category's options only when they are non-null,
                // so the item keeps its own options when the category has none.
                if (nLevelWorkFlowData.data != null &&
                        nLevelWorkFlowData.data.size > 0 && nLevelWorkFlowData.data[categoryLevel] != null) {
                    for (dataPosition in 0 until nLevelWorkFlowData.data[categoryLevel].size) {
                        if (dataList!![adapterPosition].parentCategoryId == (nLevelWorkFlowData.data[categoryLevel][dataPosition]).catalogueId) {
                            if ((nLevelWorkFlowData.data[categoryLevel][dataPosition]).userOptions != null) {
                                dataList!![adapterPosition].userOptions = (nLevelWorkFlowData.data[categoryLevel][dataPosition]).userOptions
                            }
                            if ((nLevelWorkFlowData.data[categoryLevel][dataPosition]).deliveryOptions != null) {
                                dataList!![adapterPosition].deliveryOptions = (nLevelWorkFlowData.data[categoryLevel][dataPosition]).deliveryOptions
                            }
                        }
                    }
                }
                // The cart gets the item after its quantity and options are updated. The activity
                // is told to recount with true, the same flag every list-row control passes.
                addCartItem(dataList!![adapterPosition])
                if (context is NLevelWorkFlowActivity) {
                    (context as NLevelWorkFlowActivity).setTotalQuantity(true)
                }
            }
            // Same steps as the stepper's add button; this button is the one shown while the
            // quantity is zero.
            holder.tvAddButton.setOnClickListener {
                nLevelWorkFlowData = getNLevelData()
                if (dataList!![adapterPosition].isInventoryEnabled && dataList!![adapterPosition].selectedQuantity == dataList!![adapterPosition].availableQuantity) {
                    snackBar(context as Activity?, getString(context, R.string.cannot_add_product))
                    return@setOnClickListener
                }
                dataList!![adapterPosition].selectedQuantity = selectedQuantity + 1
                notifyItemChanged(adapterPosition)
                if (nLevelWorkFlowData.data != null &&
                        nLevelWorkFlowData.data.size > 0 && nLevelWorkFlowData.data[categoryLevel] != null) {
                    for (dataPosition in 0 until nLevelWorkFlowData.data[categoryLevel].size) {
                        if (dataList!![adapterPosition].parentCategoryId == (nLevelWorkFlowData.data[categoryLevel][dataPosition]).catalogueId) {
                            if ((nLevelWorkFlowData.data[categoryLevel][dataPosition]).userOptions != null) {
                                dataList!![adapterPosition].userOptions = (nLevelWorkFlowData.data[categoryLevel][dataPosition]).userOptions
                            }
                            if ((nLevelWorkFlowData.data[categoryLevel][dataPosition]).deliveryOptions != null) {
                                dataList!![adapterPosition].deliveryOptions = (nLevelWorkFlowData.data[categoryLevel][dataPosition]).deliveryOptions
                            }
                        }
                    }
                }
                addCartItem(dataList!![adapterPosition])
                if (context is NLevelWorkFlowActivity) {
                    (context as NLevelWorkFlowActivity).setTotalQuantity(true)
                }
            }
            // Lowers the quantity by one and never below zero: 1 becomes 0, and 0 stays 0. There
            // is no stock check and no option copy; the cart is still updated, even at zero.
            holder.ivMinusButton.setOnClickListener {
                if (selectedQuantity <= 0) {
                    dataList!![adapterPosition].selectedQuantity = 0
                } else {
                    dataList!![adapterPosition].selectedQuantity = selectedQuantity - 1
                }
                notifyItemChanged(adapterPosition)
                addCartItem(dataList!![adapterPosition])
                if (context is NLevelWorkFlowActivity) {
                    (context as NLevelWorkFlowActivity).setTotalQuantity(true)
                }
            }
            // At zero the toggle adds one unit and copies the category options as add does; a
            // stock check is not made here. Above zero it removes one unit, so 3 becomes 2 rather
            // than clearing the item.
            holder.tvAddRemoveButton.setOnClickListener {
                nLevelWorkFlowData = getNLevelData()
                if (selectedQuantity == 0) {
                    dataList!![adapterPosition].selectedQuantity = selectedQuantity + 1
                    if (nLevelWorkFlowData.data != null &&
                            nLevelWorkFlowData.data.size > 0 && nLevelWorkFlowData.data[categoryLevel] != null) {
                        for (dataPosition in 0 until nLevelWorkFlowData.data[categoryLevel].size) {
                            if (dataList!![adapterPosition].parentCategoryId == (nLevelWorkFlowData.data[categoryLevel][dataPosition]).catalogueId) {
                                if ((nLevelWorkFlowData.data[categoryLevel][dataPosition]).userOptions != null) {
                                    dataList!![adapterPosition].userOptions = (nLevelWorkFlowData.data[categoryLevel][dataPosition]).userOptions
                                }
                                if ((nLevelWorkFlowData.data[categoryLevel][dataPosition]).deliveryOptions != null) {
                                    dataList!![adapterPosition].deliveryOptions = (nLevelWorkFlowData.data[categoryLevel][dataPosition]).deliveryOptions
                                }
                            }
                        }
                    }
                } else {
                    dataList!![adapterPosition].selectedQuantity = selectedQuantity - 1
                }
                notifyItemChanged(adapterPosition)
                addCartItem(dataList!![adapterPosition])
                if (context is NLevelWorkFlowActivity) {
                    (context as NLevelWorkFlowActivity).setTotalQuantity(true)
                }
            }
            // Sold out means inventory is on and no stock is left. The row gets an overlay, all
            // four controls are disabled, and the buttons become INVISIBLE, which keeps their
            // space, while the label is drawn on top.
            if (dataList!![adapterPosition].isInventoryEnabled && dataList!![adapterPosition].availableQuantity == 0) {
                holder.frameParent.foreground = ContextCompat.getDrawable(context!!, R.drawable.overlay_product)
                setEnabled(false, holder.tvAddButton, holder.tvAddRemoveButton, holder.ivMinusButton, holder.ivAddButton)
                holder.rlButtons.visibility = View.INVISIBLE
                holder.tvSoldOut.visibility = View.VISIBLE
                holder.tvSoldOut.bringToFront()
            } else {
                // The else branch undoes each sold-out change, since a recycled row may have shown
                // a sold-out item before.
                holder.frameParent.foreground = null
                setEnabled(true, holder.tvAddButton, holder.tvAddRemoveButton, holder.ivMinusButton, holder.ivAddButton)
                holder.rlButtons.visibility = View.VISIBLE
                holder.tvSoldOut.visibility = View.GONE
            }
        } else if (holder is MapViewHolder) {
            setVisibility(View.GONE, holder.tvDescription1, holder.tvDescription2)
            val selectedQuantity = dataList!![adapterPosition].selectedQuantity
            if (dataList!![adapterPosition].layoutData.images.size > 0) {
                if (dataList!![adapterPosition].layoutData.images[0].size != NLevelImageStyles.NONE.appStyleValue) {
                    try {
                        // The runnable is labeled so the early return leaves only the posted block
                        // when context or dataList is null.
                        holder.ivNLevelImage.post(schedule@{
                            if (context == null || dataList == null) {
                                return@schedule
                            }
                            val requestOptions: RequestOptions = RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(R.drawable.ic_image_placeholder)
                                    .fitCenter()

                            if (!(context as Activity).isFinishing)
                                Glide
                                        .with(context!!)
                                        .asBitmap()
                                        .apply(requestOptions)
                                        .load(dataList!![adapterPosition].layoutData.images[0].data)
                                        .into(object : BitmapImageViewTarget(holder.ivNLevelImage) {
                                            override fun setResource(resource: Bitmap?) {
                                                // Wraps the bitmap so map rows draw it round.
                                                val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context!!.resources, resource)
                                                circularBitmapDrawable.isCircular = true
                                                holder.ivNLevelImage.setImageDrawable(circularBitmapDrawable)
                                            }
                                        })
                        })
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // Only index 0 is bound, with a typeface chosen from the line's style; any later lines
            // are ignored in map rows.
            for (lineCount in 0 until dataList!![adapterPosition].layoutData.lines.size) {
                when (lineCount) {
                    0 -> {
                        setVisibility(View.VISIBLE, holder.tvDescription1)
                        holder.tvDescription1.text = dataList!![adapterPosition].layoutData.lines[lineCount].data
                        holder.tvDescription1.typeface = Font.getTypeFaceNLevel(context, dataList!![adapterPosition].layoutData.lines[lineCount].style)
                    }
                }
            }
            // A tap switches the item between 0 and 1 using the quantity read at click time. With
            // single selection, items under parentId are cleared through
            // removeSelectedProductListByParentId first and all rows are refreshed. The activity
            // total is then updated with false, unlike list rows.
            holder.rlNLevelImageParent.setOnClickListener {
                val selectedQuantity = dataList!![adapterPosition].selectedQuantity
                if (isSingleSelection) {
                    removeSelectedProductListByParentId(parentId, dataList)
                    notifyDataSetChanged()
                }
                dataList!![adapterPosition].selectedQuantity = if (selectedQuantity > 0) 0 else 1
                notifyItemChanged(adapterPosition)
                addCartItem(dataList!![adapterPosition])
                if (context is NLevelWorkFlowActivity) {
                    (context as NLevelWorkFlowActivity).setTotalQuantity(false)
                }
            }
            // The oval background shows selection from the bind-time quantity; each tap calls
            // notifyItemChanged, which rebinds the row and updates it.
            if (selectedQuantity > 0) {
                holder.rlNLevelImageParent.background = ContextCompat.getDrawable(context!!, R.drawable.accent_oval)
            } else {
                holder.rlNLevelImageParent.background = ContextCompat.getDrawable(context!!, R.drawable.oval_category_unselected)
            }
        }
    }

    /**
     * A null list gives zero rows, so binding is never reached for it.
     */
    override fun getItemCount() = dataList?.size ?: 0

    /**
     * Ignores position: every row takes the first item's layout type.
     */
    override fun getItemViewType(position: Int): Int {
        return getParentLayout()
    }

    /**
     * Returns the first item's layoutType. A null or empty list, or an exception while reading it,
     * falls back to LIST_LAYOUT.
     */
    private fun getParentLayout(): Int {
        if (dataList != null && dataList!!.size > 0) {
            try {
                return dataList!![0].layoutType
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return NLevelLayoutType.LIST_LAYOUT.layoutValue
    }

    /**
     * Replaces the whole list and rebinds every row; the layout type for all rows is then read
     * again from the new first item.
     */
    fun refreshAdapterDataSet(dataList: ArrayList<Datum>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * An empty string hides the view and a non-empty one shows it; the text is set in both cases.
     */
    private fun setDescription(textView: TextView, text: String) {
        textView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        textView.text = text
    }

    /**
     * Loads the workflow data before categoryLevel is set, because the clamp below reads its size.
     * Example: with 3 levels, a request for 3 becomes 2 and a request for 1 stays 1. Only one step
     * is taken back, so a request for 5 becomes 4.
     */
    init {
        nLevelWorkFlowData = getNLevelData()
        // Fall back to the previous level when the requested one is past the last available level
        this.categoryLevel = if (categoryLevel > nLevelWorkFlowData.data.size - 1) {
            categoryLevel - 1
        } else {
            categoryLevel
        }
    }
}
