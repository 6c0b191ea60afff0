/*
 * Holds the views of a document screen: a pull-to-refresh layout, two relative layouts, an error
 * icon, a PDF view, a progress bar and a web view. The constructor stores each one once, and the
 * getters return five of them under their layout id names.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.github.barteksc.pdfviewer.PDFView;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public abstract class PdfWebViewBinding extends p_2 {
    public final RelativeLayout contentLayout;
    public final ImageView errorIcon;
    public final RelativeLayout loadingLayout;
    public final PDFView pdfView;
    public final ProgressBar progressBar;
    public final PullRefreshLayout refreshLayout;
    public final AdvancedWebView webView;

    public PdfWebViewBinding(Object _bindingComponent, View _root, PullRefreshLayout refreshLayout2, RelativeLayout contentLayout2, ImageView errorIcon2, PDFView pdfView2, ProgressBar progressBar2, RelativeLayout loadingLayout2, AdvancedWebView webView2) {
        super(_root, 0, _bindingComponent);
        this.refreshLayout = refreshLayout2;
        this.contentLayout = contentLayout2;
        this.errorIcon = errorIcon2;
        this.pdfView = pdfView2;
        this.progressBar = progressBar2;
        this.loadingLayout = loadingLayout2;
        this.webView = webView2;
    }

    /** Views under their layout ids, the names the external file screen uses for them. */
    public RelativeLayout getCoordiantor() {
        // Getter names do not follow the fields: getCoordiantor returns contentLayout,
        // getRLayoutNodataAvailable returns loadingLayout, and getImageView returns errorIcon.
        return contentLayout;
    }

    public ImageView getImageView() {
        return errorIcon;
    }

    public ProgressBar getProgressBarTopDetail() {
        return progressBar;
    }

    public RelativeLayout getRLayoutNodataAvailable() {
        return loadingLayout;
    }

    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }
}
