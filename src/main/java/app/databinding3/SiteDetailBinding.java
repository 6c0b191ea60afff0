/*
 * Binds a site detail screen to a SiteMembershipButtonHelper through five LiveData values: a
 * membership count, a request count, leave text, follow text and a colour. Each LiveData has a
 * local field number from 0 to 4, and m turns a change on one of them into a single bit in
 * dirtyFlags. b() reads and clears the bits, reloads only the LiveData whose masks match and
 * updates their views. The counts drive visibility through two thresholds, above zero and above
 * seven. The two texts go into descriptionText and aboutText, and a colour change reapplies text
 * colour to titleText and subText.
 */
package app.databinding3;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.album2.ViewBindings;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import app.site.dashboard.SiteMembershipButtonHelper;

/**
 * Dirty bits are 0x1 for membership, 0x2 for leave, 0x4 for request, 0x8 for follow, 0x10 for
 * colour and 0x40 for a full rebind. Every group mask in b() also contains 0x20 and 0x40, so
 * either of those bits refreshes all five groups.
 */
public final class SiteDetailBinding extends SummaryBinding {

  // Maps layout view ids to their index in the bindings array.
  public static final SparseIntArray viewIdIndex = new SparseIntArray();
  static {
    viewIdIndex.put(R.id.progress_bar_top_detail, 8);
    viewIdIndex.put(R.id.rLayoutNodataAvailable, 9);
    viewIdIndex.put(R.id.noresultstextview, 10);
    viewIdIndex.put(R.id.noresultstextviewText, 11);
    viewIdIndex.put(R.id.imageViewRefresh, 12);
    viewIdIndex.put(R.id.activity_main_swipe_refresh_layout, 13);
    viewIdIndex.put(R.id.nestedscroll, 14);
    viewIdIndex.put(R.id.rlayoutimagefavouriteIcon, 15);
    viewIdIndex.put(R.id.imagefavouriteIcon, 16);
    viewIdIndex.put(R.id.imageViewUserSiteAbtImage, 17);
    viewIdIndex.put(R.id.pvtSiteIcon, 18);
    viewIdIndex.put(R.id.textViewSiteName, 19);
    viewIdIndex.put(R.id.imageViewFeatured, 20);
    viewIdIndex.put(R.id.textViewInDepartment, 21);
    viewIdIndex.put(R.id.follow_site, 22);
    viewIdIndex.put(R.id.btnFollow, 23);
    viewIdIndex.put(R.id.membershipRequested, 24);
    viewIdIndex.put(R.id.frameAboutTextSite, 25);
    viewIdIndex.put(R.id.linesep, 26);
    viewIdIndex.put(R.id.textViewAboutdetail, 27);
    viewIdIndex.put(R.id.gradeint_textsummery, 28);
    viewIdIndex.put(R.id.buttonSeeMore_summery_linear, 29);
    viewIdIndex.put(R.id.buttonMoreAbout, 30);
    viewIdIndex.put(R.id.seemoreabout_img, 31);
    viewIdIndex.put(R.id.managersList_linear, 32);
    viewIdIndex.put(R.id.recycler_view, 33);
    viewIdIndex.put(R.id.gradeint_managerslist, 34);
    viewIdIndex.put(R.id.buttonSeeMore_summery_linear_members, 35);
    viewIdIndex.put(R.id.buttonMoreManagers, 36);
    viewIdIndex.put(R.id.img_more_manager, 37);
    viewIdIndex.put(R.id.listMemberFrameLayout, 38);
    viewIdIndex.put(R.id.listFollowerFrameLayout, 39);
  }
  // views
  public final LinearLayout countLayout;
  /**
   * Shows the follow LiveData's Spanned text.
   */
  public final CustomTextView_Semibold aboutText;
  /**
   * VISIBLE only when the request count is above zero.
   */
  public final LinearLayout membersLayout;
  /**
   * Shows the leave LiveData's Spanned text.
   */
  public final CustomTextView_Semibold descriptionText;
  // variables
  public long dirtyFlags = -1L;

