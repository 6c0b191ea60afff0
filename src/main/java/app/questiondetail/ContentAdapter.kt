/*
 * Backs a RecyclerView in one of two modes, and the constructor used fixes the mode: mode 0 shows
 * favourite video rows and progress rows, and mode 1 shows a question detail page made of
 * question, answer, text, skeleton and loader rows. The host, clickListener and callback fields
 * are untyped, and onCreateViewHolder and onBindViewHolder cast them back to the types of the
 * current mode, so they only work in the mode that stored them. setData fills the items list,
 * getItemViewType maps each item to a view type, and the create and bind methods switch on that
 * type. Each constructor builds one Picasso instance, and every row of the adapter loads its
 * images through it.
 */
package app.questiondetail

import app.util.AppUtils
import app.util.ExpandableTextHelper

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.adapter.view.MultiViewAdapter
import app.album.listener.ContentClickListener
import app.album.listener.SwitchClickListener
import app.album4.DiffCallback
import app.core.BitmapCache
import app.databinding2.AnswerDetailBinding
import app.databinding2.QuestionAnswerBinding
import app.databinding2.QuestionDetailDuplicateBaseBinding
import app.databinding2.ImageTextBinding2
import app.databinding2.ProgressBarBinding2
import app.databinding2.QuestionDetailBinding3
import app.databinding2.ShimmerBinding3
import app.question3.QuestionDetailViewModel
import app.questions.detail.AnswerViewHolder
import app.questions.detail.ExpandedTextCallback
import app.questions.detail.QuestionDetailViewHolder
import app.questions.detail.QuestionLayoutListener
import app.questions.detail.QuestionVoteClickListener
import app.widget.text.LinkClickableSpan
import base.AppContext
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.k_2
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.c0_2
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.question.IQuestionDetailQuestionModel
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.model.question.QuestionUiModel
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.videosearch.model.SiteDetails
import favorite.video.FavoriteVideoFile
import format.StringAppender
import app.image3.DrawableUtils
import app.home2.ViewUtils as BindingInflater
import lists.ListUtils
import loading.LoadingViewHolder
import utils.AppUtils as AttachmentPicker
import questions.ui2.BindingViewHolder
import questions.ui2.QuestionItemViewHolder
import strings.StringUtils

class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, BindableAdapter<Any?> {

    // 0: favourite videos list, 1: question detail page
    val mode: Int

    /**
     * Holds the Context in mode 0 and the QuestionDetailViewModel in mode 1; the favourite rows
     * cast it to Context when they format dates.
     */
    val host: Any
    /**
     * Holds the AdapterView.OnItemClickListener in mode 0 and the ExpandableTextHelper in mode 1;
     * mode 1 casts it back when it creates view holders.
     */
    val clickListener: Any
    /**
     * Holds the FavouriteListener in mode 0 and the IQuestionDetailPageCallback in mode 1, and is
     * cast back in the same way as clickListener.
     */
    val callback: Any

    /**
     * Backing list for both modes, and getItemCount reads its size. In mode 0 a null entry stands
     * for a progress row. In mode 1 every entry must be an IQuestionDetailQuestionModel.
     */
    val items = ArrayList<Any?>()
    /**
     * Built once per adapter. Mode 0 loads thumbnails through it directly, and mode 1 passes it to
     * every question and answer view holder.
     */
    val picasso: Picasso

