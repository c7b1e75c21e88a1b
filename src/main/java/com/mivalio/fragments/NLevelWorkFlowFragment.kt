/*
 * Displays one level of a nested category catalogue and, when the map layout is shown, a map
 * header for picking a pickup point before checkout. setNLevelUI reads the categories at
 * categoryLevel and keeps those whose parent is in parentId. It then builds one tab per category
 * (each tab a new instance of this fragment one level deeper), fills a list or grid adapter, or
 * drops a level when only dummy entries remain. Past the last level, getFinalProducts pages
 * products from the server through NLevelWorkFlowResponseResolver. Data must be set through
 * newInstance or updateFragmentData before the view is created, since onCreateView builds the UI
 * from it.
 */
package com.mivalio.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.mivalio.R
import com.mivalio.activity.CheckOutActivity
import com.mivalio.activity.FavLocationActivity
import com.mivalio.activity.NLevelWorkFlowActivity
import com.mivalio.adapter.ViewPagerAdapter
import com.mivalio.adapters.NLevelProductsAdapter
import com.mivalio.adapters.NLevelWorkFlowAdapter
import com.mivalio.appdata.AppConfig
import com.mivalio.appdata.AppManager
import com.mivalio.appdata.Constants
import com.mivalio.appdata.Dependencies
import com.mivalio.dialog.AlertDialog
import com.mivalio.dialog.ProgressDialog
import com.mivalio.location.LocationAccess
import com.mivalio.location.LocationFetcher
import com.mivalio.location.LocationUtils
import com.mivalio.mapfiles.MapUtils
import com.mivalio.mapfiles.TouchableMapFragment
import com.mivalio.models.BaseModel
import com.mivalio.models.NLevelWorkFlowModel.Datum
import com.mivalio.models.NLevelWorkFlowModel.NLevelWorkFlowData
import com.mivalio.models.ProductCatalogueData.ProductCatalogueData
import com.mivalio.models.userdata.UserData
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.utility.Font
import com.mivalio.utility.Log
import com.mivalio.utility.Transition
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils
import com.mivalio.utility.placeapi.ApiCallBack
import com.mivalio.utility.placeapi.AutoComplete

import java.util.ArrayList

/**
 * Acts as its own click, map-ready and location-change listener, so all taps, the async map and
 * location fixes come back into the methods below.
 */
class NLevelWorkFlowFragment : Fragment(), View.OnClickListener, OnMapReadyCallback, LocationFetcher.OnLocationChangedListener {

    /**
     * Zoom used by every camera move in this class: the initial map position, the recenter button
     * and moveCameraToLatLng.
     */
    private val MAX_ZOOM = 14

    private lateinit var rlActionBar: LinearLayout
    private lateinit var ivBack: ImageView
    private lateinit var vGradient: View
    private lateinit var ivPickup: ImageView
    private lateinit var ivDrop: ImageView
    private lateinit var vSeparator: View
    private lateinit var viewPickDrop: View
    internal lateinit var tvPickUpLocation: TextView
    private lateinit var tvDropLocation: TextView
    private lateinit var rlDropLocation: RelativeLayout
    private lateinit var ivRemoveDropLocation: ImageView
    private lateinit var llCurrentLocation: RelativeLayout
    private lateinit var llBottomButtons: LinearLayout
    private lateinit var btnBookNow: Button
    private lateinit var btnSchedule: Button
    private lateinit var vSchedule: View


    /**
     * Set only in onLocationChanged. Until a usable fix arrives, the coordinates stay 0.0 and
     * currentLatLng stays null, and updateMap ignores a null point.
     */
    private var currentLatLng: LatLng? = null
    private var currentLatitude: Double = 0.toDouble()
    private var currentLongitude: Double = 0.toDouble()
    private var locationFetcher: LocationFetcher? = null
    /**
     * Pickup point handed to checkout. It is written by setMapLayout from the saved location, by
     * updateMap, and by a pickup result from FavLocationActivity.
     */
    internal var pickupLatitude = 0.0
    internal var pickupLongitude = 0.0
    /**
     * Set in init only when the host is an NLevelWorkFlowActivity; the swipe refresh,
     * setMapLevelUI and the back tap use it with !! and so require that host.
     */
    internal var nLevelActivity: NLevelWorkFlowActivity? = null


    internal var mActivity: Activity? = null

    internal lateinit var rvNLevelWorkFlowList: RecyclerView

    internal var rlNoProduct: RelativeLayout? = null
    private var nLevelWorkFlowAdapter: NLevelWorkFlowAdapter? = null
    /**
     * Nothing in this class creates this adapter, but the selection toggle and the checkout
     * refresh reach it through this field.
     */
    internal var nLevelProductsAdapter: NLevelProductsAdapter? = null
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal lateinit var rlNLevelWorkFlowLoader: RelativeLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    internal lateinit var rlTotalQuantity: RelativeLayout
    private lateinit var tvTotalQuantity: TextView
    private lateinit var tvSubTotal: TextView

    private var mPagerAdapter: ViewPagerAdapter? = null

    internal var mMap: GoogleMap? = null
    internal var rlMapLayout: RelativeLayout? = null

