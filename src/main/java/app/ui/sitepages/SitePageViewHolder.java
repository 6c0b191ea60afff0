/*
 * Holds one page card's views and opens the page detail screen when the card is tapped. The
 * constructor looks up the views that SitePageListAdapter.onBindViewHolder fills and registers the
 * holder as its own click listener. onClick reads the Article at the holder's current position
 * from the adapter's shared list.
 */
package app.ui.sitepages;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.articles.Article;
import app.util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;

public final class SitePageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final ImageView placeholderImageView;
  public final FrameLayout placeholderFrame;
  public final TextView descriptionView;
  public final TextView norneToView;
  public final LinearLayout layoutMain;
  public final SitePageListAdapter adapter;
  public final TextView contentTypeView;
  public final ImageView titleImageView;
  public final TextView dateView;
  public TextView contentTitleView;

  public SitePageViewHolder(SitePageListAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    itemView.setOnClickListener(this);
    Context cx = itemView.getContext();
    // This overwrites the adapter's shared context with this view's context, so each new holder
    // resets what the adapter uses for strings, colors and launching activities.
    this.adapter.context = cx;
    layoutMain=itemView.findViewById(R.id.lmainLayout);
    descriptionView=itemView.findViewById(R.id.textViewDescription);
    TextView titleView=itemView.findViewById(R.id.textViewTitle);
    contentTitleView = itemView.findViewById(R.id.textViewContentTitle);
    this.contentTitleView = itemView.findViewById(R.id.textViewContentTitle);
    norneToView= itemView.findViewById(R.id.buttonNorneto);
    TextView monthMonthView = itemView.findViewById(R.id.monthMonth);
    TextView monthDateView = itemView.findViewById(R.id.monthDate);
    titleImageView=itemView.findViewById(R.id.imageTitleMain);  //for site page
    placeholderImageView=itemView.findViewById(R.id.imageviewPlaceHolder); //for site page
    placeholderFrame = itemView.findViewById(R.id.frameimagePlaceHolder); //for site page
    contentTypeView = itemView.findViewById(R.id.buttonContentType);
    dateView=itemView.findViewById(R.id.textViewDate);
    LinearLayout dateLayout = itemView.findViewById(R.id.dateLayout);

  }

  @Override
  public void onClick(View v) {
    // Taps while offline do nothing, with no message or retry.
    if(AppUtils.isNetworkAvailable()){
      // The size checks ignore a position past the end of the list; for example, with 5 items,
      // position 5 is ignored.
      if ((adapter.items.size() > 0) && (adapter.items.size() > getLayoutPosition())) {
        Article article = (Article) adapter.items.get(getLayoutPosition());
        // Tracking happens before startActivity, so the click is recorded even if launching the
        // detail screen throws.
        AnalyticsTracker.getInstance().trackContentClick(article.getContentId(), "page", "site_pages_content", "");
        // DetailActivity_All receives the tapped page's title and contentId, with contentType
        // "PageDetail", showApprovreject false and screenName "site_pages".
        adapter.context.startActivity((new Intent(adapter.context, DetailActivity_All.class)).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", article.getTitle()).putExtra("contentId", article.getContentId()).putExtra("screenName", "site_pages"));
      }
    }
  }
}
