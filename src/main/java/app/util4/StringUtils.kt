/*
 * Collects top-level helpers used across the app: a link router that turns a JSON link description
 * into an activity launch, a fragment, a search or an external open; a list diff that finds runs
 * of matching items between an old and a new list through a RecyclerView DiffUtil.Callback;
 * Firebase node checks and path join and split; string, file-suffix and hex helpers; and fixed
 * attribute-id arrays. handleLink parses the JSON, branches on linkType and then on landingView,
 * and sends every fallback through AppUtils.openExternalLink, with finishBaseActivity and
 * checkProfileOwner as shared steps and the top-level webViewOffset used for in-page targets.
 * computeDiff drives diffPartial from an explicit stack of ranges, reusing two IntArray buffers
 * for every range, then sorts the snakes it found with snakeComparator. validatedNode depends on
 * isValidPriority, and toHexString on HEX_DIGITS_UPPER.
 */
package app.util4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import androidx.recyclerview.widget.m_2
import androidx.recyclerview.widget.o_2
import androidx.recyclerview.widget.p_2
import com.google.firebase.database.snapshot.Node
import com.oblalin.aurora.commons.model.LinkJson
import com.oblalin.aurora.commons.model.MediaFileItemsForDelta
import com.oblalin.aurora.commons.model.zeus.Category
import com.oblalin.aurora.sfcore.home.mapper.BaseMapper
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.sfcore.utils.`InternalLinkHandlerUtility$WebViewTragetOffset` as WebViewTragetOffset
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import comparators.SortComparator
import app.analytics.AnalyticsTracker
import app.concurrent.NamedThreadFactory
import base.AppContext
import app.core.session.SessionUtils
import app.core.state.AppPreferences
import app.database.NodeValidationException
import app.factory.ProviderFactory
import app.image2.ViewUtils
import app.json.JsonParser
import app.locale.LocaleManager
import app.util.AppUtils
import app.util3.CoroutineLauncher
import sdk.pendo.io.R
import com.simpplr.cb.arcfield.R as AppR
import kotlinx.coroutines.Job
import kotlinx.coroutines.q1_2
import kotlinx.coroutines.v1_2
import kotlinx.coroutines.internal.x
import kotlinx.coroutines.internal.z_2
import java.io.File
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/**
 * Plain top-level vars with no synchronization, so every caller in the process reads and writes
 * the same values.
 */
var deepLinkUri: Uri? = null
var deepLinkFlag: Boolean? = null
/**
 * Read by the Target branch of handleLink through !!, so it must be assigned before a Target link
 * with a positive offsetTop arrives; a null value there throws a NullPointerException, which
 * handleLink's catch logs.
 */
var webViewOffset: WebViewTragetOffset? = null

/**
 * Encodes each byte as two uppercase hex digits, high nibble first, so the output is always
 * exactly twice as long as the input and an empty array gives an empty string.
 */
fun toHexString(bs: ByteArray): String{
    val length = bs.size
    val digits = HEX_DIGITS_UPPER
    // Capacity length + length matches the two characters written per byte, so the builder never
    // has to grow.
    val sb = StringBuilder(length + length)
    for (i in 0 until length) {
        // Masking with 0xf0 before the unsigned shift drops the sign bits that toInt() adds to
        // negative bytes; for the byte 0xAB (-85 as Int) the mask gives 0xA0, the shift gives 10,
        // and index 10 is 'A'.
        sb.append(digits[(bs[i].toInt() and 0xf0) ushr 4])
        // Low nibble of the same byte: 0xAB masked with 0x0f is 11, which indexes 'B', so this
        // byte becomes "AB".
        sb.append(digits[bs[i].toInt() and 0x0f])
    }
    return sb.toString()
}

/**
 * Builds an executor with zero core threads, at most one worker and an unbounded queue; tasks
 * therefore queue up and run one at a time in submission order on a single thread, which stops
 * after 30 seconds idle and is started again by the next submission. Each call returns a new
 * executor with its own queue.
 */
fun createFirebaseExecutor(): ThreadPoolExecutor {
    // With an unbounded LinkedBlockingQueue the pool never grows past the single worker, and new
    // tasks are never rejected for capacity.
    val threadPoolExecutor = ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue(), NamedThreadFactory("firebase-iid-executor"))
    return threadPoolExecutor
}

fun computeDiff(
        callback: androidx.recyclerview.widget.DiffUtil.Callback
): m_2 {
    // Sizes come from the callback once; the callback must report the same items for the whole
    // run, because diffPartial compares positions against these bounds.
    val oldSize = callback.oldListSize
    val newSize = callback.newListSize
    // Only snakes with a positive length are kept here; their coordinates are made absolute a few
    // lines below, after they are added.
    val snakes = ArrayList<p_2>()
    // Each range holds a as the old-list start, b the old-list end, c the new-list start and d the
    // new-list end, in the order diffPartial takes them; the first range spans both whole lists.
    val stack = ArrayList<o_2>()
    stack.add(o_2(oldSize, newSize))
    // Sized so both diagonal arrays, indexed around offset max, hold every diagonal diffPartial
    // touches, including backward diagonals shifted by the size difference. Example: old 3 and new
    // 5 give 3 + 5 + 2 = 10, arrays of 20 with offset 10; the root call clears forward from 5 to
    // 15 and backward from 10 - 4 - 1 - 2 = 3 to 10 + 4 + 1 - 2 = 13.
    val max = oldSize + newSize + Math.abs(oldSize - newSize)
    // The same two buffers serve every range; diffPartial clears only the window it needs before
    // each search, so no per-range allocation happens.
    val forward = IntArray(max * 2)
    val backward = IntArray(max * 2)
    // Ranges that produced no snake are parked here and taken back as the next left range, so the
    // loop allocates fewer range objects.
    val rangePool = ArrayList<o_2>()
    while (stack.isNotEmpty()) {
        // Removing from the end makes the stack LIFO, so the right part pushed last is split
        // before the left part; the order does not change the result because the snakes are sorted
        // after the loop.
        val range = stack.removeAt(stack.size - 1)
        // A null result means one side of this range is empty, so there is nothing left to match
        // in it.
        val snake = diffPartial(callback, range.a, range.b, range.c, range.d, forward, backward, max)
        if (snake != null) {
            // A zero-length snake still splits the range at its single insert or remove step, but
            // contributes no matching items.
            if (snake.c > 0) {
                snakes.add(snake)
            }
            // Turns the snake's start from range-relative to list-wide indices, old side offset by
            // range.a and new side by range.c; because the list above holds the same object, a
            // snake already added to snakes is updated as well.
            snake.a += range.a
            snake.b += range.c
            // Reuses a pooled range object when one is available instead of allocating.
            val left = if (rangePool.isEmpty()) {
                o_2()
            } else {
                rangePool.removeAt(rangePool.size - 1)
            }
            // The left part always starts where the current range starts, on both lists.
            left.a = range.a
            left.c = range.c
            // The left part ends at the snake's start. A backward snake (e true) ends the left
            // part exactly there; for a forward snake the step that led onto it, a removal when d
            // is true and otherwise an insertion, is kept out of the left part by ending it one
            // element earlier on the old or the new side.
            if (snake.e) {
                left.b = snake.a
                left.d = snake.b
            } else if (snake.d) {
                left.b = snake.a - 1
                left.d = snake.b
            } else {
                left.b = snake.a
                left.d = snake.b - 1
            }
            stack.add(left)
            // The popped range object becomes the right part, keeping its ends b and d. A backward
            // snake is followed by its step, so the right part starts one element past the snake's
            // end on the old side for a removal or the new side for an insertion; a forward
            // snake's step lies before it, so the right part starts exactly at its end.
            if (snake.e) {
                if (snake.d) {
                    range.a = snake.a + snake.c + 1
                    range.c = snake.b + snake.c
                } else {
                    range.a = snake.a + snake.c
                    range.c = snake.b + snake.c + 1
                }
            } else {
                range.a = snake.a + snake.c
                range.c = snake.b + snake.c
            }
            stack.add(range)
        } else {
            // A range with an empty side is finished and goes to the pool for reuse.
            rangePool.add(range)
        }
    }
    // The loop finds snakes in stack order, not list order, so they are sorted here before being
    // handed on.
    Collections.sort(snakes, snakeComparator)
    // The callback, the sorted snakes and both scratch arrays are passed to m_2, which is the
    // result.
    return m_2(callback, snakes, forward, backward)
}

