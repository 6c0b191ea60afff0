/*
 * Binds one feed post, often a recognition post, into the views of a FeedItemBinding inside a
 * RecyclerView row. bindFeedItem is the entry point and runs top to bottom on every bind: author
 * and award block, body text, sender avatar, likes, last reply, attachments (split into a media
 * grid and a file list), failure status, reply-group visibility and the value/expertise labels.
 * Each bind overwrites the click listeners so they act on the newest item, and isRecognitionPost
 * is reset at the start of each bind. showAwardedTo, applyReplyVisibility and flexItemClicked are
 * the entry points for other callers and for the label box's click callback.
 */
package app.feed2

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import avatars.AvatarStackHelper
import com.bumptech.glide.Glide
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.company_values.ICompanyValueAndExpertise
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout
import com.oblalin.aurora.sfcore.model.feed.FeedFile
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.model.feed.FeedPost2
import com.oblalin.aurora.sfcore.navigation_drawer.feed.`FeedAdapter$FeedListener` as FeedListener
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedPostOptionAction
import com.oblalin.aurora.sfcore.navigation_drawer.feed.ImageSizeTarget
import com.oblalin.aurora.sfcore.recognition.ui.RecognitionPeopleListBottomSheetDialog
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan
import app.databinding2.FeedItemBinding
import dates.DateConverter
import app.imageload.DialogHolder
import app.imageload.SwitchClickListener
import drawables.DrawableUtils
import feedhelpers.CrashReporter
import feedfiles.FilesAdapter
import app.util3.CoroutineLauncher
import app.album.listener2.ActionClickListener
import com.bumptech.glide.load.model.GlideUrl as ImageModel
import app.core.state.AppPreferences
import strings.StringUtils
import util.AppUtils
import app.util.ExpandableTextHelper
import app.util.NavigationTab
import app.util.UiHelper
import java.util.ArrayList

/**
 * Holds one feed row and implements FlexBoxLayout.FlexLabelClickCallback, so the label box in the
 * reward layout reports label clicks back to this holder.
 */
