/*
 * Shows a file's details tab: title, owner, type, size, last edit time, version, site, video
 * language, description and an "open in" button for an external provider. onCreateView looks up
 * every view and, when details were passed in, calls bindFileDetails, which is the one place that
 * fills each row and shows or hides it. The same method runs again after showFileInfo swaps in
 * refreshed details, after the edit screen reports back through editedFileDetails, and from
 * onResume when shouldRefresh is set. An EventHub subscription is held in a CompositeDisposable
 * from onViewCreated until the view is destroyed.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.c_2

import base.AppContext
import app.attending.DispatchConsumer
import app.events5.EventHub
import app.file.FileEditModel as FileEditModel2
import app.filedetail.FileDetailClickListener
import app.filedetail.OwnerOrSiteClickListener
import app.core.LocaleHelper
import app.core.state.AppPreferences
import app.ui.common.ScrollChangeHandler
import app.core.session.CoreUtils
import strings.StringUtils
import app.files.model2.ViewUtils
import util.AppUtils

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.CustomScrollView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailTabRefreshListener as FileDetailRefreshListener

import io.reactivex.disposables.CompositeDisposable

import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * fileDetails is the model every bind reads and showFileInfo replaces; externalProvider picks
 * which "open in" label and icon appear, and a null value hides that button.
 */
class FileDetailDetailTabFragment(@JvmField var fileRequest: FileDetailFileTabFragment.FileRequest? = null, @JvmField var fileDetails: FileDetails? = null, private var externalProvider: String? = null) : BaseFragment(), FileDetailsEditInterface {

    lateinit var swipeRefreshLayout: PullRefreshLayout

    private lateinit var openInExternalSystemLayout: LinearLayout


    private lateinit var fileNameLayout: LinearLayout
    private lateinit var textViewFileName: TextView
    private lateinit var textViewFileSize: TextView
    private lateinit var ownerLayout: LinearLayout
    private lateinit var textViewOwner: TextView
    private lateinit var locationLayout: LinearLayout
    private var textViewLocation: TextView ?= null
    private lateinit var typeLayout: LinearLayout
    private var textViewType: TextView  ?= null
    private lateinit var languageLayout: LinearLayout
    private var textViewLanguage: TextView ?= null
    /** Video languages offered for this file, appended as the language list arrives. */
    @JvmField val languageList = ArrayList<com.oblalin.aurora.zeus.model.ContentDetails.File.Language>()
    private lateinit var editedLayout: LinearLayout
    private var textViewEdited: TextView  ?= null
    private var textViewEdit: TextView  ?= null
    private lateinit var aboutLayout: LinearLayout
    lateinit var buttonSeeMoreSummeryLinearLayout: LinearLayout
    private lateinit var textViewAboutdetail_lay: FrameLayout
    private var imageViewSeemoreImage: ImageView ?= null
    lateinit var textViewAboutdetail: TextView
    lateinit var gradeintTextsummery: LinearLayout
    private lateinit var textViewTitlText: TextView
    private lateinit var sizeLayout: LinearLayout
    private var textViewSize: TextView ?= null
    private lateinit var versionLayout: LinearLayout
    private var textViewVersion: TextView ?= null
    private lateinit var imageFileIcon: ImageView
    private lateinit var fileExtension: TextView
    private lateinit var textViewOpenWith: TextView
    private lateinit var nestedScrollView: CustomScrollView

