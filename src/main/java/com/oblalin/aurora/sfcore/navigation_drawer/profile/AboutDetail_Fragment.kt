/*
 * Fragment that edits a profile's about text. It inflates its layout, fills the field from the
 * "oldTExt" argument, tints the progress bar and toolbar with the brand color, and attaches the
 * back, save and focus listeners. The host must be a DrawerLocker, which onAttach checks before
 * onCreateView uses it, and the drawer stays locked from onResume until onPause unlocks it. A
 * StatusViewModel scoped to this fragment is observed for as long as the view lives. onDestroyView
 * sets the keyboard back to hidden and drops the view references.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile

import util.AppUtils

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.x2_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.a1_2

import app.album.viewmodel.RepositoryViewModelFactory
import app.analytics.AnalyticsTracker
import app.analytics.UserEvent
import core.CoreUtils
import app.core.state.AppPreferences
import app.profile.ui.AboutClickListener
import app.recognition.hub.DispatchingCallback
import app.viewmodel3.StatusViewModel

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DrawerLocker
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment

import okio.v

import java.lang.ref.WeakReference

open class AboutDetail_Fragment : BaseFragment() {
    /**
     * The view is held only weakly, so each access dereferences it with !!. The framework holds
     * the returned view strongly, which keeps it alive while the view exists.
     */
    private var viewRef: WeakReference<View>? = null
    /**
     * The getter is renamed on the JVM so it does not clash with Fragment.getActivity(). It is set
     * in onCreateView and cleared in onDestroyView.
     */
    @get:JvmName("getFragmentActivity")
    var activity: FragmentActivity? = null
    var progressBar: ProgressBar? = null
    var aboutEditText: EditText? = null
    lateinit var scrollView: ScrollView
    lateinit var drawerLocker: DrawerLocker
    private var observer: a1_2? = null

    /**
     * Text passed in through the arguments; a non-empty value switches the screen to update mode.
     */
    private var oldText: String? = null

    private lateinit var viewModel: StatusViewModel
    val statusViewModel: StatusViewModel get() = viewModel


    /**
     * Logs the original exception, then fails fast with a ClassCastException when the host does
     * not implement DrawerLocker.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            this.drawerLocker = activity as DrawerLocker
        } catch (e: ClassCastException) {
            CoreUtils.logException(e)
            throw ClassCastException("$activity must implement MyInterface")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity = getActivity()
        val args = getArguments()
        // Arguments are required: a fragment created without them throws here.
        oldText = args!!.getString("oldTExt")
        // The layout is inflated with no parent, so the layout params on the XML root are not
        // applied against the container.
        this@AboutDetail_Fragment.viewRef = WeakReference(inflater!!.inflate(R.layout.sf_activity_about_detail_, null))
        val liner_layout = viewRef?.get()!!.findViewById<View>(R.id.main_layout) as LinearLayout
        progressBar = viewRef!!.get()!!.findViewById<View>(R.id.progress_bar_top_detail) as ProgressBar
        val colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt())
        progressBar!!.setProgressTintList(colorStateList)//Set Progress color
        progressBar!!.backgroundTintList = colorStateList // Set Background color
        progressBar!!.indeterminateTintList = colorStateList
        progressBar!!.isIndeterminate = true
        viewRef?.get()!!.visibility = View.VISIBLE
        val toolbar = viewRef!!.get()!!.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setBackgroundColor(AppPreferences.getBrandColorInt())
        // drawerLocker is set by this point because onAttach runs before onCreateView.
        drawerLocker.lockDrawer()
        val backarrow = viewRef?.get()!!.findViewById<View>(R.id.backbutton_action) as RelativeLayout
        getActivity()!!.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        aboutEditText = viewRef?.get()!!.findViewById<View>(R.id.editText) as EditText
        scrollView = viewRef!!.get()!!.findViewById<View>(R.id.scroll_view) as ScrollView

        val aViewModel = RepositoryViewModelFactory("profileAboutRepository", 0)
        // The model is scoped to this fragment's own store, so other fragments of the host do not
        // share it.
        viewModel = ViewModelProvider(viewModelStore, aViewModel).get(StatusViewModel::class.java)
        observer = a1_2(this, 7)
        // Observation is tied to viewLifecycleOwner, so it ends with the view rather than with the
        // fragment.
        v.T(viewModel.mutableLiveData, DispatchingCallback(viewModel, 14))
                .observe(viewLifecycleOwner, observer!!)

        aboutEditText!!.setOnFocusChangeListener(x2_2(this, 2))
        backarrow.setOnClickListener(AboutClickListener(this, 0))
        aboutEditText!!.requestFocus()
        AppUtils.toggleKeyboard()
        val text_save = viewRef?.get()!!.findViewById<View>(R.id.textViewAboutSave) as TextView
        val heading_name = viewRef!!.get()!!.findViewById<View>(R.id.textviewHeader) as TextView
        heading_name.setText(resources.getString(R.string.profile_about))
        text_save.setOnClickListener(AboutClickListener(this, 1))
        val oldText = this.oldText
        // For oldText "Hi", the field shows Hi, the button shows the update label and the cursor
        // sits at index 2. Null or empty text gives an empty field and the save label.
        if (oldText != null && !oldText.isEmpty()) {
            aboutEditText!!.setText(oldText)
            text_save.text = getString(R.string.profile_about_update)
            aboutEditText!!.setSelection(aboutEditText!!.getText().length)
        } else {
            aboutEditText!!.setText("")
            aboutEditText!!.requestFocus()
            text_save.text = getString(R.string.profile_about_save)
        }
        // setSoftInputMode replaces the whole mode, so both flags are or-ed together to keep
        // panning while the keyboard is shown.
        getActivity()!!.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        AnalyticsTracker.getInstance()?.openWithDelay(getActivity(), UserEvent.User_EditAbout.toString(), null)


        return viewRef!!.get()

    }

    /**
     * Sets the activity window's keyboard back to hidden, since this fragment changed that
     * window's mode, then releases the fragment's references before the superclass tears down the
     * view.
     */
    override fun onDestroyView() {
        getActivity()!!.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        progressBar!!.setVisibility(View.GONE)
        activity = null
        AppPreferences.instance = null
        oldText = null
        aboutEditText = null

        if (viewRef != null) {
            viewRef!!.get()!!.removeCallbacks(null)
            viewRef = null
        }
        super.onDestroyView()
    }

    /**
     * Writes nothing to outState, so a re-created fragment rebuilds its text only from the
     * arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Locks the drawer again on each resume because onPause unlocks it. The cast throws unless the
     * host is a NavigationDrawerActivity.
     */
    override fun onResume() {
        (getActivity() as NavigationDrawerActivity).refreshDrawer()
        drawerLocker.lockDrawer()
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
        (getActivity() as NavigationDrawerActivity).refreshDrawer()
        // Guarded because the lock is set only once onAttach has run.
        if (::drawerLocker.isInitialized) {
            drawerLocker.unlockDrawer()

        }
        progressBar?.setVisibility(View.GONE)
        aboutEditText?.let { AppUtils.hideKeyboard(it) }
    }

    override fun onStop() {
        super.onStop()
    }


}
