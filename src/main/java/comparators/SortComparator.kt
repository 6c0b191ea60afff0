/*
 * Implements many unrelated orderings behind one Comparator, chosen by the integer kind fixed at
 * construction. compare switches on kind and casts both arguments to the type that branch expects,
 * so each instance must be given elements of that type or the cast throws. Kinds 0, 4 and 6 pass
 * their View arguments to compareViews, which switches on kind a second time to pick elevation,
 * layout-params or top-edge ordering. Any kind without its own branch, including negative ones,
 * falls back to PeopleItem name order.
 */
package comparators

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.p_2
import androidx.recyclerview.widget.x
import com.bugfender.sdk.r1_2
import com.google.firebase.database.snapshot.c_2
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.home.model.tile_list.TileListItem
import com.oblalin.aurora.commons.model.people.PeopleItem
import model.content.ContentItem
import app.api.model5.SkillEndorsement
import layout.ChildLayoutParams
import layout.PositionedItem
import java.io.File
import java.util.Comparator
import java.util.regex.Matcher
import java.util.regex.Pattern

/** Comparator whose ordering is chosen by [kind]. */
class SortComparator(val kind: Int) : Comparator<Any?> {

    /**
     * Shared instances for the two named orderings; kinds 13, 23 and 26 compare identically, as do
     * kinds 14, 24 and 27.
     */
    companion object {
        /** Topics (company values) by name, ignoring case. */
        @JvmField
        val topicName = SortComparator(23)

        /** Sites, held as expertise-style items, by name, ignoring case. */
        @JvmField
        val siteName = SortComparator(24)
    }

