/*
 * Binds one recognition-hub award entry (a DelegateItem), a tint color read from `position`, a
 * page id and a Picasso loader to the views of a single row. Each setter stores its value, sets
 * one bit in dirtyFlags and requests a rebind. executeBindings takes and clears those bits under a
 * lock, computes the text, colors, drawables and visibilities that depend on the changed bits, and
 * then writes only the view groups whose bit masks matched. The constructor maps the inflated
 * views into an array, and init then forces a full first pass by invalidating everything.
 */
package app.databinding4

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.coroutines.CoroutineLauncher
import app.image2.AwardIconBinder
import androidx.databinding.BindingUtils
import app.imageload.RoundedBackgroundSpan
import strings.StringUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import kotlinx.coroutines.b0_2

/**
 * Slots 0–13 of the mapped view array feed the base binding's typed view fields in the order the
 * base constructor expects. Slots 14–20 hold views listed in VIEW_INDEX_MAP that take no bound
 * values.
 */
class RecognitionHubItemBinding2 private constructor(
    component: DataBindingComponent, root: View,
    os: Array<Any?>
): DelegateItemBaseBinding(component, root, os[8] as CustomTextView_Semibold,
        os[11] as CustomTextView_Semibold, os[10] as CustomTextView_Regular, os[2] as ImageView,
        os[9] as CustomTextView_Regular, os[0] as ConstraintLayout, os[5] as CustomTextView_Regular,
        os[6] as ImageView, os[7] as CustomTextView_Regular, os[1] as AppCompatImageView,
        os[3] as CustomTextView_Semibold, os[4] as CustomTextView_Regular, os[12] as Group,
        os[13] as Group
    ) {

    // bits: 1 delegateItem, 2 count, 4 pageId, 8 imageLoader, 16 rebind all
    var dirtyFlags: Long = -1

    /**
     * Runs after the base fields are assigned, so the view properties used below already refer to
     * the array entries.
     */
    init {
        val view12 = os[15] as View
        val view15 = os[20] as View
        val imageView3 = os[17] as ImageView
        val constraintLayout8 = os[16] as ConstraintLayout
        val constraintLayout9 = os[18] as ConstraintLayout
        val view16 = os[19] as View
        val customTextViewRegular7 = os[14] as CustomTextView_Regular

        // Clears the tags on every bound view before binding. Only the root keeps a tag: the
        // binding itself.
        titleText.tag = null
        subtitleText.tag = null
        messageText.tag = null
        imageView.tag = null
        descriptionText.tag = null
        rootLayout.tag = null
        nameText.tag = null
        iconImage.tag = null
        dateText.tag = null
        badgeImage.tag = null
        actionText.tag = null
        countText.tag = null
        awardGroup.tag = null
        detailsGroup.tag = null

        // Stores the binding on the root view under R.id.dataBinding, so it can later be looked up
        // from the inflated view.
        root.setTag(R.id.dataBinding, this)
        // Replaces the initial all-ones flags (-1) with the single rebind-all bit 16. Every mask
        // tested in executeBindings includes 16, so the first pass computes and writes every view
        // group.
        invalidateAll()
    }

    companion object {

        /**
         * Gives view ids that have no binding expression fixed slots 14–20 in the array that
         * mapBindings fills. Changing an index here must match the os[...] casts in init.
         */
        val VIEW_INDEX_MAP = SparseIntArray().apply {
            put(R.id.txtRecognitionDesc, 14)
            put(R.id.centerLine, 15)
            put(R.id.recognitionStatusParent, 16)
            put(R.id.recognitionStatusIcon, 17)
            put(R.id.recognitionTimeRemainingParent, 18)
            put(R.id.skipAwardLine, 19)
            put(R.id.nextMonthAwardLine, 20)
        }
    }

    /**
     * Public entry point: mapBindings walks the root's hierarchy into a 21-slot array, and that
     * array is handed to the private constructor.
     */
    constructor(
            component: DataBindingComponent, root: View
    ) : this(component, root,
            ViewDataBinding.mapBindings(component, root, 21, null, VIEW_INDEX_MAP))

    /**
     * Computes every bound value, then applies it. Each block runs only if its mask intersects the
     * pending bits: 0x11 is item or all, 0x12 is tint or all, 0x13 is item/tint/all, 0x15 is
     * item/pageId/all, 0x1B is item/tint/imageLoader/all. Values computed under one mask are
     * written only under that same mask, so the zero or null defaults below never reach a view.
     */
    override fun executeBindings() {
        // Takes the pending bits and resets them in one locked step. A setter called while binding
        // runs therefore marks a new bit for the next pass instead of being lost.
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0
            pending
        }
        // Each bindable field is read once into a local, so one pass uses a consistent set of
        // values even if a setter runs meanwhile.
        val item = delegateItem
        val tintColor = position
        val pageId = this.pageId
        val imageLoader = this.imageLoader

        var buttonText: String? = null
        var buttonVisibility = 0
        var personalizeText: String? = null
        var buttonBackground: Drawable? = null
        var awardIcon: String? = null
        var defaultIcon: Boolean? = null
        var closedVisibility = 0
        var overdueVisibility = 0
        var frequencyText: String? = null
        var badgeVisibility = 0
        var statusTextColor = 0
        var iconTint = 0
        var statusText: String? = null

        // 0x1F is any of the five defined bits; the blocks inside narrow this further.
        if ((0x1FL and flags) != 0L) {

            val isSelected = (0x11L and flags) != 0L
            if (isSelected) {

                val context = root.context

                // Requires a non-null delegateItem whenever bit 1 or 16 is set, which includes the
                // first pass after construction.
                val awardItem = item!!.award
                val awardType = if (awardItem != null) awardItem.type else null

                // The status label depends on award type plus localStatus. For example, NOMINATION
                // with OPEN gives nominations_open, while DIRECT with OPEN gives award_active.
                val isAwardTypeNomination = awardType == "NOMINATION"

                // Starts empty. An unknown localStatus, a null one, a DIRECT award in CLOSED, or
                // any type other than NOMINATION or DIRECT all leave the label as "".
                statusText = ""
                if (isAwardTypeNomination) {
                    val localStatus = item.localStatus
                    if (localStatus != null) {
                        when (localStatus) {
                            "SCHEDULED" -> {
                                statusText = context.getString(R.string.recognition_hub_award_scheduled)
                            }
                            "OVERDUE" -> {
                                statusText = context.getString(R.string.recognition_hub_needs_awarding)
                            }
                            "OPEN" -> {
                                statusText = context.getString(R.string.recognition_hub_nominations_open)
                            }

                            "OPEN_TIME_CONSTRAINT" -> {
                                statusText = context.getString(R.string.recognition_hub_needs_awarding)
                            }

                            "PREOPEN" -> {
                                statusText = context.getString(R.string.recognition_hub_needs_personalizing)
                            }
                            "CLOSED" -> {
                                statusText = context.getString(R.string.recognition_hub_needs_awarding)
                            }
                        }
                    }
                } else if (awardType == "DIRECT") {
                    val localStatus = item.localStatus
                    if (localStatus != null) {
                        when (localStatus) {

                            "SCHEDULED" -> {
                                statusText = context.getString(R.string.recognition_hub_award_scheduled)
                            }
                            "OVERDUE" -> {
                                statusText = context.getString(R.string.recognition_hub_needs_awarding)
                            }
                            "OPEN" -> {
                                statusText = context.getString(R.string.recognition_hub_award_active)
                            }
                            "OPEN_TIME_CONSTRAINT" -> {
                                statusText = context.getString(R.string.recognition_hub_needs_awarding)
                            }
                            "PREOPEN" -> {
                                statusText = context.getString(R.string.recognition_hub_needs_awarding)
                            }

                        }
                    }
                }

                // Color and overdue visibility are chosen from item.status, not localStatus. The
                // two fields can therefore steer different parts of the row.
                val context2 = root.context
                val awardStatus = item.status
                statusTextColor = if (awardStatus == "OVERDUE") {
                    ContextCompat.getColor(context2, R.color.warning2)
                } else {
                    ContextCompat.getColor(context2, R.color.black_60)
                }

                val awardStatus2 = item.status
                overdueVisibility = if (awardStatus2 == "OVERDUE") {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                val context3 = root.context
                val message = item.message
                // Any message with text switches the prompt from "personalize award" to "edit
                // personalization". It goes to messageText.
                personalizeText = if (StringUtils.hasText(message)) {
                    context3.getString(R.string.recognition_hub_edit_personalize)
                } else {
                    context3.getString(R.string.recognition_hub_personalize_award)
                }

                val awardItem2 = item.award
                val isAwardTypeNomination2 = awardItem2?.type == "NOMINATION"

                // Drives detailsGroup: visible only for a NOMINATION award whose status is
                // "CLOSED". A null award counts as not a nomination.
                closedVisibility = if (isAwardTypeNomination2 && item.status == "CLOSED") View.VISIBLE else View.GONE

                val context4 = root.context
                val awardItem3 = item.award
                val awardType2 = if (awardItem3 != null) awardItem3.type else null

                val isAwardTypeNomination3 = awardType2 == "NOMINATION"

                buttonBackground = if (isAwardTypeNomination3) {
                    val localStatus = item.localStatus
                    val isStatusHasPending = localStatus == "OVERDUE"
                            || localStatus == "PREOPEN" || localStatus == "CLOSED"

                    if (isStatusHasPending) {
                        ContextCompat.getDrawable(context4, R.drawable.recognition_deletegate_button_filled)
                    } else {
                        ContextCompat.getDrawable(context4, R.drawable.recognition_deletegate_broder)
                    }

                } else if (awardType2 == "DIRECT") {
                    val localStatus = item.localStatus
                    val isStatusHasPending = localStatus == "OVERDUE"
                            || localStatus == "OPEN_TIME_CONSTRAINT"
                            || localStatus == "PREOPEN"

                    if (isStatusHasPending) {
                        ContextCompat.getDrawable(context4, R.drawable.recognition_deletegate_button_filled)
                    } else {
                        ContextCompat.getDrawable(context4, R.drawable.recognition_deletegate_broder)
                    }

                } else {
                    ContextCompat.getDrawable(context4, R.drawable.recognition_deletegate_broder)
                }

                // frequencyText is built only when both opensAt and frequency are present;
                // otherwise it is "".
                val opensAt = item.opensAt
                val frequency = if (opensAt != null) {
                    item.frequency
                } else {
                    null
                }

                frequencyText = if (opensAt != null && frequency != null) {
                    b0_2.C(opensAt, frequency)
                } else {
                    ""
                }

                val context5 = root.context

                val awardItem4 = item.award
                val awardType5 = if (awardItem4 != null) awardItem4.type else null
                val isAwardTypeNomination4 = awardType5 == "NOMINATION"

                // Button label per type and localStatus. For example, DIRECT with OPEN gives
                // schedule_award. An unknown or null localStatus gives "". An award that is
                // neither NOMINATION nor DIRECT, including a null award, always gets award_now.
                buttonText = if (isAwardTypeNomination4) {

                    val localStatus = item.localStatus
                    if (localStatus != null) {

                        when (localStatus) {
                            "SCHEDULED" -> {
                                context5.getString(R.string.recognition_hub_edit_personalize)
                            }
                            "OVERDUE" -> {
                                context5.getString(R.string.recognition_hub_award_now)
                            }
                            "OPEN" -> {
                                context5.getString(R.string.recognition_hub_view_status)
                            }

                            "OPEN_TIME_CONSTRAINT" -> {
                                context5.getString(R.string.recognition_hub_award_now)
                            }

                            "PREOPEN" -> {
                                context5.getString(R.string.recognition_hub_personalize_award)
                            }
                            "CLOSED" -> {
                                context5.getString(R.string.recognition_hub_award_now)
                            }
                            else -> {
                                ""
                            }
                        }

                    } else {
                        ""
                    }

                } else if (awardType5 == "DIRECT") {
                    val localStatus = item.localStatus
                    if (localStatus != null) {
                        when (localStatus) {
                            "SCHEDULED" -> {
                                context5.getString(R.string.recognition_hub_edit_award)
                            }
                            "OVERDUE" -> {
                                context5.getString(R.string.recognition_hub_award_now)
                            }
                            "OPEN" -> {
                                context5.getString(R.string.recognition_hub_schedule_award)
                            }

                            "OPEN_TIME_CONSTRAINT" -> {
                                context5.getString(R.string.recognition_hub_award_now)
                            }

                            "PREOPEN" -> {
                                context5.getString(R.string.recognition_hub_award_now)
                            }
                            else -> {
                                ""
                            }
                        }

                    } else {
                        ""
                    }

                } else {
                    context5.getString(R.string.recognition_hub_award_now)
                }

                val isAwardTypeDirect = item.award?.type == "DIRECT"

                // Hides the button only for DIRECT awards whose status is SCHEDULED, compared
                // case-insensitively. A null status compares false, so the button stays visible.
                buttonVisibility = if (isAwardTypeDirect && item.status.equals("SCHEDULED", ignoreCase = true)) View.GONE else View.VISIBLE

                val context6 = root.context

                val awardStatus7 = item.status
                iconTint = if (awardStatus7 == "OVERDUE") {
                    ContextCompat.getColor(context6, R.color.warning2)
                } else {
                    ContextCompat.getColor(context6, R.color.black_90)
                }
            }


            // 0x1B adds the tint and imageLoader bits to item/all, so the icon is recomputed
            // whenever the loader or tint changes.
            val hasPending = (0x1BL and flags) != 0L

            if (hasPending) {
                val awardItem5 = item?.award
                if (awardItem5 != null) {
                    defaultIcon = awardItem5.isDefaultIcon
                    awardIcon = awardItem5.awardIcon
                }

                // Badge visibility is computed only when the item or all bits changed: DIRECT
                // hides badgeImage, any other type shows it.
                val isSelected2 = (0x11L and flags) != 0L
                if (isSelected2) {
                    val awardType6 = if (awardItem5 != null) awardItem5.type else null
                    val isAwardTypeDirect2 = awardType6 == "DIRECT"

                    val isAwardTypeDirect = ViewDataBinding.safeUnbox(isAwardTypeDirect2)

                    flags = if (isAwardTypeDirect) {
                        flags or 64
                    } else {
                        flags or 32
                    }

                    badgeVisibility = if (isAwardTypeDirect) View.GONE else View.VISIBLE
                }
            }
        }

        // Zero defaults are only seen by views when their matching mask also ran the block that
        // assigns them.
        var tint = 0
        var buttonTextColor = 0
        var stringToSpannable: SpannableStringBuilder? = null

        val iconFlags = (0x1BL and flags)
        if (iconFlags != 0L) {
            // A null tint unboxes to 0. This value tints the icon, the subtitle and message text,
            // the badge span, and the non-pending button text.
            tint = ViewDataBinding.safeUnbox(tintColor)

            // 0x13 is item, tint or all. The button text color and the award-name spannable depend
            // on both the item and the tint.
            val isSelected3 = (0x13L and flags) != 0L
            if (isSelected3) {
                val context7 = root.context
                val awardItem6 = item!!.award
                val awardType7 = if (awardItem6 != null) awardItem6.type else null
                val isAwardTypeNomination5 = awardType7 == "NOMINATION"

                // Example: a NOMINATION in PREOPEN gets stickwhite text to sit on the filled
                // background. A NOMINATION in OPEN gets the row tint.
                buttonTextColor = if (isAwardTypeNomination5) {
                    val localStatus = item.localStatus
                    if (localStatus != null) {
                        when (localStatus) {
                            "OVERDUE",
                            "PREOPEN", "CLOSED" -> {

                                ContextCompat.getColor(context7, R.color.stickwhite)
                            }
                            else -> tint
                        }
                    } else {
                        tint
                    }
                } else if (awardType7 == "DIRECT") {
                    val localStatus = item.localStatus
                    if (localStatus != null) {
                        when (localStatus) {
                            "OVERDUE", "OPEN_TIME_CONSTRAINT",
                            "PREOPEN" -> {

                                ContextCompat.getColor(context7, R.color.stickwhite)
                            }
                            else -> tint
                        }
                    } else {
                        tint
                    }
                } else {
                    tint
                }

                val context8 = root.context

                val awardItem7 = item.award
                val awardName = if (awardItem7 != null) awardItem7.awardName else null
                // Only names containing "rti18n" go through resource lookup; other names,
                // including null, are used as they are.
                val isAwardNameRti18n = awardName != null && awardName.contains("rti18n")
                var awardName2 = awardName

                // localized award names are resource keys with '.' and ':' mapped to '_'
                if (isAwardNameRti18n) {
                    awardName2 = awardName!!.replace(".", "_")
                    awardName2 = awardName2.replace(":", "_")

                    // If no string resource matches, getIdentifier returns 0 and getString throws
                    // a RuntimeException. The catch then leaves the underscored key as the
                    // displayed name.
                    try {
                        val resources = context8.resources
                        val identifier = resources.getIdentifier(awardName2, "string", context8.packageName)
                        awardName2 = context8.getString(identifier)
                    } catch (e: RuntimeException) {
                        if (awardName2 == null) {
                            awardName2 = ""
                        }
                    }
                }

                stringToSpannable = SpannableStringBuilder(awardName2)

                val awardStatus = item.status
                val awardItem8 = item.award
                val awardType8 = if (awardItem8 != null) awardItem8.type else null
                val isAwardTypeNomination6 = awardType8 == "NOMINATION"

                // The extra badge applies to a NOMINATION in PREOPEN status whose opensAt is at
                // least one day away, or to a DIRECT award in OPEN status. Both use item.status.
                val shouldAppendSurveyText = if (isAwardTypeNomination6) {
                    awardStatus == "PREOPEN" && CoroutineLauncher.daysUntil(item.opensAt) > 0
                } else {
                    awardType8 == "DIRECT" && awardStatus == "OPEN"
                }

                if (shouldAppendSurveyText) {
                    // The award name, padding, then the "new" badge text, as the survey list
                    // builds its badge (the badge string takes no argument).
                    val str4 = awardName2 + "     " + context8.getString(R.string.adhoc_survey_new)
                    stringToSpannable = SpannableStringBuilder(str4)

                    // The span covers the last 6 characters: the badge text and the padding before
                    // it, so the rounded background is drawn at the end of the text.
                    stringToSpannable.setSpan(
                            RoundedBackgroundSpan(
                                    context8,
                                    tint,
                                    context8.getColor(R.color.stickwhite)),
                            stringToSpannable.length - 6,
                            stringToSpannable.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        var remainingText: String? = null
        var nextMonthText: String? = null

        // 0x15 recomputes the countdown texts when the item or page id changes.
        val textFlags = (0x15L and flags)
        if (textFlags != 0L) {
            ViewDataBinding.safeUnbox(pageId)

            val context10 = root.context
            // Like the other item!! reads, this needs a non-null delegateItem on any pass with bit
            // 1, 4 or 16 set.
            val awardStatus4 = item!!.status
            val awardItem10 = item.award
            val awardType10 = if (awardItem10 != null) awardItem10.type else null
            val isAwardTypeNomination8 = awardType10 == "NOMINATION"

            // Countdown text follows item.status. Example: SCHEDULED with opensAt three days away
            // yields opening_in_days formatted with "3"; exactly one day uses the singular
            // opening_in_day string.
            if (isAwardTypeNomination8) {
                when (awardStatus4) {
                    "SCHEDULED" -> {
                        val daysToStart = CoroutineLauncher.daysUntil(item.opensAt)

                        remainingText = if (daysToStart == 1) {
                            context10.getString(R.string.recognition_hub_opening_in_day)
                        } else {
                            val num5 = daysToStart.toString()
                            context10.getString(R.string.recognition_hub_opening_in_days, num5)
                        }
                    }
                    "OVERDUE" -> {
                        remainingText = context10.getString(R.string.recognition_hub_award_overdue)
                    }
                    "OPEN" -> {
                        val daysToClose = CoroutineLauncher.daysUntil(item.closesAt)

                        remainingText = if (daysToClose == 1) {
                            context10.getString(R.string.recognition_hub_closing_in_day)
                        } else {
                            val num6 = daysToClose.toString()
                            context10.getString(R.string.recognition_hub_closing_in_days, num6)
                        }
                    }
                    "PREOPEN" -> {
                        val daysToOpen = CoroutineLauncher.daysUntil(item.opensAt)
                        remainingText = b0_2.B(daysToOpen, context10)
                    }
                    "CLOSED" -> {
                        // A CLOSED nomination counts to the next cycle from closesAt. With no
                        // closesAt the text is null rather than "".
                        val closesAt = item.closesAt
                        val months = if (closesAt != null) {
                            val nextMonthsDays = CoroutineLauncher.daysToNextCycle(closesAt)
                            b0_2.B(nextMonthsDays, context10)
                        } else {
                            null
                        }
                        remainingText = months
                    }
                    else -> {
                        remainingText = ""
                    }
                }

            } else if (awardType10 == "DIRECT") {
                // For DIRECT awards, SCHEDULED counts down to closesAt (not opensAt) using the
                // awarding strings, and PREOPEN reuses the overdue text.
                when (awardStatus4) {
                    "SCHEDULED" -> {
                        val daysToClose2 = CoroutineLauncher.daysUntil(item.closesAt)
                        remainingText = if (daysToClose2 == 1) {
                            context10.getString(R.string.recognition_hub_awarding_in_day)
                        } else {
                            val num7 = daysToClose2.toString()
                            context10.getString(R.string.recognition_hub_awarding_in_days, num7)
                        }
                    }
                    "OVERDUE" -> {
                        remainingText = context10.getString(R.string.recognition_hub_award_overdue)
                    }
                    "OPEN" -> {
                        val daysToClose3 = CoroutineLauncher.daysUntil(item.closesAt)
                        remainingText = b0_2.B(daysToClose3, context10)
                    }
                    "PREOPEN" -> {
                        remainingText = context10.getString(R.string.recognition_hub_award_overdue)
                    }
                    else -> {
                        remainingText = ""
                    }
                }

            } else {
                // Any award type other than NOMINATION or DIRECT, or a null award, shows no
                // countdown.
                remainingText = ""
            }

            val context11 = root.context
            val closesAt2 = item.closesAt

            // Days to the next cycle from closesAt, with 1 taking the singular string. For
            // example, 12 gives next_months_nomination_days with "12". A null closesAt gives "".
            // The result is shown in descriptionText.
            nextMonthText = if (closesAt2 != null) {
                val months2 = CoroutineLauncher.daysToNextCycle(closesAt2)
                if (months2 == 1) {
                    context11.getString(R.string.recognition_hub_next_months_nomination_day)
                } else {
                    val num8 = months2.toString()
                    context11.getString(R.string.recognition_hub_next_months_nomination_days, num8)
                }
            } else {
                ""
            }
        }

        // Writes the values computed under the same 0x11 mask: button background, visibility and
        // label, the status and personalization texts, the icon tint, the date color, the badge,
        // the frequency and both groups.
        val isSelected4 = (0x11L and flags) != 0L
        if (isSelected4) {
            titleText.background = buttonBackground
            titleText.visibility = buttonVisibility

            b0_2.T(titleText, buttonText)
            b0_2.T(messageText, personalizeText)
            b0_2.T(nameText, statusText)

            BindingUtils.setImageTint(iconImage, iconTint)
            dateText.setTextColor(statusTextColor)

            badgeImage.visibility = badgeVisibility

            b0_2.T(countText, frequencyText)

            awardGroup.visibility = overdueVisibility
            detailsGroup.visibility = closedVisibility
        }

        // 0x12 is the tint or all bits. backgroundTintList exists only from API 21, hence the SDK
        // check.
        val isSelected5 = (0x12L and flags) != 0L
        if (isSelected5) {

            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Requires `position` to be non-null whenever bit 2 or 16 is set, including the
                // first pass.
                titleText.backgroundTintList = ColorStateList.valueOf(tintColor!!)
                rootLayout.backgroundTintList = ColorStateList.valueOf(tintColor)
            }

            // The subtitle and message colors follow the tint on every tint change, independent of
            // the item.
            subtitleText.setTextColor(tint)
            messageText.setTextColor(tint)
        }

        // Despite its name, this is the 0x13 mask (item, tint or all), matching the block that
        // computed buttonTextColor and stringToSpannable.
        val isStatusHasPending = (0x13L and flags) != 0L
        if (isStatusHasPending) {
            titleText.setTextColor(buttonTextColor)
            b0_2.T(actionText, stringToSpannable)
        }

        // Reuses the 0x1B result. Clearing the drawable when there is no icon URL keeps a reused
        // row from showing an earlier award's icon.
        if (iconFlags != 0L) {
            if (awardIcon != null) {
                AwardIconBinder.bindAwardIconWithPicasso(imageView, awardIcon,
                        defaultIcon, tint, imageLoader)
            } else {
                imageView.setImageDrawable(null)
            }
        }

        // Applies the 0x15 countdown texts computed above.
        if (textFlags != 0L) {

            b0_2.T(descriptionText, nextMonthText)
            b0_2.T(dateText, remainingText)
        }
    }
    /**
     * Any set bit, including rebind-all, means a pass is still owed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }
    /**
     * Overwrites all pending bits with 16 alone. That is enough, because every mask in
     * executeBindings includes 16.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Returning false means no observed field triggers a rebind. Changes made inside a
     * DelegateItem are not seen until a new item is set or the binding is invalidated.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Any?, fieldValue: Int): Boolean {
        return false
    }

    override
    /**
     * Bit 1 feeds the 0x11, 0x13, 0x15 and 0x1B blocks, so a new item refreshes every view group
     * except the tint-only one. requestRebind schedules executeBindings instead of running it
     * right away.
     */
    fun setDelegateItem(item: DelegateItem?) {

        this.delegateItem = item

        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(111)
        super .requestRebind()
    }
    override
    /**
     * Bit 8 is only in the 0x1B mask, so a new loader re-runs the icon and badge computation and
     * reloads the award image.
     */
    fun setImageLoader(imageLoader: Picasso?) {

        this.imageLoader = imageLoader

        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(141)
        super .requestRebind()
    }
    override
    /**
     * Bit 4 is only in the 0x15 mask, so a new page id recomputes just the countdown and
     * next-cycle texts.
     */
    fun setPageId(pageId: Long?) {

        this.pageId = pageId

        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(191)
        super .requestRebind()
    }
}
