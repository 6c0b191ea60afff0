/*
 * Handles values emitted into ReplyFragment, with type choosing both the handler and the class the
 * value is cast to. Type 0 takes a BooleanPair and may show the fragment's dialog once per
 * activity. Type 1 takes a FlagSet and refreshes the view-all button and alert data, or hides the
 * snackbar. Any other type takes a FlagSet and loads survey alerts into the fragment's root view.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;

import app.core.ads.FlagSet;

import io.reactivex.functions.Consumer;

import java.util.List;

import logging.ExceptionLogger;
import app.models.BooleanPair;
import survey.alert.SurveyAlertView;
import app.sync2.SyncManager;

public final class ReplyEventConsumer implements Consumer {
    public final int type;
    public final ReplyFragment fragment;

    public ReplyEventConsumer(ReplyFragment replyFragment, int type) {
        this.type = type;
        this.fragment = replyFragment;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        if (type == 0) {
            BooleanPair booleanPair = (BooleanPair) obj;
            ReplyFragment replyFragment = this.fragment;
            int defaultZero = ReplyFragment.DEFAULT_ZERO;
            boolean isTopFragment = true;
            if (booleanPair.secondary) {
                return;
            }
            try {
                // The last fragment in the manager's list counts as the top one. Its class name
                // must contain ReplyFragment's class name, so a subclass whose name extends it
                // also matches. Any exception, such as getActivity() returning null, is logged and
                // treated as not on top.
                List<Fragment> fragments = replyFragment.getActivity().getSupportFragmentManager().getFragments();
                boolean isVisibleOnTop = false;
                if (fragments != null && fragments.size() > 0 && fragments.get(fragments.size() - 1) != null && fragments.get(fragments.size() - 1).isVisible() && fragments.get(fragments.size() - 1).getClass().getName().contains(replyFragment.getClass().getName())) {
                    isVisibleOnTop = true;
                }
                isTopFragment = isVisibleOnTop;
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionLogger.logException(e);
                isTopFragment = false;
            }
            if (!isTopFragment) {
                return;
            }
            // alertsFlag belongs to the activity, so it is shared by all its fragments. It is set
            // even when isPolling is false, so in that case the dialog is skipped for this
            // activity rather than postponed.
            if (!((BaseActivity) replyFragment.getActivity()).alertsFlag) {
                ((BaseActivity) replyFragment.getActivity()).alertsFlag = true;
                // isPolling follows window focus through WindowFocusListener with type 0.
                if (replyFragment.isPolling) {
                    FragmentActivity activity = replyFragment.getActivity();
                    replyFragment.dialogHelper.show(activity, null, null);
                }
            }
        } else if (type != 1) {
            FlagSet flags = (FlagSet) obj;
            ReplyFragment replyFragment2 = this.fragment;
            int defaultZero2 = ReplyFragment.DEFAULT_ZERO;
            if (!replyFragment2.isAdded() || !flags.isChecked) {
                return;
            }
            View view = replyFragment2.rootViewRef.get();
            new SurveyAlertView(view.findViewById(R.id.surveyAlertInDetails), replyFragment2).loadSurveyAlerts();
        } else {
            ReplyFragment replyFragment3 = this.fragment;
            int defaultZero3 = ReplyFragment.DEFAULT_ZERO;
            if (!replyFragment3.isAdded()) {
                return;
            }
            // Only the first true flag acts: isChecked wins over isEnabled, which wins over
            // isSelected. With none set, nothing happens.
            if (((FlagSet) obj).isChecked) {
                replyFragment3.setupViewAllButton();
                SyncManager.getInstance().fetchAlertData();
            } else if (((FlagSet) obj).isEnabled) {
                replyFragment3.snackbarTextView.setVisibility(View.GONE);
            } else if (((FlagSet) obj).isSelected) {
                replyFragment3.setupViewAllButton();
            }
        }
    }
}
