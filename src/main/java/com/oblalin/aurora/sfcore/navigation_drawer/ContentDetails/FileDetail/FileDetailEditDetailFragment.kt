/*
 * Edit form for a file's title, description and video language. onCreateView reads a FileEditModel
 * from the "FILE_DETAILS" argument and feeds the view model's title and description LiveData into
 * its canSubmit source, which onViewCreated observes. onViewCreated also fills the fields, builds
 * the language spinner and wires the label and save clicks. When the view is destroyed, the
 * registered FileDetailsEditInterface is notified, so setEditListener must be called before then.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter

import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.k_2
import androidx.appcompat.widget.v2_2
import androidx.lifecycle.Observer

import showall.callbacks.CallbackObserver
import app.databinding2.FormBinding
import app.file.FileEditModel as FileEditModel2
import app.filedetail.FileDetailEditClickListener
import app.callbacks5.SwitchedCallback
import app.callbacks4.LiveDataObserver
import app.core.state.AppPreferences
import app.core.session.CoreUtils
import app.core.session.LanguageSelectionListener
import app.videodetail.VideoDetailCallback
import app.videodetail.VideoFileViewModel
import app.album.viewmodel.RepositoryViewModelFactory

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.BaseFragment

import java.util.ArrayList

/*
*
* This class is used to show edit FileItem detail. This fragment is called from the parent fragment
* of the file Detail.
*/
class FileDetailEditDetailFragment : BaseFragment() {
    lateinit var binding: FormBinding
    private lateinit var fileDetailsEditInterface: FileDetailsEditInterface
    /**
     * Holds the model being edited; it is read by onViewCreated and findLanguageName.
     */
    var fileDetail : FileEditModel2 = FileEditModel2()
    var observer: Observer<*>? = null
    // Set by the save click right before it observes the view model's update result.
    lateinit var fileUpdatedObserver: Observer<Any?>
    var title = ""
    lateinit var videoEditViewModel: VideoFileViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormBinding.inflate(inflater, container, false)
        binding.r(this)
        val resultViewModelFactory = RepositoryViewModelFactory("videoEdit", 0)
        // Scoping the provider to this fragment gives one VideoFileViewModel per fragment
        // instance.
        videoEditViewModel = ViewModelProvider(this, resultViewModelFactory).get(VideoFileViewModel::class.java)
        val observable = videoEditViewModel.titleData
        val titleCallback = VideoDetailCallback(videoEditViewModel, 0)
        val titleObserver= CallbackObserver(8) { value -> titleCallback(value ?: "") }
        val videoInputObserver = videoEditViewModel.canSubmit
        // canSubmit is recalculated whenever the title or the description changes; a cleared
        // (null) text is passed on as empty.
        videoInputObserver.removeSource(observable)
        videoInputObserver.addSource(observable, titleObserver)


        val descriptionObervable = videoEditViewModel.descriptionData
        val descriptionCallback = VideoDetailCallback(videoEditViewModel, 1)
        val videoobserver= CallbackObserver(9) { value -> descriptionCallback(value ?: "") }
        // canSubmit is a MediatorLiveData, which throws when a source already registered with a
        // different observer is added again, so each source is removed before it is added.
        videoInputObserver.removeSource(descriptionObervable)
        videoInputObserver.addSource(descriptionObervable, videoobserver)

        // A missing argument falls back to an empty model.
        fileDetail = arguments?.getParcelable("FILE_DETAILS") ?: FileEditModel2()
        return binding.root
    }

    fun setEditListener(interfac: FileDetailsEditInterface) {
        this.fileDetailsEditInterface = interfac
    }

    override fun onDestroyView() {
        // Notifies the detail tab whenever this view is torn down, whether or not anything was
        // saved; it throws if setEditListener was never called.
        fileDetailsEditInterface.editedFileDetails()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // With no focused view there is no window token to hide the keyboard from, so the method
        // returns early.
        if (requireActivity().currentFocus == null) {
            return
        }
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            /*
        * UI Setting of the edit Detail
        * */
            binding.toolbar.setBackgroundColor(AppPreferences.getBrandColorInt())

            binding.bodyEdit.setText(fileDetail?.title)


            // postValue delivers the starting title to the view model on the main thread, so
            // canSubmit is also evaluated for the unedited form.
            videoEditViewModel.titleData.postValue(fileDetail?.title)
            binding.titleEdit.setText(fileDetail?.description)


            val canSubmitInputData = videoEditViewModel.canSubmit
            val canSubmitCallback = SwitchedCallback(this, 19)
            // Observing with viewLifecycleOwner stops updates when this view is destroyed, so a
            // recreated view does not end up with a second active observer.
            canSubmitInputData.observe(viewLifecycleOwner,
                LiveDataObserver(26) { canSubmitCallback(it) })
            binding.bodyEdit.addTextChangedListener(v2_2(this, 4))
            binding.labelText.setOnClickListener( FileDetailEditClickListener(this, 0))
            binding.saveButton.setOnClickListener( FileDetailEditClickListener(this, 1))

            // Localized names are listed in the model's order and the "select" entry is appended
            // after them, so with two languages the list has three entries and "select" sits at
            // index 2.
            val langList = ArrayList<String>()
            // A null language list is treated as empty, so only the "select" entry is offered.
            for (i in 0 until (fileDetail?.languages?.size ?: 0)) {
                val lan = fileDetail?.languages!![i].language
                langList.add(CoreUtils.getLocalizedVideoLanguage(resources, lan, activity?.packageName))
            }
            val emptyString = requireActivity().getString(R.string.file_select)
            langList.add(emptyString)
            val spinnerArrayAdapter: ArrayAdapter<String> = k_2(langList, requireContext(), 3)
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.typeSpinner.adapter = spinnerArrayAdapter
            binding.typeSpinner.onItemSelectedListener = LanguageSelectionListener(this, langList, 1)

            // findLanguageName maps languageCode to its language name or an empty string; if the
            // localized result equals the "other" string or is not in the list, the spinner falls
            // back to the last entry, "select".
            val fileLanguage = fileDetail?.let { findLanguageName(it.languageCode) }
            val selectedLanguage = CoreUtils.getLocalizedVideoLanguage(resources, fileLanguage, activity?.packageName)
            val position = if (selectedLanguage != requireContext().getString(R.string.help_feedback_other)) {
                langList.indexOf(selectedLanguage)
            } else {
                -1
            }
            if (position >= 0) {
                binding.typeSpinner.setSelection(position)
            } else {
                binding.typeSpinner.setSelection(langList.size - 1)
            }

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Returns the language of the first entry whose id equals the code, or an empty string when
     * nothing matches or the list is null.
     */
    private fun findLanguageName(language: String): String? {
        for (i in 0 until (fileDetail?.languages?.size ?: 0)) {
            if (language == fileDetail?.languages!![i].id) {
                return fileDetail?.languages!![i].language
            }
        }
        return ""
    }

    companion object {
        // Initial value read by the shared LiveDataObserver, as in the other fragments' companions.
        const val defaultValue = 0
    }

}
