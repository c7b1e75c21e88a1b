/*
 * Lists payment methods, drawing each row's tick from its Datum's selectedCard flag. A tap clears
 * that flag on every method, sets it on the tapped one and redraws the list. When the host is
 * MakePaymentActivity, the tap also passes on the selection, the method's card id and its
 * position.
 */
package com.mivalio.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.R;
import com.mivalio.activity.MakePaymentActivity;
import com.mivalio.models.paymentMethodData.Datum;
import com.mivalio.models.userdata.UserData;

import java.util.List;

/**
 * The ways to pay on the payment screen (saved cards, cash, the wallet); the one tapped is
 * selected, and the screen told.
 */
public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.ViewHolder> {

    private final Activity activity;
    private final List<Datum> paymentList;

    public PaymentListAdapter(Activity activity, List<Datum> paymentList, boolean fromMenu, UserData userData,
                              double walletBalance, long valueEnabledPayment) {
        this.activity = activity;
        this.paymentList = paymentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_payment_method, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Datum method = paymentList.get(position);
        holder.tvPaymentMethod.setText(method.getText());
        // The tick comes from the model flag, not from the view, so recycled rows show the right
        // state.
        holder.ivPaymentSelected.setImageResource(method.selectedCard ? R.drawable.ic_icon_checkbox_ticked : R.drawable.ic_icon_checkbox_unticked);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the user taps, so it matches the list even if rows moved
            // after binding.
            int adapterPosition = holder.getAdapterPosition();
            // All flags are cleared first, so only one method stays selected. Tapping the third
            // method after the first leaves only the third ticked.
            for (Datum other : paymentList) {
                other.selectedCard = false;
            }
            paymentList.get(adapterPosition).selectedCard = true;
            // The whole list is redrawn because the previously ticked row can be anywhere.
            notifyDataSetChanged();
            // Any other host gets only the tick; nothing is reported to it.
            if (activity instanceof MakePaymentActivity) {
                MakePaymentActivity paymentActivity = (MakePaymentActivity) activity;
                paymentActivity.setCardSelected(true);
                paymentActivity.setSelectedCardId(paymentList.get(adapterPosition).getCardId());
                paymentActivity.setAdapterPosition(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvPaymentMethod;
        final ImageView ivPaymentSelected;

        ViewHolder(View itemView) {
            super(itemView);
            tvPaymentMethod = itemView.findViewById(R.id.tvPaymentMethod);
            ivPaymentSelected = itemView.findViewById(R.id.ivPaymentSelected);
        }
    }
}