  /**
   * Passes root, a slot count of 40 and viewIdIndex to p_2.l. viewIdIndex names slots 8 to 39, and
   * slots 0 to 7 are the views bound directly by this class and its superclass.
   */
  public SiteDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 40, null, viewIdIndex));
  }
  /**
   * Slots 1, 7 and 4 go to the superclass; slots 2, 3, 5 and 6 are kept here. Every directly bound
   * view and the root RelativeLayout have their tags cleared. The root is tagged with this binding
   * under R.id.dataBinding, and j() then marks a full rebind.
   */
  private SiteDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[1]
        , (CustomTextView_Regular) bindings[7]
        , (CustomTextView_Regular) bindings[4]
        );
    this.clmainLayout.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.countLayout = (LinearLayout) bindings[2];
    this.countLayout.setTag(null);
    this.aboutText = (CustomTextView_Semibold) bindings[3];
    this.aboutText.setTag(null);
    this.membersLayout = (LinearLayout) bindings[5];
    this.membersLayout.setTag(null);
    this.descriptionText = (CustomTextView_Semibold) bindings[6];
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    this.subText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }

  @Override
  public final void j() {
    synchronized(this) {
        dirtyFlags = 64L;
    }
    o();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  /**
   * Only field id 0 counts as a change; any other id leaves dirtyFlags untouched and returns
   * false. The three methods below apply the same rule to bits 0x4, 0x8 and 0x10.
   */
  public final boolean onChangeLeaveLiveData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeRequestLiveData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeFollowLiveData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeColorLiveData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
              changed = true;
          }
        }
        return changed;
      case 1 :
        return onChangeLeaveLiveData(fieldId);
      case 2 :
        return onChangeRequestLiveData(fieldId);
      case 3 :
        return onChangeFollowLiveData(fieldId);
      case 4 :
        return onChangeColorLiveData(fieldId);
    }
    return false;
  }

  @Override
  public final void b() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SiteMembershipButtonHelper viewModel = this.mViewModel;
    int subtitleVisibility;
    Spanned leaveLiveDataGetValue;
    int membersVisibility;
    Spanned followLiveDataGetValue;
    int titleVisibility;
    int countVisibility;

    // 0x7f spans every bit a setter or change can set; when none of them is dirty, no LiveData is
    // read.
    if ((dirtyFlags & 0x7fL) != 0L) {
        long membershipDirty = dirtyFlags & 0x61L;
        if (membershipDirty != 0L) {
            androidx.lifecycle.MutableLiveData membershipLiveData;
            // With no view model every LiveData here is null, so the two texts reach their views
            // as null.
            if (viewModel != null) {
                membershipLiveData = viewModel.getMembershipLiveData();
            } else {
                membershipLiveData = null;
            }
            // The 0 passed here is the same localFieldId that m maps to bit 0x1.
            s(0, membershipLiveData);
            // Worked case: a membership count of 5 makes countLayout VISIBLE and subText GONE. A
            // count of 9 makes both VISIBLE, and a count of 0 hides both.
            int membersCount = androidx.databinding.p_2.p(membershipLiveData != null ? (Integer) membershipLiveData.getValue() : null);
            boolean membersOverSeven = membersCount > 7;
            boolean membersOverZero = membersCount > 0;
            if (membershipDirty != 0L) {
                dirtyFlags |= membersOverSeven ? 256L : 128L;
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                dirtyFlags |= membersOverZero ? 4096L : 2048L;
            }
            subtitleVisibility = membersOverSeven ? View.VISIBLE : View.GONE;
            countVisibility = membersOverZero ? View.VISIBLE : View.GONE;
        } else {
            subtitleVisibility = 0;
            countVisibility = 0;
        }

        if ((dirtyFlags & 0x62L) != 0L) {
            androidx.lifecycle.MutableLiveData leaveLiveData;
            if (viewModel != null) {
                leaveLiveData = viewModel.getLeaveLiveData();
            } else {
                leaveLiveData = null;
            }
            s(1, leaveLiveData);
            if (leaveLiveData != null) {
                leaveLiveDataGetValue = (Spanned) leaveLiveData.getValue();
            } else {
                leaveLiveDataGetValue = null;
            }
        } else {
            leaveLiveDataGetValue = null;
        }

        long requestDirty = dirtyFlags & 0x64L;
        if (requestDirty != 0L) {
            androidx.lifecycle.MutableLiveData requestLiveData;
            if (viewModel != null) {
                requestLiveData = viewModel.getRequestLiveData();
            } else {
                requestLiveData = null;
            }
            s(2, requestLiveData);
            // Requests use the same thresholds. A count of 3 shows membersLayout and hides
            // titleText, and a count of 8 shows both.
            int requestCount = androidx.databinding.p_2.p(requestLiveData != null ? (Integer) requestLiveData.getValue() : null);
            boolean requestsOverZero = requestCount > 0;
            boolean requestsOverSeven = requestCount > 7;
            if (requestDirty != 0L) {
                dirtyFlags |= requestsOverZero ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                dirtyFlags |= requestsOverSeven ? 1024L : 512L;
            }
            membersVisibility = requestsOverZero ? View.VISIBLE : View.GONE;
            if (!requestsOverSeven) {
                titleVisibility = View.GONE;
            } else {
                titleVisibility = View.VISIBLE;
            }
        } else {
            membersVisibility = 0;
            titleVisibility = 0;
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            androidx.lifecycle.MutableLiveData followLiveData;
            if (viewModel != null) {
                followLiveData = viewModel.getFollowLiveData();
            } else {
                followLiveData = null;
            }
            s(3, followLiveData);
            if (followLiveData != null) {
                followLiveDataGetValue = (Spanned) followLiveData.getValue();
            } else {
                followLiveDataGetValue = null;
            }
        } else {
            followLiveDataGetValue = null;
        }

        if ((dirtyFlags & 0x70L) != 0L) {
            androidx.lifecycle.MutableLiveData colorLiveData;
            if (viewModel != null) {
                colorLiveData = viewModel.getColorLiveData();
            } else {
                colorLiveData = null;
            }
            s(4, colorLiveData);
            if (colorLiveData != null) {
                Integer colorLiveDataGetValue = (Integer) colorLiveData.getValue();
            }
        }
    } else {
        followLiveDataGetValue = null;
        leaveLiveDataGetValue = null;
        titleVisibility = 0;
        subtitleVisibility = 0;
        membersVisibility = 0;
        countVisibility = 0;
    }

    // Each block below runs only when its own mask matches, so a change to the leave text, for
    // example, rewrites descriptionText alone.
    if ((dirtyFlags & 0x61L) != 0L) {
        this.countLayout.setVisibility(countVisibility);
        this.subText.setVisibility(subtitleVisibility);
    }
    if ((dirtyFlags & 0x68L) != 0L) {
        kotlinx.coroutines.b0_2.T(this.aboutText, followLiveDataGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0L) {
        this.membersLayout.setVisibility(membersVisibility);
        this.titleText.setVisibility(titleVisibility);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
        kotlinx.coroutines.b0_2.T(this.descriptionText, leaveLiveDataGetValue);
    }
    // A colour change or a full rebind reapplies text colour to titleText and subText.
    if ((dirtyFlags & 0x70L) != 0L) {
        ViewBindings.applyTextColor(this.titleText);
        ViewBindings.applyTextColor(this.subText);
    }
  }
}
