package com.qualevik.sdk.authenticator.passcode;

/**
 * An immutable character array slice.
 */
public class CharArraySlice implements CharSequence {

	/**
	 * Shares the caller's array without copying, so changes to it show through the slice.
	 */
	private final char[] chars;
	private final int start;
	private final int end;

	/**
	 * Create a slice wrapping the specified char array.
	 *
	 * @param data the char data wrapped by this slice.
	 */
	public CharArraySlice(char[] data) {
		// The whole-array form also throws for an empty array, because of the start check.
		this(data, 0, data.length);
	}

	/**
	 * Create a slice wrapping the specified char array.
	 *
	 * @param data the char data wrapped by this slice.
	 * @param start the index of the start of this slice, inclusive.
	 * @param end the index of the end of this slice, exclusive.
	 */
	public CharArraySlice(char[] data, int start, int end) {
		if (end < start) {
			throw new IndexOutOfBoundsException("End " + end + " is less than start " + start);
		}
		// start must index an existing char. An empty array, or start equal to length, throws even
		// when end equals start.
		if (start < 0 || start >= data.length) {
			throw new IndexOutOfBoundsException("Start " + start + " is out of bounds.");
		}
		if (end < 0 || end > data.length) {
			throw new IndexOutOfBoundsException("End " + end + " is out of bounds.");
		}

		chars = data;
		this.start = start;
		this.end = end;
	}

	@Override
	public char charAt(int i) {
		if (i < 0 || i >= length()) {
			throw new IndexOutOfBoundsException("Index " + i  + " is out of bounds.");
		}

		// Indices are relative to the slice. For example, start 2 and i 1 reads chars[3].
		return chars[i + start];
	}

	@Override
	public int length() {
		return end - start;
	}

	@Override
	public CharSequence subSequence(int startIndex, int endIndex) {
		// Offsets are shifted by start. For example, a slice at 2 with subSequence(1, 3) covers
		// chars 3 to 5. Bounds are checked only against the whole array.
		return new CharArraySlice(chars, start + startIndex, start + endIndex);
	}

	@Override
	public String toString() {
		return new String(chars, start, length());
	}
}
