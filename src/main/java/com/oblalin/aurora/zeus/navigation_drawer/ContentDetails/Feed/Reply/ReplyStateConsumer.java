/*
 * Applies values from reactive streams to a ReplyFragment, with kind choosing how each value is
 * read. Kinds 0 and 2 receive errors, kind 1 a FlagSet that can hide the snackbar text, and other
 * kinds a ToggleState that can raise the feed-disabled dialog. A value of the wrong type for the
 * kind fails at the cast.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

import app.feed.model2.FlagSet;
import app.feed.model2.ToggleState;
import app.content.callbacks.SyncServerOperations;
import app.net.AppPreferences;
import util.AppUtils;
import crash.CrashReporter;

public final class ReplyStateConsumer implements Consumer {

    public final int kind;

    public final ReplyFragment fragment;

    public ReplyStateConsumer(ReplyFragment fragment, int proyection) {
        this.kind = proyection;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) value;
                int i = this.kind;
                switch (i) {
                    case 0:
                        return;
                    default:
                        Objects.toString(th);
                        String localString = AppUtils.LOG_TAG;
                        return;
                }
            case 1:
                FlagSet flagSet = (FlagSet) value;
                ReplyFragment fragment = this.fragment;
                // FlagSet updates apply only while the fragment is added, so events that arrive
                // after it is detached are dropped.
                if (fragment.isAdded()) {
                    // pinned, enabled and visible are tested in that order and the first true one
                    // hides the snackbar text; when all are false the text is left unchanged.
                    if (flagSet.pinned) {
                        AppPreferences.getInstance();
                        fragment.snackbarTextView.setVisibility(View.GONE);
                        SyncServerOperations.getInstance();
                    } else if (flagSet.enabled) {
                        fragment.snackbarTextView.setVisibility(View.GONE);
                    } else if (flagSet.visible) {
                        AppPreferences.getInstance();
                        fragment.snackbarTextView.setVisibility(View.GONE);
                    }
                }
                return;
            case 2:
                Throwable error = (Throwable) value;
                int j = this.kind;
                switch (j) {
                    case 0:
                        return;
                    default:
                        Objects.toString(error);
                        String localString2 = AppUtils.LOG_TAG;
                        return;
                }
            default:
                // Only a disabled toggle leads to anything; an enabled one is ignored.
                if (!((ToggleState) value).toggleEnabled) {
                    ReplyFragment fragment2 = this.fragment;
                    boolean isVisibleToUser = false;
                    try {
                        // The fragment counts as visible only if the last fragment in the
                        // activity's manager is visible and its class name contains this
                        // fragment's class name. Any exception, such as a missing activity, is
                        // reported and leaves it not visible.
                        List<Fragment> fragments = fragment2.getActivity().getSupportFragmentManager().getFragments();
                        if (fragments != null && fragments.size() > 0 && fragments.get(fragments.size() - 1) != null && fragments.get(fragments.size() - 1).isVisible() && fragments.get(fragments.size() - 1).getClass().getName().contains(fragment2.getClass().getName())) {
                            isVisibleToUser = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashReporter.logException(e);
                    }
                    if (isVisibleToUser) {
                        // The host activity must be a BaseActivity. isAlertsVisible is set before
                        // isReplyEnabled is checked, so the dialog shows at most once while the
                        // flag stays true, and not at all if replies were off when the flag was
                        // set.
                        if (!((BaseActivity) fragment2.getActivity()).isAlertsVisible) {
                            ((BaseActivity) fragment2.getActivity()).isAlertsVisible = true;
                            if (fragment2.isReplyEnabled) {
                                FragmentActivity activityFragment = fragment2.getActivity();
                                fragment2.getUiUtils().showFeedDisabledDialog(activityFragment, null, null);
                            }
                        }
                    }
                }
        }
    }
}
