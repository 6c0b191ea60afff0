package com.oblalin.aurora.zeus.utils.spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.mention.NavigationEvent;

/**
 * Link span over the "shared post" text of a feed item: drawn in the given colour without an
 * underline, and a tap hands the shared post to the listener.
 */
public class SharedPostSpan extends ClickableSpan {

    public interface SharedSpanClickInterface {
        void onSharedPostClick(NavigationEvent event);
    }

    private final NavigationEvent event;
    private final SharedSpanClickInterface listener;
    private final int color;

    public SharedPostSpan(NavigationEvent event, SharedSpanClickInterface listener, int color) {
        this.event = event;
        this.listener = listener;
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onSharedPostClick(event);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
