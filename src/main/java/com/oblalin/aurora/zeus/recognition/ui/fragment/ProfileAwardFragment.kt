/*
 * Shows a profile's awards as one section: a header with the summed award count, then either
 * nothing, a "be the first to recognize" prompt, or the award list. onCreateView creates the
 * binding, onViewCreated sizes and configures the views from the constructor arguments, and
 * onDestroyView clears the binding and hides the host toolbar. showAwardList creates the adapter
 * on its first call and reuses it after that. In collapsed mode it shows at most four items and a
 * show-all link, and in expanded mode it shows everything. It also ends a pending swipe refresh
 * when isRefreshing is set.
 */
package com.oblalin.aurora.zeus.recognition.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.UiHelper
import app.databinding3.FeedListBinding
import app.awards.AwardAdapter
import app.fragment.callbacks.FragmentCallbacks
import app.fragment.callbacks.ProfileAwardClickListener
import decoration.ListDividerDecoration
import utils.AppUtils
import app.files.paging.FragmentViewModelProvider
import app.recognition3.RecognitionViewModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.zeus.modelnew.home.HomeResult
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import base.AppContext
import strings.StringUtils

class ProfileAwardFragment(val mergedUserResult: HomeResult, val isOwnProfile: Boolean, val isExpanded: Boolean, val title: String, private val list: List<AwardItem>) :
    BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access below relies on
     * being called inside that window.
     */
    var binding: FeedListBinding? = null
    private var adapter: AwardAdapter? = null
    private lateinit var latestItems: ArrayList<AwardItem>
    /** Every award this fragment was given (the collapsed view shows the first four). */
    val awardList: List<AwardItem> get() = list
    var isRefreshing: Boolean = false
    val viewModel: RecognitionViewModel by lazy { FragmentViewModelProvider(this, 7).invoke() as RecognitionViewModel }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FeedListBinding.inflate(layoutInflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the fragment holds no views after they are destroyed; the cast
        // below requires the host activity to be a NavigationDrawerActivity.
        binding = null
        (activity as NavigationDrawerActivity).toolbar.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list area is capped at four rows of dp_60, so 7 items give 4 × 60dp and 2 items give
        // 2 × 60dp; with no context the dimension falls back to 0 and the height becomes 0.
        if (list.size >= 4) {
            binding!!.swipeRefresh.layoutParams.height = ((context?.resources?.getDimension(R.dimen.dp_60)?:0F) * 4).toInt()
        } else {
            binding!!.swipeRefresh.layoutParams.height = ((context?.resources?.getDimension(R.dimen.dp_60)?:0F) * list.size).toInt()
        }

        // hide the border above when the about-me section is enabled and this is the own profile or the about text is blank
        val sharedPreferences =
            AppContext.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
        // The preference defaults to true when the key has never been written.
        if (sharedPreferences.getBoolean("isAboutMeDisplayOn", true) &&
            (isOwnProfile || StringUtils.isBlank(mergedUserResult.userInfoResult.result.about))
        ) {
            UiHelper.hideView(binding!!.clBorderAbove)
        } else {
            UiHelper.showView(binding!!.clBorderAbove)
        }

        if (list.isNotEmpty()) {
            // The header total sums each award's count field rather than counting awards, so
            // awards with counts 3 and 2 show "(5)", greyed through the font tag.
            var count = 0
            list.forEach {
                count += it.count
            }
            val appreciationTitle = "<b>" + getString(R.string.recognition_people_recognize_title) +
                    "</b><font color=" + AppUtils.getBlack40Color(context) +
                    "> (" + count + ")" +
                    "</font>"
            // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use the
            // single-argument form.
            binding!!.adapterHeaderText.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    appreciationTitle,
                    Html.FROM_HTML_MODE_LEGACY
                ) else Html.fromHtml(appreciationTitle)
        } else {
            val appreciationTitle =
                "<b>" + getString(R.string.recognition_people_recognize_title) + "</b>"
            binding!!.adapterHeaderText.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    appreciationTitle,
                    Html.FROM_HTML_MODE_LEGACY
                ) else Html.fromHtml(appreciationTitle)
        }

        // Only the own-profile-with-no-awards case hides the whole section, while another user's
        // empty profile shows the invitation text with their name. Because list is non-nullable,
        // isNullOrEmpty behaves like isEmpty here.
        if (isOwnProfile && list.isNullOrEmpty()) {
            UiHelper.hideView(binding!!.parentLayout)
        }else if (!isOwnProfile && list.isNullOrEmpty()) {
            UiHelper.showView(binding!!.clFirstToRecognize)
            UiHelper.hideView(binding!!.clAwardList)
            UiHelper.showView(binding!!.blankView)
            binding!!.emptyList.text = getString(
                R.string.recognition_people_recognize_first,
                mergedUserResult.userInfoResult?.result?.name
            )
            binding!!.footerText.text = getString(
                R.string.recognition_people_appreciation,
                mergedUserResult.userInfoResult?.result?.name
            )
        } else if (isOwnProfile && list.isNotEmpty() || !isOwnProfile && list.isNotEmpty()) {
            showAwardList(list)
        }
        // Expanded mode runs after the height logic above and overrides it with MATCH_PARENT. The
        // refresh listener is attached only in this mode.
        if (isExpanded) {
            UiHelper.hideView(binding!!.viewGroup1)
            UiHelper.hideView(binding!!.viewGroup2)
            binding!!.swipeRefresh.setOnRefreshListener(FragmentCallbacks (this,23))
            binding!!.swipeRefresh.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            (activity as NavigationDrawerActivity).showTitle(title)
        }

        binding!!.loadMore.setOnClickListener(ProfileAwardClickListener(this, 0))
        binding!!.txtShowAll.setOnClickListener(ProfileAwardClickListener(this, 1))
    }

    /**
     * The parameter shadows the constructor's list; a null argument leaves the adapter untouched
     * but still ends any pending refresh.
     */
    fun showAwardList(list: List<AwardItem>?) {
        UiHelper.hideView(binding!!.clFirstToRecognize)
        UiHelper.showView(binding!!.clAwardList)

        if (list != null) {
            // The adapter is built once; if context is null it stays null and the updateItems
            // calls below are skipped through ?.
            if (adapter == null) {
                context?.let {
                    adapter = AwardAdapter(it, FragmentCallbacks (this,0))
                    binding!!.awardRecycler.adapter = adapter
                    binding!!.awardRecycler.addItemDecoration(ListDividerDecoration(it, 1))
                }
            }
            // Up to four items are shown in full with no show-all link. Longer lists in collapsed
            // mode keep indices 0–3 (6 items show the first 4), and expanded mode shows them all.
            if(list.size <= 4){
                UiHelper.hideView(binding!!.borderEnd)
                UiHelper.hideView(binding!!.txtShowAll)
                UiHelper.hideView(binding!!.blankView)
                adapter?.updateItems(list)
            }else if (!isExpanded) {
                latestItems = ArrayList(list.subList(0, 4))
                UiHelper.showView(binding!!.borderEnd)
                UiHelper.showView(binding!!.txtShowAll)
                UiHelper.showView(binding!!.blankView)
                adapter?.updateItems(latestItems)
            } else {
                adapter?.updateItems(list)
            }
        }

        // The spinner is cleared only after the new items have been handed to the adapter.
        if(isRefreshing) {
            binding!!.swipeRefresh.isRefreshing = false
            isRefreshing = false
        }
    }
}
