package com.mivalio.appdata;

import android.content.Context;

import com.mivalio.R;

/**
 * Values the server sends as numbers, with what the app makes of them.
 */
public class Constants {

    /**
     * How a catalogue level is shown; products inflate the row layout of their type.
     */
    public enum NLevelLayoutType {
        LIST_LAYOUT(1, R.layout.item_nlevel_product),
        GRID_LAYOUT(2, R.layout.item_nlevel_product),
        MENU_LAYOUT(3, R.layout.item_nlevel_product),
        MAP_LAYOUT(4, R.layout.item_nlevel_map);

        public final int layoutValue;
        private final int layoutMode;

        NLevelLayoutType(int layoutValue, int layoutMode) {
            this.layoutValue = layoutValue;
            this.layoutMode = layoutMode;
        }

        public static int getLayoutModeByValue(int layoutValue) {
            for (NLevelLayoutType type : values()) {
                if (type.layoutValue == layoutValue) {
                    return type.layoutMode;
                }
            }
            return LIST_LAYOUT.layoutMode;
        }
    }

    public enum NLevelImageStyles {
        NONE(0);

        public final int appStyleValue;

        NLevelImageStyles(int appStyleValue) {
            this.appStyleValue = appStyleValue;
        }
    }

    /**
     * The button a product row shows: an add/remove toggle or quantity +/- buttons; 0 is none.
     */
    public enum NLevelButtonType {
        ADD_REMOVE(1, R.id.tvAddRemoveButton),
        QUANTITY(2, R.id.llButtonsLayout);

        public final int buttonValue;
        private final int buttonId;

        NLevelButtonType(int buttonValue, int buttonId) {
            this.buttonValue = buttonValue;
            this.buttonId = buttonId;
        }

        public static int getButtonIdByValue(int buttonValue) {
            for (NLevelButtonType type : values()) {
                if (type.buttonValue == buttonValue) {
                    return type.buttonId;
                }
            }
            return 0;
        }
    }

    /**
     * The payment methods by their value, with the name a task's paymentMode field gets.
     */
    public enum PaymentValue {
        CARD(2, R.string.card),
        CASH(8, R.string.cash),
        WALLET(2147483648L, R.string.wallet);

        public final long value;
        private final int mode;

        PaymentValue(long value, int mode) {
            this.value = value;
            this.mode = mode;
        }

        public static String getPymentModeByLongValue(Context context, long value) {
            for (PaymentValue paymentValue : values()) {
                if (paymentValue.value == value) {
                    return context.getString(paymentValue.mode);
                }
            }
            return context.getString(CARD.mode);
        }
    }
}
