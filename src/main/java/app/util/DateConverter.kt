package app.util

import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import java.util.Calendar

/**
 * Picks the people of a celebrations or new-hires tile whose date falls within the tile's window
 * of days, and fills in the day counts the list items show.
 */
object DateConverter {
    /** Mode of [filterByDateThreshold]: birthdays and work anniversaries in the coming days. */
    const val MODE_CELEBRATION = 1

    /** Mode of [filterByDateThreshold]: people hired within the past days. */
    const val MODE_NEW_HIRE = 2

    /**
     * Celebrations (mode 1) count against a reference day [days] ahead of now, so a date within
     * the window gives a count from 0 to [days]; new hires (mode 2) count from the start of the day
     * [days] back. Those in the window are returned, nearest date first; a person with both a
     * birthday and an anniversary in the window appears once for each.
     */
    @JvmStatic
    fun filterByDateThreshold(
        mode: Int,
        days: Int,
        people: List<PeopleListItemEntity>?,
    ): List<PeopleListItemEntity>? {
        if (people == null) return null
        // The celebration dates are taken at 00:00:01, so counting from the present time keeps a
        // date of today at a whole day; hire dates count from the start of the day.
        val calendarForCelebration = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
        val calendarForHire = startOfToday().apply { add(Calendar.DAY_OF_YEAR, -days) }
        val result = ArrayList<PeopleListItemEntity>()
        for (person in people) {
            person.init(days, true, calendarForHire, calendarForCelebration)
            if (mode == MODE_NEW_HIRE) {
                if (person.hireDateTimerCount in 0..days) {
                    person.type = "hire"
                    person.isHire = true
                    person.noDaysCount = person.hireDateTimerCount
                    person.titleForCelebrationAndHire = person.getTypeOfCelebrationForShowAll()
                    result.add(person)
                }
            } else {
                val birthdayInWindow = person.birthdayTimerCount in 0..days
                val anniversaryInWindow =
                    person.workAnniversaryTimerCount in 0..days && person.noOfYearForExp > 0
                if (birthdayInWindow) {
                    person.type = "celebration"
                    person.isWorkAnniversary = false
                    person.noDaysCount = person.birthdayTimerCount
                    person.titleForCelebrationAndHire = person.getTypeOfCelebrationForShowAll()
                    result.add(person)
                }
                if (anniversaryInWindow) {
                    val anniversary = if (birthdayInWindow) person.deepCopy() else person
                    anniversary.isForHome = true
                    anniversary.noOfDaysConstraint = days
                    anniversary.noOfYearForExp = person.noOfYearForExp
                    anniversary.type = "celebration"
                    anniversary.isWorkAnniversary = true
                    anniversary.noDaysCount = person.workAnniversaryTimerCount
                    anniversary.titleForCelebrationAndHire = anniversary.getTypeOfCelebrationForShowAll()
                    result.add(anniversary)
                }
            }
        }
        // The larger the count, the nearer the date (see SortComparator kind 9).
        result.sortByDescending { it.noDaysCount }
        return result
    }

    private fun startOfToday(): Calendar =
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
}