    /**
     * Mode 0 constructor, used for the favourite videos list.
     */
    constructor(
        context: Context,
        listener: AdapterView.OnItemClickListener,
        favouriteListener: FavouriteListener
    ) {
        mode = 0
        host = context
        clickListener = listener
        callback = favouriteListener

        // The image loader is built from the global application context, not from the context
        // passed in; a null global context throws IllegalArgumentException before any field past
        // the first four is set.
        val appContext = AppContext.appContext
            ?: throw IllegalArgumentException("Context must not be null.")
        val context = appContext.applicationContext
        // Images are downloaded with the OkHttp client from AppUtils.buildCachedHttpClient and
        // kept in the BitmapCache created on the next line.
        val downloader = OkHttp3Downloader(AppUtils.buildCachedHttpClient())
        val cache = BitmapCache(context, 2)
        val cacheFactory = f0_2()
        val transformer = Picasso.RequestTransformer.IDENTITY
        val cacheWrapper = k0_2(cache)
        val dispatcher = k_2(
            context, cacheFactory, c0_2.m, downloader, cache, cacheWrapper
        )
        picasso = c0_2(
            context, dispatcher, cache, null, transformer, cacheWrapper
        )
    }

    /**
     * Mode 1 constructor, used for the question detail page. It builds the image loader in the
     * same way as the mode 0 constructor.
     */
    constructor(
        quesDetailViewModel: QuestionDetailViewModel,
        linksClickInterface: ExpandableTextHelper,
        itemClickCallback: IQuestionDetailPageCallback
    ) {
        mode = 1
        host = quesDetailViewModel
        clickListener = linksClickInterface
        callback = itemClickCallback

        // Throws IllegalArgumentException when no global application context is set, just as in
        // mode 0.
        val appContext = AppContext.appContext
            ?: throw IllegalArgumentException("Context must not be null.")
        val context = appContext.applicationContext
        val downloader = OkHttp3Downloader(AppUtils.buildCachedHttpClient())
        val cache = BitmapCache(context, 2)
        val cacheFactory = f0_2()
        val transformer = Picasso.RequestTransformer.IDENTITY
        val cacheWrapper = k0_2(cache)
        val dispatcher = k_2(
            context, cacheFactory, c0_2.m, downloader, cache, cacheWrapper
        )
        picasso = c0_2(
            context, dispatcher, cache, null, transformer, cacheWrapper
        )
    }

    /**
     * Both modes count every entry in items, including null progress entries and loader rows.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> {
                items.size
            }
            else -> {
                items.size
            }
        }
    }

    /**
     * Replaces the list contents. Mode 0 swaps the whole list and redraws every row; mode 1
     * dispatches a computed diff instead.
     */
    override fun setData(data: Any?) {
        when (mode) {
            0 -> {
                // A null argument makes this cast throw, so mode 0 callers must always pass a
                // list.
                val data = data as List<Any?>
                items.clear()
                items.addAll(data)
                notifyDataSetChanged()
            }
            else -> {
                // In mode 1 a null argument returns with the current rows unchanged; otherwise the
                // list is copied before use.
                val data = (data as List<Any>?)?.let { ArrayList(it) } ?: return
                // An empty list is ignored, so the rows already shown stay on screen rather than
                // being cleared.
                if (ListUtils.isNotEmpty(data)) {
                    // The diff is computed while items still holds the old rows, because the
                    // callback receives the live items list; clearing it first would make every
                    // row look newly inserted.
                    val result = StringUtils.calculateDiff(DiffCallback(items, data, 5))
                    items.clear()
                    items.addAll(data)
                    result.dispatchUpdatesTo(this)
                }
            }
        }
    }

