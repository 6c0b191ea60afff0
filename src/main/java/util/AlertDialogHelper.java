package util;

import android.content.Context;

import app.util2.FeedDialogHelper;

/**
 * The content screens' confirmation dialogs, shown by the feed's dialog helper.
 */
public final class AlertDialogHelper {

    private final FeedDialogHelper dialogHelper = new FeedDialogHelper();

    /** The "done" dialog with the message [messageId], or the error dialog when [isError]. */
    public void showSocialCampaignSharedDialog(int messageId, Context context, boolean isError) {
        dialogHelper.showSocialCampaignSharedDialog(messageId, context, isError);
    }
}
