/*
 * Shows the files attached to a content item, passed in as a JSON array under the "fileslist"
 * argument. onCreateView inflates the binding, and onViewCreated parses the argument, builds the
 * list adapter, puts the file count in the header and wires the RecyclerView, back button, swipe
 * refresh and scroll listener. An alert-count snackbar is refreshed on every resume and whenever
 * the shared subject emits a positive value. That subscription lives in disposables from
 * onViewCreated until onDestroyView clears it.
 */
package com.oblalin.aurora.sfcore.contentdetail.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.u0_2
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.s_2
import app.album3.ContentListAdapter
import app.callbacks2.AttachedFilesClickListener
import app.util.AppUtils
import app.util.UiHelper
import app.databinding2.FilesListBinding as SfFragmentContentAttachedFilesListBinding
import app.core.ads.MenuHoverHandler
import json.JsonParser
import preferences.SharedPreferencesManager
import app.recognition.hub.RefreshCallback
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ExtendedContentDetail as ListOfFile
import com.oblalin.aurora.sfcore.utils.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.sf_fragment_content_attached_files_list.*

class AttachedFilesFragment : BaseFragment() {

    // Public and lateinit: it is assigned only in onViewCreated, so any read before that throws
    // UninitializedPropertyAccessException.
    lateinit var filesRecyclerViewAdapter: ContentListAdapter
    private lateinit var binding: SfFragmentContentAttachedFilesListBinding
    // clear() rather than dispose() in onDestroyView keeps this container usable, so a recreated
    // view can add its new subscription.
    private val disposables = CompositeDisposable()
    private val contentDetail = ContentDetail()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_content_attached_files_list, container, false)
        return binding.root
    }

    override fun onResume() {
        // Runs before super.onResume, so a count that changed while the fragment was paused is
        // shown as soon as it returns.
        updateSnackbar()
        super.onResume()
    }

    override fun onDestroyView() {
        // Drops the alert subscription before the view goes, since its callback touches
        // snackbarTextView.
        disposables.clear()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.also { ctx ->
            val parser = JsonParser()
            val fileslist = arguments?.getString("fileslist")
            // The argument must hold a JSON array of file objects; for example, an array of three
            // objects gives a three-item list.
            val sfAttachedFileList = parser.parse(Array<ListOfFile>::class.java, fileslist) as Array<ListOfFile>
            val attachedFiles = listOf<ListOfFile>(*sfAttachedFileList)
            filesRecyclerViewAdapter = ContentListAdapter(false, webView, attachedFiles, ctx)
            // With three files the header reads the localized title followed by " (3)".
            textviewHeader.text = ctx.getString(R.string.screen_title_attached_files) + " (" + attachedFiles.size + ")"
        }
        backbutton_action.setOnClickListener(AttachedFilesClickListener(this,0))
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColorInt())

        // Layout manager
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Adding layout manager
        filesRecyclerView.layoutManager = layoutManager

        filesRecyclerView.itemAnimator = DefaultItemAnimator()

        // Adding adapter for RecyclerView
        filesRecyclerView.adapter = filesRecyclerViewAdapter

        // Turned off so the list does not pass its scroll deltas to a scrolling parent.
        filesRecyclerView.isNestedScrollingEnabled = false

        activity_main_swipe_refresh_layout.setOnRefreshListener(RefreshCallback( this, 3))

        filesRecyclerView.addOnScrollListener(s_2(this, 1))

        // Only positive values refresh the snackbar; zero or negative emissions leave it as it is.
        // Passing an error consumer keeps RxJava from raising OnErrorNotImplementedException if
        // the stream fails.
        val d = (MenuHoverHandler.getInstance().target as PublishSubject<Int>).subscribe(
            { value: Int ->
                if (value > 0) {
                    updateSnackbar()
                }
            }, { error: Throwable -> u0_2.ERROR_HANDLER_RX.invoke(error) }
        )
        disposables.add(d)
    }

    fun updateSnackbar(){
        // A count above zero shows the badge with its text, and zero or less hides it, so each
        // call brings the view in line with the stored count.
        if(SharedPreferencesManager.getInstance().getAlertCount() > 0) {
            AppUtils.setAlertCountText(snackbarTextView)
            UiHelper.showView(snackbarTextView)
            snackbarTextView.setOnClickListener(AttachedFilesClickListener(this,1))
        } else {
            hideSnackbar()
        }
    }

    fun hideSnackbar() {
        UiHelper.hideView(snackbarTextView)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
