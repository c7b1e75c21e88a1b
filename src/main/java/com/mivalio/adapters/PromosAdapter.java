/*
 * Lists promos with a tick drawn from each Promos' isSelected flag. The details link opens a
 * BlurrDialogFragment with the promo's details, end date and description. A row tap toggles that
 * promo, so at most one stays selected. It then gives the MakePaymentActivity the promo and access
 * ids plus the benefit type, value and code, or null for each of them when the promo was
 * deselected. Taxi apps pass these values to the fare-estimate setter; other apps pass them to
 * getBillBreakdowns.
 */
package com.mivalio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.R;
import com.mivalio.activity.MakePaymentActivity;
import com.mivalio.fragments.BlurrDialogFragment;
import com.mivalio.models.userdata.Promos;
import com.mivalio.utility.Utils;

import java.util.List;

/**
 * The customer's promos and coupons on the payment screen: tapping one applies it to the bill (or
 * takes it off again), and its details open in a dialog.
 */
public class PromosAdapter extends RecyclerView.Adapter<PromosAdapter.ViewHolder> {

    private final MakePaymentActivity activity;
    private final List<Promos> promos;

    public PromosAdapter(MakePaymentActivity activity, List<Promos> promos) {
        this.activity = activity;
        this.promos = promos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_promo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Promos promo = promos.get(position);
        holder.tvPromoCode.setText(promo.getPromo_code());
        holder.tvPromoDescription.setText(promo.getDescription());
        holder.ivPromoSelected.setImageResource(promo.isSelected ? R.drawable.ic_icon_checkbox_ticked : R.drawable.ic_icon_checkbox_unticked);
        holder.tvPromoDetails.setOnClickListener(v -> BlurrDialogFragment.newInstance(8, 4f, true, false, false, false, true,
                promo.getDetails(), promo.getEnd_date(), promo.getDescription())
                .show(activity.getSupportFragmentManager(), BlurrDialogFragment.class.getName()));
        holder.itemView.setOnClickListener(v -> {
            // The new state is read before every flag is cleared. Tapping the selected promo
            // therefore deselects it, and tapping another one switches to it. Tap A, then B, and
            // only B is selected; tap B again and none is.
            boolean select = !promo.isSelected;
            for (Promos other : promos) {
                other.setSelected(false);
            }
            promo.setSelected(select);
            // On deselect both ids are passed as null in place of the promo's ids.
            activity.setPromoIDnAccessID(select ? promo.getAccess_id() : null, select ? promo.getPromo_id() : null);
            // Only one of the two activity calls runs, chosen by Utils.isTaxiApp. Both receive the
            // same three values, or three nulls.
            if (Utils.isTaxiApp()) {
                activity.setBenefitTypePromoValueToHashmapFareEstimate(select ? promo.getBenefit_type() : null,
                        select ? promo.getPromo_value() : null, select ? promo.getPromo_code() : null);
            } else {
                activity.getBillBreakdowns(select ? promo.getBenefit_type() : null,
                        select ? promo.getPromo_value() : null, select ? promo.getPromo_code() : null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvPromoCode, tvPromoDescription, tvPromoDetails;
        final ImageView ivPromoSelected;

        ViewHolder(View itemView) {
            super(itemView);
            tvPromoCode = itemView.findViewById(R.id.tvPromoCode);
            tvPromoDescription = itemView.findViewById(R.id.tvPromoDescription);
            tvPromoDetails = itemView.findViewById(R.id.tvPromoDetails);
            ivPromoSelected = itemView.findViewById(R.id.ivPromoSelected);
        }
    }
}
