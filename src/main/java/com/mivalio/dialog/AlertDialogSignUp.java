/*
 * Builds and shows an alert dialog with one button that cannot be cancelled, taking its title,
 * message and button label from strings or string resources. The nested Builder fills a fresh
 * AlertDialogSignUp through chained setters. build() supplies defaults for the message and the
 * button, then calls init(), which inflates the layout, styles the window and wires the button.
 * Pressing the button dismisses the dialog and then hands the stored purpose code and backpack
 * Bundle to the listener. Call show() on the object that build() returns.
 */
package com.mivalio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivalio.R;
import com.mivalio.utility.Font;
import com.mivalio.utility.Utils;

public class AlertDialogSignUp {
	private static final String TAG = "AlertDialogSignUp";

	public interface OnActionPerformed {
		void positive();
	}

	/**
	 * Callback for the button press: purpose lets one receiver tell several dialogs apart, and
	 * backpack is whatever Bundle was attached, possibly null.
	 */
	public interface Listener {
		void performPostAlertAction(int purpose, Bundle backpack);
	}

	private Activity activity;
	private Dialog alertDialog;

	private String title;
	private String message;
	private String actionButton;
	private Listener listener;
	private int purpose;
	private Bundle backpack;

	private AlertDialogSignUp init() {
		try {
			// The full-window translucent theme, the 0.8 dim and the transparent background below
			// leave only the inflated layout visible over a darkened screen.
			alertDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
			alertDialog.setContentView(R.layout.dialog_alert_sign_up);
			Window window = alertDialog.getWindow();
			window.getAttributes().dimAmount = 0.8f;
			window.getAttributes().windowAnimations = R.style.CustomDialog;
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			// Back presses and outside taps are both ignored, so the dialog closes only through
			// the action button or dismiss().
			alertDialog.setCancelable(false);
			alertDialog.setCanceledOnTouchOutside(false);
			TextView tvTitle = (TextView) alertDialog.findViewById(R.id.tvTitle);
			TextView tvMessage = (TextView) alertDialog.findViewById(R.id.tvMessage);
			Button btnAction = (Button) alertDialog.findViewById(R.id.btnAction);
			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// With no title, the view's visibility is left as the layout declares it.
			if (title != null) {
				tvTitle.setText(title);
				tvTitle.setTypeface(Font.getBold(activity));
				tvTitle.setVisibility(View.VISIBLE);
			}

			// The message is parsed as HTML, so markup such as bold tags renders as styling.
			tvMessage.setText(Html.fromHtml(message));
			tvMessage.setTypeface(Font.getRegular(activity));

			btnAction.setText(actionButton);
			btnAction.setTypeface(Font.getRegular(activity));

			btnAction.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is dismissed before the listener runs, so anything the listener
					// shows does not appear under this dialog.
					alertDialog.dismiss();
					if (listener != null)
						listener.performPostAlertAction(purpose, backpack);
				}
			});
		} catch (Exception e) {
			// A failure here is only printed, and the object is still returned; show() checks only
			// that a dialog exists.
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * Does nothing unless both an activity and a built dialog are present.
	 */
	public void show() {
		if (activity != null && alertDialog != null)
			try {
				alertDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	public void dismiss() {
		if (activity != null) {
			if (alertDialog != null) {
				if (alertDialog.isShowing()) {
					try {
						alertDialog.dismiss();
						// Clearing the reference makes later show() and dismiss() calls on this
						// instance do nothing.
						alertDialog = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static class Builder extends AlertDialogSignUp {
		private AlertDialogSignUp alertDialog;

		/**
		 * The activity becomes the default listener when it implements Listener; a later
		 * listener() call replaces it.
		 */
		public Builder(Activity activity) {
			alertDialog = new AlertDialogSignUp();
			alertDialog.activity = activity;
			if (activity instanceof Listener)
				alertDialog.listener = (Listener) activity;
		}

		public Builder(Fragment fragment) {
			alertDialog = new AlertDialogSignUp();
			// getActivity() can be null here, and the int overloads of title, message and button
			// read strings through that activity.
			alertDialog.activity = fragment.getActivity();
			if (fragment instanceof Listener)
				alertDialog.listener = (Listener) fragment;
		}

		public Builder purpose(int purpose) {
			alertDialog.purpose = purpose;
			return this;
		}

		public Builder listener(Listener listener) {
			alertDialog.listener = listener;
			return this;
		}

		public Builder backpack(Bundle backpack) {
			alertDialog.backpack = backpack;
			return this;
		}

		public Builder title(int resId) {
			return title(alertDialog.activity.getString(resId));
		}

		public Builder title(String title) {
			alertDialog.title = title;
			return this;
		}

		public Builder message(int resId) {
			return message(alertDialog.activity.getString(resId));
		}

		public Builder message(String message) {
			alertDialog.message = message;
			return this;
		}

		public Builder button(int resId) {
			return button(alertDialog.activity.getString(resId));
		}

		Builder button(String actionButton) {
			alertDialog.actionButton = actionButton;
			return this;
		}

		/**
		 * Returns the initialised inner instance, which is the object to show, rather than this
		 * Builder.
		 */
		public AlertDialogSignUp build() {

			// Both defaults are applied only when Utils.assign finds no value set.
			alertDialog.message = Utils.assign(alertDialog.message, getString(R.string.message));
			alertDialog.actionButton = Utils.assign(alertDialog.actionButton, getString(R.string.ok_text));

			return alertDialog.init();
		}

		private String getString(int resId) {
			return alertDialog.activity.getString(resId);
		}
	}

}
