/*
 * Shows a full-screen pager of images, with a "position of total" counter in the header, assembled
 * through the nested Builder. build() fills in a default title and calls init(). init() sets up
 * the window, a back row and the pager, and adds a delete row only when the host is
 * CheckOutActivity. The pager's page-change callback keeps currentItem in step with the page being
 * shown, so the delete row acts on that image. A delete asks for confirmation through an
 * OptionsDialog; on yes, this viewer closes and the activity is told which index to delete.
 */
package com.mivalio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mivalio.R;
import com.mivalio.activity.CheckOutActivity;
import com.mivalio.adapter.ViewImagesAdapter;
import com.mivalio.appdata.Restring;
import com.mivalio.utility.Log;
import com.mivalio.utility.Utils;

import java.util.ArrayList;

public class ViewImagesDialog {
	private static final String TAG = "ViewImagesDialog";
	private Activity activity;
	private Fragment fragment;
	private Dialog mDialog;
	private TextView tvTitle;
	private int purpose;
	private Bundle backpack;
	private Listener listener;
	private String title;
	/**
	 * Starts as an empty list from the constructor until images() replaces it with the caller's
	 * list.
	 */
	private ArrayList<String> imagesList;
	/**
	 * Zero-based index of the image in view: set through position() before build, then updated on
	 * every page change.
	 */
	private int currentItem;

	private interface Listener {
		void onBackPressed(int purpose, Bundle backpack);
	}

	public static class Builder {

		private ViewImagesDialog viewImagesDialog;

		public Builder(Activity activity) {
			viewImagesDialog = new ViewImagesDialog();
			viewImagesDialog.activity = activity;
			if (activity instanceof Listener) {
				viewImagesDialog.listener = (Listener) activity;
			}
		}

		public Builder(Fragment fragment) {
			viewImagesDialog = new ViewImagesDialog();
			viewImagesDialog.activity = fragment.getActivity();
			viewImagesDialog.fragment = fragment;
			if (fragment instanceof Listener)
				viewImagesDialog.listener = (Listener) fragment;
		}

		public Builder title(String title) {
			viewImagesDialog.title = title;
			return this;
		}

		public Builder purpose(int purpose) {
			viewImagesDialog.purpose = purpose;
			return this;
		}

		/**
		 * Zero-based index of the image to open on; no range check is made here.
		 */
		public Builder position(int position) {
			viewImagesDialog.currentItem = position;
			return this;
		}

		public Builder listener(Listener listener) {
			viewImagesDialog.listener = listener;
			return this;
		}

		public Builder backpack(Bundle backpack) {
			viewImagesDialog.backpack = backpack;
			return this;
		}

		public ViewImagesDialog build() {
			viewImagesDialog.title = Utils.assign(viewImagesDialog.title, viewImagesDialog.activity.getString(R.string.view_images_text));
			return viewImagesDialog.init();
		}

		public Builder images(ArrayList<String> images) {
			viewImagesDialog.imagesList = images;
			return this;
		}
	}

	/**
	 * Private, so instances come only from the Builder, which always goes through init().
	 */
	private ViewImagesDialog() {
		imagesList = new ArrayList<>();
	}

	private ViewImagesDialog init() {
		try {
			mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
			mDialog.setContentView(R.layout.dialog_view_images);
			Window window = mDialog.getWindow();
			window.getAttributes().dimAmount = 0.6f;
			window.getAttributes().windowAnimations = R.style.CustomDialog;
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			mDialog.setCancelable(true);
			mDialog.setCanceledOnTouchOutside(true);

			tvTitle = mDialog.findViewById(R.id.tvTitle);
			// The counter set just below replaces this text at once, so the header shows the
			// counter from the start.
			tvTitle.setText(title);

			mDialog.findViewById(R.id.llBack).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

			// Deleting images is only offered from the checkout screen
			if (activity instanceof CheckOutActivity) {
				// Tapping this row deletes whatever page is current at the moment of the tap, read
				// from currentItem.
				View rlDelete = mDialog.findViewById(R.id.rlDelete);
				rlDelete.setVisibility(View.VISIBLE);
				rlDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						checkDeleteStatus(currentItem);
					}
				});
			}

			showImageCounter(currentItem);

			final ViewPager vpImages = mDialog.findViewById(R.id.vpImages);
			vpImages.setAdapter(new ViewImagesAdapter(activity, imagesList));
			// Opens on the requested page; the counter above was already set for the same index.
			vpImages.setCurrentItem(currentItem);
			vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					// The counter and the stored index are updated together, so a later delete
					// targets the page now on screen.
					showImageCounter(position);
					currentItem = position;
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
		} catch (Exception e) {
			Log.e(TAG, "init(): " + e);
		}
		return this;
	}

	private void showImageCounter(int position) {
		// Turns the zero-based index into a one-based count: position 0 with four images reads as
		// 1, then the of_text string, then 4.
		tvTitle.setText((position + 1) + " " + Restring.getString(activity, R.string.of_text) + " " + imagesList.size());
	}

	public void show() {
		if (activity != null && mDialog != null) {
			try {
				mDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reached from the back row and from a confirmed delete. Clearing mDialog means this instance
	 * cannot be shown again.
	 */
	private void dismiss() {
		if (activity != null) {
			if (mDialog != null) {
				if (mDialog.isShowing()) {
					try {
						mDialog.dismiss();
						mDialog = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * position is fixed when the delete row is tapped, so the confirmation always refers to that
	 * image.
	 */
	private void checkDeleteStatus(final int position) {
		new OptionsDialog.Builder(activity).message(Restring.getString(activity, R.string.delete_this_image_text))
				.listener(new OptionsDialog.Listener() {
					@Override
					public void performPositiveAction(int purpose, Bundle backpack) {
						// Closes the viewer first, then passes the index to the host. The cast
						// holds because the delete row is only shown when the host is
						// CheckOutActivity.
						dismiss();
						CheckOutActivity mActivity = (CheckOutActivity) activity;
						mActivity.deleteCustomFieldImage(position);
					}

					// Choosing no just closes the confirmation, leaving the viewer open on the
					// same image.
					@Override
					public void performNegativeAction(int purpose, Bundle backpack) {

					}
				}).build().show();
	}
}
