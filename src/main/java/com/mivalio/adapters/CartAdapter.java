/*
 * Lists the products of a CheckOutActivity's cart, showing each one's name, selected quantity and
 * line amount. The subtotal is not summed from these rows. It is read from Dependencies when the
 * adapter is attached to its RecyclerView and pushed into the activity at that moment.
 */
package com.mivalio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.R;
import com.mivalio.activity.CheckOutActivity;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.ProductCatalogueData.Datum;
import com.mivalio.utility.Utils;

import java.util.List;

/**
 * The cart on the checkout screen: each product with its quantity and amount; the checkout is
 * handed the cart's subtotal.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private final CheckOutActivity activity;
    private final List<Datum> products;

    public CartAdapter(CheckOutActivity activity, List<Datum> products) {
        this.activity = activity;
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Datum product = products.get(position);
        holder.tvName.setText(product.getName());
        holder.tvQuantity.setText(String.valueOf(product.getSelectedQuantity()));
        // The line amount is price times selected quantity, formatted by convertToTwoDecimal and
        // prefixed with the currency code. For example, price 2.5 and quantity 3 give 7.5 before
        // formatting.
        holder.tvAmount.setText(Utils.getCurrencyCode() + Utils.convertToTwoDecimal(product.getPrice() * product.getSelectedQuantity()));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // This runs on attach, not on each bind, so later changes to quantities do not update the
        // subtotal through this adapter.
        activity.setSubTotal(Dependencies.getProductListSubtotal());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding only sets text and does no view searches.
         */
        final TextView tvName, tvQuantity, tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvCartProductName);
            tvQuantity = itemView.findViewById(R.id.tvCartQuantity);
            tvAmount = itemView.findViewById(R.id.tvCartAmount);
        }
    }
}