// Searches forward and backward at once for the middle snake of the given range.
private fun diffPartial(
        callback: androidx.recyclerview.widget.DiffUtil.Callback,
        startOld: Int,
        endOld: Int,
        startNew: Int,
        endNew: Int,
        forward: IntArray,
        backward: IntArray,
        offset: Int
): p_2? {
    val oldSize = endOld - startOld
    val newSize = endNew - startNew
    // A range with an empty side has no snake; computeDiff treats the null as a finished range.
    if (oldSize < 1 || newSize < 1) {
        return null
    }
    // The end corner (oldSize, newSize) lies on diagonal k = oldSize - newSize, so the backward
    // search is centred on delta. Example: 4 old and 2 new items give delta 2 and dLimit (4 + 2 +
    // 1) / 2 = 3 rounds at most.
    val delta = oldSize - newSize
    val dLimit = (oldSize + newSize + 1) / 2
    // Forward x values start at 0 (the start corner) and backward x values at oldSize (the end
    // corner), over one extra slot on each side of the diagonals a round visits, so neighbour
    // reads at k - 1 and k + 1 see these seeds.
    Arrays.fill(forward, offset - dLimit - 1, offset + dLimit + 1, 0)
    Arrays.fill(backward, offset - dLimit - 1 + delta, offset + dLimit + 1 + delta, oldSize)
    // The two paths can first meet during the forward pass only when delta is odd and during the
    // backward pass only when it is even, so overlap is tested in just one of them. Example: delta
    // 2 tests in the backward pass; delta -3 gives a remainder of -1, which is non-zero, so it
    // tests in the forward pass.
    val checkInForward = delta % 2 != 0
    // Each round lets every path take one more non-diagonal step; round dist visits diagonals
    // -dist to dist in steps of 2.
    for (dist in 0..dLimit) {
        var k = -dist
        while (k <= dist) {
            var x: Int
            val removal: Boolean
            // Picks the neighbour that reached further: on the lower edge (k == -dist), or when
            // diagonal k + 1 has the larger x, step down from k + 1 keeping x, an insertion;
            // otherwise step right from k - 1 and add one to x, a removal. The k == -dist test
            // short-circuits before reading k - 1. At dist 0, k 0 reads the seed 0 at k + 1, so x
            // starts at 0.
            if (k == -dist || (k != dist && forward[offset + k - 1] < forward[offset + k + 1])) {
                x = forward[offset + k + 1]
                removal = false
            } else {
                x = forward[offset + k - 1] + 1
                removal = true
            }
            // On diagonal k every point satisfies y = x - k.
            var y = x - k
            // Follows the diagonal while items match; the range starts are added because the
            // callback takes list-wide positions.
            while (x < oldSize && y < newSize && callback.areItemsTheSame(startOld + x, startNew + y)) {
                x++
                y++
            }
            // Records the furthest x reached on this diagonal for the next round and for the
            // overlap test.
            forward[offset + k] = x
            // Only diagonals the backward pass reached in its previous round, delta - (dist - 1)
            // to delta + (dist - 1), can overlap. The paths meet when the forward x has reached or
            // passed the backward x on the same diagonal; the backward array is indexed by
            // absolute diagonal, so offset + k reads it directly.
            if (checkInForward && k >= delta - dist + 1 && k <= delta + dist - 1) {
                val backwardX = backward[offset + k]
                if (x >= backwardX) {
                    val snake = p_2()
                    // The snake runs from the backward x to the forward x on diagonal k, so its
                    // length c is their difference.
                    snake.a = backwardX
                    snake.b = backwardX - k
                    snake.c = x - backwardX
                    snake.d = removal
                    // e false marks a snake found in the forward pass; computeDiff reads it when
                    // cutting the left and right parts.
                    snake.e = false
                    return snake
                }
            }
            k += 2
        }
        k = -dist
        while (k <= dist) {
            // Backward diagonals are centred on delta, so the loop counter k is shifted by delta
            // to get the diagonal actually visited.
            val backwardK = k + delta
            var x: Int
            val removal: Boolean
            // Prefers the neighbour with the smaller x, which has moved further back: on the upper
            // edge (backwardK == dist + delta), or when backwardK - 1 is smaller, x is taken from
            // backwardK - 1 unchanged (removal false); otherwise x is one less than at backwardK +
            // 1 (removal true).
            if (backwardK == dist + delta || (backwardK != -dist + delta && backward[offset + backwardK - 1] < backward[offset + backwardK + 1])) {
                x = backward[offset + backwardK - 1]
                removal = false
            } else {
                x = backward[offset + backwardK + 1] - 1
                removal = true
            }
            // Same diagonal rule as the forward pass: y = x - backwardK.
            var y = x - backwardK
            // Walks backward while the items just before (x, y) match; the x > 0 and y > 0 guards
            // stop the walk at the range start.
            while (x > 0 && y > 0 && callback.areItemsTheSame(startOld + x - 1, startNew + y - 1)) {
                x--
                y--
            }
            // Records the smallest x reached on this backward diagonal.
            backward[offset + backwardK] = x
            // Tested only for even delta, and only on diagonals the forward pass reached in this
            // same round (-dist to dist); a meeting happens when the forward x is at or past the
            // backward x.
            if (!checkInForward && backwardK >= -dist && backwardK <= dist) {
                val forwardX = forward[offset + backwardK]
                if (forwardX >= x) {
                    val snake = p_2()
                    // The snake starts at the backward x and ends at the forward x, so c is
                    // forwardX - x.
                    snake.a = x
                    snake.b = x - backwardK
                    snake.c = forwardX - x
                    snake.d = removal
                    // e true marks a backward-pass snake, which computeDiff cuts differently from
                    // a forward one.
                    snake.e = true
                    return snake
                }
            }
            k += 2
        }
    }
    // Reached only when every round up to dLimit ends without the two paths overlapping; the
    // callback has to answer consistently throughout one computeDiff call.
    throw IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.")
}

/**
 * Closes the calling screen after a launch, but only when the caller asked for it and the context
 * is a BaseActivity; for any other context, such as an application context, it does nothing.
 */
fun finishBaseActivity(context: Context, finishOnOpeningExternal: Boolean){
    if(finishOnOpeningExternal && context is BaseActivity) {
        context.finish()
    }
}
/**
 * Routes one link given as JSON. Nothing happens for null JSON, the text "undefined" in any letter
 * case, JSON that parses to null, or a linkType other than Internal, External or Target (matched
 * ignoring case). Any Exception raised while parsing or launching is caught at the end, so it does
 * not reach the caller; finishOnOpeningExternal decides both whether the calling BaseActivity is
 * closed after a launch and whether a Home_BaseActivity restores its content views before an
 * external fallback.
 */
