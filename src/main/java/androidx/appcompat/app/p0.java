package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.analytics4.AnalyticsLogger;
import app.database.queries.DatabaseCache;

/**
 * Click listeners of two dialogs: with a review box (kind 1) it sends the written review of the
 * app as rating feedback and closes the dialog; with a profile's social link it opens the link.
 */
public class p0 implements View.OnClickListener {
    private final Object owner;
    private final Object first;
    private final Object second;
    private final Context context;
    private final int kind;

    /** The negative-rating dialog's send button: {@code kind} 1. */
    public p0(Object ratingPrompt, EditText reviewText, Dialog dialog, Context context, int kind) {
        this.owner = ratingPrompt;
        this.first = reviewText;
        this.second = dialog;
        this.context = context;
        this.kind = kind;
    }

    /** A profile contact sheet's "open" action for the social link {@code value}. */
    public p0(Object helper, String label, String value, Context context) {
        this.owner = helper;
        this.first = label;
        this.second = value;
        this.context = context;
        this.kind = 0;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            EditText reviewText = (EditText) first;
            String review = reviewText.getText().toString().trim();
            // An empty review sends nothing; the dialog stays open for the user to write one.
            if (review.isEmpty()) {
                return;
            }
            util.AppUtils.hideKeyboard(reviewText);
            AnalyticsLogger.logRateFeedback(review);
            DatabaseCache.getInstance().markAppRated();
            ((Dialog) second).dismiss();
        } else {
            util.AppUtils.openUri(context, (String) second);
        }
    }
}
