package com.mivalio.models.paymentMethodData;

import com.google.gson.annotations.SerializedName;

/**
 * One way to pay: a saved card as fetch_merchant_cards gives it, or cash or the wallet, which have
 * no card and show a text.
 */
public class Datum {

    @SerializedName("card_id")
    private String cardId;
    @SerializedName("brand")
    private String brand;
    @SerializedName("last4_digits")
    private String last4Digits;
    @SerializedName("payment_method")
    private long paymentMethod;
    private String text;
    public boolean selectedCard;

    /**
     * For cash or the wallet: cardId stays null, so getText returns the text given here.
     */
    public Datum(long paymentMethod, String text) {
        this.paymentMethod = paymentMethod;
        this.text = text;
    }

    public String getCardId() {
        return cardId;
    }

    public long getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * What the list shows: "Visa **** 4242" for a card, else the text it was made with.
     */
    public String getText() {
        return cardId == null ? text : brand + " **** " + last4Digits;
    }
}
