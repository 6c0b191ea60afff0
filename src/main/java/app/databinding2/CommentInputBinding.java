/*
 * Abstract binding base for a layout with an input field, send and attach buttons, two text views,
 * a list, a progress bar, two containers and an included shimmer binding. Beside its own field
 * names, it offers getters under other names that callers use. Several names point at one view:
 * inputField alone is returned by four getters. Check this mapping before renaming or swapping a
 * field, because the getter names do not follow the field names.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class CommentInputBinding extends p_2 {

    public final ImageButton sendButton;
    public final ImageButton attachButton;
    public final CustomTextView_Regular hintText;
    public final CustomTextView_Regular counterText;
    public final RelativeLayout inputContainer;
    public final RecyclerView commentList;
    public final LinearLayout replyContainer;
    public final ProgressBar loadingBar;
    public final EditText inputField;
    public final RelativeLayout bottomContainer;
    /**
     * The included layout's own binding rather than a plain view; getSkeletonLayout returns this
     * same object.
     */
    public final ShimmerLayoutBinding6 commentHandler;

    public CommentInputBinding(java.lang.Object _bindingComponent, View _root, ImageButton sendButton, ImageButton attachButton, CustomTextView_Regular hintText, CustomTextView_Regular counterText, RelativeLayout inputContainer, RecyclerView commentList, LinearLayout replyContainer, ProgressBar loadingBar, EditText inputField, RelativeLayout bottomContainer, ShimmerLayoutBinding6 commentHandler) {
        // The superclass gets 1 here, where the item bindings pass 0.
        super(_root, 1, _bindingComponent);
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.hintText = hintText;
        this.counterText = counterText;
        this.inputContainer = inputContainer;
        this.commentList = commentList;
        this.replyContainer = replyContainer;
        this.loadingBar = loadingBar;
        this.inputField = inputField;
        this.bottomContainer = bottomContainer;
        this.commentHandler = commentHandler;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public RelativeLayout getSearchLayout() {
        return bottomContainer;
    }

    /**
     * Callers that ask for the clear-filter button get sendButton.
     */
    public ImageButton getClearFilterSearch() {
        return sendButton;
    }

    public RecyclerView getFiltersDataRecyclerview() {
        return commentList;
    }

    /** The filter drawer's close button (closeDrawer), the screens' close button of the search. */
    public ImageButton getCloseSearchButton() {
        return attachButton;
    }

    /**
     * The error text view is hintText and the cancel text below is counterText.
     */
    public CustomTextView_Regular getErrorFilterTextView() {
        return hintText;
    }

    public CustomTextView_Regular getFilterCancelTextView() {
        return counterText;
    }

    /**
     * The loading layout is inputContainer, and the progress bar below is loadingBar.
     */
    public RelativeLayout getFilterLoadingLayout() {
        return inputContainer;
    }

    public ProgressBar getProgressFilterLoading() {
        return loadingBar;
    }

    /**
     * This and the three getters that follow all return inputField, so callers using different
     * names share one view and its text.
     */
    public EditText getSearchFilter() {
        return inputField;
    }

    public EditText getFilterSearchInput() {
        return inputField;
    }

    public EditText getSearchInput() {
        return inputField;
    }

    public EditText getSearchEditText() {
        return inputField;
    }

    /** The included skeleton (sfSkeletonPeopleFilters). */
    public ShimmerLayoutBinding6 getSkeletonLayout() {
        return commentHandler;
    }
}
