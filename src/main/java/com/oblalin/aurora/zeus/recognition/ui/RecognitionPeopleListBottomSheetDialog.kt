/*
 * Shows a bottom sheet that lists the people who received an award, with the award name and the
 * head count as its title. onCreate reads the people ids and award details from the arguments and
 * injects the view model factory, which every view model below needs. onViewCreated fills the list
 * from selections already held in the activity-scoped PeopleViewModel or, failing that, from the
 * argument ids. Each list PeopleViewModel publishes goes to the adapter, and search texts from the
 * event bus trigger new page-1 loads. Dismissing posts an empty list, and destroying the view
 * drops the bus subscription.
 */
package com.oblalin.aurora.zeus.recognition.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition.TalteVan
import app.network2.EventBus
import app.di.DaggerNetworkComponent
import app.clicks2.ViewModelFactory
import app.databinding3.PeopleListBinding
import app.filters.adapters.PeopleSearchAdapter
import app.profile.FollowViewModel
import app.profile.ProfileStateViewModel
import app.recognition5.BottomSheetShowListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import people2.PeopleViewModel
import recognition.people.DialogDependencyFactory
import recognition.people.ProfileFollowUnfollowHandler
import retrofit2.NetworkModule

class RecognitionPeopleListBottomSheetDialog : BottomSheetDialogFragment(){
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var binding: PeopleListBinding
    var adapter: PeopleSearchAdapter? = null
    private val disposables : CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Ids from the "data" argument, or null when there are no arguments; when set, its size takes
     * priority for the count.
     */
    var peopleData : ArrayList<String>? = null
    private var talteVan : TalteVan? = null
    /**
     * Scoped to this fragment, so it is rebuilt with each dialog, unlike peopleViewModel.
     */
    private val selectedPeopleViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProfileStateViewModel::class.java)
    }
    /**
     * Reset to empty on every list update; the bus handler's parameter of the same name leaves
     * this field unchanged.
     */
    var searchText : String = ""

    /** The follow view model the rows' follow and unfollow taps go through; made on first use. */
    val peopleListLazy: Lazy<FollowViewModel> = lazy { DialogDependencyFactory(this, 0)() as FollowViewModel }
    override fun getTheme() = R.style.DialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(BottomSheetShowListener(2))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        peopleData = arguments?.getStringArrayList("data")
        talteVan = arguments?.getParcelable("award_detail")
        // Must run before either lazy view model is first read, or the lateinit viewModelFactory
        // throws.
        DaggerNetworkComponent.builder().networkModule(NetworkModule()).build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PeopleListBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The activity-scoped view model outlives this dialog, so clearing its list keeps old rows
        // out of the next opening.
        peopleViewModel.peopleLiveData.postValue(ArrayList<Any>())
    }

    companion object{
        val requestCode = 0
    }

    /**
     * Activity scope: every fragment in the same activity gets this same instance and its lists.
     */
    val peopleViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PeopleViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, 3 argument ids give 3 even if the map holds 5; without arguments, the map
        // size is used.
        val dialogCount = peopleData?.size ?: peopleViewModel.selectedPeopleIds.size

        // Height is count times dp_125 in pixels, e.g. 3 × 250 = 750; without a context it is 0.
        binding.divider.layoutParams.height = (dialogCount * (context?.resources?.getDimension(R.dimen.dp_125)
                ?: 0f)).toInt()

        if(talteVan?.awardName?.isNotBlank() == true && talteVan?.awardName?.contains("rti18n") == true){
            // Localized award names are string resource keys with '.' and ':' mapped to '_'
            binding.emptyText.text = talteVan?.awardName?.replace(".","_")?.replace(":","_")?.let {
                context?.let { cx->
                    try {
                        "${cx.getString(cx.resources.getIdentifier(it, "string", cx.packageName))} ($dialogCount)"
                    }catch (er : RuntimeException){
                        "$it ($dialogCount)"
                    }
                }
            }
        }else{
            binding.emptyText.text = "${talteVan?.awardName} \u0028$dialogCount\u0029"
        }

        binding.imageView.setOnClickListener {
           dismiss()
        }

        binding.recyclerView.apply {
            setHasFixedSize(false)
            addItemDecoration(
                DividerItemDecoration(
                    this@RecognitionPeopleListBottomSheetDialog.context,
                    (binding.recyclerView.layoutManager as LinearLayoutManager).orientation
                )
            )
        }

        // A switchMap result only calls getData while observed, so this empty observer keeps it
        // running.
        with(selectedPeopleViewModel) {
            loadListInput.switchMap { input -> getData(input) }
        }.observe(viewLifecycleOwner, Observer {
        })

        // Delivery waits until the view lifecycle is started, which happens after the adapter is
        // assigned below.
        peopleViewModel.peopleLiveData.observe(viewLifecycleOwner, Observer {
            searchText = ""
            adapter?.updateDragItems(it)
        })
        adapter = PeopleSearchAdapter(ProfileFollowUnfollowHandler(this))

        binding.recyclerView.adapter = adapter

        // Existing selections take priority; if both sources are empty, no list is posted here.
        if(!peopleViewModel.selectedPeopleIds.isNullOrEmpty()){
            peopleViewModel.peopleLiveData.postValue(peopleViewModel.selectedPeopleIds.values.toList())
        }else{
            peopleData?.let { peopleViewModel.persistList(it) }
        }

        // Each search text from the bus reloads people from page 1, held until disposables is
        // cleared. The bus also carries other events (counts, drawer actions), which are not
        // search texts.
        disposables.add(EventBus.getInstance().subject.subscribe(Consumer { event: Any? ->
            (event as? String)?.let { searchText ->
                peopleViewModel.getPeople(searchText,1)
            }
        }))
    }
}
