/*
 * Draws four white L-shaped corner brackets inset from the view's edges, framing a scan area.
 * Inset, corner length and stroke width are given in dp and converted to pixels once at
 * construction. The path is built on the first draw from the view's size at that moment and then
 * reused.
 */
package com.qualevik.sdk.authenticator.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class QRViewRectangle extends View {

	Paint paint;

	float strokeWidth;
	float density;

	int cornerLength;
	int insetX;
	int insetY;

	Path path;

	int innerWidth;
	int innerHeight;

	public QRViewRectangle(Context context) {

		super(context);
		initRectangle(context);

	}

	public QRViewRectangle(Context context, AttributeSet attrs) {

		super(context, attrs);
		initRectangle(context);
	}

	public QRViewRectangle(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		initRectangle(context);
	}

	void initRectangle(Context context) {

		// Without this, onDraw would not run for a view that has no background.
		setWillNotDraw(false);

		paint = new Paint();

		// Scale factor to convert dp to pixels
		float scale = context.getResources().getDisplayMetrics().density;

		density = scale;

		// With density 2.0, the insets are 6 px, the corner length is 40 px and the stroke is 6
		// px.
		insetX = (int) (scale * 3.0); // 3 ~dp
		insetY = insetX;

		cornerLength = (int) (20 * scale); // 20 ~dp

		strokeWidth = 3.0f * scale; // 3 ~dp
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		paint.setAlpha(255);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(Color.WHITE);
		// Offset of about half the stroke width, used to push each line outward; with a 6 px
		// stroke, c = round(7 / 2) = 4.
		int c = Math.round((strokeWidth + 1.f) / 2.f);
		// The path is built only once, so a size change after the first draw keeps the first
		// geometry.
		if (path == null) {
			innerWidth = getWidth() - (insetX * 2);
			innerHeight = getHeight() - (insetY * 2);
			path = new Path();
			// Top left corner
			path.moveTo(insetX - c, insetY + cornerLength - c);
			path.lineTo(insetX - c, insetY - c);
			path.lineTo(insetX + cornerLength - c, insetY - c);
			// Top right corner
			path.moveTo(insetX + innerWidth - cornerLength + c, insetY - c);
			path.lineTo(insetX + innerWidth + c, insetY - c);
			path.lineTo(insetX + innerWidth + c, insetY + cornerLength - c);
			// Bottom right corner
			path.moveTo(insetX + innerWidth + c, insetY + innerHeight - cornerLength + c);
			path.lineTo(insetX + innerWidth + c, insetY + innerHeight + c);
			path.lineTo(insetX + innerWidth - cornerLength + c, insetY + innerHeight + c);
			// Bottom left corner
			path.moveTo(insetX + cornerLength - c, insetY + innerHeight + c);
			path.lineTo(insetX - c, insetY + innerHeight + c);
			path.lineTo(insetX - c, insetY + innerHeight - cornerLength + c);
		}
		canvas.drawPath(path, paint);
	}
}
