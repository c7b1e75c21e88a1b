/*
 * Builds and shows a cancellable two-button confirmation dialog with an optional title and an HTML
 * message. The nested Builder fills a fresh OptionsDialog. build() supplies an empty title and
 * localized defaults for the message and both button labels, then init() inflates the layout and
 * wires the buttons. Each button dismisses the dialog and then reports the purpose code and
 * backpack to the matching positive or negative method of the listener. Closing the dialog by a
 * back press or an outside tap calls neither method.
 */
package com.mivalio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivalio.R;
import com.mivalio.appdata.Restring;
import com.mivalio.utility.Log;
import com.mivalio.utility.Utils;

public class OptionsDialog {
	private static final String TAG = "OptionsDialog";


	/**
	 * purpose and backpack come back exactly as they were set on the Builder, so one receiver can
	 * tell several dialogs apart.
	 */
	public interface Listener {
		void performPositiveAction(int purpose, Bundle backpack);
		void performNegativeAction(int purpose, Bundle backpack);
	}

	/**
	 * Held as a plain Context, so any Context can build the dialog; both the Dialog and all string
	 * lookups use it.
	 */
	private Context activity;
	private String title;
	private String message;
	private String positiveButton;
	private String negativeButton;
	private Dialog optionsDialog;
	private Listener listener;
	private int purposeCode;
	private Bundle backpack;

	private OptionsDialog init() {
		try {
			optionsDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
			optionsDialog.setContentView(R.layout.dialog_options);
			Window window = optionsDialog.getWindow();
			window.getAttributes().dimAmount = 0.6f;
			window.getAttributes().windowAnimations = R.style.CustomDialog;
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			// Unlike the sign-up alert, this dialog can be cancelled. No cancel listener is set,
			// so cancelling reaches neither callback.
			optionsDialog.setCancelable(true);
			optionsDialog.setCanceledOnTouchOutside(true);

			TextView tvTitle = (TextView) optionsDialog.findViewById(R.id.tvTitle);
			TextView tvMessage = (TextView) optionsDialog.findViewById(R.id.tvMessage);
			RelativeLayout rlTitle = (RelativeLayout) optionsDialog.findViewById(R.id.rlTitle);

			// The whole title row is hidden for a null or empty title, so it appears only when the
			// caller gave a non-empty title.
			rlTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);

			tvTitle.setText(title);
			// Like the title, the message is rendered from HTML, so tags in resource strings take
			// effect.
			tvMessage.setText(Html.fromHtml(message));

			Button btnOk = (Button) optionsDialog.findViewById(R.id.btnOk);
			Button btnCancel = (Button) optionsDialog.findViewById(R.id.btnCancel);

			btnOk.setText(positiveButton);
			btnCancel.setText(negativeButton);
			optionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			btnOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					optionsDialog.dismiss();
					if (listener != null)
						listener.performPositiveAction(purposeCode, backpack);
				}
			});

			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					optionsDialog.dismiss();
					if (listener != null)
						listener.performNegativeAction(purposeCode, backpack);
				}
			});

		} catch (Exception e) {
			// Failures are both printed and logged under TAG. The half-built object is still
			// returned, and show() guards only against a null dialog.
			e.printStackTrace();
			Log.e(TAG, "OPTIONS DIALOG: " + e.getMessage());
		}
		return this;
	}

	public void show() {
		try {
			// Silently skipped when the context is null or init() never created the dialog.
			if (activity != null && optionsDialog != null)
				optionsDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class Builder {

		private OptionsDialog optionsDialog;

		/**
		 * A Context that implements Listener becomes the default receiver; listener() can replace
		 * it afterwards.
		 */
		public Builder(Context activity) {
			optionsDialog = new OptionsDialog();
			optionsDialog.activity = activity;
			if (activity instanceof Listener)
				optionsDialog.listener = (Listener) activity;
		}

		public Builder(Fragment fragment) {
			optionsDialog = new OptionsDialog();
			// A fragment that is not attached gives a null activity here, and the int overloads
			// that read strings through it would then fail.
			optionsDialog.activity = fragment.getActivity();
			if (fragment instanceof Listener)
				optionsDialog.listener = (Listener) fragment;
		}

		public Builder purpose(int purpose) {
			optionsDialog.purposeCode = purpose;
			return this;
		}

		/**
		 * Used by the int overloads, which read the resource directly; build() reads its defaults
		 * through Restring instead.
		 */
		private String getString(int resId){
			return optionsDialog.activity.getString(resId);
		}

		public Builder listener(Listener listener) {
			optionsDialog.listener = listener;
			return this;
		}

		public Builder backpack(Bundle backpack) {
			optionsDialog.backpack = backpack;
			return this;
		}

		public Builder title(int resId) {
			return title(getString(resId));
		}

		public Builder title(String title) {
			optionsDialog.title = title;
			return this;
		}

		public Builder message(int resId) {
			return message(getString(resId));
		}

		public Builder message(String message) {
			optionsDialog.message = message;
			return this;
		}

		public Builder positiveButton(int resId) {
			return positiveButton(getString(resId));
		}

		public Builder positiveButton(String positiveButton) {
			optionsDialog.positiveButton = positiveButton;
			return this;
		}

		public Builder negativeButton(int resId) {
			return negativeButton(getString(resId));
		}

		public Builder negativeButton(String negativeButton) {
			optionsDialog.negativeButton = negativeButton;
			return this;
		}

		/**
		 * Every text field gets a value before init() runs, because init() passes them straight to
		 * setText and Html.fromHtml.
		 */
		public OptionsDialog build() {
			optionsDialog.title = Utils.assign(optionsDialog.title, "");
			optionsDialog.message = Utils.assign(optionsDialog.message, Restring.getString(optionsDialog.activity, R.string.are_you_sure_text));
			optionsDialog.positiveButton = Utils.assign(optionsDialog.positiveButton, Restring.getString(optionsDialog.activity, R.string.yes_text));
			optionsDialog.negativeButton = Utils.assign(optionsDialog.negativeButton, Restring.getString(optionsDialog.activity, R.string.no_text));
			return optionsDialog.init();
		}
	}

}
