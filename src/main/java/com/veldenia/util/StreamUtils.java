/*
 * Closes streams so that a close failure does not replace an earlier one: e is the exception
 * already being handled, and a flush or close failure is rethrown only when e is null. A null
 * stream is ignored.
 */
package com.veldenia.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils 
{	
	public static void closeStream(InputStream fis, Exception e) throws IOException 
	{
		if(fis == null)
			return;
		
		try
		{
			fis.close();
		}
		catch(Exception fie)
		{
			if(e == null)
				throw fie;
		}
	}

	public static void closeStream(OutputStream os, Exception e) throws IOException 
	{
		if(os == null)
			return;
		
		try
		{
			os.flush();
		}
		catch(Exception fie)
		{
			// still close the stream; a failure while closing is secondary to the flush failure
			try
			{
				os.close();
			}
			catch(Exception ce)
			{
			}
			if(e == null)
				throw fie;
			return;
		}
		
		try
		{
			os.close();
		}
		catch(Exception fie)
		{
			if(e == null)
				throw fie;
		}
	}
}
