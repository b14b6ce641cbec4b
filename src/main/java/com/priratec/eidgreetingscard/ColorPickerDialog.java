/*
 * Shows a dialog holding a 200×200 color wheel: a hue ring drawn with a sweep gradient around a
 * filled center circle. Dragging anywhere outside the center sets the center's color by blending
 * the two ring colors either side of the touch angle. Releasing a press that began on the center,
 * with the finger still inside it, reports that color. onCreate wraps the caller's listener in one
 * that forwards the color and then dismisses the dialog. The wheel always starts blue.
 */
package com.priratec.eidgreetingscard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public final class ColorPickerDialog extends Dialog {
	public interface OnColorSelectedListener {
		void onColorSelected(int color);
	}

	/**
	 * Caller's listener; it is called only through the wrapper built in onCreate, which also
	 * closes the dialog.
	 */
	private OnColorSelectedListener colorListener;
	private int initialColor;

	/**
	 * Touch state is two flags: centerPressed records that the gesture began inside the center
	 * circle, and centerHighlighted records that the finger is inside it now.
	 */
	private static final class ColorWheelView extends View {
		private boolean centerHighlighted;
		private boolean centerPressed;

		/**
		 * The last stop repeats the first, so the ring closes without a seam and seven stops give
		 * six equal blending segments.
		 */
		private final int[] colors;
		private Paint centerPaint;
		private OnColorSelectedListener listener;

		private Paint ringPaint;

		ColorWheelView(Context context, OnColorSelectedListener listener,
				int color) {
			super(context);

			this.listener = listener;
			colors = new int[] { Color.RED, Color.MAGENTA, Color.BLUE,
					Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED };
			Shader s = new SweepGradient(0, 0, colors, null);

			ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			ringPaint.setShader(s);
			ringPaint.setStyle(Paint.Style.STROKE);
			ringPaint.setStrokeWidth(32);

			centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			centerPaint.setColor(color);
			centerPaint.setStrokeWidth(5);
		}

		@Override
		protected final void onDraw(Canvas canvas) {
			// With a 32-pixel stroke centered on the path, r = 100 − 16 = 84, so the ring spans
			// radius 68 to 100 and just fills the 200×200 view.
			float r = CENTER_X - ringPaint.getStrokeWidth() * 0.5f;

			// Moving the origin to the view center makes the gradient's center (0, 0) the wheel
			// center.
			canvas.translate(CENTER_X, CENTER_Y);

			canvas.drawOval(
					new RectF(-r, -r, r, r), ringPaint);
			canvas.drawCircle(0, 0, CENTER_RADIUS, centerPaint);

			// A pressed center gets an outline at radius 32 + 5 = 37, fully opaque while the
			// finger is inside and half transparent once it slides out.
			if (centerPressed) {
				int color = centerPaint.getColor();
				centerPaint.setStyle(Paint.Style.STROKE);

				if (centerHighlighted) {
					centerPaint.setAlpha(0xFF);
				} else {
					centerPaint.setAlpha(0x80);
				}
				canvas.drawCircle(
						0,
						0,
						CENTER_RADIUS + centerPaint.getStrokeWidth(),
						centerPaint);

				// setAlpha changed the paint's color, so resetting the color restores the selected
				// color, and FILL restores the style the center circle is drawn with.
				centerPaint.setStyle(Paint.Style.FILL);
				centerPaint.setColor(color);
			}
		}

		@Override
		protected final void onMeasure(int widthMeasureSpec,
				int heightMeasureSpec) {
			// The measure specs are ignored, so the view is always 200×200 pixels.
			setMeasuredDimension(CENTER_X * 2, CENTER_Y * 2);
		}

		private static int interpolate(int start, int end, float t) {
			return start + Math.round(t * (end - start));
		}

		@Override
		public final boolean onTouchEvent(MotionEvent ev) {
			float x = ev.getX() - CENTER_X;
			float y = ev.getY() - CENTER_Y;
			// The touch is hit-tested against the center circle's radius of 32 around the view
			// center.
			boolean inCenter = Math.sqrt(x * x + y * y) <= CENTER_RADIUS;

			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				centerPressed = inCenter;
				if (inCenter) {
					centerHighlighted = true;
					invalidate();
					break;
				}
				// a touch on the ring falls through and picks a color at once
			case MotionEvent.ACTION_MOVE:
				if (centerPressed) {
					if (centerHighlighted != inCenter) {
						centerHighlighted = inCenter;
						invalidate();
					}
				} else {
					// angle as a fraction of a full turn
					float unit = (float) Math.atan2(y, x) / 6.283185f;

					if (unit < 0) {
						unit += 1;
					}

					int current;

					// Guards keep colors[i + 1] in bounds.
					if (unit <= 0) {
						current = colors[0];
					} else if (unit >= 1) {
						current = colors[colors.length - 1];
					} else {
						// Example: unit 0.25 becomes 1.5, so i = 1 (magenta) and the remainder 0.5
						// blends toward blue, giving red 255 + round(−127.5) = 128, green 0, blue
						// 255.
						unit = unit * (colors.length - 1);

						int i = (int) unit;
						unit -= i;

						int startColor = colors[i];
						int endColor = colors[i + 1];
						int alpha = interpolate(Color.alpha(startColor), Color.alpha(endColor), unit);
						int r = interpolate(Color.red(startColor), Color.red(endColor), unit);
						int g = interpolate(Color.green(startColor), Color.green(endColor), unit);
						int b = interpolate(Color.blue(startColor), Color.blue(endColor), unit);

						current = Color.argb(alpha, r, g, b);
					}

					centerPaint.setColor(current);
					invalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
				// A color is reported only if the press began on the center and ends inside it;
				// sliding out cancels.
				if (centerPressed) {
					if (inCenter) {
						listener.onColorSelected(centerPaint.getColor());
					}
					centerPressed = false;
					invalidate();
				}
				break;
			}

			// Consuming every event keeps the MOVE and UP events of the gesture coming to this
			// view.
			return true;
		}

		private static final int CENTER_X = 100;
		private static final int CENTER_Y = 100;
		private static final int CENTER_RADIUS = 32;
	}

	public ColorPickerDialog(Context context,
			OnColorSelectedListener listener) {
		super(context);

		this.colorListener = listener;
		this.initialColor = Color.BLUE;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		OnColorSelectedListener l = new OnColorSelectedListener() {
			@Override
			public final void onColorSelected(int color) {
				colorListener.onColorSelected(color);
				dismiss();
			}
		};

		setContentView(new ColorWheelView(getContext(), l,
				initialColor));
		setTitle("Pick a Color");
	}
}
