/*
 * Holds the views of a survey list screen: a pull-to-refresh wrapper around a RecyclerView, plus
 * an empty-list block with its title and message. It also holds the SurveyViewModel variable. The
 * constructor only stores the views it is given, and the getters return the same objects under the
 * layout's id names.
 */
package app.surveys.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import app.survey.state.SurveyViewModel;

public abstract class SurveyListBindingBase extends p_2 {
    public final RelativeLayout layEmpty;
    public final PullRefreshLayout pullRefresh;
    public final RecyclerView recyclerView;
    public final CustomTextView_Regular txtSubtitle;
    public final CustomTextView_Semibold txtTitle;
    public static final int emptyFlag = 0;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public SurveyViewModel viewModel;

    /**
     * The views arrive in this order: title, subtitle, empty block, pull-refresh, list. The value
     * 3 is passed through to p_2 along with the root view.
     */
    public SurveyListBindingBase(Object obj, View view, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, PullRefreshLayout pullRefreshLayout, RecyclerView recyclerView) {
        super(view, 3, obj);
        this.txtTitle = customTextView_Semibold;
        this.txtSubtitle = customTextView_Regular;
        this.layEmpty = relativeLayout;
        this.pullRefresh = pullRefreshLayout;
        this.recyclerView = recyclerView;
    }

    /** The empty-list block under its layout id. */
    public RelativeLayout getRLayoutNodataAvailable() {
        return layEmpty;
    }

    /** The empty-list title and message (ids noresultstextview, noresultstextviewText). */
    public CustomTextView_Semibold getNoresultstextview() {
        return txtTitle;
    }

    public CustomTextView_Regular getNoresultstextviewText() {
        return txtSubtitle;
    }

    public RecyclerView getSurveyRecyclerView() {
        return recyclerView;
    }
}
