/*
 * Shows recent and suggested searches from a list of Recent_search records in a RecyclerView. The
 * constructor builds a Picasso instance from the application context and keeps the list it is
 * given. getItemCount and onBindViewHolder read that list directly, so changes to it appear only
 * after the caller notifies the adapter. onCreateViewHolder inflates a row and passes the adapter
 * to RecentSearchViewHolder, which replaces the adapter's context with the row's context. Later
 * binds use that context for resources, colors and strings. Each bind picks a row layout from the
 * item's subtitle and pinned flag, then sets the title text from the query.
 */
package app.search6;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.k_2;
import com.squareup.picasso.x;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.commons.database.zeus.tables.Recent_search;

import java.util.ArrayList;

import app.core.BitmapCache;
import util.AppUtils;
import app.net.AppPreferences;
import base.AppContext;
import app.image3.DrawableUtils;

/**
 * The items are held untyped, so every read casts to Recent_search. Any other element type fails
 * with a ClassCastException when it is bound or clicked.
 */
public final class RecentSearchAdapter extends RecyclerView.Adapter {
    /**
     * This list may be null, in which case getItemCount reports zero and no row is bound.
     * RecentSearchViewHolder reads this same list by layout position when a row is tapped.
     */
    public final ArrayList items;
    /**
     * Built once per adapter and passed to every image load in onBindViewHolder, so all rows share
     * one cache and one request pipeline.
     */
    public final Picasso picasso;
    /**
     * Starts as the application context, but each RecentSearchViewHolder overwrites it with its
     * row view's context. The holder casts it to Activity on click, so by then it must belong to
     * an Activity.
     */
    public Context context;

