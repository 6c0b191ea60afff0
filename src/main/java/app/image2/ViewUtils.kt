package app.image2

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import java.security.SecureRandom
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * View, text and device helpers shared by adapters, bindings and screens. An instance is an image
 * loader that puts a URL into a view or falls back to a placeholder.
 */
class ViewUtils(private val kind: Int, private val flags: Int) {

    /** Loads [url] with [picasso]; a placeholder shows while there is no url or the image loads:
     *  [fallback] tinted with the colour [placeholder] (the bindings, ImageLoaderUtils' too, pass a
     *  colour, not a resource; 0 leaves it as it is). */
    fun loadImageOrPlaceholder(view: ImageView, url: String?, picasso: Picasso, placeholder: Int, fallback: Drawable?) {
        val shown = fallback?.mutate()?.apply { if (placeholder != 0) setTint(placeholder) }
        if (url.isNullOrBlank()) {
            view.setImageDrawable(shown)
            return
        }
        val request = picasso.load(normalizeUrl(url))
        if (shown != null) request.placeholder(shown).error(shown)
        request.into(view)
    }

    /** Shows [url] in [image]; without one, hides it and shows [placeholderFrame] with [placeholder]. */
    fun bindImageWithPlaceholder(url: String?, image: ImageView, placeholderFrame: View, placeholderImage: ImageView, placeholder: Int) {
        if (url.isNullOrBlank()) {
            image.visibility = View.GONE
            placeholderFrame.visibility = View.VISIBLE
            placeholderImage.setImageResource(placeholder)
        } else {
            placeholderFrame.visibility = View.GONE
            image.visibility = View.VISIBLE
            Picasso.get().load(url).placeholder(placeholder).error(placeholder).into(image)
        }
    }

    /**
     * Sizes a carousel slide's image and the layouts around it to a 16:9 box. The usable width is
     * the screen width (at most util.AppUtils.baseWidth) less the side margin, 50dp when the
     * carousel shows two slides and 60dp otherwise. A v1 carousel slide takes half of it; the
     * showcase layout takes a quarter, its height still taken from the half width.
     */
    fun sizeCarouselViews(displayMetrics: android.util.DisplayMetrics, sliderImage: View, layoutFirstChild: View,
                          v1CarousalLayout: Boolean, layoutMode: Int, layoutFirst: View) {
        val context = sliderImage.context
        val margin = if (layoutMode == 2) 50f else 60f
        val usable = minOf(util.AppUtils.baseWidth.takeIf { it > 0 } ?: displayMetrics.widthPixels, displayMetrics.widthPixels) -
                util.AppUtils.dpToPxWithContext(margin, context).toInt()
        val halfWidth = usable / 2
        val width = if (v1CarousalLayout) halfWidth else usable / 4
        val height = halfWidth * 9 / 16
        for (view in listOf(sliderImage, layoutFirstChild)) {
            view.layoutParams?.let { it.height = height; view.layoutParams = it }
            view.minimumWidth = width
            view.minimumHeight = height
            view.requestLayout()
        }
        layoutFirst.minimumHeight = height
    }

