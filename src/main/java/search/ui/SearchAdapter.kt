/*
 * Feeds one RecyclerView of search results in one of two modes, fixed at construction. In mode 0
 * the items are TopData: getItemViewType maps each item's type string to a view type from 1 to 7,
 * and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then works out
 * the view type again for the position and fills that holder. In any other mode the items are
 * ListOfApp entries, shown in FooterViewHolder rows with icons loaded through the shared Picasso
 * instance. setData fills the shared items list: mode 0 replaces it wholesale, other modes go
 * through a DiffUtil pass, and every read casts to the type its mode expects.
 */
package search.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil.calculateDiff
import androidx.recyclerview.widget.RecyclerView
import app.clicks2.ClickActionListener
import base.AppContext
import app.core.state.AppPreferences
import app.databinding2.CardImageBinding
import app.databinding2.ClickableItemBinding
import app.databinding2.EventItemBaseBinding
import app.databinding2.ItemCardBinding
import app.databinding2.ProfileCardBinding
import app.databinding2.ProfileImageBinding
import app.databinding2.TitleBinding
import app.diff.SearchAppsDiffUtil
import app.image3.DrawableUtils
import app.events3.TopData
import app.search.adapter2.FooterViewHolder
import app.util.AppUtils
import app.widget.text.LinkClickableSpan
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.x
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

/**
 * Mode 0 shows the mixed top search results, any other mode shows the apps search results.
 */
