/*
 * Abstract binding for a content detail section. It is made of three included bindings (bottom
 * bar, header bar and site summary) and a LinearLayout holding the items. Two layout variables
 * have abstract setters that subclasses implement. A third, awarenessViewModel, is assigned
 * directly by a concrete setter, which then calls invalidateAll().
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.album2.ContentDetailViewModel;
import app.awareness.AwarenessCheckViewModel;

public abstract class ContentSectionBinding extends androidx.databinding.p_2 {
    @NonNull
    public final HeaderBinding2 bottomBar;

    @NonNull
    public final UserItemBinding headerBar;

    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final SiteDetailBinding2 siteSummary;
    public ContentDetailViewModel mViewModel;
    public AwarenessCheckViewModel mItem;
    public ContentSectionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        @NonNull HeaderBinding2 bottomBar,
        @NonNull UserItemBinding headerBar, @NonNull LinearLayout itemsContainer,
        @NonNull SiteDetailBinding2 siteSummary) {
        super(_root, 9, _bindingComponent);
        this.bottomBar = bottomBar;
        this.headerBar = headerBar;
        this.itemsContainer = itemsContainer;
        this.siteSummary = siteSummary;
    }

    public abstract void setViewModel(@Nullable ContentDetailViewModel viewModel);

    public abstract void setItem(@Nullable AwarenessCheckViewModel Item);

    /** The screen's awareness-check view model, handed down by the event detail binding. */
    public app.awareness2.AwarenessViewModel awarenessViewModel;

    /**
     * Assigns the field and calls invalidateAll() on every call, even when the same model or null
     * is passed, because there is no equality check.
     */
    public void setAwarenessViewModel(app.awareness2.AwarenessViewModel awarenessViewModel) {
        this.awarenessViewModel = awarenessViewModel;
        invalidateAll();
    }
}
