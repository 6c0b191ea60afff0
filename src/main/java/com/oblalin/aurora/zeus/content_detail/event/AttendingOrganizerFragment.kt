/*
 * Shows a list of people for an event, either fetched page by page from the server or built from a
 * list passed in the arguments. When the isAttending argument is true, loadOrganizers requests
 * pages through the view model's repository, appends the records to viewModel.items and posts them
 * to listLiveData, whose observer hands them to PeopleTabAdapter. Otherwise it turns the
 * serialized organizer list into AlbumListItem objects, sorts them by name and posts them the same
 * way. The view model owns the shared list, the page token and the loading and error streams,
 * while the fragment wires views and starts loads. The drawer of the hosting
 * NavigationDrawerActivity is unlocked while this fragment is shown and locked when it is
 * destroyed.
 */
package com.oblalin.aurora.zeus.content_detail.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil.inflate
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.album2.AlbumListViewModel
import app.attending.PeopleTabAdapter
import app.cache.AlbumListItem
import app.cache.ApiResponse
import com.google.gson.Gson
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.UserProfile2 as ListOfOrganizer
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.commons.views.CustomRecyclerView
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout
import app.databinding3.ProgressItemBinding
import app.net.AppPreferences
import org.json.JSONObject
import app.album.viewmodel.RepositoryViewModelFactory

