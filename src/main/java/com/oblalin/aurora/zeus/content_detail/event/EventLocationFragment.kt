/*
 * Shows an event's location, bulleted directions and an optional map link, all taken from a JSON
 * record passed in the arguments. onViewCreated parses the record, fills the text views, styles
 * the map link and toolbar with the brand color, and wires up scroll tracking. Scroll movements
 * are reported to the shared FileStreamEncoder instance. Each event from its dispatch stream
 * reveals the snackbar text if the page is scrolled away from the top, and onResume hides it
 * again. The one subscription lives in disposables, which is cleared when the view goes and
 * disposed when the fragment is destroyed.
 */
package com.oblalin.aurora.zeus.content_detail.event

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil.inflate
import com.google.gson.Gson
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord as Result
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import app.data2.FileStreamEncoder
import app.databinding3.ScrollBindingBase
import io.reactivex.disposables.CompositeDisposable
import app.net.AppPreferences
import util.AppUtils

class EventLocationFragment : BaseFragment() {
    private lateinit var binding : ScrollBindingBase
    /**
     * clear in onDestroyView leaves the container usable for a new view. dispose in onDestroy
     * makes it dispose anything added later right away.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, R.layout.fragment_event_location, container, false)
        return binding.root
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        AppPreferences.getInstance()
        // Every resume starts with the snackbar text hidden; only a dispatch event while the page
        // is scrolled shows it again.
        requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextViewLocation).visibility = View.GONE
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is filled only while the fragment has a context. The styling after this block
        // runs either way.
        context?.let {
            val result =
                arguments?.getString("result")
            // The result argument must hold the record as JSON.
            val record: Result = Gson().fromJson<Result>(result,
                Result::class.java)
            requireView().findViewById<CustomTextView_Regular>(R.id.locationTextview).text = record.location
            val directions = SpannableStringBuilder();
            // A missing or empty directions list hides the whole section. The text view then
            // receives an empty builder.
            if(record.directions != null && record.directions.size > 0){
                record.directions?.forEach {
                    // The three-argument BulletSpan with an 8px radius exists only from API 28, so
                    // older devices get the default radius. The gap is 20px on both.
                    val bulletSpan: BulletSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) BulletSpan(20,resources.getColor(R.color.black_90, null),8) else BulletSpan(20,resources.getColor(R.color.black_90,null))
                    // The trailing newline makes each direction its own paragraph, which
                    // BulletSpan needs in order to draw one bullet per item. The color span stops
                    // just before the newline.
                    val spannableString = SpannableString("$it\n")
                    spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.black_90, null)),0,it.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Attaches the bullet span across the whole appended text, newline included.
                    directions.append(spannableString,bulletSpan,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }else{
                requireView().findViewById<LinearLayout>(R.id.directionsLayout).visibility = View.GONE
            }
            requireView().findViewById<CustomTextView_Regular>(R.id.directionsTextView).text = directions
            // The map link is shown only when mapUrl is present. The click handler reads mapUrl
            // from the record again.
            record.mapUrl?.let { mapUrl ->
                requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView).visibility = View.VISIBLE
                requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView).setOnClickListener{
                    record.mapUrl?.let{ mapUrl ->
                        val browserIntent = Intent(Intent.ACTION_VIEW, mapUrl.toUri())
                        startActivity(browserIntent)
                    }
                }
            }

            // Each dispatch event shows the snackbar text only when the page is scrolled down. For
            // example, scrollY 0 at the top leaves it hidden. Errors from the stream are ignored.
            val disposable = FileStreamEncoder.getInstance().dispatch
                .subscribe({
                    val scrollY = binding.scrollView.scrollY
                    if (scrollY > 0)
                        requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextViewLocation).visibility =
                            View.VISIBLE

                }, {

                })
            disposables.add(disposable)
            // Reports the previous position. Downward scrolls call scrollTo(old), upward scrolls
            // also pass false, and an unchanged scrollY makes no call.
            binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY > oldScrollY) {
                    FileStreamEncoder.getInstance().scrollTo(oldScrollY.toDouble())
                }
                if (scrollY < oldScrollY) {
                    FileStreamEncoder.getInstance().scrollTo(oldScrollY.toDouble(), false)
                }
            })
        }
        // An outline only: a 1dp brand-colored stroke with 4dp corners and no fill, with both
        // sizes converted to pixels by AppUtils.dpToPx.
        val viewInMapsDrawable = GradientDrawable()
        viewInMapsDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        val strikeWidth =
            AppUtils.dpToPx(1f)
        val roundRadius =
            AppUtils.dpToPx(4f)
        viewInMapsDrawable.setStroke(strikeWidth, AppPreferences.getBrandColor())
        viewInMapsDrawable.setShape(GradientDrawable.RECTANGLE)
        viewInMapsDrawable.cornerRadius = roundRadius.toFloat()
        requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView).background = viewInMapsDrawable
        requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView).setTextColor(
            AppPreferences.getBrandColor())
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            AppPreferences.getBrandColor())
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener{ activity?.onBackPressed() }
    }

    override fun onDestroyView() {
        // Drops the dispatch subscription so it cannot touch views of the destroyed layout, while
        // keeping the container reusable.
        disposables.clear()
        super.onDestroyView()
    }
}
