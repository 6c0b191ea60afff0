/*
 * Rewrites the field's whole text after a paste. Once the normal paste has run, the full contents
 * are passed through a2_2.c on API 24 and above, or interpreted as HTML by Html.fromHtml below
 * that, and then set back.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import sdk.pendo.io.v4.a2_2;

public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        super(context);

    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        // The default paste runs first so getText already holds the pasted text; its result is
        // still returned after the rewrite.
        boolean consumed = super.onTextContextMenuItem(id);

        if (id == android.R.id.paste) {
            String text = getText().toString();
            CharSequence spanned;
            if (Build.VERSION.SDK_INT >= 24) {
                spanned = a2_2.c(text);
                setText(spanned);
            } else {
                spanned = Html.fromHtml(text);
                setText(spanned);
            }
        }
        return consumed;
    }
}
