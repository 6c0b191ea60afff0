/*
 * An EditText that lets the base class handle a paste and then replaces its own whole text with an
 * HTML-parsed version, returning the base class's result.
 */
package com.oblalin.aurora.zeus.views;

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
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id){
            // The whole field is re-parsed, not only the pasted part. On API 24 and above it goes
            // through a2_2.c; below that it goes through Html.fromHtml.
            case android.R.id.paste:
                // Re-parse the pasted text as HTML
                String pasteData = this.getText().toString();
                if (Build.VERSION.SDK_INT >= 24) {
                    this.setText(a2_2.c(pasteData));
                } else {
                    this.setText(Html.fromHtml(pasteData));
                }
                break;
        }
        return consumed;
    }
}
