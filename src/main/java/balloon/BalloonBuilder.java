/*
 * Keeps each balloon setting in a field with a default, and build() turns those fields into a
 * library Balloon.Builder and returns the built Balloon. Settings held as boxed values (layout,
 * width ratio, height ratio, elevation) and the lifecycle owner are passed to the library only
 * when they have been set, so the library's own defaults apply otherwise. The arrow colour is not
 * set on its own: build derives it from the background colour and the arrow opacity. Setters can
 * be called in any order before build, since only build reads the fields.
 */
package balloon;

import android.content.Context;
import android.graphics.Color;

import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.Balloon;

/**
 * Collects the look of a popup balloon (layout, arrow, colours, dismiss rules) and builds the
 * library Balloon from it. Each setter returns the builder so calls can be chained.
 */
public final class BalloonBuilder {

    /** How long an auto-dismissing balloon stays up, in ms. */
    private static final long AUTO_DISMISS_MS = 3000L;

    private final Context context;
    /**
     * Null until a layout is given; build then passes no layout to the library.
     */
    private Integer layoutRes;
    /**
     * Goes through toLibrary in build, so only TOP, TOPLEFT, LEFT, RIGHT and BOTTOM have their own
     * mapping.
     */
    private ArrowOrientation arrowOrientation = ArrowOrientation.BOTTOM;
    private float arrowAlpha = 1f;
    private float arrowSize = 12f;
    private float arrowPosition = 0.5f;
    private float cornerRadius = 5f;
    private int backgroundColor = Color.BLACK;
    /**
     * These three dismiss flags start false, so a balloon built without setting them is dismissed
     * by none of these rules.
     */
    private boolean dismissWhenTouchOutside;
    private boolean dismissWhenClicked;
    private boolean autoDismiss;
    private LifecycleOwner lifecycleOwner;
    /**
     * Boxed so that null means "not set"; build skips each one that is still null.
     */
    private Float widthRatio;
    private Float heightRatio;
    private Float elevation;
    private boolean visibleOverlay;
    private float alpha = 1f;
    /**
     * Starts true, unlike the dismiss flags, and is always passed to the library.
     */
    private boolean focusable = true;

    public BalloonBuilder(Context context) {
        this.context = context;
    }

    public Integer getLayoutRes() {
        return layoutRes;
    }

    public BalloonBuilder setLayoutRes(Integer layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /**
     * Same field as getLayoutRes; both getters return the value set by either setter.
     */
    public Integer getLayout() {
        return layoutRes;
    }

    /**
     * Delegates to setLayoutRes, so both setters write the one layout field.
     */
    public BalloonBuilder setLayout(Integer layoutRes) {
        return setLayoutRes(layoutRes);
    }

    public ArrowOrientation getArrowOrientation() {
        return arrowOrientation;
    }

    public BalloonBuilder setArrowOrientation(ArrowOrientation arrowOrientation) {
        this.arrowOrientation = arrowOrientation;
        return this;
    }

    public float getArrowAlpha() {
        return arrowAlpha;
    }

    /** Opacity of the arrow, 0 (clear) to 1, applied over the background colour. */
    public BalloonBuilder setArrowAlpha(float arrowAlpha) {
        this.arrowAlpha = arrowAlpha;
        return this;
    }

    public float getArrowSize() {
        return arrowSize;
    }

    /** Arrow size in dp. */
    public BalloonBuilder setArrowSize(float arrowSize) {
        this.arrowSize = arrowSize;
        return this;
    }

    public float getArrowPosition() {
        return arrowPosition;
    }

    /** Where the arrow sits along its edge, 0 (start) to 1 (end). */
    public BalloonBuilder setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        return this;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public BalloonBuilder setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public BalloonBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public boolean getDismissWhenTouchOutside() {
        return dismissWhenTouchOutside;
    }

    public BalloonBuilder setDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        this.dismissWhenTouchOutside = dismissWhenTouchOutside;
        return this;
    }

