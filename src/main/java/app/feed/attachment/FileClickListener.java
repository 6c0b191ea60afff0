/*
 * Click handler for AllFiles_Fragment whose constructor int picks the action. Kind 0 clears the
 * search text and runs a FeedDataLoadTask for the fragment; any other kind calls resetList(false).
 */
package app.feed.attachment;

import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment;

import app.home2.FeedDataLoadTask;

public final class FileClickListener implements View.OnClickListener {
    public final int kind;
    public final AllFiles_Fragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                fragment.searchEditText.setText("");
                new FeedDataLoadTask(fragment).execute(new Void[0]);
                break;
            // Every kind except 0 takes this branch.
            default:
                int sharedState = AllFiles_Fragment.sharedState;
                fragment.resetList(false);
                break;
        }
    }

    public FileClickListener(AllFiles_Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