    /**
     * Holds the EventHub subscription; clear() in onDestroyView lets it be reused when the view is
     * recreated, while dispose() in onDestroy ends it for good, after which anything added is
     * disposed at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Only looks up views and sets fixed labels here; every data-dependent text and visibility is
     * decided in bindFileDetails.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sf_file_detail_detail_tab, container, false)


        swipeRefreshLayout = view.findViewById(R.id.activity_main_swipe_refresh_layout)
        swipeRefreshLayout.setOnRefreshListener(FileDetailRefreshListener(this))

        openInExternalSystemLayout = view.findViewById(R.id.openInExternalSystem)

        fileNameLayout = view.findViewById(R.id.lLayoutFileName)
        val textViewTypeLabel = view.findViewById<TextView>(R.id.textViewTypeL)
        val textViewSizeLabel = view.findViewById<TextView>(R.id.textViewSizeL)
        val textViewEditedLabel = view.findViewById<TextView>(R.id.textViewEditedL)

        textViewTypeLabel.text = getString(R.string.common_type)
        textViewSizeLabel.text = getString(R.string.common_size)
        textViewEditedLabel.text = getString(R.string.common_edited)

        textViewFileName = view.findViewById(R.id.textViewFileName)

        val textViewMoreAbout = view.findViewById<TextView>(R.id.buttonMoreAbout)
        textViewMoreAbout.setTextColor(AppPreferences.getBrandColorInt())

        ownerLayout = view.findViewById(R.id.llayoutOwner)
        textViewOwner = view.findViewById(R.id.textViewLocalOwnerT)
        val textViewLocationl = view.findViewById<TextView>(R.id.textViewLocationL)
        typeLayout = view.findViewById(R.id.llayoutType)
        textViewType = view.findViewById(R.id.textViewType)
        sizeLayout = view.findViewById(R.id.llayoutSize)
        textViewSize = view.findViewById(R.id.textViewSize)
        languageLayout = view.findViewById(R.id.llayoutLanguage)
        textViewLanguage = view.findViewById(R.id.textViewLanguage)
        locationLayout = view.findViewById(R.id.llayoutLocation)
        textViewLocation = view.findViewById(R.id.textViewLocation)
        editedLayout = view.findViewById(R.id.llayoutEdited)
        textViewEdited = view.findViewById(R.id.textViewEdited)
        textViewEdit = view.findViewById(R.id.textViewEdit)
        versionLayout = view.findViewById(R.id.llayoutVersion)
        textViewVersion = view.findViewById(R.id.textViewVersion)
        imageFileIcon = view.findViewById(R.id.imageFileIcon)
        imageViewSeemoreImage = view.findViewById(R.id.seemore_img_about)
        textViewAboutdetail = view.findViewById(R.id.textViewAboutdetail)
        textViewOpenWith = view.findViewById(R.id.textViewOpenWith)
        textViewTitlText = view.findViewById(R.id.textViewTitlText)
        textViewFileSize = view.findViewById(R.id.textViewFileSize)
        fileExtension = view.findViewById(R.id.fileExtension)
        buttonSeeMoreSummeryLinearLayout = view.findViewById(R.id.buttonSeeMore_summery_linear)
        gradeintTextsummery = view.findViewById(R.id.gradeint_textsummery)
        aboutLayout = view.findViewById(R.id.llayoutAbout)
        textViewAboutdetail_lay = view.findViewById(R.id.textViewAboutdetail_lay)
        nestedScrollView = view.findViewById(R.id.nestedscroll)
        // Without details yet, the rows keep their layout defaults until showFileInfo supplies a
        // model and binds it.
        fileDetails?.let {
            bindFileDetails(it)
        }
        return view

    }

    /**
     * The event subscription is cleared in onDestroyView, so each view creation holds exactly one.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        disposables.add(EventHub.subject.subscribe(DispatchConsumer(this, 3)))

        // onViewCreated runs after onCreateView, so the lateinit scroll view is already assigned
        // when its listener is set.
        nestedScrollView.setOnScrollChangeListener(ScrollChangeHandler(1))
        super.onViewCreated(view, savedInstanceState)
    }




    /**
     * Fills every row from one model and sets each row's visibility both ways, so calling it again
     * on new or edited details redraws the tab; the text checks treat null and empty alike and
     * hide that row.
     */
    private fun bindFileDetails(fileDetails: FileDetails) {
        if (fileDetails.title != null && !fileDetails.title.equals("", ignoreCase = true)) {
            fileNameLayout.visibility = View.VISIBLE
            textViewFileName.text = fileDetails.title
        } else {
            fileNameLayout.visibility = View.GONE
        }
        // The owner name is brand-colored and made clickable only when the owner also has a valid
        // url.
        if (fileDetails.owner != null && fileDetails.owner?.name != null && !fileDetails.owner.name.equals("", ignoreCase = true)) {
            ownerLayout.visibility = View.VISIBLE
            textViewOwner.text = fileDetails.owner.name
            if (AppUtils.isValidText(fileDetails.owner.url)) {
                textViewOwner.setTextColor(AppPreferences.getBrandColorInt())
                textViewOwner.setOnClickListener(OwnerOrSiteClickListener(this, fileDetails, 0))
            }
        } else {
            ownerLayout.visibility = View.GONE
        }
        // fileType wins over type; for example, a null fileType with type "pdf" shows "pdf", and
        // with both empty the row is hidden.
        if (fileDetails.fileType != null && !fileDetails.fileType.equals("", ignoreCase = true)) {
            typeLayout.visibility = View.VISIBLE
            textViewType?.text = fileDetails.fileType
        } else {
            if (fileDetails.type != null && !fileDetails.type.equals("", ignoreCase = true)) {
                typeLayout.visibility = View.VISIBLE
                textViewType?.text = fileDetails.type
            } else {
                typeLayout.visibility = View.GONE
            }
        }
        // The size row needs both a non-null context and a positive byte count, so a size of 0
        // hides it even when a context is present.
        if (fileDetails.context != null && fileDetails.size > 0) {
            sizeLayout.visibility = View.VISIBLE
            textViewSize?.text = ViewUtils.asString(AppUtils.formatFileSizeBytes(fileDetails.size))
        } else {
            sizeLayout.visibility = View.GONE
        }
        if (fileDetails.modifiedAt != null && !fileDetails.modifiedAt.equals("", ignoreCase = true)) {
            editedLayout.visibility = View.VISIBLE
            val option = getString(R.string.am)
            val pOption = getString(R.string.pm)
            // Parses the server timestamp (date, literal T, 24-hour time, no zone) in the app
            // language's locale; a value that fails to parse is logged and leaves the row visible
            // with empty text.
            val serverFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LocaleHelper.getLocale(AppContext.language))
            val editedDate = try {
                val date = serverFormat.parse(fileDetails.modifiedAt)
                val displayDate = Date(date.time)
                // The display pattern gives the abbreviated month, day and year, then 12-hour time
                // with the AM/PM marker placed right after the minutes, with no space.
                val displayFormat = SimpleDateFormat("MMM dd, yyyy, h:mma", LocaleHelper.getLocale(AppContext.language))
                // use the localized AM/PM markers
                val symbols = DateFormatSymbols(LocaleHelper.getLocale(AppContext.language))
                // The array must hold AM first and PM second, because the formatter picks the
                // marker by that order.
                symbols.amPmStrings = arrayOf(option, pOption)
                displayFormat.dateFormatSymbols = symbols
                displayFormat.format(displayDate)
            } catch (e: Exception) {
                e.printStackTrace()
                CoreUtils.logException(e)
                ""
            }
            // The edited text is replaced on every bind, so a failed parse also clears whatever
            // time was shown before.
            textViewEdited?.text = editedDate
        } else {
            editedLayout.visibility = View.GONE
        }
        if (AppUtils.isValidText(fileDetails.versionNumber)) {
            versionLayout.visibility = View.VISIBLE
            textViewVersion?.text = fileDetails.versionNumber
        } else {
            versionLayout.visibility = View.GONE
        }
        // The site name is shown in brand color and is clickable; its listener is given 1 where
        // the owner row passes 0.
        if (fileDetails.site != null && AppUtils.isValidText(fileDetails.site.name)) {
            locationLayout.visibility = View.VISIBLE
            textViewLocation?.setTextColor(AppPreferences.getBrandColorInt())
            textViewLocation?.text = fileDetails.site.name
            textViewLocation?.setOnClickListener(OwnerOrSiteClickListener(this, fileDetails, 1))
        } else {
            locationLayout.visibility = View.GONE
        }
        // Looks for the entry whose id equals languageCode and stops at the first match; for
        // example, ids "en" and "fr" with languageCode "fr" show the localized name of the second
        // entry. No match, or an empty localized name, hides the row.
        if (fileDetails.languages != null && fileDetails.languages.size > 0) {
            val fileLanguages = fileDetails.languages
            val fileLanguage = fileDetails.languageCode
            var selectedLanguage = ""
            for (i in fileLanguages.indices) {
                if (fileLanguages[i].id.equals(fileLanguage)) {
                    val language = fileLanguages[i].language
                    // activity!! requires the fragment to be attached while binding.
                    selectedLanguage = CoreUtils.getLocalizedVideoLanguage(resources, language, activity!!.packageName)
                    break
                }
            }
            if (!selectedLanguage.isEmpty()) {
                languageLayout.visibility = View.VISIBLE
                textViewLanguage?.text = selectedLanguage
            } else {
                languageLayout.visibility = View.GONE
            }
        } else {
            languageLayout.visibility = View.GONE
        }
        // For editable files, each bind builds a fresh edit fragment whose arguments capture the
        // current title, description, language and ids; the "FILE_DETAILS" key must match what
        // FileDetailEditDetailFragment reads in onCreateView. Files that cannot be edited leave
        // the Edit label's visibility unchanged.
        if (fileDetails.isCanEdit) {
            val fileDetailEditDetailFragment = FileDetailEditDetailFragment()
            val fileEditModel = FileEditModel2(fileDetails.title, fileDetails.description, fileDetails.languageCode, fileDetails.languages, fileDetails.id, fileDetails.provider)
            val bundle = Bundle()
            bundle.putParcelable("FILE_DETAILS", fileEditModel)
            fileDetailEditDetailFragment.arguments = bundle


            textViewEdit?.visibility = View.VISIBLE
            textViewEdit?.setTextColor(AppPreferences.getBrandColorInt())

            // Registering this tab as the listener lets the edit fragment call editedFileDetails
            // when its view is destroyed, which rebinds from fileDetails.
            fileDetailEditDetailFragment.setEditListener(this)

            textViewEdit?.setOnClickListener(c_2(5, this, fileDetailEditDetailFragment))
        }
        // Tints the see-more arrow's background with the brand color; this is skipped when the
        // view or its background is missing.
        imageViewSeemoreImage?.background?.setColorFilter(AppPreferences.getBrandColorInt(), PorterDuff.Mode.SRC_IN)
        // With a description, the full text is shown and the see-more button and fade overlay stay
        // hidden; without one, the whole About section is hidden and its text is cleared so no
        // earlier description lingers.
        if (fileDetails.description != null && !fileDetails.description.isEmpty()) {
            textViewAboutdetail?.let { it.text = fileDetails.description
                buttonSeeMoreSummeryLinearLayout.visibility = View.GONE
                gradeintTextsummery.visibility = View.GONE
            }

            aboutLayout.visibility = View.VISIBLE
            textViewAboutdetail_lay.visibility = View.VISIBLE
        } else {
            textViewAboutdetail.text = ""
            textViewAboutdetail_lay.visibility = View.GONE
            buttonSeeMoreSummeryLinearLayout.visibility = View.GONE
            aboutLayout.visibility = View.GONE
        }



