package app.balloon;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import app.feed.viewmodel.MentionsViewModel;
import api.model2.Person;
import app.people9.ListOfItem;
import app.people9.PeopleResult;
import io.reactivex.functions.BiFunction;
import mentions.SiteMentionResponse;

/**
 * Zip combiner of the mention search (kind 24): merges the people reply and the site reply of
 * one search term into the view model's lists and returns the interleaved mention list.
 */
public final class BalloonBuilder implements BiFunction<Object, Object, Object> {
    public final int kind;
    public final Object host;
    public final Object payload;

    public BalloonBuilder(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public Object apply(Object peopleReply, Object siteReply) {
        MentionsViewModel viewModel = (MentionsViewModel) this.host;
        // The people reply arrives untyped: its "result" is read as the people result.
        if (peopleReply != null) {
            Gson gson = new Gson();
            JsonElement tree = gson.toJsonTree(peopleReply);
            if (tree.isJsonObject() && tree.getAsJsonObject().has("result")) {
                PeopleResult peopleResult = gson.fromJson(tree.getAsJsonObject().get("result"), PeopleResult.class);
                if (peopleResult != null && peopleResult.getListOfItems() != null) {
                    viewModel.peopleList.addAll(peopleResult.getListOfItems());
                }
            }
        }
        SiteMentionResponse siteResponse = (SiteMentionResponse) siteReply;
        ArrayList sites = new ArrayList();
        if (siteResponse != null && siteResponse.getResult() != null && siteResponse.getResult().getListOfItems() != null) {
            sites.addAll(siteResponse.getResult().getListOfItems());
        }
        ArrayList people = viewModel.peopleList;
        ArrayList merged = viewModel.mentionsList;
        // One person, then one site, until both lists are used up; the longer list's rest comes
        // last in order.
        for (int i = 0; i < Math.max(people.size(), sites.size()); i++) {
            if (i < people.size()) {
                ListOfItem person = (ListOfItem) people.get(i);
                Person item = new Person();
                item.setListType("people");
                item.setName(person.getName());
                item.setUrl(person.getUrl());
                item.setImg(person.getImg());
                item.setPeopleId(person.getPeopleId());
                item.setAccess("");
                merged.add(item);
            }
            if (i < sites.size()) {
                app.model.site.ListOfItem site = (app.model.site.ListOfItem) sites.get(i);
                Person item = new Person();
                item.setListType("sites");
                item.setName(site.getName());
                item.setUrl(site.getUrl());
                item.setImg(site.getImg());
                // Site rows keep the site id in peopleId and the chatter group id in id.
                item.setPeopleId(site.getSiteId());
                item.setId(site.getChatterGroupId());
                item.setAccess(site.getAccess());
                item.setIsPrivate(site.isPrivate());
                merged.add(item);
            }
        }
        return merged;
    }
}