    /**
     * Name branches use compareValues, which puts a null name before any non-null one. Branches
     * without lowercase are case-sensitive, so "Zed" sorts before "adam"; the lowercase branches
     * put "adam" first. Branches that cast to a non-null type, such as the ExpertiseItem ones,
     * throw on a null element.
     */
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        28 -> compareValues((a as PeopleItem?)?.name, (b as PeopleItem?)?.name)
        27 -> compareValues((a as ExpertiseItem).name?.lowercase(), (b as ExpertiseItem).name?.lowercase())
        26 -> compareValues((a as CompanyValueItem?)?.name?.lowercase(), (b as CompanyValueItem?)?.name?.lowercase())
        25 -> compareValues((a as PeopleItem?)?.name, (b as PeopleItem?)?.name)
        24 -> compareValues((a as ExpertiseItem).name?.lowercase(), (b as ExpertiseItem).name?.lowercase())
        23 -> compareValues((a as CompanyValueItem?)?.name?.lowercase(), (b as CompanyValueItem?)?.name?.lowercase())
        22 -> compareValues((a as ExpertiseItem).name, (b as ExpertiseItem).name)
        21 -> compareValues((a as CompanyValueItem?)?.name, (b as CompanyValueItem?)?.name)
        20 -> compareValues((a as ExpertiseItem).name, (b as ExpertiseItem).name)
        19 -> compareValues((a as CompanyValueItem?)?.name, (b as CompanyValueItem?)?.name)
        18 -> compareValues((a as ExpertiseItem).name, (b as ExpertiseItem).name)
        17 -> compareValues((a as CompanyValueItem?)?.name, (b as CompanyValueItem?)?.name)
        16 -> compareValues((a as PeopleItem?)?.name, (b as PeopleItem?)?.name)
        15 -> compareValues((a as PeopleItem?)?.name, (b as PeopleItem?)?.name)
        14 -> compareValues((a as ExpertiseItem).name?.lowercase(), (b as ExpertiseItem).name?.lowercase())
        13 -> compareValues((a as CompanyValueItem?)?.name?.lowercase(), (b as CompanyValueItem?)?.name?.lowercase())
        // Sorts by count, largest first: counts 3 and 7 give 7 - 3 = 4, so the item with 7 comes
        // first.
        12 -> (b as SkillEndorsement).count - (a as SkillEndorsement).count
        // Unread items sort before read ones, since false compares below true; if either side is
        // null the pair counts as equal.
        11 -> {
            val c1 = a as ContentItem?
            val c2 = b as ContentItem?
            if (c1 == null || c2 == null) 0 else java.lang.Boolean.compare(c1.hasRead, c2.hasRead)
        }
        10 -> compareValues((a as TileListItem).order, (b as TileListItem).order)
        // The arguments are swapped, so a larger noDaysCount sorts first.
        9 -> compareValues((b as PeopleListItemEntity).noDaysCount, (a as PeopleListItemEntity).noDaysCount)
        // Unchecked natural ordering, so a must implement Comparable and accept b.
        8 -> (a as Comparable<Any?>).compareTo(b)
        7 -> (a as c_2).a(b as c_2)
        6 -> compareViews(a as View, b as View)
        5 -> {
            val nameA: String = (a as File).name
            val nameB: String = (b as File).name
            val patternLog: Pattern = r1_2.b
            val matcherA: Matcher = patternLog.matcher(nameA)
            val matcherB: Matcher = patternLog.matcher(nameB)
            val matchA = matcherA.matches()
            val matchB = matcherB.matches()

            // Group 1 is parsed as a long, so timestamps 25 and 100 put 25 first, where a plain
            // string compare would put "100" first; a group that is not a valid long makes
            // Long.valueOf throw NumberFormatException.
            if (matchA && matchB) {
                val timestampA: String = matcherA.group(1)
                val timestampB: String = matcherB.group(1)
                java.lang.Long.valueOf(timestampA).compareTo(java.lang.Long.valueOf(timestampB))
            } else if (!matchA && !matchB) throw IllegalStateException("Log file doesn't comply to log-TIMESTAMP.json")
            // the off-pattern file sorts after the other one only when it is "logs"
            else if (matchA) (if (nameB == "logs") -1 else 1)
            else if (nameA == "logs") 1 else -1
        }
        4 -> compareViews(a as View, b as View)
        // Ascending by position, so position 2 comes before position 5.
        3 -> (a as PositionedItem).position - (b as PositionedItem).position
        2 -> {
            val v1c: x = a as x
            val v2c: x = b as x

            // An item whose d is non-null precedes one whose d is null. Next, an item with a set
            // to true precedes one with false. Then the larger b comes first, and on a tie c
            // decides in ascending order. For example, b values of 5 and 3 give 3 - 5 = -2,
            // placing the item with 5 first.
            if (v1c.d == null != (v2c.d == null)) if (v1c.d == null) 1 else -1
            else if (v1c.a != v2c.a) if (v1c.a) -1 else 1
            else (v2c.b - v1c.b).let { w -> if (w == 0) w + v1c.c - v2c.c else w }
        }
        // Ascending by a, with ties broken by b in ascending order.
        1 -> {
            val r1: p_2 = a as p_2
            val r2: p_2 = b as p_2

            (r1.a - r2.a).let { t -> if (t == 0) r1.b - r2.b else t }
        }
        0 -> compareViews(a as View, b as View)
        else -> compareValues((a as PeopleItem?)?.name, (b as PeopleItem?)?.name)
    }

    /**
     * Only kinds 0 and 4 have their own branches here; every other kind, including 6, compares top
     * edges. For example, tops of 40 and 10 give 30, so the view at 10 comes first.
     */
    fun compareViews(v1: View, v2: View): Int =
        when (kind) {
            0 -> {
                // higher elevation first
                val z1 = ViewCompat.getZ(v1)
                val z2 = ViewCompat.getZ(v2)
                if (z1 > z2) -1 else if (z1 < z2) 1 else 0
            }
            4 -> {
                val p1: ChildLayoutParams = v1.getLayoutParams() as ChildLayoutParams
                val p2: ChildLayoutParams = v2.getLayoutParams() as ChildLayoutParams

                // Decor views sort after non-decor ones; between two views of the same sort, the
                // lower position comes first.
                if (p1.isDecor != p2.isDecor) if (p1.isDecor) 1 else -1
                else p1.position - p2.position
            }
            else -> v1.getTop() - v2.getTop()
        }
}
