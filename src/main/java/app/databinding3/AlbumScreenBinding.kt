/*
 * Binds one ContentDetailViewModel to a detail layout, with its LiveData filling text views, an
 * image, an avatar, a web view and the visibility of several views. Updates move in three steps:
 * setArticle and invalidateAll put marker bits into mDirtyFlags and request a rebind, LiveData
 * changes arrive through m, which sets one bit per registered field, and executeBindings later
 * consumes the bits and writes only the views whose bits are set. Bits 0x1000 (new article) and
 * 0x2000 (full invalidation) are in every mask, so either one refreshes all views. mDirtyFlags is
 * only read or written under synchronized(this). An included header binding receives the same
 * lifecycle owner, invalidation and view model.
 */
package app.databinding3

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.m_2
import androidx.lifecycle.LifecycleOwner
import app.album2.ContentDetailViewModel
import app.album2.bindHtml
import app.album2.loadImage
import app.album2.picasso as sharedPicasso
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.utils.AspectRatioImageView
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.zeus.views.CircleImageView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import kotlinx.coroutines.b0_2

/**
 * Each bindings slot is cast to the view type that ArticleBinding expects in that argument
 * position, so the layout must place a matching view at every slot or construction fails with
 * ClassCastException. Slot 10 uses the CustomTextView_Regular from the commons package, unlike
 * slots 1, 5, 7 and 8. Slots 0 and 11 are not passed to the parent and are only touched in init.
 */
