/*
 * A person record that Room stores in the people_list_item table, that Gson fills from JSON and
 * that can be passed as a Parcelable, with text helpers for people lists and home celebration
 * tiles. init takes a day limit and two reference calendars, then turns the birthday and hireDate
 * strings into day offsets and fills birthdayDate and noOfYearForExp. getNoOfDaysNeedToShow turns
 * noOfDaysConstraint minus noDaysCount into a localized relative-day label.
 * getTypeOfCelebrationForShowAll and getSubTitleForPeople build on that label and on the type
 * field, so noDaysCount and type must hold the right values before any text is read.
 */
package com.oblalin.aurora.commons.database.core.tables

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import android.os.Parcelable
import dateutil.DateConverter
import com.google.gson.annotations.SerializedName
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import dateformat.DateFormats
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.parcel.Parcelize
import base.AppContext
import json.JsonParser
import strings.StringUtils

@Keep
@Entity(tableName = "people_list_item")
@Parcelize
data class PeopleListItemEntity(
    @PrimaryKey(autoGenerate = true) var _id: Int = 0,
    @SerializedName("birthday") var birthday: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("img") var img: String? = null,
    @SerializedName("hireDate") var hireDate: String? = null,
    @SerializedName("isFollowing") var isFollowing: Boolean? = null,
    @SerializedName("canFavorite") var canFavorite: Boolean? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("isFavorited") var isFavorited: Boolean? = null,
    @SerializedName("sfUserId") var sfUserId: String? = null,
    @SerializedName("relevancyScore") var relevancyScore: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("isActive") var isActive: Boolean? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("peopleId") var peopleId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("canFollow") var canFollow: Boolean? = null,
    @SerializedName("location") var location: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("designation") var designation: String? = null,
    @SerializedName("department") var department: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("division")
    @Ignore
    var division: String? = null,
    @Ignore
    var pos: Int = 0,
    @Ignore
    var isLoaderUi: Boolean = false,
    var isHire: Boolean = false,
    @Ignore
    var isTwoLinerContent: Boolean = false,
   @Ignore
   var isShowAll: Boolean = false

) : Parcelable, HomeBaseModel {
    @Ignore
    var isDynamicTile = false
    // Set only by init, from its isFromHome argument.
    @Ignore
    var isForHome = false
    @Ignore
    var isWorkAnniversary: Boolean = false
    // Subtracted from noOfDaysConstraint to get the day offset for every label. It stays 0 unless
    // a caller assigns it.
    @Ignore
    var noDaysCount = 0
    // Written by getWorkAnniversaryDateValue as a side effect and read by getSubTitleForPeople for
    // the year count.
    @Ignore
    var noOfYearForExp = 0
    // Stored column, because it has no @Ignore. The exact value "celebration" selects the birthday
    // and anniversary text, and any other value selects the new-hire text.
    var type: String = "celebration"
    // The three timer counts keep -1 when their date string is empty or fails to parse.
    @Ignore
    var birthdayTimerCount = -1
    @Ignore
    var workAnniversaryTimerCount = -1
    @Ignore
    var hireDateTimerCount = -1
    @Ignore
    var titleForCelebrationAndHire = ""
    // Filled by getBirthdayDateValue and empty until init runs with a non-empty birthday.
    @Ignore
    var birthdayDate = ""
    // Default window of 29 days. init overwrites it before any offset is computed.
    @Ignore
    var noOfDaysConstraint = 29

    // Copies by a JSON round trip instead of field by field. A field is copied only if the parser
    // both writes and reads it.
    fun deepCopy(): PeopleListItemEntity {
        val jsonParser = JsonParser()
        return jsonParser.fromJson(
            JsonParser().toJson(this),
            PeopleListItemEntity::class.java
        )
    }

    fun getNoOfDaysNeedToShow(): String {
        val context = AppContext.context
        // Example: with constraint 29 and noDaysCount 26 the value is 3, giving "In 3 days". With
        // noDaysCount 31 it is -2, giving "2 days ago".
        var daysRemaining =  (noOfDaysConstraint - noDaysCount)
        // The -1, 0 and 1 cases come before the `< 0` case, so -1 reads as yesterday and not as "1
        // days ago".
        if ("celebration" == type) {
            return when {
                daysRemaining == -1 -> {
                    context.getString(R.string.common_yesterday)
                }
                daysRemaining == 0 -> {
                    context.getString(R.string.common_today)
                }
                daysRemaining == 1 -> {
                    context.getString(R.string.common_tomorrow)
                }
                daysRemaining < 0 -> {
                    // Negated for display, so -5 is shown as 5.
                    daysRemaining *= -1
                    val days = context.getString(R.string.common_days).lowercase(Locale.ROOT)
                    "$daysRemaining ${context.getString(R.string.notification_time_ago, days)}"
                }
                else -> {
                    StringUtils.normalize(context.getString(R.string.common_in) + " " + daysRemaining + " " + context.getString(
                        R.string.common_days
                    ))
                }
            }
        } else {
            // Hire branch: 0 means joined today and 1 means joined yesterday. -1 gives an empty
            // string, and any other value, including other negatives, is put into the "joined N
            // days ago" text as it is.
            return if (daysRemaining != -1) {
                if (daysRemaining == 0) {
                    StringUtils.normalize(
                        context.getString(R.string.people_new_hire_joined)
                            .toString() + " " + context.getString(R.string.common_today)
                    )
                } else if (daysRemaining == 1) {
                    StringUtils.normalize(
                        context.getString(R.string.people_new_hire_joined)
                            .toString() + " " + context.getString(R.string.common_yesterday)
                    )
                } else {
                    StringUtils.normalize(
                        "${context.getString(R.string.people_new_hire_joined)} $daysRemaining ${
                            context.getString(
                                R.string.notification_time_ago,
                                context.getString(R.string.common_days)
                            )
                        }"
                    )
                }
            } else {
                ""
            }
        }
    }

    fun getSubTitleForPeople(): String {
        val context = AppContext.context

        // For a celebration, a work anniversary shows the year count and a birthday shows the
        // formatted date. A hire shows the job line.
        return if ("celebration" == type) {
            if (isWorkAnniversary) {
                // A count of 0 or 1 takes the singular year string.
                if (noOfYearForExp <= 1){
                    "$noOfYearForExp ${context.getString(R.string.common_year)}"
                }else{
                    "$noOfYearForExp ${context.getString(R.string.common_years)}"
                }

            } else {
                birthdayDate
            }


        } else {
            getTitleAndDesignationForPeople() ?: ""
        }
    }

    // Uses the first available of: title with department, title alone, department, division.
    // Returns null when all are empty. Example: title "Engineer" and department "Sales" give
    // "Engineer - Sales".
    fun getTitleAndDesignationForPeople(): String? {
        return if (StringUtils.isNotEmpty(this.title)) {
            val title = this.title
            if (StringUtils.isNotEmpty(this.department)) {
                "$title - ${this.department}"
            } else title
        } else if (StringUtils.isNotEmpty(this.department)) {
            this.department
        } else if (StringUtils.isNotEmpty(this.division)) {
            this.division
        } else {
            null
        }
    }


    // isHire is checked before isWorkAnniversary, so a hire never gets an anniversary or birthday
    // label. The label and the day text are joined with a comma unless the day offset is above 1,
    // which uses a space. Example: offset 5 gives "<label> In 5 days" and offset 0 gives "<label>,
    // Today".
    fun getTypeOfCelebrationForShowAll(): String {
        val context = AppContext.context
        val daysRemaining = this.noOfDaysConstraint - this.noDaysCount
        return if (this.isHire) {
            // The trailing space is added before normalize in every branch.
            StringUtils.normalize(getNoOfDaysNeedToShow() + " ")
        } else {
            if (this.isWorkAnniversary) {
                if (daysRemaining != 0 && daysRemaining != 1 && daysRemaining != -1) {
                    if (daysRemaining < 0) {
                        StringUtils.normalize(
                            context.getString(R.string.people_work_anniversary)
                                .toString() + ", " + getNoOfDaysNeedToShow() + " "
                        )
                    } else {
                        StringUtils.normalize(
                            context.getString(R.string.people_work_anniversary)
                                .toString() + " " + getNoOfDaysNeedToShow() + " "
                        )
                    }
                } else {
                    StringUtils.normalize(
                        context.getString(R.string.people_work_anniversary)
                            .toString() + ", " + getNoOfDaysNeedToShow() + " "
                    )
                }
            } else {
                if (daysRemaining != 0 && daysRemaining != 1 && daysRemaining != -1) {
                    if (daysRemaining < 0) {
                        StringUtils.normalize(
                            context.getString(R.string.profile_details_birthday)
                                .toString() + ", " + getNoOfDaysNeedToShow() + " "
                        )
                    } else {
                        StringUtils.normalize(
                            context.getString(R.string.profile_details_birthday)
                                .toString() + " " + getNoOfDaysNeedToShow() + " "
                        )
                    }
                } else {
                    StringUtils.normalize(
                        context.getString(R.string.profile_details_birthday)
                            .toString() + ", " + getNoOfDaysNeedToShow() + " "
                    )

                }
            }
        }
    }

    // noOfDaysConstraint must be set before getWorkAnniversaryDateValue, which compares against
    // it. Birthday and anniversary offsets are measured against calendarForCelebration and the
    // hire offset against calendarForHire.
    fun init(
        noOfDays: Int,
        isFromHome: Boolean = false,
        calendarForHire: Calendar,
        calendarForCelebration: Calendar
    ) {
        this.isForHome = isFromHome
        this.noOfDaysConstraint = noOfDays
        if (StringUtils.isNotEmpty(this.birthday)) {
            this.birthdayTimerCount =
                getBirthdayDateValue(this.birthday, calendarForCelebration)
        }
        if (StringUtils.isNotEmpty(this.hireDate)) {
            this.workAnniversaryTimerCount =
                getWorkAnniversaryDateValue(this.hireDate, calendarForCelebration)
            this.hireDateTimerCount = getHireDateValue(this.hireDate, calendarForHire)
        }

    }


    // Expects "month-day" with a 1-based month, converted to Calendar's 0-based month. Without
    // exactly two parts, the current moment is used unchanged, and birthdayDate is still formatted
    // from it.
    private fun getBirthdayDateValue(dob: String?, calendarForCelebration: Calendar): Int {
        if (dob != null) {
            try {
                val today = Calendar.getInstance()

                val parts = dob.split("-")
                if (parts.size == 2) {
                    today[Calendar.MONTH] = parts[0].toInt() - 1
                    today[Calendar.DAY_OF_MONTH] = parts[1].toInt()
                    today[Calendar.HOUR_OF_DAY] = 0
                    today[Calendar.MINUTE] = 0
                    today[Calendar.SECOND] = 1
                    today[Calendar.MILLISECOND] = 0
                }
                birthdayDate = DateFormats.birthDateFormat.format(today.time)
                val milli = calendarForCelebration.timeInMillis - today.timeInMillis
                // The result is the reference time minus the birthday in this year, in whole days.
                // toDays truncates toward zero, so 36 hours becomes 1. A birthday later than the
                // reference gives a negative value.
                val diff = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(milli).toInt()
                // Values over 365 are reduced by 365, so 370 becomes 5.
                return if (diff > 365) diff - 365 else diff
            } catch (e: ParseException) {
            }
        }
        return -1
    }

    // The sign is the opposite of the birthday offset: the hire date minus the reference. A hire
    // 10 days before calendarForHire gives -10.
    private fun getHireDateValue(dob: String?, hireDateCalendar: Calendar): Int {
        if (dob != null) {
            try {
                val dateFormat = DateFormats.birthDateFormat
                val finalDate = DateFormats.hireDateFormat.parse(dob)
                val calendar = Calendar.getInstance()
                // A null parse result falls back to the current date.
                calendar.time = finalDate ?: Date()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 1
                calendar[Calendar.MILLISECOND] = 0
                val milli = calendar.timeInMillis - hireDateCalendar.timeInMillis
                val diff = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(milli)
                return diff.toInt()
            } catch (e: ParseException) {
            }
        }
        return -1
    }

    private fun getWorkAnniversaryDateValue(
        dob: String?, calendarForCelebration: Calendar
    ): Int {
        if (dob != null) {
            try {
                val finalDate = DateFormats.hireDateFormat.parse(dob)
                val calendar = Calendar.getInstance()
                calendar.time = finalDate ?: Date()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 1
                calendar[Calendar.MILLISECOND] = 0

                val currentDate = Calendar.getInstance()
                currentDate.time = DateConverter.currentDate()
                // The year count comes from DateConverter's current date, not from the reference
                // calendar. It is assigned even on paths that later return -1.
                noOfYearForExp = (currentDate[Calendar.YEAR] - calendar[Calendar.YEAR])
                // For a hire in the current year, an offset is returned only when the gap exceeds
                // both the constraint and the threshold. In that case the year count becomes 1 and
                // the result is the gap minus the threshold. Otherwise the method falls through to
                // -1.
                if (noOfYearForExp == 0) {
                    val milli = calendarForCelebration.timeInMillis - calendar.timeInMillis
                    val diff = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(milli).toInt()
                    if ((diff - this.noOfDaysConstraint) > 0 && diff > DateConverter.getDaysThreshold()) {
                        noOfYearForExp = 1
                        return if (diff > DateConverter.getDaysThreshold()) diff - DateConverter.getDaysThreshold() else diff
                    }
                } else {
                    // Only a reference year later than the hire year is handled here. Any other
                    // case returns -1.
                    if (calendarForCelebration[Calendar.YEAR] > calendar[Calendar.YEAR]) {
                        noOfYearForExp =
                            (calendarForCelebration[Calendar.YEAR] - calendar[Calendar.YEAR])
                        // If the reference is one year past the current year and the current month
                        // equals the hire month, one year is taken off the count.
                        if (calendarForCelebration[Calendar.YEAR] - currentDate[Calendar.YEAR] == 1 && currentDate[Calendar.MONTH] == calendar[Calendar.MONTH]) {
                            noOfYearForExp -= 1
                        }
                        // The anniversary is moved to the device's current year, then measured in
                        // days to the reference. The threshold is subtracted when the gap exceeds
                        // it.
                        calendar[Calendar.YEAR] = Calendar.getInstance()[Calendar.YEAR]
                        val milli = calendarForCelebration.timeInMillis - calendar.timeInMillis
                        val diff = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(milli).toInt()
                        return if (diff > DateConverter.getDaysThreshold()) diff - DateConverter.getDaysThreshold() else diff
                    }
                }
            } catch (e: ParseException) {
            }
        }
        return -1
    }

    // Fixed HomeBaseModel values: every instance reports type code 6, an empty variant and always
    // having data.
    override val typeOfData: Int
        get() = 6
    override val variantData: String
        get() = ""
    override fun isDataAvailable(): Boolean =
        true
}
