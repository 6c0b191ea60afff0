/*
 * Base for a binding with five text views and four nullable Boolean flags for name, title,
 * department and subtitle. The views are final and set once by the constructor. This class only
 * declares the flags; subclasses implement the abstract setters, and nothing here reads or writes
 * the flags.
 */
package app.databinding4;

import android.view.View;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.p_2;

public abstract class StatusFlagsBaseBinding extends p_2 {

    public Boolean nameFlag;
    public Boolean titleFlag;
    public Boolean departmentFlag;
    public Boolean subtitleFlag;
    @NonNull
    public final CustomTextView_Regular nameView;
    @NonNull
    public final CustomTextView_Semibold titleView;
    @NonNull
    public final CustomTextView_Regular departmentView;
    @NonNull
    public final CustomTextView_Regular subtitleView;
    /**
     * statusView has no matching flag or setter.
     */
    @NonNull
    public final CustomTextView_Regular statusView;

    /**
     * Each setter takes a nullable Boolean, so implementations must handle null as well as TRUE
     * and FALSE.
     */
    public abstract void setNameVisible(@Nullable Boolean NameFlag);
    public abstract void setTitleVisible(@Nullable Boolean TitleFlag);
    public abstract void setDepartmentVisible(@Nullable Boolean DepartmentFlag);
    public abstract void setSubtitleVisible(@Nullable Boolean SubtitleFlag);

    public StatusFlagsBaseBinding(Object _bindingComponent, View _root, @NonNull CustomTextView_Regular nameView,
                                     @NonNull CustomTextView_Semibold titleView, @NonNull CustomTextView_Regular departmentView,
                                     @NonNull CustomTextView_Regular subtitleView, @NonNull CustomTextView_Regular statusView) {
        super(_root, 0, _bindingComponent);
        this.nameView = nameView;
        this.titleView = titleView;
        this.departmentView = departmentView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getAttachFiles() {
        return nameView;
    }
}
