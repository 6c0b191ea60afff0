package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.album.ui.AlbumAdapter;
import app.json.JsonParser;

import com.oblalin.aurora.zeus.album.view.LanleTecActivity;
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment;

/**
 * Click callback of the bindings: hands the click to {@code listener} with {@code sourceId};
 * {@code kind} names the module whose callback interface the listener implements (1 commons,
 * 2 sfcore, 3 surveys, 5 zeus), and 4 opens the album viewer at item {@code sourceId}.
 */
public final class a0_2 implements View.OnClickListener {
    public final Object listener;
    public final int sourceId;
    public final int kind;

    public a0_2(Object listener, int sourceId, int kind) {
        this.listener = listener;
        this.sourceId = sourceId;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((com.oblalin.aurora.commons.generated.callback.OnClickListener$Listener) listener)._internalCallbackOnClick(sourceId, view);
                break;
            case 2:
                ((com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener) listener)._internalCallbackOnClick(sourceId, view);
                break;
            case 3:
                ((com.oblalin.aurora.surveys.generated.callback.OnClickListener$Listener) listener)._internalCallbackOnClick(sourceId, view);
                break;
            case 4:
                openAlbumItem((AlbumAdapter) listener, sourceId);
                break;
            default:
                ((com.oblalin.aurora.zeus.generated.callback.OnClickListener.Listener) listener)._internalCallbackOnClick(sourceId, view);
                break;
        }
    }

    /** Opens the media viewer on the adapter's whole list, starting at {@code position}. */
    private static void openAlbumItem(AlbumAdapter adapter, int position) {
        Intent intent = new Intent(adapter.context, LanleTecActivity.class);
        intent.putExtra("contentId", PageDetailFragment.pendingTag);
        intent.putExtra("mediaid", "");
        intent.putExtra("myjsons", new JsonParser().toJson(adapter.items));
        intent.putExtra("toShowApproveReject", adapter.approvalEnabled);
        intent.putExtra("isApproved", adapter.approved);
        intent.putExtra("position", position);
        intent.putExtra("author_people_id", adapter.authorPeopleId);
        intent.putExtra("comingFrom", "album");
        ((AppCompatActivity) adapter.context).startActivityForResult(intent, 250);
    }
}
