/*
 * Shows a user's awards as a profile card: it sizes the list to at most four rows, writes a bold
 * heading with the summed award count, and picks one of three states. With no awards, the card is
 * hidden for the current user, and another user gets an invitation to be the first to recognize
 * them. Otherwise the award list is shown. populateAwards fills a lazily built adapter with either
 * every item or the first four plus a "show all" link. In full-screen mode the list fills its
 * parent and pull-to-refresh repopulates it. Taps on the title, the link or an award navigate to
 * search, the post list or award detail.
 */
package com.oblalin.aurora.sfcore.recognition.ui.fragment

import app.feed.adapter2.PeopleAwardAdapter
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.AppContext
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.sfcore.modelnew.home.HomeApiResult
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.util.AppUtils
import app.util.UiHelper
import app.databinding2.PullRefreshRecyclerBinding
import app.holder.DividerItemDecoration
import helpers.StringUtils
import app.recognition.AwardRecognitionViewModel

/**
 * Every constructor value is read directly by the view code; list drives the card height, the
 * heading count and which of the three states is shown.
 */
class ProfileAwardFragment(
    val mergedUserResult: HomeApiResult,
    val isCurrentUser: Boolean,
    private val isFullScreen: Boolean,
    private val title: String,
    val list: List<AwardItem>
) : BaseFragment() {


    /**
     * Non-null only between onCreateView and onDestroyView, and every !! below relies on that
     * window.
     */
    var binding: PullRefreshRecyclerBinding? = null
    /**
     * Built on the first populateAwards call that has a context, then reused for later calls,
     * including refreshes.
     */
    private var awardAdapter: PeopleAwardAdapter? = null
    /**
     * Assigned only when there are more than four awards outside full screen, and then holds the
     * first four.
     */
    private lateinit var latestItems: ArrayList<AwardItem>
    /**
     * Set by pull-to-refresh so that only the populateAwards call it triggers stops the spinner.
     */
    private var refreshing = false
    /**
     * Activity-scoped, so the instance is shared with other fragments of the same activity that
     * use the same factory.
     */
    private val viewModel: AwardRecognitionViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[AwardRecognitionViewModel::class.java]
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PullRefreshRecyclerBinding.inflate(
            layoutInflater,
            container,
            false
        )
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        (activity as NavigationDrawerActivity).bottomBar.visibility = View.GONE

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Height is rows times the dp_60 dimension in pixels: 6 awards give 4 rows, 2 give 2, and
        // 0 gives a zero height; with no context the factor is 0.
        if (list.size >= 4)
            binding!!.refreshLayout.layoutParams.height =
                (4 * (context?.resources?.getDimension(R.dimen.dp_60) ?: 0f)).toInt()
        else
            binding!!.refreshLayout.layoutParams.height =
                (list.size * (context?.resources?.getDimension(R.dimen.dp_60) ?: 0f)).toInt()

        val shared = AppContext.instance.getSharedPreferences(
            "NextPageTokenPopular",
            Context.MODE_PRIVATE
        )
        // A missing key counts as true, so the about card is assumed visible.
        val isAboutMeDisplayOn = shared.getBoolean("isAboutMeDisplayOn", true)

        // The border is shown only when neither the about card nor the endorsements sit above the awards
        if ((!isAboutMeDisplayOn || (!isCurrentUser && !StringUtils.isNotEmpty(mergedUserResult.userInfoResult.result.about))) &&
            (mergedUserResult.userEndrosementResult.result.isEmpty() || mergedUserResult.userEndrosementResult.result[0].topic == null)
        ) {
            UiHelper.showView(binding!!.clBorderAbove)
        } else {
            UiHelper.hideView(binding!!.clBorderAbove)
        }

        // Counts are summed across items, so counts 2 and 3 give the heading "(5)" in the black-40
        // colour.
        if (list.isNotEmpty()) {
            var totalCount = 0

            list.forEach {
                totalCount += it.count
            }
            val titles = "<b>" + getString(R.string.recognition_people_recognize_title) +
                    "</b><font color=" +
                    AppUtils.getBlack40Color(context) +
                    "> (" + totalCount + ")</font>"

            // API 24+ needs a flags argument; older devices use the single-argument form.
            binding!!.bodyText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(titles, Html.FROM_HTML_MODE_LEGACY)
            } else Html.fromHtml(
                titles
            )
        } else {
            // With no awards the heading has no count suffix.
            val titles = ("<b>" + getString(R.string.recognition_people_recognize_title) +
                    "</b>")

            binding!!.bodyText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(titles, Html.FROM_HTML_MODE_LEGACY)
            } else Html.fromHtml(
                titles
            )
        }

        // The current user with no awards sees no card at all.
        if (isCurrentUser && list.isEmpty()) {
            UiHelper.hideView(binding!!.parentLayout)
        } else if (!isCurrentUser && list.isEmpty()) {
            UiHelper.showView(binding!!.clFirstToRecognize)
            UiHelper.hideView(binding!!.clAwardList)
            UiHelper.showView(binding!!.blankView)
            binding!!.countText.text = getString(R.string.recognition_people_recognize_first,
                mergedUserResult.userInfoResult?.result?.name)
            binding!!.hintText.text = getString(R.string.recognition_people_appreciation,
                mergedUserResult.userInfoResult?.result?.name)
        } else if ((isCurrentUser || !isCurrentUser) && list.isNotEmpty()) {
            populateAwards(list)
        }
        if (isFullScreen) {
            UiHelper.hideView(binding!!.viewGroup1)
            UiHelper.hideView(binding!!.viewGroup2)
            // The refresh repopulates from the same constructor list and fetches nothing new.
            binding!!.refreshLayout.setOnRefreshListener {
                refreshing = true
                populateAwards(list)
            }
            // Replaces the four-row height set at the start of this method.
            binding!!.refreshLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            (activity as NavigationDrawerActivity).updateTitle(title)
        }
        binding!!.titleText.setOnClickListener {
            // Only another user's card outside full screen reacts, passing the user's display name
            // as "user".
            if (!isCurrentUser && !isFullScreen) {
                findNavController().navigate(R.id.nav_feeds_search, Bundle().apply {
                    putString("user", mergedUserResult.userInfoResult?.result?.name)
                })
            }
        }
        binding!!.txtShowAll.setOnClickListener {
            // Here "user" carries the sfUserId rather than the name, and show_all is false.
            findNavController().navigate(R.id.nav_recognition_post, Bundle().apply {
                putString("user", mergedUserResult.userInfoResult.result.sfUserId)
                putString(
                    "title",
                    getString(
                        R.string.recognition_post_title,
                        mergedUserResult.userInfoResult.result.name
                    )
                )
                putBoolean("show_all", false)

            })
        }


    }

    /**
     * Switches to the list state. For a null argument it only hides the invitation, shows the list
     * and ends any refresh.
     */
    fun populateAwards(options: List<AwardItem>?) {
        UiHelper.hideView(binding!!.clFirstToRecognize)
        UiHelper.showView(binding!!.clAwardList)

        options?.let {
            // When context is null the adapter stays null, and the ?. calls below then update
            // nothing.
            if (awardAdapter == null && context != null) {
                awardAdapter = PeopleAwardAdapter(context!!, onAwardClicked)
                binding!!.recyclerView.adapter = awardAdapter
                binding!!.recyclerView.addItemDecoration(
                    DividerItemDecoration(
                        context!!,
                        0
                    )
                )
            }
            // Example: 4 awards show all 4 with no link; 7 outside full screen show the first 4
            // with the link, border and spacer; 7 in full screen show all 7.
            if (options.size <= 4) {
                UiHelper.hideView(binding!!.borderEnd)
                UiHelper.hideView(binding!!.txtShowAll)
                UiHelper.hideView(binding!!.blankView)
                awardAdapter?.updateItems(options)
            } else {
                if (!isFullScreen) {
                    latestItems = ArrayList(options.subList(0, 4))
                    UiHelper.showView(binding!!.borderEnd)
                    UiHelper.showView(binding!!.txtShowAll)
                    UiHelper.showView(binding!!.blankView)
                    awardAdapter?.updateItems(latestItems)
                } else {
                    awardAdapter?.updateItems(options)
                }

            }

        }

        // Stops the spinner only after a refresh-triggered call, and clears the flag for the next
        // pull.
        if (refreshing) {
            binding!!.refreshLayout.isRefreshing = false
            refreshing = false
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0


    }

    /**
     * The getter builds a new lambda on each read. The tapped item is ignored, and the adapter's
     * whole current list is passed as "selected".
     */
    private val onAwardClicked: (AwardItem) -> Unit
        get() = {


            findNavController().navigate(R.id.nav_recognition_detail, Bundle().apply {

                putParcelableArrayList("selected",
                    awardAdapter?.items as ArrayList<out Parcelable>?
                )
                putString("user", mergedUserResult.userInfoResult.result.sfUserId)
                putString(
                    "title",
                    getString(
                        R.string.recognition_post_title,
                        mergedUserResult.userInfoResult.result.name
                    )
                )
                putBoolean("show_all", false)
            })
        }
}
