package app.databinding4;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Base binding for a message input with header, progress bar and description. Only loading has a
 * setter here; delegateItem and editable are read by subclasses as they stand.
 */
public abstract class MentionInputBinding extends p_2 {

    @androidx.annotation.NonNull
    public final CustomTextView_Semibold headerView;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final EditText messageInput;
    @androidx.annotation.NonNull
    public final CustomTextView_Regular descriptionView;

    @Nullable
    public Boolean loading;

    @Nullable
    public DelegateItem delegateItem;

    @Nullable
    public Boolean editable;

    public MentionInputBinding(
            @Nullable Object component,
            @androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull CustomTextView_Semibold headerView,
            @androidx.annotation.NonNull EditText messageInput,
            @androidx.annotation.NonNull ProgressBar progressBar,
            @androidx.annotation.NonNull CustomTextView_Regular descriptionView
    ) {
        // No observed local fields.
        super(rootView, 0, component);

        this.headerView = headerView;
        this.messageInput = messageInput;
        this.progressBar = progressBar;
        this.descriptionView = descriptionView;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    /**
     * The submit action under the name the nomination screen uses: the brand-coloured view (binding_2) the
     * implementation enables, dims and hides while loading, in place of the progress bar.
     */
    public CustomTextView_Semibold getButton() {
        return headerView;
    }

    /** The progress bar under the name the nomination screen uses. */
    public ProgressBar getProgress() {
        return progressBar;
    }


}
