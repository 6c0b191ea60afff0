/*
 * Binds a list of content items (events, albums, pages and blog posts) into a RecyclerView,
 * turning null or untyped entries into a progress row. getItemViewType gives 0 for typed items and
 * 1 otherwise, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills a
 * ContentViewHolder according to the item's type string. Image loads carry a PicassoImageCallback
 * whose mode (0 album, 1 page, 2 blog) picks the placeholder restored on failure. The context
 * field is shared state: it is set to the activity here and overwritten by each new
 * ContentViewHolder. bindContent stores a computed event date on an item and redraws its row.
 */
package app.profile.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import app.campaign.ActionClickListener;
import app.content3.ContentItem;
import base.AppContext;
import app.crash.CrashReporter;
import app.state.DaggerAuroraComponent;
import event.EventDetailDateModel;
import app.home2.ViewUtils;
import app.image2.RangeFormatter;
import app.imageload.PicassoRequest;
import locale.LocaleUtils;
import app.net.AppPreferences;
import app.common.ProgressViewHolder;
import strings.StringUtils;
import app.util.EventDateFormatter;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * This class is used to bind view with content data
 */
public final class ContentAdapter extends RecyclerView.Adapter {
    /**
     * Starts as the activity passed to the constructor and is replaced by each new
     * ContentViewHolder with its row view's context; every resource and string lookup during
     * binding reads it.
     */
    public Context context;
    /**
     * This is the caller's list object itself, held without copying; entries may be null, and
     * getItemViewType turns those into progress rows.
     */
    public final List items; //content items shown in the list
    public final boolean singleColumn;
    /**
     * Filled by the Dagger component's inject call in the constructor, not by the caller.
     */
    @Inject
    public RestAPIInterface apiInterface;

    /**
     * Builds a Dagger component with a new network module and injects apiInterface before the
     * arguments are stored, so the field is set by the time the constructor returns.
     */
    public ContentAdapter(List list, FragmentActivity fragmentActivity, boolean isSingleColumn) {
        new ArrayList();
        DaggerAuroraComponent.Builder builder = DaggerAuroraComponent.builder();
        builder.networkModule(new retrofit2.a_2());
        builder.build().inject(this);
        items = list;
        singleColumn = isSingleColumn;
        context = fragmentActivity;
    }

