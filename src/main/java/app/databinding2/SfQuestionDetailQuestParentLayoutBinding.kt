/*
 * Binds a question detail screen. Each setter stores a value, ORs its own bit into mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits and works out visibilities,
 * texts, padding and the date from the stored values. It writes only the views whose bits changed,
 * then runs the three included child bindings. LiveData from the view model is observed through
 * updateLiveDataRegistration, and onFieldChange turns its changes back into dirty bits. Clicks on
 * seven views return as numbered sourceIds to _internalCallbackOnClick, which forwards them to the
 * page callback or the options sheet.
 */
package app.databinding2

import android.content.Context
import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.callback.ICallbackForExpandedTextView
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.question.AuthorBy
import com.oblalin.aurora.commons.model.question.Content
import com.oblalin.aurora.commons.model.question.FileItem
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.model.question.Site
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.generated.callback.`OnClickListener$Listener` as Listener
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import app.databinding4.QuestionDetailBinding
import app.image2.ViewUtils
import drawables.DrawableUtils
import app.imageloader.ImageLoader
import kotlinx.coroutines.b0_2
import app.core.state.AppPreferences
import utils.AppUtils as QuestionActions
import strings.StringUtils
import utils.AppUtils
import app.util.ExpandableTextHelper
import app.question3.QuestionDetailViewModel
import java.util.ArrayList

/**
 * Binding for the question detail layout that is also the click listener for its own views; its
 * extra fields hold the root container, the group view and one listener per clickable view.
 */
class SfQuestionDetailQuestParentLayoutBinding : QuestionDetailBinding4, Listener {
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val groupView: Group
    @JvmField
    val mCallback1: a0_2
    @JvmField
    val mCallback2: a0_2
    @JvmField
    val mCallback3: a0_2
    @JvmField
    val mCallback4: a0_2
    @JvmField
    val mCallback5: a0_2
    @JvmField
    val mCallback6: a0_2
    @JvmField
    val mCallback7: a0_2

