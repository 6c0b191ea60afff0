/*
 * Click listener for the file detail screen whose mode picks one of three actions. Mode 0 shows
 * alerts on the host BaseActivity, mode 1 sends a back press to the host, and any other mode
 * toggles the like. The like toggle reads the icon's tag to decide the direction. It tracks a Like
 * event only when adding, and it calls onLikeChanged before flipping the tag.
 */
package app.filedetail;

import util.AppUtils;

import android.view.View;

import fileevents.FileEventType;

import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity;

import app.common.CommonUtils;

public final class FileDetailLikeClickListener implements View.OnClickListener {
    public final int mode;

    public final Files_Detail_Activity activity;

    public FileDetailLikeClickListener(Files_Detail_Activity filesDetailActivity, int i) {
        this.mode = i;
        this.activity = filesDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Files_Detail_Activity filesDetailActivity = this.activity;
        switch (i) {
            case 0:
                ((BaseActivity) filesDetailActivity.getActivity()).showAlerts(false);
                return;
            case 1:
                filesDetailActivity.getActivity().onBackPressed();
                return;
            default:
                if (AppUtils.isNetworkAvailable()) {
                    // The tag "likedempty" means the file is not yet liked, so this tap adds a
                    // like. Any other tag, including "likedAdded", is treated as liked and removes
                    // the like. The tag is flipped straight afterwards so that the next tap
                    // reverses this one.
                    if (filesDetailActivity.likeIconView.getTag().toString().equalsIgnoreCase("likedempty")) {
                        filesDetailActivity.trackFileEvent(FileEventType.Like);
                        filesDetailActivity.likeCountView.getText().toString();
                        Files_Detail_Activity.onLikeChanged(filesDetailActivity, true);
                        filesDetailActivity.likeIconView.setTag("likedAdded");
                        return;
                    }
                    filesDetailActivity.likeCountView.getText().toString();
                    Files_Detail_Activity.onLikeChanged(filesDetailActivity, false);
                    filesDetailActivity.likeIconView.setTag("likedempty");
                } else if (filesDetailActivity.getActivity() instanceof NetworkActivity) {
                    CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) filesDetailActivity.getActivity());
                }
                return;
        }
    }
}
