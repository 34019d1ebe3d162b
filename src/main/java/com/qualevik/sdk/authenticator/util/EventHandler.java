/*
 * Wraps LocalBroadcastManager in a lazily created singleton so that components in the same process
 * exchange events on one fixed action. send puts the event name under EXTRA_EVENT and an optional
 * Bundle under EXTRA_DATA. Every registered EventReceiver gets every such intent.
 */
package com.qualevik.sdk.authenticator.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class EventHandler {

	/**
	 * Event names that send places under EXTRA_EVENT.
	 */
	public static final String EVENT_CANCEL_AUTH_UI = "CancelAuthUI";
	public static final String EVENT_TERMINATE_UI = "TerminateUI";
	public static final String EVENT_ADOS_USER_AUTH_FAILED = "AdosUserAuthFailed";
	public static final String EXTRA_DATA = "info";
	public static final String EXTRA_EVENT = "status";
	public static final String EXTRA_AUTH_SUCCESS = "AuthSuccess";
	public static final String EXTRA_HANDLE_ID = "HandleId";

	private static EventHandler instance = null;
	private LocalBroadcastManager broadcastManager;
	
	private EventHandler(Context context) {
		this.broadcastManager = LocalBroadcastManager.getInstance(context);
	}
	
	/**
	 * Only the first caller's context reaches LocalBroadcastManager; later contexts are ignored.
	 */
	static public EventHandler getInstance(Context context) {
	    if(instance == null) {
	       instance = new EventHandler(context);
	    }
	    return instance;
	}
	
	public void register(EventReceiver eventReceiver) {
		if (eventReceiver != null) {
			// Every receiver shares this one action filter, so each must branch on the EXTRA_EVENT
			// value itself.
			broadcastManager.registerReceiver(eventReceiver, new IntentFilter("com.qualevik.sdk.authenticator"));
		}
	}
	
	public boolean send(String event, Bundle eventData) {
		Intent intent = new Intent("com.qualevik.sdk.authenticator");
		intent.putExtra(EXTRA_EVENT, event);
		if (eventData != null) {
			intent.putExtra(EXTRA_DATA, eventData);
		}
		// False when no registered receiver matched the intent.
		return broadcastManager.sendBroadcast(intent);
	}
	
	public void unregister(EventReceiver eventReceiver) {
		if (eventReceiver != null) {
			broadcastManager.unregisterReceiver(eventReceiver);
		}
	}
}
