/*
 * Holds ten views of a status card as final fields: a label, three icons, a body layout, header
 * and footer layouts, a subtitle and two semibold texts. It has no layout variables or binding
 * logic of its own; a concrete subclass locates the views and passes them in.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class StatusCardBinding extends p_2 {

    public final CustomTextView_Regular label;

    public final ImageView iconStart, iconMiddle, iconEnd;

    public final LinearLayout bodyLayout;

    public final RelativeLayout headerLayout, footerLayout;

    public final CustomTextView_Regular subtitle;

    public final CustomTextView_Semibold heading, caption;


    /**
     * Each argument is stored unchanged in the field of the same name, so callers must keep this
     * order. Swapping same-typed pairs such as heading and caption, or headerLayout and
     * footerLayout, would compile but point at the wrong views.
     */
    public StatusCardBinding(Object _bindingComponent, View _root, CustomTextView_Regular label, ImageView iconStart, ImageView iconMiddle, ImageView iconEnd, LinearLayout bodyLayout, RelativeLayout headerLayout, RelativeLayout footerLayout, CustomTextView_Regular subtitle, CustomTextView_Semibold heading, CustomTextView_Semibold caption) {
        super(_root, 0, _bindingComponent);
        this.label = label;
        this.iconStart = iconStart;
        this.iconMiddle = iconMiddle;
        this.iconEnd = iconEnd;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.subtitle = subtitle;
        this.heading = heading;
        this.caption = caption;
    }
}
