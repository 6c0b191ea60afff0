/*
 * Shows a single newsletter. onViewCreated reads a "newsletterId" argument, asks the view model to
 * fetch it, and collects the view model's state flow in the view lifecycle scope. Each emission
 * fills in the header title, the title text, the profile thumbnail, a WebView with the wrapped
 * HTML body, and a content thumbnail sized from its aspect ratio. The host activity must implement
 * BackPressHandler, otherwise onAttach throws. The binding exists from onCreateView until
 * onDestroy, and the non-null asserted accesses depend on that window.
 */
package com.oblalin.aurora.zeus.newsletter.screens

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.core.session.UiUtils
import app.databinding3.WebContentBinding
import app.net.AppPreferences
import app.newsletter3.NewsletterViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.callback.BackPressHandler
import com.oblalin.aurora.zeus.utils.AppConstants
import com.oblalin.aurora.zeus.utils.BaseFragment

import kotlinx.coroutines.launch

import java.util.Objects

class NewsLetterFragment : BaseFragment() {
    /**
     * Taken from the host activity in onAttach and set back to null in onDetach, so the fragment
     * never holds the activity after detaching.
     */
    var backPressHandler: BackPressHandler? = null

    // From the injected factory (the default one cannot build a view model with a repository).
    val viewModel: NewsletterViewModel by lazy {
        // Lazy, so the view model is created on the first read of viewModel, which happens in
        // onViewCreated when an id is present.
        app.files.paging.FragmentViewModelProvider(this, 6)() as NewsletterViewModel
    }
    /**
     * Set in onCreateView and cleared in onDestroy; the !! accesses in the view callbacks rely on
     * it being set then.
     */
    var binding: WebContentBinding? = null