    /**
     * A rounded rectangle: corners of [radiusDp] dp (this instance's default, [kind] dp, when 0 or
     * less) and, when [flags] is positive, a border that many dp wide.
     */
    fun createCornerBackground(radiusDp: Int): android.graphics.drawable.GradientDrawable {
        val density = Resources.getSystem().displayMetrics.density
        return android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.RECTANGLE
            cornerRadius = (if (radiusDp > 0) radiusDp else kind) * density
            if (flags > 0) setStroke(Math.round(flags * density), 0)
        }
    }

    /** The brand block of an imageless event, with this factory's corner radius (see drawable.GradientFactory). */
    /**
     * The detail line of a content row: the site the content belongs to, or, for content outside a
     * site, the audience it was published to; hidden when there is neither.
     */
    fun setAudienceMessage(view: android.widget.TextView, siteName: String?, audience: String?) {
        val text = if (!siteName.isNullOrBlank()) siteName else audience.orEmpty()
        view.text = text
        view.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
    }

    fun setRoundedBackground(view: View) = drawable.GradientFactory(kind, flags).setRoundedBackground(view)

    /** The theme's selectable-item background (the touch ripple), or null when the theme has none. */
    fun getSelectableBackground(): Drawable? {
        val attributes = AppContext.instance.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
        try {
            return attributes.getDrawable(0)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * After a failed download the image view is hidden and the error view, the placeholder or the
     * fallback view shows instead, as the shared gradient factory settles it.
     */
    fun loadImageWithFallback(errorView: ImageView, imageUrl: String?, imageView: ImageView, showPlaceholder: Boolean,
                              showError: Boolean, placeholderView: ImageView, fallbackView: ImageView, context: Context) =
        app.image3.DrawableUtils.gradientFactory.loadImageWithFallback(errorView, imageUrl, imageView, showPlaceholder,
            showError, placeholderView, fallbackView, context)

    /** The card background of an image-less event: brand colour, only the top corners rounded. */
    fun createDefaultBackground(): android.graphics.drawable.GradientDrawable {
        val radius = dpToPx(4).toFloat()
        return android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            setColor(app.net.AppPreferences.getBrandColor())
        }
    }

    /** Puts the top-cornered brand background of [createDefaultBackground] behind [view]. */
    fun setCornerBackground(view: View) {
        view.background = createDefaultBackground()
    }

    /**
     * Loads a carousel card image, or shows the placeholder of its content type when there is none
     * ("noImageUrlFound" marks a missing image). Video cards, and album cards flagged as video,
     * get the play button over a dimmed image. With [rounded] the campaign placeholder sits on a
     * fully rounded background, otherwise on one with only the top corners rounded.
     */
    fun loadCampaignImageAlt(picasso: Picasso?, url: String?, imageView: ImageView, linkType: String?,
                             campaignPlaceholder: ImageView, placeholder: ImageView, playButton: ImageView,
                             contentType: String?, isVideo: Boolean, isNew: Boolean, rounded: Boolean, context: Context) {
        playButton.visibility = View.GONE
        imageView.clearColorFilter()
        val isCampaign = linkType.equals("campaign", ignoreCase = true)
        campaignPlaceholder.visibility = View.GONE
        if (!url.isNullOrBlank() && !url.contains("noImageUrlFound")) {
            placeholder.visibility = View.VISIBLE
            placeholder.setImageDrawable(placeholderFor(contentType, linkType, context))
            (picasso ?: Picasso.get()).load(normalizeUrl(url)).fit().centerCrop().into(imageView, object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                    placeholder.visibility = View.GONE
                }

                override fun onError(e: Exception?) {
                    placeholder.visibility = View.VISIBLE
                }
            })
        } else if (isCampaign) {
            (picasso ?: Picasso.get()).cancelRequest(imageView)
            imageView.setImageDrawable(null)
            placeholder.visibility = View.GONE
            if (rounded) imageView.background = createCornerBackground(4).apply { setColor(app.net.AppPreferences.getBrandColor()) }
            else setCornerBackground(imageView)
            campaignPlaceholder.visibility = View.VISIBLE
            campaignPlaceholder.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, com.simpplr.cb.arcfield.R.drawable.socialcampaign_big))
        } else {
            (picasso ?: Picasso.get()).cancelRequest(imageView)
            imageView.setImageDrawable(null)
            val drawable = placeholderFor(contentType, linkType, context)
            placeholder.visibility = if (drawable == null) View.GONE else View.VISIBLE
            placeholder.setImageDrawable(drawable)
        }
        if (contentType.equals("video", ignoreCase = true) || (contentType.equals("album", ignoreCase = true) && isVideo)) {
            placeholder.visibility = View.GONE
            playButton.visibility = View.VISIBLE
            imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(context, com.simpplr.cb.arcfield.R.color.black_20),
                android.graphics.PorterDuff.Mode.SRC_ATOP)
        }
    }

    /** The same card image load under the name the showcase holders use. */
    fun bindCarouselItem(picasso: Picasso?, url: String?, imageView: ImageView, linkType: String?,
                         campaignPlaceholder: ImageView, placeholder: ImageView, playButton: ImageView,
                         contentType: String?, isVideo: Boolean, isNew: Boolean, rounded: Boolean, context: Context) =
        loadCampaignImageAlt(picasso, url, imageView, linkType, campaignPlaceholder, placeholder, playButton,
            contentType, isVideo, isNew, rounded, context)

    /** The placeholder picture of a content type; events and videos have none. */
    private fun placeholderFor(contentType: String?, linkType: String?, context: Context): Drawable? {
        val id = when {
            linkType.equals("external", ignoreCase = true) -> com.simpplr.cb.arcfield.R.drawable.external_carousal
            contentType.equals("page", ignoreCase = true) -> com.simpplr.cb.arcfield.R.drawable.page_placeholder_content
            contentType.equals("album", ignoreCase = true) -> com.simpplr.cb.arcfield.R.drawable.album_placeholder_content
            contentType.equals("blog_post", ignoreCase = true) || contentType.equals("BlogPost", ignoreCase = true) ->
                com.simpplr.cb.arcfield.R.drawable.blog_placeholder_content
            contentType.equals("event", ignoreCase = true) || contentType.equals("video", ignoreCase = true) -> 0
            else -> com.simpplr.cb.arcfield.R.drawable.external_carousal
        }
        return if (id == 0) null else androidx.core.content.ContextCompat.getDrawable(context, id)
    }

    companion object {
        private const val TAG = "ViewUtils"
        private val random = SecureRandom()

        /** [loadCampaignImageAlt] of the shared instance with the top-cornered campaign background. */
        @JvmStatic
        fun loadCampaignImage(picasso: Picasso?, url: String?, imageView: ImageView, linkType: String?,
                              campaignPlaceholder: ImageView, placeholder: ImageView, playButton: ImageView,
                              contentType: String?, isVideo: Boolean, isNew: Boolean, context: Context) =
            shared.loadCampaignImageAlt(picasso, url, imageView, linkType, campaignPlaceholder, placeholder, playButton,
                contentType, isVideo, isNew, false, context)

        /**
         * The line under a carousel card: the host of an external link, "Shared by <author>" for
         * content with an author, otherwise hidden. Tapping a content line opens that content.
         */
        @JvmStatic
        fun bindSharedSiteLink(view: android.widget.TextView,
                               entity: com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity,
                               listener: com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan.SharedSpanClickInterface,
                               context: Context) = bindSiteLinkLine(view, entity, context) { listener.onSharedPostClick(it) }

        /** The same line for the other app variant's span listener. */
        @JvmStatic
        fun bindSharedSiteLink(view: android.widget.TextView,
                               entity: com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity,
                               listener: com.oblalin.aurora.zeus.utils.spans.SharedPostSpan.SharedSpanClickInterface,
                               context: Context) = bindSiteLinkLine(view, entity, context) { listener.onSharedPostClick(it) }

        private fun bindSiteLinkLine(view: android.widget.TextView,
                                     entity: com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity,
                                     context: Context, onClick: (app.mention.NavigationEvent) -> Unit) {
            view.setOnClickListener(null)
            val text = when {
                entity.isExternal -> entity.campaignDomain
                !entity.author.isNullOrBlank() -> context.getString(com.simpplr.cb.arcfield.R.string.common_share_by, entity.author)
                else -> ""
            }
            view.text = text
            view.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            if (text.isNotEmpty() && !entity.isExternal && !entity.contentId.isNullOrBlank()) {
                view.setOnClickListener {
                    onClick(app.mention.NavigationEvent(entity.contentId, "content", null, null, null,
                        entity.contentType, entity.title, null, entity.sourceName))
                }
            }
        }

        /** The same line for the slide holders. */
        @JvmStatic
        fun bindSharedSiteLinkAlt(view: android.widget.TextView,
                                  entity: com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity,
                                  listener: com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan.SharedSpanClickInterface,
                                  context: Context) = bindSharedSiteLink(view, entity, listener, context)

        /** The shared instance, the one DrawableHelper hands out. */
        @JvmStatic
        val shared: ViewUtils get() = app.image.DrawableHelper.factory

        /** A rounded background from the shared instance, corners of [radiusDp] dp. */
        @JvmStatic
        fun createBackground(radiusDp: Int): android.graphics.drawable.GradientDrawable = shared.createCornerBackground(radiusDp)

        @JvmStatic
        fun isNotEmptyNorNull(text: String?): Boolean = !text.isNullOrEmpty() && text != "null"

        /** True when [text] holds something; the interceptors use it to decide whether a token is usable. */
        @JvmStatic
        fun isEmptyOrNull(text: String?): Boolean = isNotEmptyNorNull(text)

        @JvmStatic
        fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() }

        @JvmStatic
        fun asString(text: CharSequence?): String = text?.toString() ?: ""

        /** "a - b"; an empty side is left out. */
        @JvmStatic
        fun joinWithDash(first: String?, second: String?): String = when {
            first.isNullOrEmpty() -> second.orEmpty()
            second.isNullOrEmpty() -> first
            else -> "$first - $second"
        }

        @JvmStatic
        fun withLeadingSpace(text: String?): String = " " + text.orEmpty()

        @JvmStatic
        fun isNetworkAvailable(): Boolean {
            val cm = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        @JvmStatic
        fun dpToPx(dp: Float): Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()

        @JvmStatic
        fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

        @JvmStatic
        fun toPixels(dp: Int): Int = dpToPx(dp.toFloat())

        /** Tablets are devices whose smallest width is at least 600dp. */
        @JvmStatic
        fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

        @JvmStatic
        fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        @JvmStatic
        fun getDimension2(view: View, id: Int): Float = view.context.resources.getDimension(id)

        @JvmStatic
        fun getReferent(reference: WeakReference<*>?): Any = reference!!.get()!!

        @JvmStatic
        fun setGridMargins(totalCount: Int, spanCount: Int, position: Int, spacing: Int,
                           params: android.widget.FrameLayout.LayoutParams, top: Int, right: Int, bottom: Int) =
            params.setMargins((position - totalCount / spanCount) * spacing, top, right, bottom)

        @JvmStatic
        fun inflateBindingUnchecked(view: android.view.ViewGroup, layoutId: Int, parent: android.view.ViewGroup,
                                    attachToParent: Boolean, component: DataBindingComponent?): ViewDataBinding? =
            androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(view.context),
                layoutId, parent, attachToParent, component)

        @JvmStatic
        fun inflateCheckedBinding(view: android.view.ViewGroup, layoutId: Int, parent: android.view.ViewGroup, attachToParent: Boolean,
                                  component: DataBindingComponent?, bindingName: String): ViewDataBinding =
            checkNotNull(inflateBindingUnchecked(view, layoutId, parent, attachToParent, component)) { bindingName }

        /** The unselected chip background: white, 4dp corners, a 1dp systemgrey2 border. */
        @JvmStatic
        fun createRoundedBackground(context: Context): android.graphics.drawable.GradientDrawable =
            android.graphics.drawable.GradientDrawable().apply {
                setColor(context.getColor(com.simpplr.cb.arcfield.R.color.white))
                cornerRadius = toPixels(4).toFloat()
                setStroke(toPixels(1), context.getColor(com.simpplr.cb.arcfield.R.color.systemgrey2))
            }

        @JvmStatic
        fun hide(view: View?) {
            view?.visibility = View.GONE
        }

        @JvmStatic
        fun show(view: View?) {
            view?.visibility = View.VISIBLE
        }

        @JvmStatic
        fun setVisible(view: View?, visible: Boolean) {
            view?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun hideKeyboard(view: View?) {
            view ?: return
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun showKeyboard(view: View?) {
            view ?: return
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun setAdjustResize(dialog: Dialog?) {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        @JvmStatic
        fun applyTint(view: ImageView, color: Int) =
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))

        @JvmStatic
        fun setProgressTint(progressBar: ProgressBar?, color: Int) {
            progressBar?.indeterminateTintList = ColorStateList.valueOf(color)
        }

        @JvmStatic
        fun logDebug(message: String?) {
            Log.d(TAG, message.orEmpty())
        }

        /** Collapses doubled slashes in the path (not the scheme's) and turns spaces into %20. */
        @JvmStatic
        fun normalizeUrl(url: String): String {
            val schemeEnd = url.indexOf("://")
            val head = if (schemeEnd >= 0) url.substring(0, schemeEnd + 3) else ""
            val rest = if (schemeEnd >= 0) url.substring(schemeEnd + 3) else url
            return head + rest.replace(Regex("/{2,}"), "/").replace(" ", "%20")
        }

        /** An HTML anchor around [text] pointing at [url]. */
        @JvmStatic
        fun buildLink(url: String, text: String?): String = "<a href=\"$url\">${text.orEmpty()}</a>"

        /** A positive random id for one-off requests such as email verification. */
        @JvmStatic
        fun generateShortId(): Long = (random.nextLong() ushr 1) % 1_000_000_000L

        @JvmStatic
        fun createHttpClient(): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        private fun parseServerDate(value: String?): Date? {
            if (value.isNullOrEmpty()) return null
            for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd")) {
                try {
                    return SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(value)
                } catch (_: ParseException) {
                }
            }
            return null
        }

        /** A count and its label, e.g. "3 Replies". */
        @JvmStatic
        fun joinTwo(first: String?, second: String?): String = (first ?: "") + " " + (second ?: "")

        @JvmStatic
        fun setTextFromResource(context: Context, resId: Int, view: android.widget.TextView?) {
            view?.text = context.getString(resId)
        }

        @JvmStatic
        fun collapse(view: View?) {
            view?.visibility = View.GONE
        }

        /** Whether [value] is a server date or timestamp that can be read. */
        @JvmStatic
        fun isValidDate(value: String?): Boolean = parseServerDate(value) != null

        /** A server timestamp as a local date, e.g. "May 1, 2024"; "" when it cannot be read. */
        @JvmStatic
        fun formatDate(value: String?): String =
            parseServerDate(value)?.let { SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(it) } ?: ""

        /** The start of a date range, without the year, e.g. "May 1". */
        @JvmStatic
        fun formatRangeStart(value: String?): String =
            parseServerDate(value)?.let { SimpleDateFormat("MMM d", Locale.getDefault()).format(it) } ?: ""

        /** The local clock time of a server timestamp, e.g. "9:30 AM". */
        @JvmStatic
        fun formatTime(value: String?): String =
            parseServerDate(value)?.let { SimpleDateFormat("h:mm a", Locale.getDefault()).format(it) } ?: ""

        /** Reports whether the screen is shown in the dark or the light theme. */
        @JvmStatic
        fun updateThemeStatus(context: Context) {
            val night = (context.resources.configuration.uiMode and
                android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
            val arguments = org.json.JSONObject()
            arguments.put("theme", if (night) "dark" else "light")
            analytics2.AnalyticsTracker.track(analytics2.AnalyticsEvent.themeStatus, arguments)
        }

        /** The date part of a server timestamp, e.g. "May 1, 2024"; unparseable input comes back as is. */
        @JvmStatic
        fun formatDateOnly(value: String): String? {
            val date = parseServerDate(value) ?: return value
            return SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(date)
        }

        /** The date of an edited item followed by the localised "(Edited)" mark, e.g. "May 1, 2024 (Edited)". */
        @JvmStatic
        fun getEditedTime(context: Context?, editedAt: String): String {
            val date = formatDateOnly(editedAt).orEmpty()
            context ?: return date
            return date + " (" + context.getString(com.simpplr.cb.arcfield.R.string.common_edited) + ")"
        }

        @JvmStatic
        fun formatEditedDate(context: Context?, editedAt: String): String = getEditedTime(context, editedAt)

        /** Whole days from now until [value]; 0 when it is past or unparseable. */
        @JvmStatic
        fun daysUntil(value: String?): Int {
            val date = parseServerDate(value) ?: return 0
            val millis = date.time - System.currentTimeMillis()
            return if (millis <= 0) 0 else TimeUnit.MILLISECONDS.toDays(millis).toInt()
        }

        private fun loadRound(url: String?, view: ImageView, picasso: Picasso, placeholder: Int) {
            if (url.isNullOrBlank()) {
                view.setImageResource(placeholder)
            } else {
                picasso.load(normalizeUrl(url)).placeholder(placeholder).error(placeholder).into(view)
            }
        }

        @JvmStatic
        fun bindContentDate(entity: Any?, view: android.widget.TextView?) = app.content.ContentViewHelper.bindContentDate(entity, view)

        /** Loads [url] into [view], [placeholder] standing in while it loads and when it fails or is blank. */
        @JvmStatic
        fun setImageWithPlaceholder(view: ImageView, url: String?, picasso: Picasso, placeholder: Drawable?) {
            if (url.isNullOrBlank()) {
                view.setImageDrawable(placeholder)
                return
            }
            val request = picasso.load(normalizeUrl(url))
            if (placeholder != null) request.placeholder(placeholder).error(placeholder)
            request.into(view)
        }

        /** Loads a person's picture, a grey circle standing in until it arrives or when there is none. */
        @JvmStatic
        fun loadGreyPlaceholder(url: String?, view: ImageView, picasso: Picasso, context: Context) =
            loadRound(url, view, picasso, android.R.color.darker_gray)

        @JvmStatic
        fun loadProfileCircle(url: String?, context: Context, view: ImageView, picasso: Picasso) =
            loadRound(url, view, picasso, android.R.color.darker_gray)

        @JvmStatic
        fun loadProfileImage(url: String?, context: Context, view: ImageView, picasso: Picasso) =
            loadRound(url, view, picasso, android.R.color.darker_gray)

        /** Opens a Teams chat with [user] (the address the person connected Teams with). */
        @JvmStatic
        fun openTeamsChat(activity: android.app.Activity, user: String?) =
            openLink(activity, android.net.Uri.parse("https://teams.microsoft.com/l/chat/0/0").buildUpon()
                .appendQueryParameter("users", user.orEmpty()).build())

        /** Opens the Slack profile of [userId] in the workspace [teamId]. */
        @JvmStatic
        fun openSlackProfile(activity: android.app.Activity, userId: String?, teamId: String?) =
            openLink(activity, android.net.Uri.parse("slack://user").buildUpon()
                .appendQueryParameter("team", teamId.orEmpty()).appendQueryParameter("id", userId.orEmpty()).build())

        /** Hands [uri] to the app that handles it; without one, a short message says so. */
        private fun openLink(activity: android.app.Activity, uri: android.net.Uri) {
            try {
                activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
            } catch (e: android.content.ActivityNotFoundException) {
                Log.w("ViewUtils", "No app opens $uri", e)
                android.widget.Toast.makeText(activity, com.simpplr.cb.arcfield.R.string.error_something_went_wrong,
                    android.widget.Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Fills [layout] with one bar per survey question, sharing its width equally; they start
         * grey and SurveyHelper.setProgressIndicator tints the ones reached.
         */
        @JvmStatic
        fun createProgressIndicators(context: Context, layout: android.widget.LinearLayout, count: Int): ArrayList<ImageView> {
            layout.removeAllViews()
            val indicators = ArrayList<ImageView>(count)
            val gap = dpToPx(2)
            repeat(count) {
                val bar = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageDrawable(android.graphics.drawable.GradientDrawable().apply {
                        shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                        cornerRadius = dpToPx(2).toFloat()
                        setColor(android.graphics.Color.WHITE)
                    })
                    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(
                        androidx.core.content.ContextCompat.getColor(context, com.simpplr.cb.arcfield.R.color.systemgrey2)))
                }
                val params = android.widget.LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                params.marginStart = if (it == 0) 0 else gap
                layout.addView(bar, params)
                indicators.add(bar)
            }
            return indicators
        }

        /**
         * The picture of a content item that a question links to: questions carry no image of the
         * content, so its kind's placeholder (page, album, blog post, event, other) is shown.
         */
        @JvmStatic
        fun loadContentImage(view: ImageView, content: com.oblalin.aurora.commons.model.question.Content?, picasso: Picasso?) {
            val type = content?.type.orEmpty()
            val placeholder = when {
                type.equals("page", ignoreCase = true) -> com.simpplr.cb.arcfield.R.drawable.page_placeholder_content
                type.equals("album", ignoreCase = true) -> com.simpplr.cb.arcfield.R.drawable.album_placeholder_content
                type.equals("blog_post", ignoreCase = true) || type.equals("BlogPost", ignoreCase = true) ->
                    com.simpplr.cb.arcfield.R.drawable.blog_placeholder_content
                else -> com.simpplr.cb.arcfield.R.drawable.external_carousal
            }
            picasso?.cancelRequest(view)
            view.setImageResource(placeholder)
        }

        /** The drawer icon for the current theme, tinted (see AppUtils.applyThemeBackground). */
        @JvmStatic
        fun applyThemeBackground(context: android.content.Context, imageView: android.widget.ImageView, res: Int) =
            app.util.AppUtils.applyThemeBackground(context, imageView, res)

        /** The drawer icon for the current theme, with its own colours (see AppUtils.applyThemeBackgroundNoTint). */
        @JvmStatic
        fun applyThemeBackgroundNoTint(context: android.content.Context, imageView: android.widget.ImageView, res: Int) =
            app.util.AppUtils.applyThemeBackgroundNoTint(context, imageView, res)
    }

    /** Tints [view]'s image with [color] (the instance form the bindings call, as [applyTint]). */
    fun setImageTint(view: ImageView, color: Int) = applyTint(view, color)
}
