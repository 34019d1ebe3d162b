package com.qualevik.sdk.authenticator.util;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

public class Strings {

    /** Encodes the characters to bytes, using UTF-8. If the characters or bytes are sensitive, these should be cleared. */
    public static byte[] encodeUtf8(char[] chars)
    {
        if (chars == null)
        {
            return null;
        }
        
        CharBuffer charBuffer = CharBuffer.wrap(chars);
        ByteBuffer ubyteBuffer = Charset.forName("UTF-8").encode(charBuffer);
        byte[] array = ubyteBuffer.array();
        // The encoder's backing array may be larger than its content, so only position to limit is
        // copied.
        byte[] bytes = Arrays.copyOfRange(array, ubyteBuffer.position(), ubyteBuffer.limit());
        // The intermediate array is wiped so the encoded characters survive only in the returned
        // copy.
        Arrays.fill(array, (byte)0);
        return bytes;
    }
    
    /**
	 * Checks to see if the two CharSequences are equal, using null-safe equality checks.
	 * Not reliable for sensitive passwords.
     * @param a 
     * @param b 
     */
    public static boolean equals(CharSequence a, CharSequence b)
    {
        if (a == null && b == null)
        {
            return true;
        }
        
        // Exactly one null means unequal.
        if (a == null || b == null)
        {
            return false;
        }
        
        if (a.length() != b.length())
        {
            return false;
        }

        // Returns at the first differing char, so run time depends on where the sequences differ.
        for (int i = 0; i < a.length(); i++)
        {
            if (a.charAt(i) != b.charAt(i))
            {
                return false;
            }
        }
        
        return true;
    }
    
    public static boolean isTokenInList(String tokenList, String sToken) {
    	boolean foundToken = false;
    	
    	if (tokenList != null && tokenList.length() > 0) {
    		// Tokens are compared exactly, without trimming, so "a, b" holds " b", not "b"; a null
    		// sToken never matches.
    		String[] tokens = tokenList.split(",");
    		for (String s : tokens) {
    			if (s.equals(sToken)) {
    				foundToken = true;
    				break;
    			}
    		}
    	}
    	
    	return foundToken;
    }

	public static char[] toCharArray(CharSequence charSequence) {

		// A null charSequence throws; unlike encodeUtf8, null is not passed through.
		char[] charArray = new char[charSequence.length()];
		for (int i = 0; i < charSequence.length(); i++) {
			charArray[i] = charSequence.charAt(i);
		}
		return charArray;
	}
}
