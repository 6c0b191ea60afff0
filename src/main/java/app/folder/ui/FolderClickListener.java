/*
 * Click handler for FolderFragment whose action is picked by the mode given at construction.
 */
package app.folder.ui;

import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderFragment;

public final class FolderClickListener implements View.OnClickListener {

    public final int mode;
    public final FolderFragment fragment;

    public FolderClickListener(FolderFragment folderFragment, int n) {
        this.mode = n;
        this.fragment = folderFragment;
    }

    @Override
    public final void onClick(View object) {
        // Mode 0 runs the activity's back navigation; any other mode calls showAlerts(false),
        // which needs the activity to be a BaseActivity or the cast fails.
        switch (this.mode) {
            default: {
                ((BaseActivity) this.fragment.getActivity()).showAlerts(false);
                return;
            }
            case 0: 
        }
        this.fragment.getActivity().onBackPressed();
    }
}
