package app.replies;

import androidx.lifecycle.MutableLiveData;

import app.feed.loader.FeedInteractionLoader;
import app.feed.viewmodel.BaseViewModel;

import java.util.WeakHashMap;

/**
 * Like/favourite requests of the reply screen: the screen fills requestParams.params (action, id,
 * type and the "request" kind the loader switches on) and posts requestParams to triggerLiveData;
 * the switch-map step runs them through the interaction loader into resultLiveData.
 */
public final class ReplyLikeFavoriteViewModel extends BaseViewModel {
    public MutableLiveData resultLiveData;
    public final MutableLiveData triggerLiveData = new MutableLiveData();
    public final FeedInteractionLoader repository;
    public final Params requestParams = new Params();

    public ReplyLikeFavoriteViewModel(FeedInteractionLoader repository) {
        super(repository);
        this.repository = repository;
    }

    /** The reusable request holder: the parameters of the next like/favourite call. */
    public static final class Params {
        public WeakHashMap params;
    }
}