        // The see-more click listener is attached on every bind, whether or not the button is
        // visible; it uses mode 0, while the open-with button uses mode 1.
        buttonSeeMoreSummeryLinearLayout.setOnClickListener(FileDetailClickListener(this, 0))
        // The header title prefers name over title; when neither is valid, the header keeps
        // whatever text it already had.
        if (AppUtils.isValidText(fileDetails.name)) {
            textViewTitlText.text = fileDetails.name
        } else if (AppUtils.isValidText(fileDetails.title)) {
            textViewTitlText.text = fileDetails.title
        }
        // Applies the same size rule as the size row to the size line under the header.
        if (fileDetails.context != null && fileDetails.size > 0) {
            textViewFileSize.visibility = View.VISIBLE
            textViewFileSize.text = ViewUtils.asString(AppUtils.formatFileSizeBytes(fileDetails.size))
        } else {
            textViewFileSize.visibility = View.GONE
        }
        // The extension badge follows the same fileType-then-type order as the type row and is
        // formatted by StringUtils.formatExtension.
        if (AppUtils.isValidText(fileDetails.fileType)) {
            fileExtension.text = StringUtils.formatExtension(fileDetails.fileType)
        } else if (AppUtils.isValidText(fileDetails.type)) {
            fileExtension.text = StringUtils.formatExtension(fileDetails.type)
        } else {
            fileExtension.visibility = View.GONE
        }
        // Google Drive is recognized through AppUtils.isGoogleDriveLink and the other providers by
        // case-insensitive name, so "Dropbox" matches the dropbox branch; an unrecognized value
        // hides the button, just as a null one does.
        if (externalProvider == null) {
            openInExternalSystemLayout.visibility = View.GONE
        } else {
            openInExternalSystemLayout.visibility = View.VISIBLE
            if (AppUtils.isGoogleDriveLink(externalProvider)) {
                val openInGdrive = resources.getString(R.string.globalsearch_gdrive)
                // Each provider fills the same open_in_external_provider format string with its
                // own display name and sets its matching icon.
                textViewOpenWith.text = resources.getString(R.string.open_in_external_provider, openInGdrive)
                imageFileIcon.setBackgroundResource(R.drawable.gdrive)
            } else if (externalProvider.equals("box", ignoreCase = true)) {
                val openInBox = resources.getString(R.string.globalsearch_box)
                textViewOpenWith.text = resources.getString(R.string.open_in_external_provider, openInBox)
                imageFileIcon.setBackgroundResource(R.drawable.box)
            } else if (externalProvider.equals("dropbox", ignoreCase = true)) {
                val openInDropbox = resources.getString(R.string.globalsearch_dropbox)
                textViewOpenWith.text = resources.getString(R.string.open_in_external_provider, openInDropbox)
                imageFileIcon.setBackgroundResource(R.drawable.dropbox)
            } else if (externalProvider.equals("sharepoint", ignoreCase = true)) {
                val openInSharepoint = resources.getString(R.string.globalsearch_sharepoint)
                textViewOpenWith.text = resources.getString(R.string.open_in_external_provider, openInSharepoint)
                imageFileIcon.setBackgroundResource(R.drawable.sharepoint)
            } else if (externalProvider.equals("onedrive", ignoreCase = true)) {
                val openInOnedrive = resources.getString(R.string.globalsearch_onedrive)
                textViewOpenWith.text = resources.getString(R.string.open_in_external_provider, openInOnedrive)
                imageFileIcon.setBackgroundResource(R.drawable.onedrive)
            } else {
                openInExternalSystemLayout.visibility = View.GONE
            }
        }
        // Builds the outlined button background with a brand-colored stroke and rounded corners
        // whose widths come from AppUtils.densityScaleInt of 1 and 4; cornerRadii takes eight
        // values, an x and a y radius for each of the four corners.
        val shape = GradientDrawable()
        shape.gradientType = GradientDrawable.RECTANGLE
        shape.setStroke(AppUtils.densityScaleInt(1F), AppPreferences.getBrandColorInt())
        val roundedRect = AppUtils.densityScaleInt(4F).toFloat()
        val radii = floatArrayOf(roundedRect, roundedRect, roundedRect, roundedRect, roundedRect, roundedRect, roundedRect, roundedRect)
        shape.cornerRadii = radii
        shape.shape = GradientDrawable.RECTANGLE
        textViewOpenWith.background = shape
        textViewOpenWith.setTextColor(AppPreferences.getBrandColorInt())
        textViewOpenWith.setOnClickListener(FileDetailClickListener(this, 1))
    }

    /**
     * Called by the edit fragment when its view goes away; it redraws from the current fileDetails
     * field, so that field must be non-null by then.
     */
    override fun editedFileDetails() {
        bindFileDetails(fileDetails as FileDetails)
    }

    /**
     * Shows the details a refreshed file request returned: the reply model is carried over through
     * its JSON keys into this screen's FileDetails, kept and bound like the first load.
     */
    fun showFileInfo(fileInfo: com.oblalin.aurora.zeus.model.ContentDetails.File.FileDetails) {
        val gson = com.google.gson.Gson()
        val details = gson.fromJson(gson.toJson(fileInfo), FileDetails::class.java)
        fileDetails = details
        bindFileDetails(details)
    }

    /**
     * The zeus file detail screen's form: its file request and the reply's file details, carried
     * over by their JSON keys as in [showFileInfo].
     */
    constructor(
        fileRequest: com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FileDetailFileTabFragment.FileRequest,
        fileInfo: com.oblalin.aurora.zeus.model.ContentDetails.File.FileDetails?,
        externalProvider: String?
    ) : this(
        FileDetailFileTabFragment.FileRequest { redownload -> fileRequest.requestFile(redownload) },
        fileInfo?.let { com.google.gson.Gson().run { fromJson(toJson(it), FileDetails::class.java) } },
        externalProvider
    )
    /** Set when the edit screen is opened; the details are redrawn once the tab is shown again. */
    var shouldRefresh = false

    /**
     * The flag is cleared before binding, so one edit triggers one redraw; nothing is drawn when
     * fileDetails is null.
     */
    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            shouldRefresh = false
            fileDetails?.let { bindFileDetails(it) }
        }
    }
}