    /**
     * Collects 18 view slots from root. Slots 0 and 12 stay in this class as rootLayout and
     * groupView, slots 1 to 11 and 13 to 15 go to the superclass, and slots 16 and 17 are filled
     * from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[8] as ImageView?,
        bindings[15] as AnswerDetailBinding?,
        bindings[9] as CustomTextView_Semibold?,
        bindings[14] as PhotoGalleryBinding?,
        bindings[10] as View?,
        bindings[13] as QuestionDetailBinding?,
        bindings[2] as CircleImageView?,
        bindings[5] as SimpplrImageView?,
        bindings[1] as CustomTextView_Regular?,
        bindings[4] as CustomTextView_Regular?,
        bindings[3] as CustomTextView_Semibold?,
        bindings[11] as CustomTextView_Regular?,
        bindings[7] as CustomTextView_Regular?,
        bindings[6] as CustomTextView_Semibold?
    ) {
        // menuIcon and questionImage keep the accessibility string as their tag. The other views
        // have their tags cleared.
        menuIcon.setTag(menuIcon.resources.getString(R.string.accessibility))
        // Registers each included layout's binding as a child of this one, so invalidation and
        // pending state are driven from this binding.
        setContainedBinding(answerDetail)
        headerTitle.tag = null
        setContainedBinding(profileInfo)
        divider.tag = null
        setContainedBinding(questionDetailLayout)
        authorImage.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        groupView = bindings[12] as Group
        groupView.setTag(null)
        questionImage.setTag(questionImage.resources.getString(R.string.accessibility))
        authorNameText.tag = null
        dateText.tag = null
        questionTitleText.tag = null
        questionBodyText.tag = null
        answerCountText.tag = null
        answerButtonText.tag = null
        // Stores this binding on the root view so it can be found again from that view.
        root.setTag(R.id.dataBinding, this)
        // The middle number is the sourceId passed back to _internalCallbackOnClick. For example,
        // menuIcon uses branch 5 and authorImage uses branch 1.
        mCallback1 = a0_2(this, 5, 2)
        mCallback2 = a0_2(this, 6, 2)
        mCallback3 = a0_2(this, 3, 2)
        mCallback4 = a0_2(this, 7, 2)
        mCallback5 = a0_2(this, 4, 2)
        mCallback6 = a0_2(this, 1, 2)
        mCallback7 = a0_2(this, 2, 2)
        // Runs last, after all seven listeners exist, because the first executeBindings pass
        // attaches them to views.
        invalidateAll()
    }

    /**
     * Assigns 0x80000 rather than ORing it. Every mask that executeBindings tests against setter
     * bits contains that bit, so every view is rewritten and the click listeners, time zone and
     * brand colour are applied. The children are invalidated too before a rebind is scheduled.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x80000L }
        questionDetailLayout.invalidateAll()
        profileInfo.invalidateAll()
        answerDetail.invalidateAll()
        requestRebind()
    }

    /**
     * True while any dirty bit is set here or any of the three included bindings has work pending;
     * the lock is released before the children are queried.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return (questionDetailLayout.hasPendingBindings()
                || profileInfo.hasPendingBindings()
                || answerDetail.hasPendingBindings())
    }

    public override fun executeBindings() {
        // Takes a snapshot and resets under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of having it wiped.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val questionCallback: IQuestionDetailPageCallback? = this.questionCallback
        val clickTarget: ICallbackForExpandedTextView? = this.expandedTextCallback
        val pictureLoader: Picasso? = this.pictureLoader
        val questionDetail: QuestionDetailResponse? = this.questionDetail
        val isLoading: Boolean? = this.loading
        val pickerModel: QuestionActions? = this.pickerModel
        val context: Context? = this.context
        val authorModel: QuestionDetailViewModel? = this.viewModel
        // Bits for invalidateAll, question and image loader. The avatar URL is read only when one
        // of these changed, because the avatar is reloaded through the loader.
        val avatarFlags = dirtyFlags and 0x80300L
        var isQuestionHasAnsApproved: Boolean
        var canDelete: Boolean?
        var img: String?
        var title: String?
        var listOfFiles: ArrayList<FileItem>?
        var answer: Answer?
        var content: Content?
        var hasApprovedAnswer: Boolean?
        var siteName: String?
        var name: String?
        if ((dirtyFlags and 0xe0b02L) != 0L) {
            // Title, attachments, content and site name need refreshing only when the question
            // itself changed or on invalidateAll.
            val detailFlags = dirtyFlags and 0x80200L
            if (detailFlags != 0L) {
                val site: Site?
                if (questionDetail != null) {
                    title = questionDetail.title
                    listOfFiles = questionDetail.listOfFiles
                    content = questionDetail.content
                    site = questionDetail.site
                } else {
                    title = null
                    listOfFiles = null
                    content = null
                    site = null
                }
                siteName = if (site != null) site.name else null
            } else {
                title = null
                listOfFiles = null
                content = null
                siteName = null
            }
            // askedBy is read when loading, question or image loader changed, but each field is
            // kept only under its own mask. For example, after only setPictureLoader (bit 0x100)
            // name stays null and img is the asker's image, and only the image-loader and avatar
            // blocks write anything.
            if ((dirtyFlags and 0x80b00L) != 0L) {
                val askedBy: AuthorBy? = if (questionDetail != null) questionDetail.askedBy else null
                name = if (detailFlags != 0L && askedBy != null) askedBy.name else null
                img = if (avatarFlags != 0L && askedBy != null) askedBy.img else null
            } else {
                img = null
                name = null
            }
            // The answer block and the options block both need the approval state. The bit
            // 0x1000000, picked when the question is not approved, is what later allows
            // isDuplicate to be read; 0x2000000 marks the approved case.
            val approvedFlags = dirtyFlags and 0xc0a02L
            if (approvedFlags != 0L) {
                hasApprovedAnswer = if (questionDetail != null) questionDetail.hasApprovedAnswer else null
                isQuestionHasAnsApproved = safeUnbox(hasApprovedAnswer)
                if (approvedFlags != 0L) {
                    if (isQuestionHasAnsApproved) {
                        dirtyFlags = dirtyFlags or 0x2000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000000L
                    }
                }
            } else {
                isQuestionHasAnsApproved = false
                hasApprovedAnswer = null
            }
            // answer and canDelete feed the answer section and the visibility of questionImage.
            if ((dirtyFlags and 0x80a00L) != 0L && questionDetail != null) {
                answer = questionDetail.answer
                canDelete = questionDetail.canDelete
            } else {
                answer = null
                canDelete = null
            }
        } else {
            isQuestionHasAnsApproved = false
            answer = null
            content = null
            siteName = null
            hasApprovedAnswer = null
            name = null
            canDelete = null
            listOfFiles = null
            img = null
            title = null
        }
        var loadingFlag: Int
        var notLoading: Boolean
        var deleteVisibility: Int
        var answerVisibility: Int
        var attachmentsVisibility: Int
        var loading: Boolean
        var titleClickable: Boolean
        // answerDetail and divider show (0) only when hasApprovedAnswer is true; otherwise, null
        // included, they are GONE (8).
        if ((dirtyFlags and 0x80a00L) != 0L) {
            if (hasApprovedAnswer == true) {
                answerVisibility = 0
            } else {
                if (answer != null) {
                    isLoading == true
                }
                answerVisibility = 8
            }
            // A null loading flag counts as not loading, since safeUnbox maps null to false.
            loading = safeUnbox(isLoading)
            if ((dirtyFlags and 0x80800L) != 0L) {
                if (loading) {
                    dirtyFlags = dirtyFlags or 137438953472L
                } else {
                    dirtyFlags = dirtyFlags or 68719476736L
                }
            }
            notLoading = !loading
            // questionImage becomes INVISIBLE (4) and keeps its space while loading or unless
            // canDelete is exactly true; for example, loading false with canDelete null still
            // gives 4.
            deleteVisibility = if (loading || canDelete != true) 4 else 0
            loadingFlag = if (loading) 1 else 0
            // The bit chosen here (0x800000 when not loading) gates reading the body text further
            // down; 0x400000 marks the loading case.
            if ((dirtyFlags and 0x80a00L) != 0L) {
                if (notLoading) {
                    dirtyFlags = dirtyFlags or 8388608L
                } else {
                    dirtyFlags = dirtyFlags or 4194304L
                }
            }
            // 0x200000000, set while loading, gates reading whether the original question has an
            // approved answer, which the padding uses.
            if ((dirtyFlags and 0x80a00L) != 0L) {
                if (loadingFlag != 0) {
                    dirtyFlags = dirtyFlags or 8589934592L
                } else {
                    dirtyFlags = dirtyFlags or 4294967296L
                }
            }
            val loadingBindFlags = dirtyFlags and 0x80800L
            if (loadingBindFlags != 0L) {
                val showAttachments = safeUnbox(notLoading)
                if (loadingBindFlags != 0L) {
                    dirtyFlags =
                        if (showAttachments) dirtyFlags or 34359738368L else dirtyFlags or 17179869184L
                }
                // The attachments preview is GONE while loading and visible otherwise.
                attachmentsVisibility = if (!showAttachments) 8 else 0
            } else {
                attachmentsVisibility = 0
            }
            // answerButtonText becomes focusable and clickable only while loading.
            titleClickable = if ((dirtyFlags and 0x80800L) != 0L) loading else false
        } else {
            attachmentsVisibility = 0
            answerVisibility = 0
            deleteVisibility = 0
            notLoading = false
            loading = false
            loadingFlag = 0
            titleClickable = false
        }
        val siteFlags = dirtyFlags and 0x85000L
        val hideSite: Boolean
        if (siteFlags != 0L) {
            hideSite = safeUnbox(null as Boolean?)
            if (siteFlags != 0L) {
                if (hideSite) {
                    dirtyFlags = dirtyFlags or 0x80000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000000000L
                }
            }
        } else {
            hideSite = false
        }
        // Recomputed when the context changes as well as the question, because the formatting
        // calls take the context.
        val dateValue: String?
        if ((dirtyFlags and 0xa0200L) != 0L) {
            // The date text prefers lastEditedAt, then publishedAt, then createdAt. If none is a
            // usable string it stays empty, which blanks dateText.
            val hasLastEdited = StringUtils.isNonNullNotNullString(questionDetail?.lastEditedAt)
            var text: String? = ""
            if (hasLastEdited) {
                val lastEditedAt = questionDetail?.lastEditedAt ?: ""
                text = ViewUtils.formatEditedDate(context, lastEditedAt)
            } else if (StringUtils.isNonNullNotNullString(questionDetail?.publishedAt)) {
                val publishedAt = questionDetail?.publishedAt ?: ""
                text = app.util.AppUtils.formatDateTimeWithLabel(context, publishedAt, true)
            } else if (StringUtils.isNonNullNotNullString(questionDetail?.createdAt)) {
                val createdAt = questionDetail?.createdAt ?: ""
                text = app.util.AppUtils.formatDateTimeWithLabel(context, createdAt, true)
            }
            dateValue = text
        } else {
            dateValue = null
        }
        // The mask covers invalidateAll, the view model and local field 2, the slot this LiveData
        // is registered under. A change in its value comes back through onFieldChange as bit 0x4
        // and leads here again.
        val connectionFlags = dirtyFlags and 0xc0004L
        val groupVisibility: Int
        if (connectionFlags != 0L) {
            val isInternetConnected = if (authorModel != null) authorModel.isInternetConnected else null
            // Registering on every pass, even with null, ties local field 2 to the current view
            // model's LiveData in place of any earlier one.
            updateLiveDataRegistration(2, isInternetConnected)
            val connected = safeUnbox(
                if (isInternetConnected != null) isInternetConnected.value as Boolean? else null
            )
            if (connectionFlags != 0L) {
                if (connected) {
                    dirtyFlags = dirtyFlags or 134217728L
                } else {
                    dirtyFlags = dirtyFlags or 67108864L
                }
            }
            // groupView is GONE unless the value is true; a null view model or an unset value
            // counts as offline.
            groupVisibility = if (!connected) 8 else 0
        } else {
            groupVisibility = 0
        }
        // The body is checked only when bit 0x800000 was set, that is, when not loading; otherwise
        // hasBody stays false.
        val hasBody = if ((dirtyFlags and 0x800000L) != 0L)
            StringUtils.isNonNullNotNullString(questionDetail?.body) else false
        val originalNotApproved = if ((dirtyFlags and 0x200000000L) != 0L)
            !(if (questionDetail != null) questionDetail.isQuestionHasOriginalQuestionApproveAns else false) else false
        val hideSiteFallback = if ((dirtyFlags and 0x40000000000L) != 0L) safeUnbox(null as Boolean?) else false
        var isDuplicate: Boolean
        if ((dirtyFlags and 0x1000000L) != 0L) {
            // isDuplicate is read from the question only in the not-approved case (bit 0x1000000);
            // the approved case is folded in further down.
            isDuplicate = safeUnbox(questionDetail?.isDuplicate)
        } else {
            isDuplicate = false
        }
        val answerFlags = dirtyFlags and 0x80a00L
        val bodyVisibility: Int
        val padding: Float
        if (answerFlags != 0L) {
            // Padding is 10dp only while loading and when the original question has no approved
            // answer. For example, loading true with isQuestionHasOriginalQuestionApproveAns false
            // gives dp_10 on all four sides of rootLayout, and loading false always gives dp_0.
            // answerCountText shows only when not loading and the body is a usable string.
            val showPadding = if (loadingFlag == 0) false else originalNotApproved
            val showBody = safeUnbox(if (!notLoading) false else hasBody)
            val addPadding = safeUnbox(showPadding)
            if (answerFlags != 0L) {
                dirtyFlags = if (showBody) dirtyFlags or 549755813888L else dirtyFlags or 274877906944L
            }
            if ((dirtyFlags and 0x80a00L) != 0L) {
                dirtyFlags = if (addPadding) dirtyFlags or 2199023255552L else dirtyFlags or 1099511627776L
            }
            bodyVisibility = if (showBody) 0 else 8
            val resources: Resources
            val dimenId: Int
            if (addPadding) {
                resources = rootLayout.resources
                dimenId = R.dimen.dp_10
            } else {
                resources = rootLayout.resources
                dimenId = R.dimen.dp_0
            }
            padding = resources.getDimension(dimenId)
        } else {
            padding = 0.0f
            bodyVisibility = 0
        }
        // From here isDuplicate means approved or duplicate. Approval forces it true, so the
        // duplicate flag counts only when the question is not approved.
        val answeredFlags = dirtyFlags and 0xc0a02L
        if (answeredFlags != 0L) {
            if (isQuestionHasAnsApproved) {
                isDuplicate = true
            }
            if (answeredFlags != 0L) {
                if (isDuplicate) {
                    dirtyFlags = dirtyFlags or 0x80000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000000L
                }
            }
        } else {
            isDuplicate = false
        }
        val siteVisibilityFlags = dirtyFlags and 0x85000L
        val siteNameVisibility: Int
        if (siteVisibilityFlags != 0L) {
            val hideSiteName = safeUnbox(if (hideSite) true else hideSiteFallback)
            if (siteVisibilityFlags != 0L) {
                dirtyFlags =
                    if (hideSiteName) dirtyFlags or 35184372088832L else dirtyFlags or 17592186044416L
            }
            siteNameVisibility = if (hideSiteName) 8 else 0
        } else {
            siteNameVisibility = 0
        }
        // Bit 0x40000000 (neither approved nor duplicate) reads loading again from the stored
        // flag. For example, when only the view model changed, the earlier block set loading to
        // false, and this read restores the real value.
        if ((dirtyFlags and 0x40000000L) != 0L) {
            loading = safeUnbox(isLoading)
            if ((dirtyFlags and 0x80800L) != 0L) {
                if (loading) {
                    dirtyFlags = dirtyFlags or 0x2000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000000000L
                }
            }
        }
        val optionFlags = dirtyFlags and 0xc0a02L
        if (optionFlags != 0L) {
            // from here on also true when the question is answered or a duplicate
            if (isDuplicate) {
                loading = true
            }
            if (optionFlags != 0L) {
                if (loading) {
                    dirtyFlags = dirtyFlags or 0x20000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000000L
                }
            }
        } else {
            loading = false
        }
        val hideEditDelete: Boolean
        // hideEditDeleteOptions is consulted only when the options could still show (not loading,
        // approved or duplicate); it is registered as local field 1, whose changes set bit 0x2.
        if ((dirtyFlags and 0x10000000L) != 0L) {
            val hideEditDeleteOptions = if (authorModel != null) authorModel.hideEditDeleteOptions else null
            updateLiveDataRegistration(1, hideEditDeleteOptions)
            hideEditDelete = safeUnbox(
                if (hideEditDeleteOptions != null) hideEditDeleteOptions.value as Boolean? else null
            )
        } else {
            hideEditDelete = false
        }
        val optionVisibilityFlags = dirtyFlags and 0xc0a02L
        val optionsVisibility: Int
        if (optionVisibilityFlags != 0L) {
            // For example, if the question is not loading, not a duplicate and not approved, but
            // hideEditDeleteOptions holds true, the result is 8. menuIcon and headerTitle are
            // then GONE.
            val hideOptions = safeUnbox(if (loading) true else hideEditDelete)
            if (optionVisibilityFlags != 0L) {
                dirtyFlags =
                    if (hideOptions) dirtyFlags or 2097152L else dirtyFlags or 1048576L
            }
            optionsVisibility = if (hideOptions) 8 else 0
        } else {
            optionsVisibility = 0
        }
        // Only invalidateAll reaches this block, so the listeners, preview flag, user time zone
        // and brand colour are applied once per full invalidation. The other sourceIds are
        // headerTitle 6, questionImage 3, questionTitleText 2 and questionBodyText 7, with
        // answerButtonText 4 set below.
        if ((dirtyFlags and 0x80000L) != 0L) {
            menuIcon.setOnClickListener(mCallback1)
            answerDetail.setIsPreview(java.lang.Boolean.FALSE)
            headerTitle.setOnClickListener(mCallback2)
            questionDetailLayout.setUserTimeZone(AppPreferences.getCurrentUserTimeZone())
            authorImage.setOnClickListener(mCallback6)
            questionImage.setOnClickListener(mCallback3)
            questionTitleText.setOnClickListener(mCallback7)
            questionBodyText.setOnClickListener(mCallback4)
            questionBodyText.setTextColor(AppPreferences.getBrandColorInt())
        }
        // menuIcon and headerTitle always share one visibility.
        if ((dirtyFlags and 0xc0a02L) != 0L) {
            menuIcon.visibility = optionsVisibility
            headerTitle.visibility = optionsVisibility
        }
        // These views and rootLayout's padding depend on approval, loading, canDelete and body,
        // all of which are covered by the question, loading and invalidateAll bits.
        if ((dirtyFlags and 0x80a00L) != 0L) {
            answerDetail.root.visibility = answerVisibility
            divider.visibility = answerVisibility
            val paddingPx = okio.v.E(padding)
            rootLayout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            questionImage.visibility = deleteVisibility
            answerCountText.visibility = bodyVisibility
        }
        // Following the code, authorNameText shows the site name, questionTitleText the asker's
        // name and answerButtonText the question title.
        if ((dirtyFlags and 0x80200L) != 0L) {
            answerDetail.setAnswer(answer)
            profileInfo.setItems(listOfFiles)
            questionDetailLayout.setContent(content)
            b0_2.T(authorNameText, siteName)
            b0_2.T(questionTitleText, name)
            b0_2.T(answerButtonText, title)
        }
        if ((0x90000L and dirtyFlags) != 0L) {
            answerDetail.setPickerModel(pickerModel)
        }
        if ((0x80040L and dirtyFlags) != 0L) {
            answerDetail.setDetailCallback(questionCallback)
            profileInfo.setCallback(questionCallback)
            questionDetailLayout.setCallback(questionCallback)
        }
        if ((0xa0000L and dirtyFlags) != 0L) {
            answerDetail.setContext(context)
        }
        // answerButtonText's listener is set again on each loading change; whether the view reacts
        // to taps depends on titleClickable.
        if ((dirtyFlags and 0x80800L) != 0L) {
            answerDetail.setIsLoading(isLoading)
            profileInfo.root.visibility = attachmentsVisibility
            answerButtonText.setFocusable(titleClickable)
            answerButtonText.setOnClickListener(mCallback5)
            answerButtonText.setClickable(titleClickable)
        }
        if ((0x80100L and dirtyFlags) != 0L) {
            answerDetail.setImageTarget(pictureLoader)
            profileInfo.setImageLoader(pictureLoader)
            questionDetailLayout.setImageLoader(pictureLoader)
        }
        if ((0x80080L and dirtyFlags) != 0L) {
            answerDetail.mExpandCallback = clickTarget
        }
        if ((0xc0000L and dirtyFlags) != 0L) {
            answerDetail.setVoteModel(authorModel)
        }
        // The avatar is reloaded whenever the URL or the image loader changes, with a grey
        // placeholder drawable.
        if ((0x80300L and dirtyFlags) != 0L) {
            ImageLoader.load(
                authorImage,
                img,
                pictureLoader,
                androidx.databinding.p_2.e(
                    R.color.systemgrey2,
                    authorImage
                ),
                DrawableUtils.getDrawable(
                    authorImage.context,
                    R.drawable.profile_redesign_placeholder_grey
                )
            )
        }
        if ((dirtyFlags and 0xc0004L) != 0L) {
            groupView.visibility = groupVisibility
        }
        if ((dirtyFlags and 0x85000L) != 0L) {
            authorNameText.visibility = siteNameVisibility
        }
        if ((dirtyFlags and 0xa0200L) != 0L) {
            b0_2.T(this.dateText, dateValue)
        }
        // The children run last so they render, in this same pass, the values just pushed into
        // them.
        questionDetailLayout.executePendingBindings()
        profileInfo.executePendingBindings()
        answerDetail.executePendingBindings()
    }

    fun onChangeViewModelField4(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10 }
        return true
    }

    fun onChangeViewModelField3(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8 }
        return true
    }

    /**
     * Local field 1 is hideEditDeleteOptions. Bit 0x2 alone re-runs only the approval and options
     * chain, which rewrites menuIcon and headerTitle.
     */
    fun onChangeViewModelField1(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
        return true
    }