    public boolean getDismissWhenClicked() {
        return dismissWhenClicked;
    }

    public BalloonBuilder setDismissWhenClicked(boolean dismissWhenClicked) {
        this.dismissWhenClicked = dismissWhenClicked;
        return this;
    }

    public boolean getAutoDismiss() {
        return autoDismiss;
    }

    public BalloonBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** The balloon is dismissed when this owner is destroyed. */
    public BalloonBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    /** The balloon's width as a share of the screen width (0 to 1). */
    public BalloonBuilder setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return this;
    }

    /** The balloon's height as a share of the screen height (0 to 1). */
    public BalloonBuilder setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
        return this;
    }

    public BalloonBuilder setElevation(float elevation) {
        this.elevation = elevation;
        return this;
    }

    /** Dims the screen around the balloon while it shows. */
    public BalloonBuilder setIsVisibleOverlay(boolean visibleOverlay) {
        this.visibleOverlay = visibleOverlay;
        return this;
    }

    public BalloonBuilder setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public BalloonBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    /**
     * Each call makes a fresh library builder from the current fields, so changing a setting
     * afterwards only affects balloons built later.
     */
    public Balloon build() {
        // The arrow colour keeps the background's red, green and blue and scales its alpha by
        // arrowAlpha, rounded: an opaque black background (alpha 255) with arrowAlpha 0.5 gives
        // alpha round(127.5) = 128. The arrow size is rounded to whole dp, so 12.4 becomes 12 and
        // 12.5 becomes 13.
        Balloon.Builder builder = new Balloon.Builder(context)
                .setArrowOrientation(toLibrary(arrowOrientation))
                .setArrowSize(Math.round(arrowSize))
                .setArrowPosition(arrowPosition)
                .setArrowColor(Color.argb(Math.round(Color.alpha(backgroundColor) * arrowAlpha),
                        Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor)))
                .setCornerRadius(cornerRadius)
                .setBackgroundColor(backgroundColor)
                .setDismissWhenTouchOutside(dismissWhenTouchOutside)
                .setDismissWhenClicked(dismissWhenClicked)
                .setIsVisibleOverlay(visibleOverlay)
                .setAlpha(alpha)
                .setFocusable(focusable);
        // The width ratio goes to the library as is, with no range check here.
        if (widthRatio != null) {
            builder.setWidthRatio(widthRatio);
        }
        if (heightRatio != null) {
            // The library takes the height in dp: the screen height in dp times the ratio.
            android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // On a screen 2400 pixels high at density 3 the height is 800 dp, so a ratio of 0.5
            // gives a balloon 400 dp high.
            builder.setHeight(Math.round(metrics.heightPixels / metrics.density * heightRatio));
        }
        if (elevation != null) {
            // Rounded to whole units before it reaches the library, so 2.5 becomes 3.
            builder.setElevation(Math.round(elevation));
        }
        if (layoutRes != null) {
            builder.setLayout(layoutRes);
        }
        // Without autoDismiss no duration is passed at all, rather than a zero one.
        if (autoDismiss) {
            builder.setAutoDismissDuration(AUTO_DISMISS_MS);
        }
        if (lifecycleOwner != null) {
            builder.setLifecycleOwner(lifecycleOwner);
        }
        return builder.build();
    }

    /**
     * TOP and TOPLEFT both give the library's TOP, LEFT gives START and RIGHT gives END; every
     * other value, BOTTOM included, falls to BOTTOM.
     */
    private static com.skydoves.balloon.ArrowOrientation toLibrary(ArrowOrientation orientation) {
        switch (orientation) {
            case TOP:
            case TOPLEFT:
                return com.skydoves.balloon.ArrowOrientation.TOP;
            case LEFT:
                return com.skydoves.balloon.ArrowOrientation.START;
            case RIGHT:
                return com.skydoves.balloon.ArrowOrientation.END;
            default:
                return com.skydoves.balloon.ArrowOrientation.BOTTOM;
        }
    }
}
