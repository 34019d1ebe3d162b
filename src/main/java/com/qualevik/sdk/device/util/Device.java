/*
 * Holds one device rule, made of a model mask, an SDK level and a biometric API constant, built
 * either from values or from a <device> XML element. The XML constructor reads the text of each
 * child element through readText and fills the matching field. Fields with no element keep their
 * defaults, null or 0. parseApi maps API names to the constants in API.
 */
package com.qualevik.sdk.device.util;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Device {
	private String model;				//Model manufacturer's ID mask
	private int os;						//OS Version
	private int api;					//What Biometric API this phone uses

	public Device(String model, int os, int api) {
		this.model = model;
		this.os = os;
		this.api = api;
	}

	/**
	 * @return the biometric API this device uses, one of the {@link API} constants
	 */
	public int getAPI() {
		return api;
	}

	public String getModel() {
		return model;
	}

	public int getOS() {
		return os;
	}

	int parseApi(XmlPullParser parser) throws IOException, NumberFormatException, XmlPullParserException {
		int result;
		String val = readText(parser);
		// Names match ignoring case, so "FINGERPRINT" gives 1. Any other text must be an integer:
		// "2" gives BIOMETRIC, while "" or "abc" throws NumberFormatException.
		if (val.equalsIgnoreCase("none")) {
			result = API.NONE;
		}
		else if (val.equalsIgnoreCase("fingerprint")) {
			result = API.FINGERPRINT;
		}
		else if (val.equalsIgnoreCase("biometric")) {
			result = API.BIOMETRIC;
		}
		else {
			result = Integer.parseInt(val);
		}
		return result;
	}

	String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
		String result = "";
		// When there is text, moves on to its end tag so the caller's loop continues after it. An
		// empty element returns "" with the parser already on its end tag.
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			parser.nextTag();
		}
		return result;
	}

	public Device(XmlPullParser parser) throws XmlPullParserException, IOException {
		// The parser must be on the <device> start tag.
		parser.require(XmlPullParser.START_TAG, null, "device");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("model")) {
				this.model = readText(parser);
			} else if (name.equals("os")) {
				// Non-numeric text throws NumberFormatException.
				this.os = Integer.parseInt(readText(parser));
			} else if (name.equals("api")) {
				this.api = parseApi(parser);
			}
		}
	}

	public static class API {
		public static final int NONE = 0;			//No capability to perform fingerprint/biometric
		public static final int FINGERPRINT = 1;	//Capable of using FingerprintManager
		public static final int BIOMETRIC = 2;		//Capable of using BiometricPrompt
	}

}
