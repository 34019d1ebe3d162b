/*
 * Keeps a process-wide registry that routes authentication outcomes to an
 * Authenticator.AuthenticatorCallback, keyed by instance ID. Each ID maps either to a Handler for
 * a UI-hosted authenticator or to a ControllerSession wrapping a capture controller, both in LRU
 * maps capped at 20 entries. Results become Messages with what codes 0 to 3, sent at once or after
 * a delay. Termination is dispatched by checking the handler map first, then whether the
 * controller is ADOS-typed or client-typed. An ID must be stored before terminate or
 * server-failure calls use it, because those throw for IDs found in neither map.
 */
package com.qualevik.sdk.authenticator.messaging;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.controller.AdosCaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.BaseClientCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteResult;
import com.qualevik.sdk.authenticator.controller.CaptureControllerListener;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.util.EventHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes authentication results and termination requests between {@link Authenticator} callbacks,
 * capture controllers and the authenticator UI.
 */
public class AuthenticationBroker {
	
	
	/**
	 * Created eagerly at class load, so every caller shares the same two maps, the legacy ID and
	 * the UI terminate handler.
	 */
	private final static AuthenticationBroker instance = new AuthenticationBroker();
	/**
	 * Set by each storeAuthenticatorCallback or storeControllerCallback call, so the ID-less
	 * overloads act on whichever instance was stored last. Neither destroy path resets it.
	 */
	private String legacyHandlerId;
	/**
	 * UI-path handlers keyed by instance ID; the 21st distinct ID evicts the least recently
	 * accessed one.
	 */
	private Map<String, Handler> handlers = createLinkedCache(20);
	private Map<String, ControllerSession> controllers = createLinkedCache(20);
	/**
	 * One handler shared by all UI-path terminations; each UI terminate call replaces it, so only
	 * the latest TerminateCallback is reached by notifyTerminateComplete.
	 */
	private Handler terminateHandler;

	private AuthenticationBroker() {
		super();
	}