class FeedRecognitionViewHolder(val binding:FeedItemBinding) : RecyclerView.ViewHolder(binding.root),
    FlexBoxLayout.FlexLabelClickCallback {
    /**
     * Taken once from itemView in init and reused for every resource lookup, image load and
     * dialog; showAwardedTo casts it to AppCompatActivity.
     */
    val context:Context
    /**
     * Public and recomputed at the top of every bindFeedItem call, so between binds it describes
     * the item bound last.
     */
    var isRecognitionPost = false;
    init {
        context = itemView.context
    }

    /**
     * Invoked by the flex box once bindFeedItem has registered this holder as its callback; the
     * list holds the values and expertise items passed to setItems.
     */
    override fun flexItemClicked(isLiked: Boolean, list: java.util.ArrayList<ICompanyValueAndExpertise>) {
        // Only a click with isLiked false opens the people list for the given items; a liked click
        // does nothing here.
        if(!isLiked) {
            DialogHolder.progressDialog
            DateConverter.showPeopleList(context, list)
        }
    }

    /**
     * position is written into view tags, the expandable-text helper and applyReplyVisibility;
     * listIndex goes only to the single-image target. isExpanded switches between the collapsed
     * layout (last reply shown, attachments bound) and the expanded layout (reply groups shown,
     * attachment views not touched).
     */
    fun bindFeedItem(position: Int, item: FeedPost, expandCollapseTextView: ExpandableTextHelper, picasso: Picasso, callBack: SharedPostSpan.SharedSpanClickInterface, feedCallback: FeedListener,
                     postCallback:FeedPostOptionAction,
                     feedComingFrom: NavigationTab?,
                     listIndex: Int, isExpanded:Boolean) {

        // A post without a subType (the feed's own recognition posts) binds as an ordinary post.
        isRecognitionPost = item.subType == "RECOGNITION"
        // The binding's pinned flag mirrors isRecognitionPost, so it is true only for subType
        // exactly "RECOGNITION" (case-sensitive).
        binding.pinned = isRecognitionPost

        binding.feedItem = item;
        binding.feedListener = feedCallback
        binding.imageLoader = picasso
        // LinkMovementMethod is what makes link spans in the subtitle respond to taps; the
        // position tag lets code that reads this view's tag find the row.
        binding.subtitleView.setLinksClickable(true)
        binding.subtitleView.setTag(position)
        binding.subtitleView.setMovementMethod(LinkMovementMethod.getInstance())
        // Same setup as the subtitle, for the recognition message text that is filled instead of
        // the subtitle on recognition posts.
        binding.rewardLayout.messageText.setLinksClickable(true)
        binding.rewardLayout.messageText.setTag(position)
        binding.rewardLayout.messageText.setMovementMethod(LinkMovementMethod.getInstance())
        // Tints the edit icon white on every bind, so a recycled row never keeps a tint from
        // elsewhere.
        UiHelper.tintImageView(binding.rewardLayout.imgEdit,ContextCompat.getColor( context, R.color.white))
        // The author line is built by CrashReporter.bindAuthor, which also gets the origin tab,
        // the span callback and the recognition flag; isRecognitionPost must already be set here.
        CrashReporter.bindAuthor(item, binding.textViewUserName,
            false, feedComingFrom, callBack, isRecognitionPost)

        // While talteVan is null a shimmer is shown. The recognition block is made invisible
        // rather than gone, so it keeps its space.
        if(item.talteVan == null) {
            UiHelper.showView(binding.shimmer)
            UiHelper.makeInvisible(binding.rewardLayout.recognitionLayout)
        } else {
            UiHelper.hideView(binding.shimmer)
            UiHelper.showView(binding.rewardLayout.recognitionLayout)
            // Hands the whole award object to the reward layout binding; the name and description
            // set just below then override those two text views.
            binding.rewardLayout.setAward(item.talteVan)
            // Texts containing "rti18n" are string resource keys
            if(StringUtils.isNonEmpty(item.talteVan?.awardName) && item.talteVan?.awardName!!.contains("rti18n")) {
                // The key is made by turning every "." and then every ":" into "_"; for example
                // "a.b:c" becomes "a_b_c", which is then looked up as a string resource in the app
                // package.
                var key: String? = item.talteVan?.awardName?.replace(".", "_")
                val endKey: String? = key?.replace(":", "_")

                binding.rewardLayout.awardName.setText(
                    try {
                        // getIdentifier returns 0 when no such resource exists, and getString(0)
                        // throws Resources.NotFoundException, a RuntimeException, so the catch
                        // shows the underscored key itself rather than failing the bind.
                        context.getString(context.resources.getIdentifier(endKey, "string", context.packageName))
                    } catch (ex: RuntimeException) {
                        endKey ?: ""
                    })
            } else {
                binding.rewardLayout.awardName.setText(item.talteVan?.awardName)
            }
            // Same key lookup and fallback as the award name, applied to the description.
            if(StringUtils.isNonEmpty(item.talteVan?.description) && item.talteVan?.description!!.contains("rti18n")) {
                var key: String? = item.talteVan?.description?.replace(".", "_")
                val endKey: String? = key?.replace(":", "_")

                binding.rewardLayout.awardDescription.setText(
                    try {
                        context.getString(context.resources.getIdentifier(endKey, "string", context.packageName))
                    } catch (ex: RuntimeException) {
                        endKey ?: ""
                    })
            } else {
                binding.rewardLayout.awardDescription.setText(item.talteVan?.description)
            }
        }
        // Runs whether or not the award has loaded, so the recipients' avatars show even while the
        // shimmer is visible.
        AvatarStackHelper.renderAvatarStack(binding.rewardLayout.peopleContainer, item.recognitionAwardedTo, picasso, context)

        // An empty body clears both text views. Recognition posts write into the reward
        // message, and other posts into the subtitle.
        if (StringUtils.isNonEmpty(item.body)) {
            // The recognition message gets item.body as it is, while the ordinary subtitle gets
            // the text produced by CrashReporter.getPostBodyText.
            if(isRecognitionPost) {
                if (item.isShowMoreShowing) {
                    // The row position is stored on the helper before setExpandableText, which is
                    // called with 4 and the localized see-more label; when isShowMoreShowing is
                    // false the full text is set plainly.
                    expandCollapseTextView.position = position
                    expandCollapseTextView.setExpandableText(context,
                        binding.rewardLayout.messageText,
                        4,
                        context.resources.getString(
                            R.string.common_see_more
                        ),
                        true,
                        item.body
                    )
                } else {
                    expandCollapseTextView.setPlainText(binding.rewardLayout.messageText, item.body)
                }
            } else if (item.isShowMoreShowing) {
                expandCollapseTextView.position = position
                expandCollapseTextView.setExpandableText(context,
                    binding.subtitleView,
                    4,
                    context.resources.getString(
                        R.string.common_see_more
                    ),
                    true,
                    CrashReporter.getPostBodyText(item)
                )
            } else {
                expandCollapseTextView.setPlainText(binding.subtitleView, CrashReporter.getPostBodyText(item))
            }
        } else {
            // Both views are cleared because either one may hold text left from an earlier item in
            // this recycled row.
            binding.subtitleView.setText("")
            binding.rewardLayout.messageText.setText("")
        }


        // The sender's picture comes from recognitionAwardedBy; a missing sender or an empty img
        // falls back to a fixed default picture source.
        if (item.recognitionAwardedBy != null && AppUtils.isNonEmpty(item.recognitionAwardedBy!!.img)) {
            AppUtils.loadProfilePicture(item.recognitionAwardedBy!!.img, context, binding.avatarView, picasso)
        } else {
            AppUtils.loadProfilePicture("https://intranet.example", context, binding.avatarView, picasso)
        }


        // The tag strings record which like icon is shown, so code can read the state from the
        // view without the item.
        if (item.isLiked) {
            AppUtils.tintLikedIcon(context!!)
            binding.imageView1.setImageResource(R.drawable.content_liked)
            binding.imageView1.setTag("likedAdded")
        } else {
            binding.imageView1.setTag("likedempty")
            binding.imageView1.setImageResource(R.drawable.content_like)
            AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, context)
        }
        // The count text is always written, but the view is hidden at 0 and its content
        // description cleared, so a screen reader announces a count only when it is at least 1.
        binding.likeCount.setText(item.likeCount.toString())
        if (item.likeCount > 0) {
            UiHelper.showView(binding.likeCount)
            binding.likeCount.setContentDescription(context.getString(R.string.accessibility_like_count, item.likeCount.toString()))
        } else {
            UiHelper.hideView(binding.likeCount)
            binding.likeCount.setContentDescription("")
        }


        // The last-reply group needs a positive total and a non-empty list; bindRecentReplies
        // relies on both. In the expanded layout the group is hidden but still filled.
        if (item.recentComments != null && item.recentComments!!.total > 0 && item.recentComments!!.listOfRecentComments.size > 0) {
            if(isExpanded)
            UiHelper.hideView(binding.groupLastComment)
            else                UiHelper.showView(binding.groupLastComment)
            bindRecentReplies(item, picasso, context)
        } else {
            UiHelper.hideView(binding.groupLastComment)
        }
        // Passed to FilesAdapter below, so file rows of a post without a valid id are built as not
        // clickable.
        var feedPostClickable = false
        // A post without a valid id (for example one still being sent) has its title, footer and
        // thumbnail disabled.
        if (StringUtils.isValidId(item.id)) {
            binding.titleView.setEnabled(true)
            binding.footerLayout.setEnabled(true)
            binding.thumbnailView.setEnabled(true)
            feedPostClickable = true
        } else {
            binding.titleView.setEnabled(false)
            binding.footerLayout.setEnabled(false)
            binding.thumbnailView.setEnabled(false)
            feedPostClickable = false
        }

        // Attachments are bound only in the collapsed layout; when isExpanded is true the image
        // and file views are left exactly as they are.
        if(!isExpanded) {

            if (item.listOfFiles != null && item.listOfFiles!!.size > 0) {
                // The first list collects images and native videos for the media grid; the second
                // collects every other file for the file list. Order within each list follows
                // listOfFiles.
                val sortedImageList: java.util.ArrayList<FeedFile?> =
                    java.util.ArrayList<FeedFile?>()
                val sortedImageList2: java.util.ArrayList<FeedFile?> =
                    java.util.ArrayList<FeedFile?>()
                val count = item.listOfFiles!!.size
                for (i in 0 until count) {
                    val currentFile: FeedFile? = item.listOfFiles!![i]
                    // Every entry of listOfFiles is expected to be non-null. A file counts as
                    // media when isImage is set or its context contains "native_video".
                    if (currentFile!!.isImage || (StringUtils.isNonEmpty(
                            currentFile.context
                        ) && currentFile.context!!.contains("native_video")
                                )
                    ) {
                        sortedImageList.add(item.listOfFiles!![i])
                    } else {
                        sortedImageList2.add(item.listOfFiles!![i])
                    }
                }


                // Tints the shared placeholder drawable that the grid tiles use as background
                // while their pictures load.
                AppUtils.tintDrawableSystemGrey2(R.drawable.album_detail_place_empty, binding.root.context)
                val containerView: View = binding.root
                val displayMetrics = containerView.context.getResources().getDisplayMetrics()

                CoroutineLauncher.screenWidth(displayMetrics)

                if (sortedImageList.size > 0) {
                    val screenWidth: Float
                    // Screen width in pixels, used below to size the two- and three-tile layouts.
                    screenWidth = CoroutineLauncher.screenWidth(containerView.context.getResources().getDisplayMetrics())

                    val density = containerView.context.getResources().getDisplayMetrics().density

                    UiHelper.showView(binding.imagesParentLayout.root)
                    // One media file: the single view first shows the decoded placeholder bitmap,
                    // and the two- and three-tile layouts are hidden.
                    if (sortedImageList.size == 1) {
                        UiHelper.showView(binding.imagesParentLayout.singleImageView)
                        binding.imagesParentLayout.singleImageView.setImageBitmap(
                            BitmapFactory.decodeResource(
                                containerView.context.resources,
                                R.drawable.album_detail_place_empty
                            )
                        )
                        UiHelper.hideView(binding.imagesParentLayout.threeImagesParentView)
                        UiHelper.hideView(binding.imagesParentLayout.twoImagesParentView)
                        var fileUri: ImageModel? = null
                        // A native video uses its thumbnail as the image source and shows the play
                        // overlay; an image builds a file-content URL from its id and the version
                        // id extracted from its thumbnail. A null thumbnail leaves fileUri null,
                        // so nothing is loaded and the placeholder stays.
                        if (StringUtils.isNonEmpty(sortedImageList[0]!!
                                .context.orEmpty()) && sortedImageList[0]!!
                                .context.orEmpty()
                                .contains("native_video")
                        ) {
                            UiHelper.showView(binding.imagesParentLayout.singleImageViewPlay)
                            fileUri =
                                if (sortedImageList[0]!!.thumbnail != null) CoroutineLauncher.toImageModel(
                                    sortedImageList[0]!!.thumbnail
                                ) else null
                        } else {
                            UiHelper.hideView(binding.imagesParentLayout.singleImageViewPlay)
                            fileUri =
                                if (sortedImageList[0]!!.thumbnail != null) CoroutineLauncher.toImageModel(
                                    AppUtils.buildFileContentUrl(
                                        sortedImageList[0]!!.id,
                                        AppUtils.extractVersionId(sortedImageList[0]!!.thumbnail)
                                    )
                                ) else null
                        }
                        if (fileUri != null) {
                            // Loads through the application context into an ImageSizeTarget built
                            // with the binding, listIndex and density, not into the view directly.
                            Glide.with(AppContext.applicationContext)
                                .load(fileUri)
                                .centerCrop()
                                .disallowHardwareConfig().into(
                                    ImageSizeTarget(
                                        binding,
                                        listIndex,
                                        density,
                                        0
                                    )
                                )
                        }
                    } else if (sortedImageList.size == 2) {
                        // Two media files: each gets the same video-or-image source choice as the
                        // single case, with its own play overlay.
                        UiHelper.hideView(binding.imagesParentLayout.singleImageViewPlay)
                        var firstImage: ImageModel? = null
                        var secondImage: ImageModel? = null
                        if (StringUtils.isNonEmpty(sortedImageList[0]!!
                                .context.orEmpty()) && sortedImageList[0]!!
                                .context.orEmpty()
                                .contains("native_video")
                        ) {
                            UiHelper.showView(binding.imagesParentLayout.firstImagePlay)
                            firstImage =
                                if (sortedImageList[0]!!.thumbnail != null) CoroutineLauncher.toImageModel(
                                    sortedImageList[0]!!.thumbnail
                                ) else null
                        } else {
                            UiHelper.hideView(binding.imagesParentLayout.firstImagePlay)
                            firstImage =
                                if (sortedImageList[0]!!.thumbnail != null) CoroutineLauncher.toImageModel(
                                    AppUtils.buildFileContentUrl(
                                        sortedImageList[0]!!.id,
                                        AppUtils.extractVersionId(sortedImageList[0]!!.thumbnail)
                                    )
                                ) else null
                        }
                        if (StringUtils.isNonEmpty(sortedImageList[1]!!
                                .context.orEmpty()) && sortedImageList[1]!!
                                .context.orEmpty()
                                .contains("native_video")
                        ) {
                            UiHelper.showView(binding.imagesParentLayout.secondImagePlay)
                            secondImage =
                                if (sortedImageList[1]!!.thumbnail != null) CoroutineLauncher.toImageModel(
                                    sortedImageList[1]!!.thumbnail
                                ) else null
                        } else {
                            UiHelper.hideView(binding.imagesParentLayout.secondImagePlay)
                            secondImage =
                                if (sortedImageList[1]!!.thumbnail != null) CoroutineLauncher.toImageModel(
                                    AppUtils.buildFileContentUrl(
                                        sortedImageList[1]!!.id,
                                        AppUtils.extractVersionId(sortedImageList[1]!!.thumbnail)
                                    )
                                ) else null
                        }
                        // Each tile is half of the screen width after subtracting 25dp in pixels.
                        // For example a 1080px screen at density 2.75 gives 25dp = 68px and tiles
                        // of (1080 - 68) / 2 = 506px.
                        val imageDimension =
                            ((screenWidth - AppUtils.dpToPxContext(
                                25f,
                                containerView.context
                            ).toInt()) / 2).toInt()
                        UiHelper.hideView(binding.imagesParentLayout.singleImageView)
                        UiHelper.showView(binding.imagesParentLayout.twoImagesParentView)
                        UiHelper.hideView(binding.imagesParentLayout.threeImagesParentView)
                        UiHelper.showView(binding.imagesParentLayout.firstImage)
                        binding.imagesParentLayout.firstImage.setBackground(
                            DrawableUtils.getDrawable(containerView.context, R.drawable.album_detail_place_empty)
                        )
                        // Minimum and maximum width and height are both set to the same value,
                        // fixing each tile as a square of imageDimension pixels.
                        binding.imagesParentLayout.firstImage.setMaxWidth(imageDimension)
                        binding.imagesParentLayout.firstImage.setMinimumWidth(imageDimension)
                        binding.imagesParentLayout.firstImage.setMaxHeight(imageDimension)
                        binding.imagesParentLayout.firstImage.setMinimumHeight(imageDimension)
                        binding.imagesParentLayout.firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        binding.imagesParentLayout.secondImage.setMaxWidth(imageDimension)
                        binding.imagesParentLayout.secondImage.setMinimumWidth(imageDimension)
                        binding.imagesParentLayout.secondImage.setMaxHeight(imageDimension)
                        binding.imagesParentLayout.secondImage.setMinimumHeight(imageDimension)
                        binding.imagesParentLayout.secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        if (firstImage != null) {
                            Glide.with(AppContext.applicationContext)
                                .load(firstImage)
                                .centerCrop()
                                .disallowHardwareConfig()
                                .into(binding.imagesParentLayout.firstImage)
                        }
                        UiHelper.showView(binding.imagesParentLayout.secondImage)
                        binding.imagesParentLayout.secondImage.setBackground(
                            DrawableUtils.getDrawable(containerView.context, R.drawable.album_detail_place_empty)
                        )
                        if (secondImage != null) {
                            Glide.with(AppContext.applicationContext)
                                .load(secondImage)
                                .centerCrop()
                                .disallowHardwareConfig()
                                .into(binding.imagesParentLayout.secondImage)
                        }
                    } else {
                        // Three or more media files: only the first three are shown, each with the
                        // same source choice and play overlay as above.
                        UiHelper.hideView(binding.imagesParentLayout.singleImageView)
                        UiHelper.showView(binding.imagesParentLayout.threeImagesParentView)
                        UiHelper.hideView(binding.imagesParentLayout.twoImagesParentView)
                        var firstImage: ImageModel? = null
                        var secondImage: ImageModel? = null
                        var thirdImage: ImageModel? = null
                        if (StringUtils.isNonEmpty(sortedImageList[0]!!
                                .context.orEmpty()) && sortedImageList[0]!!
                                .context.orEmpty()
                                .contains("native_video")
                        ) {
                            UiHelper.showView(binding.imagesParentLayout.firstImageofthreePlay)
                            firstImage =
                                if (sortedImageList[0]!!.thumbnail != null) CoroutineLauncher.toImageModel(
                                    sortedImageList[0]!!.thumbnail
                                ) else null
                        } else {
                            UiHelper.hideView(binding.imagesParentLayout.firstImageofthreePlay)
                            firstImage =
                                if (sortedImageList[0]!!.thumbnail != null) CoroutineLauncher.toImageModel(
                                    AppUtils.buildFileContentUrl(
                                        sortedImageList[0]!!.id,
                                        AppUtils.extractVersionId(sortedImageList[0]!!.thumbnail)
                                    )
                                ) else null
                        }
                        if (StringUtils.isNonEmpty(sortedImageList[1]!!
                                .context.orEmpty()) && sortedImageList[1]!!
                                .context.orEmpty()
                                .contains("native_video")
                        ) {
                            UiHelper.showView(binding.imagesParentLayout.secondImageofthreePlay)
                            secondImage =
                                if (sortedImageList[1]!!.thumbnail != null) CoroutineLauncher.toImageModel(
                                    sortedImageList[1]!!.thumbnail
                                ) else null
                        } else {
                            UiHelper.hideView(binding.imagesParentLayout.secondImageofthreePlay)
                            secondImage =
                                if (sortedImageList[1]!!.thumbnail != null) CoroutineLauncher.toImageModel(
                                    AppUtils.buildFileContentUrl(
                                        sortedImageList[1]!!.id,
                                        AppUtils.extractVersionId(sortedImageList[1]!!.thumbnail)
                                    )
                                ) else null
                        }
                        if (StringUtils.isNonEmpty(sortedImageList[2]!!
                                .context.orEmpty()) && sortedImageList[2]!!
                                .context.orEmpty()
                                .contains("native_video")
                        ) {
                            UiHelper.showView(binding.imagesParentLayout.thirdImagePlay)
                            thirdImage =
                                if (sortedImageList[2]!!.thumbnail != null) CoroutineLauncher.toImageModel(
                                    sortedImageList[2]!!.thumbnail
                                ) else null
                        } else {
                            UiHelper.hideView(binding.imagesParentLayout.thirdImagePlay)
                            thirdImage =
                                if (sortedImageList[2]!!.thumbnail != null) CoroutineLauncher.toImageModel(
                                    AppUtils.buildFileContentUrl(
                                        sortedImageList[2]!!.id,
                                        AppUtils.extractVersionId(sortedImageList[2]!!.thumbnail)
                                    )
                                ) else null
                        }
                        // The width used is the screen width capped at AppUtils.feedWidth, less
                        // 30dp, divided by three. For example a 1080px screen at density 2.75 with
                        // feedWidth of at least 1080 gives 30dp = 82px and tiles of (1080 - 82) /
                        // 3 = 332px.
                        var imageDimension =
                            (((if (screenWidth > AppUtils.feedWidth) AppUtils.feedWidth.toFloat()
                                    else screenWidth) - AppUtils.dpToPxContext(
                                30f,
                                containerView.context
                            ).toInt()) / 3).toInt()
                        UiHelper.showView(binding.imagesParentLayout.firstImageofthree)
                        binding.imagesParentLayout.firstImageofthree.setBackground(
                            DrawableUtils.getDrawable(containerView.context, R.drawable.album_detail_place_empty)
                        )
                        binding.imagesParentLayout.firstImageofthree.setMaxWidth(imageDimension)
                        binding.imagesParentLayout.firstImageofthree.setMinimumWidth(imageDimension)
                        binding.imagesParentLayout.firstImageofthree.setMaxHeight(imageDimension)
                        binding.imagesParentLayout.firstImageofthree.setMinimumHeight(imageDimension)
                        binding.imagesParentLayout.firstImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        binding.imagesParentLayout.secondImageofthree.setMaxWidth(imageDimension)
                        binding.imagesParentLayout.secondImageofthree.setMinimumWidth(imageDimension)
                        binding.imagesParentLayout.secondImageofthree.setMaxHeight(imageDimension)
                        binding.imagesParentLayout.secondImageofthree.setMinimumHeight(imageDimension)
                        binding.imagesParentLayout.secondImageofthree.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        binding.imagesParentLayout.thirdImage.setMaxWidth(imageDimension)
                        binding.imagesParentLayout.thirdImage.setMinimumWidth(imageDimension)
                        binding.imagesParentLayout.thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        binding.imagesParentLayout.thirdImage.setMaxHeight(imageDimension)
                        binding.imagesParentLayout.thirdImage.setMinimumHeight(imageDimension)
                        // The count badge gets the same minimum size as a tile, so it can cover
                        // the third tile.
                        binding.imagesParentLayout.imageCount.setMinimumHeight(imageDimension)
                        binding.imagesParentLayout.imageCount.setMinimumWidth(imageDimension)
                        if (firstImage != null) {
                            // In the three-tile layout each load also calls dontAnimate, unlike
                            // the one- and two-image cases.
                            Glide.with(AppContext.applicationContext)
                                .load(firstImage)
                                .centerCrop()
                                .dontAnimate()
                                .disallowHardwareConfig()
                                .into(binding.imagesParentLayout.firstImageofthree)
                        }
                        UiHelper.showView(binding.imagesParentLayout.secondImageofthree)
                        binding.imagesParentLayout.secondImageofthree.setBackground(
                            DrawableUtils.getDrawable(containerView.context, R.drawable.album_detail_place_empty)
                        )
                        if (secondImage != null) {
                            Glide.with(AppContext.applicationContext)
                                .load(secondImage)
                                .centerCrop()
                                .dontAnimate()
                                .disallowHardwareConfig()
                                .into(binding.imagesParentLayout.secondImageofthree)
                        }
                        UiHelper.showView(binding.imagesParentLayout.thirdImage)
                        binding.imagesParentLayout.thirdImage.setBackground(
                            DrawableUtils.getDrawable(containerView.context, R.drawable.album_detail_place_empty)
                        )
                        if (thirdImage != null) {
                            Glide.with(AppContext.applicationContext)
                                .load(thirdImage)
                                .centerCrop()
                                .dontAnimate()
                                .disallowHardwareConfig()
                                .into(binding.imagesParentLayout.thirdImage)
                        }
                        // Extra media beyond the three tiles is shown as a count; for example 5
                        // media files show "+2", and exactly 3 hide the badge.
                        if (sortedImageList.size > 3) {
                            UiHelper.showView(binding.imagesParentLayout.imageCount)
                            binding.imagesParentLayout.imageCount.setText("+" + (sortedImageList.size - 3))
                        } else {
                            UiHelper.hideView(binding.imagesParentLayout.imageCount)
                        }
                    }
                    // Each grid view is passed to CrashReporter.loadImageAt with its index into
                    // the media list: index 0 for the single, first-of-two and first-of-three
                    // views, 1 for the two second views, and 2 for the third tile.
                    CrashReporter.loadImageAt(binding.imagesParentLayout.singleImageView, 0, sortedImageList)
                    CrashReporter.loadImageAt(binding.imagesParentLayout.firstImage, 0, sortedImageList)
                    CrashReporter.loadImageAt(binding.imagesParentLayout.firstImageofthree, 0, sortedImageList)
                    CrashReporter.loadImageAt(binding.imagesParentLayout.secondImage, 1, sortedImageList)
                    CrashReporter.loadImageAt(binding.imagesParentLayout.secondImageofthree, 1, sortedImageList)
                    CrashReporter.loadImageAt(binding.imagesParentLayout.thirdImage, 2, sortedImageList)
                } else {
                    // No media: the grid and all three of its layouts are hidden.
                    UiHelper.hideView(binding.imagesParentLayout.root)
                    UiHelper.hideView(binding.imagesParentLayout.singleImageView)
                    UiHelper.hideView(binding.imagesParentLayout.threeImagesParentView)
                    UiHelper.hideView(binding.imagesParentLayout.twoImagesParentView)
                }
                // A fresh FilesAdapter and layout manager are attached on every bind, so the list
                // always reflects this item's non-media files.
                if (sortedImageList2.size > 0) {
                    UiHelper.showView(binding.fileParentLayout.root)
                    val filesAdapter: FilesAdapter =
                        FilesAdapter(sortedImageList2, feedPostClickable, 0)
                    binding.fileParentLayout.recyclerView.setHasFixedSize(true)
                    val linearLayoutManager = LinearLayoutManager(AppContext.applicationContext)
                    binding.fileParentLayout.recyclerView.setLayoutManager(linearLayoutManager)
                    binding.fileParentLayout.recyclerView.setItemAnimator(DefaultItemAnimator())
                    binding.fileParentLayout.recyclerView.setAdapter(filesAdapter)
                } else {
                    UiHelper.hideView(binding.fileParentLayout.root)
                }
            } else {
                UiHelper.hideView(binding.fileParentLayout.root)
                UiHelper.hideView(binding.imagesParentLayout.root)
                UiHelper.hideView(binding.imagesParentLayout.singleImageView)
                UiHelper.hideView(binding.imagesParentLayout.threeImagesParentView)
                UiHelper.hideView(binding.imagesParentLayout.twoImagesParentView)
            }
        }

        // All listeners are replaced on each bind so a recycled row acts on the item it now shows;
        // the numeric first or last arguments tell the shared listener classes which control was
        // tapped.
        binding.footerLayout.setOnClickListener(SwitchClickListener(1, this, item, feedComingFrom, feedCallback))
        binding.iconMore.setOnClickListener(ActionClickListener(10, item,this, postCallback))
        binding.rewardLayout.imageView1.setOnClickListener(FeedItemClickListener(this, item, 0))
        binding.rewardLayout.peopleContainer.setOnClickListener(FeedItemClickListener(this, item, 1))
        binding.replyView.setOnClickListener(FeedItemClickListener(this, item, 2))

        // The failed banner needs both an empty id and postStatus exactly "postfailed"; an
        // "uploaded" status marks the post as sent, and any other status only hides the banner.
        if (item.id.isNullOrEmpty() && item.postStatus != null && item.postStatus.equals("postfailed")) {
            UiHelper.showView(binding.layoutCommentFailed)
            CrashReporter.setCommentStatus(binding, false)
            // Posts shown from the CONTENT tab are worded as a failed comment, all others as a
            // failed post.
            if (feedComingFrom === NavigationTab.CONTENT) {
                binding.dateView.setText(binding.root.context.resources.getString(R.string.feed_composed_comment_failed))
            } else {
                binding.dateView.setText(binding.root.context.resources.getString(R.string.feed_composed_post_failed))
            }
        } else if (item.postStatus != null && item.postStatus.equals("uploaded")) {
            CrashReporter.setCommentStatus(binding, true)
            UiHelper.hideView(binding.layoutCommentFailed)
        } else {
            UiHelper.hideView(binding.layoutCommentFailed)
        }
        // In the expanded layout the row position is passed as the reply index, so position 0
        // equals DEFAULT_VIEW_GROUP and hides viewGroup3; in the collapsed layout viewGroup2 is
        // hidden instead.
        if(isExpanded)
            applyReplyVisibility(position)
        else UiHelper.hideView(binding.viewGroup2)

        // The label box is filled only once the award has loaded: company values come first with
        // null entries dropped, then expertise items, drawn in the brand color with this holder as
        // the click callback.
        if(item.talteVan != null) {

            val items = java.util.ArrayList<ICompanyValueAndExpertise>()

            val expertiseItems = item.talteVan?.expertiseItems
            val companyValueItems = item.talteVan?.selectedDorlaZa
            if (companyValueItems != null) {
                items.addAll(companyValueItems.filterNotNull())
            }
            if (expertiseItems != null) {
                items.addAll(expertiseItems)
            }
            binding.rewardLayout.flexBox.setFlexLabelClickCallback(this)
            binding.rewardLayout.flexBox.setItems(items,
                AppPreferences.getBrandColorInt()
            )
        }
    }

    /**
     * Fills the collapsed last-reply row. The caller guarantees a positive total and a non-empty
     * reply list before calling.
     */
    private fun bindRecentReplies(feedItem: FeedPost, picasso: Picasso, context: Context) {
        // The last element of listOfRecentComments is the reply shown; for a list of 3 that is
        // index 2.
        val feedItem2: FeedPost2 = feedItem.recentComments!!.listOfRecentComments[feedItem.recentComments!!.listOfRecentComments.size - 1]
        // The author picture is loaded only while the network is available and the author has an
        // img; otherwise the fixed default picture is used.
        if (AppUtils.isNetworkAvailable() && feedItem2.authoredBy != null && AppUtils.isNonEmpty(
                feedItem2.authoredBy!!.img
            )
        ) {
            AppUtils.loadProfilePicture(feedItem2.authoredBy!!.img, context, binding.lastUserImage, picasso)
        } else {
            AppUtils.loadProfilePicture("https://intranet.example", context, binding.lastUserImage, picasso)
        }
        // The shown reply count is capped at 999
        var commentCount = 999
        if (feedItem.recentComments!!.total < 999) {
            commentCount = feedItem.recentComments!!.total
        }
        // The caller guarantees a total above 0, so the count is at least 1. A total of 1 uses the
        // singular word, and a total of 1500 is shown as "999" with the plural word.
        if (commentCount > 1) {
            binding.totalReplies.text = commentCount.toString() + " " + context.resources.getString(R.string.common_feed_reply_plural)
        } else {
            binding.totalReplies.text = commentCount.toString() + " " + context.resources.getString(R.string.common_feed_reply_singular)
        }
        // A reply without an author shows an empty name, as the avatar branch above tolerates it.
        binding.lastUserName.text = (feedItem2.authoredBy?.name ?: "") + " "
        // A null or empty body shows the generic replied message; otherwise every <img ...> tag is
        // removed with a non-greedy match before the HTML is rendered, so "a<img src=x>b" becomes
        // "ab".
        if (feedItem2.body != null) {
            if (feedItem2.body!!.length > 0) {
                CrashReporter.setHtmlText(binding.lastComment, feedItem2.body!!.replace("<img.+?>".toRegex(), ""))
            } else {
                binding.lastComment.text = context.resources.getString(R.string.feed_replied_message)
            }
        } else {
            binding.lastComment.text = context.resources.getString(R.string.feed_replied_message)
        }
    }

    /**
     * JvmField exposes DEFAULT_VIEW_GROUP to Java callers as a plain static field.
     */
    companion object {
        @JvmField
        val DEFAULT_VIEW_GROUP = 0
    }

    /**
     * Switches the row to the expanded reply layout: viewGroup1 and every last-reply view and the
     * failed banner are hidden, viewGroup2 is shown, and viewGroup3 is shown only when replyIndex
     * is not DEFAULT_VIEW_GROUP (0).
     */
    fun applyReplyVisibility(replyIndex: Int) {
        UiHelper.hideView(binding.viewGroup1)
        UiHelper.showView(binding.viewGroup2)
        if (replyIndex == DEFAULT_VIEW_GROUP) {
            UiHelper.hideView(binding.viewGroup3)
        } else {
            UiHelper.showView(binding.viewGroup3)
        }
        UiHelper.hideView(binding.layoutCommentFailed)
        UiHelper.hideView(binding.lastReplyLine)
        UiHelper.hideView(binding.lastUserImage)
        UiHelper.hideView(binding.lastUserName)
        UiHelper.hideView(binding.lastComment)
        UiHelper.hideView(binding.totalReplies)
        UiHelper.hideView(binding.space)
    }

    /**
     * With more than one recipient this opens a bottom sheet, passing the award under
     * "award_detail" and the recipients' people ids (null ids become "") under "data". With
     * exactly one it opens that person's profile, and with none or a null list it does nothing.
     */
    fun showAwardedTo(feedItem: FeedPost) {
        if(feedItem.recognitionAwardedTo != null && feedItem.recognitionAwardedTo!!.size > 1) {
            val dataList = ArrayList<String>()
            feedItem.recognitionAwardedTo?.forEach {
                dataList.add(it.peopleId ?: "")
            }
            val recognitionPeopleListBottomSheetDialog =
                RecognitionPeopleListBottomSheetDialog()
            val bundle = Bundle()

            bundle.putParcelable("award_detail", feedItem.talteVan)
            bundle.putStringArrayList("data", dataList)
            recognitionPeopleListBottomSheetDialog.arguments = bundle;
            // The cast needs the row's context to be an AppCompatActivity; any other context makes
            // this cast throw.
            recognitionPeopleListBottomSheetDialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "RecognitionPeopleListBottomSheetDialog"
            )
        } else if(feedItem.recognitionAwardedTo != null && feedItem.recognitionAwardedTo!!.size == 1) {
            CrashReporter.openProfile(context, feedItem.recognitionAwardedTo!![0].peopleId ?: "")
        }
    }

}
