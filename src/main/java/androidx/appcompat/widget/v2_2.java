package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watchers chosen by {@code kind}, each acting after the text changed: 4 hands the edited
 * file title to the edit form's view model, 6 and 14 update the post and reply buttons, 11 lets
 * the report be sent only with non-blank text, 17 shows the characters left of the campaign text.
 */
public class v2_2 implements TextWatcher {
    private final Object target;
    private final int kind;

    public v2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 4:
                ((com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailEditDetailFragment) target)
                        .getVideoEditViewModel().getTitleData().setValue(s.toString());
                break;
            case 6:
                ((com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity) target).updatePostButtonState();
                break;
            case 11: {
                app.databinding2.EditTextBindingBase view = (app.databinding2.EditTextBindingBase) target;
                boolean hasText = s.toString().trim().length() > 0;
                view.actionButton.setEnabled(hasText);
                view.actionButton.setAlpha(hasText ? 1.0f : 0.5f);
                break;
            }
            case 14:
                ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment) target).updatePostButtonState();
                break;
            case 17: {
                com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity activity =
                        (com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity) target;
                activity.charCountText.setText(activity.getString(com.simpplr.cb.arcfield.R.string.social_camapign_edit_campaign_message_count,
                        "" + (activity.maxLength - s.toString().length())));
                break;
            }
            default:
                throw new IllegalArgumentException("No text watcher of kind " + kind);
        }
    }
}
