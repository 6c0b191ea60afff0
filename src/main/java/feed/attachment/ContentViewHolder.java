/*
 * Binds one row of a people-search adapter and turns a tap on it into a search in the host
 * fragment. The constructor gives the row's context to the adapter, registers the holder as the
 * row's click listener, hides the square image layout and keeps the title, designation and image
 * container views. On a tap it checks connectivity. Online, it writes the name of the item at the
 * holder's current position into the host AllFiles_Fragment's search box and reloads the list.
 * Offline, it shows a no-connection message instead.
 */
package feed.attachment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filters.adapters.PeopleSearchAdapter;
import app.image2.ViewUtils;
import app.util.AppUtils;
import app.util.ErrorReporter;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment;

import files.FileItem2;

public final class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PeopleSearchAdapter adapter;
    public final TextView titleView;
    public final TextView designationView;
    public final RelativeLayout imageContainer;

    public ContentViewHolder(final PeopleSearchAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Each newly created holder overwrites the adapter's context. onClick later reads that
        // context for the error string.
        adapter.setContext(itemView.getContext());
        itemView.setOnClickListener((View.OnClickListener)this);
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.imageTitleMain);
        ((RelativeLayout)itemView.findViewById(R.id.imageTitleMainLayout)).setVisibility(View.GONE);
        final ImageView imageView2 = (ImageView)itemView.findViewById(R.id.imageTitleMain_circular);
        this.titleView = (TextView) itemView.findViewById(R.id.textViewContentTitle);
        this.designationView = (TextView)itemView.findViewById(R.id.textViewDesignation);
        final TextView textView = (TextView)itemView.findViewById(R.id.monthDate);
        final TextView textView2 = (TextView)itemView.findViewById(R.id.monthMonth);
        final LinearLayout linearLayout = (LinearLayout)itemView.findViewById(R.id.eventlayout);
        final LinearLayout linearLayout2 = (LinearLayout)itemView.findViewById(R.id.recentsearchlayout);
        final LinearLayout linearLayout3 = (LinearLayout)itemView.findViewById(R.id.othercontentlayout);
        final TextView textView3 = (TextView)itemView.findViewById(R.id.textViewseemore_results);
        this.imageContainer = (RelativeLayout)itemView.findViewById(sdk.pendo.io.R.id.image);
        final RelativeLayout relativeLayout = (RelativeLayout)itemView.findViewById(R.id.profilePicImageLayout);
    }

    @Override
    public final void onClick(final View view) {
        boolean b;
        if (this.adapter.getContext() != null) {
            b = AppUtils.isNetworkAvailable();
        }
        else {
            b = AppUtils.isNetworkAvailable();
        }
        final Object host = this.adapter.getHost();
        if (b) {
            // The adapter's items must be FileItem2 for this cast. getBindingAdapterPosition gives
            // -1 once the row is no longer bound, and get would then throw.
            final FileItem2 fileItem2 = (FileItem2) this.adapter.getItems().get(this.getBindingAdapterPosition());
            if (fileItem2 != null) {
                // The adapter's host must be an AllFiles_Fragment, or the cast throws
                // ClassCastException.
                final AllFiles_Fragment allFiles_Fragment = (AllFiles_Fragment) host;
                allFiles_Fragment.searchEditText.setText((CharSequence) ViewUtils.asString(fileItem2.getName()));
                final EditText searchEditText = allFiles_Fragment.searchEditText;
                // Puts the cursor after the last character. For a 7-character name the selection
                // is set at index 7.
                searchEditText.setSelection(searchEditText.getText().length());
                allFiles_Fragment.reloadList();
                // After the reload the box is made unfocusable and the keyboard is hidden, in that
                // order.
                allFiles_Fragment.searchEditText.setFocusable(false);
                AppUtils.hideKeyboard(allFiles_Fragment.searchEditText);
            }
        }
        else {
            // Offline, no item is read. The message text is resolved through the adapter's
            // context, which the constructor set.
            ErrorReporter.getInstance().showErrorMessage(((AllFiles_Fragment) host).getActivity(), ((Context) this.adapter.getContext()).getResources().getString(R.string.internet_fail_pull_down));
        }
    }
}
