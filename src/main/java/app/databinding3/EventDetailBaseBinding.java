/*
 * Holds the views of the membership request screen as final fields, along with two layout
 * variables, an enabled flag and a MembershipRequest, which a concrete subclass binds through the
 * abstract setters. The static inflate method loads activity_site_membership_request and casts the
 * result to this type, so it only works when that layout's binding extends this class. Getters
 * named after layout ids return the same views under other names; for example, getLayApproveReject
 * returns firstRowLayout and getTvRequestStatus returns authorView.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.model.MembershipRequest;

import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class EventDetailBaseBinding extends androidx.databinding.p_2 {
  public final Button actionButton;

  public final RelativeLayout contentLayout;

  public final CustomTextView_Semibold titleView;

  public final CircleImageView avatarImage;

  public final ImageView coverImage;

  public final Simpplr_Round_Corner_ImageView_2dp thumbnailImage;

  public final LinearLayout firstRowLayout;

  public final LinearLayout secondRowLayout;

  public final LinearLayout thirdRowLayout;

  public final LinearLayout fourthRowLayout;

  public final LinearLayout fifthRowLayout;

  public final CustomTextView_Semibold headingView;

  public final CustomTextView_Regular bodyView;

  public final ProgressBar progressBar;

  public final RelativeLayout footerLayout;

  public final Button secondaryButton;

  public final CustomTextView_Regular captionView;

  public final CustomTextView_Semibold subtitleView;

  public final CustomTextView_Semibold nameView;

  public final CustomTextView_Semibold dateView;

  public final Toolbar toolbar;

  public final CustomTextView_Regular summaryView;

  public final CustomTextView_Semibold authorView;

  public final CustomTextView_Regular detailView;

  public final CustomTextView_Regular locationView;

  public final CustomTextView_Regular extraView;

  /**
   * A boxed Boolean, so it can be null as well as true or false; getEnabled returns it without any
   * check.
   */
  public Boolean mEnabled;

  /**
   * The request being shown; getEventSummary returns this field itself, not a copy.
   */
  public MembershipRequest mEventSummary;

  public EventDetailBaseBinding(Object _bindingComponent, View _root,
      Button actionButton, RelativeLayout contentLayout, CustomTextView_Semibold titleView,
      CircleImageView avatarImage, ImageView coverImage,
      Simpplr_Round_Corner_ImageView_2dp thumbnailImage, LinearLayout firstRowLayout,
      LinearLayout secondRowLayout, LinearLayout thirdRowLayout, LinearLayout fourthRowLayout,
      LinearLayout fifthRowLayout, CustomTextView_Semibold headingView,
      CustomTextView_Regular bodyView, ProgressBar progressBar, RelativeLayout footerLayout,
      Button secondaryButton, CustomTextView_Regular captionView,
      CustomTextView_Semibold subtitleView, CustomTextView_Semibold nameView,
      CustomTextView_Semibold dateView, Toolbar toolbar, CustomTextView_Regular summaryView,
      CustomTextView_Semibold authorView, CustomTextView_Regular detailView,
      CustomTextView_Regular locationView, CustomTextView_Regular extraView) {
    // The base constructor gets the root and the binding component before any of the twenty-six
    // view fields are assigned.
    super(_root, 0, _bindingComponent);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.thumbnailImage = thumbnailImage;
    this.firstRowLayout = firstRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.fourthRowLayout = fourthRowLayout;
    this.fifthRowLayout = fifthRowLayout;
    this.headingView = headingView;
    this.bodyView = bodyView;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.secondaryButton = secondaryButton;
    this.captionView = captionView;
    this.subtitleView = subtitleView;
    this.nameView = nameView;
    this.dateView = dateView;
    this.toolbar = toolbar;
    this.summaryView = summaryView;
    this.authorView = authorView;
    this.detailView = detailView;
    this.locationView = locationView;
    this.extraView = extraView;
  }

  /** The layout's enabled variable: false shows the loading rows, true the loaded ones. */
  public abstract void setEnabled(Boolean enabled);

  /**
   * Returns null when nothing has been assigned, so unboxing the result straight into a boolean
   * throws NullPointerException.
   */
  public Boolean getEnabled() {
    return mEnabled;
  }

  /** The layout's eventSummary variable: the membership request shown. */
  public abstract void setEventSummary(MembershipRequest eventSummary);

  public MembershipRequest getEventSummary() {
    return mEventSummary;
  }

  /** Views under their layout ids, the names the membership request screen uses for them. */
  /**
   * The approve/reject buttons row (shown until an action is taken, the enabled variable hides it)
   * and the request status section (shown once enabled).
   */
  public LinearLayout getLayApproveReject() {
    return firstRowLayout;
  }

  public LinearLayout getLayRequestSection() {
    return secondRowLayout;
  }

  /**
   * Returns the fifth row; the third and fourth rows have no getter and are reached through their
   * fields.
   */
  public LinearLayout getLayoutMain() {
    return fifthRowLayout;
  }

  /**
   * The designation line is the locationView field.
   */
  public CustomTextView_Regular getTvDesignation() {
    return locationView;
  }

  public CustomTextView_Regular getTvApproveBy() {
    return summaryView;
  }

  /** The approved/rejected status line (id tvApproveReject). */
  public CustomTextView_Semibold getTvRequestStatus() {
    return authorView;
  }

  /**
   * The no-data container is footerLayout; the next two getters return headingView and bodyView.
   */
  public RelativeLayout getRLayoutNodataAvailable() {
    return footerLayout;
  }

  public CustomTextView_Semibold getNoresultstextview() {
    return headingView;
  }

  public CustomTextView_Regular getNoresultstextviewText() {
    return bodyView;
  }

    /** Inflates the layout this binding belongs to. */
    public static EventDetailBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passes null as the last argument; the cast throws ClassCastException if the returned
        // binding is not an EventDetailBaseBinding.
        return (EventDetailBaseBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.activity_site_membership_request, parent, attachToParent, null);
    }
}
