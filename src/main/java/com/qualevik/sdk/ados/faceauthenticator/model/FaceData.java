/*
 * Mutable holder whose two fields start null and are set directly by callers.
 */
package com.qualevik.sdk.ados.faceauthenticator.model;

/**
 * Face capture data sent to the ADoS server as JSON: the image format ID and the Base64 image.
 */
public class FaceData {
    public String formatID;
    public String image;
}
