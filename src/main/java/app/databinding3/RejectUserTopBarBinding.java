/*
 * Binds a row from a ContentDetailViewModel through six LiveData values. setUser stores the model
 * and marks 0x40, and each LiveData change reaches m(), which marks that value's own bit. b()
 * takes and clears the bits and rereads only the LiveData whose bit, 0x40 or the full-rebind bit
 * 0x80 is set. The title, author name, reason and creation time go into text views, and the avatar
 * string goes to ViewBindings.loadImage. Three visibilities follow from null checks and from the
 * reject button visibility value. The slot number given to s for each LiveData is the localFieldId
 * that m() uses to pick the bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.album2.ContentDetailViewModel;
import app.album2.ViewBindings;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public final class RejectUserTopBarBinding extends UserRowBinding {

  /**
   * Only two ids are looked up here, into slots 8 and 9; slots 0 to 7 have no id entry.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  // Dirty bits 0x01-0x20 track the view model's live data, 0x40 the view model itself.
  public long mDirtyFlags = -1L;

  /**
   * Slot 1; it receives the title text.
   */
  public final CustomTextView_Semibold mboundView2;

  /**
   * Slot 4; it is shown or hidden together with actionLayout by bodyVisibility.
   */
  public final RelativeLayout mboundView1;

  /**
   * Slot 7; it receives the creation time and is hidden when that value is null.
   */
  public final CustomTextView_Regular mboundView3;

  static {
    viewIds.put(R.id.rejecteduserLayout, 8);
    viewIds.put(R.id.userTextLayRejectTopBar, 9);
  }

  public RejectUserTopBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 10, null, viewIds));
  }

  /**
   * Ends with j(), which replaces the initial -1 with 0x80, so the first b() rereads all six
   * LiveData values.
   */
  private RejectUserTopBarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0], (LinearLayout) bindings[2],
        (CircleImageView) bindings[3], (CustomTextView_Semibold) bindings[5],
        (CustomTextView_Regular) bindings[6]);
    this.mboundView2 = (CustomTextView_Semibold) bindings[1];
    this.mboundView2.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[4];
    this.mboundView1.setTag(null);
    this.mboundView3 = (CustomTextView_Regular) bindings[7];
    this.mboundView3.setTag(null);
    this.contentLayout.setTag(null);
    this.actionLayout.setTag(null);
    this.avatarImage.setTag(null);
    this.nameText.setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }

  /**
   * Each section mask is 0xc0 plus one LiveData bit, so a new user or a full rebind reruns every
   * section while a single change reruns only its own. Example: the reason LiveData fires, m(4, 0,
   * ...) marks 0x10, and the next b() matches only 0xd0, updating mboundView1, actionLayout and
   * nameText.
   */
  @Override
  public final void b() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ContentDetailViewModel user = this.user;
    Integer noLabel = null;
    String avatar;
    String subtitle;
    String title;
    String count;
    int countVisibility;
    String body;
    int labelVisibility;
    int bodyVisibility;
    // 0xff covers every bit; when none is set, all values fall back to null or 0 and no view
    // update below matches.
    if ((0xffL & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0xc1L) != 0L) {
        androidx.lifecycle.MutableLiveData avatarLive;
        // A null user gives null LiveData and a null avatar; s is still called for slot 0 with
        // that null.
        if (user != null) {
          avatarLive = user.getAuthorImage();
        } else {
          avatarLive = null;
        }
        s(0, avatarLive);
        if (avatarLive != null) {
          avatar = (String) avatarLive.getValue();
        } else {
          avatar = null;
        }
      } else {
        avatar = null;
      }
      if ((dirtyFlags & 0xc2L) != 0L) {
        androidx.lifecycle.MutableLiveData subtitleLive;
        if (user != null) {
          subtitleLive = user.getAuthorName();
        } else {
          subtitleLive = null;
        }
        s(1, subtitleLive);
        if (subtitleLive != null) {
          subtitle = (String) subtitleLive.getValue();
        } else {
          subtitle = null;
        }
      } else {
        subtitle = null;
      }
      if ((dirtyFlags & 0xc4L) != 0L) {
        androidx.lifecycle.LiveData<?> titleLive;
        if (user != null) {
          titleLive = user.getTitleLive();
        } else {
          titleLive = null;
        }
        s(2, titleLive);
        if (titleLive != null) {
          title = (String) titleLive.getValue();
        } else {
          title = null;
        }
      } else {
        title = null;
      }
      long countFlags = dirtyFlags & 0xc8L;
      // bodyVisibility starts at 8 (View.GONE) and becomes 0 only when a reason value is present.
      bodyVisibility = 8;
      if (countFlags != 0L) {
        androidx.lifecycle.MutableLiveData countLive;
        if (user != null) {
          countLive = user.getCreatedAtLive();
        } else {
          countLive = null;
        }
        s(3, countLive);
        if (countLive != null) {
          count = (String) countLive.getValue();
        } else {
          count = null;
        }
        int hasCount;
        // A null creation time hides mboundView3 with 8 (View.GONE); any non-null string shows it
        // with 0.
        if (count != null) {
          hasCount = 1;
        } else {
          hasCount = 0;
        }
        if (countFlags != 0L) {
          dirtyFlags |= hasCount != 0 ? 2048L : 1024L;
        }
        if (hasCount == 0) {
          countVisibility = 8;
        } else {
          countVisibility = 0;
        }
      } else {
        count = null;
        countVisibility = 0;
      }
      long bodyFlags = dirtyFlags & 0xd0L;
      if (bodyFlags != 0L) {
        androidx.lifecycle.MutableLiveData bodyLive;
        if (user != null) {
          bodyLive = user.getReason();
        } else {
          bodyLive = null;
        }
        s(4, bodyLive);
        if (bodyLive != null) {
          body = (String) bodyLive.getValue();
        } else {
          body = null;
        }
        int hasBody;
        if (body != null) {
          hasBody = 1;
        } else {
          hasBody = 0;
        }
        if (bodyFlags != 0L) {
          dirtyFlags |= hasBody != 0 ? 512L : 256L;
        }
        if (hasBody != 0) {
          bodyVisibility = 0;
        }
      } else {
        body = null;
        bodyVisibility = 0;
      }
      if ((dirtyFlags & 0xe0L) != 0L) {
        androidx.lifecycle.MutableLiveData labelLive;
        if (user != null) {
          labelLive = user.getRejectButtonVisibility();
        } else {
          labelLive = null;
        }
        s(5, labelLive);
        // The reject button visibility Integer goes through p; a null user or null LiveData passes
        // the null noLabel instead.
        labelVisibility = androidx.databinding.p_2.p(labelLive != null ? (Integer) labelLive.getValue() : noLabel);
      } else {
        labelVisibility = 0;
      }
    } else {
      avatar = null;
      count = null;
      subtitle = null;
      title = null;
      body = null;
      labelVisibility = 0;
      countVisibility = 0;
      bodyVisibility = 0;
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
      kotlinx.coroutines.b0_2.T(this.mboundView2, title);
    }
    // The reason sets the text of nameText and also decides whether mboundView1 and actionLayout
    // are shown.
    if ((0xd0L & dirtyFlags) != 0L) {
      this.mboundView1.setVisibility(bodyVisibility);
      this.actionLayout.setVisibility(bodyVisibility);
      kotlinx.coroutines.b0_2.T(this.nameText, body);
    }
    if ((0xc8L & dirtyFlags) != 0L) {
      kotlinx.coroutines.b0_2.T(this.mboundView3, count);
      this.mboundView3.setVisibility(countVisibility);
    }
    // contentLayout takes the visibility produced from the reject button value.
    if ((0xe0L & dirtyFlags) != 0L) {
      this.contentLayout.setVisibility(labelVisibility);
    }
    if ((0xc1L & dirtyFlags) != 0L) {
      ViewBindings.loadImage(this.avatarImage, avatar);
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
      kotlinx.coroutines.b0_2.T(this.subtitleText, subtitle);
    }
  }

  @Override
  public final boolean h() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Overwrites any pending bits with 0x80, which is part of every section mask.
   */
  @Override
  public final void j() {
    synchronized (this) {
      mDirtyFlags = 0x80L;
    }
    o();
  }

  /**
   * localFieldId matches the slot given to s in b(); a change counts only when fieldId is 0, and
   * any other id leaves the flags alone and returns false.
   */
  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      case 1:
        return onChangeUserSubtitleLive(fieldId);
      case 2:
        return onChangeUserTitleLive(fieldId);
      case 3:
        return onChangeUserCountLive(fieldId);
      case 4:
        return onChangeUserBodyLive(fieldId);
      case 5:
        return onChangeUserLabelLive(fieldId);
      default:
        return false;
    }
  }

  /**
   * Marks 0x40, which is part of every section mask, so the next b() rereads each LiveData from
   * the new model and passes each to s again.
   */
  @Override
  public final void setUser(ContentDetailViewModel user) {
    this.user = user;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    a(9);
    o();
  }

  /**
   * Each onChange helper marks one bit only when fieldId is 0: title 0x04, creation time 0x08,
   * author name 0x02, reject button visibility 0x20, reason 0x10.
   */
  public final boolean onChangeUserTitleLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeUserCountLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeUserSubtitleLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeUserLabelLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeUserBodyLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
}
