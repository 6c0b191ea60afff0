/*
 * Handles two clicks on AllFiles_Fragment, chosen by an action code. Code 0 empties the search box
 * and then starts a new FeedDataLoadTask for the fragment. Any other code resets the list with
 * false.
 */
package feed.attachment;

import android.view.View;

import app.home2.FeedDataLoadTask;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final AllFiles_Fragment fragment;

    public FragmentClickListener(AllFiles_Fragment allFiles_Fragment, int i) {
        this.action = i;
        this.fragment = allFiles_Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AllFiles_Fragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.searchEditText.setText("");
                // A new task object is created on each click and started with an empty Void array.
                new FeedDataLoadTask(fragment).execute(new Void[0]);
                return;
            default:
                int i = AllFiles_Fragment.defaultIndex;
                fragment.resetList(false);
                return;
        }
    }
}
