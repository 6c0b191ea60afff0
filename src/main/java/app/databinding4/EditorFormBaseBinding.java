package app.databinding4;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Base for an editor form with a title, input, toggle and footer, bound from the count and enabled
 * variables.
 */
public abstract  class EditorFormBaseBinding extends p_2 {

    /**
     * count has no abstract setter here, while enabled does. Subclasses decide how each one marks
     * the binding dirty.
     */
    public Integer count;

    public Boolean enabled;

    @NonNull
    public final CustomTextView_Regular subtitle;

    @NonNull
    public final CustomTextView_Semibold title;

    @NonNull
    public final EditText input;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final View divider;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final CustomTextView_Regular footer;

    /**
     * The form's heading at the top of the scrolled content (tvMsgTitle); the screen shows the header
     * divider once it has scrolled past it. Null where an implementation's layout has no such heading.
     */
    @Nullable
    public View header;

    public EditorFormBaseBinding(
            Object _bindingComponent,
            View _root,
            CustomTextView_Semibold title,
            EditText input,
            ScrollView scroll,
            View divider,
            SwitchCompat toggle,
            CustomTextView_Regular subtitle,
            CustomTextView_Regular footer
    ) {
        // Zero observed fields, so the form rebinds only through its setters.
        super(_root, 0, _bindingComponent);
        this.subtitle = subtitle;
        this.title = title;
        this.input = input;
        this.scroll = scroll;
        this.divider = divider;
        this.toggle = toggle;
        this.footer = footer;
    }

    /**
     * Null is allowed, and a subclass unboxing it would read it as false.
     */
    public abstract void setEnabled(@Nullable Boolean Enabled);

    /** Views under their layout ids, the names the screens use for them. */
    public ScrollView getScrollView() {
        return scroll;
    }

    /** The message field (editTextMsg), its always-use switch (switchForMsg) and description (tvPersonalizeMsgDes). */
    public EditText getEditTextMsg() {
        return input;
    }

    public SwitchCompat getSwitchForMsg() {
        return toggle;
    }

    public CustomTextView_Regular getTvPersonalizeMsgDes() {
        return footer;
    }

    /** The shadow under the header, shown once the form is scrolled. */
    public View getHeaderDivider() {
        return divider;
    }

    /** The same view under its layout id (shadowBottom). */
    public View getShadowBottom() {
        return divider;
    }

    /** The layout's brandColor variable, kept in count: the tint of the title and subtitle. */
    public abstract void setBrandColor(@Nullable Integer brandColor);

    public Integer getBrandColor() {
        return count;
    }
}
