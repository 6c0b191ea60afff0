// Stand-in for the barteksc PDF viewer's scroll handle: a page-number badge at the view's right edge.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Unlike the library's handle, which can be dragged to scroll and hides after a pause, this one
 * only shows the page number and never hides.
 */
public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setTextColor(Color.BLACK);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xDDEEEEEE);
        background.setCornerRadius(pad);
        setBackground(background);
        setVisibility(INVISIBLE);
    }

    public void setupLayout(PDFView view) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        view.addView(this, params);
    }

    /** Shows the 1-based page number at the height of the scroll position. */
    public void setScroll(float position, int page) {
        setText(String.valueOf(page + 1));
        View parent = (View) getParent();
        if (parent != null) {
            setTranslationY(position * Math.max(0, parent.getHeight() - getHeight()));
        }
        setVisibility(VISIBLE);
    }

    public void destroyLayout(PDFView view) {
        view.removeView(this);
    }
}
