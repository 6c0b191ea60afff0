/*
 * Updates rows of the page detail list's adapter from StatusEntry events, with kind choosing how.
 * Kind 0 marks every item whose content id equals event.status, ignoring case, as seen and redraws
 * each such row by index. Any other kind handles only PAGE events: it sets the read flag from
 * event.active on the first exact id match and then redraws the whole list. accept only delegates
 * to handleEntry.
 */
package sites.pages;

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity;

import app.content7.ContentType;
import app.feed.api.ContentItem;
import app.feed.model2.StatusEntry;
import app.crash.CrashReporter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class PageDetailEventConsumer implements Consumer<StatusEntry> {
    public final Sites_DashBoard_Pages_PageDetail_Activity page;
    public final int kind;

    public PageDetailEventConsumer(Sites_DashBoard_Pages_PageDetail_Activity page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    public void handleEntry(StatusEntry event) {
        switch (kind) {
            case 0:
                // Both branches need the page still added and its adapter built; otherwise the
                // event is dropped with no effect.
                if (page.isAdded() && page.isAdded() && page.adapter != null) {
                    String contentId = event.status;
                    final List<ContentItem> contentListItems = page.adapter.items;
                    if (contentListItems != null) {
                        try {
                            if (contentListItems.size() > 0) {
                                // Every match is updated, not only the first: with status "A1",
                                // items "A1" and "a1" are both marked seen and rows get one
                                // notifyItemChanged each.
                                for (int i = 0; i < contentListItems.size(); i++) {
                                    ContentItem item = contentListItems.get(i);
                                    if (item.getContentId() != null && item.getContentId().equalsIgnoreCase(contentId)) {
                                        item.setHasSeen(true);
                                        page.adapter.notifyItemChanged(i);

                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure while walking the list is printed and reported here
                            // instead of being thrown out of accept to the stream.
                            e.printStackTrace();
                            CrashReporter.logException(e);
                        }
                    }
                }
                break;
            default:
                if (event.info == ContentType.PAGE && page.isAdded() && page.adapter != null) {
                    String pageID = event.status;
                    // event.active is the new read state, so an event can also mark a page unread.
                    boolean hasRead = event.active;
                    boolean found = false;
                    final List<ContentItem> contentListItems = page.adapter.items;
                    if (contentListItems != null && contentListItems.size() > 0) {
                        for (ContentItem item : contentListItems) {
                            // Exact, case-sensitive match; an item with a null id is skipped.
                            if (item.getContentId() != null && item.getContentId().equals(pageID)) {
                                item.setHasRead(hasRead);
                                found = true;
                                // Only the first matching item changes; later duplicates keep
                                // their old read state.
                                break;
                            }
                        }
                    }
                    // The whole list is redrawn, and only when an item actually changed.
                    if (found) {
                        page.adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void accept(StatusEntry event) {
        handleEntry(event);
    }
}
