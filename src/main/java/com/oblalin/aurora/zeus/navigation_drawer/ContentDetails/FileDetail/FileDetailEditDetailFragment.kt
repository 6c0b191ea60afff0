package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter

import androidx.appcompat.app.k_2
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer

import app.core.session.CoreUtils
import app.core.session.LanguageSelectionListener
import app.core.session.ViewModelUtils
import app.databinding3.FormBinding
import app.download.FileDetailClickListener
import app.net.AppPreferences

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.model.FileEditModel
import com.oblalin.aurora.zeus.utils.BaseFragment

import viewmodel.FileViewModel

import java.util.ArrayList

/*
 * Edits the name, description and language of a file from the FILE_DETAILS argument; opened from
 * the file detail screen (twin of the sfcore edit screen, on the zeus layout and FileViewModel).
 */
class FileDetailEditDetailFragment : BaseFragment() {
    lateinit var binding: FormBinding
    private var fileDetailsEditInterface: FileDetailsEditInterface? = null
    var fileDetail: FileEditModel = FileEditModel()
    // Set by the save click right before it observes the view model's update result.
    lateinit var fileUpdatedObserver: Observer<Any?>
    // Name of the language picked in the spinner (set by the spinner listener).
    var title = ""
    private val fileViewModel: FileViewModel by lazy {
        ViewModelUtils.getActivityViewModel(this, viewModelFactory, FileViewModel::class)
    }

    /** The picked language's name; saving needs one. */
    val selectedLanguage: String
        get() = title

    fun viewModel(): FileViewModel = fileViewModel

    fun editModel(): FileEditModel = fileDetail

    /** Id of the picked language, "" when it is none of the file's languages. */
    fun selectedLanguageId(): String =
        fileDetail.languages.firstOrNull { it.language == title }?.id?.toString() ?: ""

    /** Name of the file language with this id, "" when none has it. */
    fun languageNameFor(id: String): String =
        fileDetail.languages.firstOrNull { it.id.toString() == id }?.language ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = androidx.databinding.p_2.i(inflater, R.layout.file_detail_edit_detail, container, false, null) as FormBinding
        binding.r(this)
        // Without arguments an empty model is used, so the screen still opens.
        fileDetail = arguments?.getParcelable("FILE_DETAILS") ?: FileEditModel()
        return binding.root
    }

    fun setEditListener(listener: FileDetailsEditInterface) {
        this.fileDetailsEditInterface = listener
    }

    /** The parent is told to rebind before the view goes away (back and save alike). */
    override fun onDestroyView() {
        fileDetailsEditInterface?.editedFileDetails()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val focused = requireActivity().currentFocus ?: return
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            binding.toolbar.setBackgroundColor(AppPreferences.getBrandColorInt())
            binding.etName.setText(fileDetail.title)
            fileViewModel.titleData.value = fileDetail.title
            binding.etName.doAfterTextChanged { fileViewModel.titleData.value = it?.toString() }
            binding.etDescription.setText(fileDetail.subtitle)
            binding.subtitleText.setOnClickListener(FileDetailClickListener(this, 0))
            binding.submitButton.setOnClickListener(FileDetailClickListener(this, 1))

            val langList = ArrayList<String>()
            for (language in fileDetail.languages) {
                langList.add(CoreUtils.getLocalizedVideoLanguage(resources, language.language, activity?.packageName))
            }
            langList.add(requireContext().getString(R.string.help_feedback_other))
            // The "select" entry is always last, so it is the fallback selection.
            langList.add(requireActivity().getString(R.string.file_select))
            val spinnerArrayAdapter: ArrayAdapter<String> = k_2(langList, requireContext(), 3)
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinner.adapter = spinnerArrayAdapter
            binding.spinner.onItemSelectedListener = LanguageSelectionListener(this, langList, 2)

            val current = CoreUtils.getLocalizedVideoLanguage(resources, languageNameFor(fileDetail.languageCode), activity?.packageName)
            val position = langList.indexOf(current)
            binding.spinner.setSelection(if (fileDetail.languageCode.isNotEmpty() && position >= 0) position else langList.size - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
