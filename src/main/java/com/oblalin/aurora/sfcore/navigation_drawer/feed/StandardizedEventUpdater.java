/*
 * Writes a standardized event date into one feed entry and redraws that row. The id given at
 * construction decides where the date is stored, and the row comes from the position carried by
 * the event.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import app.dates.EventDetailDateModel;

public final class StandardizedEventUpdater implements Runnable {

    public final int id;
    public final FeedFragment feedFragment;
    public final EventDetailDateModel event;

    public StandardizedEventUpdater(FeedFragment feedFragment,  EventDetailDateModel event, int id) {
        this.id = id;
        this.feedFragment = feedFragment;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (id){
            // Id 0 targets grouped rows. For a "groupedtimelines" entry, the date goes to the
            // inner post at the event's adapter-in-adapter position. For any other type the row is
            // only redrawn.
            case 0:
                // Every case checks the position against the size before using it.
                if (feedFragment.feedItems.size() > event.getPosition()) {
                    if (feedFragment.feedItems.get(event.getPosition()).getPostType().equalsIgnoreCase("groupedtimelines"))
                        feedFragment.feedItems.get(event.getPosition()).getListOfPost().get(event.getAdapterInAdapterPosition()).getPostedOn().setEventStandardDate(event);
                    feedFragment.feedAdapter.notifyItemChanged(event.getPosition());
                }
                break;
            // Id 1 stores the date on the entry's postedOn.
            case 1:
                if (feedFragment.feedItems.size() > event.getPosition()) {
                    feedFragment.feedItems.get(event.getPosition()).getPostedOn().setEventStandardDate(event);
                    feedFragment.feedAdapter.notifyItemChanged(event.getPosition());
                }
                break;
            // Any other id stores the whole event on the entry itself.
            default:
                if (feedFragment.feedItems.size() > event.getPosition()) {
                    feedFragment.feedItems.get(event.getPosition()).setStandardizedEvent(event);
                    feedFragment.feedAdapter.notifyItemChanged(event.getPosition());
                }
        }
    }
}
