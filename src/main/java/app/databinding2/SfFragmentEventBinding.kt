/*
 * Binds a ContentDetailViewModel's LiveData fields to an event detail layout and hands the same
 * view model to two included layout bindings. Nine LiveData slots (0 to 8) each own a dirty bit,
 * and setFeedItem and invalidateAll set the two high bits. onFieldChange and the onChange helpers
 * only record bits under synchronized(this). executeBindings takes a snapshot of the bits and
 * clears them, then re-reads and re-registers only the LiveData whose bit, or either high bit, is
 * set. It then pushes the values to the views and flushes both included bindings.
 */
package app.databinding2

import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.m_2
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
import kotlinx.coroutines.b0_2

/**
 * The base class receives views by mapBindings slot: 7 titleText, 4 coverImage, 8 avatar, 1
 * dateText, 5 authorText, 2 headingText, 10 countText, 9 summaryText and 6 contentWebView. Slot 0
 * is the root RelativeLayout.
 */
class SfFragmentEventBinding private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>) : WebArticleBinding(bindingComponent, root, bindings[7] as CustomTextView_Semibold, bindings[4] as AspectRatioImageView, bindings[8] as CircleImageView, bindings[1] as CustomTextView_Regular, bindings[5] as CustomTextView_Regular, bindings[2] as CustomTextView_Semibold, bindings[10] as CustomTextView_Regular, bindings[9] as CustomTextView_Semibold, bindings[6] as AdvancedWebView) {
    @JvmField
    val contentLayout: LinearLayout
    @JvmField
    val timeLocationBinding: EventCardBinding3
    @JvmField
    val rsvpBinding: DetailTextBinding
    // One bit per observed LiveData (0x1..0x100), 0x200 for the view model, 0x400 for a full rebind
    @JvmField
    var mDirtyFlags: Long = -1

    init {
        this.titleText.setTag(this.titleText.getResources().getString(R.string.accessibility))
        this.coverImage.setTag(null)
        this.avatar.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        // Slot 3 is also the parent that the two included layouts are attached under in the
        // companion's setIncludes call.
        this.contentLayout = bindings[3] as LinearLayout
        this.contentLayout.setTag(null)
        this.timeLocationBinding = bindings[11] as EventCardBinding3
        // Registering each included binding as contained lets this binding manage it as a child.
        // The methods below forward invalidation, pending checks, lifecycle owner and execution to
        // both children.
        setContainedBinding(this.timeLocationBinding)
        this.rsvpBinding = bindings[12] as DetailTextBinding
        setContainedBinding(this.rsvpBinding)
        this.dateText.setTag(null)
        this.authorText.setTag(null)
        this.headingText.setTag(null)
        this.countText.setTag(null)
        this.summaryText.setTag(null)
        this.contentWebView.setTag(null)
        // Tagging the root with this binding lets the view be mapped back to its binding later.
        root.setTag(R.id.dataBinding, this)
        // Starting with the full-rebind bit ensures the first executeBindings fills every view
        // even before a view model is set.
        invalidateAll()
    }

