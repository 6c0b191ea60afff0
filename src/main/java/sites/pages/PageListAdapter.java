/*
 * RecyclerView adapter for a site's page listing. Each non-null entry in items is a ContentItem
 * drawn through PageViewHolder, and each null entry gets a progress row. When the last row binds
 * while online, no load is running and nextPageToken is positive, it sets loadingMore, posts a
 * task to the list and asks the API for the next page. The result goes to an asynchronous
 * callback. items, nextPageToken, loadingMore and context are shared with the holders and that
 * callback; reset clears loadingMore so that paging can run again.
 */
package sites.pages;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.i3_2;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.k_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.x;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.commons.views.CustomRecyclerView;

import app.api.QueryParams;
import base.AppContext;
import app.core.BitmapCache;
import app.di.ComponentBuilder;
import app.di.Injector;
import app.feed.api.ContentItem;
import app.net.AppPreferences;
import app.search6.SearchBackgroundTask;
import util.AppUtils;
import app.common.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class PageListAdapter extends RecyclerView.Adapter {
    public final Picasso picasso;
    public final String pageCategoryId;
    public final String siteId;
    public final RecyclerView recyclerView;
    /**
     * Raw list whose entries are ContentItem or null; a null entry is shown as a progress row, see
     * getItemViewType.
     */
    public List items;
    public Context context;
    /**
     * Only a positive token starts another page request; 0 and negative values, including the
     * defaults -1 and -2, mean no further page.
     */
    public int nextPageToken;
    /**
     * Set before a page request is sent and checked before sending one, so only one request is in
     * flight at a time.
     */
    public boolean loadingMore = false;
    @Inject
    public RestAPIInterface apiService;

    public PageListAdapter(ArrayList items, FragmentActivity activity, CustomRecyclerView recyclerView, String siteId, String pageCategoryId) {
        // AppContext.appContext must be set before any adapter is built, or construction fails
        // with IllegalArgumentException.
        Context context1 = AppContext.appContext;
        if (context1 == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // The image loader is built on the application context, not on the activity passed in.
        Context context = context1.getApplicationContext();
        x dwnl = new x(AppUtils.createOkHttpClient());
        BitmapCache cache = new BitmapCache(context, 2);
        f0_2 gen = new f0_2();
        RequestTransformer transformer = RequestTransformer.IDENTITY;
        k0_2 realCache = new k0_2(cache);
        k_2 dis = new k_2(context, gen, c0_2.m, dwnl, cache, realCache);
        // This adapter gets its own Picasso instance, assembled here over the app's OkHttp client
        // and a BitmapCache.
        picasso = new c0_2(context, dis, cache, null, transformer, realCache);
        // These two defaults are overwritten below, after injection.
        this.items = new ArrayList();
        this.nextPageToken = -1;
        ComponentBuilder builder = Injector.builder();
        builder.apiModule = new retrofit2.a_2();
        // Injection fills apiService; it must finish before the first bind of the last row can
        // send a page request.
        builder.build().inject(this);
        this.items = items;
        this.context = activity;
        this.siteId = siteId;
        this.pageCategoryId = pageCategoryId;
        this.recyclerView = recyclerView;
        // The token saved in this preference file decides whether more pages follow; with no saved
        // value it is -2, so no extra page is requested.
        this.nextPageToken = AppContext.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getInt("nextPageTokenPagesListing_Site_SitedashBoard", -2);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PageViewHolder) {
            ContentItem contentItem1 = (ContentItem) items.get(position);
            if (contentItem1 != null) {
                PageViewHolder contentFH = (PageViewHolder) holder;
                contentFH.contentTypeButton.setVisibility(View.GONE);
                // The date shows only for a non-empty publish time; the modified time goes along
                // so the text can reflect an edit.
                if (contentItem1.getPublishAt() != null && !contentItem1.getPublishAt().isEmpty()) {
                    contentFH.dateText.setVisibility(View.VISIBLE);
                    contentFH.dateText.setText(AppUtils.formatEditedDate(context, contentItem1.getPublishAt(), contentItem1.getModifiedAt()));
                } else {
                    contentFH.dateText.setVisibility(View.GONE);
                }
                // On tablets, the excerpt also shows, and when there is an author the date line
                // becomes the combined author-and-date string.
                if (AppUtils.isTablet()) {
                    if (AppUtils.isValidString(contentItem1.getExcerpt())) {
                        contentFH.descriptionText.setVisibility(View.VISIBLE);
                        contentFH.descriptionText.setText(contentItem1.getExcerpt());
                    } else {
                        contentFH.descriptionText.setVisibility(View.GONE);
                    }
                    if (AppUtils.isValidString(contentItem1.getAuthorName())) {
                        // With an author but no publish time, the date line stays hidden.
                        if (contentItem1.getPublishAt() != null && !contentItem1.getPublishAt().isEmpty()) {
                            contentFH.dateText.setVisibility(View.VISIBLE);
                            contentFH.dateText.setText(context.getString(R.string.feed_grouped_content_by_on, contentItem1.getAuthorName(), AppUtils.formatEditedDate(context, contentItem1.getPublishAt(), contentItem1.getModifiedAt())));
                        } else {
                            contentFH.dateText.setVisibility(View.GONE);
                        }
                    }
                }
                // The image is fetched only when the network is up and a landscape URL exists; the
                // placeholder is shown in both branches.
                if (AppUtils.isNetworkAvailable() && contentItem1.getImgLandscape() != null &&
                        !contentItem1.getImgLandscape().isEmpty()) {
                    contentFH.titleImage.setVisibility(View.VISIBLE);
                    contentFH.placeholderImage.setVisibility(View.VISIBLE);
                    contentFH.imagePlaceholderFrame.setVisibility(View.VISIBLE);
                    contentFH.placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content);
                    RequestCreator creator = picasso.load(contentItem1.getImgLandscape());
                    creator.transform(AppUtils.buildChipDrawable(context));
                    // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
                    creator.config(Bitmap.Config.RGB_565);
                    // fit waits for the ImageView's size, and centerCrop fills it fully, cropping
                    // the overflow.
                    creator.fit();
                    creator.centerCrop();
                    creator.into(contentFH.titleImage, null);
                } else {
                    // no image or no network
                    contentFH.titleImage.setVisibility(View.GONE);
                    contentFH.placeholderImage.setVisibility(View.VISIBLE);
                    contentFH.imagePlaceholderFrame.setVisibility(View.VISIBLE);
                    contentFH.placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content);
                }
                if (contentItem1.getTitle() != null && !contentItem1.getTitle().isEmpty()) {
                    contentFH.contentTitleText.setVisibility(View.VISIBLE);
                    contentFH.contentTitleText.setText(contentItem1.getTitle());
                } else {
                    contentFH.contentTitleText.setVisibility(View.GONE);
                }
                // The must-read tag shows only for flagged items not yet read; a read event from
                // PageDetailEventConsumer turns it off on the next bind.
                if (contentItem1.getIsNorneTo() && !contentItem1.getHasRead()) {
                    contentFH.contentTypeParent.setVisibility(View.VISIBLE);
                    contentFH.norneToButton.setVisibility(View.VISIBLE);
                    contentFH.norneToButton.setText(context.getString(R.string.content_list_tag_must_read));
                } else {
                    contentFH.norneToButton.setVisibility(View.GONE);
                    // The parent is hidden here and set visible again when the tag shows.
                    contentFH.contentTypeParent.setVisibility(View.GONE);
                }
                // Items marked seen by a kind-0 StatusEntry get the grey background; every other
                // item gets white, so recycled rows never keep the wrong color.
                if (contentItem1.isHasSeen()) {
                    contentFH.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.systemgrey6));
                } else {
                    contentFH.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }
                // The tag is for display only and can't be clicked.
                contentFH.norneToButton.setEnabled(false);
            }

        }
        else if (loadingMore && AppUtils.isNetworkAvailable()) {
            // The cast holds because onCreateViewHolder gives every non-zero type a
            // ProgressViewHolder.
            ProgressBar progressBar = ((ProgressViewHolder) holder).progressBar;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        } else {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
        // Paging starts when the last row binds, for example position 19 of 20 items, and only
        // when no load is running and the network is up.
        if (position >= getItemCount() - 1 && !loadingMore && AppUtils.isNetworkAvailable()) {
            if (nextPageToken > 0) {
                // The flag is set before the request, so binding the last row again can't send a
                // duplicate.
                loadingMore = true;

                // The task is posted to run after the current bind pass instead of changing the
                // list inside onBindViewHolder.
                if (recyclerView != null)
                recyclerView.post(new SearchBackgroundTask(this , 5));

                // Request for the next page: page size from the listing-count preference, this
                // site and category, type "page" and the stored token.
                QueryParams params = new QueryParams();
                params.setSize(AppPreferences.getListingCount());
                params.setSiteId(siteId);
                params.setNextPageToken(nextPageToken);
                params.setPageCategoryId(pageCategoryId);
                params.setType("page");
                // enqueue sends the call asynchronously; the response reaches the callback built
                // with this adapter, not this method.
                apiService.getCategoryPageList(params).enqueue(new i3_2(this, 16));
            }
            // Once the last row is reached, the method ends here whether or not a request was
            // sent.
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        // Type 0 gets the content row layout; every other type gets the progress-bar layout.
        if (type == 0) {
            View v = r_2.c(recyclerView, R.layout.content_adapter_layout_newdesign, recyclerView, false);
            return new PageViewHolder(this, v);
        } else {
            View v = r_2.c(recyclerView, R.layout.item_progress_bar, recyclerView, false);
            return new ProgressViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for a non-null item and 1 for a null one; an empty or null list also gives 1.
        return items != null && items.size() > 0 && items.get(
                position) != null && items.get(position) != null ? 0 : 1;

    }

    /** Back to the first page's state: no page load running, every row drawn again. */
    public void reset() {
        // With the flag cleared, the next bind of the last row can request another page while
        // nextPageToken is still positive.
        loadingMore = false;
        notifyDataSetChanged();
    }
}
