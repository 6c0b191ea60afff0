/*
 * Draws a mention in the color from AppPreferences.getBrandColorInt() with no underline. A click
 * inside a PostMentionTopicEditText moves the cursor to the end of the mention.
 */
package app.mention;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.core.state.AppPreferences;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

public final class MentionSpan extends ClickableSpan {
    public final String mentionId;

    public MentionSpan(String mentionId) {
        this.mentionId = mentionId;
    }

    @Override
    public final void onClick(View view) {
        // Clicks from any other kind of view do nothing.
        if (!(view instanceof PostMentionTopicEditText)) {
            return;
        }
        PostMentionTopicEditText text = (PostMentionTopicEditText) view;
        Spanned text1 = text.getText();
        if (text1 == null) {
            return;
        }
        text.setSelection(text1.getSpanEnd(this));
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Called first so the default link styling is applied; the two lines after it then replace
        // the color and remove the underline.
        super.updateDrawState(paint);
        paint.setColor(AppPreferences.getBrandColorInt());
        paint.setUnderlineText(false);
    }
}