	/**
	 * Access-ordered map that evicts the least recently used entry once more than {@code size} entries are held.
	 */
	private <K, V> Map<K, V> createLinkedCache(final int size) {
	    // With size 20 the initial capacity is 200 / 7 = 28. The third argument true selects
	    // access order, so a get moves an entry to the youngest end.
	    return new LinkedHashMap<K, V>(size * 10 / 7, 0.7f, true) {

	    @Override
	    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
	        // LinkedHashMap calls this after each put. Once a 21st entry is added, size() is 21
	        // and the eldest entry is dropped.
	        return size() > size;
	    }
	    };
	}

	public static AuthenticationBroker getInstance() {
		return instance;
	}

	/**
	 * Returns null both for unknown IDs and for UI-path IDs. The lookup counts as an access and
	 * refreshes the entry's LRU position.
	 */
	public CaptureControllerProtocol getActiveController(String handlerId) {
		ControllerSession session = controllers.get(handlerId);
		if (session != null) {
			return session.getProtocol();
		}
		return null;
	}

	public String getLegacyHandlerId() {
		return legacyHandlerId;
	}

	/**
	 * UI handlers are checked first and simply removed. A controller is destroyed before removal,
	 * and its entry is removed even when destroy throws, because the remove sits outside the try.
	 */
	public void destroyAuthenticationInstance(String handleId) {
		if (handlers.get(handleId) != null) {
			handlers.remove(handleId);
		} else {
			ControllerSession session = controllers.get(handleId);
			if (session != null) {
				CaptureControllerProtocol protocol = session.getProtocol();
				if (protocol != null) {
					try {
						protocol.destroy();
					} catch (Exception e) {
						Log.e("DAON", "Failed to destroy controller of class: "
								+ protocol.getClass().getName() + " with authenticator ID: "
								+ protocol.getAuthenticatorId() + ", instance ID: "
								+ protocol.getInstanceId() + ", isRegistration: "
								+ protocol.isRegistration() + ", auth mode: "
								+ protocol.getAuthenticationMode(), e);
					}
				}
				controllers.remove(handleId);
			}
		}
	}

	/**
	 * 
	 * Call this method when the server has returned a failed authentication.
	 * 
	 * @param context
	 * @param bundle
	 * @throws Exception 
	 */
	public void onServerAuthenticationFailed(Context context, Bundle bundle) throws Exception {
		onServerAuthenticationFailed(context, getLegacyHandlerId(), bundle);
	}

	/**
	 * UI path: the failure goes out as the "AdosUserAuthFailed" event. Otherwise the ID must name
	 * an ADOS controller, or getAdosController throws a RuntimeException. A non-null bundle passed
	 * in gets the HandleId entry added to it.
	 */
	public void onServerAuthenticationFailed(Context context, String handleId, Bundle bundle) throws Exception {
		if (handlers.containsKey(handleId)) {
			EventHandler.getInstance(context).send("AdosUserAuthFailed", putHandleId(handleId, bundle));
		} else {
			getAdosController(handleId).onServerAuthenticationFailed(putHandleId(handleId, bundle));
		}
	}

	/**
	 * 
	 * Terminate the authenticator instance, and provide server with authentication response.
	 * 
	 * @param context   Context
	 * @param success   true if authentication success, false in case of failure
	 * @param authResponse  Extra entries added to the termination data, may be null
	 * @param callback  Calls back with termination status
	 */
	public void terminateAuthenticatorInstance(Context context, boolean success, Bundle authResponse, Authenticator.TerminateCallback callback) {
		Log.d("DAON","AuthenticationBroker terminateAuthenticatorInstance");
		terminateAuthenticatorInstance(context, getLegacyHandlerId(), success, authResponse, callback);
	}
	
	/**
	 * Three paths: UI handler, ADOS controller, or client controller. On the client path only a
	 * failed termination notifies the capture listener; the callback is invoked either way.
	 */
	public void terminateAuthenticatorInstance(Context context, String handleId, boolean success, Bundle authResponse, Authenticator.TerminateCallback callback) {
		Log.d("DAON","AuthenticationBroker terminateAuthenticatorInstance 1");
		if (handlers.containsKey(handleId)) {
			Log.d("DAON","AuthenticationBroker terminateAuthenticatorInstance 2");
			// Handler(Callback) binds to the calling thread's Looper, so this thread needs one,
			// and the callback later runs on it.
			terminateHandler = new Handler(new TerminateHandlerCallback(callback));
			// Terminate local UI
			EventHandler.getInstance(context).send("TerminateUI", createTerminateBundle(handleId, success, authResponse));
		} else {
			Log.d("DAON","AuthenticationBroker terminateAuthenticatorInstance 3");
			// Terminate local controller with extra validation
			if (isAdosController(handleId)) {
				Log.d("DAON","AuthenticationBroker terminateAuthenticatorInstance isAdosController");
				AdosCaptureControllerProtocol controllerProtocol = getAdosController(handleId);
				// The callback is stored on the session before terminateOnServerResponse. If the
				// controller reports completion during that call, sendTerminateComplete already
				// finds the terminate handler.
				controllers.get(handleId).setTerminateCallback(callback);
				controllerProtocol.terminateOnServerResponse(createTerminateBundle(handleId, success, authResponse));
			} else {
				Log.d("DAON","AuthenticationBroker terminateAuthenticatorInstance isClientController");
				if (!success) {
					Log.d("DAON","AuthenticationBroker terminateAuthenticatorInstance isClientController 1");
					// Only failure is reported to the capture listener, as a CaptureCompleteResult
					// carrying "TerminateFailure"; success just reaches the callback below.
					getClientController(handleId).getCaptureCompleteListener().onCaptureComplete(new CaptureCompleteResult("TerminateFailure"));
				}
				// Called directly on this thread, unlike the other two paths, which deliver
				// completion later through a Handler.
				callback.onTerminateComplete();
			}
		}
	}

	
	
	/**
	 * authResponse is copied in after the two fixed keys, so matching keys in it win. Example:
	 * success true with authResponse holding AuthSuccess=false yields AuthSuccess false.
	 */
	private Bundle createTerminateBundle(String handleId, boolean success, Bundle authResponse) {
		Bundle data = new Bundle();
		data.putBoolean("AuthSuccess", success);
		data.putString("HandleId", handleId);
		if (authResponse != null) {
			data.putAll(authResponse);
		}
		return data;
	}

	/**
	 * Mutates and returns the caller's bundle, creating one only when null is passed.
	 */
	private Bundle putHandleId(String handleId, Bundle bundle) {
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putString("HandleId", handleId);
		return bundle;
	}

	/**
	 * Sends what 0 with the certificate ID as obj. A delay of 0 or less sends now; otherwise it
	 * waits delay milliseconds. A null or unregistered ID is ignored.
	 */
	public void notifyRegisterComplete(String handlerId, String certificateId, Bundle bundle, long delay) {
		if (handlerId != null) {
			Handler handler = handlers.get(handlerId);
			if (handler != null) {
				Message msg = handler.obtainMessage(0, certificateId);
				if (delay < 1) {
					msg.sendToTarget();
				} else {
					handler.sendMessageDelayed(msg, delay);
				}
			}
		}
	}

	/**
	 * Same delivery rules as notifyRegisterComplete, with what 1 and the certificate ID array as
	 * obj.
	 */
	public void notifyAuthenticateComplete(String handlerId, String[] certificateIds, Bundle bundle, long delay) {
		if (handlerId != null) {
			Handler handler = handlers.get(handlerId);
			if (handler != null) {
				Message msg = handler.obtainMessage(1, certificateIds);
				if (delay < 1) {
					msg.sendToTarget();
				} else {
					handler.sendMessageDelayed(msg, delay);
				}
			}
		}
	}

	/**
	 * Same delivery rules, with what 3 and the bundle as obj.
	 */
	public void notifyVerificationAttemptFailed(String handlerId, Bundle bundle, long delay) {
		if (handlerId != null) {
			Handler handler = handlers.get(handlerId);
			if (handler != null) {
				Message msg = handler.obtainMessage(3, bundle);
				if (delay < 1) {
					msg.sendToTarget();
				} else {
					handler.sendMessageDelayed(msg, delay);
				}
			}
		}
	}

	/**
	 * reason fills both arg1 and arg2; AuthenticatorHandlerCallback reads only arg1.
	 */
	public void notifyFailed(String handlerId, int reason, String errorMessage, long delay) {
		if (handlerId != null) {
			Handler handler = handlers.get(handlerId);
			if (handler != null) {
				Message msg = handler.obtainMessage(2, reason, reason, errorMessage);
				if (delay < 1) {
					msg.sendToTarget();
				} else {
					handler.sendMessageDelayed(msg, delay);
				}
			}
		}
	}

	/**
	 * Targets the handler built by the latest UI-path terminateAuthenticatorInstance call, so that
	 * call has to come first.
	 */
	public void notifyTerminateComplete(long delay) {
		Message msg = terminateHandler.obtainMessage(0, null);
		if (delay < 1) {
			msg.sendToTarget();
		} else {
			terminateHandler.sendMessageDelayed(msg, delay);
		}
	}

	/**
	 * Removes only a UI handler; controller sessions are left in place.
	 */
	public void notifyDestroy(String handlerId) {
		if (handlerId != null) {
			handlers.remove(handlerId);
		}
	}

	/**
	 * The Handler binds to the calling thread's Looper, so results arrive on that thread. Storing
	 * an existing ID replaces its earlier handler.
	 */
	public void storeAuthenticatorCallback(String handlerId, Authenticator authenticator, Authenticator.AuthenticatorCallback callback) {
		Handler handler = new Handler(new AuthenticatorHandlerCallback(authenticator, callback));
		Log.d("sttt", "AB storeAuthenticatorCallback. Instance ID: " + handlerId);
		handlers.put(handlerId, handler);
		legacyHandlerId = handlerId;
	}

	/**
	 * Each method finds the session by protocol.getInstanceId(), which must equal the key used in
	 * storeControllerCallback. Null protocols and unknown IDs are dropped silently.
	 */
	protected CaptureControllerListener onCreateCaptureControllerListener() {
		return new CaptureControllerListener() {			
			
			@Override
			public void onTerminateComplete(CaptureControllerProtocol protocol, boolean shouldDestroy) {
				if (protocol != null) {
					// Reaches a TerminateCallback only if setTerminateCallback ran first, which
					// happens on the ADOS terminate path.
					ControllerSession session = controllers.get(protocol.getInstanceId());
					if (session != null) {
						session.sendTerminateComplete();
						if (shouldDestroy) {
							// Removal comes after the message is queued, so the queued message is
							// still delivered once the session is gone.
							controllers.remove(protocol.getInstanceId());
						}
					}
				}
			}
			
			@Override
			public void onRegisterComplete(CaptureControllerProtocol protocol, String certificateId, boolean shouldDestroy) {
				Log.d("DAON", "Broker onRegisterComplete");
				if (protocol != null) {
					ControllerSession session = controllers.get(protocol.getInstanceId());
					if (session != null) {
						session.sendRegisterComplete(certificateId);
						if (shouldDestroy) {
							controllers.remove(protocol.getInstanceId());
						}
					}
				}
			}
			
			@Override
			public void onFailed(CaptureControllerProtocol protocol, int reason, String errorMessage, boolean shouldDestroy) {
				Log.d("DAON", "Broker onFailed");
				if (protocol != null) {
					ControllerSession session = controllers.get(protocol.getInstanceId());
					if (session != null) {
						session.sendFailed(reason, errorMessage);
						if (shouldDestroy) {
							controllers.remove(protocol.getInstanceId());
						}
					}
				}
			}
			
			@Override
			public void onDestroyed(CaptureControllerProtocol protocol) {
				if (protocol != null) {
					// Drops the session without sending anything to the callbacks.
					controllers.remove(protocol.getInstanceId());
				}
			}
			
			@Override
			public void onAuthenticateComplete(CaptureControllerProtocol protocol, String[] certificateIds, boolean shouldDestroy) {
				if (protocol != null) {
					ControllerSession session = controllers.get(protocol.getInstanceId());
					if (session != null) {
						session.sendAuthenticateComplete(certificateIds);
						if (shouldDestroy) {
							controllers.remove(protocol.getInstanceId());
						}
					}
				}
			}

			@Override
			public void onVerificationAttemptFailed(CaptureControllerProtocol protocol, Bundle bundle) {
				Log.d("DAON", "Broker onVerificationAttemptFailed");
				if (protocol != null) {
					ControllerSession session = controllers.get(protocol.getInstanceId());
					if (session != null) {
						// No shouldDestroy flag here, so the session always stays registered.
						session.sendVerificationAttemptFailed(bundle);
					}
				}
			}
		};
	}

	/**
	 * Maps what codes to callback methods: 0 register, 1 authenticate, 2 failed, 3 verification
	 * attempt failed. Any other code returns false and falls through to the Handler's own
	 * handleMessage.
	 */
	class AuthenticatorHandlerCallback implements Handler.Callback {
		Authenticator authenticator;
		Authenticator.AuthenticatorCallback callback;

		public AuthenticatorHandlerCallback(Authenticator authenticator, Authenticator.AuthenticatorCallback callback) {
			this.authenticator = authenticator;
			this.callback = callback;
		}

		@Override
		public boolean handleMessage(Message msg) {
			switch(msg.what) {
			case 0:
				callback.onRegisterComplete(authenticator, (String) msg.obj);
				return true;
			case 1:
				callback.onAuthenticateComplete(authenticator, (String[]) msg.obj);
				return true;
			case 2:
				callback.onFailed(authenticator, msg.arg1, (String) msg.obj);
				return true;
			case 3:
				callback.onVerificationAttemptFailed(authenticator, (Bundle) msg.obj);
				return true;
			}
			return false;
		}
		
	}

	public void storeControllerCallback(final CaptureControllerProtocol protocol, Authenticator authenticator, Authenticator.AuthenticatorCallback callback) {
		// Each controller gets its own listener instance, bound to this broker's controller map.
		protocol.setListener(onCreateCaptureControllerListener());
		ControllerSession session = new ControllerSession(protocol, authenticator, callback);
		Log.d("sttt", "AB storeControllerCallback. Instance ID: " + protocol.getInstanceId());
		controllers.put(protocol.getInstanceId(), session);
		legacyHandlerId = protocol.getInstanceId();
	}

	/**
	 * Holds one controller with two handlers: a callback handler created up front and a terminate
	 * handler set only when termination is requested.
	 */
	class ControllerSession {
		private final CaptureControllerProtocol protocol;
		private final Handler callbackHandler;
		private Handler terminateHandler;

		public ControllerSession(CaptureControllerProtocol protocol, Authenticator authenticator, Authenticator.AuthenticatorCallback callback) {
			this.protocol = protocol;
			// Created on the thread that calls storeControllerCallback, so AuthenticatorCallback
			// methods run on that thread's Looper.
			callbackHandler = new Handler(new AuthenticatorHandlerCallback(authenticator, callback));
		}

		void setTerminateCallback(Authenticator.TerminateCallback terminateCallback) {
			terminateHandler = new Handler(new TerminateHandlerCallback(terminateCallback));
		}

		public CaptureControllerProtocol getProtocol() {
			return protocol;
		}
		
		void sendTerminateComplete() {
			if (terminateHandler != null) {
				Message message = terminateHandler.obtainMessage(0, null);
				send(message, terminateHandler);
			}
		}

		/**
		 * Like the other send helpers below, this delays delivery by the controller's termination
		 * delay when that is at least 1.
		 */
		void sendRegisterComplete(String certificateId) {
			Log.d("DAON", "Broker calling back onRegisterComplete");
			Message message = callbackHandler.obtainMessage(0, certificateId);
			send(message, callbackHandler);
		}

		void sendAuthenticateComplete(String[] certificateIds) {
			Message message = callbackHandler.obtainMessage(1, certificateIds);
			send(message, callbackHandler);
		}

		void sendFailed(int reason, String errorMessage) {
			Message message = callbackHandler.obtainMessage(2, reason, reason, errorMessage);
			send(message, callbackHandler);
		}

		void sendVerificationAttemptFailed(Bundle bundle) {
			Log.d("DAON", "Broker calling back onVerificationAttemptFailed");
			Message message = callbackHandler.obtainMessage(3, bundle);
			// Passes false so verification-attempt failures skip the termination delay and go out
			// at once.
			send(message, callbackHandler, false);
		}


		private void send(Message message, Handler handler) {
			send(message, handler, true);
		}

		/**
		 * Example: a termination delay of 500 holds the message 500 ms; 0, a negative value, or
		 * supportTerminationDelay false sends it immediately.
		 */
		private void send(Message message, Handler handler, boolean supportTerminationDelay) {
			if (protocol.getTerminationDelay() < 1 || !supportTerminationDelay) {
				message.sendToTarget();
			} else {
				handler.sendMessageDelayed(message, protocol.getTerminationDelay());
			}
		}

	}


	/**
	 * Handles only what 0; any other code returns false.
	 */
	class TerminateHandlerCallback implements Handler.Callback {
		Authenticator.TerminateCallback callback; 

		public TerminateHandlerCallback(Authenticator.TerminateCallback callback) {
			this.callback = callback;
		}

		@Override
		public boolean handleMessage(Message msg) {
			switch(msg.what) {
			case 0:
				callback.onTerminateComplete();
				return true;
			}
			return false;
		}

	}

	/**
	 * Throws a RuntimeException if the session is missing, its protocol is null, or the protocol
	 * is not a BaseClientCaptureController.
	 */
	private BaseClientCaptureController getClientController(String handleId) {
		ControllerSession session = controllers.get(handleId);
		if (session == null) {
			throw new RuntimeException("Controller with instancedId: " + handleId + " not found.");
		}
		if (session.getProtocol() == null) {
			throw new RuntimeException("Controller with instancedId: " + handleId + " is null.");
		}
		if (!(session.getProtocol() instanceof BaseClientCaptureController)) {
			throw new RuntimeException("Controller with instancedId: " + handleId + " must implement AdosCaptureControllerProtocol.");
		}
		return (BaseClientCaptureController) session.getProtocol();
	}

	/**
	 * Throws only for a missing session or null protocol. Any other protocol type returns false,
	 * sending terminate down the client path, where getClientController checks the type again.
	 */
	private boolean isAdosController(String handleId) {
		ControllerSession session = controllers.get(handleId);
		if (session == null) {
			throw new RuntimeException("Controller with instancedId: " + handleId + " not found.");
		}
		if (session.getProtocol() == null) {
			throw new RuntimeException("Controller with instancedId: " + handleId + " is null.");
		}
		if (session.getProtocol() instanceof AdosCaptureControllerProtocol) {
			return true;
		}
		return false;
	}

	/**
	 * Same missing-session and null checks as isAdosController, plus a RuntimeException when the
	 * protocol is not ADOS-typed.
	 */
	private AdosCaptureControllerProtocol getAdosController(String handleId) {
		ControllerSession session = controllers.get(handleId);
		if (session == null) {
			throw new RuntimeException("Controller with instancedId: " + handleId + " not found.");
		}
		if (session.getProtocol() == null) {
			throw new RuntimeException("Controller with instancedId: " + handleId + " is null.");
		}
		if (!(session.getProtocol() instanceof AdosCaptureControllerProtocol)) {
			throw new RuntimeException("Controller with instancedId: " + handleId + " must implement AdosCaptureControllerProtocol.");
		}
		return (AdosCaptureControllerProtocol) session.getProtocol();
	}

}