    internal var userData: UserData? = null
    /**
     * Category tree: data[level] lists the categories of one level, and a category points to its
     * parent through parentCategoryId, which is matched against catalogue ids.
     */
    internal var nLevelWorkFlowData: NLevelWorkFlowData? = null
    /**
     * Index into nLevelWorkFlowData.data; a value above the last index means this fragment shows
     * products instead of categories. Example: with levels 0 to 2, a fragment at level 3 calls
     * getFinalProducts.
     */
    internal var categoryLevel = 0
    /**
     * Catalogue ids of the categories whose children this fragment shows; an empty list means no
     * parent filter, so the whole level is used.
     */
    internal var parentId: ArrayList<Int>? = ArrayList()

    private var pickupAddress = ""
    internal var updateAddress = false

    /**
     * Mirrors the hidden toggle and is copied into nLevelProductsAdapter whenever it changes.
     */
    internal var isSingleSelection = false

    /**
     * Paging state for the product list: loading blocks a second request while one is pending, and
     * a pageNumber of -1 stops setListeners from asking for more. Nothing in this class clears
     * loading.
     */
    internal var loading = false
    internal var pageNumber = 1

    private val TAG = NLevelWorkFlowFragment::class.java.name
    /**
     * Loaded product page, read by getLayoutType(true) and activityResultCheckoutScreen; nothing
     * in this class assigns it.
     */
    internal var productCatalogueData:ProductCatalogueData?=null

    // Stores the data on this instance; the returned fragment is a fresh one
    fun newInstance(userData: UserData?, nLevelWorkFlowData: NLevelWorkFlowData?, categoryLevel: Int, parentId: ArrayList<Int>?): NLevelWorkFlowFragment {
        // Callers such as setNLevelUI invoke this on a fragment they have just built and ignore
        // the result, so the data ends up on that fragment.
        val nLevelWorkFlow = NLevelWorkFlowFragment()
        this.userData = userData
        this.nLevelWorkFlowData = nLevelWorkFlowData
        this.categoryLevel = categoryLevel
        this.parentId = parentId
        return nLevelWorkFlow
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_nlevel_work_flow, container, false) as ViewGroup
        init(v)
        // A saved filter location is used only when both coordinates are nonzero and an address is
        // stored; otherwise a live fix is requested. mMap is still null here, so updateMap sets
        // the pickup text and coordinates but does not move a camera.
        val filter = LocationUtils.getFilterLocation(mActivity)
        if (filter != null && filter.latitude != 0.0 && filter.longitude != 0.0 && !Utils.isEmpty(LocationUtils.getFilterAddress(mActivity))) {
            updateMap(LatLng(filter.latitude, filter.longitude), LocationUtils.getFilterAddress(mActivity))
        } else {
            startLocationFetcher()
        }
        // init has already hidden rlMapLayout through setMapLevelUI(false), so this call does
        // nothing unless the layout was made visible in between.
        setMapLayout()

