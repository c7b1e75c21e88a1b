package com.mivalio.models.ProductCatalogueData;

import java.util.ArrayList;

/**
 * The products of a category level, gathered page by page.
 */
public class ProductCatalogueData {

    /**
     * Starts empty, so getData needs no null check unless setData is given null.
     */
    private ArrayList<Datum> data = new ArrayList<>();

    public ArrayList<Datum> getData() {
        return data;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }
}
