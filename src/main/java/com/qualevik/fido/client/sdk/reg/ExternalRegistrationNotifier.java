/*
 * Process-wide singleton that forwards registration results to an externally supplied callback. It
 * posts them through an Android Handler, so the callback runs on the looper of the thread that
 * called setCallback rather than on the thread calling notifyComplete or notifyFailed.
 */
package com.qualevik.fido.client.sdk.reg;

import android.os.Handler;
import android.os.Message;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IExternalUafRegistrationCallback;

public class ExternalRegistrationNotifier {

	private static ExternalRegistrationNotifier instance = new ExternalRegistrationNotifier();
	
	private Handler handler;
	
	private ExternalRegistrationNotifier() {
	}
	
	public static ExternalRegistrationNotifier getInstance() {
		return instance;
	}
	
	public void setCallback(IExternalUafRegistrationCallback callback) {
		
		// Each call replaces the previous handler. The single-argument Handler constructor binds
		// to the current thread's Looper, so setCallback has to be called on a thread that has
		// one.
		handler = new Handler(new CallbackMessageHandler(callback));
	}
	
	public void notifyComplete(String message) {
		
		// Until setCallback has been called, notifications are silently dropped.
		if (handler != null) {
			handler.obtainMessage(0, message).sendToTarget();
		}
	}
	
	public void notifyFailed(Error error) {

		if (handler != null) {
			handler.obtainMessage(1, error).sendToTarget();
		}
	}
	
	class CallbackMessageHandler implements Handler.Callback {

		IExternalUafRegistrationCallback callback;
		
		public CallbackMessageHandler(IExternalUafRegistrationCallback callback) {
			this.callback = callback;
		}
		
		@Override
		public boolean handleMessage(Message msg) {

			boolean result = false;
			
			// Message code 0 carries a result String and 1 carries an Error. Any other code is
			// left unhandled and returns false.
			switch (msg.what) {

				case 0: {
					callback.onUafRegistrationComplete((String)msg.obj);
					result = true;
					break;
			    }
				case 1: {
					callback.onUafRegistrationFailed((Error)msg.obj);
					result = true;
					break;
			    }
			}
			
			return result;
		}
	}
}
