/*
 * Tints the filled part of a ProgressBar; the casts require its progress drawable to be a
 * LayerDrawable whose android.R.id.progress layer is a ClipDrawable.
 */
package com.veldenia.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ProgressBar;

public class UIUtils 
{
	public static void setProgressBarColor(ProgressBar pb, int color)
	{
		LayerDrawable progressDrawable = (LayerDrawable) pb.getProgressDrawable();
		ClipDrawable progressClipDrawable = (ClipDrawable) progressDrawable.findDrawableByLayerId(android.R.id.progress);
		progressClipDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
	}
}
