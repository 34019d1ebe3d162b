/*
 * Corners start at -1, and the detector passes a new box when none is supplied.
 */
package com.qualevik.face.detector;

public class DetectorBox {
    public int x1 = -1;
    public int y1 = -1;
    public int x2 = -1;
    public int y2 = -1;
}
