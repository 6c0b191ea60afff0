/*
 * Orders values of many unrelated types with one Comparator, picking the rule from the integer
 * sortKind. The one-argument constructor ignores its argument and selects 13, and the no-argument
 * constructor selects 12. compare casts both elements to the type its kind expects, so mixing
 * types or using the wrong kind throws ClassCastException. Kinds with no branch in the first when
 * fall through to the second, where 16 compares methods and every other value compares map entries
 * by key length.
 */
package app.listing4

import app.cache.AlbumListItem
import app.chrono.EpochDate
import app.chrono.ZonedEpochDateTime
import app.content3.ContentItem
import app.datetime.AlbumPagerState
import app.datetime.DateTimeValue
import app.datetime.ZonedDateTimeValue
import endorse.model.Endorsement
import app.orgchart3.OrganizationChild
import app.reporting.CrashReporter
import app.sorting.ListUtils
import com.oblalin.aurora.commons.database.core.tables.RecentMentions
import com.oblalin.aurora.commons.model.home.model.tile_list.TileListItem
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.pulse_survey.Survey
import com.oblalin.aurora.commons.model.site.Category
import com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator.FieldToMatch
import io.sentry.k2_2
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.Comparator
import java.util.Date
import java.util.Locale
import kotlin.comparisons.compareValues

/**
 * sortKind is public and mutable, so changing it switches the ordering of every later call.
 */
class SortComparator(@JvmField var sortKind: Int) : Comparator<Any?> {

    constructor(source: Any?) : this(13)

    constructor() : this(12)