class SearchAdapter(val listener: IRecyclerViewClickListener<*>, private val mode: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any?> {
    /**
     * Both modes count every stored item; no header or footer rows are added.
     */
    override fun getItemCount() = when(mode) {
        0 -> {
            items.size
        }
        else -> {
            items.size
        }
    }

    /**
     * The type checks run in order and match a case-insensitive substring, so the first match
     * wins. For example, a type of "SiteUser" contains "user" and becomes 1, not 3. Only when no
     * type keyword matches does the subtype decide between event (4) and generic content (2).
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> {
                // A null item or a null type yields an empty string, which matches none of the
                // keywords. A null item then fails the subtype test too and falls through to 2.
                val item: TopData? = items[position] as TopData?
                val contentType: String = item?.type ?: ""
                when {
                    contentType.contains(
                        "user",
                        true
                    ) -> {
                        1
                    }

                    contentType.contains(
                        "site",
                        true
                    ) -> {
                        3
                    }

                    contentType.contains(
                        "Link",
                        true
                    ) -> {
                        5
                    }

                    contentType.contains("SuggestedTerm", true) -> {
                        6
                    }

                    contentType.contains("Question", true) -> {
                        7
                    }

                    // Unlike the substring tests above, the subtype must equal "event" ignoring
                    // case. So "EVENT" gives 4, but "event_series" gives 2.
                    !item?.subType.isNullOrEmpty() && item!!.subType!!.equals(
                        "event",
                        true
                    ) -> {
                        4
                    }
                    else -> {
                        2
                    }
                }
            }
            else -> {
                // Apps mode uses a single row type for every item.
                0
            }
        }
    }

    /**
     * One Picasso instance for all adapters, backed by the app's OkHttp client, shared by every
     * view holder they create.
     */
    val picasso = sharedPicasso

    /**
     * Kotlin's default lazy is synchronized, so the client and the Picasso instance are built
     * once, on the first adapter's construction, even under concurrent access. The builder uses
     * the application context from AppContext, not a view's context, so the instance does not hold
     * any activity.
     */
    companion object {
        private val sharedPicasso: Picasso by lazy {
            Picasso.Builder(AppContext.context)
                .downloader(x(AppUtils.buildCachedHttpClient()))
                .build()
        }
    }

    /**
     * The view type from getItemViewType picks both the layout and the holder class. The numbers
     * here must stay in step with getItemViewType and onBindViewHolder, or the holder casts in
     * onBindViewHolder throw ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                return when (viewType) {
                    1 -> {
                        val binding = DataBindingUtil.inflate<ProfileCardBinding>(
                            LayoutInflater.from(parent.context),
                            com.simpplr.cb.arcfield.R.layout.sf_list_item_people_top_search, parent, false
                        )
                        PeopleViewHolder(binding, picasso!!, listener)
                    }
                    3 -> {
                        val binding = DataBindingUtil.inflate<ItemCardBinding>(
                            LayoutInflater.from(parent.context),
                            com.simpplr.cb.arcfield.R.layout.sf_list_item_site_top_search, parent, false
                        )
                        SiteViewHolder(binding, picasso!!, listener, parent.context)
                    }
                    4 -> {
                        val binding = DataBindingUtil.inflate<EventItemBaseBinding>(
                            LayoutInflater.from(parent.context),
                            com.simpplr.cb.arcfield.R.layout.sf_list_item_event_top_search, parent, false
                        )
                        EventViewHolder(binding, listener, parent.context)
                    }
                    5 -> {
                        val binding = DataBindingUtil.inflate<ClickableItemBinding>(
                            LayoutInflater.from(parent.context),
                            com.simpplr.cb.arcfield.R.layout.sf_list_item_links, parent, false
                        )
                        LinkViewHolder(binding, picasso!!, listener)
                    }
                    6 -> {
                        val binding = DataBindingUtil.inflate<TitleBinding>(
                            LayoutInflater.from(parent.context),
                            com.simpplr.cb.arcfield.R.layout.sf_did_you_mean_top_tab_layout, parent, false
                        )
                        DidYouMeanViewHolder(binding, listener, parent.context)
                    }
                    7 -> {
                        val binding = DataBindingUtil.inflate<ProfileImageBinding>(
                            LayoutInflater.from(parent.context),
                            com.simpplr.cb.arcfield.R.layout.sf_list_item_ques_global_serach, parent, false
                        )
                        return  QuestionViewHolder(binding, picasso!!, listener, parent.context)
                    }
                    else -> {
                        // Type 2 and any number without its own branch land here, matching the
                        // content branch in onBindViewHolder.
                        val binding = DataBindingUtil.inflate<CardImageBinding>(
                            LayoutInflater.from(parent.context),
                            com.simpplr.cb.arcfield.R.layout.sf_list_item_content_top_search, parent, false
                        )
                        ContentViewHolder(binding, picasso!!, parent.context, listener)
                    }
                }
            }
            else -> {
                // Apps mode ignores viewType and always inflates the apps row.
                return FooterViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        com.simpplr.cb.arcfield.R.layout.sf_list_item_apps_search, parent, false
                    )
                )
            }
        }
    }

    /**
     * Mode 0 works out the view type again from the item at this position, so each cast matches
     * the holder that onCreateViewHolder built for the same number.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int) {
        when (mode) {
            0 -> {
                // A null entry skips binding entirely, so a recycled row keeps showing whatever it
                // last displayed.
                val item = items[position] as TopData?
                if (item != null) {
                    when (getItemViewType(position)) {

                        1 -> {
                            val peopleViewHolder = holder as PeopleViewHolder
                            peopleViewHolder.binding.viewModel = item
                            peopleViewHolder.binding.imageRequest = peopleViewHolder.picasso
                            // People rows are filled field by field here rather than through a
                            // bind method on the holder.
                            peopleViewHolder.binding.clickListener = peopleViewHolder.callback
                        }

                        3 -> {
                            val siteViewHolder = holder as SiteViewHolder
                            siteViewHolder.bind(item!!)
                        }

                        4 -> {
                            val eventViewHolder = holder as EventViewHolder
                            val binding = eventViewHolder.binding
                            binding.viewModel = item
                            binding.clickListener = eventViewHolder.callback
                        }

                        5 -> {
                            val linkViewHolder = holder as LinkViewHolder
                            linkViewHolder.bind(item!!)
                        }

                        6 -> {
                            val didYouMeanViewHolder = holder as DidYouMeanViewHolder
                            // The localized template takes the search term and the suggested term
                            // as its two arguments; the suggested term is then located in the
                            // result so that it can be styled.
                            val content = didYouMeanViewHolder.context.getString(
                                com.simpplr.cb.arcfield.R.string.search_top_suggestion, item!!.searchTerm,
                                item.suggestedTem
                            )
                            // A null suggestion skips styling and leaves an empty title, even
                            // though content has already been formatted.
                            val spannableText = item.suggestedTem
                            val binding = didYouMeanViewHolder.binding

                            if (spannableText != null) {
                                // indexOf finds the first match. search_top_suggestion puts the
                                // suggestion before the search term, so the match is the
                                // suggestion even when the search term contains it.
                                val startingPoint: Int = content.indexOf(spannableText)

                                // Both spans share one range, from startingPoint up to but not
                                // including startingPoint plus the suggestion's length. For
                                // example, if "apple" starts at index 12, both spans cover 12 to
                                // 17. Only the suggestion gets the brand color, and only it can be
                                // tapped.
                                val spanString = SpannableString(content)

                                val colorSpan = ForegroundColorSpan(
                                    AppPreferences.getBrandColorInt()
                                )

                                val spanClickableImp: ClickableSpan =
                                    LinkClickableSpan(
                                        5,
                                        didYouMeanViewHolder.callback,
                                        item
                                    )


                                // EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the
                                // range would not take on the span.
                                spanString.setSpan(
                                    colorSpan,
                                    startingPoint,
                                    startingPoint + spannableText.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spanString.setSpan(
                                    spanClickableImp,
                                    startingPoint,
                                    startingPoint + spannableText.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                // Without LinkMovementMethod the TextView does not pass taps on to
                                // the ClickableSpan, so the suggestion would not respond.
                                binding.tvShowResultForTitle.movementMethod =
                                    LinkMovementMethod.getInstance()
                                binding.tvShowResultForTitle.text = spanString
                            } else {
                                // Clearing the text keeps a recycled row from showing an earlier
                                // suggestion.
                                binding.tvShowResultForTitle.text = SpannableString("")
                            }
                        }

                        7 -> {
                            val questionViewHolder = holder as QuestionViewHolder
                            questionViewHolder.bind(item!!)
                        }

                        else -> {
                            // Item, image loader, listener and context are all set on each bind,
                            // so recycled content rows do not keep earlier values.
                            val contentViewHolder = holder as ContentViewHolder
                            val binding = contentViewHolder.binding
                            binding.item = item
                            binding.imageTarget = contentViewHolder.picasso
                            binding.clickListener = contentViewHolder.callback
                            val context = contentViewHolder.context
                            binding.context = context

                            // The subtype is lowercased, so "BlogPost", "blogpost" and "BLOGPOST"
                            // all pick the blog placeholder. Subtypes not listed here clear the
                            // placeholder.
                            val subType = item!!.subType?.lowercase()
                            // "blog_post" with an underscore is accepted as well as the lowercased
                            // "blogpost"; "native_video" shares the album icon.
                            if (subType == "blog_post".lowercase() || subType == "BlogPost".lowercase()
                            ) {
                                binding.placeholder = DrawableUtils.getDrawable(context, R.drawable.blog_40x40)
                            } else if (subType == "native_video".lowercase() || subType == "Album".lowercase()
                            ) {
                                binding.placeholder = DrawableUtils.getDrawable(context, R.drawable.album_40x40)
                            } else if (subType == "Page".lowercase()) {
                                binding.placeholder = DrawableUtils.getDrawable(context, R.drawable.page_40x40)
                            } else {
                                // A null subtype also ends here.
                                binding.placeholder = null
                            }
                        }
                    }
                }
            }

            else -> {
                // Each item here must be a ListOfApp; any other type throws ClassCastException.
                val holderItems = holder as FooterViewHolder
                val app = items[position] as ListOfApp

                // Only a URL that URLUtil accepts is loaded. Otherwise flag is set to true at
                // once, the same state onError reaches. flag is set to false before loading
                // starts, so a recycled row that had failed does not keep that state while the new
                // icon loads.
                if (URLUtil.isValidUrl((items[position] as ListOfApp).img)) {
                    holderItems.binding.labelText.text = app.name
                    holderItems.binding.flag = false
                    // fit makes Picasso wait until the ImageView has been measured, then sizes the
                    // image to its bounds; centerInside keeps the whole icon visible, and noFade
                    // skips the fade-in.
                    picasso?.let {
                        it.load((items[position] as ListOfApp).img)
                            ?.noFade()?.centerInside()
                            ?.fit()
                            ?.into(
                                holderItems.binding.iconImage,
                                object : Callback {
                                    override fun onSuccess() {
                                        holderItems.binding.flag = false
                                    }
                                    override fun onError(e: Exception) {
                                        holderItems.binding.flag = true
                                    }
                                })
                    }
                } else {
                    holderItems.binding.labelText.text = app.name
                    holderItems.binding.flag = true
                }
                // A new listener for the current app is attached on every bind, so a recycled row
                // never keeps the click target of the app it showed before.
                holderItems.binding.rootLayout.setOnClickListener(
                    ClickActionListener(10, this, app)
                )
            }
        }
    }

    /**
     * Shared by both modes: it holds TopData in mode 0 and ListOfApp otherwise, and each read
     * casts to the expected type.
     */
    private val items = ArrayList<Any>()
    /**
     * calculateDiff runs synchronously, while items still holds the old contents given to
     * SearchAppsDiffUtil. Only after that is the list cleared and refilled.
     */
    fun updateItems(data: List<Any>) {
        val diffCallback = SearchAppsDiffUtil(items, data)
        val diffResult = calculateDiff(diffCallback)
        items.clear()
        items.addAll(data)
        // Dispatch must follow the list update, because the notified positions are bound against
        // the new contents; this gives item-level inserts, removals and moves instead of a full
        // refresh.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Mode 0 replaces everything and calls notifyDataSetChanged, so every row rebinds without item
     * animations; other modes go through updateItems. Both casts are unchecked, so a null argument
     * throws here, and in mode 0 the argument must be an ArrayList, not just any List.
     */
    override fun setData(data: Any?) {
        when (mode) {
            0 -> {
                val list = data as ArrayList<Any>
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
            else -> {
                val list = data as List<Any>
                updateItems(list)
            }
        }
    }
}
