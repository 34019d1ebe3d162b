/*
 * Holds a CLR flash sequence string and a per-flash duration, and converts the comma-separated hex
 * colours into ARGB ints on demand.
 */
package com.qualevik.research.clrmodule;

/**
 * A colour light reflection (CLR) sequence: the colours flashed on the screen, given as hex
 * encoded RGB values ("FF0000,00FF00,..."), and how long each one is shown, in milliseconds.
 */
public class ClrSequence {

    private final String sequence;
    private final int flashDuration;

    public ClrSequence(String sequence, int flashDuration) {
        this.sequence = sequence;
        this.flashDuration = flashDuration;
    }

    public int getFlashDuration() {
        return flashDuration;
    }

    /**
     * The colours as opaque ARGB ints, in order.
     */
    public int[] getSequenceAsHex() {
        String[] values = sequence.split(",");
        int[] colors = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            // OR-ing with 0xFF000000 forces full alpha, so "FF0000" becomes 0xFFFF0000.
            // Surrounding spaces are trimmed, and a non-hex entry throws NumberFormatException.
            colors[i] = 0xFF000000 | Integer.parseInt(values[i].trim(), 16);
        }
        return colors;
    }
}