    /**
     * Sixteen slots cover views 0 to 10, included bindings 11 and 12, and id-only views 13 to 15.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)) {
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400. It is inside every field mask tested in executeBindings (0x601 to
            // 0x700), so the next pass re-reads all nine LiveData fields.
            this.mDirtyFlags = 1024L
        }
        this.timeLocationBinding.invalidateAll()
        this.rsvpBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Reports true if this binding has dirty bits or either included binding still has work
     * pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.timeLocationBinding.hasPendingBindings()) {
            return true
        }
        return if (this.rsvpBinding.hasPendingBindings()) true else false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Included bindings observe their own LiveData, so they need the same owner to receive
        // updates.
        this.timeLocationBinding.setLifecycleOwner(lifecycleOwner)
        this.rsvpBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The value i is the slot number passed to updateLiveDataRegistration, and i2 is the kind of
     * change. Only i2 == 0 marks a bit. A true result asks the framework to rebind, and an unknown
     * slot returns false. For example, slot 3 with i2 == 0 ORs in 8L, and the next pass reloads
     * the cover image.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> {
                var changed = false
                if (i2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeViewModelSubtitle(i2)
            2 -> return onChangeViewModelDrawable(i2)
            3 -> return onChangeViewModelLocation(i2)
            4 -> return onChangeViewModelFourText(i2)
            5 -> return onChangeViewModelDescription(i2)
            6 -> return onChangeViewModelSixText(i2)
            7 -> return onChangeViewModelHeading(i2)
            8 -> return onChangeViewModelEightText(i2)
            else -> return false
        }
    }

    fun onChangeViewModelSubtitle(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        return true
    }

    fun onChangeViewModelDrawable(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        return true
    }

    fun onChangeViewModelLocation(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }
        return true
    }

    fun onChangeViewModelFourText(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16L
        }
        return true
    }

    fun onChangeViewModelDescription(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32L
        }
        return true
    }

    fun onChangeViewModelSixText(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 64L
        }
        return true
    }

    fun onChangeViewModelHeading(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 128L
        }
        return true
    }

    fun onChangeViewModelEightText(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 256L
        }
        return true
    }

    /**
     * Setting 0x200 makes every field mask in executeBindings match, so all nine LiveData fields
     * are re-registered against the new view model. A null view model leaves every value null.
     */
    override fun setFeedItem(contentDetailViewModel: ContentDetailViewModel?) {
        this.mFeedItem = contentDetailViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 512L
        }
        notifyPropertyChanged(185)
        requestRebind()
    }

    /**
     * Runs each pass. Values stay at null and 0 unless their block runs, and each view setter
     * below uses the same mask as the block that computed its value.
     */
    override fun executeBindings() {
        var j: Long = 0L
        // Copying and zeroing the bits inside the lock means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.mFeedItem
        var background: GradientDrawable? = null
        var count: String? = null
        var avatarUrl: String? = null
        var summary: String? = null
        var imageUrl: String? = null
        var body: String? = null
        var date: SpannableString? = null
        var author: String? = null
        var heading: String? = null
        var authorVisibility = 0
        var dateVisibility = 0
        var bodyVisibility = 0
        var backgroundVisibility = 0
        var imageVisibility = 0
        // 0x7ff covers all eleven bits, so no LiveData is read when nothing is dirty.
        if (j and 0x7ffL != 0L) {
            // Each mask is 0x600, meaning a new view model or a full rebind, plus that field's own
            // bit. For example, 0x601 matches after a title change (1), setFeedItem (0x200) or
            // invalidateAll (0x400).
            if (j and 0x601L != 0L) {
                val headingLiveData = viewModel?.title
                // Registering under slot 0 ties later changes of this LiveData to onFieldChange
                // with i == 0. Each block below uses its own slot number in the same way.
                updateLiveDataRegistration(0, headingLiveData)
                heading = headingLiveData?.value
            }
            if (j and 0x602L != 0L) {
                val authorLiveData = viewModel?.authorName
                updateLiveDataRegistration(1, authorLiveData)
                author = authorLiveData?.value
                val hasAuthor = author != null
                if (j and 0x602L != 0L) {
                    j = j or if (hasAuthor) 262144L else 131072L
                }
                // A null author gives 8 (View.GONE), and any value gives 0 (View.VISIBLE). The
                // other visibility values below follow the same rule.
                authorVisibility = if (hasAuthor) 0 else 8
            }
            if (j and 0x604L != 0L) {
                val backgroundLiveData = viewModel?.rsvpContainerBackground
                updateLiveDataRegistration(2, backgroundLiveData)
                background = backgroundLiveData?.value
                val hasBackground = background != null
                if (j and 0x604L != 0L) {
                    j = j or if (hasBackground) 16384L else 8192L
                }
                backgroundVisibility = if (hasBackground) 0 else 8
            }
            if (j and 0x608L != 0L) {
                val imageLiveData = viewModel?.headerImage
                updateLiveDataRegistration(3, imageLiveData)
                imageUrl = imageLiveData?.value
                val hasImage = imageUrl != null
                if (j and 0x608L != 0L) {
                    j = j or if (hasImage) 1048576L else 524288L
                }
                imageVisibility = if (hasImage) 0 else 8
            }
            if (j and 0x610L != 0L) {
                val bodyLiveData = viewModel?.html
                updateLiveDataRegistration(4, bodyLiveData)
                body = bodyLiveData?.value
                val hasBody = body != null
                if (j and 0x610L != 0L) {
                    j = j or if (hasBody) 4096L else 2048L
                }
                bodyVisibility = if (hasBody) 0 else 8
            }
            if (j and 0x620L != 0L) {
                val avatarLiveData = viewModel?.authorImage
                updateLiveDataRegistration(5, avatarLiveData)
                avatarUrl = avatarLiveData?.value
            }
            if (j and 0x640L != 0L) {
                val dateLiveData = viewModel?.siteName
                updateLiveDataRegistration(6, dateLiveData)
                date = dateLiveData?.value
                val hasDate = date != null
                if (j and 0x640L != 0L) {
                    j = j or if (hasDate) 65536L else 32768L
                }
                dateVisibility = if (hasDate) 0 else 8
            }
            if (j and 0x680L != 0L) {
                val summaryLiveData = viewModel?.timeCreated
                updateLiveDataRegistration(7, summaryLiveData)
                summary = summaryLiveData?.value
            }
            if (j and 0x700L != 0L) {
                val countLiveData = viewModel?.imgCaption
                updateLiveDataRegistration(8, countLiveData)
                count = countLiveData?.value
            }
        }
        if (j and 0x604L != 0L) {
            // titleText's visibility and background both come from rsvpContainerBackground, so
            // titleText is hidden whenever that drawable is null.
            this.titleText.setVisibility(backgroundVisibility)
            this.titleText.setBackground(background)
        }
        if (j and 0x608L != 0L) {
            this.coverImage.setVisibility(imageVisibility)
            // The image URL is passed to Picasso even when imageVisibility has hidden the view.
            ViewBindings.picasso.load(imageUrl).into(this.coverImage, null)
        }
        if (j and 0x620L != 0L) {
            ViewBindings.loadCircleImage(this.avatar, avatarUrl)
        }
        if (j and 0x610L != 0L) {
            // The body's null check hides the whole contentLayout, not only the web view that
            // receives the HTML.
            this.contentLayout.setVisibility(bodyVisibility)
            ViewBindings.loadHtmlContent(this.contentWebView, body)
        }
        // Included bindings get the view model only when it is replaced or on a full rebind. Later
        // changes to its LiveData reach them through their own registrations.
        if (j and 0x600L != 0L) {
            this.timeLocationBinding.setPresenter(viewModel)
            this.rsvpBinding.setContent(viewModel)
        }
        if (j and 0x640L != 0L) {
            b0_2.T(this.dateText, date)
            this.dateText.setVisibility(dateVisibility)
        }
        if (j and 0x602L != 0L) {
            this.authorText.setVisibility(authorVisibility)
            b0_2.T(this.authorText, author)
        }
        if (j and 0x601L != 0L) {
            b0_2.T(this.headingText, heading)
        }
        if (j and 0x700L != 0L) {
            b0_2.T(this.countText, count)
        }
        if (j and 0x680L != 0L) {
            b0_2.T(this.summaryText, summary)
        }
        // Flushing both children at the end of every pass keeps their views in step with this one,
        // even when none of this binding's own bits were set.
        this.timeLocationBinding.executePendingBindings()
        this.rsvpBinding.executePendingBindings()
    }

    companion object {
        // Included layouts sit in slots 11 and 12, views looked up by id in slots 13 to 15
        @JvmField
        val sIncludes = m_2(16)
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(3, arrayOf("sf_fragment_event_time_location", "sf_fragment_event_rsvp"), intArrayOf(11, 12), intArrayOf(R.layout.sf_fragment_event_time_location, R.layout.sf_fragment_event_rsvp))
            // These id-only views take slots 13 to 15 in the mapped array, but the constructor
            // keeps no reference to them.
            sViewsWithIds.put(R.id.browser_ll, 13)
            sViewsWithIds.put(R.id.imageGoogle, 14)
            sViewsWithIds.put(R.id.userLayout, 15)
        }
    }
}
