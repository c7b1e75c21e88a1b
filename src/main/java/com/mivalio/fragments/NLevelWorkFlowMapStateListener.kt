/*
 * Keeps the pickup address in step with the map camera when the user drags the map. onMapUnsettled
 * and onMapSettled run as a pair around each gesture, and both read and write the fragment's
 * updateAddress flag, pickup coordinates and pickup text view. The address text is stashed in the
 * view's tag on the first call and put back by the second if the camera barely moved.
 */
package com.mivalio.fragments

import android.app.Activity
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.mivalio.R
import com.mivalio.appdata.AppConfig
import com.mivalio.location.LocationUtils
import com.mivalio.mapfiles.MapStateListener
import com.mivalio.mapfiles.TouchableMapFragment
import com.mivalio.utility.Log
import com.mivalio.utility.Utils

class NLevelWorkFlowMapStateListener(private val fragment: NLevelWorkFlowFragment, mapFragment: TouchableMapFragment, map: GoogleMap?, activity: Activity?) : MapStateListener(map, mapFragment, activity) {
    override fun onMapTouched() {}

    override fun onMapUnsettled() {
        Log.e("Map unsettled", "===")
        if (fragment.updateAddress) {
            fragment.tvPickUpLocation.setHint(R.string.getting_address)
            // The tag is the only place the old text survives, so onMapSettled can restore it when
            // no new lookup happens.
            fragment.tvPickUpLocation.tag = fragment.tvPickUpLocation.text
            fragment.tvPickUpLocation.text = ""
        }
    }

    override fun onMapReleased() {
        Log.e("Map released", "===")
    }

    override fun onMapSettled() {
        Log.e("Map settled", "===")
        fragment.checkForMyLocationButtonVisibility()
        if (fragment.updateAddress) {
            val latLng = fragment.mMap?.cameraPosition?.target!!
            val distance = Utils.getDistance(fragment.pickupLatitude, fragment.pickupLongitude, latLng.latitude, latLng.longitude)
            fragment.tvPickUpLocation.setHint(R.string.pick_up_location)
            Log.e("Distance calculated map ", "<<<<$distance")
            // Only look up a new address when the map moved noticeably; otherwise restore the previous text
            if (distance > 5) {
                // The stored point becomes the reference for the next check, so each small drag is
                // measured from the last accepted point rather than from where the gesture began.
                fragment.pickupLatitude = latLng.latitude
                fragment.pickupLongitude = latLng.longitude
                // The coordinates are updated even when the map layout is hidden; only the address
                // lookup is skipped.
                if (fragment.rlMapLayout != null && fragment.rlMapLayout!!.visibility == View.VISIBLE)
                    LocationUtils.setAddressFromLatLng(fragment.mActivity, LatLng(fragment.pickupLatitude, fragment.pickupLongitude), fragment.tvPickUpLocation, AppConfig.getConfig(fragment.mActivity).formId)
            } else
                fragment.tvPickUpLocation.text = fragment.tvPickUpLocation.tag.toString()
        }
        // This resets on every settle, so clearing updateAddress before a camera move suppresses
        // the address handling for that one gesture only.
        fragment.updateAddress = true
    }

}
