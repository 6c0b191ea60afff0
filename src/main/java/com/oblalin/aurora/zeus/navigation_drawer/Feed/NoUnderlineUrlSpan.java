package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import app.net.AppPreferences;

/**
 * URL span drawn in brand colour without underline, with its default link-opening click disabled.
 */
public final class NoUnderlineUrlSpan extends URLSpan {
    public NoUnderlineUrlSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        // Clicks on this span are intentionally ignored.
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first so its link colour and underline are then overridden.
        super.updateDrawState(ds);
        ds.setColor(AppPreferences.getBrandColor()); // Set custom color
        ds.setUnderlineText(false); // No underline
    }
}