    @Override
    public int getItemCount() {
        List list = items;
        // A null list and an empty list both give 0 rows.
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        List list = items;
        if (list != null) {
            try {
                return (list.size() <= 0 || list.get(position) == null || ((ContentItem) list.get(position)).getType() == null) ? 1 : 0;
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is sent to the crash reporter as well as printed, and the row
                // falls back to type -1 instead of stopping the list.
                CrashReporter.report(e);
                return -1;
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProgressBar progressBar;
        ContentViewHolder contentViewHolder;
        // The switch uses the holder's own view type, so each cast below matches the class
        // onCreateViewHolder built for that type.
        switch (viewHolder.getItemViewType()) {
            case 0:
                contentViewHolder = (ContentViewHolder) viewHolder;
                ContentItem contentItem = (ContentItem) items.get(i);
                // Items without a type are left unbound, so a recycled holder keeps its
                // previous contents.
                if (contentItem != null && contentItem.getType() != null) {
                    // On tablets the event time block starts hidden and the excerpt is shown when
                    // valid; the event branch below may switch both again.
                    if (AppUtils.isTablet()) {
                        contentViewHolder.eventTimeDateLayout.setVisibility(View.GONE);
                        if (AppUtils.isValidString(contentItem.getExcerpt())) {
                            contentViewHolder.descriptionView.setVisibility(View.VISIBLE);
                            contentViewHolder.descriptionView.setText(contentItem.getExcerpt());
                        } else {
                            contentViewHolder.descriptionView.setVisibility(View.GONE);
                        }
                    }
                    // Types are matched ignoring case; a type that matches none of the four
                    // branches gets no label, image or date update here, only the title, tag,
                    // background and click handler further down.
                    if (contentItem.getType().equalsIgnoreCase("Event")) {
                        contentViewHolder.contentTypeButton.setText(context.getResources().getString(R.string.content_list_type_event));
                        contentViewHolder.dateLayout.setVisibility(View.VISIBLE);
                        // Day and month taken from startsAt are what stays on screen when no
                        // timezone name is present; the timezone branch overwrites both.
                        if (contentItem.getStartsAt() != null && !contentItem.getStartsAt().isEmpty()) {
                            String startsAt = contentItem.getStartsAt();
                            contentViewHolder.dateView.setText(AppUtils.formatDayOfMonth(context, startsAt, true));
                            contentViewHolder.monthView.setText(AppUtils.formatMonthAbbrev(contentItem.getStartsAt(), true));
                        }
                        // Event rows never show the title image, and dateTextView stays hidden
                        // unless a timezone name is known.
                        contentViewHolder.titleImageView.setVisibility(View.GONE);
                        contentViewHolder.dateTextView.setVisibility(View.GONE);
                        // With a timezone name, EventDateFormatter builds the start text and a
                        // month date from the timezone, the start and end, the all-day and
                        // multi-day flags, the device locale and the current user's timezone, with
                        // the row position passed alongside.
                        if (AppUtils.isValidString(contentItem.getTimezoneName())) {
                            String timeZoneIso = contentItem.getTimezoneIso();
                            String timeZoneName = contentItem.getTimezoneName();
                            Long timeZoneOffset = contentItem.getTimezoneOffset();
                            String startsAt2 = contentItem.getStartsAt();
                            String endsAt = contentItem.getEndsAt();
                            boolean isAllDay = contentItem.getIsAllDay();
                            boolean isMultiDay = contentItem.getIsMultiDay();
                            Locale localeFor = LocaleUtils.getLocaleFor(AppContext.context);
                            EventDetailDateModel createDateTextWithIndex = new EventDateFormatter(1).createDateTextWithIndex(timeZoneIso, context, i, timeZoneName, timeZoneOffset, startsAt2, endsAt, isAllDay, isMultiDay, localeFor, AppPreferences.getCurrentUserTimeZone());
                            contentViewHolder.dateTextView.setVisibility(View.VISIBLE);
                            contentViewHolder.dateTextView.setText(createDateTextWithIndex.getStartDate());
                            contentViewHolder.dateTextView.setTag(context.getString(R.string.accessibility));
                            String str2 = createDateTextWithIndex.getMonthDate();
                            // Day number and upper-case month are both taken from the same
                            // monthDate string, replacing the values set from startsAt.
                            contentViewHolder.dateView.setText(AppUtils.formatDayNumber(str2));
                            contentViewHolder.monthView.setText(AppUtils.formatMonthUpper(str2));
                        } else {
                            // Without a timezone, the tablet layout shows a from/to block in place
                            // of the excerpt.
                            if (AppUtils.isTablet()) {
                                contentViewHolder.descriptionView.setVisibility(View.GONE);
                                contentViewHolder.eventTimeDateLayout.setVisibility(View.VISIBLE);
                                // Four cases by the flags: all-day only gives the start date and
                                // the all-day text; multi-day only gives a short start to full end
                                // date range and a start-to-end time range; neither gives the
                                // start date and a time range; both (the outer else) gives the
                                // date range and the all-day text. For example, isAllDay true and
                                // isMultiDay false enters the first inner branch.
                                if (!contentItem.getIsMultiDay() || !contentItem.getIsAllDay()) {
                                    if (contentItem.getIsAllDay()) {
                                        if (AppUtils.isValidString(contentItem.getStartsAt())) {
                                            contentViewHolder.eventFromToDateView.setText(AppUtils.formatDateMonthYear(contentItem.getStartsAt()));
                                            ViewUtils.setTextFromResource(context, R.string.event_all_day, contentViewHolder.eventFromToTimeView);
                                        }
                                    } else if (contentItem.getIsMultiDay()) {
                                        // Each range case needs both startsAt and endsAt to be
                                        // valid; if either fails the check, the from/to views are
                                        // not written in this bind.
                                        if (AppUtils.isValidString(contentItem.getStartsAt()) && AppUtils.isValidString(contentItem.getEndsAt())) {
                                            contentViewHolder.eventFromToDateView.setText(RangeFormatter.joinWithDash(AppUtils.formatMonthDayShort(contentItem.getStartsAt()), AppUtils.formatDateMonthYear(contentItem.getEndsAt())));
                                            contentViewHolder.eventFromToTimeView.setText(RangeFormatter.joinWithDash(AppUtils.formatTimeAmPm(contentItem.getStartsAt()), AppUtils.formatTimeAmPm(contentItem.getEndsAt())));
                                        }
                                    } else if (AppUtils.isValidString(contentItem.getStartsAt()) && AppUtils.isValidString(contentItem.getEndsAt())) {
                                        contentViewHolder.eventFromToDateView.setText(AppUtils.formatDateMonthYear(contentItem.getStartsAt()));
                                        contentViewHolder.eventFromToTimeView.setText(RangeFormatter.joinWithDash(AppUtils.formatTimeAmPm(contentItem.getStartsAt()), AppUtils.formatTimeAmPm(contentItem.getEndsAt())));
                                    }
                                } else if (AppUtils.isValidString(contentItem.getStartsAt()) && AppUtils.isValidString(contentItem.getEndsAt())) {
                                    contentViewHolder.eventFromToDateView.setText(RangeFormatter.joinWithDash(AppUtils.formatMonthDayShort(contentItem.getStartsAt()), AppUtils.formatDateMonthYear(contentItem.getEndsAt())));
                                    ViewUtils.setTextFromResource(context, R.string.event_all_day, contentViewHolder.eventFromToTimeView);
                                }
                                contentViewHolder.eventFromToTimeView.setTag(context.getString(R.string.accessibility));
                            }
                            contentViewHolder.titleView.setTag(context.getString(R.string.accessibility));
                        }
                    } else if (contentItem.getType().equalsIgnoreCase("Album")) {
                        // Album and page rows show the placeholder frame first and start the image
                        // load; callback mode 0 here makes a failed load restore the album
                        // placeholder.
                        contentViewHolder.contentTypeButton.setText(context.getResources().getString(R.string.content_list_type_album));
                        contentViewHolder.dateLayout.setVisibility(View.GONE);
                        if (AppUtils.isValidString(contentItem.getImgLandscape())) {
                            contentViewHolder.titleImageView.setVisibility(View.VISIBLE);
                            contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                            contentViewHolder.placeholderImageView.setVisibility(View.VISIBLE);
                            AppUtils.setTintedIcon(context, contentViewHolder.placeholderImageView, R.drawable.album_placeholder_content);
                            contentViewHolder.placeholderImageView.setBackgroundResource(R.drawable.album_placeholder_content);
                            // The request draws into titleImageView, and its PicassoImageCallback
                            // tag carries this adapter and holder so the load result acts on the
                            // same row.
                            PicassoRequest request = new PicassoRequest(contentItem.getImgLandscape(), contentViewHolder.titleImageView, 2);
                            request.setTransformation(AppUtils.buildChipDrawable(context));
                            request.setTag(new PicassoImageCallback(this, contentViewHolder, 0));
                            androidx.fragment.app.r_2.A(request);
                        } else {
                            contentViewHolder.titleImageView.setVisibility(View.GONE);
                            contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                            contentViewHolder.placeholderImageView.setVisibility(View.VISIBLE);
                            contentViewHolder.placeholderImageView.setBackgroundResource(R.drawable.album_placeholder_content);
                            AppUtils.setTintedIcon(context, contentViewHolder.placeholderImageView, R.drawable.album_placeholder_content);
                        }
                        // The date line needs a non-empty publishAt, and the modified time is
                        // passed with it to formatEditedDate.
                        if (contentItem.getPublishAt() != null && !contentItem.getPublishAt().isEmpty()) {
                            contentViewHolder.dateTextView.setVisibility(View.VISIBLE);
                            String publishAt = contentItem.getPublishAt();
                            String modifiedAt = contentItem.getModifiedAt();
                            contentViewHolder.dateTextView.setText(AppUtils.formatEditedDate(context, publishAt, modifiedAt));
                        } else {
                            contentViewHolder.dateTextView.setVisibility(View.GONE);
                        }
                    } else if (contentItem.getType().equalsIgnoreCase("Page")) {
                        // Same steps as the album branch, but with page drawables and callback
                        // mode 1, the only mode whose success hides the placeholder frame.
                        contentViewHolder.contentTypeButton.setText(context.getResources().getString(R.string.content_list_type_page));
                        contentViewHolder.dateLayout.setVisibility(View.GONE);
                        if (AppUtils.isValidString(contentItem.getImgLandscape())) {
                            contentViewHolder.titleImageView.setVisibility(View.VISIBLE);
                            contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                            contentViewHolder.placeholderImageView.setVisibility(View.VISIBLE);
                            AppUtils.setTintedIcon(context, contentViewHolder.placeholderImageView, R.drawable.page_placeholder_content);
                            contentViewHolder.placeholderImageView.setBackgroundResource(R.drawable.page_placeholder_content);
                            PicassoRequest request = new PicassoRequest(contentItem.getImgLandscape(), contentViewHolder.titleImageView, 2);
                            request.setTransformation(AppUtils.buildChipDrawable(context));
                            request.setTag(new PicassoImageCallback(this, contentViewHolder, 1));
                            androidx.fragment.app.r_2.A(request);
                        } else {
                            contentViewHolder.titleImageView.setVisibility(View.GONE);
                            contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                            contentViewHolder.placeholderImageView.setVisibility(View.VISIBLE);
                            contentViewHolder.placeholderImageView.setBackgroundResource(R.drawable.page_placeholder_content);
                            AppUtils.setTintedIcon(context, contentViewHolder.placeholderImageView, R.drawable.page_placeholder_content);
                        }
                        if (contentItem.getPublishAt() != null && !contentItem.getPublishAt().isEmpty()) {
                            contentViewHolder.dateTextView.setVisibility(View.VISIBLE);
                            String publishAt2 = contentItem.getPublishAt();
                            String modifiedAt2 = contentItem.getModifiedAt();
                            contentViewHolder.dateTextView.setText(AppUtils.formatEditedDate(context, publishAt2, modifiedAt2));
                        } else {
                            contentViewHolder.dateTextView.setVisibility(View.GONE);
                        }
                    } else if (contentItem.getType().equalsIgnoreCase("blog_post") || contentItem.getType().equalsIgnoreCase("BlogPost")) {
                        contentViewHolder.dateLayout.setVisibility(View.GONE);
                        contentViewHolder.contentTypeButton.setText(context.getResources().getString(R.string.content_list_type_blog));
                        // Blog images come from the 240 by 180 thumbnail URL of the landscape
                        // file; a missing file or an invalid URL shows only the placeholder.
                        if (contentItem.getImgLandscapeFile() == null || !AppUtils.isValidString(contentItem.getImgLandscapeFile().getImgTHUMB240BY180URL())) {
                            contentViewHolder.titleImageView.setVisibility(View.GONE);
                            contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                            contentViewHolder.placeholderImageView.setVisibility(View.VISIBLE);
                            contentViewHolder.placeholderImageView.setBackgroundResource(R.drawable.blog_placeholder_content);
                            AppUtils.setTintedIcon(context, contentViewHolder.placeholderImageView, R.drawable.blog_placeholder_content);
                        } else {
                            contentViewHolder.titleImageView.setVisibility(View.VISIBLE);
                            contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                            contentViewHolder.placeholderImageView.setVisibility(View.VISIBLE);
                            AppUtils.setTintedIcon(context, contentViewHolder.placeholderImageView, R.drawable.blog_placeholder_content);
                            contentViewHolder.placeholderImageView.setBackgroundResource(R.drawable.blog_placeholder_content);
                            PicassoRequest request = new PicassoRequest(contentItem.getImgLandscapeFile().getImgTHUMB240BY180URL(), contentViewHolder.titleImageView, 2);
                            request.setTransformation(AppUtils.buildChipDrawable(context));
                            request.setTag(new PicassoImageCallback(this, contentViewHolder, 2));
                            androidx.fragment.app.r_2.A(request);
                        }
                        if (contentItem.getPublishAt() != null && !contentItem.getPublishAt().isEmpty()) {
                            contentViewHolder.dateTextView.setVisibility(View.VISIBLE);
                            String publishAt3 = contentItem.getPublishAt();
                            String modifiedAt3 = contentItem.getModifiedAt();
                            contentViewHolder.dateTextView.setText(AppUtils.formatEditedDate(context, publishAt3, modifiedAt3));
                        } else {
                            contentViewHolder.dateTextView.setVisibility(View.GONE);
                        }
                    }
                    // A null or empty title hides the title view instead of leaving a blank line.
                    if (contentItem.getTitle() != null && !contentItem.getTitle().isEmpty()) {
                        contentViewHolder.titleView.setVisibility(View.VISIBLE);
                        contentViewHolder.titleView.setText(contentItem.getTitle());
                    } else {
                        contentViewHolder.titleView.setVisibility(View.GONE);
                    }
                    // The must-read tag shows only while the item is flagged and not yet read.
                    if (contentItem.getIsNorneTo() && !contentItem.getHasRead()) {
                        contentViewHolder.norneToButton.setVisibility(View.VISIBLE);
                        contentViewHolder.norneToButton.setText(StringUtils.formatTag(context.getResources().getString(R.string.content_list_tag_must_read)));
                    } else {
                        contentViewHolder.norneToButton.setVisibility(View.GONE);
                    }
                    // Seen items get the grey background and unseen ones get white; both branches
                    // write the colour, so a recycled row never keeps the other row's colour.
                    if (contentItem.getHasSeen()) {
                        Context context2 = context;
                        Object obj = androidx.core.app.f.a;
                        contentViewHolder.mainLayout.setBackgroundColor(androidx.core.content.d_2.a(context2, R.color.systemgrey6));
                    } else {
                        Context context2 = context;
                        Object obj2 = androidx.core.app.f.a;
                        contentViewHolder.mainLayout.setBackgroundColor(androidx.core.content.d_2.a(context2, R.color.white));
                    }
                    // A new listener is set on each bind, so the click carries this row's current
                    // item.
                    contentViewHolder.mainLayout.setOnClickListener(new ActionClickListener(1, this, contentItem));
                    // The must-read button is disabled, so it acts as a label and takes no taps.
                    contentViewHolder.norneToButton.setEnabled(false);
                    return;
                }
                return;
            case 1:
                // The loading row spins only while the network is available; offline it is hidden.
                if (AppUtils.isNetworkAvailable()) {
                    progressBar = ((ProgressViewHolder) viewHolder).progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setIndeterminate(true);
                    return;
                } else {
                    ((ProgressViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 and any other value, including the -1 error type, get the progress layout; only 0
        // gets the content layout.
        switch (i) {
            case 0:
                return new ContentViewHolder(this, androidx.fragment.app.r_2.c(viewGroup, R.layout.content_adapter_layout_newdesign, viewGroup, false));
            case 1:
                return new ProgressViewHolder(androidx.fragment.app.r_2.c(viewGroup, R.layout.item_progress_bar, viewGroup, false));
            default:
                return new ProgressViewHolder(androidx.fragment.app.r_2.c(viewGroup, R.layout.item_progress_bar, viewGroup, false));
        }
    }

    /** A date built for one row, reported by position: kept on that row's item, and the row is drawn again. */
    public final void bindContent(EventDetailDateModel date) {
        // The size check drops a date whose row no longer exists, for example position 5 when the
        // list now holds 3 items; the instanceof check skips null and non-content entries.
        if (date.getPosition() < items.size() && items.get(date.getPosition()) instanceof ContentItem) {
            ((ContentItem) items.get(date.getPosition())).setStandardizedEvent(date);
            // notifyItemChanged makes RecyclerView call onBindViewHolder for that position again,
            // so the stored date is drawn.
            notifyItemChanged(date.getPosition());
        }
    }
}
