package com.google.android.gms.internal.measurement;

import android.util.Log;
import app.people6.PeopleAdapter2;
import app.ralvonix.PeopleItem2;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The answer to a request of a people list adapter (kind 6: the next page of a site's members),
 * put into the adapter; a failed page ends paging.
 */
public final class MarkReadCallback implements retrofit2.Callback<Object> {

    private final PeopleAdapter2 adapter;
    private final int kind;

    public MarkReadCallback(PeopleAdapter2 adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        adapter.setNextPageToken(i3_2.appendPage(adapter.getPeopleTabListing(), i3_2.resultOf(response), PeopleItem2.class));
        adapter.setLoadingMore(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Log.w("MarkReadCallback", "request " + kind + " failed", t);
        onResponse(call, null);
    }
}