    companion object {
        /**
         * No arguments are set here, and onViewCreated calls requireArguments(), which throws
         * IllegalStateException when the fragment has no arguments Bundle.
         */
        fun newInstance(): NewsLetterFragment {
            return NewsLetterFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null for a host without the interface, and the elvis then throws, so
        // a wrong host fails as soon as it attaches.
        backPressHandler = context as? BackPressHandler ?: throw RuntimeException("BackPressHandler not implemented in activity")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_newsletter, container, false)
        binding!!.lifecycleOwner = this
        binding!!.position = UiUtils.getBrandColor()

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding only when the fragment itself is destroyed; the collector below
        // reaches views through safe calls on binding.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        backPressHandler = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity title is cleared so that the layout's own header text acts as the title.
        requireActivity().title = ""
        // Tapping the header title behaves like the system back button.
        binding!!.thumbnail.titleText.setOnClickListener {
            requireActivity().onBackPressed()
        }

        val titleText = AppPreferences.getBrandColor()

        // A single-colour ColorStateList, so the progress, background and indeterminate drawables
        // all take the same brand colour.
        val myTintList: ColorStateList = ColorStateList.valueOf(titleText)
        binding!!.progressBar.setProgressTintList(myTintList)
        binding!!.progressBar.setBackgroundTintList(myTintList)
        binding!!.progressBar.setIndeterminateTintList(myTintList)
        binding!!.progressBar.setIndeterminate(true)


        // When the argument is absent, nothing is fetched and the progress bar stays visible in
        // indeterminate mode.
        val newsletterId = requireArguments().getString("newsletterId")
        newsletterId?.let {
            binding!!.progressBar.visibility = View.GONE
            viewModel.fetchNewsletter(newsletterId)
            // This runs in the view's lifecycleScope, so collection stops when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.myStateFlow.collect {
                    // Starts empty, so a subtype outside "1" to "6" leaves the header title blank;
                    // for example "3" gives "MD Newsletter" and "6" gives "Letter".
                    var newsHeader = ""
                    val contentData = it?.data
                    // Objects.requireNonNull throws when the emission or its data is null, and !!
                    // throws on a null subtype; an empty subtype skips the emission and updates no
                    // view.
                    if (Objects.requireNonNull(contentData)?.contentSubType!!.isNotEmpty()) {
                        when (it?.data?.contentSubType) {
                            "1" -> {
                                newsHeader = AppConstants.PRESIDENT_NEWSLETTER
                            }
                            "2" -> {
                                newsHeader = "Newsletter"
                            }
                            "3" -> {
                                newsHeader = "MD Newsletter"
                            }
                            "6" -> {
                                newsHeader = "Letter"
                            }
                            "4" -> {
                                newsHeader = "Newsletter 2"
                            }
                            "5" -> {
                                newsHeader = AppConstants.CHAIRMAN_NEWSLETTER
                            }
                        }
                        // Views update only when the title is non-empty; the title goes into
                        // dateText, while titleText gets the header chosen above.
                        if (Objects.requireNonNull(contentData)?.contentTitle!!.isNotEmpty()) {
                            binding?.thumbnail?.titleText?.text = newsHeader
                            binding?.thumbnail?.dateText?.text = Objects.requireNonNull(contentData)?.contentTitle
                            // A missing image URL is treated as empty. An empty profile URL only
                            // hides the profile thumbnail.
                            val profileImageURl: String = contentData!!.profileImageURL ?: ""
                            val contentThumbnailImageURL: String = contentData.contentThumbnailImageURL ?: ""
                            if (TextUtils.isEmpty(profileImageURl)) {
                                binding?.thumbnail?.presidentThumb?.visibility = View.GONE
                            } else {
                                binding?.thumbnail?.presidentThumb?.visibility = View.VISIBLE
                                // Glide.with(view) ties this request to the lifecycle of the view
                                // it targets.
                                Glide.with(binding?.thumbnail?.presidentThumb!!).load(profileImageURl)
                                        .into(binding?.thumbnail?.presidentThumb!!)
                            }
                            // The HTML is wrapped with a style block and body, and the WebView gets
                            // the content with its markup.
                            val stripTags =
                                    "<style>img{max-width:100%;padding:0px !important;margin:0px !important;}</style>" +
                                            "<body><p>" + UiUtils.getStringFromResource(R.string.space) + contentData.contentText!! + "</p></body>"
                            // These values go to loadDataWithBaseURL with a null base URL and a
                            // null history URL. The style rule caps images at 100% of the WebView
                            // width, so inline images do not widen the page.
                            val mimeType = "text/html"
                            val encoding = "utf-8"
                            binding?.webview?.isVerticalScrollBarEnabled = false
                            binding?.webview?.isHorizontalScrollBarEnabled = false
                            binding?.webview?.isHapticFeedbackEnabled = false
                            // Size 17 applies to any text in the body that does not set its own
                            // size.
                            binding?.webview?.settings?.defaultFontSize = 17
                            binding?.webview?.settings?.javaScriptEnabled = false
                            // With a plain WebViewClient set, tapped links load inside this
                            // WebView instead of being handed to another app.
                            binding?.webview?.webViewClient = WebViewClient()

                            // FROYO is API level 8, so this branch runs on every device from that
                            // level on.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                                binding?.webview?.settings?.setSupportZoom(false)
                                binding?.webview?.settings?.displayZoomControls = false
                            }
                            binding?.webview?.settings?.allowFileAccess = false
                            binding?.webview?.settings?.javaScriptEnabled = false
                            binding?.webview?.settings?.useWideViewPort = false
                            binding?.webview?.isDrawingCacheEnabled = true
                            // stripTags is already a String, so toString() returns it unchanged.
                            binding?.webview?.loadDataWithBaseURL(null, stripTags.toString(), mimeType, encoding, null)
                            // The request runs even for an empty URL; the listener hides the
                            // thumbnail when the load fails and shows it when a resource arrives.
                            Glide.with(binding?.thumbnail?.contentThumbnail!!)
                                    .load(contentThumbnailImageURL)
                                    .listener(object : RequestListener<Drawable> {
                                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                            binding?.thumbnail?.contentThumbnail?.visibility = View.GONE
                                            // Returning false lets Glide carry on with its normal
                                            // failure handling on the target.
                                            return false
                                        }

                                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource:
                                        Boolean):
                                                Boolean {
                                            binding?.thumbnail?.contentThumbnail?.visibility = View.VISIBLE
                                            // A GIF keeps its own size and plays through once;
                                            // only bitmaps are resized below.
                                            if (resource is GifDrawable) { // Play GIF once
                                                resource.setLoopCount(1)
                                                resource.start()
                                            } else { // Scale bitmap
                                                // Width and height are null for a drawable that is
                                                // neither a GifDrawable nor a BitmapDrawable.
                                                val bitmap = ( resource as? BitmapDrawable)?.bitmap
                                                val imageWidth = bitmap?.width
                                                val imageHeight = bitmap?.height

                                                // Calculate ratio (px/dp). Use metrics.density for absolute pixels
                                                val dpi = binding?.thumbnail?.contentThumbnail!!.context.resources.displayMetrics.densityDpi.toFloat()
                                                // DENSITY_DEFAULT is 160, so on a 480 dpi screen
                                                // deviceDensity is 3.0 and the 72×71 dp target
                                                // becomes 216×213 px.
                                                val deviceDensity = dpi / DisplayMetrics.DENSITY_DEFAULT

                                                // Target width / height in dp
                                                val targetWidth = 72.toFloat()
                                                val targetHeight = 71.toFloat()

                                                // Scale target dp to pixel
                                                val targetWidthPx = targetWidth * deviceDensity
                                                val targetHeightPx = targetHeight * deviceDensity
                                                val widthPx: Float
                                                val heightPx: Float

                                                // && binds tighter than ||, so square images take
                                                // the second branch. At 216×213 px: a 300×400 image
                                                // (300 > 200) gets height 213 and width 300 × 0.5325
                                                // = 159.75. A 400×300 image gets width 216 and
                                                // height 162. A 100×300 or a 300×100 image falls
                                                // through to a fixed 216×213.
                                                if (imageWidth!! < imageHeight!! && imageWidth.toFloat() > imageHeight.toFloat() / 2) { // If image width < height, scale to fit target height and scale width to keep image aspect ratio
                                                    heightPx = targetHeightPx
                                                    val aspectRatio = targetHeightPx / imageHeight
                                                    widthPx = imageWidth * aspectRatio
                                                } else if (imageWidth > imageHeight && imageHeight.toFloat() > imageWidth.toFloat() / 2 || imageWidth == imageHeight) { // If image width >= height, scale to fit target width and scale height to keep image aspect ratio
                                                    widthPx = targetWidthPx
                                                    val aspectRatio = targetWidthPx / imageWidth
                                                    heightPx = imageHeight * aspectRatio
                                                } else { // Otherwise, fit to the target dimensions
                                                    widthPx = targetWidthPx
                                                    heightPx = targetHeightPx
                                                }
                                                // toInt() truncates toward zero, so 159.75 becomes
                                                // 159.
                                                binding?.thumbnail?.contentThumbnail!!.layoutParams.width = widthPx.toInt()
                                                binding?.thumbnail?.contentThumbnail!!.layoutParams.height = heightPx.toInt()
                                            }
                                            // Returning false lets Glide set the resource on the
                                            // target itself after this resizing.
                                            return false
                                        }
                                    })
                                    .into(binding?.thumbnail?.contentThumbnail!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only calls super; the state-flow collector is already tied to the view lifecycle and stops
     * without extra work here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
