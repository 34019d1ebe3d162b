/*
 * Carries one detected face: the image bytes with their width and height, a confidence score and
 * five landmark points. DaonFaceDetector.detectSingleFace copies each of these fields from the
 * native result into an instance the caller supplies.
 */
package com.qualevik.face.detector;

public class DaonFaceDetectorData {

    /**
     * Null until a face is copied in, and toString treats null as no face at all.
     */
    public byte[] image;
    public int width;
    public int height;
    public double faceConfidence;

    public float leftEyeX;
    public float leftEyeY;

    public float rightEyeX;
    public float rightEyeY;

    public float noseX;
    public float noseY;

    public float leftMouthX;
    public float leftMouthY;

    public float rightMouthX;
    public float rightMouthY;

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("DaonFaceDetectorData{");
        // A null image prints only " empty ", so sizes, confidence and landmarks set without an
        // image never show.
        if (image == null) {
            buffer.append(" empty ");
        } else {
            buffer.append(" image: ");
            // Only the array length is printed, not its bytes, which keeps the string short.
            buffer.append(image.length);
            buffer.append(", width: ");
            buffer.append(width);
            buffer.append(", height: ");
            buffer.append(height);
            buffer.append(", faceConfidence: ");
            buffer.append(faceConfidence);
            buffer.append(", leftEyeX: ");
            buffer.append(leftEyeX);
            buffer.append(", leftEyeY: ");
            buffer.append(leftEyeY);
            buffer.append(", rightEyeX: ");
            buffer.append(rightEyeX);
            buffer.append(", rightEyeY: ");
            buffer.append(rightEyeY);
            buffer.append(", noseX: ");
            buffer.append(noseX);
            buffer.append(", noseY: ");
            buffer.append(noseY);
            buffer.append(", leftMouthX: ");
            buffer.append(leftMouthX);
            buffer.append(", leftMouthY: ");
            buffer.append(leftMouthY);
            buffer.append(", rightMouthX: ");
            buffer.append(rightMouthX);
            buffer.append(", rightMouthY: ");
            buffer.append(rightMouthY);
        }
        buffer.append("}");
        return buffer.toString();
    }
}
