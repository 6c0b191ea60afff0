/*
 * Binds a ContentDetailViewModel's LiveData fields to text views, images, a web view and an
 * included toolbar binding, using Android data binding. Changes arrive through setFeedItem,
 * invalidateAll or LiveData observers routed to onFieldChange. Each of these only sets bits in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock, reads each dirty LiveData, re-registers its observer, and then pushes the values
 * into the views. The included toolbar binding is kept in step by forwarding invalidation, the
 * lifecycle owner, pending checks and execution to it.
 */
package app.databinding2

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.awareness.ContentDetailViewModel
import app.awareness.ViewBindings
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold

/**
 * Slots of the 18-entry array from mapBindings are cast into the base class's view fields. Slot 14
 * holds the included layout's binding, and slots 0 and 11 are only touched in init.
 */
class AlbumListFragmentBinding private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : ArticleBinding(component, view,
    bindings[14] as CardFooterBinding?,
    bindings[12] as RelativeLayout?,
    bindings[9] as AspectRatioImageView?,
    bindings[3] as CircleImageView?,
    bindings[16] as LinearLayout?,
    bindings[6] as View?,
    bindings[1] as CustomTextView_Regular?,
    bindings[10] as CustomTextView_Regular?,
    bindings[7] as CustomTextView_Regular?,
    bindings[8] as CustomTextView_Regular?,
    bindings[5] as CustomTextView_Regular?,
    bindings[4] as CustomTextView_Semibold?,
    bindings[2] as CustomTextView_Semibold?,
    bindings[13] as AdvancedWebView?) {

  // One bit per observed field; -1 until the first invalidateAll()
  @JvmField
  var dirtyFlags: Long = -1L

  /**
   * mapBindings walks the view tree once and fills the 18 slots from layout tags, sIncludes and
   * sViewsWithIds before the primary constructor runs.
   */
  constructor(component: DataBindingComponent?, view: View) : this(component, view,
      mapBindings(component, view, 18, sIncludes, sViewsWithIds))

  init {
    // Links the included binding as a child, so its rebind requests go through this binding.
    setContainedBinding(toolbar)
    // Tags written into the layout for mapBindings are cleared once the views are mapped.
    container.setTag(null)
    coverImage.setTag(null)
    avatar.setTag(null)
    divider.setTag(null)
    (bindings[0] as RelativeLayout).setTag(null)
    (bindings[11] as LinearLayout).setTag(null)
    likeCountText.setTag(null)
    dateText.setTag(null)
    authorText.setTag(null)
    // Unlike the other views, readTimeText is not cleared; it is tagged with the accessibility
    // string resource.
    readTimeText.setTag(readTimeText.resources.getString(R.string.accessibility))
    commentCountText.setTag(null)
    titleText.setTag(null)
    headingText.setTag(null)
    contentWebView.setTag(null)
    // Stores this binding on the root view under R.id.dataBinding so it can be looked up from the
    // view.
    view.setTag(R.id.dataBinding, this)
    // Replaces the -1 start value with 0x2000 and schedules the first executeBindings.
    invalidateAll()
  }

  public override fun executeBindings() {
    // Copying and clearing the bits in one locked step means any change arriving while views are
    // updated sets fresh bits for the next pass instead of being lost.
    var flags = 0L
    synchronized(this) {
      flags = dirtyFlags
      dirtyFlags = 0L
    }
    val item: ContentDetailViewModel? = mFeedItem
    var headingValue: String? = null
    var readTimeValue: String? = null
    var dateValue: String? = null
    var dateVisibility = 0
    var contentValue: String? = null
    var contentVisibility = 0
    var likeCountValue: SpannableString? = null
    var likeCountVisibility = 0
    var titleValue: String? = null
    var dividerVisibilityValue = 0
    var authorValue: String? = null
    var coverImageUrlValue: String? = null
    var coverImageVisibility = 0
    var avatarUrlValue: String? = null
    var commentCountValue: String? = null
    // Bits 0x1 to 0x800 mark single LiveData fields by localFieldId, 0x1000 a new feed item and
    // 0x2000 a full invalidate. Each field mask ORs its own bit with 0x3000, so 0x3001 refreshes
    // the heading after its own change, a new item or invalidateAll. 0x3ffb covers bits 0 to 13
    // except 0x4, so a change in the included binding alone skips this block.
    if ((flags and 0x3ffbL) != 0L) {
      if ((flags and 0x3001L) != 0L) {
        val heading = item?.headline
        // Registering under each id moves the observer to the current item's LiveData, or drops it
        // when item is null, so later changes come back as onFieldChange with that id.
        updateLiveDataRegistration(0, heading)
        headingValue = heading?.value
      }
      if ((flags and 0x3002L) != 0L) {
        val readTime = item?.norneToReadAt
        updateLiveDataRegistration(1, readTime)
        readTimeValue = readTime?.value
      }
      val dateDirty = flags and 0x3008L
      if (dateDirty != 0L) {
        val date = item?.timeCreated
        updateLiveDataRegistration(3, date)
        dateValue = date?.value
        // A null date, including one from a null item, hides the date text.
        val hasDate = dateValue != null
        if (dateDirty != 0L) {
          flags = flags or if (hasDate) 0x20000L else 0x10000L
        }
        dateVisibility = if (hasDate) View.VISIBLE else View.GONE
      }
      val contentDirty = flags and 0x3010L
      if (contentDirty != 0L) {
        val content = item?.html
        updateLiveDataRegistration(4, content)
        contentValue = content?.value
        val hasContent = contentValue != null
        if (contentDirty != 0L) {
          flags = flags or if (hasContent) 0x8000L else 0x4000L
        }
        contentVisibility = if (hasContent) View.VISIBLE else View.GONE
      }
      val likeCountDirty = flags and 0x3020L
      if (likeCountDirty != 0L) {
        // The like-count text is fed from item.siteName and shown only when that value is
        // non-null.
        val likeCount = item?.siteName
        updateLiveDataRegistration(5, likeCount)
        likeCountValue = likeCount?.value
        val hasLikeCount = likeCountValue != null
        if (likeCountDirty != 0L) {
          flags = flags or if (hasLikeCount) 0x200000L else 0x100000L
        }
        likeCountVisibility = if (hasLikeCount) View.VISIBLE else View.GONE
      }
      if ((flags and 0x3040L) != 0L) {
        val title = item?.title
        updateLiveDataRegistration(6, title)
        titleValue = title?.value
      }
      if ((flags and 0x3080L) != 0L) {
        val dividerVisibility = item?.noHeaderImageVisibility
        updateLiveDataRegistration(7, dividerVisibility)
        // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a missing item or
        // value leaves the divider shown.
        dividerVisibilityValue = safeUnbox(dividerVisibility?.value)
      }
      if ((flags and 0x3100L) != 0L) {
        val author = item?.authorName
        updateLiveDataRegistration(8, author)
        authorValue = author?.value
      }
      val coverImageDirty = flags and 0x3200L
      if (coverImageDirty != 0L) {
        val coverImageUrl = item?.headerImage
        updateLiveDataRegistration(9, coverImageUrl)
        coverImageUrlValue = coverImageUrl?.value
        val hasCoverImage = coverImageUrlValue != null
        if (coverImageDirty != 0L) {
          flags = flags or if (hasCoverImage) 0x80000L else 0x40000L
        }
        coverImageVisibility = if (hasCoverImage) View.VISIBLE else View.GONE
      }
      if ((flags and 0x3400L) != 0L) {
        val avatarUrl = item?.authorImage
        updateLiveDataRegistration(10, avatarUrl)
        avatarUrlValue = avatarUrl?.value
      }
      if ((flags and 0x3800L) != 0L) {
        // The comment-count text is fed from item.imgCaption.
        val commentCount = item?.imgCaption
        updateLiveDataRegistration(11, commentCount)
        commentCountValue = commentCount?.value
      }
    }
    // The toolbar handler is only reset for a new item or invalidateAll, never for a single field
    // change.
    if ((flags and 0x3000L) != 0L) {
      toolbar.setHandler(item)
    }
    // The container's visibility follows whether content is non-null, and the web view is passed
    // contentValue even when it is null and the container is hidden.
    if ((flags and 0x3010L) != 0L) {
      container.setVisibility(contentVisibility)
      ViewBindings.loadHtmlContent(contentWebView, contentValue)
    }
    if ((flags and 0x3200L) != 0L) {
      coverImage.setVisibility(coverImageVisibility)
      ViewBindings.picasso.load(coverImageUrlValue).into(coverImage, null)
    }
    if ((flags and 0x3400L) != 0L) {
      ViewBindings.loadCircleImage(avatar, avatarUrlValue)
    }
    if ((flags and 0x3080L) != 0L) {
      divider.setVisibility(dividerVisibilityValue)
    }
    if ((flags and 0x3020L) != 0L) {
      // Each text view receives its value through kotlinx.coroutines.b0_2.T, null included, in the
      // same pass that sets its visibility.
      kotlinx.coroutines.b0_2.T(likeCountText, likeCountValue)
      likeCountText.setVisibility(likeCountVisibility)
    }
    if ((flags and 0x3008L) != 0L) {
      dateText.setVisibility(dateVisibility)
      kotlinx.coroutines.b0_2.T(dateText, dateValue)
    }
    if ((flags and 0x3100L) != 0L) {
      kotlinx.coroutines.b0_2.T(authorText, authorValue)
    }
    if ((flags and 0x3002L) != 0L) {
      kotlinx.coroutines.b0_2.T(readTimeText, readTimeValue)
    }
    if ((flags and 0x3800L) != 0L) {
      kotlinx.coroutines.b0_2.T(commentCountText, commentCountValue)
    }
    if ((flags and 0x3040L) != 0L) {
      kotlinx.coroutines.b0_2.T(titleText, titleValue)
    }
    if ((flags and 0x3001L) != 0L) {
      kotlinx.coroutines.b0_2.T(headingText, headingValue)
    }
    // Runs last, so the included binding sees the handler set above in the same pass.
    executeBindingsOn(toolbar)
  }

  /**
   * True while any own bit is set or the included binding has work; the lock covers only the read
   * of dirtyFlags, not the toolbar call.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Overwrites all bits with 0x2000, which alone satisfies every 0x3xxx mask in executeBindings,
   * then invalidates the toolbar and schedules one rebind.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2000L
    }
    toolbar.invalidateAll()
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    // Maps an observer id to a dirty bit: localFieldId n sets 1 shl n, so 5 gives 0x20. Only
    // fieldId 0 is accepted; any other fieldId or an unknown localFieldId returns false and leaves
    // dirtyFlags unchanged.
    when (localFieldId) {
      0 -> {
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
          }
          return true
        }
        return false
      }
      1 -> {
        return onChangeFeedItemReadTime(fieldId)
      }
      2 -> {
        return onChangeIncludeAlbumList(fieldId)
      }
      3 -> {
        return onChangeFeedItemDate(fieldId)
      }
      4 -> {
        return onChangeFeedItemContent(fieldId)
      }
      5 -> {
        return onChangeFeedItemLikeCount(fieldId)
      }
      6 -> {
        return onChangeFeedItemTitle(fieldId)
      }
      7 -> {
        return onChangeFeedItemDividerVisibility(fieldId)
      }
      8 -> {
        return onChangeFeedItemAuthor(fieldId)
      }
      9 -> {
        return onChangeFeedItemCoverImageUrl(fieldId)
      }
      10 -> {
        return onChangeFeedItemAvatarUrl(fieldId)
      }
      11 -> {
        return onChangeFeedItemCommentCount(fieldId)
      }
    }
    return false
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    // Passing the owner on lets the toolbar's LiveData bindings observe under the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner)
  }

  public override fun setFeedItem(feedItem: ContentDetailViewModel?) {
    this.mFeedItem = feedItem
    synchronized(this) {
      // 0x1000 makes the next executeBindings re-read every LiveData field of the new item and
      // move each observer off the old one.
      dirtyFlags = dirtyFlags or 0x1000L
    }
    notifyPropertyChanged(185)
    super.requestRebind()
  }

  /**
   * Like every helper below, fieldId 0 sets this field's bit under the lock, here 0x400 for
   * localFieldId 10.
   */
  fun onChangeFeedItemAvatarUrl(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x400L
        }
        return true
      }
    }
    return false
  }

  fun onChangeFeedItemTitle(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x40L
        }
        return true
      }
    }
    return false
  }

  fun onChangeFeedItemCommentCount(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x800L
        }
        return true
      }
    }
    return false
  }

  fun onChangeFeedItemContent(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x10L
        }
        return true
      }
    }
    return false
  }

  fun onChangeFeedItemLikeCount(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x20L
        }
        return true
      }
    }
    return false
  }

  fun onChangeFeedItemDividerVisibility(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x80L
        }
        return true
      }
    }
    return false
  }

  fun onChangeIncludeAlbumList(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          // 0x4 is left out of the 0x3ffb mask, so this bit alone changes no view values and only
          // leads to a pass that ends in executeBindingsOn(toolbar).
          dirtyFlags = dirtyFlags or 0x4L
        }
        return true
      }
    }
    return false
  }

  fun onChangeFeedItemDate(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x8L
        }
        return true
      }
    }
    return false
  }

  fun onChangeFeedItemCoverImageUrl(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x200L
        }
        return true
      }
    }
    return false
  }

  fun onChangeFeedItemReadTime(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  fun onChangeFeedItemAuthor(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x100L
        }
        return true
      }
    }
    return false
  }

  companion object {
    private val sIncludes:
        ViewDataBinding.IncludedLayouts
    private val sViewsWithIds:
        SparseIntArray
    init {
      // Sized to the 18 binding slots; the include inside slot 11 is stored at slot 14 and
      // inflated from sf_fragment_content_album_list.
      sIncludes = ViewDataBinding.IncludedLayouts(18)
      sIncludes.setIncludes(11, arrayOf<String>("sf_fragment_content_album_list"),
          intArrayOf(14), intArrayOf(R.layout.sf_fragment_content_album_list))
      // Views that have ids but no expressions are mapped to slots 15, 16 and 17 so mapBindings
      // still finds them.
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.userLayout, 15)
      sViewsWithIds.put(R.id.imageGoogle, 17)
      sViewsWithIds.put(R.id.layoutTranslateView, 16)
    }
  }
}
