package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import app.album2.ContentDetailViewModel;
import app.awareness.AwarenessCheckViewModel;

/**
 * Abstract binding for a section that has a header, body, footer and container.
 */
public abstract class SectionBinding extends p_2 {
    public SectionBinding(Object _bindingComponent, View _root, HeaderBinding2 poster2, UserItemBinding reader, LinearLayout container, ArticleBinding wiki) {
        // The 9 passed to super is the local field count.
        super(_root, 9, _bindingComponent);
        // The wiki argument goes into sectionBody, the reader into sectionFooter and poster2 into
        // sectionHeader.
        this.sectionBody = wiki;
        this.sectionContainer = container;
        this.sectionFooter = reader;
        this.sectionHeader = poster2;
    }
    public final ArticleBinding sectionBody;
    public final LinearLayout sectionContainer;
    public final UserItemBinding sectionFooter;
    public final HeaderBinding2 sectionHeader;
    public AwarenessCheckViewModel mHandler;
    public ContentDetailViewModel mViewModel;
    /**
     * Subclasses store the value in mHandler or mViewModel and schedule a rebind.
     */
    public abstract void setHandler(AwarenessCheckViewModel Handler);
    public abstract void setViewModel(ContentDetailViewModel ViewModel);

    /** The page body's root column (slot 0), which the page screen pads and borders. */
    public LinearLayout getTopLayout() {
        return sectionContainer;
    }

    /** The section's top container, which the detail screen borders on wide tablet layouts. */
    public LinearLayout getToolbarLayout() {
        return sectionContainer;
    }

    /** The included title section (fragment_content_titlebar) under the name the page screen uses. */
    public ArticleBinding getContentBody() {
        return sectionBody;
    }

    /** The page's awareness-check view model (the screen's siteViewModel), handed down by the page binding. */
    public app.awareness2.AwarenessViewModel awarenessViewModel;

    public void setAwarenessViewModel(app.awareness2.AwarenessViewModel awarenessViewModel) {
        this.awarenessViewModel = awarenessViewModel;
        invalidateAll();
    }
}
