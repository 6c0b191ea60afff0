package com.google.firebase.database.logging;

import com.oblalin.aurora.sfcore.di.components.NetworkComponent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblalin.aurora.commons.database.zeus.tables.RecentMentions;
import com.oblalin.aurora.commons.model.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import app.people9.PeopleResult;
import di.network.NetworkComponentImpl;
import io.reactivex.functions.BiFunction;
import mentions.SiteMentionResponse;

/**
 * Two roles, chosen by constructor: the builder of the network component (set the service module
 * in s, then call e()), or, with kind 11, the zip step that gathers the people and site mention
 * results into the caller's two lists as recent mentions and returns them together, people first.
 */
public final class c_2 implements BiFunction<Object, Object, Object> {

    public retrofit2.a_2 s;

    public final Object owner;
    public final ArrayList sites;
    public final ArrayList people;
    public final int kind;

    public c_2() {
        this(null, new ArrayList(), new ArrayList(), 0);
    }

    public c_2(Object owner, ArrayList sites, ArrayList people, int kind) {
        this.owner = owner;
        this.sites = sites;
        this.people = people;
        this.kind = kind;
    }

    /**
     * Builds the component; a missing service module is filled with a default and kept, so later
     * calls reuse it.
     */
    public NetworkComponent e() {
        if (s == null) {
            s = new retrofit2.a_2();
        }
        return new NetworkComponentImpl(s, new utils.AppUtils(), s);
    }

    /**
     * The people reply comes untyped (a Gson map) and is read as the people result; both replies'
     * items become the zeus RecentMentions rows that FeedDataLoadTask stores as the mention
     * suggestions, keyed as the mention list's rows are (people by peopleId, sites by site id).
     */
    @Override
    public Object apply(Object peopleResult, Object siteResult) {
        Gson gson = new Gson();
        BaseResponse<PeopleResult> peopleReply = gson.fromJson(gson.toJsonTree(peopleResult), new TypeToken<BaseResponse<PeopleResult>>() {}.getType());
        if (peopleReply != null && peopleReply.getResult() != null && peopleReply.getResult().getListOfItems() != null) {
            for (app.people9.ListOfItem person : peopleReply.getResult().getListOfItems()) {
                people.add(mention("people", person.getName(), person.getUrl(), person.getImg(), person.getPeopleId(), person.getPeopleId(), person.getDepartment(), false));
            }
        }
        SiteMentionResponse siteReply = (SiteMentionResponse) siteResult;
        if (siteReply != null && siteReply.getResult() != null && siteReply.getResult().getListOfItems() != null) {
            for (app.model.site.ListOfItem site : siteReply.getResult().getListOfItems()) {
                sites.add(mention("sites", site.getName(), site.getUrl(), site.getImg(), site.getSiteId(), site.getChatterGroupId(), null, Boolean.TRUE.equals(site.isPrivate())));
            }
        }
        List<Object> all = new ArrayList<>(people);
        all.addAll(sites);
        return all;
    }

    private static RecentMentions mention(String type, String name, String url, String img, String userId, String id, String department, boolean isPrivate) {
        RecentMentions mention = new RecentMentions();
        mention.type = type;
        mention.name = name;
        mention.url = url;
        mention.img = img;
        mention.userId = userId;
        mention.id = id;
        mention.department = department;
        mention.isPrivateSite = isPrivate ? 1 : 0;
        return mention;
    }
}
