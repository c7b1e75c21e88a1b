/*
 * Builds one field view for each shown Item in the "custom_fields" extra and serves as the
 * CustomFieldListener for those views. setCustomFieldPosition and setBarcodeRequestCode store the
 * current field's view and a request code. scanBarcodePopup, onActivityResult and
 * deleteCustomFieldDocument all act on these stored values, so both need to be set before a scan
 * starts. The scan result reaches the stored view only when its request code matches the stored
 * one and the view is a text field.
 */
package com.mivalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mivalio.R;
import com.mivalio.customviews.CustomFieldDocumentView;
import com.mivalio.customviews.SignupCustomFieldConditionalView;
import com.mivalio.customviews.SignupCustomFieldTextView;
import com.mivalio.dialog.OptionsDialog;
import com.mivalio.listener.CustomFieldListener;
import com.mivalio.models.userdata.Item;
import com.mivalio.structure.BaseActivity;
import com.mivalio.utility.Utils;

import java.util.ArrayList;

/**
 * Shows the signup's custom fields (the list of Items in the extra "custom_fields") through the
 * signup field views, and hands the barcode scanner's result back to the field that opened it.
 */
public class SignupCustomFieldsActivity extends BaseActivity implements CustomFieldListener {

    /**
     * The on-screen view of the field that last called setCustomFieldPosition. It is typed Object
     * because it can be a text field or a document view, and each use checks the type before
     * casting.
     */
    private Object customFieldPositionView;
    /**
     * Stays 0 until setBarcodeRequestCode is called. It is used both to start the scanner and to
     * recognise the scanner's result.
     */
    private int barcodeRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_custom_fields);
        ((TextView) findViewById(R.id.tvHeading)).setText(getTitleRes());
        findViewById(R.id.ibBack).setOnClickListener(v -> finish());
        LinearLayout llCustomFields = findViewById(R.id.llCustomFields);
        // Unchecked cast: the extra is read back as the serialized ArrayList of Item that the
        // caller put into the intent.
        ArrayList<Item> items = (ArrayList<Item>) getIntent().getSerializableExtra("custom_fields");
        for (Item item : items) {
            // Hidden items get no view at all.
            if (!item.isShow()) continue;
            // Any data type not named in these cases is skipped and gets no view.
            switch (item.getDataType()) {
                case "Conditional-Dropdown":
                case "Conditional-Checkbox":
                    llCustomFields.addView(new SignupCustomFieldConditionalView(this).render(item));
                    break;
                // All the plain-value types share the text field view, including Barcode and every
                // date variant. Scanned and typed barcodes are delivered to this view.
                case "Text": case "Number": case "Email": case "Telephone": case "URL": case "Date":
                case "Date-Time": case "Barcode": case "Date-Past": case "Date-Future":
                case "Datetime-Past": case "Datetime-Future": case "Date-Today":
                    llCustomFields.addView(new SignupCustomFieldTextView(this).render(item));
                    break;
            }
        }
    }

    /**
     * Protected, so a subclass can show a different heading on this same screen.
     */
    protected int getTitleRes() {
        return R.string.signup_custom_fields;
    }

    @Override
    public void setCustomFieldPosition(Item item) {
        // Stores the item's view rather than the item, so later callbacks act directly on the
        // field shown on screen.
        customFieldPositionView = item.getView();
    }

    public void setBarcodeRequestCode(int barcodeRequestCode) {
        this.barcodeRequestCode = barcodeRequestCode;
    }

    /**
     * Asks whether to scan the barcode or type it into the field that asked.
     */
    public void scanBarcodePopup(String message) {
        new OptionsDialog.Builder(this).message(message)
                .positiveButton(R.string.scan)
                .negativeButton(R.string.manually)
                .listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int purpose, Bundle backpack) {
                        // Uses the stored request code so that onActivityResult can tell this
                        // scan's result apart from other results.
                        new IntentIntegrator(SignupCustomFieldsActivity.this).setRequestCode(barcodeRequestCode).initiateScan();
                    }

                    @Override
                    public void performNegativeAction(int purpose, Bundle backpack) {
                        // Manual entry applies only when the current field is a text field; for
                        // any other view the button does nothing.
                        if (customFieldPositionView instanceof SignupCustomFieldTextView)
                            ((SignupCustomFieldTextView) customFieldPositionView).addBarcodeManually();
                    }
                }).build().show();
    }

    @Override
    public void deleteCustomFieldDocument(int index) {
        // Removes the document at index only when the current field is a document view.
        if (customFieldPositionView instanceof CustomFieldDocumentView)
            ((CustomFieldDocumentView) customFieldPositionView).deleteImage(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes get only the superclass handling above.
        if (requestCode != barcodeRequestCode) return;
        IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
        // Null contents means the scan gave nothing back. The user sees the canceled message and
        // the field is left unchanged.
        if (result.getContents() == null) {
            Utils.snackBar(this, getString(R.string.canceled_text));
        } else if (customFieldPositionView instanceof SignupCustomFieldTextView) {
            ((SignupCustomFieldTextView) customFieldPositionView).addBarcode(result.getContents());
        }
    }
}