    /**
     * Local field 2 is isInternetConnected; bit 0x4 alone re-runs only the groupView block.
     */
    fun onChangeViewModelField2(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
        return true
    }

    /**
     * Maps a change in observed local field 0 to 4 onto dirty bit 0x1, 0x2, 0x4, 0x8 or 0x10. Only
     * fieldId 0 counts; any other fieldId, or an unknown local field, returns false and so
     * triggers no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
                    return true
                }
                return false
            }
            1 -> return onChangeViewModelField1(fieldId)
            2 -> return onChangeViewModelField2(fieldId)
            3 -> return onChangeViewModelField3(fieldId)
            4 -> return onChangeViewModelField4(fieldId)
        }
        return false
    }

    /**
     * Every setter follows the same order: store the value, OR its bit under the lock, notify
     * observers of this binding's property, then schedule executeBindings. The click branches read
     * questionCallback again at tap time, so a new callback reaches them as well.
     */
    override fun setQuestionCallback(questionCallback: IQuestionDetailPageCallback?) {
        this.questionCallback = questionCallback
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40 }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Bit 0x100 refreshes the avatar and the image loaders of all three children.
     */
    override fun setPictureLoader(pictureLoader: Picasso?) {
        this.pictureLoader = pictureLoader
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100 }
        notifyPropertyChanged(141)
        super.requestRebind()
    }

    /**
     * Bit 0x200 is in most of the masks, so a new question recomputes texts, date, visibilities
     * and padding.
     */
    override fun setQuestionDetail(questionDetail: QuestionDetailResponse?) {
        this.questionDetail = questionDetail
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200 }
        notifyPropertyChanged(145)
        super.requestRebind()
    }

    /**
     * Bit 0x800 drives visibilities, padding, answerButtonText clickability and answerDetail's
     * loading flag.
     */
    override fun setLoading(isLoading: Boolean?) {
        this.loading = isLoading
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800 }
        notifyPropertyChanged(78)
        super.requestRebind()
    }

    /**
     * In executeBindings bit 0x10000 reaches only answerDetail; the options click reads
     * pickerModel directly.
     */
    override fun setPickerModel(pickerModel: QuestionActions?) {
        this.pickerModel = pickerModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000 }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Bit 0x20000 reformats the date and updates answerDetail's context; click branch 3 also reads
     * this context.
     */
    override fun setContext(context: Context?) {
        this.context = context
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000 }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * Stored as viewModel. Bit 0x40000 registers both LiveData fields again and re-runs the
     * approval and options chain.
     */
    override fun setAuthorModel(authorModel: QuestionDetailViewModel?) {
        this.viewModel = authorModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000 }
        notifyPropertyChanged(197)
        super.requestRebind()
    }

    /**
     * This always clears clickTarget. Bit 0x80 then pushes the null into answerDetail.
     */
    override fun refreshUi() {
        this.expandedTextCallback = null
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80 }
        notifyPropertyChanged(183)
        super.requestRebind()
    }

    override fun setDetailState(detailState: ExpandableTextHelper?) {
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400 }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    /**
     * Dispatches on the sourceId fixed for each listener in the constructor. Every branch does
     * nothing while the question is unset, and every branch but 3 also needs questionCallback.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            // Branches 1 and 2 (authorImage, questionTitleText) open the asker's profile with an
            // empty second argument, and do nothing when askedBy is null.
            1 -> {
                val callback: IQuestionDetailPageCallback? = questionCallback
                val response: QuestionDetailResponse? = questionDetail
                if (callback != null && response != null) {
                    val askedBy: AuthorBy? = response.askedBy
                    if (askedBy != null) {
                        callback.onClickPeopleId(askedBy.userId, "")
                    }
                }
            }
            2 -> {
                val callback: IQuestionDetailPageCallback? = questionCallback
                val response: QuestionDetailResponse? = questionDetail
                if (callback != null && response != null) {
                    val askedBy: AuthorBy? = response.askedBy
                    if (askedBy != null) {
                        callback.onClickPeopleId(askedBy.userId, "")
                    }
                }
            }
            // Branch 3 (questionImage) needs pickerModel and the question; context and the
            // question id must be non-null by then for the !! calls. questionCallback is passed
            // even when null.
            3 -> {
                val options: QuestionActions? = pickerModel
                val callback: IQuestionDetailPageCallback? = questionCallback
                val response: QuestionDetailResponse? = questionDetail
                val currentContext: Context? = this.context
                if (options != null && response != null) {
                    QuestionActions.showQuestionOptionsSheet(
                        currentContext!!,
                        false,
                        response.id!!,
                        false,
                        callback,
                        false,
                        null,
                        null
                    )
                }
            }
            // Branches 4 (answerButtonText) and 7 (questionBodyText) open a question. Branch 4
            // takes the site id from site and skips when site is null, while 7 uses
            // response.siteId.
            4 -> {
                val callback: IQuestionDetailPageCallback? = questionCallback
                val response: QuestionDetailResponse? = questionDetail
                if (callback != null && response != null) {
                    val questionId = response.questionId
                    val site: Site? = response.site
                    if (site != null) {
                        callback.openAnotherQuestion(questionId!!, site.siteId!!)
                    }
                }
            }
            // Branches 5 (menuIcon) and 6 (headerTitle) call onClickAnswerImage with the question
            // id and site id, and skip when site is null.
            5 -> {
                val callback: IQuestionDetailPageCallback? = questionCallback
                val response: QuestionDetailResponse? = questionDetail
                if (callback != null && response != null) {
                    val questionId = response.questionId
                    val site: Site? = response.site
                    if (site != null) {
                        callback.onClickAnswerImage(questionId!!, site.siteId!!)
                    }
                }
            }
            6 -> {
                val callback: IQuestionDetailPageCallback? = questionCallback
                val response: QuestionDetailResponse? = questionDetail
                if (callback != null && response != null) {
                    val questionId = response.questionId
                    val site: Site? = response.site
                    if (site != null) {
                        callback.onClickAnswerImage(questionId!!, site.siteId!!)
                    }
                }
            }
            7 -> {
                val callback: IQuestionDetailPageCallback? = questionCallback
                val response: QuestionDetailResponse? = questionDetail
                if (callback != null && response != null) {
                    callback.openAnotherQuestion(response.questionId!!, response.siteId!!)
                }
            }
        }
    }

    /**
     * Layout metadata shared by all instances. The root at slot 0 includes three layouts bound to
     * slots 13, 14 and 15, and two views found by id fill slots 16 and 17, which makes the 18
     * slots that mapBindings fills.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("qna_content_info_layout", "sf_attachments_preview_layout", "sf_question_detail_ans_layout"),
                intArrayOf(13, 14, 15),
                intArrayOf(
                    R.layout.qna_content_info_layout,
                    R.layout.sf_attachments_preview_layout,
                    R.layout.sf_question_detail_ans_layout
                )
            )
            sViewsWithIds.put(sdk.pendo.io.R.id.barrier, 16)
            sViewsWithIds.put(R.id.viewParentLayout, 17)
        }
    }
}
