/*
 * Broadcast receiver base that unpacks each intent into an event name and a data bundle and hands
 * both to the subclass.
 */
package com.qualevik.sdk.authenticator.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the SDK's local events sent through {@link EventHandler}: the event name from
 * EXTRA_EVENT and its data bundle (may be null) from EXTRA_DATA.
 */
public abstract class EventReceiver extends BroadcastReceiver {

	public abstract void onEventReceived(String event, Bundle data);

	@Override
	public void onReceive(Context context, Intent intent) {
		// Missing extras arrive as null, so subclasses must cope with a null event name too.
		onEventReceived(intent.getStringExtra(EventHandler.EXTRA_EVENT), intent.getBundleExtra(EventHandler.EXTRA_DATA));
	}
}
