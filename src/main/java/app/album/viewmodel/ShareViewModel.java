/*
 * Prepares a post request for the compose screen and hands it to the observer of shareResult.
 * submitPost chooses a body builder by a feature flag, tags the request with where and how it was
 * posted, and posts a fresh RequestState. createPost reuses the same path for retries.
 */
package app.album.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.ApiTask;
import app.base.PostCommentTask;
import app.core.state.AppPreferences;
import app.feed.viewmodel.BaseViewModel;
import app.network8.RequestState;
import app.util.NavigationTab;

import com.oblalin.aurora.commons.model.report.ToxicityResult;

import java.util.List;
import java.util.WeakHashMap;

import kotlinx.coroutines.b0_2;

public final class ShareViewModel extends BaseViewModel {
    public boolean isSending = false;
    public MutableLiveData mixingTypeTail;
    public final MutableLiveData shareResult = new MutableLiveData();
    public String pendingText = "";
    /** The site the post goes to, shown on the compose screen; null for the home feed. */
    public String siteName;
    public boolean isPrivateSite = false;
    public final ApiTask repository;
    public final RequestState requestBuilder;

    public ShareViewModel(PostCommentTask postCommentTask) {
        super(postCommentTask);
        this.repository = postCommentTask;
        this.requestBuilder = new RequestState();
    }

    /** Resends a post (the feed's retry of a failed post); the same request as submitPost. */
    public final void createPost(boolean z, NavigationTab navigationTab, List list, List list2, String str, String str2, String str3, int i, String str4, boolean z2, final ToxicityResult toxicityResult) {
        submitPost(z, navigationTab, list, list2, str, str2, str3, i, str4, z2, toxicityResult);
    }

    public final void submitPost(boolean z, NavigationTab navigationTab, List list, List list2, String str, String str2, String str3, int i, String str4, boolean z2, final ToxicityResult toxicityResult) {
        // mixingTypeTail is created lazily on the first submit, so it is null until then.
        if (this.mixingTypeTail == null) {
            this.mixingTypeTail = new MutableLiveData();
        }
        // The flag picks between two body builders. Both receive the two lists, the text str, the
        // content id str2 and the toxicity result, while only the second also takes str3.
        if (AppPreferences.isNeeEnabled()) {
            this.requestBuilder.url = b0_2.l(list, list2, str, str2, toxicityResult, true, false, null, null, null);
        } else {
            this.requestBuilder.url = b0_2.k(list, list2, true, str, str2, str3, toxicityResult, false, null, null, null);
        }
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("isComingFromShareExtension", Boolean.valueOf(z));
        weakHashMap.put("feedlistingtype", navigationTab);
        weakHashMap.put("textBodyString", str);
        weakHashMap.put("requestNo", Integer.valueOf(i));
        weakHashMap.put("contentId", str2);
        weakHashMap.put("chattergroupSiteId", str4);
        weakHashMap.put("isExternalShare", Boolean.valueOf(z2));
        // requestBuilder keeps the latest url and tags as well, and the posted request copies
        // both.
        this.requestBuilder.requestTags = weakHashMap;
        // Each submit posts its own request object, so a second submit before the first is
        // consumed leaves the first intact.
        RequestState request = new RequestState();
        request.url = this.requestBuilder.url;
        request.requestTags = weakHashMap;
        this.shareResult.postValue(request);
    }
}
