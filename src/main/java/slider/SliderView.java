package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A slider with one thumb per value on a horizontal track from valueFrom to valueTo; each thumb is
 * a virtual accessibility view (see SliderAccessibilityHelper).
 */
public class SliderView extends View {

  float valueFrom = 0f;
  float valueTo = 1f;
  /** 0 means continuous values. */
  float stepSize = 0f;

  private final ArrayList<Float> values = new ArrayList<>(Collections.singletonList(0f));
  private final int thumbRadius;
  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final SliderAccessibilityHelper accessibilityHelper;

  public SliderView(Context context) {
    this(context, null);
  }

  public SliderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    thumbRadius = Math.round(10 * density);
    trackPaint.setStrokeWidth(4 * density);
    trackPaint.setStrokeCap(Paint.Cap.ROUND);
    trackPaint.setColor(0xFF9E9E9E);
    thumbPaint.setColor(0xFF6200EE);
    setFocusable(true);
    accessibilityHelper = new SliderAccessibilityHelper(this);
    ViewCompat.setAccessibilityDelegate(this, accessibilityHelper);
  }

  public float getValueFrom() {
    return valueFrom;
  }

  public float getValueTo() {
    return valueTo;
  }

  /** A copy of the thumbs' values, lowest first. */
  public List<Float> getValues() {
    return new ArrayList<>(values);
  }

  /**
   * Moves the thumb at index to value, snapped to the step and kept within the range and between
   * its neighbours. False when the thumb's value does not change.
   */
  public boolean setValueAt(float value, int index) {
    if (Float.isNaN(value) || index < 0 || index >= values.size()) {
      return false;
    }
    float lower = index > 0 ? values.get(index - 1) : valueFrom;
    float upper = index < values.size() - 1 ? values.get(index + 1) : valueTo;
    float newValue = Math.max(lower, Math.min(upper, snap(value)));
    if (newValue == values.get(index)) {
      return false;
    }
    values.set(index, newValue);
    return true;
  }

  /** Redraws the thumbs after the user changed a value. */
  public void notifyValueChanged() {
    invalidate();
  }

  public boolean isRtl() {
    return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
  }

  /** A whole value without decimals, any other with two. */
  public String formatValue(float value) {
    return String.format((int) value == value ? "%.0f" : "%.2f", value);
  }

  /** Puts the bounds of the thumb at index, in this view's coordinates, into rect. */
  public void getThumbBounds(int index, Rect rect) {
    int x = thumbCenterX(values.get(index));
    int y = getHeight() / 2;
    rect.set(x - thumbRadius, y - thumbRadius, x + thumbRadius, y + thumbRadius);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = 2 * thumbRadius + getPaddingTop() + getPaddingBottom();
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
        resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float y = getHeight() / 2f;
    canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, trackPaint);
    for (Float value : values) {
      canvas.drawCircle(thumbCenterX(value), y, thumbRadius, thumbPaint);
    }
  }

  @Override
  protected boolean dispatchHoverEvent(MotionEvent event) {
    return accessibilityHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
  }

  private float snap(float value) {
    if (stepSize <= 0) {
      return value;
    }
    float snapped = valueFrom + Math.round((value - valueFrom) / stepSize) * stepSize;
    return Math.min(valueTo, snapped);
  }

  private int trackStart() {
    return getPaddingLeft() + thumbRadius;
  }

  private int trackWidth() {
    return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
  }

  private int thumbCenterX(float value) {
    float fraction = (value - valueFrom) / (valueTo - valueFrom);
    if (isRtl()) {
      fraction = 1 - fraction;
    }
    return Math.round(trackStart() + fraction * trackWidth());
  }
}
