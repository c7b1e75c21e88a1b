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

        /**
         * layoutMode holds the row's layout resource, not a mode.
         */
        public final int layoutValue;
        private final int layoutMode;

        NLevelLayoutType(int layoutValue, int layoutMode) {
            this.layoutValue = layoutValue;
            this.layoutMode = layoutMode;
        }

        /**
         * An unknown value falls back to the list row; only value 4 gets a different row.
         */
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

        /**
         * An unknown value gives 0, which is never a resource id, so no button is found.
         */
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
     * The kinds of task the server keeps: a pickup and a delivery are booked together in the
     * pickup-and-delivery workflow; appointments and field workforce tasks have a start and an end.
     */
    public enum TaskType {
        PICK_UP(0),
        DELIVERY(1),
        APPOINTMENT(2),
        MOBILE_WORKFORCE(3);

        public final int value;

        TaskType(int value) {
            this.value = value;
        }

        /**
         * A null or unknown value gives null, so callers must check the result.
         */
        public static TaskType getTaskByValue(Integer value) {
            for (TaskType type : values()) {
                // The null check comes first because comparing with an int unboxes value, which
                // throws on null.
                if (value != null && type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * A task's progress, with the text and colour that show it; 21 is a booking scheduled ahead.
     */
    public enum TaskStatus {
        ASSIGNED(0, R.string.status_assigned, R.color.status_assigned),
        STARTED(1, R.string.status_started, R.color.status_started),
        SUCCESSFUL(2, R.string.status_successful, R.color.status_successful),
        ARRIVED(4, R.string.status_arrived, R.color.status_arrived),
        UNASSIGNED(6, R.string.status_unassigned, R.color.status_unassigned),
        ACCEPTED(7, R.string.status_accepted, R.color.status_accepted),
        /**
         * Scheduled borrows the unassigned colour, so both look alike.
         */
        SCHEDULED(21, R.string.status_scheduled, R.color.status_unassigned);

        public final int value;
        public final int passiveResourceId;
        private final int colorRes;

        TaskStatus(int value, int passiveResourceId, int colorRes) {
            this.value = value;
            this.passiveResourceId = passiveResourceId;
            this.colorRes = colorRes;
        }

        /**
         * An unknown value reads as unassigned.
         */
        public static TaskStatus getTaskStatusByValue(int value) {
            for (TaskStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return UNASSIGNED;
        }

        /**
         * An unknown value gets the unassigned colour, through the fallback above.
         */
        public static int getColorRes(int value) {
            return getTaskStatusByValue(value).colorRes;
        }
    }

    /**
     * The payment methods by their value, with the name a task's paymentMode field gets.
     */
    public enum PaymentValue {
        CARD(2, R.string.card),
        CASH(8, R.string.cash),
        /**
         * 2147483648 is one past Integer.MAX_VALUE, which is why these values are long and this
         * one needs the L suffix.
         */
        WALLET(2147483648L, R.string.wallet);

        public final long value;
        private final int mode;

        PaymentValue(long value, int mode) {
            this.value = value;
            this.mode = mode;
        }

        /**
         * An unknown value reads as card.
         */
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