    public RecentSearchAdapter(ArrayList items) {
        super();
        // The context comes from a static holder rather than a parameter. If that holder is not
        // set yet, construction fails at once with IllegalArgumentException instead of failing
        // later during binding.
        context = AppContext.context;
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        } else {
            // Dedicated Picasso instance that downloads through the app's HTTP client
            context = context.getApplicationContext();
            x downloader = new x(AppUtils.createOkHttpClient());
            // This single cache object is handed to the stats object, the dispatcher and the
            // Picasso constructor below, so all three work on the same instance.
            BitmapCache cache = new BitmapCache(context, 2);
            f0_2 listener = new f0_2();
            // IDENTITY passes every request through unchanged before it is dispatched.
            RequestTransformer transformer = RequestTransformer.IDENTITY;
            k0_2 stats = new k0_2(cache);
            k_2 dispatcher =
                    new k_2(context, listener, c0_2.m, downloader, cache, stats);
            picasso = new c0_2(context, dispatcher, cache, null, transformer, stats);
            // The caller's list is stored by reference, not copied. Later edits by the caller show
            // up in getItemCount and in binding.
            this.items = items;
        }
    }

    // Number of items
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    // Binds the item at the given position to the holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder always returns a RecentSearchViewHolder.
        RecentSearchViewHolder viewHolder = (RecentSearchViewHolder) holder;
        Recent_search recentSearch;
        // The bound allows position == size, where get() would throw. RecyclerView only binds
        // positions below getItemCount(), so this case does not occur in normal use.
        if (items.size() >= position) {
            recentSearch = (Recent_search) items.get(position);
            // A pinned item whose subtitle equals "nothing" in any case becomes the see-more row
            // instead of a content row. A null subtitle fails this test and skips the typed branch
            // below too, so it ends in the plain text layout.
            if (recentSearch != null
                    && (recentSearch.subtitle != null
                    && recentSearch.subtitle.equalsIgnoreCase("nothing"))
                    && recentSearch.isPinned) {
                viewHolder.otherContentLayout.setVisibility(View.GONE);

                viewHolder.recentSearchLayout.setVisibility(View.VISIBLE);

                // The count is for the whole list, not for this row. With exactly one item the
                // link is disabled and drawn in the muted color. Only the other branch sets the
                // link's text and visibility.
                if (getItemCount() == 1) {
                    viewHolder.seeMoreText.setEnabled(false);
                    viewHolder.seeMoreText.setTextColor(
                            context.getResources().getColor(R.color.black_60));
                } else {
                    viewHolder.seeMoreText.setTextColor(AppPreferences.getBrandColor());
                    viewHolder.seeMoreText.setEnabled(true);
                    // The query is the format argument of the see-more string resource. For
                    // example, a query of "budget" is inserted into that resource's placeholder.
                    String seeMore =
                            context.getResources()
                                    .getString(R.string.search_see_results, recentSearch.query);
                    viewHolder.seeMoreText.setText(seeMore);
                    viewHolder.seeMoreText.setVisibility(View.VISIBLE);
                }
                viewHolder.lockIcon.setVisibility(View.GONE);
            } else {

                // Typed results: the subtitle picks which image area is shown. Each case sets the
                // visibility of every sub-layout it uses, because a recycled row may still carry
                // the layout of an item of another kind.
                if (recentSearch != null
                        && recentSearch.subtitle != null
                        && (!recentSearch.subtitle.equalsIgnoreCase("nothing"))) {
                    viewHolder.otherContentLayout.setVisibility(View.VISIBLE);
                    viewHolder.imageLayout.setVisibility(View.VISIBLE);
                    viewHolder.recentSearchLayout.setVisibility(View.GONE);
                    if (recentSearch.subtitle.equalsIgnoreCase("people")) {
                        viewHolder.imageTitleLayout.setVisibility(View.GONE);
                        viewHolder.profilePicLayout.setVisibility(View.VISIBLE);
                        viewHolder.eventLayout.setVisibility(View.GONE);
                        // If the item has a usable URL, the profile image loads into the circular
                        // view. Otherwise a fixed fallback address is loaded, but only when the
                        // query is non-empty. An item with neither leaves the circular view
                        // untouched.
                        if (AppUtils.isValidString(recentSearch.getUrl())) {
                            AppUtils.loadProfileImage(
                                    recentSearch.getUrl(),
                                    context,
                                    viewHolder.imageTitleCircular,
                                    picasso);

                        } else {
                            if (recentSearch.query != null
                                    && !recentSearch.query.isEmpty()) {
                                AppUtils.loadProfileImage(
                                        "https://placeholder.example",
                                        context,
                                        viewHolder.imageTitleCircular,
                                        picasso);
                            }
                        }
                        viewHolder.lockIcon.setVisibility(View.GONE);
                    } else if (recentSearch.subtitle.equalsIgnoreCase("Event")) {
                        viewHolder.profilePicLayout.setVisibility(View.GONE);
                        viewHolder.imageTitleLayout.setVisibility(View.GONE);
                        viewHolder.eventLayout.setVisibility(View.VISIBLE);
                        // The owner value is passed to both the day-of-month and the
                        // abbreviated-month formatters, filling the two date labels. When owner is
                        // null or empty, neither label is written.
                        if (recentSearch.owner != null && !recentSearch.owner.isEmpty()) {
                            String day = AppUtils.formatDayOfMonth(context, recentSearch.owner, false);
                            viewHolder.monthDateText.setText(day);
                            String month = AppUtils.formatMonthAbbrev(recentSearch.owner, false);
                            viewHolder.monthText.setText(month);
                        }
                        viewHolder.lockIcon.setVisibility(View.GONE);
                    } else if (recentSearch.subtitle.equalsIgnoreCase("Album")) {
                        viewHolder.eventLayout.setVisibility(View.GONE);
                        viewHolder.profilePicLayout.setVisibility(View.GONE);
                        viewHolder.imageTitleLayout.setVisibility(View.VISIBLE);
                        // With a usable URL, the image loads through the adapter's Picasso with
                        // the album drawable as placeholder. Without one, the drawable becomes the
                        // view's background and any earlier image is cleared.
                        if (AppUtils.isValidString(recentSearch.getUrl())) {
                            Drawable altPlaceholderImage =
                                    DrawableUtils.getDrawable(context, R.drawable.album_40x40);
                            AppUtils.loadImageWithPlaceholder(
                                    recentSearch.getUrl(),
                                    context,
                                    viewHolder.imageTitle,
                                    picasso,
                                    altPlaceholderImage);
                        } else {
                            // These repeat the visibilities set just above. The placeholder is set
                            // as the background, and any image a recycled row loaded is cleared.
                            viewHolder.eventLayout.setVisibility(View.GONE);
                            viewHolder.profilePicLayout.setVisibility(View.GONE);
                            viewHolder.imageTitleLayout.setVisibility(View.VISIBLE);
                            viewHolder.imageTitle.setImageDrawable(null);
                            viewHolder.imageTitle.setBackgroundResource(R.drawable.album_40x40);
                        }
                        viewHolder.lockIcon.setVisibility(View.GONE);
                    } else if (recentSearch.subtitle.equalsIgnoreCase("Page")) {
                        viewHolder.eventLayout.setVisibility(View.GONE);
                        viewHolder.profilePicLayout.setVisibility(View.GONE);
                        viewHolder.imageTitleLayout.setVisibility(View.VISIBLE);
                        // Same pattern as the album case, using the page drawable for both the
                        // placeholder and the no-URL background.
                        if (AppUtils.isValidString(recentSearch.getUrl())) {
                            Drawable altPlaceholderImage =
                                    DrawableUtils.getDrawable(context, R.drawable.page_40x40);
                            AppUtils.loadImageWithPlaceholder(
                                    recentSearch.getUrl(),
                                    context,
                                    viewHolder.imageTitle,
                                    picasso,
                                    altPlaceholderImage);
                        } else {
                            viewHolder.eventLayout.setVisibility(View.GONE);
                            viewHolder.profilePicLayout.setVisibility(View.GONE);
                            viewHolder.imageTitleLayout.setVisibility(View.VISIBLE);
                            viewHolder.imageTitle.setImageDrawable(null);
                            viewHolder.imageTitle.setBackgroundResource(R.drawable.page_40x40);
                        }
                        viewHolder.lockIcon.setVisibility(View.GONE);
                    } else if (recentSearch.subtitle.equalsIgnoreCase("Site")) {
                        viewHolder.eventLayout.setVisibility(View.GONE);
                        viewHolder.profilePicLayout.setVisibility(View.GONE);
                        viewHolder.imageTitleLayout.setVisibility(View.VISIBLE);

                        // A site whose lastOpened value is "Private" or "Unlisted", in any case,
                        // shows the tinted lock icon. Every other site, including one with no
                        // lastOpened value, hides it.
                        if (AppUtils.isValidString(recentSearch.lastOpened)
                                && (recentSearch.lastOpened.equalsIgnoreCase("Private")
                                || recentSearch
                                .lastOpened
                                .equalsIgnoreCase("Unlisted"))) {
                            AppUtils.tintBlack90Icon(R.drawable.lock, context);
                            viewHolder.lockIcon.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.lockIcon.setVisibility(View.GONE);
                        }

                        // The site image follows the same URL-or-background rule as the album and
                        // page cases, with the site drawable.
                        if (AppUtils.isValidString(recentSearch.getUrl())) {
                            Drawable altPlaceholderImage =
                                    DrawableUtils.getDrawable(context, R.drawable.site_40x40);
                            AppUtils.loadImageWithPlaceholder(
                                    recentSearch.getUrl(),
                                    context,
                                    viewHolder.imageTitle,
                                    picasso,
                                    altPlaceholderImage);
                        } else {
                            viewHolder.eventLayout.setVisibility(View.GONE);
                            viewHolder.profilePicLayout.setVisibility(View.GONE);
                            viewHolder.imageTitleLayout.setVisibility(View.VISIBLE);
                            viewHolder.imageTitle.setImageDrawable(null);
                            viewHolder.imageTitle.setBackgroundResource(R.drawable.site_40x40);
                        }

                    } else if (recentSearch.subtitle.equalsIgnoreCase("BlogPost")
                            || recentSearch.subtitle.equalsIgnoreCase("blog_post")) {
                        viewHolder.eventLayout.setVisibility(View.GONE);
                        viewHolder.profilePicLayout.setVisibility(View.GONE);
                        viewHolder.imageTitleLayout.setVisibility(View.VISIBLE);

                        if (AppUtils.isValidString(recentSearch.getUrl())) {
                            Drawable altPlaceholderImage =
                                    DrawableUtils.getDrawable(context, R.drawable.blog_40x40);
                            AppUtils.loadImageWithPlaceholder(
                                    recentSearch.getUrl(),
                                    context,
                                    viewHolder.imageTitle,
                                    picasso,
                                    altPlaceholderImage);
                        } else {
                            viewHolder.eventLayout.setVisibility(View.GONE);
                            viewHolder.profilePicLayout.setVisibility(View.GONE);
                            viewHolder.imageTitleLayout.setVisibility(View.VISIBLE);
                            viewHolder.imageTitle.setImageDrawable(null);
                            viewHolder.imageTitle.setBackgroundResource(R.drawable.blog_40x40);
                        }
                        viewHolder.lockIcon.setVisibility(View.GONE);
                    } else if (recentSearch.subtitle.equalsIgnoreCase("string")) {
                        viewHolder.eventLayout.setVisibility(View.GONE);
                        viewHolder.profilePicLayout.setVisibility(View.GONE);
                        viewHolder.imageTitleLayout.setVisibility(View.VISIBLE);
                        viewHolder.imageLayout.setVisibility(View.GONE);
                        viewHolder.lockIcon.setVisibility(View.GONE);
                    }
                } else {
                    // Null items, a null subtitle, and non-pinned "nothing" items all end here.
                    // They become a text-only content row with every image area and the see-more
                    // row hidden.
                    viewHolder.otherContentLayout.setVisibility(View.VISIBLE);
                    viewHolder.recentSearchLayout.setVisibility(View.GONE);
                    viewHolder.eventLayout.setVisibility(View.GONE);
                    viewHolder.profilePicLayout.setVisibility(View.GONE);
                    viewHolder.imageTitleLayout.setVisibility(View.VISIBLE);
                    viewHolder.imageLayout.setVisibility(View.GONE);
                    viewHolder.lockIcon.setVisibility(View.GONE);
                }
            }

            // The title is written only for a non-empty query. Otherwise the view keeps whatever
            // text it last showed.
            if (recentSearch.query != null && !recentSearch.query.isEmpty()) {
                String runnableText = recentSearch.query;
                viewHolder.titleText.setText(runnableText);
            }
        }
    }

    // Creates a holder for one recent search row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.fragment.app.r_2.c(parent, R.layout.recent_search_adapter_row, parent, false);
        // Creating the holder also replaces the adapter's context with this row's context, which
        // later binds use for resources.
        return new RecentSearchViewHolder(this, view);
    }

}