class AlbumScreenBinding private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>
  ) : ArticleBinding(bindingComponent, root
        , bindings[14] as SiteListBinding5, bindings[12] as RelativeLayout
        , bindings[9] as AspectRatioImageView, bindings[3] as CircleImageView, bindings[6] as View
        , bindings[1] as CustomTextView_Regular, bindings[10] as com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular, bindings[7]
        as CustomTextView_Regular, bindings[8] as CustomTextView_Regular, bindings[5] as CustomTextView_Regular
        , bindings[2] as CustomTextView_Semibold, bindings[4] as CustomTextView_Semibold
        , bindings[13] as AdvancedWebView) {

    /**
     * mapBindings walks the view tree under root and fills an 18-entry array, using sIncludes for
     * the included layout and sViewsWithIds for views found by id, so the count must match the
     * m_2(18) in the companion.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds))

    // One bit per observed field or variable that still needs rebinding
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Init runs after mDirtyFlags is set to -1, so invalidateAll replaces that value with 0x2000
     * before any binding pass.
     */
    init {
        setContainedBinding(this.headerBinding)
        // Clearing tags removes the markers the data binding layout left on the views once
        // mapBindings has located them.
        this.headerLayout.setTag(null)
        this.coverImage.setTag(null)
        this.authorAvatar.setTag(null)
        this.divider.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        (bindings[11] as LinearLayout).setTag(null)
        this.titleText.setTag(null)
        this.dateText.setTag(null)
        this.categoryText.setTag(null)
        // countText keeps an accessibility string resource as its tag, not null.
        this.countText.setTag(this.countText.getResources().getString(R.string.accessibility))
        this.readTimeText.setTag(null)
        this.authorName.setTag(null)
        this.subtitleText.setTag(null)
        this.bodyWebView.setTag(null)
        // Storing the binding under R.id.dataBinding on the root lets binding lookups from the
        // root view return this instance.
        root.setTag(R.id.dataBinding, this)
        // The first pass is only requested here; no view is filled until executeBindings runs.
        invalidateAll()
    }

    /**
     * Returns true if this binding has any dirty bit or if the included header binding still has
     * pending work. Only the flag check holds the lock; the header check does not.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwrites the flags instead of ORing them, which is enough because 0x2000 belongs to every
     * mask in executeBindings. The header binding is invalidated separately because it keeps its
     * own flags.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L
        }
        this.headerBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Called when an observed field with id localFieldId changes. Only fieldId 0 counts as a
     * change; any other fieldId returns false and sets nothing. Each local id matches the id
     * passed to updateLiveDataRegistration, and the bit it sets equals 1 shl localFieldId, e.g. id
     * 6 (imageVisibleLive) sets 0x40.
     */
    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                // Local id 1 is registered with mediaCountLive, so the 0x2 bit set by this handler
                // refreshes countText.
                return onSubtitleChanged(fieldId)
            }
            2 -> {
                return onAlbumListChanged(fieldId)
            }
            3 -> {
                // Local id 3 is bodyHtmlLive, and its bit 0x8 drives bodyWebView and the
                // visibility of headerLayout.
                return onAlbumCountChanged(fieldId)
            }
            4 -> {
                return onDescriptionChanged(fieldId)
            }
            5 -> {
                // Local id 5 is titleLive, and its bit 0x20 refreshes subtitleText.
                return onHeaderChanged(fieldId)
            }
            6 -> {
                return onCountChanged(fieldId)
            }
            7 -> {
                return onBadgeChanged(fieldId)
            }
            8 -> {
                return onBannerUrlChanged(fieldId)
            }
            9 -> {
                return onImageUrlChanged(fieldId)
            }
            10 -> {
                return onTitleChanged(fieldId)
            }
            11 -> {
                return onFooterChanged(fieldId)
            }
        }
        return false
    }

    /**
     * Each on...Changed handler ORs a single bit under the lock and returns true so that a rebind
     * is scheduled. Repeated notifications before a pass set the same bit again and produce one
     * refresh.
     */
    fun onHeaderChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    fun onSubtitleChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    fun onTitleChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    fun onFooterChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }

    fun onBadgeChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    fun onCountChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    fun onBannerUrlChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    fun onDescriptionChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    fun onAlbumCountChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    fun onImageUrlChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    fun onAlbumListChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Forwarding the owner lets the header binding observe its own LiveData on the same lifecycle
     * as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.headerBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Sets bit 0x1000, which every mask in executeBindings includes, so the next pass re-reads all
     * LiveData and re-registers observers against the new article. Passing null drops every
     * registration and hides the views whose visibility depends on non-null values.
     */
    override fun setArticle(article: ContentDetailViewModel?) {
        this.article = article
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(185)
        requestRebind()
    }

    /**
     * Copies the flags and clears them under the lock, so a LiveData change that arrives mid-pass
     * sets a fresh bit and triggers another pass instead of being lost. The first half of the
     * method computes values and the second half writes the views.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var articleAuthorNameString: String?= null
        var articleCountString: String?= null
        var articleBodyHtmlString: String?= null
        var articleBodyHtmlVisible: Boolean= false
        var articleBodyHtmlVisibleInt: Int = 0
        var articleTitleTextSpan: SpannableString?= null
        var articleTitleVisible: Boolean= false
        var articleTitleVisibleInt: Int = 0
        var articleSubtitleString: String?= null
        var articleDividerVisibleInt: Int = 0
        var articleCategoryString: String?= null
        var articleCoverImageString: String?= null
        var articleCoverImageVisible: Boolean= false
        var articleCoverImageVisibleInt: Int = 0
        var articleAuthorAvatarString: String?= null
        var articleDateString: String?= null
        var articleDateVisible: Boolean= false
        var articleDateVisibleInt: Int = 0
        var articleReadTimeString: String?= null
        val article = this.article

        // Each block runs if the article changed (0x1000), if everything was invalidated (0x2000),
        // or if its own LiveData fired. Example: authorNameLive fires, m(0, 0, …) sets 0x1, and
        // only this block and the authorName write near the end run.
        if ((dirtyFlags and 0x3001L) != 0L) {

            val articleAuthorNameGet = article?.authorNameLive
            // Re-points observer slot 0 at the current article's LiveData. With a null article it
            // receives null, which drops the earlier observer.
            updateLiveDataRegistration(0, articleAuthorNameGet)

            articleAuthorNameString = articleAuthorNameGet?.value?.toString()
        }
        if ((dirtyFlags and 0x3002L) != 0L) {

            val articleCountGet = article?.mediaCountLive
            updateLiveDataRegistration(1, articleCountGet)

            articleCountString = articleCountGet?.value?.toString()
        }
        if ((dirtyFlags and 0x3008L) != 0L) {

            val articleBodyHtmlGet = article?.bodyHtmlLive
            updateLiveDataRegistration(3, articleBodyHtmlGet)

            articleBodyHtmlString = articleBodyHtmlGet?.value?.toString()

            // headerLayout is shown only while bodyHtmlLive holds a non-null value. A null value
            // gives View.GONE for headerLayout, and bindHtml still receives null.
            articleBodyHtmlVisible = articleBodyHtmlString != null
            if((dirtyFlags and 0x3008L) != 0L) {
                if(articleBodyHtmlVisible) {
                        dirtyFlags = dirtyFlags or 0x8000L
                } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                }
            }


                articleBodyHtmlVisibleInt = if(articleBodyHtmlVisible) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x3010L) != 0L) {

            val articleTitleGet = article?.siteBreadcrumbLive
            updateLiveDataRegistration(4, articleTitleGet)

            // The cast requires siteBreadcrumbLive to hold a SpannableString or null; any other
            // type throws ClassCastException here.
            articleTitleTextSpan = articleTitleGet?.value as SpannableString?

            articleTitleVisible = articleTitleTextSpan != null
            if((dirtyFlags and 0x3010L) != 0L) {
                if(articleTitleVisible) {
                        dirtyFlags = dirtyFlags or 0x200000L
                } else {
                        dirtyFlags = dirtyFlags or 0x100000L
                }
            }


                articleTitleVisibleInt = if(articleTitleVisible) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x3020L) != 0L) {

            val articleSubtitleGet = article?.titleLive
            updateLiveDataRegistration(5, articleSubtitleGet)

            articleSubtitleString = articleSubtitleGet?.value?.toString()
        }
        if ((dirtyFlags and 0x3040L) != 0L) {

            val articleDividerVisibleGet = article?.imageVisibleLive
            updateLiveDataRegistration(6, articleDividerVisibleGet)

            // safeUnbox turns a null Int into 0, which is View.VISIBLE, so with no article or no
            // value the divider shows. The LiveData is used directly as a visibility constant,
            // e.g. View.GONE (8) hides the divider.
            articleDividerVisibleInt = ViewDataBinding.safeUnbox(articleDividerVisibleGet?.value as Int?)
        }
        if ((dirtyFlags and 0x3080L) != 0L) {

            val articleCategoryGet = article?.mediaTitleLive
            updateLiveDataRegistration(7, articleCategoryGet)

            articleCategoryString = articleCategoryGet?.value?.toString()
        }
        if ((dirtyFlags and 0x3100L) != 0L) {

            val articleCoverImageGet = article?.landscapeImageLive
            updateLiveDataRegistration(8, articleCoverImageGet)

            articleCoverImageString = articleCoverImageGet?.value?.toString()

            // coverImage is GONE when landscapeImageLive holds null and VISIBLE otherwise.
            articleCoverImageVisible = articleCoverImageString != null
            if((dirtyFlags and 0x3100L) != 0L) {
                if(articleCoverImageVisible) {
                        dirtyFlags = dirtyFlags or 0x20000L
                } else {
                        dirtyFlags = dirtyFlags or 0x10000L
                }
            }


                articleCoverImageVisibleInt = if(articleCoverImageVisible) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x3200L) != 0L) {

            val articleAuthorAvatarGet = article?.authorImageLive
            updateLiveDataRegistration(9, articleAuthorAvatarGet)

            articleAuthorAvatarString = articleAuthorAvatarGet?.value?.toString()
        }
        if ((dirtyFlags and 0x3400L) != 0L) {

            val articleDateGet = article?.publishDateLive
            updateLiveDataRegistration(10, articleDateGet)

            articleDateString = articleDateGet?.value?.toString()

            // dateText shows only for a non-null publish date.
            articleDateVisible = articleDateString != null
            if((dirtyFlags and 0x3400L) != 0L) {
                if(articleDateVisible) {
                        dirtyFlags = dirtyFlags or 0x80000L
                } else {
                        dirtyFlags = dirtyFlags or 0x40000L
                }
            }


                articleDateVisibleInt = if(articleDateVisible) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x3800L) != 0L) {

            val articleReadTimeGet = article?.norneToReadAtLive
            updateLiveDataRegistration(11, articleReadTimeGet)

            articleReadTimeString = articleReadTimeGet?.value?.toString()
        }
        // The header binding receives the view model only when the article changes or everything
        // is invalidated, not on a single LiveData change.
        if ((dirtyFlags and 0x3000L) != 0L) {

            this.headerBinding.setViewModel(article)
        }
        // The writes below use the same masks as the blocks that computed their values, so a view
        // is only written with a value computed in this pass.
        if ((dirtyFlags and 0x3008L) != 0L) {

            this.headerLayout.setVisibility(articleBodyHtmlVisibleInt)
            bindHtml(this.bodyWebView, articleBodyHtmlString)
        }
        if ((dirtyFlags and 0x3100L) != 0L) {

            this.coverImage.setVisibility(articleCoverImageVisibleInt)
            // Loads the cover URL through sharedPicasso each time its bit is set, with no
            // callback, after the visibility is updated.
            sharedPicasso.load(articleCoverImageString).into(this.coverImage, null)
        }
        if ((dirtyFlags and 0x3200L) != 0L) {

            // loadImage receives the avatar URL string, which is null when the article or the
            // LiveData value is null.
            loadImage(this.authorAvatar, articleAuthorAvatarString)
        }
        if ((dirtyFlags and 0x3040L) != 0L) {

            this.divider.setVisibility(articleDividerVisibleInt)
        }
        if ((dirtyFlags and 0x3010L) != 0L) {

            // The title's text and visibility come from siteBreadcrumbLive, while titleLive feeds
            // subtitleText.
            b0_2.T(this.titleText, articleTitleTextSpan)
            this.titleText.setVisibility(articleTitleVisibleInt)
        }
        if ((dirtyFlags and 0x3400L) != 0L) {

            b0_2.T(this.dateText, articleDateString)
            this.dateText.setVisibility(articleDateVisibleInt)
        }
        if ((dirtyFlags and 0x3080L) != 0L) {

            b0_2.T(this.categoryText, articleCategoryString)
        }
        if ((dirtyFlags and 0x3002L) != 0L) {

            b0_2.T(this.countText, articleCountString)
        }
        if ((dirtyFlags and 0x3800L) != 0L) {

            b0_2.T(this.readTimeText, articleReadTimeString)
        }
        if ((dirtyFlags and 0x3001L) != 0L) {

            b0_2.T(this.authorName, articleAuthorNameString)
        }
        if ((dirtyFlags and 0x3020L) != 0L) {

            b0_2.T(this.subtitleText, articleSubtitleString)
        }
        // Runs on every pass, whatever the flags hold.
        this.headerBinding.c()
    }

    companion object {
        @JvmField
        val sIncludes: m_2
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The 18 slots match the count passed to mapBindings. The arguments name slot 11 (the
            // LinearLayout), slot 14 (which the constructor casts to SiteListBinding5) and the
            // fragment_content_album_list layout.
            sIncludes = m_2(18)
            sIncludes.a(11, arrayOf("fragment_content_album_list"), intArrayOf(14), intArrayOf(R.layout.fragment_content_album_list))
            // userLayout, layoutTranslateView and imageGoogle take slots 15 to 17. The constructor
            // casts none of them, so they get no field on this binding.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.userLayout, 15)
            sViewsWithIds.put(R.id.layoutTranslateView, 16)
            sViewsWithIds.put(R.id.imageGoogle, 17)
        }
    }
}
