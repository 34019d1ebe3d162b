/*
 * Deletes, moves and caps directories with Commons IO, and logs an Intent's action, component,
 * categories and extras at debug level. moveDirectoryWithCap moves each child of the source into
 * the destination and then calls capDirectory, which keeps only the entries that sort last by
 * name. The public file methods rethrow IOException as RuntimeException.
 */
package com.veldenia.util;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

@SuppressWarnings("unused")
public class LogUtils 
{
	/**
	 * Sorts by pathname and deletes from the front, so the last maxSubdirs entries survive: with
	 * five entries and a cap of three, indices 0 and 1 are removed. A cap at or above the entry
	 * count deletes nothing.
	 */
	protected static void capDirectory(File dir, int maxSubdirs) throws IOException
	{
		File[] dirlist = dir.listFiles();
		if(dirlist == null)
			return;
		Arrays.sort(dirlist);
		
		for(int i=0; i<dirlist.length - maxSubdirs; i++)
			FileUtils.deleteDirectory(dirlist[i]);
	}
	
	public static void deleteDirectoryContents(File dir)
	{
    	try
    	{
    		File[] dirlist = dir.listFiles();
    		if(dirlist == null)
    			return;
    		
    		for(File subdir : dirlist)
    			FileUtils.deleteDirectory(subdir);
    	}
    	catch(IOException e)
    	{
    		throw new RuntimeException(e);
    	}
	}

	public static void logIntent(Logger logger, Intent intent) 
	{
		if(intent == null)
		{
			logger.debug("null intent");
			return;
		}
		
		logger.debug("action {}", intent.getAction());
		logger.debug("component {}", intent.getComponent());
		logger.debug("categories {}", intent.getCategories());
		
		Bundle bundle = intent.getExtras();
		if(bundle == null)
			return;
		
		logger.debug("bundle:");
		for(String key : bundle.keySet())
		{
			logger.debug("\t {}= {}", key, bundle.get(key));
		}
	}
	
	public static void moveDirectoryWithCap(File src, File dest, int cap)
	{
		try
    	{
        	File[] dirlist = src.listFiles();
        	if(dirlist == null)
        		return;
            
            for(File subdir : dirlist)
            	FileUtils.moveDirectoryToDirectory(subdir, dest, true);

            capDirectory(dest, cap);            
    	}
    	catch(IOException e)
    	{
    		throw new RuntimeException(e);
    	}
	}
}
