/*
 * View model that turns a message, audience and group lists, a reason and a toxicity result into a
 * request. submitModeration fills the single shared RequestState with a URL and tags and posts it
 * to results. Because that RequestState is reused, each call overwrites the URL and tags left by
 * the previous call.
 */
package app.viewmodel5;

import androidx.lifecycle.MutableLiveData;

import app.feed.viewmodel.BaseViewModel;

import app.base.ApiTask;

import app.core.state.AppPreferences;

import app.feed4.PostReplyLoader;

import app.network8.RequestState;

import com.oblalin.aurora.commons.model.report.ToxicityResult;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlinx.coroutines.b0_2;

public final class ModerationViewModel extends BaseViewModel {
    public final MutableLiveData results = new MutableLiveData();
    public final ApiTask host;
    public MutableLiveData pending;
    public final RequestState request;


    public ModerationViewModel(PostReplyLoader dataLoader) {
        super(dataLoader);
        this.host = dataLoader;
        this.request = new RequestState();
    }

    public final void submitModeration(String message, ArrayList audienceList, String reason, List groupList, int requestId, ToxicityResult toxicityResult) {
        // pending is created on first use only; later calls keep the existing instance.
        if (this.pending == null) {
            this.pending = new MutableLiveData();
        }

        RequestState req = request;

        // The preference picks which builder, l or k, produces the URL; both receive the same
        // message, reason, lists and toxicity result, in different argument orders.
        if (AppPreferences.isNeeEnabled()) {
            req.url = b0_2.l(groupList, audienceList, message, reason, toxicityResult, false, false,
                    null, null, null);
        } else {
            req.url = b0_2.k(groupList, audienceList, false, message, reason,
                    null, toxicityResult, false, null, null, null);
        }

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("requestId", Integer.valueOf(requestId));
        map.put("textBody", message);

        // The tags hold the request id, boxed, and the raw message under textBody, replacing any
        // map from an earlier call.
        req.requestTags = map;
        this.results.postValue(req);
    }
}
