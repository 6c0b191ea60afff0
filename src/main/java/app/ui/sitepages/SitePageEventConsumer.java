/*
 * Applies events arriving through an RxJava Consumer to the row list of a site pages activity,
 * choosing the handler by the mode given at construction. Both handlers treat the event's route as
 * a content id and change a flag on the matching Article. The seen handler matches
 * case-insensitively, flags every match and refreshes each changed row. The read-state handler
 * requires a PAGE destination, stops at the first case-sensitive match and redraws the whole list.
 */
package app.ui.sitepages;

import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity;

import app.articles.Article;
import app.content7.ContentType;
import app.crash.CrashReporter;
import app.models.RouteTarget;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public final class SitePageEventConsumer implements Consumer {
  public final Sites_DashBoard_Pages_PageDetail_Activity activity;
  /**
   * A value of 0 routes events to handleSeenEvent, and any other value to handleReadStateEvent. In
   * both cases the event must be a RouteTarget, or the cast in accept throws.
   */
  public final int mode;

  public SitePageEventConsumer(Sites_DashBoard_Pages_PageDetail_Activity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public void accept(Object event) {
    switch (mode) {
      case 0: handleSeenEvent((RouteTarget) event); break;
      default: handleReadStateEvent((RouteTarget) event); break;
    }
  }

  // Marks every item with the event's content id as seen
  public final void handleSeenEvent(RouteTarget event) {
    if (activity.isAdded()) {
      if (activity.isAdded() && activity.adapter != null) {
        SitePageListAdapter adapter = activity.adapter;
        String contentId = event.route;
        List items = adapter.items;
        if (items != null) {
          // An exception inside the loop, such as an item that is not an Article, ends the scan at
          // that point. Rows already flagged keep their change, and the error goes to
          // CrashReporter.
          try {
            if (items.size() > 0) {
              for (int i = 0; i < items.size(); i++) {
                Article article = (Article) items.get(i);
                if (article.getContentId() != null && article.getContentId().equalsIgnoreCase(contentId)) {
                  article.setHasSeen(true);
                  adapter.notifyItemChanged(i);
                }
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.logException(e);
          }
        }
      }
    }
  }

  // Clears the read flag of the first matching page and refreshes the list
  public final void handleReadStateEvent(RouteTarget event) {
    if (event.destination == ContentType.PAGE && activity.isAdded()) {
      SitePageListAdapter adapter = activity.adapter;
      if (adapter != null) {
        String contentId = event.route;
        List items = adapter.items;
        boolean changed = false;
        if (items != null && items.size() > 0) {
          Iterator iterator = items.iterator();
          while (iterator.hasNext()) {
            Article article = (Article) iterator.next();
            // Case-sensitive match; an item with a null content id is skipped.
            if (article.getContentId() != null && article.getContentId().equals(contentId)) {
              article.setHasRead(false);
              changed = true;
              break;
            }
          }
        }
        // One full refresh is issued only when a row actually changed, so an unmatched id causes
        // no redraw.
        if (changed) {
          activity.adapter.notifyDataSetChanged();
        }
      }
    }
  }
}