fun handleLink(context: Context, json: String?, fromDeeplink: Boolean, finishOnOpeningExternal: Boolean) {
    try {
        json?.let {
            // let is inline, so this return leaves handleLink itself, not just the lambda.
            if (it.equals("undefined", true)) {
                return
            }

            val linkJson: LinkJson?
            val parser = JsonParser()
            // fromJson returns an untyped value that is cast to LinkJson?; a null result skips all
            // routing below.
            linkJson = parser.fromJson(LinkJson::class.java, it) as LinkJson?
            linkJson?.let {
                var intent: Intent?
                if (it.linkType != null && it.linkType.equals("Internal", ignoreCase = true)) {
                    // Email-link analytics are logged only for links that arrived through a deep
                    // link, before any screen is opened.
                    if (fromDeeplink) {
                        trackEmailLinkEvent(it.landingView, it.linkType)
                    }

                    // A null or empty landingView skips the view match and goes to the mailto
                    // check further down.
                    if (it.landingView != null && it.landingView!!.length > 0) {
                        // The match is exact and case-sensitive; any view not listed falls to the
                        // else branch, which opens redirectURL externally.
                        when (it.landingView) {

                            "questions" -> {
                                // Opens the question list on the home screen and then closes the
                                // caller when requested.
                                intent = Intent(context, Home_BaseActivity::class.java).putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadQuestionList", true)
                                context.startActivity(intent)
                                finishBaseActivity(context, finishOnOpeningExternal)
                            }
                            "HomeDashboard" -> {
                                // Latest and any other or missing subNavigation give the same
                                // extras; only Popular adds loadPopular. This branch never closes
                                // the caller.
                                intent = if (it.subNavigation != null && it.subNavigation.equals("Latest", ignoreCase = true)) {
                                    Intent(context, Home_BaseActivity::class.java).putExtra("comingfrom", "SplashActivity")
                                            .putExtra("startDashboard", true)

                                } else if (it.subNavigation != null && it.subNavigation.equals("Popular", ignoreCase = true)) {
                                    Intent(context, Home_BaseActivity::class.java).putExtra("comingfrom", "SplashActivity")
                                            .putExtra("startDashboard", true)
                                            .putExtra("loadPopular", true)

                                } else {
                                    Intent(context, Home_BaseActivity::class.java).putExtra("comingfrom", "SplashActivity")
                                            .putExtra("startDashboard", true)
                                }
                                intent.putExtra("comingFromLink", true)
                                context.startActivity(intent)
                            }
                            "Sites" -> {
                                // The home intent is built first but started only when categoryID
                                // is null or empty; with a category, TeltaVanFragment is shown
                                // through AppUtils.showFragment instead and the intent is dropped.
                                intent = Intent(context, Home_BaseActivity::class.java).putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadTeltaVan", true)
                                intent.putExtra("tab", 0)
                                if (it.categoryID != null && it.categoryID!!.length > 0) {
                                    val fragment = TeltaVanFragment()
                                    // The fragment gets an empty category name with the category
                                    // ID; CategorySiteList below builds the same bundle.
                                    val bundle = Bundle()
                                    bundle.putString("categoryName", "")
                                    bundle.putString("categoryId", it.categoryID)
                                    bundle.putInt("listType", 5)
                                    fragment.arguments = bundle
                                    AppUtils.showFragment(context, fragment)
                                } else {
                                    context.startActivity(intent)
                                }
                            }
                            "CategorySiteList" -> {
                                // Unlike Sites, any non-null categoryID, even an empty one, shows
                                // the fragment; only null falls back to the external link.
                                if (it.categoryID != null) {
                                    val fragment = TeltaVanFragment()
                                    val bundle = Bundle()
                                    bundle.putString("categoryName", "")
                                    bundle.putString("categoryId", it.categoryID)
                                    bundle.putInt("listType", 5)
                                    fragment.arguments = bundle
                                    AppUtils.showFragment(context, fragment)
                                } else {
                                    // Repeated before each external fallback in this method: when
                                    // the caller is a Home_BaseActivity that may be closed,
                                    // showContentViews is called on it before
                                    // AppUtils.openExternalLink takes over.
                                    if (finishOnOpeningExternal && context is Home_BaseActivity) {
                                        context.showContentViews()
                                    }
                                    AppUtils.openExternalLink(context, it.redirectURL, finishOnOpeningExternal)
                                }

                            }
                            "Newsletter" -> {
                                // Here the tracking source is the utm_source value itself, or an
                                // empty string when there are no tracking details.
                                var source = ""
                                if (it.trackingDetails != null && it.trackingDetails!!.utm_source != null) {
                                    source = it.trackingDetails!!.utm_source!!
                                }
                                val newsLetterId = it.newsLetterID

                                // Without a newsletter ID that AppUtils.isValidText accepts,
                                // nothing opens and no external fallback runs.
                                if (AppUtils.isValidText(newsLetterId)) {
                                    context.startActivity(Intent(context, DetailActivity_All::class.java)
                                            .putExtra("contentType", "NewsLetter")
                                            .putExtra("comingFromLink", true)
                                            .putExtra("screenName", source)
                                            .putExtra("NewsLetterID", newsLetterId)
                                    )
                                    finishBaseActivity(context, finishOnOpeningExternal)
                                }

                            }
                            "ProfileDetail" -> {

                                // The checks run in order: a peopleID equal to the stored own ID
                                // (ignoring case) opens SelfProfile; otherwise a non-empty
                                // peopleID opens OtherProfile; otherwise a non-empty userID opens
                                // OtherProfile passed as peopleId; otherwise redirectURL opens
                                // externally.
                                var source = ""
                                val peopleId = it.peopleID
                                val userId = it.userID

                                // The source is the fixed text newsletter whenever utm_source is
                                // present; the value itself is not used.
                                if (it.trackingDetails != null && it.trackingDetails!!.utm_source != null) {
                                    source = "newsletter"
                                }

                                if (peopleId != null && peopleId.equals(AppPreferences.getPeopleId(), ignoreCase = true)) {
                                    context.startActivity(Intent(context, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile").putExtra("comingFromLink", true)
                                            .putExtra("screenName", source))
                                    finishBaseActivity(context, finishOnOpeningExternal)
                                    // return@let ends the linkJson lambda, and with it handleLink,
                                    // since nothing follows the lambda.
                                    return@let
                                }
                                if (peopleId != null && !peopleId.isEmpty()) {
                                    context.startActivity(Intent(context, DetailActivity_All::class.java).putExtra("peopleId", peopleId).putExtra("comingFromLink", true).putExtra("contentType", "OtherProfile")
                                            .putExtra("screenName", source))
                                    finishBaseActivity(context, finishOnOpeningExternal)
                                    return@let
                                }
                                if (userId != null && !userId.isEmpty()) {
                                    context.startActivity(Intent(context, DetailActivity_All::class.java).putExtra("peopleId", userId).putExtra("comingFromLink", true).putExtra("comingFrom", "contentFeed")
                                            .putExtra("contentType", "OtherProfile")
                                            .putExtra("screenName", source))
                                    finishBaseActivity(context, finishOnOpeningExternal)
                                } else {
                                    if (finishOnOpeningExternal && context is Home_BaseActivity) {
                                        context.showContentViews()
                                    }
                                    AppUtils.openExternalLink(context, it.redirectURL, finishOnOpeningExternal)
                                }
                            }
                            "PeopleList" -> {
                                // PeopleList and People send identical extras to the home screen
                                // and neither closes the caller.
                                context.startActivity(Intent(context, Home_BaseActivity::class.java)
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadPeopleList", true)
                                )
                            }
                            "People" -> {
                                context.startActivity(Intent(context, Home_BaseActivity::class.java)
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadPeopleList", true)
                                )
                            }
                            "Favorites" -> {
                                // subNavigation picks the tab, matched ignoring case: Sites 0,
                                // People 1, Content 2, Feed 3, Files 4. A null or other value adds
                                // no tab extra.
                                val subNavigation = it.subNavigation

                                val favIntent = Intent(context, Home_BaseActivity::class.java)
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadFavListing", true)

                                if (subNavigation != null) {
                                    if (subNavigation.equals("Sites", ignoreCase = true)) {
                                        favIntent.putExtra("tab", 0)
                                    } else if (subNavigation.equals("People", ignoreCase = true)) {
                                        favIntent.putExtra("tab", 1)
                                    } else if (subNavigation.equals("Content", ignoreCase = true)) {
                                        favIntent.putExtra("tab", 2)
                                    } else if (subNavigation.equals("Feed", ignoreCase = true)) {
                                        favIntent.putExtra("tab", 3)
                                    } else if (subNavigation.equals("Files", ignoreCase = true)) {
                                        favIntent.putExtra("tab", 4)
                                    }
                                }
                                context.startActivity(favIntent)
                                finishBaseActivity(context, finishOnOpeningExternal)
                            }
                            "Events" -> {
                                // checkProfileOwner returns true only for an empty peopleID or the
                                // user's own; otherwise, including a null peopleID, it has already
                                // opened redirectURL, so nothing more happens here.
                                if (checkProfileOwner(context, it.peopleID, it.redirectURL, finishOnOpeningExternal)) {
                                    context.startActivity(Intent(context, Home_BaseActivity::class.java)
                                            .putExtra("comingfrom", "SplashActivity")
                                            .putExtra("comingFromLink", true)
                                            .putExtra("loadEvents", true)
                                    )
                                    finishBaseActivity(context, finishOnOpeningExternal)
                                }
                            }
                            "MustReads" -> {
                                // Same owner gate as Events, then the home screen with
                                // loadNorneTo.
                                if (checkProfileOwner(context, it.peopleID, it.redirectURL, finishOnOpeningExternal)) {
                                    context.startActivity(Intent(context, Home_BaseActivity::class.java)
                                            .putExtra("comingfrom", "SplashActivity")
                                            .putExtra("comingFromLink", true)
                                            .putExtra("loadNorneTo", true)
                                    )
                                    finishBaseActivity(context, finishOnOpeningExternal)
                                }
                            }
                            "HomeFeed" -> {
                                // Opens the home feed; the caller stays open.
                                context.startActivity(Intent(context, Home_BaseActivity::class.java)
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadHomeFeed", true)
                                )
                            }
                            "FeedDetail" -> {
                                // Passes fromDeeplink and feedIdCore through to the feed screen
                                // and leaves the caller open.
                                context.startActivity(Intent(context, FeedBaseActivity::class.java)
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("isComingFromDeeplink", fromDeeplink)
                                        .putExtra("contentType", "FeedComment")
                                        .putExtra("feedId", it.feedIdCore))
                            }
                            "FileDetail" -> {
                                // Needs a non-empty fileID; without one an unsupported-file dialog
                                // is shown instead of an external link.
                                if (it.fileID != null && it.fileID!!.length > 0) {
                                    context.startActivity(Intent(context, DetailActivity_All::class.java)
                                            .putExtra("contentType", "FileDetail")
                                            .putExtra("context", it.contentType)
                                            .putExtra("fileid", it.fileID)
                                            .putExtra("context", it.provider)
                                            .putExtra("Directory", it.directory)
                                            .putExtra("SiteID", it.siteID)
                                            .putExtra("location", "")
                                            .putExtra("comingFromLink", true)
                                            .putExtra("rootDirectory", ""))
                                    finishBaseActivity(context, finishOnOpeningExternal)
                                } else {
                                    if (finishOnOpeningExternal && context is Home_BaseActivity) {
                                        context.showContentViews()
                                    }
                                    AppUtils.showUnsupportedFileDialog(context)
                                }
                            }
                            "ContentDetail" -> {
                                // The moderation flag is forwarded as showApprovreject to each
                                // detail screen opened below.
                                val flag_moderate = it.moderateCore

                                // Both a non-empty contentID and a non-null contentType are
                                // required; otherwise redirectURL opens externally.
                                if (it.contentID != null && it.contentID!!.length > 0 && it.contentType != null) {
                                    if (fromDeeplink) {
                                        // Content referrals are logged with the email_link source
                                        // only when the link came from a deep link.
                                        AnalyticsTracker.getInstance()
                                        AnalyticsTracker.mixPanelLogContentReferral(it.contentID, it.contentType, "email_link", "")
                                    }
                                    // siteid is sent as an empty string unless a valid siteID is
                                    // present.
                                    var siteIdContentDetail = ""
                                    if (AppUtils.isValidText(it.siteID)) {
                                        siteIdContentDetail = it.siteID!!
                                    }

                                    // A present but empty contentType is treated like a missing
                                    // one and opens redirectURL externally.
                                    if (it.contentType!!.isEmpty()) {
                                        if (finishOnOpeningExternal && context is Home_BaseActivity) {
                                            context.showContentViews()
                                        }
                                        AppUtils.openExternalLink(context, it.redirectURL, finishOnOpeningExternal)
                                    } else {
                                        // Each content type starts with its own source (event,
                                        // album, page, blog), replaced by newsletter when
                                        // utm_source is present, or else by deeplink when
                                        // fromDeeplink is true. Example: a Page link with no
                                        // tracking details that came from a deep link gets
                                        // deeplink. A contentType matching none of these branches
                                        // opens nothing.
                                        if (it.contentType.equals("Event", ignoreCase = true)) {
                                            var source = "event"
                                            if (it.trackingDetails != null && it.trackingDetails!!.utm_source != null) {
                                                source = "newsletter"
                                            } else if (fromDeeplink) {
                                                source = "deeplink"
                                            }

                                            context.startActivity(Intent(context, DetailActivity_All::class.java)
                                                    .putExtra("contentType", "EventDetail")
                                                    .putExtra("showApprovreject", flag_moderate)
                                                    .putExtra("fromDeeplink", fromDeeplink)
                                                    .putExtra("comingFromLink", true)
                                                    .putExtra("contentId", it.contentID)
                                                    .putExtra("siteid", siteIdContentDetail)
                                                    .putExtra("screenName", source)
                                            )

                                            finishBaseActivity(context, finishOnOpeningExternal)
                                        } else if (it.contentType.equals("Album", ignoreCase = true)) {
                                            var source = "album"
                                            if (it.trackingDetails != null && it.trackingDetails!!.utm_source != null) {
                                                source = "newsletter"
                                            } else if (fromDeeplink) {
                                                source = "deeplink"
                                            }
                                            context.startActivity(Intent(context, DetailActivity_All::class.java)
                                                    .putExtra("contentType", "AlbumDetail")
                                                    .putExtra("showApprovreject", flag_moderate)
                                                    .putExtra("mediaId", "")
                                                    .putExtra("fromDeeplink", fromDeeplink)
                                                    .putExtra("comingFromLink", true)
                                                    .putExtra("contentId", it.contentID)
                                                    .putExtra("siteid", siteIdContentDetail)
                                                    .putExtra("screenName", source)
                                            )
                                            finishBaseActivity(context, finishOnOpeningExternal)
                                        } else if (it.contentType.equals("Page", ignoreCase = true)) {
                                            var source = "page"
                                            if (it.trackingDetails != null && it.trackingDetails!!.utm_source != null) {
                                                source = "newsletter"
                                            } else if (fromDeeplink) {
                                                source = "deeplink"
                                            }
                                            context.startActivity(Intent(context, DetailActivity_All::class.java)
                                                    .putExtra("contentType", "PageDetail")
                                                    .putExtra("showApprovreject", flag_moderate)
                                                    .putExtra("fromDeeplink", fromDeeplink)
                                                    .putExtra("contentId", it.contentID)
                                                    .putExtra("comingFromLink", true)
                                                    .putExtra("siteid", siteIdContentDetail)
                                                    .putExtra("screenName", source)
                                            )
                                            finishBaseActivity(context, finishOnOpeningExternal)

                                        } else if (it.contentType.equals("Blog", ignoreCase = true) || it.contentType.equals("Blogpost", ignoreCase = true) || it.contentType.equals("blog_post", ignoreCase = true)) {
                                            var source = "blog"
                                            if (it.trackingDetails != null && it.trackingDetails!!.utm_source != null) {
                                                source = "newsletter"
                                            } else if (fromDeeplink) {
                                                source = "deeplink"
                                            }
                                            context.startActivity(Intent(context, DetailActivity_All::class.java)
                                                    .putExtra("contentType", "BlogDetail")
                                                    .putExtra("showApprovreject", flag_moderate)
                                                    .putExtra("fromDeeplink", fromDeeplink)
                                                    .putExtra("comingFromLink", true)
                                                    .putExtra("contentId", it.contentID)
                                                    .putExtra("screenName", source)
                                            )
                                            finishBaseActivity(context, finishOnOpeningExternal)
                                        }
                                    }
                                } else {
                                    if (finishOnOpeningExternal && context is Home_BaseActivity) {
                                        context.showContentViews()
                                    }
                                    AppUtils.openExternalLink(context, it.redirectURL, finishOnOpeningExternal)
                                }
                            }
                            "Topic" -> {
                                // A non-empty term opens a search for it; otherwise redirectURL
                                // opens externally.
                                if (it.term != null && it.term!!.length > 0) {
                                    AppUtils.openSearchDetail(context, it.term)
                                } else {
                                    if (finishOnOpeningExternal && context is Home_BaseActivity) {
                                        context.showContentViews()
                                    }
                                    AppUtils.openExternalLink(context, it.redirectURL, finishOnOpeningExternal)
                                }
                            }
                            "GlobalSearch" -> {
                                // topicName takes precedence over term; with neither valid,
                                // redirectURL opens externally.
                                if (AppUtils.isValidText(it.topicName)) {
                                    AppUtils.openSearchDetail(context, it.topicName)
                                } else if (AppUtils.isValidText(it.term)) {
                                    AppUtils.openSearchDetail(context, it.term)
                                } else {
                                    if (finishOnOpeningExternal && context is Home_BaseActivity) {
                                        context.showContentViews()
                                    }
                                    AppUtils.openExternalLink(context, it.redirectURL, finishOnOpeningExternal)
                                }
                            }
                            "Notification", "Notifications" -> {
                                // Both spellings open the notification tab on the home screen.
                                context.startActivity(Intent(context, Home_BaseActivity::class.java)
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadNotificationTab", true)
                                )
                            }
                            "CategoryPageList" -> {
                                val siteId = it.siteID
                                val categoryId = it.categoryID
                                // Both siteID and categoryID must be non-empty to show the page
                                // list fragment.
                                if (!siteId.isNullOrEmpty() && !categoryId.isNullOrEmpty()) {
                                    val fragment = Sites_DashBoard_Pages_PageDetail_Activity.newInstance(siteId, categoryId, "")
                                    AppUtils.showFragment(context, fragment)
                                } else {
                                    if (finishOnOpeningExternal && context is Home_BaseActivity) {
                                        context.showContentViews()
                                    }
                                    AppUtils.openExternalLink(context, it.redirectURL, finishOnOpeningExternal)
                                }
                            }
                            "ContentFeed" -> {
                                // Opens the content feed item with feedIdCore and, unlike
                                // FeedDetail, closes the caller when requested.
                                context.startActivity(Intent(context, FeedBaseActivity::class.java)
                                        .putExtra("contentType", "ContentFeedItem")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("isComingFromDeeplink", fromDeeplink)
                                        .putExtra("feedId", it.feedIdCore)
                                )
                                finishBaseActivity(context, finishOnOpeningExternal)
                            }
                            "SiteFeed" -> {
                                // Needs a siteID or a chatterGroupId; with neither, nothing
                                // happens and no external fallback runs.
                                if ((!it.siteID.isNullOrEmpty()) || (!it.chatterGroupId.isNullOrEmpty())) {
                                    intent = Intent(context, SiteDetailBase_Activity::class.java).putExtra("siteId", it.siteID).putExtra("chatterGroupId", it.chatterGroupId).putExtra("contentType", "SiteRequest")
                                            .putExtra("comingfrom", "SplashActivity")
                                            .putExtra("comingFromLink", true)
                                            .putExtra("site_source", "deeplink")
                                            .putExtra("loadFavListing", true)
                                    // Tab 5 and siteLinkName feed are sent together with the site
                                    // identifiers.
                                    intent.putExtra("tab", 5)
                                    intent.putExtra("siteLinkName", "feed")
                                    context.startActivity(intent)
                                    finishBaseActivity(context, finishOnOpeningExternal)
                                }
                            }
                            "SiteDetail" -> {
                                val subNavigation = it.subNavigation
                                // The site source defaults to deeplink and becomes newsletter when
                                // utm_source is present.
                                var source = "deeplink"
                                if (it.trackingDetails != null && it.trackingDetails!!.utm_source != null) {
                                    source = "newsletter"
                                }

                                if ((!it.siteID.isNullOrEmpty()) || (!it.chatterGroupId.isNullOrEmpty())) {
                                    intent = Intent(context, SiteDetailBase_Activity::class.java).putExtra("siteId", it.siteID).putExtra("chatterGroupId", it.chatterGroupId).putExtra("contentType", "SiteRequest")
                                            .putExtra("comingfrom", "SplashActivity")
                                            .putExtra("site_source", source)
                                            .putExtra("comingFromLink", true)
                                            .putExtra("loadFavListing", true)
                                    // Known subNavigation values, matched ignoring case, are
                                    // forwarded as a fixed spelling (all lowercase except
                                    // Questions); a null or unknown value adds no siteLinkName.
                                    if (subNavigation != null) {
                                        if (subNavigation.equals("dashboard", ignoreCase = true)) {
                                            intent.putExtra("siteLinkName", "dashboard")
                                        } else if (subNavigation.equals("about", ignoreCase = true)) {
                                            intent.putExtra("siteLinkName", "about")
                                        } else if (subNavigation.equals("content", ignoreCase = true)) {
                                            intent.putExtra("siteLinkName", "content")
                                        } else if (subNavigation.equals("Questions", ignoreCase = true)) {
                                            intent.putExtra("siteLinkName", "Questions")
                                        } else if (subNavigation.equals("file", ignoreCase = true)) {
                                            intent.putExtra("siteLinkName", "file")
                                        } else if (subNavigation.equals("pages", ignoreCase = true)) {
                                            intent.putExtra("siteLinkName", "pages")
                                        } else if (subNavigation.equals("events", ignoreCase = true)) {
                                            intent.putExtra("siteLinkName", "events")
                                        } else {
                                            if (subNavigation.equals("albums", ignoreCase = true)) {
                                                intent.putExtra("siteLinkName", "albums")
                                            }
                                        }
                                    }
                                    context.startActivity(intent)
                                    finishBaseActivity(context, finishOnOpeningExternal)
                                } else {
                                    if (finishOnOpeningExternal && context is Home_BaseActivity) {
                                        context.showContentViews()
                                    }
                                    AppUtils.openExternalLink(context, it.redirectURL, finishOnOpeningExternal)
                                }
                            }
                            "Video" -> {
                                // fileid comes from videoId, else from subNavigation; with
                                // neither, the screen still opens without one. The caller is not
                                // closed.
                                intent = Intent(context, DetailActivity_All::class.java)
                                if (AppUtils.isValidText(it.videoId)) {
                                    intent.putExtra("fileid", it.videoId)
                                } else if (AppUtils.isValidText(it.subNavigation)) {
                                    intent.putExtra("fileid", it.subNavigation)
                                }
                                intent.putExtra("contentType", "FileDetail")
                                intent.putExtra("context", "native_video")
                                context.startActivity(intent)
                            }
                            "Orgchart", "OrgChart" -> {
                                // Both spellings open the org chart for peopleID, which may be
                                // null.
                                context.startActivity(Intent(context, DetailActivity_All::class.java).putExtra("contentType", "Orgchart").putExtra("peopleId", it.peopleID))
                            }
                            "QuestionDetail" -> {
                                // Without a valid questionId nothing opens.
                                if (AppUtils.isValidText(it.questionId)) {
                                    context.startActivity(Intent(context, QuestionDetailActivity::class.java)
                                            .putExtra("siteId", it.siteID)
                                            .putExtra("questionId", it.questionId)
                                            .putExtra("coming_form", "deeplink")
                                    )

                                    finishBaseActivity(context, finishOnOpeningExternal)
                                }
                            }
                            "AnswerDetail" -> {
                                // answerId is passed as is and may be null; questionId must be
                                // valid.
                                if (AppUtils.isValidText(it.questionId)) {
                                    context.startActivity(Intent(context, QuestionDetailActivity::class.java)
                                            .putExtra("siteId", it.siteID)
                                            .putExtra("questionId", it.questionId)
                                            .putExtra("answerId", it.answerId)
                                            .putExtra("coming_form", "deeplink")
                                    )

                                    finishBaseActivity(context, finishOnOpeningExternal)
                                }
                            }
                            "Survey" -> {
                                // Opens the survey for surveyInstanceID when it is valid; the
                                // caller is not closed.
                                if (AppUtils.isValidText(it.surveyInstanceID)) {
                                    context.startActivity(Intent(context, PulseSurveyActivity::class.java)
                                            .putExtra("contentId", it.surveyInstanceID)
                                            .putExtra("mix_panel_source", "deeplink")
                                    )

                                }
                            }

                            else -> {
                                // Any landingView not listed above falls back to redirectURL.
                                if (finishOnOpeningExternal && context is Home_BaseActivity) {
                                    context.showContentViews()
                                }
                                AppUtils.openExternalLink(context, it.redirectURL, finishOnOpeningExternal)
                            }
                        }
                    } else {
                        // Internal link without a landingView: a linkURL starting with mailto
                        // (case-sensitive) opens through ACTION_VIEW; anything else falls back to
                        // redirectURL.
                        if (it.linkURL != null && it.linkURL!!.startsWith("mailto")) {
                            intent = Intent(Intent.ACTION_VIEW)
                            intent!!.setData(Uri.parse(it.linkURL))
                            context.startActivity(intent)
                            finishBaseActivity(context, finishOnOpeningExternal)
                        } else {
                            if (finishOnOpeningExternal && context is Home_BaseActivity) {
                                context.showContentViews()
                            }
                            AppUtils.openExternalLink(context, it.redirectURL, finishOnOpeningExternal)
                        }
                    }
                } else if (it.linkType != null && it.linkType.equals("External", ignoreCase = true)) {
                    // External links are checked in order: mailto, then a URL that
                    // AppUtils.isMicrosoftStreamUrl accepts, opened with openStreamVideo, then any
                    // other non-null linkURL through ACTION_VIEW. A null linkURL opens nothing,
                    // and redirectURL is not used here.
                    if (fromDeeplink) {
                        trackEmailLinkEvent(it.landingView, it.linkType)
                    }

                    if (it.linkURL != null && it.linkURL!!.startsWith("mailto")) {
                        intent = Intent(Intent.ACTION_VIEW)
                        intent!!.setData(Uri.parse(it.linkURL))
                        context.startActivity(intent)
                        finishBaseActivity(context, finishOnOpeningExternal)
                    } else if (it.linkURL != null && AppUtils.isMicrosoftStreamUrl(it.linkURL)) {
                        AppUtils.openStreamVideo(context, it.linkURL)
                        finishBaseActivity(context, finishOnOpeningExternal)
                    } else {
                        if (it.linkURL != null) {
                            // If no installed activity handles the URI, startActivity throws
                            // ActivityNotFoundException, which the catch below logs.
                            val uri = Uri.parse(it.linkURL)
                            intent = Intent(Intent.ACTION_VIEW)
                            intent!!.setData(uri)
                            context.startActivity(intent)
                            finishBaseActivity(context, finishOnOpeningExternal)
                        }
                    }
                } else if (it.linkType != null && it.linkType.equals("Target", ignoreCase = true)) {
                    // Only a positive offsetTop is applied; zero or negative values are ignored.
                    if (it.offsetTop > 0) {
                        webViewOffset!!.offsetValue(it.offsetTop)
                    }
                }
            }
        }
    } catch (e: Exception) {
        // On any Exception the home screen's content views are restored when it may be closed,
        // then the error is logged through SessionUtils and printed.
        if (finishOnOpeningExternal && context is Home_BaseActivity) {
            context.showContentViews()
        }
        SessionUtils.logException(e)
        e.printStackTrace()
    }
}

/**
 * Checks only the end of the path, case-sensitively and without requiring a dot: "a.jpg" and
 * "a.jpeg" pass, "a.JPG" does not. A null file gives false.
 */
fun isImageFile(file: File?):Boolean{
    if (file == null) {
        return false
    }
    val filePath = file.path
    return (filePath.endsWith("jpeg")
            || filePath.endsWith("jpg")
            || filePath.endsWith("png")
            || filePath.endsWith("gif"))
}

/**
 * A node passes only when it has an empty priority of its own and is itself empty or one of the
 * j_2, z_2 or i_2 node classes; validatedNode throws for any other node.
 */
fun isValidPriority(node: Node): Boolean{
    return (node.priority.isEmpty()
            && (node.isEmpty() || node is com.google.firebase.database.snapshot.j_2 || node is com.google.firebase.database.snapshot.z_2 || node is com.google.firebase.database.snapshot.i_2))
}

/**
 * Lowercases with the locale LocaleManager returns for the app context; null gives an empty
 * string.
 */
fun toLowerCaseForLocale(s: String?): String{
    return s?.lowercase(LocaleManager.getLocaleFor(AppContext.instance)) ?: ""
}

/**
 * Copies each AttachedFile field by field into a new MediaFileItemsForDelta, keeping order; the
 * list is pre-sized to the input, and an empty input gives an empty list.
 */
fun toMediaFileItemsForDelta(mediaFileItems: List<AttachedFile>): ArrayList<MediaFileItemsForDelta>
{
    val deltaItems: ArrayList<MediaFileItemsForDelta> = ArrayList(mediaFileItems.size)
    for (item in mediaFileItems)
    {
        deltaItems.add(MediaFileItemsForDelta(item.provider, item.fileId, item.size, item.name, item.type, item.version,
                item.uriFileDescriptor, item.entryId, item.thumbnail))
    }
    return deltaItems
}

/**
 * The cast to Any? type arguments lets any object through; because of type erasure it cannot catch
 * an obj of the wrong type, which surfaces only inside mapToAnotherClass. The second argument is
 * always an empty string.
 */
@Suppress("UNCHECKED_CAST")
fun mapObject(mapper: BaseMapper<*, *>, obj: Any?): Any?{
    return (mapper as BaseMapper<Any?, Any?>).mapToAnotherClass(obj, "")
}

/**
 * Removes only trailing '\n' characters by taking shorter subSequences. Blank input is returned
 * unchanged; otherwise at least one non-whitespace character remains, so the loop cannot empty the
 * sequence. Example: "Hi\n\n" becomes "Hi", while "Hi\r\n" becomes "Hi\r" because '\r' stops the
 * loop.
 */
fun trimTrailingNewlines(spanned: Spanned): CharSequence{
    var endPoint: CharSequence = spanned
    if (spanned.isNotBlankSequence()) {
        while (endPoint[endPoint.length - 1] == '\n') {
            endPoint = endPoint.subSequence(0, endPoint.length - 1)
        }
    }
    return endPoint
}

/**
 * Parses value into a Node through CoroutineLauncher.nodeFromJson, replaces an r_2 result with a
 * j_2 holding its Long value as a double, then throws NodeValidationException unless
 * isValidPriority accepts the node.
 */
fun validatedNode(path: com.google.firebase.database.core.h_2?, value: Any?): Node {
    var node = CoroutineLauncher.nodeFromJson(value)
    if (node is com.google.firebase.database.snapshot.r_2) {
        // node.value is cast to Long, so the conversion assumes the r_2 holds a Long.
        node = com.google.firebase.database.snapshot.j_2((node.value as Long).toDouble(), com.google.firebase.database.snapshot.k_2.Y)
    }
    return if (!isValidPriority(node)) {
        // The message names the path when one is given and says Node otherwise.
        throw NodeValidationException(if (path != null) {
            "Path '" + path + "'"
        } else {
            "Node"
        } + " contains invalid priority: Must be a string, double, ServerValue, or null")
    } else node
}

/**
 * Joins segments with '/' and no leading or trailing slash; an empty list gives "/". Example:
 * ["a", "b"] gives "a/b", ["a"] gives "a", and a null segment is appended as the text null.
 */
fun joinPath(list: List<String?>): String{
    return if (list.isEmpty()) {
        "/"
    } else {
        val builder = StringBuilder()
        var first = true
        for (segment in list) {
            if (!first) {
                builder.append("/")
            }
            first = false
            builder.append(segment)
        }
        builder.toString()
    }
}

@JvmName("resumeWithDispatch")
fun resumeWithDispatch(
    continuation: Continuation<Any?>,
    value: Result<Any?>,
    undispatched: Function1<Throwable, Unit>?
) {
    // Resumes through the continuation's dispatcher; when its job is already cancelled the
    // continuation fails with the cancellation instead and the callback is told.
    val job = continuation.context[Job]
    // A context with no Job, or with an active one, resumes with the value passed in; on
    // cancellation that value is dropped.
    if (job != null && !job.isActive) {
        val cause = java.util.concurrent.CancellationException("Job was cancelled")
        // The callback runs before resumption and receives the same exception instance the
        // continuation then fails with.
        undispatched?.invoke(cause)
        continuation.intercepted().resumeWith(Result.failure(cause))
    } else {
        continuation.intercepted().resumeWith(value)
    }
}

/**
 * Logs event_email_link (lowercased with the English locale) carrying the user id, pageName under
 * the key linkType and, when non-empty, linkName under contentType; handleLink passes landingView
 * as pageName and linkType as linkName.
 */
fun trackEmailLinkEvent(pageName: String?, linkName: String?){
    AnalyticsTracker.getInstance()

    val bundle = Bundle()
    bundle.putString("user_id", SessionUtils.getUserId())
    bundle.putString("linkType", pageName)
    if (ViewUtils.isNotEmptyNorNull(linkName)) {
        bundle.putString("contentType", linkName)
    }
    AppContext.instance.analytics.logEvent("EVENT_EMAIL_LINK".toLowerEnglish(), bundle)

}

/**
 * Returns true when peopleId is empty or matches the stored own ID ignoring case. Otherwise,
 * including a null peopleId, it opens redirectUrl externally, restoring the home screen's content
 * views first when it may be closed, and returns false, so callers launch their own screen only on
 * true. Example: "" gives true, null gives false.
 */
fun checkProfileOwner(context: Context, peopleId: String?, redirectUrl: String?, finishOnOpeningExternal: Boolean): Boolean{
    if (peopleId != null && (peopleId.isEmpty() || peopleId.equals(AppPreferences.getPeopleId(), ignoreCase = true))) {
        return true
    }
    if (finishOnOpeningExternal && context is Home_BaseActivity) {
        context.showContentViews()
    }
    AppUtils.openExternalLink(context, redirectUrl, finishOnOpeningExternal)
    return false
}

/**
 * Returns whatever JsonParser produces for the text, cast to Category?; a null result passes
 * through as null.
 */
fun parseCategory(s: String): Category?{
    val parser = JsonParser()
    return parser.fromJson(Category::class.java, s) as Category?
}

/**
 * Splits on '/' and drops empty pieces, so leading, trailing and doubled slashes vanish. Example:
 * "/a//b/" gives ["a", "b"], and "" or "/" gives an empty list.
 */
fun splitPath(path: String): ArrayList<String>{
    val pathSegments = ArrayList<String>()
    for (segment in path.split("/").toTypedArray()) {
        if (segment.isNotEmpty()) {
            pathSegments.add(segment)
        }
    }
    return pathSegments
}

/**
 * Uppercases with the app's locale from LocaleManager; null gives an empty string.
 */
fun toUpperCaseForLocale(s: String?): String{
    return s?.uppercase(LocaleManager.getLocaleFor(AppContext.instance)) ?: ""
}

/**
 * The message is formatted only on failure, with String.format placeholders filled from args.
 * Example: hardAssert(false, "x=%d", 5) throws AssertionError with "hardAssert failed: x=5".
 */
fun hardAssert(condition: Boolean, message: String, vararg args: Any?)
{
    if (!condition)
    {
        throw AssertionError("hardAssert failed: " + java.lang.String.format(message, *args))
    }
}

/**
 * False for null and for sequences of only whitespace, including the empty sequence.
 */
fun CharSequence?.isNotBlankSequence(): Boolean{
    return this != null && !this.isBlank()
}

/**
 * Same rule for String: null, "" and whitespace-only text give false.
 */
fun String?.isNotBlankString(): Boolean{
    return this != null && !this.isBlank()
}

/**
 * Case-sensitive suffix check without a dot: "doc.pdf" passes, "doc.PDF" does not; null gives
 * false.
 */
fun File?.isPdfFile(): Boolean {
    if (this == null) {
        return false
    }
    val filePath = this.path
    return filePath.endsWith("pdf")
}

/**
 * Rejects null, "" and the exact text "null"; "NULL" and " " pass.
 */
fun String?.isNonNullNotNullString(): Boolean{
    return this != null && this.length > 0 && this != "null"
}

/**
 * A fixed English locale keeps the result independent of device language; in a Turkish locale, for
 * example, "I" would otherwise lowercase to a dotless i.
 */
fun String?.toLowerEnglish(): String{
    return this?.lowercase(Locale.ENGLISH) ?: ""
}

/**
 * First character uppercased and the rest lowercased, both with Locale.ROOT. Example: "hELLO"
 * gives "Hello"; null and "" give "".
 */
fun String?.capitalizeFirst(): String{
    return this?.let {
        it.take(1).uppercase(Locale.ROOT) +
                it.drop(1)
                        .lowercase(Locale.ROOT)
    } ?: ""
}

/**
 * computeDiff sorts its snakes with this comparator before passing them on.
 */
val snakeComparator = SortComparator(1)
val queueSingleton: com.google.android.datatransport.runtime.o_2 = com.google.android.datatransport.runtime.o_2(2)

/**
 * Attribute-id arrays in the shape of styleable arrays: a TypedArray from obtainStyledAttributes
 * holds each value at the same position as its id here, so inserting, removing or reordering
 * entries shifts every index a reader relies on.
 */
val actionBarAttrs: IntArray = intArrayOf(R.attr.background, R.attr.backgroundSplit, R.attr.backgroundStacked, R.attr.contentInsetEnd, R.attr.contentInsetEndWithActions,
    R.attr.contentInsetLeft, R.attr.contentInsetRight, R.attr.contentInsetStart, R.attr.contentInsetStartWithNavigation, R.attr.customNavigationLayout, R.attr.displayOptions,
    R.attr.divider, R.attr.elevation, R.attr.height, R.attr.hideOnContentScroll, R.attr.homeAsUpIndicator,
    R.attr.homeLayout, R.attr.icon, R.attr.indeterminateProgressStyle, R.attr.itemPadding, R.attr.logo, R.attr.navigationMode,
    R.attr.popupTheme, R.attr.progressBarPadding, R.attr.progressBarStyle, R.attr.subtitle, R.attr.subtitleTextStyle, R.attr.title,
    R.attr.titleTextStyle);

/**
 * Single-entry arrays, so a reader's only index is 0.
 */
val layoutGravityAttrs: IntArray = intArrayOf(android.R.attr.layout_gravity);

val minWidthAttrs: IntArray = intArrayOf(android.R.attr.minWidth);

val actionModeAttrs: IntArray = intArrayOf(R.attr.background, R.attr.backgroundSplit, R.attr.closeItemLayout, R.attr.height, R.attr.subtitleTextStyle, R.attr.titleTextStyle);
val activityChooserAttrs: IntArray = intArrayOf(R.attr.expandActivityOverflowButtonDrawable, R.attr.initialActivityCount);
/**
 * Mixes the platform's android.R ids with ids from the imported R class; positions follow this
 * listing order.
 */
val alertDialogAttrs: IntArray = intArrayOf(android.R.attr.layout,
        R.attr.buttonIconDimen, R.attr.buttonPanelSideLayout, R.attr.listItemLayout,
        R.attr.listLayout, R.attr.multiChoiceItemLayout, R.attr.showTitle, R.attr.singleChoiceItemLayout);
val imageViewAttrs: IntArray = intArrayOf(android.R.attr.src, R.attr.srcCompat, R.attr.tint, R.attr.tintMode);
val seekBarAttrs: IntArray = intArrayOf(android.R.attr.thumb, R.attr.tickMark, R.attr.tickMarkTint, R.attr.tickMarkTintMode);
val textViewAttrs: IntArray = intArrayOf(android.R.attr.textAppearance,
        android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft,
        android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd);
/**
 * Draws ids from android.R, the imported R and AppR; position still follows listing order
 * regardless of source.
 */
val appCompatTextViewAttrs: IntArray = intArrayOf(android.R.attr.textAppearance, R.attr.autoSizeMaxTextSize,
        R.attr.autoSizeMinTextSize, R.attr.autoSizePresetSizes,
        R.attr.autoSizeStepGranularity, R.attr.autoSizeTextType,
        R.attr.drawableBottomCompat, R.attr.drawableEndCompat, R.attr.drawableLeftCompat,
        R.attr.drawableRightCompat, R.attr.drawableStartCompat, R.attr.drawableTint,
        R.attr.drawableTintMode, R.attr.drawableTopCompat, AppR.attr.emojiCompatEnabled,
        R.attr.firstBaselineToTopHeight, R.attr.fontFamily, R.attr.fontVariationSettings,
        R.attr.lastBaselineToBottomHeight, R.attr.lineHeight, R.attr.textAllCaps, R.attr.textLocale);
val appThemeAttrs: IntArray = intArrayOf(android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
        R.attr.actionBarDivider, R.attr.actionBarItemBackground,
        R.attr.actionBarPopupTheme, R.attr.actionBarSize, R.attr.actionBarSplitStyle, R.attr.actionBarStyle,
        R.attr.actionBarTabBarStyle, R.attr.actionBarTabStyle,
        R.attr.actionBarTabTextStyle, R.attr.actionBarTheme, R.attr.actionBarWidgetTheme,
        R.attr.actionButtonStyle, R.attr.actionDropDownStyle, R.attr.actionMenuTextAppearance,
        R.attr.actionMenuTextColor, R.attr.actionModeBackground, R.attr.actionModeCloseButtonStyle,
        R.attr.actionModeCloseContentDescription, R.attr.actionModeCloseDrawable,
        R.attr.actionModeCopyDrawable, R.attr.actionModeCutDrawable, R.attr.actionModeFindDrawable,
        R.attr.actionModePasteDrawable, R.attr.actionModePopupWindowStyle,
        R.attr.actionModeSelectAllDrawable, R.attr.actionModeShareDrawable,
        R.attr.actionModeSplitBackground, R.attr.actionModeStyle,R.attr.actionModeTheme,
        R.attr.actionModeWebSearchDrawable, R.attr.actionOverflowButtonStyle,
        R.attr.actionOverflowMenuStyle, R.attr.activityChooserViewStyle, R.attr.alertDialogButtonGroupStyle,
        R.attr.alertDialogCenterButtons, R.attr.alertDialogStyle, R.attr.alertDialogTheme,
        R.attr.autoCompleteTextViewStyle, R.attr.borderlessButtonStyle,
        R.attr.buttonBarButtonStyle, R.attr.buttonBarNegativeButtonStyle,
        R.attr.buttonBarNeutralButtonStyle, R.attr.buttonBarPositiveButtonStyle,
        R.attr.buttonBarStyle, R.attr.buttonStyle, R.attr.buttonStyleSmall,
        R.attr.checkboxStyle, R.attr.checkedTextViewStyle, R.attr.colorAccent,
        R.attr.colorBackgroundFloating, R.attr.colorButtonNormal, R.attr.colorControlActivated,
        R.attr.colorControlHighlight, R.attr.colorControlNormal, R.attr.colorError,
        R.attr.colorPrimary, R.attr.colorPrimaryDark, R.attr.colorSwitchThumbNormal,
        R.attr.controlBackground, R.attr.dialogCornerRadius, R.attr.dialogPreferredPadding,
        R.attr.dialogTheme, R.attr.dividerHorizontal, R.attr.dividerVertical,
        R.attr.dropDownListViewStyle, R.attr.dropdownListPreferredItemHeight,
        R.attr.editTextBackground, R.attr.editTextColor, R.attr.editTextStyle,
        R.attr.homeAsUpIndicator, R.attr.imageButtonStyle, R.attr.listChoiceBackgroundIndicator,
        R.attr.listChoiceIndicatorMultipleAnimated,
        R.attr.listChoiceIndicatorSingleAnimated, R.attr.listDividerAlertDialog,
        R.attr.listMenuViewStyle, R.attr.listPopupWindowStyle,
        R.attr.listPreferredItemHeight, R.attr.listPreferredItemHeightLarge,
        R.attr.listPreferredItemHeightSmall, R.attr.listPreferredItemPaddingEnd,
        R.attr.listPreferredItemPaddingLeft, R.attr.listPreferredItemPaddingRight,
        R.attr.listPreferredItemPaddingStart, R.attr.panelBackground,
        R.attr.panelMenuListTheme, R.attr.panelMenuListWidth, R.attr.popupMenuStyle,
        R.attr.popupWindowStyle, R.attr.radioButtonStyle, R.attr.ratingBarStyle,
        R.attr.ratingBarStyleIndicator, R.attr.ratingBarStyleSmall, R.attr.searchViewStyle,
        R.attr.seekBarStyle, R.attr.selectableItemBackground,
        R.attr.selectableItemBackgroundBorderless, R.attr.spinnerDropDownItemStyle,
        R.attr.spinnerStyle, R.attr.switchStyle,
        R.attr.textAppearanceLargePopupMenu, R.attr.textAppearanceListItem,
        R.attr.textAppearanceListItemSecondary, R.attr.textAppearanceListItemSmall,
        R.attr.textAppearancePopupMenuHeader, R.attr.textAppearanceSearchResultSubtitle,
        R.attr.textAppearanceSearchResultTitle, R.attr.textAppearanceSmallPopupMenu,
        R.attr.textColorAlertDialogListItem, R.attr.textColorSearchUrl,  R.attr.toolbarNavigationButtonStyle,
        R.attr.toolbarStyle, R.attr.tooltipForegroundColor, R.attr.tooltipFrameBackground,
        R.attr.viewInflaterClass, R.attr.windowActionBar, R.attr.windowActionBarOverlay,
        R.attr.windowActionModeOverlay, R.attr.windowFixedHeightMajor,
        R.attr.windowFixedHeightMinor, R.attr.windowFixedWidthMajor,
        R.attr.windowFixedWidthMinor, R.attr.windowMinWidthMajor,
        R.attr.windowMinWidthMinor, R.attr.windowNoTitle);
val stackingAttrs: IntArray = intArrayOf(R.attr.allowStacking);
/**
 * The checkMark compat entries come from AppR, while the first entry is the platform's.
 */
val checkedTextAttrs: IntArray = intArrayOf(android.R.attr.checkMark, AppR.attr.checkMarkCompat, AppR.attr.checkMarkTint, AppR.attr.checkMarkTintMode);
val compoundButtonAttrs: IntArray = intArrayOf(android.R.attr.button, R.attr.buttonCompat, R.attr.buttonTint, R.attr.buttonTintMode);
val drawerArrowAttrs: IntArray = intArrayOf(R.attr.arrowHeadLength, R.attr.arrowShaftLength,
        R.attr.barLength, R.attr.color, R.attr.drawableSize, R.attr.gapBetweenBars, R.attr.spinBars, R.attr.thickness);
val linearLayoutAttrs: IntArray = intArrayOf(android.R.attr.gravity, android.R.attr.orientation,
        android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex,
        android.R.attr.weightSum, R.attr.divider, R.attr.dividerPadding,
    R.attr.measureWithLargestChild, R.attr.showDividers);
val listPopupAttrs: IntArray = intArrayOf(android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset);
val menuGroupAttrs: IntArray = intArrayOf(android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
    android.R.attr.menuCategory,
        android.R.attr.orderInCategory, android.R.attr.checkableBehavior);
val menuItemAttrs: IntArray = intArrayOf(android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
        android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory,
        android.R.attr.orderInCategory, android.R.attr.title,
        android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut,
        android.R.attr.numericShortcut, android.R.attr.checkable,
        android.R.attr.onClick, R.attr.actionLayout,
        R.attr.actionProviderClass, R.attr.actionViewClass, R.attr.alphabeticModifiers,
        R.attr.contentDescription, R.attr.iconTint,
        R.attr.iconTintMode, R.attr.numericModifiers, R.attr.showAsAction,
        R.attr.tooltipText);
val navigationViewAttrs: IntArray = intArrayOf(android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance,
        android.R.attr.horizontalDivider, android.R.attr.verticalDivider,
        android.R.attr.headerBackground, android.R.attr.itemBackground,
        android.R.attr.itemIconDisabledAlpha, R.attr.preserveIconSpacing,
        R.attr.subMenuArrow);
val popupWindowAttrs: IntArray = intArrayOf(android.R.attr.popupBackground, android.R.attr.popupAnimationStyle,
        R.attr.overlapAnchor);
val buttonBarLayoutAttrs: IntArray = intArrayOf(R.attr.paddingBottomNoButtons, R.attr.paddingTopNoTitle);
/**
 * Several entries here come from AppR rather than R; index positions follow this order.
 */
val searchViewAttrs: IntArray = intArrayOf(android.R.attr.textAppearance, android.R.attr.focusable,
        android.R.attr.maxWidth, android.R.attr.text, android.R.attr.hint, android.R.attr.inputType,
        android.R.attr.imeOptions, AppR.attr.animateMenuItems, AppR.attr.animateNavigationIcon,
        AppR.attr.autoShowKeyboard, R.attr.closeIcon, R.attr.commitIcon,
        R.attr.defaultQueryHint, R.attr.goIcon, R.attr.headerLayout,
        AppR.attr.hideNavigationIcon, R.attr.iconifiedByDefault, R.attr.layout,
        R.attr.queryBackground, R.attr.queryHint, R.attr.searchHintIcon,
        R.attr.searchIcon, AppR.attr.searchPrefixText, R.attr.submitBackground,
        R.attr.suggestionRowLayout, AppR.attr.useDrawerArrowDrawable,
        R.attr.voiceIcon);
val spinnerAttrs: IntArray = intArrayOf(android.R.attr.entries, android.R.attr.popupBackground,
        android.R.attr.prompt, android.R.attr.dropDownWidth, R.attr.popupTheme);
val switchCompatAttrs: IntArray = intArrayOf(android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb,
        R.attr.showText, R.attr.splitTrack,
        R.attr.switchMinWidth, R.attr.switchPadding, R.attr.switchTextAppearance,
        R.attr.thumbTextPadding, R.attr.thumbTint, R.attr.thumbTintMode,
        R.attr.track, R.attr.trackTint, R.attr.trackTintMode);
val textAppearanceAttrs: IntArray = intArrayOf(android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
        android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
        android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
        android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
        R.attr.fontFamily, R.attr.fontVariationSettings,
        R.attr.textAllCaps, R.attr.textLocale);
val toolbarAttrs: IntArray = intArrayOf(android.R.attr.gravity, android.R.attr.minHeight,
        R.attr.buttonGravity, R.attr.collapseContentDescription,
        R.attr.collapseIcon, R.attr.contentInsetEnd, R.attr.contentInsetEndWithActions,
        R.attr.contentInsetLeft, R.attr.contentInsetRight, R.attr.contentInsetStart,
        R.attr.contentInsetStartWithNavigation, R.attr.logo, R.attr.logoDescription,
        R.attr.maxButtonHeight, R.attr.menu, R.attr.navigationContentDescription,
        R.attr.navigationIcon, R.attr.popupTheme, R.attr.subtitle,
        R.attr.subtitleTextAppearance, R.attr.subtitleTextColor, R.attr.title,
        R.attr.titleMargin, R.attr.titleMarginBottom, R.attr.titleMarginEnd,
        R.attr.titleMarginStart, R.attr.titleMarginTop, R.attr.titleMargins,
        R.attr.titleTextAppearance, R.attr.titleTextColor);
val themeWrapperAttrs: IntArray = intArrayOf(android.R.attr.theme, android.R.attr.focusable,
    R.attr.paddingEnd, R.attr.paddingStart, R.attr.theme);
val backgroundTintAttrs: IntArray = intArrayOf(android.R.attr.background, R.attr.backgroundTint, R.attr.backgroundTintMode);
val viewStubAttrs: IntArray = intArrayOf(android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId);
val undefinedMarker: x = x("UNDEFINED");
val reusableClaimedMarker: x = x("REUSABLE_CLAIMED");
val aspectRatioAttrs: IntArray =
    intArrayOf(AppR.attr.aspectRatio, AppR.attr.aspectRatioEnabled, AppR.attr.dominantMeasurement);

val boundedViewAttrs: IntArray = intArrayOf(AppR.attr.bounded_height, AppR.attr.bounded_width);

val circleImageViewAttrs: IntArray =    intArrayOf(AppR.attr.civ_border_color, AppR.attr.civ_border_overlay, AppR.attr.civ_border_overlay_padding, AppR.attr.civ_border_padding_width,
AppR.attr.civ_border_width, AppR.attr.civ_circle_background_color);

val cropImageViewAttrs: IntArray =  intArrayOf(AppR.attr.cropAspectRatioX, AppR.attr.cropAspectRatioY, AppR.attr.cropAutoZoomEnabled, AppR.attr.cropBackgroundColor, AppR.attr.cropBorderCornerColor,
AppR.attr.cropBorderCornerLength, AppR.attr.cropBorderCornerOffset, AppR.attr.cropBorderCornerThickness, AppR.attr.cropBorderLineColor, AppR.attr.cropBorderLineThickness,
AppR.attr.cropFixAspectRatio, AppR.attr.cropFlipHorizontally, AppR.attr.cropFlipVertically, AppR.attr.cropGuidelines, AppR.attr.cropGuidelinesColor, AppR.attr.cropGuidelinesThickness,
AppR.attr.cropInitialCropWindowPaddingRatio, AppR.attr.cropMaxCropResultHeightPX, AppR.attr.cropMaxCropResultWidthPX, AppR.attr.cropMaxZoom, AppR.attr.cropMinCropResultHeightPX, AppR.attr.cropMinCropResultWidthPX,
AppR.attr.cropMinCropWindowHeight, AppR.attr.cropMinCropWindowWidth, AppR.attr.cropMultiTouchEnabled, AppR.attr.cropSaveBitmapToInstanceState, AppR.attr.cropScaleType, AppR.attr.cropShape,
AppR.attr.cropShowCropOverlay, AppR.attr.cropShowProgressBar, AppR.attr.cropSnapRadius, AppR.attr.cropTouchRadius);


val emptyPool: ProviderFactory = ProviderFactory(0);
/**
 * Each index equals its digit's value from 0 to 15, which toHexString relies on when it indexes by
 * a nibble.
 */
val HEX_DIGITS_UPPER: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F');
/**
 * Same layout as HEX_DIGITS_UPPER with lowercase letters for 10 to 15.
 */
val HEX_DIGITS_LOWER: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f');
