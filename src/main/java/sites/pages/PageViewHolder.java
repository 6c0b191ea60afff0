/*
 * Holds the views of one row in the site pages list and opens that page's detail screen when the
 * row is tapped. The constructor finds the child views and points the adapter's shared context at
 * this row's context; the adapter uses that context to format text and pick colors, and onClick
 * uses it to start the activity. A click needs the network, and a layout position still inside
 * adapter.items. It logs a content referral, then starts DetailActivity_All with the page's title,
 * id and site.
 */
package sites.pages;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;

import app.analytics4.AnalyticsLogger;
import app.feed.api.ContentItem;
import util.AppUtils;

import java.util.List;

/// SITE DASHBOARD PAGES MODE  RecyclerView.ViewHolder
public  final class PageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final TextView dateText;
    public final TextView norneToButton;
    public TextView contentTitleText;
    public final TextView contentTypeButton;
    public final TextView descriptionText;
    public final ImageView titleImage;
    public final ImageView placeholderImage;
    public final FrameLayout imagePlaceholderFrame;
    public final LinearLayout  contentTypeParent;
    public final LinearLayout mainLayout;
    public final PageListAdapter adapter;

    public PageViewHolder(PageListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The whole row is the click target.
        itemView.setOnClickListener(this);
        // Each new holder replaces the adapter's shared context with the context of the view it
        // was inflated into.
        adapter.context = itemView.getContext();
        contentTypeParent = (LinearLayout) itemView.findViewById(R.id.contentTypeParent);
        descriptionText = (TextView) itemView.findViewById(R.id.textViewDescription);
        final TextView titleText = (TextView) itemView.findViewById(R.id.textViewTitle);
        this.contentTitleText = (TextView) itemView.findViewById(R.id.textViewContentTitle);
        contentTitleText = (TextView) itemView.findViewById(R.id.textViewContentTitle);
        norneToButton = (TextView) itemView.findViewById(R.id.buttonNorneto);
        final TextView monthText = (TextView) itemView.findViewById(R.id.monthMonth);
        final TextView monthDateText = (TextView) itemView.findViewById(R.id.monthDate);
        titleImage = (ImageView) itemView.findViewById(R.id.imageTitleMain);
        placeholderImage = (ImageView) itemView.findViewById(R.id.imageviewPlaceHolder);
        imagePlaceholderFrame = (FrameLayout) itemView.findViewById(R.id.frameimagePlaceHolder);
        contentTypeButton = (TextView) itemView.findViewById(R.id.buttonContentType);
        dateText = (TextView) itemView.findViewById(R.id.textViewDate);
        final LinearLayout dateLayout = (LinearLayout) itemView.findViewById(R.id.dateLayout);
        mainLayout = (LinearLayout) itemView.findViewById(R.id.lmainLayout);
        AppUtils.tintGray2Icon(R.drawable.page_placeholder_content, adapter.context);

    }

    @Override
    public void onClick(View view) {

        boolean checkNetWork;

        if(adapter.context == null) {
            checkNetWork = AppUtils.isNetworkAvailable();
        }else{
            checkNetWork = AppUtils.isNetworkAvailable();
        }

        // Offline taps are ignored without any message.
        if (!checkNetWork) {
            return;
        }
        final List<ContentItem> contentListItems = adapter.items;
        // With an empty list nothing happens.
        if (contentListItems.size() > 0) {
            // The list may have shrunk since layout: with 5 items, a tap at position 5 returns
            // here.
            if (contentListItems.size() <= getLayoutPosition()) {
                return;// click item out of bound
            }
            ContentItem item = contentListItems.get(getLayoutPosition());
            // The referral is logged before navigation, with the item's id, type "page" and source
            // "site_pages_content".
            AnalyticsLogger.getInstance().logContentReferral(item.getContentId(), "page", "site_pages_content", "");
            // The detail screen gets contentType "PageDetail", approve and reject hidden, the
            // item's title and id, the adapter's siteId and screen name "site_pages".
            adapter.context.startActivity( new Intent(adapter.context, DetailActivity_All.class).putExtra("contentType", "PageDetail").putExtra("showApprovreject",false).putExtra("title", item.getTitle()).putExtra("contentId", item.getContentId()).putExtra("siteId", adapter.siteId).putExtra("screenName", "site_pages"));

        }

    }
}
