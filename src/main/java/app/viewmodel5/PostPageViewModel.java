/*
 * View model that requests a page for a post: loadPostPage writes a JSON-shaped body into the
 * shared RequestState's url and posts that state to results. pending is created on first call
 * only.
 */
package app.viewmodel5;

import androidx.fragment.app.r_2;
import androidx.lifecycle.MutableLiveData;

import app.feed.viewmodel.BaseViewModel;

import app.base.ApiTask;

import app.common.CommonUtils;

import app.feed4.ReplyLoader;

import app.network8.RequestState;

public final class PostPageViewModel extends BaseViewModel {
    public final MutableLiveData results = new MutableLiveData();
    public final ApiTask host;
    public MutableLiveData pending;
    public final RequestState request;


    public PostPageViewModel(ReplyLoader dataLoader) {
        super(dataLoader);
        this.host = dataLoader;
        this.request = new RequestState();
    }

    public final void loadPostPage(int size, String nextPageCursor, String postId) {
        if (this.pending == null) {
            this.pending = new MutableLiveData();
        }

        String quotedString = r_2.k("\"", postId, '\"');

        // The builder holds {"postID": followed by quotedString, then ,"size": with the size, then
        // ,"nextPageToken":" before appendAndBuild gets it along with the cursor and the closing
        // "}. For size 20, that prefix ends with ,"size":20,"nextPageToken":".
        this.request.url = strings.StringConcat.appendAndBuild(new StringBuilder("{\"postID\":").append(quotedString).append(",\"size\":").append(size)
                .append(",\"nextPageToken\":\""), nextPageCursor, "\"}");
        this.results.postValue(this.request);
    }
}
