package app.balloon;

import java.util.ArrayList;
import java.util.Collection;

import app.collections.ListUtils;
import app.feed.viewmodel.MentionsViewModel;
import io.reactivex.functions.BiFunction;
import mentions.SiteMentionResponse;

/**
 * Zip step of the mention search (kind 24): gathers the people reply into the view model's people
 * list and the site reply into its mentions list, and returns both together, people first; the
 * merged list is cached under the search text.
 */
public final class BalloonBuilder implements BiFunction<Object, Object, Object> {

    public final int kind;
    public final Object owner;
    public final Object query;

    public BalloonBuilder(int kind, Object owner, Object query) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object peopleResult, Object siteResult) {
        MentionsViewModel viewModel = (MentionsViewModel) owner;
        if (peopleResult instanceof Collection) {
            viewModel.peopleList.addAll((Collection) peopleResult);
        } else if (peopleResult != null) {
            viewModel.peopleList.add(peopleResult);
        }
        if (siteResult instanceof SiteMentionResponse) {
            SiteMentionResponse sites = (SiteMentionResponse) siteResult;
            if (sites.getResult() != null && sites.getResult().getListOfItems() != null) {
                viewModel.mentionsList.addAll(sites.getResult().getListOfItems());
            }
        }
        ArrayList all = new ArrayList(viewModel.peopleList);
        all.addAll(viewModel.mentionsList);
        ListUtils.cacheResults((String) query, all);
        return all;
    }
}
