package com.google.firebase.database.logging;

import com.oblalin.aurora.sfcore.di.components.NetworkComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import di.network.NetworkComponentImpl;
import io.reactivex.functions.BiFunction;

/**
 * Two roles, chosen by constructor: the builder of the network component (set the service module
 * in s, then call e()), or, with kind 11, the zip step that gathers the people and site mention
 * results into the caller's two lists and returns them together, people first.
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

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object peopleResult, Object siteResult) {
        add(people, peopleResult);
        add(sites, siteResult);
        List<Object> all = new ArrayList<>(people);
        all.addAll(sites);
        return all;
    }

    @SuppressWarnings("unchecked")
    private static void add(ArrayList target, Object result) {
        if (result instanceof Collection) {
            target.addAll((Collection) result);
        } else if (result != null) {
            target.add(result);
        }
    }
}
