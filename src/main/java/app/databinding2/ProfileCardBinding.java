/*
 * Abstract binding for a profile card holding five views, a Picasso instance, a click listener and
 * a TopData view model; subclasses implement the two setters, while the getters read the stored
 * fields directly.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import app.events3.TopData;

public abstract class ProfileCardBinding extends p_2 {

    /**
     * Protected, so only subclasses and classes in the same package can write it; other code goes
     * through setImageRequest.
     */
    protected Picasso imageRequest;

    protected IRecyclerViewClickListener clickListener;

    /**
     * Unlike the other two variables, viewModel is public and has no setter declared here.
     */
    public TopData viewModel;

    public final CustomTextView_Regular titleView;

    public final ConstraintLayout nameView;

    public final CustomTextView_Regular subtitleView;

    public final CircleImageView avatarView;

    public final CustomTextView_Semibold headerView;

    public ProfileCardBinding(Object bindingComponent, View root,
                              CustomTextView_Regular titleView, ConstraintLayout nameView,
                              CustomTextView_Regular subtitleView, CircleImageView avatarView,
                              CustomTextView_Semibold headerView) {
        super(root, 0, bindingComponent);
        this.titleView = titleView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
        this.headerView = headerView;
    }

    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    public abstract void setImageRequest(Picasso imageRequest);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IRecyclerViewClickListener getClickListener() {
        // Returns the field as last stored, which is null until something assigns it.
        return clickListener;
    }

    public Picasso getImageRequest() {
        return imageRequest;
    }
}
