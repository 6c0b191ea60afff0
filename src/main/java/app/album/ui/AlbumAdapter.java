/*
 * Shows album media as a grid of square cells, each loading its thumbnail through one Picasso
 * instance shared by every adapter. The constructor builds that instance once and stores the list,
 * cell size and highlight id. getView inflates a cell, picks a thumbnail URL, marks videos, and
 * may open the media viewer for the highlighted item. The update methods swap the whole list or
 * one entry and redraw. The context passed in must be an AppCompatActivity whenever a highlight
 * match can occur, because the viewer is started through it.
 */
package app.album.ui;

import base.AppContext;
import app.core.BitmapCache;
import app.image3.DrawableUtils;
import app.json.JsonParser;
import util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.k_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.x;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.zeus.album.view.LanleTecActivity;
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment;
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AlbumMedia;

import java.util.ArrayList;

/**
 * Grid adapter for album photos and videos, using a square cell size and a shared Picasso instance.
 */
public final class AlbumAdapter extends BaseAdapter {

    /**
     * Side length in pixels of every cell, applied to the cell frame, the image and the video
     * overlay.
     */
    public int imageSize;
    public boolean approvalEnabled = false;
    /**
     * Sent to the viewer only; it stays false unless a caller sets it.
     */
    public boolean approved = false;
    public String authorPeopleId;
    public final Context context;
    public ArrayList items = new ArrayList();
    public final Picasso picasso;
    /**
     * Id of the media to open in the viewer; null, empty or "nothing" in any case turns this off.
     */
    public final String highlightId;
    /**
     * Set once the highlighted media has opened the viewer, so later binds of that cell don't open
     * it again while this adapter lives.
     */
    private boolean highlightOpened = false;
    private static Picasso sharedPicasso;

    public AlbumAdapter(boolean isApprovalEnabled, String id, Context context1, ArrayList list, int size) {
        Context appContext = AppContext.context;
        // The check is on the global application context, not the context argument, so
        // construction fails while it is unset even when a context is passed in.
        if (appContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context applicationContext = appContext.getApplicationContext();
        // Only the first construction in the process builds the shared instance; later ones reuse
        // it.
        if (sharedPicasso == null) {
            x okHttpDownloader = new x(AppUtils.createOkHttpClient());
            BitmapCache bitmapCache = new BitmapCache(applicationContext, 2);
            k0_2 stats = new k0_2(bitmapCache);
            sharedPicasso = new c0_2(applicationContext, new k_2(applicationContext, new f0_2(), c0_2.m, okHttpDownloader, bitmapCache, stats), bitmapCache, null, Picasso.RequestTransformer.IDENTITY, stats);
        }
        this.picasso = sharedPicasso;
        this.context = context1;
        items = list;
        imageSize = size;
        approvalEnabled = isApprovalEnabled;
        highlightId = id;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Positions double as ids, so ids shift whenever the list is replaced or reordered.
        return i;
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_adapter_videos_photos, viewGroup, false);
        ImageView gridImage = view.findViewById(R.id.grid_item_image);
        FrameLayout parentLayout = view.findViewById(R.id.imageViewParent);
        ImageView imageView = view.findViewById(R.id.imageVideo);
        View view3 = view.findViewById(R.id.video_bg);
        gridImage.setVisibility(View.VISIBLE);

        // Giving the frame an exact imageSize by imageSize square is what makes every grid cell
        // square.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(imageSize, imageSize);
        parentLayout.setLayoutParams(params);

        AlbumMedia mediaObject = (AlbumMedia) items.get(i);

        // Resize the image view to match the desired size
        gridImage.getLayoutParams().height = imageSize;
        gridImage.getLayoutParams().width = imageSize;
        gridImage.requestLayout();

        AppUtils.tintGray1Icon(R.drawable.album_detail_place_empty, context);

        // Use a unified placeholder drawable
        Drawable placeholderDrawable = DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty);

        // Choose the appropriate Picasso request based on network availability and image URLs
        RequestCreator creator;
        // The 720-by-480 thumbnail wins if the network is up and its URL is non-empty, then the
        // 240-by-180 one under the same test; for example, online with a null large URL and a set
        // small URL, the second branch runs.
        if (AppUtils.isNetworkAvailable() && mediaObject.getImgTHUMB720BY480URL() != null && !mediaObject.getImgTHUMB720BY480URL().isEmpty()) {
            creator = picasso.load(AppUtils.normalizeBaseUrl(mediaObject.getImgTHUMB720BY480URL()));
        } else if (AppUtils.isNetworkAvailable() && mediaObject.getImgTHUMB240BY180URL() != null && !mediaObject.getImgTHUMB240BY180URL().isEmpty()) {
            creator = picasso.load(AppUtils.normalizeBaseUrl(mediaObject.getImgTHUMB240BY180URL()));
        } else {
            // Offline, or with both URLs null or empty, a fixed string is loaded in place of a
            // thumbnail URL.
            creator = picasso.load("google.com");
        }

        // Configure the Picasso request with common settings
        creator.placeholder(placeholderDrawable);
        // fit waits until the image view is measured, and centerCrop then fills the square,
        // trimming the longer side.
        creator.fit();
        creator.centerCrop();
        creator.into(gridImage, null);

        // Handle video icon visibility
        if (mediaObject.isVideo()) {
            view3.setVisibility(View.VISIBLE);
            // The video overlay gets the same square so it covers the whole thumbnail.
            view3.getLayoutParams().height = imageSize;
            view3.getLayoutParams().width = imageSize;
            imageView.setVisibility(View.VISIBLE);
        } else {
            view3.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }

        // Handle highlight logic for specific media
        if (highlightId != null && highlightId.length() > 0 && !highlightId.equalsIgnoreCase("nothing")) {
            // The viewer opens while the view is being built, only the first time this row is
            // bound.
            if (!highlightOpened && highlightId.equalsIgnoreCase(mediaObject.getId())) {
                highlightOpened = true;
                // The whole current list goes to the viewer as JSON, along with the position i of
                // the matching item.
                String mediaJson = new JsonParser().toJson(items);
                Intent intent = new Intent(context, LanleTecActivity.class);
                intent.putExtra("contentId", PageDetailFragment.pendingTag);
                intent.putExtra("mediaid", "");
                intent.putExtra("myjsons", mediaJson);
                intent.putExtra("toShowApproveReject", approvalEnabled);
                intent.putExtra("isApproved", approved);
                intent.putExtra("position", i);
                intent.putExtra("author_people_id", authorPeopleId);
                intent.putExtra("comingFrom", "album");
                ((AppCompatActivity) context).startActivityForResult(intent, 250);
            }
        }

        // Set the click listener for the item
        parentLayout.setOnClickListener(new a0_2(this, i, 4));

        return view;
    }

    /** Shows [list] in place of the current media items and redraws the grid. */
    public final void updateAlbumList(ArrayList list) {
        // The list is kept by reference, not copied, so later changes a caller makes to it reach
        // the grid once it redraws.
        items = list;
        notifyDataSetChanged();
    }

    /** Puts [item] at [position] in place of the media shown there and redraws the grid. */
    public final void updateItem(Object item, int position) {
        // A position outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
        items.set(position, item);
        notifyDataSetChanged();
    }
}
