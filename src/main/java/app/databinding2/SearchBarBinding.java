/*
 * Holds the views of an award selection screen: a search input with its clear button and hint, a
 * result list with a title and empty text, a pull-to-refresh container, two layouts and a divider.
 * It also holds an AwardRecognitionViewModel. A static inflate returns a typed instance for the
 * matching layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SearchBarBinding extends androidx.databinding.p_2 {
    public static final int DEFAULT_FLAG;
    public final ImageButton clearButton;
    public final ConstraintLayout containerLayout;
    public final View dividerView;
    public final CustomTextView_Regular emptyText;
    public final CustomTextView_Regular hintText;
    public final PullRefreshLayout pullRefresh;
    public final RelativeLayout searchBarLayout;
    public final CustomTextView_Semibold resultTitle;
    public final EditText searchInput;
    public final RecyclerView searchList;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold titleText;
    public app.recognition.AwardRecognitionViewModel viewModel;

    static {
        // DEFAULT_FLAG is set here, once, to 0, and being final it cannot change afterwards.
        DEFAULT_FLAG = 0;
    }

    /**
     * Twelve views follow the root view by position. The two semibold texts map to titleText and
     * then resultTitle, and the three regular texts map to subtitleText, hintText and emptyText in
     * that order.
     */
    public SearchBarBinding(Object obj, View view, PullRefreshLayout pullRefreshLayout, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, ImageButton imageButton, CustomTextView_Regular customTextView_Regular2, RecyclerView recyclerView, CustomTextView_Semibold customTextView_Semibold2, CustomTextView_Regular customTextView_Regular3, RelativeLayout relativeLayout, EditText editText, ConstraintLayout constraintLayout, View view2) {
        super(view, 7, obj);
        this.pullRefresh = pullRefreshLayout;
        this.titleText = customTextView_Semibold;
        this.subtitleText = customTextView_Regular;
        this.clearButton = imageButton;
        this.hintText = customTextView_Regular2;
        this.searchList = recyclerView;
        this.resultTitle = customTextView_Semibold2;
        this.emptyText = customTextView_Regular3;
        this.searchBarLayout = relativeLayout;
        this.searchInput = editText;
        this.containerLayout = constraintLayout;
        this.dividerView = view2;
    }

    /** Inflates the layout this binding belongs to. */
    public static SearchBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result is cast to SearchBarBinding, so the layout passed must be one whose binding
        // class is this type or a subclass, otherwise the cast throws ClassCastException.
        return (SearchBarBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_fragment_select_award, parent, attachToParent, null);
    }
}
