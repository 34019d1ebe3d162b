/*
 * Hosts one full-screen capture fragment, built from the fragment class, controller class,
 * authenticator id and handler id carried in the intent extras. The fragment must implement
 * EmbeddedView; if it is ControllerAware, it gets the active controller that AuthenticationBroker
 * holds for the handler id. The back button and a "CancelAuthUI" event both lead to the fragment's
 * cancel. Completion or failure clears the fragment reference and finishes the activity. Touch
 * events go to the registered listeners first, and screenshots are blocked unless GlobalSettings
 * allows them.
 */
package com.qualevik.sdk.authenticator.capture;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.authenticator.GlobalSettings;
import com.qualevik.sdk.authenticator.capture.controller.ControllerAware;
import com.qualevik.sdk.authenticator.common.R;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.exception.FragmentInitializationException;
import com.qualevik.sdk.authenticator.messaging.AuthenticationBroker;
import com.qualevik.sdk.authenticator.util.BusyIndicator;
import com.qualevik.sdk.authenticator.util.EventHandler;
import com.qualevik.sdk.authenticator.util.EventReceiver;

import java.util.ArrayList;

public class CaptureActivity extends AppCompatActivity implements EmbeddedView.CaptureCallback, CaptureArguments {

	public interface MyOnTouchListener {
		public boolean onTouch(MotionEvent ev);
	}

	/**
	 * The fragment is added under this tag, so after recreation it can be found again.
	 */
	private static String fragmentTag = "daon_capture_fragment_tag";

	private Fragment currentFragment;
	private String authenticatorId;
	private String handlerId;
	private EventReceiver eventReceiver;

	private ArrayList<MyOnTouchListener> touchListeners;

	public CaptureActivity() {
		super();
		this.currentFragment = null;
		this.authenticatorId = null;
		this.handlerId = null;
		this.touchListeners = new ArrayList<MyOnTouchListener>();
	}

	/**
	 * Listener return values are ignored, and every event still goes on to the normal dispatch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		for (MyOnTouchListener listener : touchListeners) {
			if (listener != null) {
				listener.onTouch(ev);
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	protected String getAuthenticatorId() {
		return authenticatorId;
	}

	protected Fragment getFragment() {
		return currentFragment;
	}

	protected String getHandlerID() {
		return handlerId;
	}

	/**
	 * Does not call super, so back only cancels the fragment; with no current fragment, back does
	 * nothing.
	 */
	@Override
	public void onBackPressed() {
		if (currentFragment != null) {
			((EmbeddedView)currentFragment).cancel();
		}
	}

	@Override
	public void onCaptureComplete(Bundle result) {
		// Clearing the reference stops a later back press or cancel event from reaching a finished
		// fragment.
		currentFragment = null;
		finish();
	}

	@Override
	public void onCaptureFailed(Bundle extras, int errorCode, String errorMessage) {
		currentFragment = null;
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// FLAG_SECURE keeps the window out of screenshots and non-secure displays.
		if (!GlobalSettings.getInstance().isScreenCaptureEnabled()){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}

		setContentView(R.layout.activity_capture);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The extras are read outside the try block, so the intent must carry them.
		Bundle bundle = getIntent().getExtras();
		authenticatorId = bundle.getString(EXTRA_ID);
		handlerId = bundle.getString(EXTRA_HANDLER_ID);

		@SuppressWarnings("unchecked")
		Class<Fragment> fragmentClass = (Class<Fragment> )bundle.getSerializable(EXTRA_FRAGMENT);
		@SuppressWarnings("unchecked")
		Class<Object> controllerClass = (Class<Object> )bundle.getSerializable(EXTRA_CONTROLLER);

		try {
			// On first creation the fragment is built here. After recreation the fragment manager
			// has already restored it, so it is looked up by tag instead of being added twice.
			if (savedInstanceState == null) {
				currentFragment = onCreateFragment(fragmentClass, controllerClass, bundle);
				if (currentFragment != null) {
					currentFragment.setArguments(bundle);
					replaceFragment(currentFragment);
				} else {
					Fragment newFragment = new NotSupportedFragment();
					replaceFragment(newFragment);
				}
			} else {
				currentFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
			}

			// If fragment creation throws, the exception is only printed and this registration is
			// skipped; onDestroy unregisters the receiver.
			eventReceiver = onCreateEventReceiver();
			EventHandler.getInstance(this).register(eventReceiver);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The fragment is marked as cancelled by the parent before cancel is called, so it can tell
	 * this apart from a user cancel; the busy indicator is cleared in between.
	 */
	protected EventReceiver onCreateEventReceiver() {

		return new EventReceiver() {
			@Override
			public void onEventReceived(String event, Bundle data) {
				if (event.equals("CancelAuthUI")) {
					if (currentFragment != null) {
						((EmbeddedView)currentFragment).setCancelledByParentActivity(true);
					}
					setBusy(false);
					if (currentFragment != null) {
						((EmbeddedView)currentFragment).cancel();
					}
				}
			}
		};
	}

	/**
	 * newInstance needs a public no-argument constructor. A controller is set only when the broker
	 * has an active one for the handler id.
	 */
	protected Fragment onCreateFragment(Class<Fragment> fragmentClass, Class<Object> controllerClass, Bundle arguments) throws Exception {

		Fragment frag = null;
		if (fragmentClass != null) {
			frag = fragmentClass.newInstance();
		}
		if (!(frag instanceof EmbeddedView)) {
			String message = "Fragment class " + fragmentClass.getName() + " must implement EmbeddedView.";
			throw new FragmentInitializationException(ErrorCodes.ERROR_FRAGMENT_INIT, message);
		}

		if (frag != null) {
			if (frag instanceof ControllerAware) {
				String handlerId = arguments.getString(EXTRA_HANDLER_ID);
				CaptureControllerProtocol controller = AuthenticationBroker.getInstance().getActiveController(handlerId);
				if (controller != null) {
					((ControllerAware)frag).setController(controller);
				}
			}
		}

		return frag;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {

		EventHandler.getInstance(this).unregister(eventReceiver);
		currentFragment = null;
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == 0) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public void registerMyOnTouchListener(MyOnTouchListener ml) {
		touchListeners.add(ml);
	}

	/**
	 * Replaces whatever is in the R.id.fragment container, using the tag that onCreate looks up
	 * after recreation.
	 */
	public void replaceFragment(Fragment newFragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment, newFragment, fragmentTag);
		transaction.commit();
	}

	protected void setBusy(boolean busy) {
		if (busy) {
			BusyIndicator.setBusy(this, null);
		} else {
			BusyIndicator.setNotBusy(this);
		}
	}

	public void unregisterMyOnTouchListener(MyOnTouchListener ml) {
		touchListeners.remove(ml);
	}
}
