/*
 * Binds the hippo_customer_payment_item layout. Its CardView root holds amount, description, paid
 * and title text views, an amount LinearLayout, a line view, a payment RelativeLayout and a radio
 * button. inflate builds the tree from the resource and passes its root to bind. bind resolves the
 * eight children by id in order and throws NullPointerException naming the first missing one. The
 * root is also exposed as cardview, so the two fields refer to one object.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoCustomerPaymentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountLayout;

  /**
   * Set from the root rather than by an id lookup, so it is the same CardView that getRoot
   * returns.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView description;

  /**
   * Declared as a plain View, so any view type under the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView paid;

  @NonNull
  public final RelativeLayout paymentLayout;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final TextView title;

  private HippoCustomerPaymentItemBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull LinearLayout amountLayout, @NonNull CardView cardview, @NonNull TextView description,
      @NonNull View line, @NonNull TextView paid, @NonNull RelativeLayout paymentLayout,
      @NonNull RadioButton radioBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.cardview = cardview;
    this.description = description;
    this.line = line;
    this.paid = paid;
    this.paymentLayout = paymentLayout;
    this.radioBtn = radioBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoCustomerPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root for callers that add it themselves. With no parent, the root's
    // layout attributes from the XML are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoCustomerPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_customer_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoCustomerPaymentItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      LinearLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      // This cast happens midway through the lookups. A root that is not a CardView throws
      // ClassCastException before description and the later ids are checked, even if amount and
      // amountLayout were found.
      CardView cardview = (CardView) rootView;

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.paid;
      TextView paid = rootView.findViewById(id);
      if (paid == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      RelativeLayout paymentLayout = rootView.findViewById(id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and as cardview.
      return new HippoCustomerPaymentItemBinding((CardView) rootView, amount, amountLayout, cardview,
          description, line, paid, paymentLayout, radioBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
