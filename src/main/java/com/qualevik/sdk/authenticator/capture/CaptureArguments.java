/*
 * Intent-extra keys shared between the code that starts a capture and CaptureActivity. The
 * activity reads the id, handler id, fragment and controller entries (the last two as Serializable
 * Class objects) and passes the whole extras bundle on as fragment arguments.
 */
package com.qualevik.sdk.authenticator.capture;

public interface CaptureArguments {

	public static final String EXTRA_AUTH_MODE = "extra.authentication.mode";
	public static final String EXTRA_TYPE = "extra.type";
	public static final String EXTRA_FRAGMENT = "extra.fragment";
	public static final String EXTRA_CONTROLLER = "extra.controller";
	public static final String EXTRA_REGISTRATION = "extra.registration";
	public static final String EXTRA_KEY = "extra.key";
	public static final String EXTRA_KEY_LIST = "extra.keys";
	public static final String EXTRA_ID = "extra.id";
	public static final String EXTRA_HANDLER_ID = "extra.handler.id";
	public static final String EXTRA_FACTOR = "extra.factor";
	public static final String EXTRA_EXTENSIONS = "extra.extensions";
}
