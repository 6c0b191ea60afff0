/*
 * Packs several small UI and coroutine actions into one Runnable: caseIndex picks the action and
 * two untyped fields carry its inputs. Four of the branches react to a StateHolder's network state
 * by switching a write-post or campaign screen between online and offline modes. Each of those
 * screens keeps a flag, so online mode is shown again only after an offline period. Other branches
 * download an attachment off the main thread or resume a Kotlin continuation with a value or an
 * exception. Callers must pass the argument types the chosen branch casts to, in the order its
 * constructor expects.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;
import android.net.Uri;

import com.oblalin.aurora.zeus.model.feed.AttachedFile;
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.AttachmentObserver;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.InfoCampaignActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity;

import attachment.AttachmentUtils;
import app.campaign.InfoCampaignConsumer;
import app.campaign.ShareCampaignConsumer;
import app.listing4.ErrorHandler;
import app.core.ads.StateHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class FeedDispatchRunnable implements Runnable {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;

    // The two constructors take their object arguments in opposite order.
    public FeedDispatchRunnable(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * WritePostConsumer uses the first constructor with (this, stateHolder), which puts the
     * consumer in firstArg as branch 0 expects.
     */
    public FeedDispatchRunnable(Object obj, Object obj2, int i) {
        this.caseIndex = i;
        this.secondArg = obj;
        this.firstArg = obj2;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                // States other than connected and not-connected fall to default and do nothing.
                switch (((StateHolder) this.secondArg).state) {
                    case NETWORK_STATE_CONNECTED:
                        WritePostActivity writePostActivity = ((WritePostConsumer) this.firstArg).activity;
                        // showOnlineMode runs only when the activity's wasOnline flag is false;
                        // the offline branch below clears that flag.
                        if (!writePostActivity.getWasOnline()) {
                            writePostActivity.showOnlineMode();
                            return;
                        }
                        return;
                    case NETWORK_STATE_NOT_CONNECTED:
                        WritePostActivity writePostActivity2 = ((WritePostConsumer) this.firstArg).activity;
                        writePostActivity2.showOfflineMode();
                        writePostActivity2.setWasOnline(false);
                        return;
                    default:
                        return;
                }
            case 1:
                WritePostActivity writePostActivity3 = (WritePostActivity) this.firstArg;
                AttachedFile attachedFile = (AttachedFile) this.secondArg;
                // The download runs on the io scheduler and its result is delivered on the main
                // thread to an AttachmentObserver built with this runnable.
                AttachmentUtils.downloadFile(writePostActivity3, Uri.parse(attachedFile.attachmentUri))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AttachmentObserver(3, this));
                return;
            case 2:
                switch (((StateHolder) this.secondArg).state) {
                    case NETWORK_STATE_CONNECTED:
                        InfoCampaignActivity infoCampaignActivity = ((InfoCampaignConsumer) this.firstArg).activity;
                        if (!infoCampaignActivity.isOnline) {
                            infoCampaignActivity.showOnlineMode();
                            return;
                        }
                        return;
                    case NETWORK_STATE_NOT_CONNECTED:
                        InfoCampaignActivity infoCampaignActivity2 = ((InfoCampaignConsumer) this.firstArg).activity;
                        infoCampaignActivity2.showOfflineMode();
                        // The offline branch sets isOnline to false, so the next connected state
                        // always calls showOnlineMode.
                        infoCampaignActivity2.isOnline = false;
                        return;
                    default:
                        return;
                }
            case 3:
                switch (((StateHolder) this.secondArg).state) {
                    case NETWORK_STATE_CONNECTED:
                        ShareCampaignActivity shareCampaignActivity = ((ShareCampaignConsumer) this.firstArg).activity;
                        // Here the isLoaded flag plays the online-flag role; going offline sets it
                        // false, so the next connected state calls showOnlineMode.
                        if (!shareCampaignActivity.isLoaded()) {
                            shareCampaignActivity.showOnlineMode();
                            return;
                        }
                        return;
                    case NETWORK_STATE_NOT_CONNECTED:
                        ShareCampaignActivity shareCampaignActivity2 = ((ShareCampaignConsumer) this.firstArg).activity;
                        shareCampaignActivity2.showOfflineMode();
                        shareCampaignActivity2.setLoaded(false);
                        return;
                    default:
                        return;
                }
            case 4:
                switch (((StateHolder) this.secondArg).state) {
                    case NETWORK_STATE_CONNECTED:
                        // The ErrorHandler's activity is cast to ShareCampaignEditTextActivity, so
                        // this branch only works with handlers built for that screen.
                        ShareCampaignEditTextActivity activity = (ShareCampaignEditTextActivity) ((ErrorHandler) this.firstArg).activity;
                        if (!activity.isOnline) {
                            activity.showOnlineMode();
                            return;
                        }
                        return;
                    case NETWORK_STATE_NOT_CONNECTED:
                        ShareCampaignEditTextActivity activity2 = (ShareCampaignEditTextActivity) ((ErrorHandler) this.firstArg).activity;
                        activity2.showOfflineMode();
                        activity2.isOnline = false;
                        return;
                    default:
                        return;
                }
            case 5:
                ((CancellableContinuation) this.firstArg).resumeUndispatched((CoroutineDispatcher) this.secondArg, Unit.INSTANCE);
                return;
            case 6:
                ((CancellableContinuation) this.secondArg).resumeUndispatched((CoroutineDispatcher) this.firstArg, Unit.INSTANCE);
                return;
            default:
                // The continuation is wrapped by its interceptor before resuming, so the failure
                // is delivered through its dispatcher, not inline on this thread.
                Continuation continuation = IntrinsicsKt.intercepted((Continuation) this.secondArg);
                Exception exception = (Exception) this.firstArg;
                continuation.resumeWith(ResultKt.createFailure(exception));
                return;
        }
    }
}
