/*
 * Declares the views of a content list row and four layout variables, highlighted, content,
 * favorite and clickListener, whose setters subclasses implement. Getters expose the same views
 * under other names, such as getDateLayout for container and getMonthDate for bottomText, and
 * return the stored variables. showFooter is an extra plain field with its own getter and setter.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom;

public abstract class ContentItemBinding5 extends androidx.databinding.p_2 {
    public final LinearLayout container;
    public final FrameLayout frame;
    public final ImageView icon;
    public final ImageView avatar;
    public final CustomTextView_Light_Event_Bottom bottomText;
    public final CustomTextView_Bold_Event titleText;
    public final CustomTextView_Semibold subtitleText;
    public final CustomTextView_Regular dateText;
    public final CustomTextView_Semibold authorText;
    public final ConstraintLayout itemLayout;
    public final View divider;
    /**
     * These variables are protected so that the implementing subclass can assign them in its
     * setters; they hold null until assigned.
     */
    protected Boolean highlighted;
    protected ContentEntity content;
    protected Boolean favorite;
    protected IRecyclerViewClickListener clickListener;
    /**
     * The parameter order differs from the field order: itemLayout is the fifth view argument and
     * divider the last, so subclasses must pass views in this list's order and not in declaration
     * order.
     */
    public ContentItemBinding5(Object component, View root
        , LinearLayout container, FrameLayout frame, ImageView icon, ImageView avatar
        , ConstraintLayout itemLayout, CustomTextView_Light_Event_Bottom bottomText
        , CustomTextView_Bold_Event titleText, CustomTextView_Semibold subtitleText
        , CustomTextView_Regular dateText, CustomTextView_Semibold authorText
        , View divider
    ) {
        super(root, 0, component);
        this.container = container;
        this.frame = frame;
        this.icon = icon;
        this.avatar = avatar;
        this.bottomText = bottomText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.itemLayout = itemLayout;
        this.divider = divider;
    }
    /**
     * Each of the four variables is set through its setter, which marks it dirty and rebinds.
     */
    public abstract void setHighlighted(Boolean highlighted);
    public abstract void setContent(ContentEntity content);
    public abstract void setClickListener(IRecyclerViewClickListener clickListener);
    public abstract void setFavorite(Boolean favorite);

    /**
     * Returns the stored value, which is null until a subclass assigns it.
     */
    public Boolean getFavorite() {
        return favorite;
    }

    /** The list's footer state the adapter hands each row. */
    protected Boolean showFooter;

    public Boolean getShowFooter() {
        return showFooter;
    }

    /**
     * A plain assignment with no dirty marking and no rebind call, so nothing in this class reacts
     * to the new value.
     */
    public void setShowFooter(Boolean showFooter) {
        this.showFooter = showFooter;
    }

    /** The date column (slot 8, id dateLayout). */
    public LinearLayout getDateLayout() {
        // Returns container, the first view argument of the constructor.
        return container;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public FrameLayout getFrameimagePlaceHolder() {
        return frame;
    }

    /**
     * Returns icon, the third view argument; the next getter returns avatar, the fourth, so the
     * two ImageViews are told apart only by position.
     */
    public ImageView getImageTitleMain() {
        return icon;
    }

    public ImageView getImageviewPlaceHolder() {
        return avatar;
    }

    public CustomTextView_Regular getTextViewDate() {
        return dateText;
    }

    /**
     * Returns divider, the last constructor argument.
     */
    public View getView() {
        return divider;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IRecyclerViewClickListener getClickListener() {
        return clickListener;
    }

    public Boolean getHighlighted() {
        return highlighted;
    }

    public ContentEntity getContent() {
        return content;
    }

    /**
     * Returns bottomText, the CustomTextView_Light_Event_Bottom passed as the sixth view argument.
     */
    public CustomTextView_Light_Event_Bottom getMonthDate() {
        return bottomText;
    }
}
