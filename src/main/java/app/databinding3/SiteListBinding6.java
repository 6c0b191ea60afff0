/*
 * Binds a site list screen to a SiteListViewModel, with an included skeleton_site layout bound as
 * a ShimmerLoadingBinding. Four LiveData from the model feed pendingFlags through m(): error
 * message 0x1, loading 0x2, content visibility 0x4 and error title 0x8. These sit alongside 0x40
 * from j() and 0x20, which is part of every mask. The skeleton is kept in step throughout: j()
 * resets it too, h() asks it for pending work, b() hands it the model and calls its c() at the
 * end, and r() passes it the lifecycle owner.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.home.sites.SiteListViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public final class SiteListBinding6 extends PullRefreshTextBinding 
    {
  
  /**
   * Sized 12 like the bindings array; its single entry, added below, covers the skeleton_site
   * layout.
   */
  public static final androidx.databinding.m_2 includes = new androidx.databinding.m_2(12);
  
  public static final SparseIntArray viewIds;
  
  static {
    // The 1 and the 6 match bindings[1], a RelativeLayout, and bindings[6], where the constructor
    // reads the ShimmerLoadingBinding.
    includes.a(1, new String[]{"skeleton_site"}, new int[]{6}, new int[]{R.layout.skeleton_site});
    viewIds = new SparseIntArray();
    // Toolbar and header ids take slots 7 to 11; the constructor only casts these into locals.
    viewIds.put(R.id.toolbar, 7);
    viewIds.put(R.id.top_bar_layoutsection1, 8);
    viewIds.put(R.id.backbutton_action, 9);
    viewIds.put(R.id.textviewHeader, 10);
    viewIds.put(R.id.teltaVanRecyclerView, 11);
  }
  
  public long pendingFlags = -1L;
  /**
   * The included binding's pending state is folded into h(), and its refresh is driven from j()
   * and b().
   */
  public final ShimmerLoadingBinding skeleton;
  
  public SiteListBinding6(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 12, includes, viewIds));
  }

  // The views are looked up once and the result is handed to the superclass.
  private SiteListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (PullRefreshLayout) bindings[5],
    (CustomTextView_Semibold) bindings[3],
    (CustomTextView_Regular) bindings[4],
    (RelativeLayout) bindings[2]);
    RelativeLayout backButton = (RelativeLayout) bindings[9];
    CustomRecyclerView teltaVanRecyclerView = (CustomRecyclerView) bindings[11];
    com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold headerTitle = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[10];
    Toolbar toolbar = (Toolbar) bindings[7];
    RelativeLayout topBarLayout = (RelativeLayout) bindings[8];
    this.refreshLayout.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    ((RelativeLayout) bindings[1]).setTag(null);
    this.skeleton = (ShimmerLoadingBinding) bindings[6];
    if (this.skeleton != null) {
      // The included binding's k field is pointed back at this outer binding when the include is
      // present.
      this.skeleton.k = this;
    }
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.contentLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }
  
  @Override
  public final void j() {
    synchronized(this) {
      // 0x40 is in every mask used by b() (0x6f, 0x61, 0x62, 0x64, 0x68 and 0x60), so a full
      // rebind refreshes all views.
      pendingFlags = 0x40L;
    }
    // The include is reset right after, so both bindings start from a full rebind.
    skeleton.j();
    o();
  }
  
  @Override
  public final boolean h() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // zero.
    if (skeleton.h()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // Slots 0 to 3 match the s() calls in b(): error message, loading, content visibility and
    // error title. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeSubtitleLiveData((androidx.lifecycle.LiveData<?>) object, fieldId);
      case 1 : {
        androidx.lifecycle.LiveData<?> refreshingLiveData = (androidx.lifecycle.LiveData<?>) object;
        return onChangeRefreshingLiveData(fieldId);
      }
      case 2 : {
        androidx.lifecycle.LiveData<?> headerVisibilityLiveData = (androidx.lifecycle.LiveData<?>) object;
        return onChangeHeaderVisibilityLiveData(fieldId);
      }
      case 3 : {
        androidx.lifecycle.LiveData<?> titleLiveData = (androidx.lifecycle.LiveData<?>) object;
        return onChangeTitleLiveData(fieldId);
      }
    }
    return false;
  }
  private boolean onChangeSubtitleLiveData(androidx.lifecycle.LiveData<?> Object, int fieldId) {
    // Only fieldId 0 sets a bit and returns true; the three methods below follow the same rule
    // with 0x2, 0x4 and 0x8.
    if (fieldId == 0) {
      synchronized(this) {
            pendingFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeRefreshingLiveData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            pendingFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeHeaderVisibilityLiveData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            pendingFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeTitleLiveData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            pendingFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  
  @Override
  public final void b() {
    long pendingFlags;
    synchronized(this) {
      // Snapshot and clear in one locked step, so bits set during the update survive for the next
      // pass.
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0L;
    }
    String androidxLifecycleLiveDataValueNull = null;
    boolean androidxLifecycleLiveDatagetValue = false;
    int androidxLifecycleLiveDatagetValueNullViewGONEViewVISIBLE = 0;
    SiteListViewModel viewModel = this.viewModel;
    int androidxLifecycleLiveDatagetValue1 = 0;
    String androidxLifecycleLiveDatagetValueNullJavaLangStringEmpty1 = null;
    int androidxLifecycleLiveDatagetValueUnboxIntPrimitive = 0;


    // Example: an error-title change alone gives flags 0x8. 0x6f & 0x8 is non-zero, so this block
    // runs, but only the 0x68 test passes. titleText gets the new text and visibility,
    // contentLayout, refreshLayout, subtitleText and the skeleton's model are left alone, and
    // skeleton.c() still runs at the end.
    if ((pendingFlags & 0x6fL) != 0) {


        if ((pendingFlags & 0x61L) != 0) {
                androidx.lifecycle.LiveData<?> subtitleLiveData1 = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    subtitleLiveData1 = viewModel.getErrorMessage();
                }
                s(0, subtitleLiveData1);


                if (subtitleLiveData1 != null) {
                    androidxLifecycleLiveDataValueNull = (String) subtitleLiveData1.getValue();
                }


                // A null error message hides subtitleText, while its text is still set to that
                // null below.
                boolean getAndroidxLifecycleLiveDataValueNull = (androidxLifecycleLiveDataValueNull) != (null);
            if((pendingFlags & 0x61L) != 0) {
                if(getAndroidxLifecycleLiveDataValueNull) {
                        pendingFlags |= 0x400L;
                }
                else {
                        pendingFlags |= 0x200L;
                }
            }


                // subtitle != null ? View.VISIBLE : View.GONE
                androidxLifecycleLiveDatagetValueNullViewGONEViewVISIBLE = ((getAndroidxLifecycleLiveDataValueNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((pendingFlags & 0x62L) != 0) {
                androidx.lifecycle.LiveData<?> refreshingLiveData1 = null;


                if (viewModel != null) {
                    // read viewModel.refreshing
                    refreshingLiveData1 = viewModel.getLoading();
                }
                s(1, refreshingLiveData1);


                // When either the model or its LiveData is null, null is passed to p_2.q.
                androidxLifecycleLiveDatagetValue = androidx.databinding.p_2.q(refreshingLiveData1 != null ? (Boolean) refreshingLiveData1.getValue() : null);
        }
        if ((pendingFlags & 0x64L) != 0) {
                androidx.lifecycle.LiveData<?> headerVisibilityLiveData1 = null;


                if (viewModel != null) {
                    // read viewModel.contentVisibility
                    headerVisibilityLiveData1 = viewModel.getContentVisibility();
                }
                s(2, headerVisibilityLiveData1);


                // The int produced by p_2.p goes straight to contentLayout.setVisibility, so the
                // model's Integer is used as a visibility constant as it is.
                androidxLifecycleLiveDatagetValueUnboxIntPrimitive = androidx.databinding.p_2.p(headerVisibilityLiveData1 != null ? (Integer) headerVisibilityLiveData1.getValue() : null);
        }
        if ((pendingFlags & 0x68L) != 0) {
                androidx.lifecycle.LiveData<?> titleLiveData1 = null;


                if (viewModel != null) {
                    // read viewModel.title
                    titleLiveData1 = viewModel.getErrorTitle();
                }
                s(3, titleLiveData1);


                if (titleLiveData1 != null) {
                    androidxLifecycleLiveDatagetValueNullJavaLangStringEmpty1 = (String) titleLiveData1.getValue();
                }


                // A null error title hides titleText. No empty-string substitution is made here,
                // so null reaches the text setter.
                boolean androidxLifecycleLiveDatagetValueNullJavaLangStringEmpty = (androidxLifecycleLiveDatagetValueNullJavaLangStringEmpty1) == (null);
            if((pendingFlags & 0x68L) != 0) {
                if(androidxLifecycleLiveDatagetValueNullJavaLangStringEmpty) {
                        pendingFlags |= 0x80L;
                }
                else {
                        pendingFlags |= 0x100L;
                }
            }


                // title == null ? View.GONE : View.VISIBLE
                androidxLifecycleLiveDatagetValue1 = ((androidxLifecycleLiveDatagetValueNullJavaLangStringEmpty) ? (View.GONE) : (View.VISIBLE));
        }
    }

    if ((pendingFlags & 0x64L) != 0) {

        this.contentLayout.setVisibility(androidxLifecycleLiveDatagetValueUnboxIntPrimitive);
    }
    if ((pendingFlags & 0x62L) != 0) {

        this.refreshLayout.setRefreshing(androidxLifecycleLiveDatagetValue);
    }
    if ((pendingFlags & 0x60L) != 0) {

        // The include gets the model only when 0x40 or 0x20 is set; changes that come only from
        // LiveData leave it as it was.
        this.skeleton.setViewModel(viewModel);
    }
    if ((pendingFlags & 0x68L) != 0) {

        kotlinx.coroutines.b0_2.T(this.titleText, androidxLifecycleLiveDatagetValueNullJavaLangStringEmpty1);
        this.titleText.setVisibility(androidxLifecycleLiveDatagetValue1);
    }
    if ((pendingFlags & 0x61L) != 0) {

        kotlinx.coroutines.b0_2.T(this.subtitleText, androidxLifecycleLiveDataValueNull);
        this.subtitleText.setVisibility(androidxLifecycleLiveDatagetValueNullViewGONEViewVISIBLE);
    }
    // Runs on every pass, whatever bits were set, so the include is processed after this binding's
    // own views.
    this.skeleton.c();
  }
  
  @Override
  public final void r(LifecycleOwner lifecycleOwner) {
    // The superclass is given the owner first, then the include receives the same owner.
    super.r(lifecycleOwner);
    skeleton.r(lifecycleOwner);
  }
}