    /**
     * Mode 0 returns 1 for a null entry (progress row) and 0 for any other entry. Mode 1 returns
     * the model's typeOfData, except that an Answer flagged as a loader gets 6.
     */
    override fun getItemViewType(i: Int): Int {
        return when (mode) {
            0 -> {
                val model = items[i]
                if (model != null) {
                    0
                } else {
                    1
                }
            }
            else -> {
                val model = items[i] as IQuestionDetailQuestionModel
                // answers flagged as loader rows get their own view type
                if (model.typeOfData == 2 && model is Answer) {
                    // Example: an Answer with typeOfData 2 and isLoaderUi true gets type 6. No
                    // branch in onCreateViewHolder handles 6, so it falls to the else branch and
                    // becomes a LoadingViewHolder.
                    if (model.isLoaderUi) 6 else model.typeOfData
                } else {
                    model.typeOfData
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                // Any type other than 0 gets the progress bar row.
                return if (viewType == 0) {
                    val binding =
                        BindingInflater.inflateBindingUnchecked(
                            parent, R.layout.sf_video_favorite_row, parent, false, null
                        ) as ImageTextBinding2
                    FavoriteViewHolder(binding)
                } else {
                    var binding =
                        BindingInflater.inflateBindingUnchecked(
                            parent, R.layout.sf_item_progress_bar, parent, false, null
                        ) as ProgressBarBinding2
                    ProgressViewHolder(binding)
                }
            }
            else -> {
                // Mode 1 holders all share the adapter's single Picasso instance.
                val picassoLocal = picasso

                // These casts only hold because the mode 1 constructor stored these types; they
                // would throw if mode 1 were reached with mode 0 fields.
                val viewModel = host as QuestionDetailViewModel
                val linksClickInterface = clickListener as ExpandableTextHelper
                val itemClickCallback = callback as IQuestionDetailPageCallback
                when (viewType) {
                    1 -> return QuestionDetailViewHolder(
                        binding = BindingInflater.inflateCheckedBinding(
                            parent, R.layout.sf_question_detail_question_root_layout, parent, false,
                            null, "inflate(\n               \u2026                        )"
                        ) as QuestionDetailDuplicateBaseBinding,
                        picasso = picassoLocal,
                        viewModel = viewModel,
                        linkClickListener = linksClickInterface,
                        itemClickCallback = itemClickCallback,
                        context = parent.context
                    )
                    // answerVote is read from the view model's search text when the holder is
                    // created, not when it is bound, so a recycled holder keeps the value it
                    // started with.
                    2 -> return AnswerViewHolder(
                        binding = BindingInflater.inflateCheckedBinding(
                            parent, R.layout.sf_question_detail_ans_layout, parent, false, null,
                            "inflate(\n               \u2026lse\n                    )"
                        ) as QuestionAnswerBinding,
                        picasso = picassoLocal,
                        viewModel = viewModel,
                        linkClickListener = linksClickInterface,
                        itemClickCallback = itemClickCallback,
                        context = parent.context,
                        answerVote = StringUtils.hasText(viewModel.searchText)
                    )
                    3 -> return QuestionItemViewHolder(
                        binding = BindingInflater.inflateCheckedBinding(
                            parent, R.layout.sf_question_detail_page_text_row_layout, parent,
                            false, null, "inflate(\n               \u2026lse\n                    )"
                        ) as QuestionDetailBinding3,
                        callback = itemClickCallback,
                        viewModel = viewModel
                    )
                    // Type 4 is the skeleton row; it is switched into its loading state in
                    // onBindViewHolder.
                    4 -> {
                        val jg = BindingInflater.inflateCheckedBinding(
                            parent, R.layout.sf_skeleton_for_question_detail, parent, false,
                            null, "inflate(\n               \u2026lse\n                    )"
                        ) as ShimmerBinding3
                        return BindingViewHolder(
                            binding = jg
                        )
                    }
                    else -> return LoadingViewHolder(androidx.fragment.app.r_2.c(parent, R.layout.sf_item_progress_bar, parent, false))
                }
            }
        }
    }

    /**
     * Mode 0 picks the row by holder.itemViewType; mode 1 calls getItemViewType(i) again and casts
     * the holder to match, so a mismatched holder throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (mode) {
            0 -> {
                when (holder.itemViewType) {
                    0 -> {
                        // A holder of another class, or a null item at this position, leaves the
                        // row unbound.
                        if (holder !is FavoriteViewHolder) return
                        val model =
                            items[i] as FavoriteVideoFile? ?: return
                        val binding = holder.binding
                        // A missing title shows as empty text.
                        binding.titleText.text = model.title ?: ""

                        if (model.isFavorited) {
                            // The tag records the favourite state next to the icon that shows it.
                            binding.imageTwo.tag = "enabled"
                            binding.imageTwo.setImageResource(R.drawable.favourite_colour_28)
                        } else {
                            binding.imageTwo.tag = "disabled"
                            binding.imageTwo.setImageResource(R.drawable.favourites_profile_unselected)
                        }
                        binding.imageTwo.setOnClickListener(
                            ContentClickListener(10, this, model)
                        )

                        // modifiedAt is formatted relative to now with the host context, which in
                        // mode 0 is the Context from the constructor.
                        val date = model.modifiedAt

                        val context = host as Context
                        val appenedDate = AppUtils.formatRelativeDateTime(context, date)
                        // The prefix is "In home feed ", "In  " plus the first site's name, or "In
                        // "; it is followed by the formatted date.
                        val siteText = StringAppender.appendTwoStrings(
                            StringBuilder(),
                            if (model.isInHomeFeed) {
                                "In home feed "
                            } else if (model.listOfSite.size > 0) {
                                "In  " + (model.listOfSite[0] as SiteDetails).name + " "
                            } else {
                                "In "
                            },
                            appenedDate
                        )

                        if (model.isInHomeFeed) {
                            binding.subtitleText.text = siteText
                        } else if (model.listOfSite.isNotEmpty()) {

                            // The span offsets assume the text starts with the "In  " prefix.
                            // Example: for the site name "HR", the text is "In  HR …" and the span
                            // covers [3, 6), ending right after the name.
                            var siteName = (model.listOfSite[0] as SiteDetails).name
                            var siteNameLength = siteName.length
                            val s = siteText
                            val startIndex = 3 + siteNameLength

                            binding.subtitleText.setText(s, TextView.BufferType.SPANNABLE)
                            val spannable = SpannableString(s)
                            // Clicking the site name goes through LinkClickableSpan with this
                            // adapter and the model; LinkMovementMethod is set below so the span
                            // receives taps.
                            val clickableSpan = LinkClickableSpan(3, this, model)
                            spannable.setSpan(
                                clickableSpan,
                                3,
                                startIndex + 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            binding.subtitleText.text = spannable
                            binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()

                        } else if (model.owner != null) {

                            // Only reached when the video is neither in the home feed nor linked
                            // to any site.
                            val owner = model.owner
                            val ownerName = owner.name
                            val eventText = "By " + ownerName + " " + appenedDate
                            // Example: for the owner name "Ann", the text is "By Ann …" and the
                            // span covers [3, 7), which is "Ann " including the space after the
                            // name.
                            val startIndex = 3 + ownerName.length
                            binding.subtitleText.setText(eventText, TextView.BufferType.SPANNABLE)
                            val spannable = SpannableString(eventText)
                            val clickableSpan = LinkClickableSpan(2, this, owner)
                            spannable.setSpan(
                                clickableSpan,
                                3,
                                startIndex + 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )


                            binding.subtitleText.text = spannable
                            binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
                        }

                        AppUtils.tintDrawableSystemGrey2(R.drawable.album_detail_place_empty, context)
                        // The !! on the placeholder throws if the drawable resource can't be
                        // loaded.
                        val drawable = DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty)

                        // fit() waits until imageOne is measured and then scales the thumbnail to
                        // its size, and centerCrop() fills the view by cropping the overflow.
                        val requestCreator = picasso.load(model.thumbnailImg)
                        requestCreator.placeholder(drawable!!)
                        requestCreator.transform(
                            AppUtils.buildSystemGreyShapeForContext(binding.imageOne.context)
                        )
                        requestCreator.fit()
                        requestCreator.centerCrop()
                        requestCreator.into(binding.imageOne, null)

                        // The position i is captured when the row is bound and is not read again
                        // later.
                        val clickListener = SwitchClickListener(this, i, 3)
                        binding.container.setOnClickListener(clickListener)
                    }
                    1 -> {
                        // Null items show an indeterminate progress bar.
                        if (holder is ProgressViewHolder) {
                            holder.binding.progressBar.visibility = View.VISIBLE
                            holder.binding.progressBar.isIndeterminate = true
                        }
                    }
                }
            }
            else -> {
                val responseData = items[i]
                when (getItemViewType(i)) {
                    1 -> {
                        holder as QuestionDetailViewHolder
                        val response = responseData as QuestionDetailResponse
                        val picasso = holder.picasso
                        holder.binding.imageLoader = picasso
                        holder.binding.viewModel = holder.viewModel
                        holder.binding.settings = holder.linkClickListener
                        holder.binding.context = holder.context
                        holder.binding.callback = holder.itemClickCallback
                        holder.binding.detail = response
                        // A new attachment picker is created on every bind.
                        holder.binding.attachmentPicker = AttachmentPicker()

                        // The value-changed flag on the accepted answer is reset each time the
                        // question row is bound.
                        response.answer?.apply {
                            isValueChanged = false
                        }

                        // The localised "see more" label is read from the row's context and passed
                        // to both calls below.
                        val context = holder.binding.root.context.getString(
                            R.string.common_see_more
                        )
                        retrofit2.a_2.S(
                            holder.binding.parentQuestionLayout.tvQuesDescription,
                            holder.linkClickListener, context, response.body, "expanded",
                            response.id.orEmpty(), false, 3, 0,
                            ExpandedTextCallback(0, holder, response)
                        )
                        retrofit2.a_2.T(
                            holder.binding.parentQuestionLayout.answerLayout.tvAnsDescription,
                            holder.linkClickListener, context, response.answer?.body,
                            response.answer?.id.orEmpty(), ExpandedTextCallback(1, holder, response)
                        )

                        // Sets the duplicate question's answer text and then attaches a layout
                        // listener; a new listener is added on every bind of this holder.
                        holder.binding.duplicateQuestionLayout.answerLayout.tvAnsDescription.apply {
                            setText(response.duplicateOf?.answer?.body)
                            viewTreeObserver.addOnGlobalLayoutListener(
                                QuestionLayoutListener(
                                    this, response, holder
                                )
                            )
                        }

                        // A new nested adapter is created on every bind, so the answers list
                        // starts with a fresh adapter each time.
                        holder.binding.parentQuestionLayout.questionLayout.answersRecycler.adapter =
                            MultiViewAdapter(
                                holder.itemClickCallback
                            )
                        // The upvote button passes 0 and the downvote button passes 1 to
                        // QuestionVoteClickListener, together with the same holder and response.
                        holder.binding.parentQuestionLayout.answerLayout.upvoteButton.setOnClickListener(
                            QuestionVoteClickListener(
                                holder, response, 0
                            )
                        )
                        holder.binding.parentQuestionLayout.answerLayout.downvoteButton.setOnClickListener(
                            QuestionVoteClickListener(
                                holder, response, 1
                            )
                        )
                    }
                    2 -> {
                        holder as AnswerViewHolder
                        val answer = responseData as Answer
                        holder.bindAnswer(answer)
                    }
                    3 -> {
                        holder as QuestionItemViewHolder
                        val viewModel = responseData as QuestionUiModel
                        holder.bind(viewModel)
                    }
                    4 -> {
                        holder as BindingViewHolder
                        // Skeleton rows always show their loading state.
                        holder.binding.setLoading(true)
                    }
                    else -> {
                        // Covers type 6 and any other unmatched type: the progress bar shows only
                        // while the network is available and is hidden otherwise.
                        if (AppUtils.isNetworkAvailable()) {
                            holder as LoadingViewHolder
                            holder.progressBar.visibility = View.VISIBLE
                            holder.progressBar.isIndeterminate = true
                        } else {
                            holder as LoadingViewHolder
                            holder.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
