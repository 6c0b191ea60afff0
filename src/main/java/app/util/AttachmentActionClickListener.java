package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.skydoves.balloon.Balloon;
import com.oblalin.aurora.commons.activity.BasePermissionActivity;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

/**
 * Camera rows of the composer's attachment balloon: kind 0 requests permission code 11 (take a
 * photo), any other kind code 12 (record a video). The granted permission reaches the holder's
 * callback through AttachmentOptionCallback kind 0. The activity must be a BasePermissionActivity.
 */
public final class AttachmentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final EditText editText;
    public final AdapterHolder holder;
    public final Balloon balloon;

    public AttachmentActionClickListener(PostMentionTopicEditText postMentionTopicEditText, FragmentActivity fragmentActivity, AdapterHolder holder, Balloon balloon, int n) {
        this.kind = n;
        this.editText = postMentionTopicEditText;
        this.activity = fragmentActivity;
        this.holder = holder;
        this.balloon = balloon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The composer's text field may be absent, so the keyboard is hidden only when it exists.
        if (this.editText != null) {
            AppUtils.hideKeyboard(this.editText);
        }
        int requestCode = this.kind == 0 ? 11 : 12;
        ((BasePermissionActivity) this.activity).checkForPermission(requestCode, new AttachmentOptionCallback(this.balloon, this.holder, 0));
        // The balloon closes once the request is made, before any permission result arrives.
        this.balloon.dismiss();
    }
}
