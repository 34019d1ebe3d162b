package com.qualevik.sdk.device.util;

import android.os.Build;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeviceInfo {
	public static boolean debug = false;

	private static ArrayList<Device> devices;

	static {
		devices = new ArrayList<Device>();
		//Built-in device overrides, replaced or extended by load()
		devices.add(new Device("SM-G970", Build.VERSION_CODES.P, Device.API.FINGERPRINT));
		devices.add(new Device("SM-G973", Build.VERSION_CODES.P, Device.API.FINGERPRINT));
		devices.add(new Device("SM-G975", Build.VERSION_CODES.P, Device.API.FINGERPRINT));
		devices.add(new Device("SM-G977", Build.VERSION_CODES.P, Device.API.FINGERPRINT));
		devices.add(new Device("SM-N97", Build.VERSION_CODES.P, Device.API.FINGERPRINT));
	}

	static Device findCurrentDevice() {
		//First, look for a model match
		for(Device d: devices) {
			// Prefix match on the uppercased model, so the mask must be uppercase; SM-N97 covers
			// SM-N970 and SM-N975. The first match in list order wins.
			if ((Build.MODEL.toUpperCase().startsWith(d.getModel())) && (d.getOS() == Build.VERSION.SDK_INT)) {
				return d;
			}
		}
		//If no model match then try for a global match (*)
		for(Device d: devices) {
			// The wildcard is only consulted after every specific mask fails, wherever it sits in
			// the list.
			if (("*".equals(d.getModel())) && (d.getOS() == Build.VERSION.SDK_INT)) {
				return d;
			}
		}
		return null;
	}

	public static void add(Device device) {
		// Replaces an entry with the same mask, case-insensitively, so one mask keeps only one
		// entry; the new one goes to the end.
		remove(device.getModel());
		devices.add(device);
	}

	public static int getAPI() {
		Device device = findCurrentDevice();
		if (device != null) {
			return device.getAPI();
		}
		else {
			// With no matching entry, API 23 and above is assumed to support BiometricPrompt.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				return Device.API.BIOMETRIC;
			}
			else {
				return Device.API.FINGERPRINT;
			}
		}
	}

	public static boolean isAPIVersionL() {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
	}

	public static boolean isAPIVersionM() {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
	}

	public static boolean isAPIVersionN() {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
	}

	public static boolean isAPIVersionP() {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
	}

	public static boolean isAPIVersionQ() {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
	}

	public static void load(String inputXML) throws XmlPullParserException, IOException {
		InputStream is;
		is = new ByteArrayInputStream(inputXML.getBytes("UTF-8"));
		load(is);
	}

	public static void log(String msg) {
		if ((debug) && (msg != null)) {
			Log.d("DAON", msg);
		}
	}

	public static void logDeviceInfo() {
		log("Device: " + Build.MANUFACTURER + "," + Build.MODEL + "," + Build.VERSION.RELEASE);
	}

	public static void remove(String modelMask) {
		// Only the first entry with this mask is removed; appended loads can leave duplicates
		// behind.
		Device dev = findDeviceByModel(modelMask);
		if (dev != null) {
			devices.remove(dev);
		}
	}

	static Device findDeviceByModel(String modelMask) {
		for(Device d: devices) {
			if (modelMask.equalsIgnoreCase(d.getModel())) {
				return d;
			}
		}
		return null;
	}

	//Loads an XML file to populate or extend device information
	/*Sample XML file:
	<devices append='true/false'>
	 <device>
	  <model>SM-G970</model>
	  <os>28</os>
	  <api>FINGERPRINT</api>
	 </device>
	</devices>
	OPTIONAL: attribute append = true (append), false = clear existing devices, add new list (default)
	* = wildcard, applies to any device if the OS version matches
	Note that the <device> entries must be in order of specificity, e.g. SM-G970 would come before *, while SM-G975 should come before SM-G97, as first matching device definition is used
	 */
	public static void load(InputStream is) throws XmlPullParserException, IOException {
		try {
			ArrayList<Device> newDevices;
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(is, null);
			parser.nextTag();
			newDevices = new ArrayList<Device>();
			parser.require(XmlPullParser.START_TAG, null, "devices");
			boolean append = false;
			int numAttributes = parser.getAttributeCount();
			for (int idx=0; idx < numAttributes; idx++) {
				if (parser.getAttributeName(idx).equalsIgnoreCase("append")) {
					// Any value other than true, in any case, means replace.
					append = Boolean.parseBoolean(parser.getAttributeValue(idx));
				}
			}
			// Stops at the first end tag at this level, which is the closing devices tag since
			// each Device consumes its own.
			while (parser.next() != XmlPullParser.END_TAG) {
				if (parser.getEventType() != XmlPullParser.START_TAG) {
					continue;
				}
				String name = parser.getName();
				if (name.equals("device")) {
					Device dev = new Device(parser);
					newDevices.add(dev);
				}
			}
			// The list is only changed after the whole document parses, so a parse error leaves
			// the current devices intact.
			if (append) {
				devices.addAll(newDevices);
			} else {
				// Replacing drops the built-in overrides too.
				devices = newDevices;
			}
		}
		finally
		{
			// The stream is always closed, including on parse failure.
			is.close();
		}
	}

}
