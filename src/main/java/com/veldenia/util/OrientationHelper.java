/*
 * Reads the default display's rotation and metrics to express the screen orientation either as
 * degrees or as an ActivityInfo orientation constant, and names those constants for logging.
 * getScreenOrientation compares width and height at the current rotation to tell a device whose
 * natural orientation is portrait from one whose natural orientation is landscape. The same
 * rotation can therefore map to different constants on the two kinds of device.
 */
package com.veldenia.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrientationHelper 
{
	private static Logger logger = LoggerFactory.getLogger(OrientationHelper.class);
	
	@SuppressWarnings("deprecation")
	public static int getRotationDegrees(Context context) 
	{
    	WindowManager windowManager = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));
		Display display = windowManager.getDefaultDisplay();
		int rotation = display.getRotation();
		
		// A rotation outside the four Surface constants leaves the result at 0.
		int degrees = 0;
		switch(rotation) 
		{
        case Surface.ROTATION_0: degrees = 0; break;
        case Surface.ROTATION_90: degrees = 90; break;
        case Surface.ROTATION_180: degrees = 180; break;
		case Surface.ROTATION_270: degrees = 270; break;
        }
		
		return degrees;
	}
	
	public static int getScreenOrientation(Context context)
	{	    
	    WindowManager windowManager = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));
		Display display = windowManager.getDefaultDisplay();
	    int rotation = display.getRotation();
	    
	    DisplayMetrics dm = new DisplayMetrics();
	    windowManager.getDefaultDisplay().getMetrics(dm);
	    int width = dm.widthPixels;
	    int height = dm.heightPixels;
	    
	    // True for a natural-portrait device: a phone held upright reports ROTATION_0 with height
	    // above width, and the same phone turned reports ROTATION_90 with width above height.
	    // Equal width and height fall through to the else branch.
	    if (   ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width) 
	            || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height ) 
	        )
	    {
	        switch(rotation) 
	        {
	            case Surface.ROTATION_0:     return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;                
	            case Surface.ROTATION_90:    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	            case Surface.ROTATION_180:   return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT; 
	            case Surface.ROTATION_270:   return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
	            default: 
	            	logger.error("Unknown screen orientation. Defaulting to {}", "portrait.");
	            	return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	        }               
	    }
	    else
	    {
	        // Natural-landscape devices land here: a tablet at ROTATION_0 with 1920x1080 metrics
	        // is LANDSCAPE, and at ROTATION_90 it is held upright, so it is PORTRAIT.
	        switch(rotation) 
	        {
	            case Surface.ROTATION_0:     return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	            case Surface.ROTATION_90:    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	            case Surface.ROTATION_180:   return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;                   
	            case Surface.ROTATION_270:   return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT; 
	            default:                     
	            	logger.error("Unknown screen orientation. Defaulting to {}", "landscape.");
	            	return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;             
	        }
	    }
	}
	
	public static String screenOrientationToString(int screenOrientation)
	{
	    switch(screenOrientation) 
	    {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: return "SCREEN_ORIENTATION_LANDSCAPE";
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: return "SCREEN_ORIENTATION_PORTRAIT";
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE: return "SCREEN_ORIENTATION_REVERSE_LANDSCAPE";
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT: return "SCREEN_ORIENTATION_REVERSE_PORTRAIT";
            // Every other constant, including sensor-driven or unspecified modes, maps to this
            // string.
            default: return "SCREEN_ORIENTATION_UNSPECIFIED";             
        }		
	}
}