class AttendingOrganizerFragment : BaseFragment() {
    /**
     * Chooses between the server-paged path and the argument-list path in loadOrganizers. It is
     * read from the arguments in onViewCreated, so it is false until then.
     */
    private var isAttending: Boolean = false
    private lateinit var binding : ProgressItemBinding
    lateinit var viewModel: AlbumListViewModel
    lateinit var adapter: PeopleTabAdapter
    companion object {
        const val TAG = "AttendingOrganizerFragment"

        const val DEFAULT_PAGE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, R.layout.organizers_list_fragment, container, false)
        binding.lifecycleOwner = this
        // Scoped to this fragment, so the same view model and its items survive configuration
        // changes. The binding also reads it for its layout expressions.
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("organizesrRepository", 2)).get(AlbumListViewModel::class.java) as AlbumListViewModel
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Locks the drawer on the way out, undoing the unlock in onResume and onViewCreated. The
     * nullable cast lets this run when no activity is attached.
     */
    override fun onDestroy() {
        (activity as NavigationDrawerActivity?)?.lockDrawer()
        super.onDestroy()
    }

    override fun onResume() {
        (activity as NavigationDrawerActivity).unlockDrawer()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key fall back to false, which selects the argument-list
        // path.
        isAttending = arguments?.getBoolean("isAttending") ?: false
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(AppPreferences.getBrandColor())
        requireView().findViewById<CustomTextView_Semibold>(R.id.textviewHeader).text = arguments?.getString("title")
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener { activity?.onBackPressed() }
        val organizersLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).layoutManager =
            organizersLayoutManager
        // Observers on viewLifecycleOwner only receive values once the view is started. adapter,
        // which is assigned a few lines below, is therefore set before the first delivery.
        viewModel.listLiveData.observe(viewLifecycleOwner, Observer {
            adapter.setItems(it)
        })
        // Every failure that loadOrganizers posts ends up here as a short toast with the
        // throwable's message.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            Toast.makeText(context, it?.message, Toast.LENGTH_SHORT).show()
        })
        // The adapter receives the view model's list when it is built, and again through setItems
        // on every post.
        adapter = PeopleTabAdapter(this@AttendingOrganizerFragment, context, viewModel.items)
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).adapter = adapter
        // First load: shows the loading view and continues from the stored page token instead of
        // restarting at 0.
        loadOrganizers(true,false)
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout_organizers)
            .setOnRefreshListener {
                // Pull to refresh restarts at page 0. Because show is false, it leaves the loading
                // view hidden.
                loadOrganizers(false,true)
            }
        (activity as NavigationDrawerActivity?)?.unlockDrawer()

    }

    /**
     * show controls the loading view. reset restarts paging at 0 and replaces the items instead of
     * appending to them. On the network path nothing happens if the fragment has no context or no
     * arguments.
     */
    fun loadOrganizers(show: Boolean, reset: Boolean) {
        if(isAttending){
            context?.let { context ->
                arguments?.let {
                    val contentId = it.getString("contentId", "")
                    val siteId = it.getString("siteid", "")
                    val params = mutableMapOf<String, Any>()
                    viewModel.isRefreshing = true
                    if(!isAttending){
                        params["eventId"] = contentId
                    }
                    // A nextPageToken of -1 marks the last page. For example, a previous response
                    // with token 16 makes this request send 16, while reset always sends 0.
                    val pageToken = if (reset) 0 else viewModel.nextPageToken
                    // No loading view is shown once the last page has been passed, because
                    // pageToken is then -1.
                    if (show && pageToken > -1)
                        viewModel.loadingLiveData.postValue(View.VISIBLE)
                    params["nextPageToken"] = pageToken
                    // Each request asks for 16 records.
                    params["size"] = 16
                    if (isAttending) {
                        // The request runs on the io scheduler and the callbacks run on the ui
                        // scheduler. The map passes the raw body through a Gson tree so it can be
                        // read as ApiResponse. The subscription is handed to the view model, not
                        // to this fragment.
                        viewModel.addToDisposable(
                            viewModel.pageRepository.restApi.getAttendingList(contentId, params)
                                .map { Gson().fromJson(Gson().toJsonTree(it), ApiResponse::class.java) }
                                .subscribeOn(viewModel.scheduler.io())
                                .observeOn(viewModel.scheduler.ui())
                                .subscribe({ response ->
                                    viewModel.isRefreshing = false
                                    // Success and failure both clear isRefreshing and hide the
                                    // loading view, so a failed page never leaves it showing.
                                    viewModel.loadingLiveData.postValue(View.GONE)
                                    // The list is cleared only after a successful reset response,
                                    // so a failed refresh keeps the old list.
                                    if (reset) viewModel.items.clear()
                                    response.result?.listOfItems?.let { records -> viewModel.items.addAll(records) }
                                    // Zero, negative and missing tokens all become -1. For
                                    // example, 0 means there is no further page, while a token of
                                    // 32 is kept for the next call.
                                    viewModel.nextPageToken = response.result?.nextPageToken?.takeIf { it > 0 } ?: -1
                                    viewModel.listLiveData.postValue(viewModel.items)
                                }, { t: Throwable ->
                                    viewModel.isRefreshing = false
                                    viewModel.loadingLiveData.postValue(View.GONE)
                                    // Feeds the toast observer registered in onViewCreated.
                                    viewModel.errorLiveData.postValue(t)
                                }))
                    } else {
                        viewModel.addToDisposable(
                            viewModel.pageRepository.restApi.getEventOrganisorData(params,JSONObject(params).toString())
                                .map { Gson().fromJson(Gson().toJsonTree(it), ApiResponse::class.java) }
                                .subscribeOn(viewModel.scheduler.io())
                                .observeOn(viewModel.scheduler.ui())
                                .subscribe({ response ->
                                    viewModel.isRefreshing = false
                                    viewModel.loadingLiveData.postValue(View.GONE)
                                    if (reset) viewModel.items.clear()
                                    response.result?.listOfItems?.let { records -> viewModel.items.addAll(records) }
                                    viewModel.nextPageToken = response.result?.nextPageToken?.takeIf { it > 0 } ?: -1
                                    viewModel.listLiveData.postValue(viewModel.items)
                                }, { t: Throwable ->
                                    viewModel.isRefreshing = false
                                    viewModel.loadingLiveData.postValue(View.GONE)
                                    viewModel.errorLiveData.postValue(t)
                                }))
                    }
                }
            }
        }else{
            // The arguments must hold list_of_organisers; if it is missing, this cast throws.
            val organizers =  arguments?.getSerializable("list_of_organisers") as ArrayList<ListOfOrganizer>
            val organizerList = organizers.map { it ->
                AlbumListItem().apply {
                    name = it.name
                    isActive = it.isActive
                    department = it.department
                    canFollow = it.canFollow
                    // Splits on single spaces. For example, "alpha beta gamma" gives firstName
                    // alpha and lastName gamma, dropping the middle word. A one-word or empty name
                    // sets only firstName, and lastName keeps its default.
                    val names = it.name.split(" ")
                    if(names.size == 1){
                        firstName = it.name
                    }else{
                        firstName = names[0]
                        lastName = names.last()
                    }
                    id = it.id
                    isFavorited = it.isFavorited
                    isFollowing = it.isFollowing
                    img = it.img
                    peopleId = it.peopleId
                    title = it.title
                }
            }
            // No request is made on this path, so the loading view is hidden at once and the list
            // is rebuilt from scratch on every call.
            viewModel.loadingLiveData.postValue(View.GONE)
            viewModel.items.clear()
            // compareBy uses the natural order of String, so names starting with uppercase letters
            // sort before those starting with lowercase letters.
            viewModel.items.addAll(organizerList.sortedWith(compareBy { item -> item.name }))
            viewModel.listLiveData.postValue(viewModel.items)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
