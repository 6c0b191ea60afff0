package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.recognition.AwardRecognitionViewModel;

import com.oblalin.aurora.commons.views.ObservableWebView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Web page with comments and a list. It declares mPageModel but no abstract setter for it.
 */
public abstract class WebPageBinding extends p_2 {
  /**
   * A constant 0, set in the static block. Nothing in this file reads it.
   */
  public static final int NO_STATE;

  public final RecyclerView commentsList;

  public final View divider;

  public final RecyclerView listView;

  public final ConstraintLayout rootLayout;

  public final PullRefreshLayout refreshLayout;

  public final ObservableWebView webView;

  public AwardRecognitionViewModel mPageModel;

  static {
    NO_STATE = 0;
  }

  public WebPageBinding(Object _bindingComponent, View _root,
      PullRefreshLayout refreshLayout, RecyclerView listView, ConstraintLayout rootLayout,
      RecyclerView commentsList, View divider, ObservableWebView webView) {
    // Registers one observable local field, even though no expression variable setter is declared
    // here.
    super(_root, 1, _bindingComponent);
    this.commentsList = commentsList;
    this.divider = divider;
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public ObservableWebView getWbPlaceHolderWebViewForJavaScript() {
        return webView;
    }

    /** Inflates the layout this binding belongs to. */
    public static WebPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (WebPageBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_fragment_recognition_post, parent, attachToParent, null);
    }

    /**
     * The pageModel variable under the name the screens use. The setter stores it and
     * invalidates the whole binding, so the next pass re-reads everything it feeds.
     */
    public AwardRecognitionViewModel getViewModel() {
        return mPageModel;
    }

    public void setViewModel(AwardRecognitionViewModel viewModel) {
        this.mPageModel = viewModel;
        invalidateAll();
    }

    public View getSfSkeletonPeople() {
        return divider;
    }
}
