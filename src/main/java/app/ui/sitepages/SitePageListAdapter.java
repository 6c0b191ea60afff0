/*
 * Shows a site category's pages as cards in a RecyclerView and requests further pages as the end
 * is reached. The constructor builds the picasso image loader on the application context, reads
 * the stored page token and runs injection. getItemViewType and onCreateViewHolder split rows into
 * cards and a progress row. onBindViewHolder fills cards and, when the last row is bound, sends a
 * request for the next page. The public loadingMore field blocks further requests while true, and
 * within this class only reset() sets it back to false.
 */
package app.ui.sitepages;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.articles.Article;
import base.AppContext;
import app.core.BitmapCache;
import app.core.state.AppPreferences;
import app.di.DaggerNetworkComponent;
import app.helpers.RequestUtils;
import app.holder.ProgressViewHolder;
import app.tasks.SwitchRunnable;
import app.util.AppUtils;

import com.google.android.gms.internal.measurement.i3_2;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.c0_2;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.i0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.k_2;
import com.squareup.picasso.x;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class SitePageListAdapter extends RecyclerView.Adapter {
    /**
     * Rows are Article objects, with a null entry standing for the progress row. The constructor
     * replaces this list with the caller's reference, so the caller and the adapter share the same
     * list.
     */
    public List items = new ArrayList<>();

    /**
     * This starts as the FragmentActivity passed in, but every SitePageViewHolder overwrites it
     * with its item view's context. Binding then uses whichever context was set last for strings,
     * colors and dates.
     */
    public Context context;

    public boolean loadingMore = false;

    /**
     * Paging runs only while this is above 0. The constructor overwrites the initial -1 with the
     * stored value, which falls back to -2 and so keeps paging off when nothing is stored.
     */
    public int nextPageToken = -1;
    /**
     * This class's own code never assigns it, yet every page request uses it. It must be set
     * before the last row is bound with a positive token.
     */
    public RestAPIInterface restApi;
    public final String siteId;
    public final String categoryId;

    public final RecyclerView recyclerView;
    /**
     * Each adapter instance builds its own loader, with a new BitmapCache and downloader, rather
     * than reusing one.
     */
    public final c0_2 picasso;


    public SitePageListAdapter(ArrayList items, FragmentActivity context, CustomRecyclerView recyclerView, String siteId1,String categoryId) {
        Context context1 = AppContext.appContext;

        // The check is on AppContext.appContext, not on the FragmentActivity argument. A null
        // application context aborts construction with IllegalArgumentException before the
        // caller's arguments are stored.
        if (context1 == null) {
            throw new IllegalArgumentException("Context must not be null.");
        } else {
            context1 = context1.getApplicationContext();
            // Dependencies are created in the order their constructors need them: stats wraps the
            // cache, the dispatcher takes the downloader, cache and stats, and the picasso field
            // then receives the dispatcher, cache and stats.
            x downloader = new x(AppUtils.buildCachedHttpClient());
            BitmapCache cache = new BitmapCache(context1, 2);
            f0_2 service = new f0_2();
            RequestTransformer requestTransformer = RequestTransformer.IDENTITY;
            k0_2 stats = new k0_2(cache);
            k_2 dispatcher = new k_2(context1, service, c0_2.m, downloader, cache, stats);
            this.picasso = new c0_2(context1, dispatcher, cache, null, requestTransformer, stats);
        }

        this.items = items;
        this.context = context;
        this.siteId = siteId1;
        this.categoryId =categoryId;
        this.recyclerView = recyclerView;

        // The token is read from the "NextPageTokenPopular" preferences under a listing-specific
        // key. With nothing stored it becomes -2, and the end-of-list check in onBindViewHolder
        // never fires.
        nextPageToken = AppContext.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("nextPageTokenPagesListing_Site_SitedashBoard", -2);
        com.google.firebase.database.logging.c_2 componentBuilder = new com.google.firebase.database.logging.c_2();
        componentBuilder.s = new retrofit2.a_2();
        componentBuilder.e().inject(this);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup product, int i) {
        View cardsView;
        // View type 0 inflates a content card, and any other type inflates the progress-bar row.
        // These types must stay in step with getItemViewType.
        if (i == 0) {
            cardsView = androidx.fragment.app.r_2.c(product, R.layout.sf_content_adapter_layout_newdesign, product, false);
            return new SitePageViewHolder(this, cardsView);
        } else {
            cardsView = androidx.fragment.app.r_2.c(product, R.layout.sf_item_progress_bar, product, false);
            return new ProgressViewHolder(cardsView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for a non-null item and 1 for a null item or an empty list. For example, items
        // [a, b, null] give types 0, 0, 1, so the trailing null draws the spinner row.
        if(items != null && items.size() > 0) {
            if(items.get(position) != null && items.get(position)!= null) {
                return 0;
            } else {
                return  1;
            }
        } else {
            return  1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null items get the progress type, so this branch normally sees an Article; the null
        // check below still guards the cast result.
        if (holder instanceof SitePageViewHolder) {
            Article object = (Article) items.get(position);
            if (object != null) {
                SitePageViewHolder viewHolderItem = (SitePageViewHolder) holder;
                // Holders are recycled, so each view below is set in both branches of every check.
                // Dropping an else branch would leave the previous row's state showing.
                viewHolderItem.contentTypeView.setVisibility(View.GONE);

                if (object.getPublishAt() != null && !object.getPublishAt().isEmpty()) {
                    viewHolderItem.dateView.setVisibility(View.VISIBLE);
                    viewHolderItem.dateView.setText(AppUtils.formatEditedTimestamp(context, object.getPublishAt(),object.getModifiedAt(), true));
                } else {
                    viewHolderItem.dateView.setVisibility(View.GONE);
                }
                // On tablets the excerpt is shown. When the author name is valid, the date line is
                // rewritten as the author-and-date string, replacing the text set just above.
                if (AppUtils.isTabletDevice()) {
                    if (AppUtils.isValidText(object.getExcerpt())) {
                        viewHolderItem.descriptionView.setVisibility(View.VISIBLE);
                        viewHolderItem.descriptionView.setText(object.getExcerpt());
                    } else {
                        viewHolderItem.descriptionView.setVisibility(View.GONE);
                    }
                    if (AppUtils.isValidText(object.getAuthorName())) {
                        if (object.getPublishAt() != null && !object.getPublishAt().isEmpty()) {
                            viewHolderItem.dateView.setVisibility(View.VISIBLE);
                        String formattedDate = AppUtils.formatEditedTimestamp(context, object.getPublishAt(),object.getModifiedAt(), true);
                            String dateText = context.getString(R.string.feed_grouped_content_by_on, object.getAuthorName(), formattedDate);
                            viewHolderItem.dateView.setText(dateText);
                        } else {
                            viewHolderItem.dateView.setVisibility(View.GONE);
                        }
                    }
                }
                // Check if network is available or not
                if (AppUtils.isNetworkAvailable() && object.getImgLandscapeUrl() != null && (!object.getImgLandscapeUrl().isEmpty())) {
                    viewHolderItem.titleImageView.setVisibility(View.VISIBLE);
                    viewHolderItem.placeholderImageView.setVisibility(View.VISIBLE);
                    viewHolderItem.placeholderFrame.setVisibility(View.VISIBLE);
                    viewHolderItem.placeholderImageView.setBackgroundResource(R.drawable.page_placeholder_content);
                    // Both image branches configure the request in exactly the same way, so they
                    // must be changed together.
                    i0_2 requestCreator = picasso.e(object.getImgLandscapeUrl());
                    requestCreator.k(AppUtils.buildSystemGreyShapeForContext(context));
                    requestCreator.c(Bitmap.Config.RGB_565);
                    requestCreator.d = true;
                    requestCreator.a();
                    requestCreator.f(viewHolderItem.titleImageView, null);
                } else if (AppUtils.isValidText(object.getSiteImgContentDocumentId())) {
                    viewHolderItem.titleImageView.setVisibility(View.VISIBLE);
                    viewHolderItem.placeholderImageView.setVisibility(View.VISIBLE);
                    viewHolderItem.placeholderFrame.setVisibility(View.VISIBLE);
                    viewHolderItem.placeholderImageView.setBackgroundResource(R.drawable.page_placeholder_content);
                    i0_2 requestCreator = picasso.e(AppUtils.buildSimpleFileContentUrl(object.getSiteImgContentDocumentId()));
                    requestCreator.k(AppUtils.buildSystemGreyShapeForContext(context));
                    requestCreator.c(Bitmap.Config.RGB_565);
                    requestCreator.d = true;
                    requestCreator.a();
                    requestCreator.f(viewHolderItem.titleImageView, null);
                } else {
                    // With neither image source, the title image is hidden and only the
                    // placeholder stays visible.
                    viewHolderItem.titleImageView.setVisibility(View.GONE);
                    viewHolderItem.placeholderImageView.setVisibility(View.VISIBLE);
                    viewHolderItem.placeholderFrame.setVisibility(View.VISIBLE);
                    viewHolderItem.placeholderImageView.setBackgroundResource(R.drawable.page_placeholder_content);
                }
                if (object.getTitle() != null && (!object.getTitle().isEmpty())) {
                    viewHolderItem.contentTitleView.setVisibility(View.VISIBLE);
                    viewHolderItem.contentTitleView.setText(object.getTitle());
                } else {
                    viewHolderItem.contentTitleView.setVisibility(View.GONE);
                }
                // The must-read tag appears only while the item is flagged and unread. When
                // SitePageEventConsumer clears hasRead, the tag comes back on the next bind.
                if (object.getIsNorneTo() && (!object.getHasRead())) {
                    viewHolderItem.norneToView.setVisibility(View.VISIBLE);
                    viewHolderItem.norneToView.setText(context.getString(R.string.content_list_tag_must_read));
                } else {
                    viewHolderItem.norneToView.setVisibility(View.GONE);
                }
                // Seen rows get the systemgrey6 background and all others get white.
                // handleSeenEvent sets this flag and refreshes the row.
                if (object.isHasSeen()) {
                    viewHolderItem.layoutMain.setBackgroundColor(androidx.core.content.d_2.a(context, R.color.systemgrey6));
                } else {
                    viewHolderItem.layoutMain.setBackgroundColor(androidx.core.content.d_2.a(context, R.color.white));
                }
                viewHolderItem.norneToView.setEnabled(false);
            }

        } else {
            // The progress row shows an indeterminate spinner only while a page load is running
            // and the network is up; otherwise its bar is GONE.
            if (loadingMore && AppUtils.isNetworkAvailable()) {
                ProgressBar progressBar = ((ProgressViewHolder) holder).progressBar;
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setIndeterminate(true);
            }else {
                ProgressBar progressBar = ((ProgressViewHolder) holder).progressBar;
                progressBar.setVisibility(View.GONE);
            }
        }


        // Request the next page once the last row is bound
        if (position >= (getItemCount() - 1) && !loadingMore && AppUtils.isNetworkAvailable() && (nextPageToken > 0)) {
            // Worked case: with 20 rows, token 3, no load running and the network up, binding
            // position 19 passes 19 >= 19. loadingMore is set true first, which stops a rebind of
            // the last row from sending the same request again.
            loadingMore = true;
            if (recyclerView != null) {
                // The SwitchRunnable is posted rather than run, so it executes later on the UI
                // thread instead of inside this bind call.
                recyclerView.post(new SwitchRunnable(this, 17));
            }

            // The request body is JSON text built by concatenation. siteId and categoryId are
            // inserted as given, and size comes from AppPreferences.getListingCount().
            // RequestUtils.appendIntString is handed the builder, the token and "}" to finish the
            // string.
            StringBuilder builder = new StringBuilder("{\"siteId\":\"" + siteId + "\",\"sortBy\":\"displayOrder\",\"categoryId\":\"" + categoryId + "\",\"term\":\"\",\"groupCategories\":false,\"size\":" + AppPreferences.getListingCount() + ",\"nextPageToken\":");
            String string = RequestUtils.appendIntString(builder, nextPageToken, "}");

            // siteId is also sent as a map entry alongside the body. The reply is handled
            // asynchronously by the enqueued callback, not in this method.
            WeakHashMap map = RequestUtils.newWeakMap("siteId", siteId);
            restApi.getRalvoNixOnCategory_Site_SiteDashboard(map, string).enqueue(new i3_2(this, 8));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which also makes the end-of-list check compare against
        // -1.
        return items != null ? items.size() : 0;
    }

    /** Back to the first page's state: no page load running, every row drawn again. */
    public void reset() {
        // Only loadingMore changes here; items and nextPageToken keep their current values.
        loadingMore = false;
        notifyDataSetChanged();
    }
}
