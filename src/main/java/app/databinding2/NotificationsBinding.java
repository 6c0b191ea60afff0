/*
 * Binds a notifications screen to a NotificationViewModel and a description string. Four LiveData
 * fields of the view model drive the title text, the message text, the left container and the
 * empty-state include. Each setter or LiveData change sets its own bit in dirtyFlags. b() takes
 * and clears those bits under the lock, recomputes only the values whose masks match, and writes
 * them to the views. Two included bindings, a skeleton and an empty-state layout, come from the
 * same lookup as the views. They receive the view model, the description and the lifecycle owner
 * from this binding, and their pending state counts in h().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.databinding4.TextItemBaseBinding;
import notifications.NotificationViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class NotificationsBinding extends DescriptionBinding {

  public static final androidx.databinding.m_2 INCLUDES;

  public static final SparseIntArray VIEW_INDICES;

  static {
    // Sized 10, the same slot count the constructor passes to p_2.l. The two include names and
    // layouts are paired with slots 5 and 6, which are the slots the constructor casts to the
    // skeleton and empty-state bindings.
    INCLUDES = new androidx.databinding.m_2(10);
    INCLUDES.a(1,
        new String[] {"sf_skeleton_notification", "no_notification_screen_layout"},
        new int[] {5, 6},
        new int[] {R.layout.sf_skeleton_notification, R.layout.no_notification_screen_layout});
    // Maps three view ids to slots 7 to 9 of the same 10-slot array.
    VIEW_INDICES = new SparseIntArray();
    VIEW_INDICES.put(R.id.activity_main_swipe_refresh_layout, 7);
    VIEW_INDICES.put(R.id.recycler_view, 8);
    VIEW_INDICES.put(R.id.progress_bar_top_detail, 9);
  }

  public final ShimmerLayoutBinding5 skeletonBinding;
  public final TextItemBaseBinding noNotificationBinding;

  /**
   * Bit 0x1 is the title LiveData, 0x2 the empty-state LiveData, 0x4 the content visibility, 0x8
   * the message LiveData, 0x10 the description, 0x20 the view model and 0x40 a full refresh. Every
   * mask tested in b() contains 0x40.
   */
  public long dirtyFlags = -1L;

  public NotificationsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, p_2.l(bindingComponent, root, 10, INCLUDES, VIEW_INDICES));
  }

  // views are looked up once and handed to the superclass
  private NotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[4],
        (RelativeLayout) bindings[2],
        (RelativeLayout) bindings[0]);
        ((RelativeLayout) bindings[1]).setTag(null);
        this.skeletonBinding = (ShimmerLayoutBinding5) bindings[5];
        // the included bindings are owned by this binding
        if (this.skeletonBinding != null) {
          this.skeletonBinding.k = this;
        }
        this.noNotificationBinding = (TextItemBaseBinding) bindings[6];
        if (this.noNotificationBinding != null) {
          this.noNotificationBinding.k = this;
        }
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }

  // marks all bindings dirty and requests a rebind
  @Override
  public final void j() {
    synchronized (this) {
      dirtyFlags = 0x40L;
    }
    // Both includes are marked in the same call, so a full refresh reaches their views too and not
    // just this layout's own.
    skeletonBinding.j();
    noNotificationBinding.j();
    o();
  }

  // whether this or an included binding has pending changes
  @Override
  public final boolean h() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending changes in either include keep this binding reporting pending work, even when its
    // own flags are zero.
    if (skeletonBinding.h()) {
      return true;
    }
    if (noNotificationBinding.h()) {
      return true;
    }
    return false;
  }

  // reacts to changes of the observed live data of the view model
  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // Each localFieldId is the slot number that b() gives s() for one LiveData. Slot 0 is
    // errorTitle, 1 is emptyStateVisible, 2 is contentVisibility and 3 is errorMessage. Only
    // fieldId 0 marks a change; any other id returns false.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeEmptyStateVisible(fieldId);
      case 2 :
        return onChangeHeaderVisibility(fieldId);
      case 3 :
        return onChangeHeaderSubtitle(fieldId);
    }
    return false;
  }

  /**
   * Sets 0x8, which only the 0x68 and 0x6f masks read, so just the message text and its visibility
   * are recomputed.
   */
  public final boolean onChangeHeaderSubtitle(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
          return true;
      }
    }
    return false;
  }

  /**
   * Sets 0x4, which feeds only the left container's visibility through the 0x64 mask.
   */
  public final boolean onChangeHeaderVisibility(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }

  /**
   * Sets 0x2. For example, when emptyStateVisible changes, the next pass matches 0x62 only, and
   * the title, message and container writes are skipped because their masks miss that bit.
   */
  public final boolean onChangeEmptyStateVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void r(LifecycleOwner lifecycleOwner) {
    super.r(lifecycleOwner);
    skeletonBinding.r(lifecycleOwner);
    noNotificationBinding.r(lifecycleOwner);
  }

  @Override
  public final void setDescription(java.lang.String Description) {
    this.mDescription = Description;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    a(7);
    o();
  }

  @Override
  public final void setInputState(NotificationViewModel inputState) {
    this.mInputState = inputState;
    synchronized(this) {
      // 0x20 is the view model bit, so every block reading it runs on the next rebind.
      dirtyFlags |= 0x20L;
    }
    o();
  }

  // applies pending changes to the views and the included bindings
  @Override
  public final void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String descriptionString = mDescription;
    NotificationViewModel inputState = mInputState;
    java.lang.String inputStateHeaderSubtitle = null;
    java.lang.String inputStateHeaderTitle;
    int headerTitleVisibility;
    int noNotificationVisibility;
    int headerVisibility;
    int headerSubtitleVisibility;

    // 0x6f covers every bit except 0x10. For example, after setDescription alone the flags are
    // 0x10, so this whole block is skipped, the locals stay null or 0, and only the 0x50 text
    // write runs.
    if ((dirtyFlags & 0x6fL) != 0) {

        if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.LiveData<?> inputStateHeaderTitleLiveData = null;

                if (inputState != null) {
                    // read inputState.headerTitle
                    inputStateHeaderTitleLiveData = inputState.errorTitle;
                }

                // Slot 0 here matches case 0 of m(), which sets bit 0x1 when this LiveData reports
                // a change.
                s(0, inputStateHeaderTitleLiveData);

                inputStateHeaderTitle = null;
                if (inputStateHeaderTitleLiveData != null) {
                    // read inputState.headerTitle.getValue()
                    inputStateHeaderTitle = (java.lang.String) inputStateHeaderTitleLiveData.getValue();
                }

                // read inputState.headerTitle.getValue() != null
                boolean hasHeaderTitle = inputStateHeaderTitle != null;
            if((dirtyFlags & 0x61L) != 0) {
                if(hasHeaderTitle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read inputState.headerTitle.getValue() != null ? View.VISIBLE : View.GONE
                headerTitleVisibility = (hasHeaderTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        } else {
                // View.VISIBLE is 0, but these defaults are never written, because the title write
                // uses the same 0x61 mask as this branch.
                headerTitleVisibility = 0;
                inputStateHeaderTitle = null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.LiveData<?> inputStateEmptyStateVisible = null;

                if (inputState != null) {
                    // read inputState.emptyStateVisible
                    inputStateEmptyStateVisible = inputState.emptyStateVisible;
                }

                s(1, inputStateEmptyStateVisible);

                // read safeUnbox(inputState.emptyStateVisible.getValue())
                boolean emptyStateVisible = p_2.q(inputStateEmptyStateVisible != null ? (java.lang.Boolean) inputStateEmptyStateVisible.getValue() : null);
            if((dirtyFlags & 0x62L) != 0) {
                if(emptyStateVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read safeUnbox(inputState.emptyStateVisible.getValue()) ? View.VISIBLE : View.GONE
                noNotificationVisibility = ((emptyStateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        } else {
                noNotificationVisibility = 0;
        }
        if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.LiveData<?> inputStateHeaderVisibility = null;

                if (inputState != null) {
                    // read inputState.headerVisibility
                    inputStateHeaderVisibility = inputState.contentVisibility;
                }

                s(2, inputStateHeaderVisibility);

                // read safeUnbox(inputState.headerVisibility.getValue())
                headerVisibility = p_2.p(inputStateHeaderVisibility != null ? (java.lang.Integer) inputStateHeaderVisibility.getValue() : null);
        } else {
                headerVisibility = 0;
        }
        if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.LiveData<?> inputStateHeaderSubtitleLiveData = null;

                if (inputState != null) {
                    // read inputState.headerSubtitle
                    inputStateHeaderSubtitleLiveData = inputState.errorMessage;
                }

                // Slot 3 matches case 3 of m() and its bit 0x8.
                s(3, inputStateHeaderSubtitleLiveData);

                if (inputStateHeaderSubtitleLiveData != null) {
                    // read inputState.headerSubtitle.getValue()
                    inputStateHeaderSubtitle = (java.lang.String) inputStateHeaderSubtitleLiveData.getValue();
                }

                // read inputState.headerSubtitle.getValue() != null
                boolean hasHeaderSubtitle = inputStateHeaderSubtitle != null;
            if((dirtyFlags & 0x68L) != 0) {
                if(hasHeaderSubtitle) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read inputState.headerSubtitle.getValue() != null ? View.VISIBLE : View.GONE
                headerSubtitleVisibility = ((hasHeaderSubtitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        } else {
                inputStateHeaderSubtitle = null;
                headerSubtitleVisibility = 0;
        }
    } else {
        inputStateHeaderSubtitle = null;
        inputStateHeaderTitle = null;
        headerTitleVisibility = 0;
        headerSubtitleVisibility = 0;
        headerVisibility = 0;
        noNotificationVisibility = 0;
    }
    // The skeleton is given the view model only when it was replaced or on a full refresh, not on
    // LiveData changes.
    if ((dirtyFlags & 0x60L) != 0) {
        this.skeletonBinding.setShimmerData(inputState);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        this.noNotificationBinding.setText(descriptionString);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        this.noNotificationBinding.e.setVisibility(noNotificationVisibility);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // The text and the visibility are written together, so a title that turns null is hidden
        // in the same pass that clears it.
        kotlinx.coroutines.b0_2.T(this.titleView, inputStateHeaderTitle);
        this.titleView.setVisibility(headerTitleVisibility);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        kotlinx.coroutines.b0_2.T(this.valueView, inputStateHeaderSubtitle);
        this.valueView.setVisibility(headerSubtitleVisibility);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        this.leftContainer.setVisibility(headerVisibility);
    }
    // Runs at the end of every pass whatever the flags were, after this binding's own views are
    // written.
    skeletonBinding.c();
    noNotificationBinding.c();
  }
}
