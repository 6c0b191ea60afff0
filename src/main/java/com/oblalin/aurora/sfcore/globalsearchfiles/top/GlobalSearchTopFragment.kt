/*
 * Shows the top results of a global search and routes taps on them to the matching screen.
 * onCreateView reads a TopResponse and the search string from the arguments and feeds them to
 * TopSearchViewModel.onResultsLoaded, so the list starts from results that were already fetched.
 * Pull-to-refresh runs the current term again through viewModel.search. The title text gets a
 * brand-colored outline, and the view model's errors are observed. onItemClick picks the
 * destination from the item's subType: it starts an activity, hands a link to linkOpener, or
 * restarts the search screen for a suggested term.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.analytics.AnalyticsTracker
import app.util.AppUtils
import app.util.ErrorReporter
import app.databinding2.GlobalSearchBinding
import drawables.DrawableFactory
import app.ui.globalsearch.GlobalSearchInitLambda
import observers.TopErrorObserver
import app.core.state.AppPreferences
import binding.BindingAdapters
import app.events3.TopData
import search.ui.SearchAdapter
import app.globalsearch.top.TopSearchViewModel
import app.core.WebViewBridge

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopItem
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class GlobalSearchTopFragment : BaseFragment(), IRecyclerViewClickListener<TopData?> {
    lateinit var binding: GlobalSearchBinding
    /**
     * Renames the JVM getter of this delegated property, so it does not clash with the public
     * getViewModel function below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: TopSearchViewModel by lazy { ViewModelProvider(this)[TopSearchViewModel::class.java] }

    /** The binding under the name the shared refresh callback reads. */
    val mBinding: GlobalSearchBinding
        get() = binding

    fun getViewModel(): TopSearchViewModel = viewModel

    /**
     * Set from outside the fragment. While it is null, link taps open nothing.
     */
    var linkOpener: WebViewBridge? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_global_search_top, container, false)

        binding.viewModel = viewModel
        binding.setFragment(this)
        // The layout bindings read their LiveData with the fragment itself as owner, not
        // viewLifecycleOwner.
        binding.lifecycleOwner = this

        val adapter = SearchAdapter(this, 0)
        binding.recyclerView.adapter = adapter

        // Unlike in the question list, a missing arguments bundle is not caught here, so the
        // fragment must be created with arguments.
        val bundle = requireArguments()
        val topResponse = bundle.getParcelable<TopResponse>("top_result")
        val searchString = bundle.getString("search_string") ?: ""



        if (bundle.getBoolean("has_links")) {
            // GlobalSearchInitLambda runs only when has_links is set, and only once the fragment's
            // lifecycle reaches CREATED.
            BindingAdapters.lifecycleScopeOf(this).launchWhenCreated {
                GlobalSearchInitLambda(this@GlobalSearchTopFragment)
            }
        }

        if(topResponse != null){
            val listOfItems: ArrayList<TopItem?>? = topResponse.listOfItems
            val suggestedTerm = topResponse.suggestedTerm
            val nextPageToken = topResponse.nextPageToken
            // A null list in the response is replaced by an empty one before it reaches the view
            // model.
            viewModel.onResultsLoaded(nextPageToken, searchString, suggestedTerm, listOfItems ?: ArrayList())

        }else{
            // Without a response, the view model still gets the search string, together with an
            // empty page token, an empty suggested term and no items.
            viewModel.onResultsLoaded("", searchString,"", ArrayList())
        }



        binding.refreshLayout.setOnRefreshListener {
            // Searches again for the term the view model currently holds, with true as the second
            // argument.
            viewModel.search(viewModel.searchTerm, true)
        }

        // The values 4 and 1 pass through AppUtils.densityScaleInt to give the corner radius and
        // stroke width of the outline drawn around titleText. The outline uses the brand color,
        // which also colors the text.
        val scale: Int = AppUtils.densityScaleInt(4f)
        val stroke: Int = AppUtils.densityScaleInt(1f)
        val shape = DrawableFactory.gradientDrawable(0)
        shape.setStroke(stroke, AppPreferences.getBrandColorInt())
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = scale.toFloat()
        binding.titleText.background = shape
        binding.titleText.setTextColor(AppPreferences.getBrandColorInt())

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(TopErrorObserver(this, 15)))

        return binding.root
    }

    override fun onItemClick(item: TopData?) {
        // Branches are tried in order with case-sensitive substring tests on subType, and the
        // first match wins. For example, a subType of user_site opens a profile, not a site. A
        // null subType matches no branch, so the tap does nothing. A null item makes the cast
        // throw.
        val data = item as TopData

        val subType : String? = data.subType
        if(subType?.contains("user") == true){

            // A missing peopleId becomes an empty string, which is then compared with the
            // signed-in user's id.
            var profileId: String = data.peopleId ?: ""
            val intent = Intent(getActivity(), DetailActivity_All::class.java)
            intent.putExtra("comingFrom", "contentFeed")
            // The signed-in user gets the self-profile screen.
            if (profileId == AppPreferences.getPeopleId()) {
                intent.putExtra("contentType", "SelfProfile")
            } else {
                intent.putExtra("peopleId", profileId)
                intent.putExtra("contentType", "OtherProfile")
            }
            startActivity(intent)

        }else if(subType?.contains("Link") == true){
            val url = data.url ?: ""
            val title: String = data.title ?: ""
            // A null or blank result from ensureHttpsPrefix skips the link entirely, with no
            // tracking and no error message.
            val fixURLPrefix = AppUtils.ensureHttpsPrefix(url)
            if (!fixURLPrefix.isNullOrBlank()) {
                try {
                    run {
                        getContext()?.let {
                            linkOpener?.openClickedLink(
                                it,
                                fixURLPrefix
                            )
                        }
                    }
                    // The event is tracked even when linkOpener or the context is null and nothing
                    // opened. Any exception from opening or tracking shows the unable-to-open
                    // message instead.
                    AnalyticsTracker.getInstance().trackEvent("link", title)

                } catch (e : Exception) {
                    ErrorReporter.getInstance().showErrorMessage(activity, getString(R.string.link_unable_to_open))

                }
            }
        }
        else if(subType?.contains("site")  == true){
            // A missing siteId is sent as an empty string, and the other site extras are fixed
            // empty values.
            var siteId : String = data.siteId ?: ""



            startActivity(
                Intent(activity, SiteDetailBase_Activity::class.java)
                    .putExtra("contentType", "SiteRequest")
                    .putExtra("categoryId", "")
                    .putExtra("categoryName", "")
                    .putExtra("siteId", siteId)
                    .putExtra("title", "")
                    .putExtra("isAccessRequested", "")
                    .putExtra("isFeatured", "")
                    .putExtra("site_source", "search_global")
            )

        }
        else if(subType?.contains("Page") == true){

            val contentId = data.contentId

            val title = data.title
            // Page, Album, event and blog results all go through openDetail and differ only in the
            // contentType they pass.
            openDetail(contentId, title, "PageDetail" )

        }
        else if(subType?.contains("Album") == true){

            val contentId = data.contentId

            val title = data.title
            openDetail(contentId, title, "AlbumDetail" )
        }
        else if(subType?.contains("event") == true){

            val contentId = data.contentId
            val title = data.title
            openDetail(contentId, title, "EventDetail" )

        }
        else if(subType?.contains("BlogPost") == true || subType?.contains("blog_post") == true){

            val contentId = data.contentId
            val title = data.title
            openDetail(contentId, title, "BlogDetail" )
        }
        else if(subType?.contains("native_video") == true){
            val contentId = data.contentId
            startActivity(
                Intent(activity, DetailActivity_All::class.java)
                .putExtra("contentType", "FileDetail")
                .putExtra("context", subType)
                .putExtra("fileid", contentId)
                .putExtra("screenName", "search_global"))

        }else if(subType?.contains("SuggestedTerm") == true){
            val suggestedTerm: String? = data.suggestedTem
            // When the item has no suggested term, the current search term is searched again.
            startSearch(suggestedTerm ?: viewModel.searchTerm)
        }
        else if(subType?.contains("Question") == true){

            val questionId = data.id
            val title = data.title
            val siteId = data.siteId
            val titleAndDesignation = data.titleAndDesignation
            // Does nothing when the fragment is detached. Unlike in the question list, the detail
            // screen is started without waiting for a result.
            val context = activity ?: return

            val intent = Intent(context, QuestionDetailActivity::class.java)
            intent.putExtra("siteId", siteId)
            intent.putExtra("questionId", questionId)
            intent.putExtra("coming_form", "globalSearch")
            intent.putExtra("ignore_toast", false)
            intent.putExtra("questionItem", null as Parcelable?)
            startActivity(intent)

        }
    }

   /**
    * Starts a new search screen for the term and finishes the hosting activity, so the old results
    * are not left on the back stack.
    */
   fun startSearch(suggestedTerm :String) {
		val parentActivity: FragmentActivity = requireActivity()
        val intent = Intent(requireActivity(), SearchDetailBase_Activity::class.java)
            .putExtra("contentType", "SeachDetail")
            .putExtra("searchString", suggestedTerm)
        parentActivity.startActivity(intent)
        parentActivity.finish()
    }

    private fun openDetail(contentId : String?, title : String?, contentType : String){
        val intent = Intent(getActivity(), DetailActivity_All::class.java)
            .putExtra("contentType", contentType)
            .putExtra("showApprovreject", false)
            .putExtra("title", title)
            .putExtra("contentId", contentId)
            .putExtra("screenName", "search_global")
        // Album details are the only ones that also get an empty mediaId extra.
        if (contentType == "AlbumDetail") {
            intent.putExtra("mediaId", "")
        }
        startActivity(intent)

    }

}
