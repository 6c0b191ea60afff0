/*
 * Holds a title text and a ConstraintLayout Group, with an attachment view model variable. Its
 * abstract setter leaves the effect of setting it to a concrete subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.attachments.AttachmentViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class GroupBinding extends androidx.databinding.p_2 {
  public final CustomTextView_Regular titleText;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references together.
   */
  public final Group groupContent;

  public AttachmentViewModel mModel;

  public GroupBinding(Object _bindingComponent, View _root,
      CustomTextView_Regular titleText, Group groupContent) {
    super(_root, 3, _bindingComponent);
    this.titleText = titleText;
    this.groupContent = groupContent;
  }

  public abstract void setModel(AttachmentViewModel model);
}
