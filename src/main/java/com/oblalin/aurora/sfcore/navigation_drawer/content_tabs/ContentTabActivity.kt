/*
 * Screen for one content item's comments and questions. The comment and question counts passed in
 * the intent seed three LiveData values in ContentTabViewModel: errorData holds the comments,
 * pageData the questions and loadingData their sum. getTabTitle turns these into tab labels. With
 * the feed enabled, a pager with three pages (all feed, comments feed, question list) is tied to
 * the tab layout. Otherwise, only a question list fragment is placed in the container. Rx
 * subscriptions to two singleton streams are collected in disposables and released in onDestroy.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.content_tabs

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.databinding.DataBindingUtil
import app.databinding2.ToolbarTabsBinding as ActivityContentTabBinding
import app.awareness.ErrorCallbackLambda
import app.ui2.ActivityClickListener
import app.ui2.ContentTabAlertHandler
import contenttab.ContentTabViewModel
import app.ui2.FragmentListPagerAdapter
import app.core.ads.FlagSet
import app.core.ads.ListenerBridge
import app.core.ads.MenuHoverHandler
import extensions.DrawableUtils
import app.core.state.AppPreferences
import util.AppUtils
import app.util.NavigationTab
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import survey.alert.SurveyAlertView

class ContentTabActivity : BaseActivity(), FeedFragment.CallBacksForReply {

    val viewModel: ContentTabViewModel by viewModel()

    lateinit var binding: ActivityContentTabBinding
    var pagerAdapter: FragmentListPagerAdapter? = null

    override fun setReplyPostId(postId: String?) {}
    override fun setReplyFragment(fragment: BaseFragment?) {}
    override fun getFragmentManagerInstance(): FragmentManager {
        return this.supportFragmentManager
    }

    var isFeedEnabled: Boolean = false

    /**
     * This is read once, at construction. It must stay declared above backPressedCallback, because
     * property initializers run in declaration order and the callback takes its enabled state from
     * this value.
     */
    var isBackCallbackEnabled: Boolean = AppUtils.isNetworkAvailable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_content_tab)
        binding.position = AppPreferences.getBrandColorInt()
        binding.tabLayout.setSelectedTabIndicatorColor(AppPreferences.getBrandColorInt())

        // Missing extras count as 0. For example, comment_count 3 and question_count 2 give
        // errorData 3, pageData 2 and loadingData 5. Tab 0 then shows 5, tab 1 shows 3 and tab 2
        // shows 2.
        viewModel.errorData.value = intent.getIntExtra("comment_count", 0)
        viewModel.pageData.value = intent.getIntExtra("question_count", 0)
        viewModel.loadingData.value = (intent.getIntExtra("comment_count", 0) +
                intent.getIntExtra("question_count", 0))

        isFeedEnabled = intent.getBooleanExtra("is_feed_enabled", false)

        binding.setTitle(
                if (isFeedEnabled) getString(R.string.screen_title_comments_and_questions)
                else getString(R.string.navigation_questions)
        )

        // Registering with this activity as lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        if (isFeedEnabled) {
            pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, lifecycle)
            pagerAdapter?.addFragment(createFeedFragment(true))
            pagerAdapter?.addFragment(createFeedFragment(false))
            pagerAdapter?.addFragment(createQuestionListFragment(true))
            binding.pager.adapter = pagerAdapter
            // With three pages, the limit is 3, so every page stays alive when off screen; the
            // fallback of 1 applies only if the adapter is null.
            binding.pager.offscreenPageLimit = pagerAdapter?.itemCount ?: 1
            // Titles are computed once, at attach time, so later count changes only reach the tabs
            // through updateTabTitles.
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                tab.text = getTabTitle(position)
                binding.tabLayout.setTabView(tab, getTabTitle(position))
            }.attach()
        } else {
            // Without the feed there is no pager, so the tab layout gets no tabs; the fragment is
            // tagged with its class's simple name.
            DrawableUtils.showFragment(this,
                    createQuestionListFragment(false),
                    R.id.container,
                    QuestionListFragment::class.java.simpleName
            )
        }

        binding.iconView.setOnClickListener(ActivityClickListener(this, 0))

        binding.run {
            // These observers are added after the initial values are set above, so each handler
            // receives the current count once the activity starts.
            viewModel.errorData.observe(this@ContentTabActivity, ContentTabAlertHandler(this@ContentTabActivity, 0))
            viewModel.pageData.observe(this@ContentTabActivity, ContentTabAlertHandler(this@ContentTabActivity, 1))
            viewModel.loadingData.observe(this@ContentTabActivity, ContentTabAlertHandler(this@ContentTabActivity, 2))
        }

        disposables.add(ListenerBridge.getInstance().feedListener.subscribe(ContentTabAlertHandler(this, 4)))

        // Subscribing here happens before the emit below, so this activity is already listening
        // when the FlagSet is published.
        disposables.add(MenuHoverHandler.getInstance().features.subscribe(ContentTabAlertHandler(this, 3), ErrorCallbackLambda.INSTANCE))

        MenuHoverHandler.getInstance().emit(FlagSet().apply {
            isSelected = true
            isEnabled = false
        })

        binding.divider.let {
            SurveyAlertView(it, this).observeSurveyAlerts(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The subtitle is hidden on every resume; only showSnackbar brings it back, and only when
        // there are alerts.
        UiHelper.hideView(binding.subtitleView)
    }

    /**
     * isAllTab separates the two feed pages: true for position 0 and false for position 1.
     */
    fun createFeedFragment(isAllTab: Boolean): FeedFragment {
        val feedFragment = FeedFragment().apply {
            val bundle = Bundle().apply {
                putString("siteobject", intent?.getStringExtra("siteobject"))
                putString("contentType", intent?.getStringExtra("type"))
                putString("contentId", intent?.getStringExtra("content_id"))
                putBoolean("siteBroadcast", (intent?.getBooleanExtra("siteBroadcast", false)?: false))
                putString("searchTerm", "")
                // canUploadAllFileTypes is copied only when the intent actually contains the key,
                // so the fragment can tell an absent flag apart from an explicit false.
                if (intent != null && intent.extras != null && intent.extras!!.containsKey("canUploadAllFileTypes")) {
                    putBoolean("canUploadAllFileTypes", intent?.getBooleanExtra("canUploadAllFileTypes", false)?: false)
                }
                putString("siteIds", intent.getStringExtra("site_id"))
                putString("originalSiteId", intent.getStringExtra("originalSiteId"))
                putString("siteNames", intent.getStringExtra("siteName"))
                putBoolean("fromNotification", false)
                putSerializable("feedComingfrom", NavigationTab.CONTENT)
                putBoolean("showKeyboard", false)
                putBoolean("is_content_flow", true)
                putBoolean("is_all_tab", isAllTab)
                putBoolean("is_qna_enabled_for_content", true)
            }
            this.arguments = bundle
        }
        return feedFragment
    }

    /**
     * The site id comes from the "originalSiteId" extra, not from "site_id" as in the feed
     * arguments.
     */
    fun createQuestionListFragment(isAllTab: Boolean) = utils.AppUtils.newQuestionListFragment(Bundle().apply {
        putString("comingfrom", "site_dashboard")
        putString("siteId", intent.getStringExtra("originalSiteId"))
        putString("sitename", intent.getStringExtra("siteName"))
        putBoolean("isPrivateSite", false)
        putString("content_id", intent.getStringExtra("content_id"))
        putBoolean("siteBroadcast", (intent?.getBooleanExtra("siteBroadcast", false)?: false))
        putBoolean("is_all_tab", isAllTab)
    }, "content_tab")

    val backPressedCallback = object : OnBackPressedCallback(isBackCallbackEnabled) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    companion object {

        const val DEFAULT_POSITION = 0

        /**
         * The counts changed while the screen refreshes: the tabs (only there with the feed on)
         * show the new counts.
         */
        @JvmStatic
        fun resetDialogShown(activity: ContentTabActivity) {
            if (activity.isFeedEnabled) activity.updateTabTitles()
        }

        /**
         * This updates the count in snackbar view.
         */
        fun ContentTabActivity.showSnackbar() {
            // A positive alert count shows the count text and makes it clickable; a zero or
            // negative count hides the view.
            if (AppPreferences.getInstance().getAlertCount() > 0) {
                AppUtils.setAlertCountText(binding.subtitleView)
                binding.subtitleView.setOnClickListener(ActivityClickListener(this, 1))
            } else {
                UiHelper.hideView(binding.subtitleView)
            }
        }

        /**
         * This updates the tab titles.
         */
        fun ContentTabActivity.updateTabTitles() {
            // This assumes exactly three tabs, in the same order as the pages added in onCreate.
            binding.tabLayout.setTitle(binding.tabLayout.getTabAt(0), getTabTitle(0))
            binding.tabLayout.setTitle(binding.tabLayout.getTabAt(1), getTabTitle(1))
            binding.tabLayout.setTitle(binding.tabLayout.getTabAt(2), getTabTitle(2))
        }
    }

    /**
     * Returns the title for the content tab
     */
    fun getTabTitle(position: Int) = when (position) {
        // A null LiveData value shows as 0, and any position outside 0 to 2 gets an empty title.
        0 -> getString(R.string.tab_title_all, (viewModel.loadingData.value ?: 0).toString())
        1 -> getString(R.string.tab_title_comments, (viewModel.errorData.value ?: 0).toString())
        2 -> getString(R.string.tab_title_questions, (viewModel.pageData.value ?: 0).toString())
        else -> ""
    }
}