    override fun compare(element1: Any?, element2: Any?): Int {
        when (sortKind) {
            17 -> {
                element1 as AlbumPagerState
                element2 as AlbumPagerState
                // Epoch seconds use each element's own offset, so on the same date 10:00 at +02:00
                // sorts before 09:30 at +00:00; equal seconds fall back to the nanosecond field.
                val d1 = element1.dateTime.toEpochSecond(element1.offset)
                val d2 = element2.dateTime.toEpochSecond(element2.offset)
                val c: Int = ListUtils.compare(d1, d2)
                return if (c != 0) c else ListUtils.compare(
                    element1.dateTime.time.nano,
                    element2.dateTime.time.nano
                )
            }
            18 -> {
                element1 as EpochDate
                element2 as EpochDate
                return ListUtils.compare(element1.toEpochDay(), element2.toEpochDay())
            }
            19 -> {
                element1 as DateTimeValue
                element2 as DateTimeValue
                val k: Int = ListUtils.compare(element1.date.toEpochDay(), element2.date.toEpochDay())
                return if (k != 0) k else ListUtils.compare(element1.time.toNanoOfDay(), element2.time.toNanoOfDay())
            }
            20 -> {
                element1 as ZonedEpochDateTime
                element2 as ZonedEpochDateTime
                // The tie-break casts to ZonedDateTimeValue, so elements of this kind must also be
                // that type.
                val k1: Int = ListUtils.compare(element1.toEpochSecond(), element2.toEpochSecond())
                return if (k1 != 0) k1 else ListUtils.compare(
                    (element1 as ZonedDateTimeValue).dateTime.time.toNanoOfDay(),
                    (element2 as ZonedDateTimeValue).dateTime.time.toNanoOfDay()
                )
            }
            0 -> {
                element1 as Category
                element2 as Category
                // Lowercasing with Locale.ROOT makes the order case-insensitive and independent of
                // the device locale.
                return compareValues(element1.name.lowercase(Locale.ROOT), element2.name.lowercase(Locale.ROOT))
            }
            1 -> {
                element1 as RecentMentions
                element2 as RecentMentions
                return element1.name.compareTo(element2.name, true)
            }
            2 -> {
                element1 as FieldToMatch
                element2 as FieldToMatch
                return element1.fieldToMatch.compareTo(element2.fieldToMatch, true)
            }
            3 -> {
                element1 as Survey
                element2 as Survey
                // In kinds 3, 4, 5 and 9, compareValues orders a null value before any non-null
                // one.
                return compareValues(element1.surveyClosedInDays, element2.surveyClosedInDays)
            }
            4 -> {
                element1 as AlbumListItem
                element2 as AlbumListItem
                return compareValues(element1.name, element2.name)
            }
            5 -> {
                element1 as TileListItem
                element2 as TileListItem
                return compareValues(element1.order, element2.order)
            }
            6 -> {
                val c1 = element1 as ContentItem?
                val c2 = element2 as ContentItem?
                if (c1 != null && c2 != null) {
                    // Boolean order puts false before true; if either element is null they compare
                    // as equal.
                    return c1.hasRead.compareTo(c2.hasRead)
                }
                return 0
            }
            7 -> {
                val f1 = element1 as OrganizationChild?
                val f2 = element2 as OrganizationChild?
                try {
                    // A null element, user or name throws a NullPointerException that is caught,
                    // so such pairs compare as equal.
                    return f1?.user?.name!!.compareTo(f2?.user?.name!!, true)
                } catch (e: Exception) {
                }
                return 0
            }
            8 -> {
                val e1 = element1 as Endorsement
                val e2 = element2 as Endorsement
                // Reversed subtraction gives descending counts: counts 5 and 3 yield -2, so 5
                // comes first. A null count throws and is not caught.
                return e2.count!! - e1.count!!
            }
            9 -> {
                // A null element is treated like a null name and sorts first.
                val p1 = element1 as PeopleItem?
                val p2 = element2 as PeopleItem?
                return compareValues(p1?.name, p2?.name)
            }
            10 -> {
                // Same rule as kind 1, for the RecentMentions table in the other package.
                element1 as com.oblalin.aurora.commons.database.zeus.tables.RecentMentions
                element2 as com.oblalin.aurora.commons.database.zeus.tables.RecentMentions
                return element1.name.compareTo(element2.name, true)
            }
            11 -> {
                // Same type and rule as kind 2.
                element1 as com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator.FieldToMatch
                element2 as com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator.FieldToMatch
                return element1.fieldToMatch.compareTo(element2.fieldToMatch, true)
            }
            15 -> {
                element1 as Method
                element2 as Method
                return compareMethods(element1, element2)
            }
            12 -> {
                element1 as io.sentry.Breadcrumb
                element2 as io.sentry.Breadcrumb

                // Timestamps are compared on copies, oldest first.
                return (element1.timestamp.clone() as Date).compareTo(element2.timestamp.clone() as Date)
            }
            13 -> {
                element1 as k2_2
                element2 as k2_2

                val c1 = element1.b
                val c2 = element2.b
                // A null first key comes first; two nulls compare as equal.
                return if (c1 == null) (if (c2 == null) 0 else -1)
                else if (c2 == null) 1
                else c1.compareTo(c2)
            }
            14 -> {
                element1 as Constructor<*>
                element2 as Constructor<*>

                // Arguments are swapped, so constructors with more parameters come first: three
                // parameters before one.
                return  Integer.compare(element2.parameterTypes.size, element1.parameterTypes.size)
            }
            21 -> {
                // Example: "b" sorts before "aa", and "ab" before "ac".
                element1 as String
                element2 as String
                // shorter strings first, equal lengths in natural order
                return if (element1.length == element2.length) element1.compareTo(element2) else element1.length - element2.length
            }
        }

        // Reached only for kinds without a branch above, including 16 and values outside 0 to 21.
        return when(sortKind) {
            // Kind 16 uses the name-then-text method rule. Any other kind treats elements as map
            // entries and puts longer keys first, so key "abc" comes before "ab", and keys of
            // equal length tie.
            16, 15 -> compareMethods(element1 as Method, element2 as Method)
            else -> (element2 as MutableMap.MutableEntry<String, Any>).key.length - (element1 as MutableMap.MutableEntry<String, Any>).key.length
        }
    }

    /**
     * Kind 15 orders by the hash of the method name, which does not follow alphabetical order, and
     * passes equal hashes to CrashReporter.methodComparator. Any other kind orders by name and
     * then by the full toString signature, so overloads that share a name still get a fixed order.
     */
    fun compareMethods(m1: Method, m2: Method): Int {
        when(sortKind){
            15 ->{
                val i1 = m1.name.hashCode()
                val i2 = m2.name.hashCode()
                return if (i1 != i2) { if (i1 < i2) -1 else 1 } else CrashReporter.methodComparator.compare(m1, m2)}
            else -> {
                val compareName = m1.name.compareTo(m2.name)
            if (compareName != 0)
                return compareName
            return m1.toString().compareTo(m2.toString())
            }
            }
    }

}
