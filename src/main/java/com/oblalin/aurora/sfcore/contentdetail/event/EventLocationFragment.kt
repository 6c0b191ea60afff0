/*
 * Shows an event's location screen from a ContentDetail passed as JSON in the "result" argument.
 * It shows the location text, the directions as a bulleted list and, when a map URL exists, a
 * brand-outlined map button. An alert banner is redrawn by updateSnackbar on resume, on each
 * hover-stream emission and on each scroll of the nested scroll view. The hover subscription is
 * held in a CompositeDisposable that is cleared with the view and disposed with the fragment, so
 * the stream stops reaching updateSnackbar and its requireView calls once the view is gone.
 */
package com.oblalin.aurora.sfcore.contentdetail.event

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.attending.LocationClickListener
import app.core.ads.MenuHoverHandler
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import app.databinding2.NestedScrollBindingBase
import io.reactivex.disposables.CompositeDisposable
import json.JsonParser
import app.album.listener.ContentClickListener
import app.core.state.AppPreferences
import viewutils.densityScaleInt
import viewutils.setAlertCountText

class EventLocationFragment : BaseFragment() {

    /**
     * Holds the hover subscription made in onViewCreated, released in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    lateinit var binding: NestedScrollBindingBase

    /**
     * Backs findCachedView, keyed by view id. Only successful lookups are stored, so an id that is
     * not found is searched again on every call.
     */
    private val foundViews = LinkedHashMap<Int, View>()

    /** Looks up a view of this screen by id and keeps it once found; null while there is no view. */
    fun findCachedView(resId: Int): View? {
        var found = foundViews[resId]
        if (found == null) {
            val root = view ?: return null
            found = root.findViewById<View>(resId)
            if (found != null) {
                foundViews[resId] = found
            }
        }
        return found
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_event_location, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // clear disposes the hover subscription but keeps the container usable, so a recreated
        // view can add a new one.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // After dispose the container is finished, and anything added to it later is disposed at
        // once.
        if (!disposables.isDisposed())
            disposables.dispose()

        super.onDestroy()
    }

    override fun onResume() {
        // Refreshes the banner so alert-count changes made while the screen was hidden show on
        // return.
        updateSnackbar()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a context the whole content block is skipped, but the button and toolbar styling
        // below still runs.
        if (context != null) {
            val parser = JsonParser()
            val mContent: ContentDetail = parser.fromJson(
                ContentDetail::class.java,
                arguments?.getString("result")
            )!!

            requireView().findViewById<CustomTextView_Regular>(R.id.locationTextview)
                .text = mContent.location

            val spanBuilder = SpannableStringBuilder()
            val mContentDirection = mContent.directions
            if (mContentDirection != null && mContentDirection.size > 0) {
                for (info in mContentDirection) {
                    // From API 28 BulletSpan accepts a bullet radius (8 here). Older versions get
                    // the default radius with the same 20-pixel gap and colour.
                    val span = if (Build.VERSION.SDK_INT >= 28)
                        BulletSpan(
                            20,
                            resources.getColor(R.color.black_90, null), 8
                        )
                    else
                        BulletSpan(20, resources.getColor(R.color.black_90, null))

                    // Each direction ends with its own newline, so each becomes a separate
                    // paragraph for the bullet. For "Gate B" the string is "Gate B\n": the colour
                    // span covers 0..6, while append applies the bullet to all 7 characters.
                    val spannableString = SpannableString("$info\n")

                    spannableString.setSpan(
                        ForegroundColorSpan(
                            resources.getColor(
                                R.color.black_90,
                                null
                            )
                        ), 0, info.length, SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spanBuilder.append(spannableString, span, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                // With no directions the section is hidden, and the text view below is given the
                // still-empty builder.
                requireView().findViewById<LinearLayout>(R.id.directionsLayout)
                    .visibility = View.GONE
            }

            requireView().findViewById<CustomTextView_Regular>(R.id.directionsTextView)
                .text = spanBuilder

            // The map button is made visible only here. With no mapUrl it keeps the visibility it
            // has in the layout.
            if (mContent.mapUrl != null) {
                requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView)
                    .visibility = View.VISIBLE

                requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView)
                    .setOnClickListener(
                        ContentClickListener(
                            7,
                            mContent,
                            this
                        )
                    )
            }

            // Each emission redraws the banner whatever value it carries. Errors are only printed,
            // which ends this subscription.
            disposables.add(
                MenuHoverHandler.getInstance().observable
                    .subscribe({ switched ->
                        updateSnackbar()
                    }) { onError ->
                        onError.printStackTrace()
                    }
            )

            binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                updateSnackbar()
            }

        }

        // Outline for the map button: a rectangle with a brand-coloured stroke of 1.0 and corners
        // of 4.0, both scaled by densityScaleInt. It is applied whether or not the button is
        // visible.
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setStroke(
            requireContext().densityScaleInt(1.0F),
            AppPreferences.brandColorInt
        )

        shape.gradientType = GradientDrawable.LINEAR_GRADIENT

        shape.cornerRadius = requireContext().densityScaleInt(4.0F).toFloat()

        requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView).background =
            shape

        requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView)
            .setTextColor(AppPreferences.brandColorInt)


        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setBackgroundColor(AppPreferences.brandColorInt)

        requireView().findViewById<RelativeLayout>(R.id.backbutton_action)
            .setOnClickListener(
                LocationClickListener(
                    this,
                    0
                )
            )
    }

    /**
     * With a positive alert count, the banner gets its text from setAlertCountText, is shown and
     * gets a LocationClickListener. With zero or fewer alerts it is removed from the layout with
     * GONE.
     */
    private fun updateSnackbar() {
        if (AppPreferences.getInstance().getAlertCount() > 0) {
            setAlertCountText(requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextViewLocation))
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextViewLocation).visibility = View.VISIBLE

            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextViewLocation)
                .setOnClickListener(
                    LocationClickListener(
                        this,
                        1
                    )
                )

        } else
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextViewLocation).visibility =
                View.GONE
    }

    /** Redraws the alert banner from the current alert count (for the alert-state callbacks). */
    fun showSnackbar() = updateSnackbar()
}
