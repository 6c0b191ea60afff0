/*
 * Holds the views of one activity row in final fields, all supplied by a subclass constructor,
 * plus four variables (mTalteVan, mCallback, mActivityItem, mImageTarget) that subclasses fill
 * through the abstract setters. The getters below return the same stored views under other names.
 * inflate builds the binding from dashboard_activity_layout, and two getters look up views by id
 * each time they are called instead of reading a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem;
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout;

public abstract class ActivityItemBinding extends p_2 {

  public final ConstraintLayout root;

  public final CustomTextView_Semibold title;

  public final ConstraintLayout container;

  public final FlexBoxLayout tagsLayout;

  public final ImageView icon;

  public final FrameLayout iconFrame;

  public final CircleImageView avatar;

  public final ConstraintLayout footer;

  public final CustomTextView_Regular subtitle;

  public final CustomTextView_Semibold dateText;

  public final CustomTextView_Regular countText;

  public final CustomTextView_Regular timeText;

  public final CustomTextView_Semibold author;

  public final CustomTextView_Semibold description;

  /**
   * Public and non-final, so assigning it directly skips setTalteVan and whatever a subclass does
   * there.
   */
  public TalteVan mTalteVan;

  public IActivityListCallback mCallback;

  public ActivityItem mActivityItem;

  public Picasso mImageTarget;

  /**
   * Arguments match by position. title, dateText, author and description share one type, subtitle,
   * countText and timeText share another, and root, container and footer a third, so a swap within
   * any group still compiles and puts a view in the wrong field.
   */
  public ActivityItemBinding(Object bindingComponent, View rootView,
      ConstraintLayout root, CustomTextView_Semibold title, ConstraintLayout container,
      FlexBoxLayout tagsLayout, ImageView icon, FrameLayout iconFrame, CircleImageView avatar,
      ConstraintLayout footer, CustomTextView_Regular subtitle, CustomTextView_Semibold dateText,
      CustomTextView_Regular countText, CustomTextView_Regular timeText,
      CustomTextView_Semibold author, CustomTextView_Semibold description) {
    super(rootView, 0, bindingComponent);
    this.root = root;
    this.title = title;
    this.container = container;
    this.tagsLayout = tagsLayout;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.avatar = avatar;
    this.footer = footer;
    this.subtitle = subtitle;
    this.dateText = dateText;
    this.countText = countText;
    this.timeText = timeText;
    this.author = author;
    this.description = description;
  }

  public abstract void setTalteVan(TalteVan talteVan);

  public abstract void setCallback(IActivityListCallback callback);

  public abstract void setActivityItem(ActivityItem activityItem);

  public abstract void setImageTarget(Picasso imageTarget);

    /** Views under their layout ids, the names the screens use for them. */
    public FrameLayout getPeopleContainer() {
        // Returns the iconFrame stored by the constructor; no lookup happens and every call gives
        // the same view.
        return iconFrame;
    }

    /** The recurrence date line (txtRecognitionDate). */
    public CustomTextView_Regular getTxtRecognitionDate() {
        // Backed by countText, so a change made through this getter or through the field affects
        // one view.
        return countText;
    }

    /** The award description (txtRecognitionDesc). */
    public CustomTextView_Regular getTxtRecognitionDesc() {
        // The same view as timeText; the getter holds no state of its own.
        return timeText;
    }

    /** The company value and expertise chips (flexboxLayout). */
    public FlexBoxLayout getFlexboxLayout() {
        return tagsLayout;
    }

    /** The award card itself, the root of dashboard_activity_layout. */
    public ConstraintLayout getRewardCardLayout() {
        // Returns footer, one of three ConstraintLayout fields; root and container are separate
        // views.
        return footer;
    }

    /** Inflates the layout this binding belongs to. */
    public static ActivityItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result is cast to this class, so a layout that yields another binding class throws
        // ClassCastException here.
        return (ActivityItemBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.dashboard_activity_layout, parent, attachToParent, null);
    }

    /** The row's cheer button (cheerImageView). */
    public ImageView getCheerImageView() {
        // Looked up by id on every call rather than held in a final field; the cast throws
        // ClassCastException if that id belongs to a view of another type.
        return (ImageView) e.findViewById(com.simpplr.cb.arcfield.R.id.cheerImageView);
    }

    /** The row's cheer count (cheerCount). */
    public CustomTextView_Regular getCheerCount() {
        // Same per-call lookup as getCheerImageView, cast to CustomTextView_Regular.
        return (CustomTextView_Regular) e.findViewById(com.simpplr.cb.arcfield.R.id.cheerCount);
    }
}
