/*
 * Binds a content-detail view model's LiveData values onto the views of an RSVP question layout:
 * texts, visibilities and backgrounds. Each LiveData change, setViewModel and invalidateAll set
 * their own bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under a lock. It re-reads and re-registers only the LiveData whose bit is set, and writes
 * only the views that depend on them. Views are found once, through mapBindings and sViewIdMap,
 * and the constructor's init must finish with invalidateAll so the first pass writes every view.
 */
package app.databinding3

import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import app.album2.ContentDetailViewModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import kotlinx.coroutines.b0_2

/**
 * The bindings array is indexed as mapBindings filled it. Slots 1, 2, 4, 5, 6, 8, 9, 10 and 11 go
 * to the base class's text views, slots 0, 3 and 7 become this class's layout fields, and slots 12
 * to 14 are the views located through sViewIdMap.
 */
public class RsvpQuestionBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root_: View,
  bindings: Array<Any?>
) : TopBarBindingBase(bindingComponent, root_,
    bindings[1] as CustomTextView_Regular?,
    bindings[11] as CustomTextView_Semibold?,
    bindings[9] as CustomTextView_Regular?,
    bindings[10] as CustomTextView_Regular?,
    bindings[2] as CustomTextView_Regular?,
    bindings[6] as CustomTextView_Semibold?,
    bindings[5] as CustomTextView_Semibold?,
    bindings[4] as CustomTextView_Semibold?,
    bindings[8] as CustomTextView_Semibold?) {
  @JvmField
  public val rootLayout: LinearLayout

  @JvmField
  public val rsvpNote: LinearLayout

  @JvmField
  public val rsvpBanner: RelativeLayout

  /**
   * Bit layout: 0x1 to 0x400 are the eleven LiveData local ids 0 to 10, 0x800 is a new view model,
   * and 0x1000 is a full invalidation. The field starts at -1, every bit set, until init calls
   * invalidateAll and replaces it with 0x1000.
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  /**
   * mapBindings is asked for 15 slots, matching the indices 0 to 14 used by the primary
   * constructor and sViewIdMap.
   */
  public constructor(bindingComponent: DataBindingComponent?, root_: View) : this(bindingComponent,
      root_, mapBindings(bindingComponent, root_, 15, null, sViewIdMap))

  init {
    // imageViewArrow, rsvpNoteHeader and rsvp_question_toplayout get no field of their own
    bindings[14] as ImageView?
    bindings[13] as CustomTextView_Semibold?
    bindings[12] as RelativeLayout?
    val binding = this
    // Each bound view's tag is cleared to null once the view has been taken out of the bindings
    // array.
    binding.norneToTitle.setTag(null)
    binding.norneToSubtitle.setTag(null)
    this.rootLayout = bindings[0] as LinearLayout
    this.rootLayout.setTag(null)
    this.rsvpNote = bindings[3] as LinearLayout
    this.rsvpNote.setTag(null)
    this.rsvpBanner = bindings[7] as RelativeLayout
    this.rsvpBanner.setTag(null)
    binding.headerTitle.setTag(null)
    binding.headerSubtitle.setTag(null)
    binding.footerText.setTag(null)
    binding.actionText.setTag(null)
    binding.actionSubtext.setTag(null)
    binding.bannerText.setTag(null)
    binding.bannerSubtext.setTag(null)
    // invalidateAll comes last, so the first executeBindings runs only after every field above has
    // been assigned.
    setRootTag(root_)
    invalidateAll()
  }

  /**
   * Assigns rather than ORs, dropping any pending bits. 0x1000 is part of every mask in
   * executeBindings, so the next pass reads all eleven LiveData and writes every bound view.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4096
    }
    requestRebind()
  }

  /**
   * The check and the read share the lock with every writer of mDirtyFlags. Any nonzero value,
   * including the initial -1, counts as pending.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * The viewModel field is declared in the base class. Bit 0x800 is in every mask of
   * executeBindings, so a new view model, or null, re-registers all LiveData observers on the next
   * pass.
   */
  public override fun setViewModel(viewModel: ContentDetailViewModel?): Unit {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 2048
    }
    notifyPropertyChanged(47)
    super.requestRebind()
  }

  /**
   * localFieldId is the id that executeBindings passes to updateLiveDataRegistration. Id 0 is
   * rsvpBackgroundLive and sets bit 0x1. Ids 1 to 10 are handled by the helpers below, each
   * setting bit 1 shl id, so id 10 gives 0x400. Any other id returns false and marks nothing.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        `object` as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
          }
          return true
        }
        return false
      }
      1 -> {
        `object` as LiveData<*>?
        return onChangeViewModelActionVisibility(fieldId)
      }
      2 -> {
        `object` as LiveData<*>?
        return onChangeViewModelQuestionVisibility(fieldId)
      }
      3 -> {
        `object` as LiveData<*>?
        return onChangeViewModelBannerSubtext(fieldId)
      }
      4 -> {
        `object` as LiveData<*>?
        return onChangeViewModelNorneToSubtitle(fieldId)
      }
      5 -> {
        `object` as LiveData<*>?
        return onChangeViewModelNorneToTitle(fieldId)
      }
      6 -> {
        `object` as LiveData<*>?
        return onChangeViewModelActionSubtextBackground(fieldId)
      }
      7 -> {
        `object` as LiveData<*>?
        return onChangeViewModelFooterText(fieldId)
      }
      8 -> {
        `object` as LiveData<*>?
        return onChangeViewModelNoteVisibility(fieldId)
      }
      9 -> {
        `object` as LiveData<*>?
        return onChangeViewModelActionTextBackground(fieldId)
      }
      10 -> {
        `object` as LiveData<*>?
        return onChangeViewModelHeaderSubtitle(fieldId)
      }
    }
    return false
  }

  /**
   * Local id 1, rsvpMaybeVisibleLive. Its bit 0x2 feeds only the actionText visibility, and any
   * fieldId other than 0 is ignored.
   */
  public fun onChangeViewModelActionVisibility(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2
        }
        return true
      }
    }
    return false
  }

  /**
   * Local id 2, rsvpSectionVisibleLive. Bit 0x4 feeds the rootLayout visibility, which shows or
   * hides the whole question.
   */
  public fun onChangeViewModelQuestionVisibility(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4
        }
        return true
      }
    }
    return false
  }

  /**
   * Local id 3, rsvpExpiredTextLive. Bit 0x8 drives both the rsvpBanner visibility and the
   * bannerSubtext text.
   */
  public fun onChangeViewModelBannerSubtext(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8
        }
        return true
      }
    }
    return false
  }

  /**
   * Local id 4, rsvpNoteLabelLive. Bit 0x10 drives the norneToSubtitle text and visibility.
   */
  public fun onChangeViewModelNorneToSubtitle(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10
        }
        return true
      }
    }
    return false
  }

  /**
   * Local id 5, rsvpAttendingTextLive. Bit 0x20 drives the norneToTitle text and visibility.
   */
  public fun onChangeViewModelNorneToTitle(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20
        }
        return true
      }
    }
    return false
  }

  /**
   * Local id 6, rsvpDefaultStateLive. Bit 0x40 sets the actionSubtext background.
   */
  public fun onChangeViewModelActionSubtextBackground(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40
        }
        return true
      }
    }
    return false
  }

  /**
   * Local id 7, rsvpDueDateLive. Bit 0x80 drives the footerText text and visibility.
   */
  public fun onChangeViewModelFooterText(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x80
        }
        return true
      }
    }
    return false
  }

  /**
   * Local id 8, rsvpNoteVisibleLive. Bit 0x100 sets the rsvpNote visibility.
   */
  public fun onChangeViewModelNoteVisibility(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x100
        }
        return true
      }
    }
    return false
  }

  /**
   * Local id 9, rsvpMaybeStateLive. Bit 0x200 sets the actionText background.
   */
  public fun onChangeViewModelActionTextBackground(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x200
        }
        return true
      }
    }
    return false
  }

  /**
   * Local id 10, rsvpNoteValueLive. Bit 0x400 drives headerSubtitle's text and headerTitle's
   * visibility.
   */
  public fun onChangeViewModelHeaderSubtitle(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x400
        }
        return true
      }
    }
    return false
  }

  /**
   * Runs in two phases. First it reads the LiveData that the dirty bits select and re-registers
   * their observers. Then it writes to the views using the same masks. When the view model is
   * null, text values stay null and their views become GONE, Int visibilities stay 0
   * (View.VISIBLE), and backgrounds are cleared.
   */
  public override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    // The flags are copied and zeroed under the lock. A change that arrives while the views are
    // being written sets fresh bits and triggers another pass, instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val currentViewModel = this.viewModel
    var viewModelBannerBackgroundValue: GradientDrawable? = null
    var viewModelActionVisibilityValue = 0
    var viewModelQuestionVisibilityValue = 0
    var viewModelBannerSubtextValue: String? = null
    var viewModelBannerSubtextViewVISIBLEViewGONE = 0
    var viewModelNorneToSubtitleValue: String? = null
    var viewModelNorneToSubtitleViewVISIBLEViewGONE = 0
    var viewModelNorneToTitleValue: Spanned? = null
    var viewModelNorneToTitleViewVISIBLEViewGONE = 0
    var viewModelActionSubtextBackgroundValue: GradientDrawable? = null
    var viewModelFooterTextValue: Spanned? = null
    var viewModelFooterTextViewVISIBLEViewGONE = 0
    var viewModelNoteVisibilityValue = 0
    var viewModelActionTextBackgroundValue: GradientDrawable? = null
    var viewModelHeaderSubtitleValue: String? = null
    var viewModelHeaderSubtitleViewVISIBLEViewGONE = 0
    // 0x1fff covers every bit a caller can set. Each inner mask is 0x1800 plus one LiveData bit.
    // After setViewModel alone, dirtyFlags is 0x800 and every block runs. After a change to
    // rsvpNoteValueLive, it is 0x400 and only the 0x1c00 block runs.
    if ((dirtyFlags and 0x1fffL) != 0L) {
      if ((dirtyFlags and 0x1801L) != 0L) {
        // read viewModel.bannerBackground.value
        val viewModelBannerBackground = currentViewModel?.rsvpBackgroundLive
        // The registration is keyed by the local id that onFieldChange later receives. Passing
        // null, when there is no view model, leaves no LiveData observed under that id.
        updateLiveDataRegistration(0, viewModelBannerBackground)
        viewModelBannerBackgroundValue = viewModelBannerBackground?.value as GradientDrawable?
      }
      if ((dirtyFlags and 0x1802L) != 0L) {
        // read viewModel.actionVisibility.value
        val viewModelActionVisibility = currentViewModel?.rsvpMaybeVisibleLive
        updateLiveDataRegistration(1, viewModelActionVisibility)
        // safeUnbox turns a null Int into 0, which equals View.VISIBLE. So an unset
        // rsvpMaybeVisibleLive leaves actionText visible.
        viewModelActionVisibilityValue = safeUnbox(viewModelActionVisibility?.value as Int?)
      }
      if ((dirtyFlags and 0x1804L) != 0L) {
        // read viewModel.questionVisibility.value
        val viewModelQuestionVisibility = currentViewModel?.rsvpSectionVisibleLive
        updateLiveDataRegistration(2, viewModelQuestionVisibility)
        viewModelQuestionVisibilityValue = safeUnbox(viewModelQuestionVisibility?.value as Int?)
      }
      if ((dirtyFlags and 0x1808L) != 0L) {
        // read viewModel.bannerSubtext.value
        val viewModelBannerSubtext = currentViewModel?.rsvpExpiredTextLive
        updateLiveDataRegistration(3, viewModelBannerSubtext)
        // toString keeps null as null. Any non-null value, even an empty string, makes the banner
        // VISIBLE, and only null gives GONE.
        viewModelBannerSubtextValue = viewModelBannerSubtext?.value?.toString()
        // read viewModel.bannerSubtext.value != null
        val viewModelBannerSubtextIsNotNullValue = viewModelBannerSubtextValue != null
        if((dirtyFlags and 0x1808L) != 0L) {
          if(viewModelBannerSubtextIsNotNullValue) {
                dirtyFlags = dirtyFlags or 0x400000L
          }
          else {
                dirtyFlags = dirtyFlags or 0x200000L
          }
        }
        // read viewModel.bannerSubtext.value != null ? View.VISIBLE : View.GONE
        viewModelBannerSubtextViewVISIBLEViewGONE = if(viewModelBannerSubtextIsNotNullValue)
            View.VISIBLE else View.GONE
      }
      if ((dirtyFlags and 0x1810L) != 0L) {
        // read viewModel.norneToSubtitle.value
        val viewModelNorneToSubtitle = currentViewModel?.rsvpNoteLabelLive
        updateLiveDataRegistration(4, viewModelNorneToSubtitle)
        viewModelNorneToSubtitleValue = viewModelNorneToSubtitle?.value?.toString()
        // read viewModel.norneToSubtitle.value != null
        val viewModelNorneToSubtitleIsNotNullValue = viewModelNorneToSubtitleValue != null
        if((dirtyFlags and 0x1810L) != 0L) {
          if(viewModelNorneToSubtitleIsNotNullValue) {
                dirtyFlags = dirtyFlags or 0x40000L
          }
          else {
                dirtyFlags = dirtyFlags or 0x20000L
          }
        }
        // read viewModel.norneToSubtitle.value != null ? View.VISIBLE : View.GONE
        viewModelNorneToSubtitleViewVISIBLEViewGONE = if(viewModelNorneToSubtitleIsNotNullValue)
            View.VISIBLE else View.GONE
      }
      if ((dirtyFlags and 0x1820L) != 0L) {
        // read viewModel.norneToTitle.value
        val viewModelNorneToTitle = currentViewModel?.rsvpAttendingTextLive
        updateLiveDataRegistration(5, viewModelNorneToTitle)
        // Read as Spanned rather than converted with toString, so the text keeps any spans.
        // Visibility again depends only on null versus non-null.
        viewModelNorneToTitleValue = viewModelNorneToTitle?.value as Spanned?
        // read viewModel.norneToTitle.value != null
        val viewModelNorneToTitleIsNotNullValue = viewModelNorneToTitleValue != null
        if((dirtyFlags and 0x1820L) != 0L) {
          if(viewModelNorneToTitleIsNotNullValue) {
                dirtyFlags = dirtyFlags or 0x4000L
          }
          else {
                dirtyFlags = dirtyFlags or 0x2000L
          }
        }
        // read viewModel.norneToTitle.value != null ? View.VISIBLE : View.GONE
        viewModelNorneToTitleViewVISIBLEViewGONE = if(viewModelNorneToTitleIsNotNullValue)
            View.VISIBLE else View.GONE
      }
      if ((dirtyFlags and 0x1840L) != 0L) {
        // read viewModel.actionSubtextBackground.value
        val viewModelActionSubtextBackground = currentViewModel?.rsvpDefaultStateLive
        updateLiveDataRegistration(6, viewModelActionSubtextBackground)
        viewModelActionSubtextBackgroundValue =
            viewModelActionSubtextBackground?.value as GradientDrawable?
      }
      if ((dirtyFlags and 0x1880L) != 0L) {
        // read viewModel.footerText.value
        val viewModelFooterText = currentViewModel?.rsvpDueDateLive
        updateLiveDataRegistration(7, viewModelFooterText)
        viewModelFooterTextValue = viewModelFooterText?.value as Spanned?
        // read viewModel.footerText.value != null
        val viewModelFooterTextIsNotNullValue = viewModelFooterTextValue != null
        if((dirtyFlags and 0x1880L) != 0L) {
          if(viewModelFooterTextIsNotNullValue) {
                dirtyFlags = dirtyFlags or 0x100000L
          }
          else {
                dirtyFlags = dirtyFlags or 0x80000L
          }
        }
        // read viewModel.footerText.value != null ? View.VISIBLE : View.GONE
        viewModelFooterTextViewVISIBLEViewGONE = if(viewModelFooterTextIsNotNullValue)
            View.VISIBLE else View.GONE
      }
      if ((dirtyFlags and 0x1900L) != 0L) {
        // read viewModel.noteVisibility.value
        val viewModelNoteVisibility = currentViewModel?.rsvpNoteVisibleLive
        updateLiveDataRegistration(8, viewModelNoteVisibility)
        // The same safeUnbox rule applies: a null rsvpNoteVisibleLive value becomes 0 and shows
        // rsvpNote.
        viewModelNoteVisibilityValue = safeUnbox(viewModelNoteVisibility?.value as Int?)
      }
      if ((dirtyFlags and 0x1a00L) != 0L) {
        // read viewModel.actionTextBackground.value
        val viewModelActionTextBackground = currentViewModel?.rsvpMaybeStateLive
        updateLiveDataRegistration(9, viewModelActionTextBackground)
        viewModelActionTextBackgroundValue =
            viewModelActionTextBackground?.value as GradientDrawable?
      }
      if ((dirtyFlags and 0x1c00L) != 0L) {
        // read viewModel.headerSubtitle.value
        val viewModelHeaderSubtitle = currentViewModel?.rsvpNoteValueLive
        updateLiveDataRegistration(10, viewModelHeaderSubtitle)
        viewModelHeaderSubtitleValue = viewModelHeaderSubtitle?.value?.toString()
        // read viewModel.headerSubtitle.value != null
        val viewModelHeaderSubtitleIsNotNullValue = viewModelHeaderSubtitleValue != null
        if((dirtyFlags and 0x1c00L) != 0L) {
          if(viewModelHeaderSubtitleIsNotNullValue) {
                dirtyFlags = dirtyFlags or 0x10000L
          }
          else {
                dirtyFlags = dirtyFlags or 0x8000L
          }
        }
        // read viewModel.headerSubtitle.value != null ? View.VISIBLE : View.GONE
        viewModelHeaderSubtitleViewVISIBLEViewGONE = if(viewModelHeaderSubtitleIsNotNullValue)
            View.VISIBLE else View.GONE
      }
    }
    // Each view is written only when its mask matched. Views tied to unchanged LiveData keep
    // whatever the previous pass set, because the local values above stay at their defaults when
    // their block was skipped.
    if ((dirtyFlags and 0x1820L) != 0L) {
      // b0_2.T receives the view and the Spanned value. The visibility is set right after from the
      // same null check.
      b0_2.T(this.norneToTitle, viewModelNorneToTitleValue)
      this.norneToTitle.setVisibility(viewModelNorneToTitleViewVISIBLEViewGONE)
    }
    if ((dirtyFlags and 0x1810L) != 0L) {
      b0_2.T(this.norneToSubtitle, viewModelNorneToSubtitleValue)
      this.norneToSubtitle.setVisibility(viewModelNorneToSubtitleViewVISIBLEViewGONE)
    }
    if ((dirtyFlags and 0x1804L) != 0L) {
      // rootLayout is slot 0, the layout's top-level view, so this visibility governs the whole
      // question section.
      this.rootLayout.setVisibility(viewModelQuestionVisibilityValue)
    }
    if ((dirtyFlags and 0x1900L) != 0L) {
      this.rsvpNote.setVisibility(viewModelNoteVisibilityValue)
    }
    if ((dirtyFlags and 0x1808L) != 0L) {
      // The banner container's visibility follows the bannerSubtext value, not bannerText.
      // bannerText only receives a background, at the end of this method.
      this.rsvpBanner.setVisibility(viewModelBannerSubtextViewVISIBLEViewGONE)
      b0_2.T(this.bannerSubtext, viewModelBannerSubtextValue)
    }
    if ((dirtyFlags and 0x1c00L) != 0L) {
      // headerTitle's visibility follows whether the rsvpNoteValueLive value is null, while that
      // value's text goes to headerSubtitle. No text is written to headerTitle in this method.
      this.headerTitle.setVisibility(viewModelHeaderSubtitleViewVISIBLEViewGONE)
      b0_2.T(this.headerSubtitle, viewModelHeaderSubtitleValue)
    }
    if ((dirtyFlags and 0x1880L) != 0L) {
      b0_2.T(this.footerText, viewModelFooterTextValue)
      this.footerText.setVisibility(viewModelFooterTextViewVISIBLEViewGONE)
    }
    if ((dirtyFlags and 0x1802L) != 0L) {
      // actionText gets its visibility from bit 0x2 and its background from bit 0x200, so the two
      // can update in separate passes.
      this.actionText.setVisibility(viewModelActionVisibilityValue)
    }
    if ((dirtyFlags and 0x1a00L) != 0L) {
      val view: View = this.actionText
      // A null drawable, for example with no view model, removes the view's background.
      view.setBackground(viewModelActionTextBackgroundValue)
    }
    if ((dirtyFlags and 0x1840L) != 0L) {
      val view: View = this.actionSubtext
      view.setBackground(viewModelActionSubtextBackgroundValue)
    }
    if ((dirtyFlags and 0x1801L) != 0L) {
      val view: View = this.bannerText
      view.setBackground(viewModelBannerBackgroundValue)
    }
  }
  /**
   * Maps layout ids to binding slots for the three views that have no binding expression.
   * mapBindings uses it to fill slots 12 to 14, which init then only casts.
   */
  companion object {
    @JvmField
    public val sViewIdMap: SparseIntArray = SparseIntArray()

    init {
      sViewIdMap.put(R.id.rsvp_question_toplayout, 12)
      sViewIdMap.put(R.id.rsvpNoteHeader, 13)
      sViewIdMap.put(R.id.imageViewArrow, 14)
    }
  }
}
