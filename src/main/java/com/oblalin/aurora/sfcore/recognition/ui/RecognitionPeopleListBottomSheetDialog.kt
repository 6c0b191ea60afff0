/*
 * Shows an award's recipients in a bottom sheet, taking them from one of two sources chosen by the
 * "isRecognitionHub" argument: a ready list of PeopleItem, or a list of ids resolved through
 * PeopleViewModel. onCreate reads the arguments and runs injection. onViewCreated sets the title
 * and count, binds the adapter to peopleViewModel.loadingLiveData and pushes the first list into
 * it. Search text arriving on PeopleEventBus is filtered against the view model's cached
 * selectedPeopleIds and written back to the same LiveData, so the adapter changes only through
 * that observer.
 */
package com.oblalin.aurora.sfcore.recognition.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import app.filters.adapters.PeopleSearchAdapter
import app.databinding2.RecognitionPeopleBinding as SfPeopleBottomLayoutBinding
import events.PeopleEvent
import io.PeopleEventBus
import util.DrawableUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import app.recognition5.PeopleFollowUnfollowListener
import app.people8.PeopleViewModel
import profile.viewmodel.ProfileFollowViewModel
import utils.Constants
import strings.StringUtils
import app.clicks2.ViewModelFactory

class RecognitionPeopleListBottomSheetDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var _binding: SfPeopleBottomLayoutBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!
    var peopleAdapter : PeopleSearchAdapter? = null

    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Filled only when isRecognitionHub is false, while peopleItems is filled only when it is
     * true.
     */
    var peopleIds: ArrayList<String>? = null
    private var peopleItems: ArrayList<PeopleItem> =  ArrayList()
    private var talteVan: TalteVan? = null
    private var isRecognitionHub: Boolean = false

    /**
     * Holds the text of the last PeopleEvent, stored after the search for it has run.
     */
    var searchQuery: String = ""

    /**
     * Both view models are scoped to this fragment and created on first read, which needs
     * viewModelFactory to have been injected in onCreate.
     */
    val loadListViewModel by lazy { ViewModelProvider(this, viewModelFactory)[ProfileFollowViewModel::class.java] }
    val peopleViewModel by lazy { ViewModelProvider(this, viewModelFactory)[PeopleViewModel::class.java] }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Expands the sheet once it is shown, so it opens at full height instead of the collapsed
        // peek height; design_bottom_sheet is the container the Material dialog puts the content
        // in.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED

        }
        return dialog
    }

    companion object{
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument selects the id mode.
        isRecognitionHub = arguments?.getBoolean("isRecognitionHub") ?: false
        if(isRecognitionHub){
            // From API 33 the typed overload is used, and the untyped one on older versions;
            // absent arguments give an empty list.
            peopleItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList("data", PeopleItem::class.java) ?: ArrayList()
            } else {
                @Suppress("DEPRECATION") arguments?.getParcelableArrayList("data") ?: ArrayList()
            } as ArrayList<PeopleItem>
        }else{
            peopleIds = arguments?.getStringArrayList("data")
        }
        talteVan = arguments?.getParcelable("award_detail")

        val networkModule= retrofit2.a_2()
        val componentBuilder = DrawableUtils.componentBuilder()
        componentBuilder.s = networkModule
        // Must run before either view model is first read, because their lazy initialisers use
        // viewModelFactory.
        componentBuilder.e().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SfPeopleBottomLayoutBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        // clear() disposes the event bus subscription but leaves the CompositeDisposable usable,
        // so onViewCreated can add a new subscription if the view is created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // LiveData replays its last value to new observers, so emptying it here keeps a later
        // observer of this view model from first seeing the old list.
        peopleViewModel.loadingLiveData.value = ArrayList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val size = if(isRecognitionHub){
            peopleItems.size
        }else peopleIds?.size ?:
        peopleViewModel.selectedPeopleIds.size

        // The divider grows by dp_125 per person, so three people give three times that dimension;
        // with no context the height is 0.
        binding.divider.layoutParams.height = ((context?.resources?.getDimension(R.dimen.dp_125) ?: 0f).times(size)).toInt()

        if(StringUtils.isNotEmpty(talteVan?.awardName) && talteVan?.awardName?.contains("rti18n") == true){
            // Turns the award name into a resource name by replacing dots and colons with
            // underscores, so "a.b:c" becomes "a_b_c".
            var awardKey = talteVan?.awardName?.replace(".", "_")
            awardKey = awardKey?.replace(":", "_")
            // Localised award names are string resource keys; an unknown key is shown as is
            binding.emptyText.text = context?.let {
                val label = try {
                    // getIdentifier returns 0 for an unknown name, and getString(0) then throws
                    // Resources.NotFoundException, which the catch below handles.
                    it.getString(it.resources.getIdentifier(awardKey, "string", it.packageName))
                } catch (e: RuntimeException) {
                    awardKey ?: ""
                }
                "$label ($size)"
            }
        }else{
            binding.emptyText.text = talteVan?.awardName + " ($size)"
        }

        binding.emptyIcon.setOnClickListener{
            dismiss()
        }

        binding.recyclerList.setHasFixedSize(false)
        // Requires the layout to give recyclerList a LinearLayoutManager, otherwise this cast
        // throws; the dividers follow its orientation.
        binding.recyclerList.addItemDecoration(DividerItemDecoration(context,(binding.recyclerList.layoutManager as LinearLayoutManager).orientation))

        loadListViewModel.result.observe(viewLifecycleOwner) { }
        // In this class, lists reach the adapter only through this observer, whether they come
        // from the first load or a search, and a null value becomes an empty list.
        peopleViewModel.loadingLiveData.observe(viewLifecycleOwner){
            peopleAdapter?.setItems(it ?: ArrayList())
        }

        peopleAdapter = PeopleSearchAdapter( PeopleFollowUnfollowListener(this))

        binding.recyclerList.adapter = peopleAdapter

        // In id mode, an empty cache means the ids still have to be resolved by syncList;
        // otherwise the cached entries are shown directly.
        if(!isRecognitionHub){
            if(peopleViewModel.selectedPeopleIds.isEmpty()){
                peopleIds?.let { peopleViewModel.syncList(it)}
            }else {
                peopleViewModel.loadingLiveData.value = peopleViewModel.selectedPeopleIds.values.toList()
            }
        }else{
            peopleViewModel.loadingLiveData.value = peopleItems
        }

        // Each event published after this point goes to handlePeopleNdFiltersSearch, and the
        // subscription lasts until onDestroyView clears it.
        compositeDisposable.add((PeopleEventBus.getInstance().source as PublishSubject<Any?>).subscribe(Consumer<Any?> { this.handlePeopleNdFiltersSearch(it) }))
    }

    override fun getTheme(): Int {
        return R.style.DialogStyle
    }

    /**
     * When the cache is empty the query is ignored and the ids are synced again, as in the first
     * load.
     */
    private fun searchPeople(initiator: String, query: String){
        if(peopleViewModel.selectedPeopleIds.isEmpty()){
            peopleIds?.let { peopleViewModel.syncList(it)}
        }else {
            // Keeps an entry if the query occurs, ignoring case, in its name, title, department or
            // group, so "eng" keeps someone in department "Engineering"; an empty query keeps
            // every entry with a non-null name.
            peopleViewModel.loadingLiveData.value = peopleViewModel.selectedPeopleIds.filter { element ->
                ((element.value.name != null && element.value.name!!.contains(query, true)) ||
                        (StringUtils.isNotEmpty(element.value.title)
                                && element.value.title!!.contains(query, true)) || (StringUtils.isNotEmpty(element.value.department) &&
                        element.value.department!!.contains(query, true)) || (StringUtils.isNotEmpty(element.value.group) &&
                        element.value.group!!.contains(query, true)))
            }.values.toList()
        }
    }

    private fun handlePeopleNdFiltersSearch(event: Any?) {
        // Events of any other type are ignored.
        when (event) {
            is PeopleEvent -> {
                searchPeople(Constants.PEOPLE, event.searchText)
                searchQuery = event.searchText
            }

        }
    }
}