        setNLevelUI()
        return v
    }

    override fun onResume() {
        super.onResume()
        //Setting total quantity when app comes to foreground
        if (activity is NLevelWorkFlowActivity) {
            (activity as NLevelWorkFlowActivity).setTotalQuantity(true)
        }
    }

    private fun init(v: View) {
        // Caches the host and wires every view; the activity!! calls require the fragment to be
        // attached.
        mActivity = activity
        if (activity is NLevelWorkFlowActivity) nLevelActivity = activity as NLevelWorkFlowActivity
        viewPager = v.findViewById(R.id.viewPager)
        tabLayout = v.findViewById(R.id.tabLayout)
        tabLayout.setupWithViewPager(viewPager)

        // setNLevelUI creates a new adapter each time it runs, so this one only lasts until then.
        mPagerAdapter = ViewPagerAdapter(activity!!.supportFragmentManager)

        rlNoProduct = v.findViewById(R.id.rlNoProduct)
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.visibility = View.VISIBLE
        swipeRefreshLayout.setOnRefreshListener {
            // At product level, a pull reloads from page 1. At a category level, the spinner stops
            // at once and the host activity reloads by location.
            if (categoryLevel > nLevelWorkFlowData!!.data.size - 1) {
                pageNumber = 1
                getFinalProducts(false, 1)
            } else {
                swipeRefreshLayout.isRefreshing = false
                nLevelActivity!!.refreshProductByLocation(false)
            }
        }
        rvNLevelWorkFlowList = v.findViewById(R.id.rvNLevelWorkFlowList)
        rlNLevelWorkFlowLoader = v.findViewById(R.id.rlNLevelWorkFlowLoader)
        rlTotalQuantity = v.findViewById(R.id.rlTotalQuantity)
        tvTotalQuantity = v.findViewById(R.id.tvTotalQuantity)
        tvSubTotal = v.findViewById(R.id.tvSubTotal)
        Utils.setVisibility(View.GONE, rlTotalQuantity)
        Utils.setOnClickListener(this, rlTotalQuantity)

        rlMapLayout = v.findViewById(R.id.rlMapLayout)
        rlActionBar = v.findViewById(R.id.rlActionBar)
        val llBack: RelativeLayout? = v.findViewById(R.id.llBack)
        ivBack = v.findViewById(R.id.ivBack)
        vGradient = v.findViewById(R.id.vGradient)
        ivPickup = v.findViewById(R.id.ivPickup)
        ivDrop = v.findViewById(R.id.ivDrop)
        vSeparator = v.findViewById(R.id.vSeparator)
        viewPickDrop = v.findViewById(R.id.viewPickDrop)
        tvPickUpLocation = v.findViewById(R.id.tvPickUpLocation)
        tvDropLocation = v.findViewById(R.id.tvDropLocation)
        rlDropLocation = v.findViewById(R.id.rlDropLocation)
        ivRemoveDropLocation = v.findViewById(R.id.ivRemoveDropLocation)
        llCurrentLocation = v.findViewById(com.ode.customer.R.id.llCurrentLocation)
        val rvMapNLevelList = v.findViewById<RecyclerView>(R.id.rvMapNLevelList).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        }
        llBottomButtons = v.findViewById(R.id.llBottomButtons)
        btnBookNow = v.findViewById(R.id.btnBookNow)
        btnSchedule = v.findViewById(R.id.btnSchedule)
        vSchedule = v.findViewById(R.id.vSchedule)
        // Starts in the non-map state: map hidden, pickup row and bottom buttons shown, drop and
        // schedule views hidden.
        setMapLevelUI(false)
        Utils.setOnClickListener(this, llBack,
                tvPickUpLocation, tvDropLocation, ivRemoveDropLocation, llCurrentLocation, btnBookNow, btnSchedule)

        // Shows the clear icon only while the drop text is non-empty; clearing the text through
        // ivRemoveDropLocation hides the icon again.
        tvDropLocation.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty())
                    ivRemoveDropLocation.visibility = View.GONE
                else
                    ivRemoveDropLocation.visibility = View.VISIBLE
            }
        })

        // The toggle is hidden, but its listener keeps this fragment's isSingleSelection and the
        // products adapter in step and redraws the list.
        val toggleButton = v.findViewById<ToggleButton>(R.id.toggleButton)
        toggleButton.visibility = View.GONE
        toggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
            this.isSingleSelection = isChecked
            nLevelProductsAdapter?.apply {
                this.isSingleSelection = isChecked
                notifyDataSetChanged()
            }
        }

    }

    internal fun setListeners() {
        // Adds endless scrolling to the product list; each call adds another listener, so it
        // should be called once per list.
        rvNLevelWorkFlowList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Only downward scrolls count, and only when no request is pending and paging has
                // not been stopped with -1.
                if (dy > 0) {
                    if (!loading && pageNumber != -1) {
                        val visibleItemCount: Int
                        var firstVisibleItem: Int
                        val totalItemCount = rvNLevelWorkFlowList.layoutManager!!.itemCount
                        visibleItemCount = rvNLevelWorkFlowList.layoutManager!!.childCount
                        firstVisibleItem = if (rvNLevelWorkFlowList.layoutManager is LinearLayoutManager) (rvNLevelWorkFlowList.layoutManager as LinearLayoutManager)
                                .findFirstVisibleItemPosition()
                        else
                            (rvNLevelWorkFlowList.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                        // Fires when the last loaded item is on screen. Example: 20 items, 8
                        // children visible and first visible index 12 give 20 >= 20, so the loader
                        // shows and page 2 is requested.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                            rlNLevelWorkFlowLoader.visibility = View.VISIBLE
                            pageNumber++
                            loading = true
                            getFinalProducts(false, pageNumber)
                        }

                    }
                }

            }
        })
    }


    internal fun setMapLevelUI(isMapLayoutVisible: Boolean) {
        rlNoProduct!!.visibility = View.GONE
        // A back arrow is shown when several workflows exist or this is not the first screen;
        // otherwise a menu icon. The light map theme takes ic_back or the black menu icon, and the
        // dark theme takes the white variants.
        if (AppConfig.isMultipleWorkflow(mActivity) || !(nLevelActivity!!.isFirstScreen)) {
            if (UIManager.isMapThemeLight()) {
                ivBack.background = ContextCompat.getDrawable(context!!, R.drawable.ic_back)
            } else {
                ivBack.background = ContextCompat.getDrawable(context!!, R.drawable.ic_white_back_arrow)
            }
        } else {
            if (UIManager.isMapThemeLight()) {
                ivBack.background = ContextCompat.getDrawable(context!!, R.drawable.ic_icon_menu_black)
            } else {
                ivBack.background = ContextCompat.getDrawable(context!!, R.drawable.ic_icon_menu_white)
            }
        }

        rlMapLayout!!.visibility = if (isMapLayoutVisible) View.VISIBLE else View.GONE


        rlActionBar.setBackgroundColor(ContextCompat.getColor(mActivity!!, R.color.transparent))

        if (UIManager.isMapThemeLight()) {
            vGradient.background = ContextCompat.getDrawable(context!!, R.drawable.white_gradient)
        } else {
            vGradient.background = ContextCompat.getDrawable(context!!, R.drawable.black_gradient)
        }

        // In both modes, only the pickup row and bottom buttons are shown; drop, schedule and
        // separator views are always hidden here.
        Utils.setVisibility(View.VISIBLE, ivPickup, tvPickUpLocation, llBottomButtons)
        Utils.setVisibility(View.GONE, btnSchedule, vSchedule, vSeparator, viewPickDrop, ivDrop, rlDropLocation)


    }


    internal fun setMapLayout() {
        // Acts only while the map layout is visible. It requests the map asynchronously
        // (onMapReady follows), seeds the pickup point from the last saved location and resolves
        // that point into tvPickUpLocation.
        if (rlMapLayout != null && rlMapLayout!!.visibility == View.VISIBLE) {

            (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
            val lastLocation = LocationUtils.getLastLocation(mActivity)
            pickupLatitude = lastLocation.latitude
            pickupLongitude = lastLocation.longitude

            LocationUtils.setAddressFromLatLng(mActivity, LatLng(pickupLatitude, pickupLongitude),
                    tvPickUpLocation, AppConfig.getConfig(mActivity).formId)
        }
    }

    private fun setNLevelUI() {
        // Each run starts with an empty pager adapter, so tabs built from earlier data are not
        // carried over.
        mPagerAdapter = ViewPagerAdapter(activity!!.supportFragmentManager)
        if (rlNoProduct != null && nLevelWorkFlowData != null) {
            if (nLevelWorkFlowData!!.data != null) {
                rlNoProduct!!.visibility = View.GONE
                // Past the last level: fetch product page 1 with the progress dialog.
                if (categoryLevel > nLevelWorkFlowData!!.data.size - 1) {
                    pageNumber = 1
                    getFinalProducts(true, 1)

                } else {
                    ProgressDialog.dismiss()
                    // Looks for at least one real category (isDummy == 0) at this level, limited
                    // to children of parentId when that list is non-empty; a null isDummy does not
                    // count as real.
                    var anyCategoryExists = false
                    if (parentId!!.size == 0) {
                        for (j in nLevelWorkFlowData!!.data[categoryLevel].indices) {
                            if (nLevelWorkFlowData!!.data[categoryLevel][j].isDummy != null &&
                                    nLevelWorkFlowData!!.data[categoryLevel][j].isDummy == 0)
                                anyCategoryExists = true
                        }
                    } else {
                        for (j in nLevelWorkFlowData!!.data[categoryLevel].indices) {
                            for (aParentId in parentId!!) {
                                if (nLevelWorkFlowData!!.data[categoryLevel][j].isDummy != null &&
                                        nLevelWorkFlowData!!.data[categoryLevel][j].isDummy == 0 &&
                                        nLevelWorkFlowData!!.data[categoryLevel][j].getParentCategoryId() == aParentId) {
                                    anyCategoryExists = true

                                }
                            }
                        }
                    }
                    if (anyCategoryExists) {
                        val layoutType = getLayoutType(false)
                        // Menu layout: one tab per matching category, each holding a new fragment
                        // one level deeper whose parentId is just that category's catalogueId.
                        if (layoutType == Constants.NLevelLayoutType.MENU_LAYOUT.layoutValue) {
                            // Keeps every tab's fragment in memory; the limit is the level's full
                            // size plus one, even when the parent filter yields fewer tabs.
                            viewPager.offscreenPageLimit = nLevelWorkFlowData!!.data[categoryLevel].size + 1
                            rvNLevelWorkFlowList.visibility = View.GONE
                            swipeRefreshLayout.visibility = View.GONE
                            val size = nLevelWorkFlowData!!.data[categoryLevel].size
                            for (j in 0 until size) {
                                if (parentId!!.size == 0) {
                                    val parentId = ArrayList<Int>()
                                    parentId.add(nLevelWorkFlowData!!.data[categoryLevel][j].catalogueId)
                                    val nLevelWorkFlowFragment = NLevelWorkFlowFragment()
                                    // newInstance configures nLevelWorkFlowFragment itself, and
                                    // the fragment it returns is discarded.
                                    nLevelWorkFlowFragment.newInstance(userData, nLevelWorkFlowData, categoryLevel + 1, parentId)
                                    mPagerAdapter!!.addFragment(nLevelWorkFlowFragment,
                                            nLevelWorkFlowData!!.data[categoryLevel][j].name)
                                } else {
                                    // If parentId holds the same id twice, a matching category is
                                    // added as two tabs.
                                    for (aParentId in parentId!!) {
                                        if (nLevelWorkFlowData!!.data[categoryLevel][j].getParentCategoryId() == aParentId) {
                                            val parentId = ArrayList<Int>()
                                            parentId.add(nLevelWorkFlowData!!.data[categoryLevel][j].catalogueId)
                                            val nLevelWorkFlowFragment = NLevelWorkFlowFragment()
                                            nLevelWorkFlowFragment.newInstance(userData, nLevelWorkFlowData, categoryLevel + 1, parentId)
                                            mPagerAdapter!!.addFragment(nLevelWorkFlowFragment,
                                                    nLevelWorkFlowData!!.data[categoryLevel][j].name)
                                        }
                                    }
                                }


                            }
                            // Resolves the current coordinates into the pickup text, but only
                            // while the map layout is visible.
                            executeSetAddress()
                            viewPager.adapter = mPagerAdapter
                            // Runs after the adapter is set, because the tab views it restyles
                            // exist only once the ViewPager has pages.
                            changeTabsFont()
                            Utils.setVisibility(if (size != 0) View.VISIBLE else View.GONE, tabLayout, viewPager)
                            Utils.setVisibility(if (size != 0) View.GONE else View.VISIBLE, rlNoProduct)
                        } else {
                            if (layoutType == Constants.NLevelLayoutType.GRID_LAYOUT.layoutValue) {
                                // List or grid: the grid uses UIManager.gridColumns columns, and
                                // the adapter gets the level and parentId.
                                val columns = UIManager.gridColumns
                                rvNLevelWorkFlowList.layoutManager = GridLayoutManager(activity, columns, RecyclerView.VERTICAL, false)
                            } else {
                                rvNLevelWorkFlowList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            }
                            Log.e(TAG, "Parent ID :: " + Gson().toJson(parentId))
                            nLevelWorkFlowAdapter = NLevelWorkFlowAdapter(mActivity, userData, nLevelWorkFlowData, categoryLevel, parentId)
                            rvNLevelWorkFlowList.adapter = nLevelWorkFlowAdapter
                            // Emptiness here is judged on the whole tree, not on the current
                            // level.
                            rlNoProduct!!.visibility = if (nLevelWorkFlowData!!.data.isEmpty()) View.VISIBLE else View.GONE
                            rvNLevelWorkFlowList.visibility = if (nLevelWorkFlowData!!.data.isEmpty()) View.GONE else View.VISIBLE
                        }
                    } else {
                        // No real category here, so collect the ids of this level's entries (all
                        // of them, or those under parentId) and descend one level with them as
                        // parents. Example: level 0 holds only dummy ids 5 and 6, so categoryLevel
                        // becomes 1 and parentId becomes [5, 6].
                        val arrayList = ArrayList<Int>()
                        if (parentId!!.size == 0) {
                            for (i in nLevelWorkFlowData!!.data[categoryLevel].indices) {
                                arrayList.add(nLevelWorkFlowData!!.data[categoryLevel][i].catalogueId)
                            }
                        } else {
                            for (i in nLevelWorkFlowData!!.data[categoryLevel].indices) {
                                if (parentId!!.contains(nLevelWorkFlowData!!.data[categoryLevel][i].parentCategoryId)) {
                                    arrayList.add(nLevelWorkFlowData!!.data[categoryLevel][i].catalogueId)
                                }
                            }
                        }
                        // Nothing to descend into: hide tabs and list and show the empty state.
                        if (arrayList.size == 0) {
                            Utils.setVisibility(View.GONE, viewPager, rvNLevelWorkFlowList, tabLayout)
                            rlNoProduct!!.visibility = View.VISIBLE
                        } else {
                            categoryLevel++
                            parentId = arrayList
                            // The recursion ends at a level with a real category, at an empty
                            // match, or once categoryLevel passes the last level and products are
                            // fetched.
                            setNLevelUI()
                        }
                    }
                }

            }
        }
    }

    private fun changeTabsFont() {
        // The TabLayout's first child is the strip holding one view per tab, and the title is
        // found by type inside each tab. Tab j takes the first line style of category j at this
        // level, or -1 when there are no lines or reading the style throws.
        val vg = tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    try {
                        if (nLevelWorkFlowData!!.data[categoryLevel][j].layoutData.lines.size > 0) {
                            val style = nLevelWorkFlowData!!.data[categoryLevel][j].layoutData.lines[0].style

                            tabViewChild.typeface = Font.getTypeFaceNLevel(mActivity,
                                    style)
                        } else {
                            tabViewChild.typeface = Font.getTypeFaceNLevel(mActivity,
                                    -1)
                        }
                    } catch (e: Exception) {
                        tabViewChild.typeface = Font.getTypeFaceNLevel(mActivity,
                                -1)
                    }

                }
            }
        }
    }

    private fun getFinalProducts(isProgressShow: Boolean, pageNo: Int) {
        // Requests one page of products for the current parentId; the reply goes to the resolver
        // built in getResponseResolver.
        val lastLocation = LocationUtils.getLastLocation(activity)
        var parentCategoryId = ""
        if (parentId != null && parentId!!.size > 0) {
            for (j in parentId!!.indices) {
                if (j == parentId!!.size - 1) {
                    parentCategoryId = "${parentId!![0]}"
                }
            }
        }
        // Below the top level, the request is skipped and the empty state shown when none of
        // parentId's ids exist at the previous level.
        if (categoryLevel != 0) {
            if (!isParentIDAvailable) {
                rlNoProduct!!.visibility = View.VISIBLE
                rvNLevelWorkFlowList.visibility = View.GONE
                ProgressDialog.dismiss()
                return
            }
        }
        // The saved last location is sent as point in the form "lat lng", and the filter location
        // as the delivery coordinates; form_id comes from the first form setting.
        val params = CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(activity))
            .add("app_access_token", Dependencies.getAccessToken(activity))
                .add("form_id", userData!!.data.formSettings[0].formId)
                .add("user_id", userData!!.data.vendorDetails.userId)
                .add("vendor_id", userData!!.data.vendorDetails.vendorId)
                .add("app_version", Dependencies.getAppVersionCode(activity))
                .add("device_token", Dependencies.getDeviceToken(activity))
                .add("point", lastLocation.latitude.toString() + " " + lastLocation.longitude)
                .add("app_device_type", Dependencies.getDeviceType(mActivity))
                .add("delivery_latitude", LocationUtils.getFilterLocation(mActivity).latitude)
                .add("delivery_longitude", LocationUtils.getFilterLocation(mActivity).longitude)
                .add("page_no", pageNo)

        // parent_category_id is sent only when a parent id was found.
        if (parentCategoryId != "" && parentCategoryId.isNotEmpty()) {
            params.add("parent_category_id", parentCategoryId)
        }

        RestClient.getApiInterface(activity).getProductCatalogue(params.build().map)
                .enqueue(getResponseResolver(isProgressShow))
    }

    private fun getResponseResolver(isProgressShow: Boolean): ResponseResolver<BaseModel> {
        return NLevelWorkFlowResponseResolver(this, isProgressShow, activity)
    }

    /**
     * Method to set Total quantity of products in checkout
     * @param isVisible whether the total quantity button may be shown
     */
    fun setTotalQuantity(isVisible: Boolean) {
        // The bar shows only when the caller allows it, the map layout is hidden and the cart is
        // non-empty. The label uses the singular word for exactly one item: a cart of 1 gives the
        // item string, and 3 gives the items string. The subtotal is the currency code followed by
        // a two-decimal amount.
        rlTotalQuantity.visibility = if (isVisible && rlMapLayout!!.visibility == View.GONE) if (Dependencies.getCartSize() != 0) View.VISIBLE else View.GONE else View.GONE
        if (Dependencies.getCartSize() == 1)
            tvTotalQuantity.text = getString(R.string.checkout) + " (" + Dependencies.getCartSize() + " " + getString(R.string.item) + ")"
        else
            tvTotalQuantity.text = getString(R.string.checkout) + " (" + Dependencies.getCartSize() + " " + getString(R.string.items) + ")"

        val subTotal = Utils.getCurrencyCode() + Utils.convertToTwoDecimal(Dependencies.getProductListSubtotal())
        tvSubTotal.text = subTotal
    }


    override fun onClick(v: View) {
        // Returns early for taps that Utils.preventMultipleClicks rejects.
        if (!Utils.preventMultipleClicks()) {
            return
        }
        when (v.id) {
            R.id.rlTotalQuantity, R.id.btnBookNow -> {
                // Checkout needs a connection and at least one selected product with quantity
                // above zero. Pickup, category level and parent ids go along, and request 515 is
                // handled in onActivityResult.
                if (!Utils.internetCheck(mActivity)) {
                    AlertDialog.Builder(mActivity)
                            .message(mActivity!!.getString(R.string.no_internet_try_again))
                            .build()
                            .show()
                    return
                }
                var quantity = false
                for (i in 0 until Dependencies.getSelectedProductsArrayList().size) {
                    if (Dependencies.getSelectedProductsArrayList()[i].selectedQuantity > 0) {
                        quantity = true
                    }
                }
                if (!quantity) {
                    AlertDialog.Builder(activity)
                            .message(getString(R.string.choose_products_for_proceeding))
                            .build()
                            .show()
                    return
                }
                val bundle = Bundle()
                bundle.putSerializable(UserData::class.java.name, userData)
                bundle.putDouble("pickup_latitude", pickupLatitude)
                bundle.putDouble("pickup_longitude", pickupLongitude)
                bundle.putString("pickup_address", tvPickUpLocation.text.toString())
                bundle.putInt("category_level", categoryLevel)
                bundle.putIntegerArrayList("parent_id", parentId)
                Transition.transitForResult(activity, CheckOutActivity::class.java, 515, bundle)
            }
            R.id.llBack -> nLevelActivity!!.rlBackPerformClick()

            // Recenters on the last saved location; the map must be ready, since mMap is
            // dereferenced with !!.
            com.ode.customer.R.id.llCurrentLocation -> {
                //Creating new cameraPosition
                val cameraPosition = CameraPosition.Builder()
                        .zoom(MAX_ZOOM.toFloat())
                        .target(getCurrentLocation())
                        .build()

                //Updating the camera position and setting location to the center
                mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }

            R.id.tvDropLocation -> gotoFavLocationActivity(false)

            R.id.tvPickUpLocation -> gotoFavLocationActivity(true)
            // Clearing the text also hides the clear icon through the TextWatcher.
            R.id.ivRemoveDropLocation -> tvDropLocation.text = ""

        }
    }

    private fun gotoFavLocationActivity(isPickUpLocation: Boolean) {
        // Opens FavLocationActivity for request 513; isPickup tells the result handler which field
        // to fill, and the returned intent carries the flag back.
        val bundle = Bundle()
        bundle.putSerializable(UserData::class.java.name, userData)
        bundle.putBoolean("isPickup", isPickUpLocation)

        val intent = Intent(mActivity, FavLocationActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 513)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Turns off zoom, tilt, compass and the built-in location button, applies the theme style
        // and places the camera on the last saved location at MAX_ZOOM with a 41.25 degree tilt.
        this.mMap = googleMap

        // The map fragment must be a TouchableMapFragment and must be present, or the cast or the
        // !! below throws.
        val touchableMapFragment = childFragmentManager.findFragmentById(R.id.map) as TouchableMapFragment?

        mMap?.getUiSettings()?.setZoomGesturesEnabled(false)
        mMap?.getUiSettings()?.setZoomControlsEnabled(false)
        mMap?.getUiSettings()?.setTiltGesturesEnabled(false)
        mMap?.getUiSettings()?.setMyLocationButtonEnabled(false)
        mMap?.getUiSettings()?.setCompassEnabled(false)


        mMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(mActivity, UIManager.getMapStyle()))

        val lastLocation = LocationUtils.getLastLocation(mActivity)
        val location = LatLng(lastLocation.latitude,

                lastLocation.longitude)

        //Creating a camera position for the maps camera to set in specific location
        val cameraPosition = CameraPosition.Builder()
                .target(location)      // Sets the center of the map to location user
                .zoom(MAX_ZOOM.toFloat())// Sets the zoom
                .tilt(41.25f)        // Sets the tilt of the camera
                .build()

        //Updating the camera of maps to the above-created cameraPosition
        mMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        // The state listener receives this fragment, the touchable fragment, the map and the
        // activity; the constructed object is not kept in a field here.
        NLevelWorkFlowMapStateListener(this, touchableMapFragment!!, mMap, mActivity)

    }

    private fun startLocationFetcher() {
        // Stops when permission is missing (the answer comes back to onRequestPermissionsResult
        // with code 1) or when GPS is off (a dialog is shown). The fetcher is created once and
        // reused, and each call connects it.
        if (!checkLocationPermissions()) {
            return
        }
        if (!LocationUtils.isGPSEnabled(mActivity)) {
            LocationAccess.showImproveAccuracyDialog(mActivity)
            return
        }
        if (locationFetcher == null)
            locationFetcher = LocationFetcher(nLevelActivity, 1000, 2)
        locationFetcher!!.connect()
    }

    override fun onLocationChanged(location: Location, priority: Int) {
        // A fix is used unless both coordinates are exactly zero. It is always saved, but the map
        // steps run only once mMap exists.
        if (location.latitude != 0.toDouble() || location.longitude != 0.toDouble()) {
            LocationUtils.saveLocation(mActivity, location)

            if (mMap != null) {
                if (checkLocationPermissions()) {
                    try {
                        mMap?.setMyLocationEnabled(true)

                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                }
                currentLatLng = LatLng(location.latitude, location.longitude)
                currentLatitude = location.latitude
                currentLongitude = location.longitude
                // A detached fragment stops here, after the current fields are stored.
                if (!isAdded) return
                // Only the first fix resolves an address; the fetcher is then destroyed and set to
                // null, so later fixes skip this branch.
                if (locationFetcher != null) {
                    executeSetAddress()
                    locationFetcher!!.destroy()
                    locationFetcher = null
                }
            }
        }
    }

    private fun executeSetAddress() {
        // Runs only while the map layout is visible. It looks up an address for the current
        // coordinates and passes it with currentLatLng to updateMap. A failed lookup leaves the
        // pickup text unchanged, and having no connection shows a snackbar.
        if (rlMapLayout != null && rlMapLayout!!.visibility == View.VISIBLE) {
            if (Utils.internetCheck(mActivity)) {
                val latLng = LatLng(currentLatitude, currentLongitude)
                MapUtils.getAddressFromJungleMapApi(mActivity, latLng, object : ApiCallBack<AutoComplete.Predictions> {
                    override fun onDataObtained(data: AutoComplete.Predictions) {
                        updateMap(currentLatLng, data.address)
                    }

                    override fun onFailure(reason: String) {

                    }
                })
            } else {
                Utils.snackBar(mActivity, R.string.not_connected_to_internet_text)
            }
        }
    }


    private fun checkLocationPermissions(): Boolean {
        // Request code 1 matches the check in onRequestPermissionsResult.
        return AppManager.getInstance().askUserToGrantPermission(mActivity,
                arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION),
                getString(R.string.please_grant_permission_location_text), 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first grant result is checked; if it is granted, the fetch starts again.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationFetcher()
        }
    }

    private fun getCurrentLocation(): LatLng {
        val lastLocation = LocationUtils.getLastLocation(mActivity)
        return LatLng(lastLocation.latitude, lastLocation.longitude)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The keyboard is hidden for every result.
        Utils.hideSoftKeyboard(mActivity, btnBookNow)
        when (requestCode) {
            // For 501, OK restarts the fetch; otherwise permission and GPS are checked again, and
            // the accuracy dialog is shown again if GPS is still off.
            501 -> {
                if (resultCode == Activity.RESULT_OK) {
                    startLocationFetcher()
                } else {
                    if (!checkLocationPermissions())
                        return
                    if (!LocationUtils.isGPSEnabled(mActivity))
                        LocationAccess.showImproveAccuracyDialog(mActivity)
                }

            }
            // A pickup result sets the coordinates, text and camera, and any other result sets
            // only the drop text. data must be non-null, and a pickup result must carry an
            // address, or the !! throws.
            513 -> if (resultCode == Activity.RESULT_OK) {
                if (data!!.getBooleanExtra("isPickup", false)) {
                    pickupLatitude = data.getDoubleExtra("latitude", 0.0)
                    pickupLongitude = data.getDoubleExtra("longitude", 0.0)
                    tvPickUpLocation.text = data.getStringExtra("address")
                    pickupAddress = data.getStringExtra("address")!!
                    updateAddress = false
                    moveCameraToLatLng(data.getParcelableExtra("latLng"))
                } else {
                    tvDropLocation.text = data.getStringExtra("address")
                }
                destroyLocationFetcher()
            }
            // After checkout, the quantity bar is refreshed, and if the cart was emptied, product
            // selections are reset through the tab tree.
            515 -> if (resultCode == Activity.RESULT_OK) {
                setTotalQuantity(true)
                activityResultCheckoutScreen()
            }
        }
    }

    private fun updateMap(latLng: LatLng?, address: String?) {
        // Needs the fragment attached and a non-null point, and address must not be null. Trimming
        // drops characters up to the space character, so "  abc\n" becomes "abc", and a blank
        // result shows the go-to-pin text.
        if (isAdded && latLng != null) {
            moveCameraToLatLng(latLng)
            val trimmedAddress = address!!.trim { it <= ' ' }
            tvPickUpLocation.text = if (trimmedAddress.isEmpty()) getString(R.string.go_to_pin) else trimmedAddress
            pickupLatitude = latLng.latitude
            pickupLongitude = latLng.longitude
        }
    }

    private fun moveCameraToLatLng(latLng: LatLng?) {
        // Both the point and the map must exist; otherwise nothing happens, including the
        // updateAddress reset.
        if (latLng != null && mMap != null) {
            updateAddress = false
            val cameraPosition = CameraPosition.Builder()
                    .zoom(MAX_ZOOM.toFloat())
                    .target(latLng)
                    .build()

            //Updating the camera position and setting location to the center
            mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            // Removes all markers and shapes from the map after the camera animation starts.
            mMap?.clear()
        }
    }

    /**
     * Method used to check for the visibility of my location button
     * depending on the current location
     */
    internal fun checkForMyLocationButtonVisibility() {
        val range = -1.0
        try {
            val currentLocation = getCurrentLocation()
            val mapCenter = mMap?.cameraPosition?.target
            val distance = MapUtils.distance(currentLocation, mapCenter)
            if (distance > range) {
                llCurrentLocation.visibility = View.VISIBLE
            } else {
                llCurrentLocation.visibility = View.GONE
            }

        } catch (e: Exception) {
            // Any exception from the distance check leaves the button visible.
            llCurrentLocation.visibility = View.VISIBLE
        }

    }


    private fun activityResultCheckoutScreen() {
        // When the cart is empty after checkout, sets every loaded product's quantity to zero. It
        // then repeats this in each tab fragment of mPagerAdapter and redraws their adapters and
        // its own, following nested tabs to any depth.
        if (productCatalogueData != null && productCatalogueData!!.data != null &&
                Dependencies.getSelectedProductsArrayList().size == 0) {
            for (i in productCatalogueData!!.data.indices) {

                (productCatalogueData!!.data[i]).setSelectedQuantity(0)
            }
        }
        if (mPagerAdapter != null) {
            if (mPagerAdapter!!.count > 0) {
                for (i in 0 until mPagerAdapter!!.count) {
                    val item = mPagerAdapter!!.getItem(i)
                    if (item is NLevelWorkFlowFragment) {
                        item.activityResultCheckoutScreen()
                        if (item.nLevelProductsAdapter != null) {
                            item.nLevelProductsAdapter?.notifyDataSetChanged()
                        }
                        if (item.nLevelWorkFlowAdapter != null) {
                            item.nLevelWorkFlowAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        if (nLevelProductsAdapter != null)
            nLevelProductsAdapter?.notifyDataSetChanged()
        if (nLevelWorkFlowAdapter != null)
            nLevelWorkFlowAdapter!!.notifyDataSetChanged()
    }

    internal fun getLayoutType(isProduct: Boolean): Int {
        // Defaults to LIST_LAYOUT. For products it is the first product's type; with a parent
        // filter, the type of the first category at this level whose parent is in parentId;
        // otherwise the first category's type. A filter with no match returns the default.
        var layoutType = Constants.NLevelLayoutType.LIST_LAYOUT.layoutValue
        if (isProduct) {
            if (productCatalogueData != null && productCatalogueData!!.data.isNotEmpty()) {
                layoutType = productCatalogueData!!.data[0].layoutType
            }
        } else if (parentId != null && parentId!!.size > 0) {
            for (i in nLevelWorkFlowData!!.data[categoryLevel].indices) {
                for (j in parentId!!.indices) {
                    if (nLevelWorkFlowData!!.data[categoryLevel][i].parentCategoryId == parentId!![j]) {
                        return nLevelWorkFlowData!!.data[categoryLevel][i].layoutType
                    }
                }
            }
        } else {
            layoutType = nLevelWorkFlowData!!.data[categoryLevel][0].layoutType
        }
        return layoutType
    }


    fun updateUserData(userData: UserData?) {
        this.userData = userData
    }

    fun updateFragmentData(nLevelWorkFlowData: NLevelWorkFlowData?, parentId: ArrayList<Int>?) {
        // Replaces the tree and parent filter, then rebuilds the UI at the current categoryLevel.
        this.nLevelWorkFlowData = nLevelWorkFlowData
        this.parentId = parentId
        setNLevelUI()
    }

    fun destroyLocationFetcher() {
        // Leaves the reference set, so a later startLocationFetcher reconnects this same instance
        // instead of creating one.
        if (locationFetcher != null) {
            locationFetcher!!.destroy()
        }
    }


    private val isParentIDAvailable: Boolean
        get() {
            // True when any catalogue id at the previous level is in parentId. It requires
            // categoryLevel of at least 1, since getPreviousLevel reads index categoryLevel - 1;
            // getFinalProducts only asks when categoryLevel is not 0.
            val catalogArray = getPreviousLevel(nLevelWorkFlowData!!.data)
            for (i in catalogArray.indices) {
                if (parentId!!.contains(catalogArray[i].catalogueId)) {
                    return true
                }
            }
            return false
        }


    private fun getPreviousLevel(nLevel: ArrayList<ArrayList<Datum>>): ArrayList<Datum> {
        // Returns a shallow copy of the level above categoryLevel.
        return ArrayList(nLevel[categoryLevel - 1])
    }
}
