/*
 * RecyclerView adapter that shows a list of ContentItem rows, using a progress row for positions
 * whose item is null or has no type. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills a ContentViewHolder by the item's type
 * string (Event, Album, Page or blog post). Image loads go through ImageTaskRunner with an
 * ImageLoadCallback2 that restores placeholders on failure. Event rows with a timezone name but no
 * standardized date ask the presenter for one. bindContent stores it and redraws the row, which
 * then takes the standardized branch.
 */
package app.profile.ui;

import app.util.AppUtils;
import app.dates.EventDateViewModel;
import app.holder.ProgressViewHolder;
import app.imageload.PicassoRequest;
import base.AppContext;
import app.core.session.ExceptionLogger;
import app.core.state.AppPreferences;
import drawable.DrawableUtils;
import app.format.RangeFormatter;
import locale.LocaleUtils;
import app.tasks.ImageTaskRunner;
import strings.StringUtils;
import app.home2.ViewUtils;
import model.content.ContentItem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ContentAdapter extends RecyclerView.Adapter {

    /**
     * Must match the type numbers handled in onCreateViewHolder() and onBindViewHolder(): 0 for a content row, 1 for the progress
     * row.
     */
    private static final byte VIEW_TYPE_PROGRESS = 1;
    private static final byte VIEW_TYPE_CONTENT = 0;

    @Inject
    public RestAPIInterface restApiInterface;
    /**
     * Raw list expected to hold ContentItem objects or null entries, cast on every access; a null
     * list gives zero rows. The adapter keeps the caller's reference, so changes to that list show
     * on the next bind.
     */
    public final List items;
    /**
     * Starts as the activity and is replaced by every new ContentViewHolder with its view's
     * context. Every resource lookup and formatter call during binding uses whatever it holds at
     * that moment.
     */
    public Context context;
    public final boolean showProgress;
    /**
     * Asked from onBindViewHolder to build a standardized date for an event row, keyed by the row
     * position.
     */
    public final EventDateViewModel presenter;

    /**
     * Injection runs here, before any row is created, through the component the builder yields.
     */
    public ContentAdapter(EventDateViewModel presenter, List items, FragmentActivity fragmentActivity, boolean showProgress) {
        new ArrayList<>();
        com.google.firebase.database.logging.c_2 builder = DrawableUtils.builder();
        builder.s = new retrofit2.a_2();
        builder.e().inject(this);
        this.presenter = presenter;
        this.items = items;
        this.showProgress = showProgress;
        this.context = fragmentActivity;
    }

    /**
     * Type 0 inflates the content layout into a ContentViewHolder, which is given this adapter so
     * it can update context. Type 1 and any other value, including the -1 error type, inflate the
     * progress-bar layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int type) {
        View itemView;
        // -1 from getItemViewType() after an exception falls into the default branch and gets a progress row.
        switch (type) {
            case 0:
                itemView = androidx.fragment.app.r_2.c(view, R.layout.sf_content_adapter_layout_newdesign, view, false);
                return new ContentViewHolder(this, itemView);
            case VIEW_TYPE_PROGRESS:
                itemView = androidx.fragment.app.r_2.c(view, R.layout.sf_item_progress_bar, view, false);
                return new ProgressViewHolder(itemView);
            default:
                itemView = androidx.fragment.app.r_2.c(view, R.layout.sf_item_progress_bar, view, false);
                return new ProgressViewHolder(itemView);
        }
    }

    /**
     * Binds by the holder's stored view type rather than recomputing it from the item. A holder
     * created as type 1 or -1 therefore never reaches the content code, even if its item has since
     * gained a type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder;
        int holderType = holder.getItemViewType();
        // Progress rows spin indeterminately while the network is reachable and are hidden
        // offline; -1 rows return without changes.
        if (holderType != 0) {
            if (holderType == 1) {
                if (AppUtils.isNetworkAvailable()) {
                    ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
                } else {
                    ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
                }
            }
            return;
        }
        contentViewHolder = (ContentViewHolder) holder;

        ContentItem contentItem = (ContentItem) this.items.get(position);

        // Items with no type are left unbound, so a recycled holder shows its previous
        // contents.
        if (contentItem != null && contentItem.getType() != null) {
            // On tablets each bind first hides the event time block and shows the excerpt, or
            // hides the description when the excerpt is not valid text. The event branch without a
            // timezone name reverses this below.
            if (AppUtils.isTabletDevice()) {
                contentViewHolder.eventTimeDateLayout.setVisibility(View.GONE);
                if (AppUtils.isValidText(contentItem.getExcerpt())) {
                    contentViewHolder.descriptionText.setVisibility(View.VISIBLE);
                    contentViewHolder.descriptionText.setText(contentItem.getExcerpt());
                } else {
                    contentViewHolder.descriptionText.setVisibility(View.GONE);
                }
            }
            // Types are compared case-insensitively, so "event" also matches. A type matching none
            // of the four branches keeps the type label, image and date the recycled holder last
            // showed; only the common steps after the branches run.
            if (contentItem.getType().equalsIgnoreCase("Event")) {
                contentViewHolder.contentTypeButton.setText(context.getResources().getString(R.string.content_list_type_event));
                contentViewHolder.dateLayout.setVisibility(View.VISIBLE);

                // Day and month come from startsAt first; a standardized start date below
                // overwrites both.
                if (contentItem.getStartsAt() != null && !contentItem.getStartsAt().isEmpty()) {
                    contentViewHolder.dateDayText.setText(AppUtils.formatDayOfMonth(this.context, contentItem.getStartsAt(), true));
                    contentViewHolder.monthText.setText(AppUtils.formatMonthUpperFromDate(contentItem.getStartsAt(), true));
                }

                // Event rows never show the main image; dateText comes back only when a
                // standardized start date exists.
                contentViewHolder.mainImage.setVisibility(View.GONE);
                contentViewHolder.dateText.setVisibility(View.GONE);

                if (AppUtils.isValidText(contentItem.getTimezoneName())) {
                    // A standardized event with a valid start date is one already stored on the
                    // item, as bindContent does. Its start date then feeds dateText, day and month
                    // directly.
                    if (contentItem.getStandardizedEvent() != null && AppUtils.isValidText(contentItem.getStandardizedEvent().startDate)) {
                        contentViewHolder.dateText.setVisibility(View.VISIBLE);
                        contentViewHolder.dateText.setText(contentItem.getStandardizedEvent().startDate);
                        contentViewHolder.dateText.setTag(this.context.getString(R.string.accessibility));
                        contentViewHolder.dateDayText.setText(AppUtils.formatDayOfMonthShort(contentItem.getStandardizedEvent().startDate));
                        contentViewHolder.monthText.setText(AppUtils.formatMonthUpper(contentItem.getStandardizedEvent().startDate));
                    } else {
                        // The position is passed so the presenter's answer can be matched back to
                        // this row; until then dateText stays hidden. Every bind of such a row
                        // without a stored date asks again.
                        this.presenter.publishDateModel(contentItem.getTimezoneIso(), this.context, position, contentItem.getTimezoneName(),
                                contentItem.getTimezoneOffset(), contentItem.getStartsAt(), contentItem.getEndsAt(),
                                contentItem.getIsAllDay(), contentItem.getIsMultiDay(), LocaleUtils.getLocaleFor(AppContext.instance), AppPreferences.getCurrentUserTimeZone());
                    }

                } else {

                    // Phones show nothing more here. On tablets the description is swapped for the
                    // time block, which is filled by four cases: multi-day all-day gives a date
                    // range plus the all-day label; all-day alone gives one date plus the label;
                    // multi-day alone gives a date range plus a time range; neither gives the
                    // start date plus a start-to-end time range. Missing start or end text leaves
                    // both fields as they were.
                    if (AppUtils.isTabletDevice()) {
                        contentViewHolder.descriptionText.setVisibility(View.GONE);
                        contentViewHolder.eventTimeDateLayout.setVisibility(View.VISIBLE);

                        if (contentItem.getIsMultiDay() && contentItem.getIsAllDay()) {
                            if (AppUtils.isValidText(contentItem.getStartsAt()) && AppUtils.isValidText(contentItem.getEndsAt())) {

                                // For ranges the start is formatted with formatYesterdayDayMonth
                                // and the end with formatServerDateTime, and
                                // RangeFormatter.joinRange combines the two strings.
                                String startsAtTime = AppUtils.formatYesterdayDayMonth(contentItem.getStartsAt());
                                String endAtTime = AppUtils.formatServerDateTime(contentItem.getEndsAt());

                                contentViewHolder.fromToDateText.setText(RangeFormatter.joinRange(startsAtTime, endAtTime));
                                ViewUtils.setTextFromResource(this.context, R.string.event_all_day, contentViewHolder.fromToTimeText);
                            }
                        } else if (contentItem.getIsAllDay()) {
                            if (AppUtils.isValidText(contentItem.getStartsAt())) {
                                contentViewHolder.fromToDateText.setText(AppUtils.formatServerDateTime(contentItem.getStartsAt()));
                                ViewUtils.setTextFromResource(this.context, R.string.event_all_day, contentViewHolder.fromToTimeText);
                            }
                        } else if (contentItem.getIsMultiDay()) {
                            if (AppUtils.isValidText(contentItem.getStartsAt()) && AppUtils.isValidText(contentItem.getEndsAt())) {

                                String startsAtTime = AppUtils.formatYesterdayDayMonth(contentItem.getStartsAt());
                                String endAtTime = AppUtils.formatServerDateTime(contentItem.getEndsAt());

                                contentViewHolder.fromToDateText.setText(RangeFormatter.joinRange(startsAtTime, endAtTime));
                                String startTime = AppUtils.formatTimeAmPmNoOffset(contentItem.getStartsAt());
                                String endTime = AppUtils.formatTimeAmPmNoOffset(contentItem.getEndsAt());

                                contentViewHolder.fromToTimeText.setText(RangeFormatter.joinRange(startTime, endTime));
                            }
                        } else {
                            if (AppUtils.isValidText(contentItem.getStartsAt()) && AppUtils.isValidText(contentItem.getEndsAt())) {
                                contentViewHolder.fromToDateText.setText(AppUtils.formatServerDateTime(contentItem.getStartsAt()));
                                contentViewHolder.fromToTimeText.setText(RangeFormatter.joinRange(AppUtils.formatTimeAmPmNoOffset(contentItem.getStartsAt()),
                                        AppUtils.formatTimeAmPmNoOffset(contentItem.getEndsAt())));
                            }
                        }
                        // On tablets the time field gets the accessibility string as its tag. The
                        // title gets the same tag for every event row without a timezone name, on
                        // phones too.
                        contentViewHolder.fromToTimeText.setTag(this.context.getString(R.string.accessibility));
                    }
                    contentViewHolder.contentTitleText.setTag(this.context.getString(R.string.accessibility));
                }
            } else if (contentItem.getType().equalsIgnoreCase("Album")) {
                // Albums load getImgUrl directly. The placeholder frame and the grey-tinted album
                // drawable are set before the load, so they are in place while it runs and are
                // what the error callback restores.
                contentViewHolder.contentTypeButton.setText(context.getResources().getString(R.string.content_list_type_album));
                contentViewHolder.dateLayout.setVisibility(View.GONE);
                if (AppUtils.isValidText(contentItem.getImgUrl())) {
                    contentViewHolder.mainImage.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderImage.setVisibility(View.VISIBLE);
                    AppUtils.setGreyTintedBackground(this.context, contentViewHolder.placeholderImage, R.drawable.album_placeholder_content);
                    contentViewHolder.placeholderImage.setBackgroundResource(R.drawable.album_placeholder_content);
                    final PicassoRequest m = new PicassoRequest(contentItem.getImgUrl(), contentViewHolder.mainImage, 1);
                    m.setTransformation(AppUtils.buildSystemGreyShapeForContext(this.context));

                    // Kind 0 makes the error callback restore the album placeholder; on success
                    // this kind leaves the frame as it is.
                    m.setTag(new ImageLoadCallback2(this, contentViewHolder, 0));
                    ImageTaskRunner.runTask(m);
                } else {
                    contentViewHolder.mainImage.setVisibility(View.GONE);
                    contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderImage.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderImage.setBackgroundResource(R.drawable.album_placeholder_content);
                    AppUtils.setGreyTintedBackground(this.context, contentViewHolder.placeholderImage, R.drawable.album_placeholder_content);
                }
                // Publish and modified times both go to formatEditedTimestamp. An empty or null
                // publishAt hides the date line, whatever modifiedAt holds.
                if (contentItem.getPublishAt() != null && !contentItem.getPublishAt().isEmpty()) {
                    contentViewHolder.dateText.setVisibility(View.VISIBLE);
                    String publishAt = contentItem.getPublishAt();
                    String modifiedAt = contentItem.getModifiedAt();
                    contentViewHolder.dateText.setText(AppUtils.formatEditedTimestamp(this.context, publishAt, modifiedAt, true));
                } else {
                    contentViewHolder.dateText.setVisibility(View.GONE);
                }
            } else if (contentItem.getType().equalsIgnoreCase("Page")) {
                // Page images are tried in order: the 240 by 180 landscape thumbnail, then a URL
                // built from the site's image content document id, then the placeholder alone.
                contentViewHolder.contentTypeButton.setText(context.getResources().getString(R.string.content_list_type_page));
                contentViewHolder.dateLayout.setVisibility(View.GONE);

                if (contentItem.getImgLandscapeFile() != null && AppUtils.isValidText(contentItem.getImgLandscapeFile().getImgTHUMB240BY180URL())) {
                    contentViewHolder.mainImage.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderImage.setVisibility(View.VISIBLE);
                    AppUtils.setGreyTintedBackground(this.context, contentViewHolder.placeholderImage, R.drawable.page_placeholder_content);
                    contentViewHolder.placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content);

                    if (contentItem.getImgLandscapeFile().getImgTHUMB240BY180URL() != null &&
                            !contentItem.getImgLandscapeFile().getImgTHUMB240BY180URL().isEmpty()) {
                        final PicassoRequest m = new PicassoRequest(contentItem.getImgLandscapeFile().getImgTHUMB240BY180URL(), contentViewHolder.mainImage, 1);
                        m.setTransformation(AppUtils.buildSystemGreyShapeForContext(this.context));

                        // Kind 1 hides the placeholder frame once the thumbnail loads and restores
                        // the page placeholder on error.
                        m.setTag(new ImageLoadCallback2(this, contentViewHolder, 1));
                        ImageTaskRunner.runTask(m);
                    }
                } else if (AppUtils.isValidText(contentItem.getSite().getImgContentDocumentId())) {
                    // Reached only when the page has no usable thumbnail. getSite() must not be
                    // null here, since it is dereferenced without a check.
                    contentViewHolder.mainImage.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderImage.setVisibility(View.VISIBLE);
                    AppUtils.setGreyTintedBackground(this.context, contentViewHolder.placeholderImage, R.drawable.page_placeholder_content);
                    contentViewHolder.placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content);
                    String imageUrl = AppUtils.buildSimpleFileContentUrl(contentItem.getSite().getImgContentDocumentId());
                    final PicassoRequest m = new PicassoRequest(imageUrl, contentViewHolder.mainImage, 1);
                    m.setTransformation(AppUtils.buildSystemGreyShapeForContext(this.context));

                    // Kind 2 behaves like kind 1 in the callback: frame hidden on success, page
                    // placeholder on error.
                    m.setTag(new ImageLoadCallback2(this, contentViewHolder, 2));
                    ImageTaskRunner.runTask(m);
                } else {
                    contentViewHolder.mainImage.setVisibility(View.GONE);
                    contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderImage.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content);
                    AppUtils.setGreyTintedBackground(this.context, contentViewHolder.placeholderImage, R.drawable.page_placeholder_content);
                }
                if (contentItem.getPublishAt() != null && !contentItem.getPublishAt().isEmpty()) {
                    contentViewHolder.dateText.setVisibility(View.VISIBLE);
                    String publishAt = contentItem.getPublishAt();
                    String modifiedAt = contentItem.getModifiedAt();
                    contentViewHolder.dateText.setText(AppUtils.formatEditedTimestamp(this.context, publishAt, modifiedAt, true));
                } else {
                    contentViewHolder.dateText.setVisibility(View.GONE);
                }
            } else if (contentItem.getType().equalsIgnoreCase("blog_post") || contentItem.getType().equalsIgnoreCase("BlogPost")) {
                // Both the blog_post and BlogPost spellings, in any letter case, take this branch.
                // Unlike pages, blog posts have no site-image fallback.
                contentViewHolder.dateLayout.setVisibility(View.GONE);
                contentViewHolder.contentTypeButton.setText(context.getResources().getString(R.string.content_list_type_blog));
                if (contentItem.getImgLandscapeFile() != null && AppUtils.isValidText(contentItem.getImgLandscapeFile().getImgTHUMB240BY180URL())) {
                    contentViewHolder.mainImage.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderImage.setVisibility(View.VISIBLE);
                    AppUtils.setGreyTintedBackground(this.context, contentViewHolder.placeholderImage, R.drawable.blog_placeholder_content);
                    contentViewHolder.placeholderImage.setBackgroundResource(R.drawable.blog_placeholder_content);
                    final PicassoRequest m = new PicassoRequest(contentItem.getImgLandscapeFile().getImgTHUMB240BY180URL(), contentViewHolder.mainImage, 1);
                    m.setTransformation(AppUtils.buildSystemGreyShapeForContext(this.context));

                    // Kind 3 falls to the callback's default branches: no change on success, blog
                    // placeholder on error.
                    m.setTag(new ImageLoadCallback2(this, contentViewHolder, 3));
                    ImageTaskRunner.runTask(m);
                } else {
                    contentViewHolder.mainImage.setVisibility(View.GONE);
                    contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderImage.setVisibility(View.VISIBLE);
                    contentViewHolder.placeholderImage.setBackgroundResource(R.drawable.blog_placeholder_content);
                    AppUtils.setGreyTintedBackground(this.context, contentViewHolder.placeholderImage, R.drawable.blog_placeholder_content);
                }
                if (contentItem.getPublishAt() != null && !contentItem.getPublishAt().isEmpty()) {
                    contentViewHolder.dateText.setVisibility(View.VISIBLE);
                    String publishAt = contentItem.getPublishAt();
                    String modifiedAt = contentItem.getModifiedAt();
                    contentViewHolder.dateText.setText(AppUtils.formatEditedTimestamp(this.context, publishAt, modifiedAt, true));
                } else {
                    contentViewHolder.dateText.setVisibility(View.GONE);
                }
            }

            // These steps run for every typed item, whichever branch ran above, so each such row
            // gets its title, label, background and click handler reset.
            if (contentItem.getTitle() != null && !contentItem.getTitle().isEmpty()) {
                contentViewHolder.contentTitleText.setVisibility(View.VISIBLE);
                contentViewHolder.contentTitleText.setText(contentItem.getTitle());
            } else {
                contentViewHolder.contentTitleText.setVisibility(View.GONE);
            }

            // The must-read label appears only for items flagged by getIsNorneTo that the user has
            // not read yet.
            if (contentItem.getIsNorneTo() && !contentItem.getHasRead()) {
                contentViewHolder.norneToButton.setVisibility(View.VISIBLE);
                contentViewHolder.norneToButton.setText(StringUtils.formatLabel(this.context.getResources().getString(R.string.content_list_tag_must_read)));
            } else {
                contentViewHolder.norneToButton.setVisibility(View.GONE);
            }

            // Seen items get the systemgrey6 background and unseen ones white. The colour is set
            // on every bind, so recycled rows do not keep the old one.
            if (contentItem.getHasSeen()) {
                contentViewHolder.mainLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.systemgrey6));
            } else {
                contentViewHolder.mainLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
            }

            // A new listener holding this adapter and the item is made on each bind, so a recycled
            // row's click goes to the item it now shows.
            contentViewHolder.mainLayout.setOnClickListener(new androidx.appcompat.widget.c_2(13, this, contentItem));
            // Disabled on every bind, so the must-read label shows but does not respond to
            // touches.
            contentViewHolder.norneToButton.setEnabled(false);
        }
    }

    /**
     * Worked case: for items [pageItem, null, itemWithoutType], positions 0, 1 and 2 give 0, 1 and
     * 1. An out-of-range position or a non-ContentItem entry throws inside the try and gives -1.
     */
    @Override
    public final int getItemViewType(int position) {
        try {
            // The size check comes before get(position), so an empty list returns 1 instead of
            // throwing.
            if (this.items == null || this.items.size() <= 0 || this.items.get(position) == null || ((ContentItem) this.items.get(position)).getType() == null) {
                return VIEW_TYPE_PROGRESS;
            }
            return VIEW_TYPE_CONTENT;
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogger.logException(e);
            // Returning -1 on any error makes onCreateViewHolder() build a progress row instead of letting the list
            // crash.
            return -1;
        }
    }

    /**
     * Returns the list size, or 0 for a null or empty list. With 0 the RecyclerView shows no rows
     * at all, progress row included.
     */
    @Override
    public final int getItemCount() {
        if (this.items == null || this.items.size() <= 0) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * A date the presenter built for one row (publishDateModel, reported by position): it is kept on
     * that item of the response, and the row is drawn again with it.
     */
    public final void bindContent(model.content.ContentListResponse response, app.dates.EventDetailDateModel date) {
        // The date is stored on the response's list, not on items. The redrawn row shows the new
        // date only when the adapter's items hold the same ContentItem objects.
        List<ContentItem> list = response.getResult() != null ? response.getResult().getListOfItem() : null;
        // A missing result or list, or a position at or past the list's end, leaves everything
        // unchanged; date itself must not be null. Example: date.position 2 in a five-item list
        // sets item 2 and redraws row 2.
        if (list != null && date.position < list.size()) {
            list.get(date.position).setStandardizedEvent(date);
            notifyItemChanged(date.position);
        }
    }
}
