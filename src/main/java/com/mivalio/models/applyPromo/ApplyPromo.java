package com.mivalio.models.applyPromo;

import com.mivalio.models.userdata.VendorPromos;

/**
 * The customer's promos and coupons as get_customer_promos and assign_coupon give them.
 */
public class ApplyPromo {

    /**
     * Null until Gson or setData fills it; there is no empty default here.
     */
    private VendorPromos data;

    public VendorPromos getData() {
        return data;
    }

    public void setData(VendorPromos data) {
        this.data = data;
    }
}
