/*
 * Holds one object in `target` whose kind is chosen by the constructor: an attached-files list, a
 * single-thread executor or a publish subject, with a static `instance` slot for sharing one. As a
 * swipe underlay button listener, `onClick` removes the swiped attachment from the activity's list
 * and records its unique id in `attachmentList`. It then tells the adapter about the removal and
 * switches between the list and the empty-state layout.
 */
package app.core;

import android.view.View;

import app.feed.adapter.AttachedFilesRecyclerView;
import files.FileItem2;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;
import com.oblalin.aurora.sfcore.utils.SwipeHelper$UnderlayButtonClickListener;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.Executors;

public final class EventBusHolder
        implements SwipeHelper$UnderlayButtonClickListener {

    public static
    EventBusHolder instance;
    public final Object target;

    public EventBusHolder(
            AttachedFilesRecyclerView instance) {
        target = instance;
    }

    // Mode 1 holds a single-thread executor; any other mode holds an event subject.
    public EventBusHolder(int mode) {
        if (mode != 1) {
            target = PublishSubject.create();
            return;
        }
        target = Executors
                .newSingleThreadExecutor();
    }

    @Override
    public void onClick(int position) {
        // Only the `AttachedFilesRecyclerView` constructor makes this cast work; the other modes
        // throw a ClassCastException on click.
        final AttachedFilesRecyclerView task =
                (AttachedFilesRecyclerView) target;
        FileItem2 _object =
                (FileItem2) task.activity.attachments.get(position);
        // A null entry skips the removal, but the visibility check below still runs.
        if (null != _object) {
            final AttachedFiles_Activity act =
                   task.activity;
            // The id is read before the removal, because afterwards `position` points at the next
            // item.
            act.attachmentList.add(
                    ((FileItem2) act.attachments.get(position))
                                    .getUniqueId()
            );
            task.activity.attachments.remove(position);
            task.activity.adapter.notifyItemRemoved(position);
            // Rebinding from `position` onward refreshes the rows that shifted up by one.
            task.activity.adapter.notifyItemRangeChanged(
                    position,
                    task.activity.adapter.getItemCount()
            );
        }
        // A size below 1 means the list is now empty, so the empty-state layout replaces the list.
        if (task.activity.attachments.size() < 1) {
            task.activity.recyclerView.setVisibility(View.GONE);
            task.activity.noDataLayout3.setVisibility(View.VISIBLE);
        } else {
            task.activity.recyclerView.setVisibility(
                    View.VISIBLE);
        }
    }

}
