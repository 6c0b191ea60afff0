package app.dates

import java.io.Serializable

/**
 * Value holder for one rendered event date; Serializable so it can travel in a Bundle or Intent.
 * Only endDate and monthDate carry text when built by EventDateViewModel.
 */
class EventDetailDateModel(
    val aheadBehindString: String,
    @JvmField val startDate: String,
    val endDate: String,
    @JvmField val monthDate: String,
    val startDateConvertedRaw: String,
    val endDateConvertedRaw: String
) : Serializable {
    /**
     * Mutable and part of equals and hashCode, so changing it after the model sits in a hash set
     * or map leaves it unfindable.
     */
    @JvmField var adapterInAdapterPosition: Int = 0
    @JvmField var position: Int = 0

    // Java callers read the positions both as fields and through these getters.
    fun getAdapterInAdapterPosition(): Int = adapterInAdapterPosition
    fun getPosition(): Int = position

    // The detail screen names the texts by what they show: the first is the timezone label when the
    // model is built for a content detail.
    val startText: String get() = startDate
    val endText: String get() = endDate
    val timezoneLabel: String get() = aheadBehindString
    // The feed tiles show the built date text (start, with the end for ranges) as the tile's title
    // or time line.
    val title: String get() = startDate
    val timeText: String get() = startDate
    /**
     * Always empty; it still takes part in equals, hashCode and toString.
     */
    val monthName: String = ""

    /**
     * Same fields as equals, combined with the usual 31 multiplier; any field added to equals must
     * be added here too or equal models could hash apart.
     */
    override fun hashCode(): Int {
        var _hashCode = aheadBehindString.hashCode()
        _hashCode = 31 * _hashCode + adapterInAdapterPosition
        _hashCode = 31 * _hashCode + position
        _hashCode = 31 * _hashCode + startDate.hashCode()
        _hashCode = 31 * _hashCode + endDate.hashCode()
        _hashCode = 31 * _hashCode + monthDate.hashCode()
        _hashCode = 31 * _hashCode + monthName.hashCode()
        _hashCode = 31 * _hashCode + startDateConvertedRaw.hashCode()
        _hashCode = 31 * _hashCode + endDateConvertedRaw.hashCode()
        return _hashCode
    }

    override fun toString(): String {
        return "EventDetailDateModel(aheadBehindString=$aheadBehindString, " +
            "adapterInAdapterPosition=$adapterInAdapterPosition, position=$position, " +
            "startDate=$startDate, endDate=$endDate, monthDate=$monthDate, " +
            "monthName=$monthName, startDateConvertedRaw=${startDateConvertedRaw}, " +
            "endDateConvertedRaw=${endDateConvertedRaw})"
    }

    /**
     * Field-by-field comparison, including the two mutable position fields, so two models with the
     * same text but different positions are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventDetailDateModel) {
            return false
        }
        if (aheadBehindString != other.aheadBehindString) {
            return false
        }

        if (adapterInAdapterPosition != other.adapterInAdapterPosition) {
            return false
        }

        if (position != other.position) {
            return false
        }

        if (startDate != other.startDate) {
            return false
        }

        if (endDate != other.endDate) {
            return false
        }

        if (monthDate != other.monthDate) {
            return false
        }

        if (monthName != other.monthName) {
            return false
        }

        if (startDateConvertedRaw != other.startDateConvertedRaw) {
            return false
        }

        if (endDateConvertedRaw != other.endDateConvertedRaw) {
            return false
        }

        return true
    }
}
