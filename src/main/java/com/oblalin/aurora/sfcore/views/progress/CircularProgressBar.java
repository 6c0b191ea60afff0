/*
 * Indeterminate ProgressBar: each constructor passes its arguments to ProgressBar, then switches
 * on indeterminate mode, so no progress value is shown.
 */
package com.oblalin.aurora.sfcore.views.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinning circular progress indicator shown over images and attachments while they load.
 */
public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called after super, so it overrides any indeterminate setting read from the layout
        // attributes.
        setIndeterminate(true);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
