/*
 * Wraps the inflated profile more-actions layout and holds direct references to its two divider
 * views and six text-view actions, so callers reach them without their own lookups. Both inflate
 * overloads end in bind. bind resolves every view by id once, in a fixed order, and builds the
 * binding only if all eight are found. A missing view stops the chain at the first failed lookup
 * and is reported by its resource name through a NullPointerException. getRoot returns the
 * ConstraintLayout that bind was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

/** View binding of profile_three_dot_options_layout: the profile's more-actions sheet. */
public final class ProfileThreeDotOptionsLayoutBinding implements ViewBinding {

    /**
     * Root of the layout; bind casts the view it receives to ConstraintLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View border4;
    @NonNull
    public final View border5;
    @NonNull
    public final CustomTextView_Regular endorseButton;
    @NonNull
    public final CustomTextView_Regular favoriteButton;
    @NonNull
    public final CustomTextView_Regular recognizeButton;
    @NonNull
    public final CustomTextView_Regular textViewBlockUser;
    @NonNull
    public final CustomTextView_Regular textViewReportUser;
    @NonNull
    public final CustomTextView_Regular unfavoriteButton;

    /**
     * Private: instances come only from bind, after every view has been checked as non-null.
     */
    private ProfileThreeDotOptionsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View border4,
            @NonNull View border5, @NonNull CustomTextView_Regular endorseButton,
            @NonNull CustomTextView_Regular favoriteButton, @NonNull CustomTextView_Regular recognizeButton,
            @NonNull CustomTextView_Regular textViewBlockUser, @NonNull CustomTextView_Regular textViewReportUser,
            @NonNull CustomTextView_Regular unfavoriteButton) {
        this.rootView = rootView;
        this.border4 = border4;
        this.border5 = border5;
        this.endorseButton = endorseButton;
        this.favoriteButton = favoriteButton;
        this.recognizeButton = recognizeButton;
        this.textViewBlockUser = textViewBlockUser;
        this.textViewReportUser = textViewReportUser;
        this.unfavoriteButton = unfavoriteButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileThreeDotOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileThreeDotOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and attaching is done below with addView, so inflate
        // returns the layout root itself rather than the parent, and bind gets the view it needs.
        View root = inflater.inflate(R.layout.profile_three_dot_options_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileThreeDotOptionsLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a check fails the code after
        // the nested ifs knows which view was missing.
        int id = R.id.border4;
        View border4 = rootView.findViewById(id);
        if (border4 != null) {
            id = R.id.border5;
            View border5 = rootView.findViewById(id);
            if (border5 != null) {
                id = R.id.endorseButton;
                CustomTextView_Regular endorseButton = rootView.findViewById(id);
                if (endorseButton != null) {
                    id = R.id.favoriteButton;
                    CustomTextView_Regular favoriteButton = rootView.findViewById(id);
                    if (favoriteButton != null) {
                        id = R.id.recognizeButton;
                        CustomTextView_Regular recognizeButton = rootView.findViewById(id);
                        if (recognizeButton != null) {
                            id = R.id.textViewBlockUser;
                            CustomTextView_Regular textViewBlockUser = rootView.findViewById(id);
                            if (textViewBlockUser != null) {
                                id = R.id.textViewReportUser;
                                CustomTextView_Regular textViewReportUser = rootView.findViewById(id);
                                if (textViewReportUser != null) {
                                    id = R.id.unfavoriteButton;
                                    CustomTextView_Regular unfavoriteButton = rootView.findViewById(id);
                                    if (unfavoriteButton != null) {
                                        // The cast throws ClassCastException if the root view is
                                        // not a ConstraintLayout.
                                        return new ProfileThreeDotOptionsLayoutBinding((ConstraintLayout) rootView,
                                                border4, border5, endorseButton, favoriteButton, recognizeButton,
                                                textViewBlockUser, textViewReportUser, unfavoriteButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if border4 and border5 are found but endorseButton is not, id is still
        // R.id.endorseButton, and getResourceName yields a name of the form
        // package:id/endorseButton. Only the first missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
