/*
 * Static helpers for the soft keyboard; both return silently when the activity, the view or the
 * input method service is missing.
 */
package com.qualevik.sdk.authenticator.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a passcode field.
 */
public class Keypad {

	public static void show(Activity activity, View view) {
		if (activity == null || view == null) {
			return;
		}
		// Focus is requested first because the input method shows the keyboard for the focused
		// view.
		view.requestFocus();
		InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager != null) {
			manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static void hide(Activity activity, View view) {
		if (activity == null || view == null) {
			return;
		}
		InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager != null) {
			// Hiding goes through the view's window token rather than the view itself, with no
			// flags.
			manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
