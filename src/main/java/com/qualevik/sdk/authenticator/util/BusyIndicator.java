/*
 * Shows and hides one shared busy dialog held in a static field. setBusy dismisses any dialog the
 * field already holds before creating and showing a new one. setNotBusy and a user cancel both
 * dismiss the dialog and clear the field. isBusy only checks whether that field is set.
 */
package com.qualevik.sdk.authenticator.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualevik.sdk.authenticator.common.R;

/**
 * Warning: This class is NOT MT-SAFE
 *
 */
public class BusyIndicator {

	/**
	 * Null when no dialog is tracked; cleared by setNotBusy, by a cancel, or after an exception in
	 * setBusy.
	 */
	private static BusyDialog busyDialog;
	
	public static boolean isBusy() {
		return (busyDialog != null);
	}

	public static void setBusy(Activity activity, String message) {
		setBusy(activity, true, message, true, false);
	}

	public static void setNotBusy(Activity activity) {
		setBusy(activity, false, null, true, false);
	}

	public static void setBusy(Activity activity, boolean busy, String message,
			boolean showIndicator, boolean cancelable) {
		try {
			if (busy) {
				// Dismissing before the field is overwritten keeps the earlier dialog from staying
				// on screen with no reference left to close it.
				if (busyDialog != null) {
					busyDialog.dismiss();
				}
				busyDialog = new BusyDialog(activity);
				if (!showIndicator) {
					busyDialog.hideProgress();
				}
				if (message != null) {
					busyDialog.setMessage(message);
				}
				busyDialog.setCancelable(cancelable);
				busyDialog
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								// Clearing the field here makes isBusy return false after the user
								// cancels with the back button or by touching outside.
								if (busyDialog != null) {
									busyDialog.dismiss();
									busyDialog = null;
								}
							}
						});
				busyDialog.show();
			} else {
				if (busyDialog != null) {
					busyDialog.dismiss();
					busyDialog = null;
				}
			}
		} catch (Exception e) {
			// Any failure while building or showing the dialog leaves the field null, so isBusy
			// then reports not busy.
			busyDialog = null;
		}
	}

	private static class BusyDialog extends Dialog {

		TextView messageView = null;
		ProgressBar progressBar;

		public BusyDialog(Context context) {
			super(context);

			// Android requires window features to be requested before setContentView is called.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.busy);
			getWindow().getDecorView().setBackgroundResource(
					android.R.color.transparent);

			messageView = (TextView) findViewById(R.id.message);
			progressBar = (ProgressBar) findViewById(R.id.progress);
		}

		public void hideProgress() {
			progressBar.setVisibility(ProgressBar.GONE);
		}

		public void setMessage(CharSequence message) {
			messageView.setText(message);
		}

	}

}
