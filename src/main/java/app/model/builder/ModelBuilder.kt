/*
 * Builds report, config, account and tree objects out of five untyped slots, which each
 * constructor fills differently, with value recording which role applies. One constructor parses a
 * DSN into its key parts, base path, project id and API URI; others copy report fields that the
 * build methods cast back into records, after naming every missing required slot.
 * buildRedBlackTree sorts keys and chains nodes through appendNode and buildSubtree, which read
 * values through lookup. Other roles keep a small bitmap cache guarded by locks, send status
 * analytics, or collect path and node pairs as a tree visitor.
 */
package app.model.builder

import android.accounts.Account

import analytics2.AnalyticsEvent
import analytics2.track

import app.options.AccountSettings
import app.cache.CachedBitmap
import app.collection.KeyTranslators
import reporting.AnalyticsUtils
import app.config.ConfigDetails
import app.config.ConfigResult
import app.connectivity.ConfigState
import app.options.ClientOptions
import app.report.EmailStatusReport
import app.status.StatusReport
import app.util.Checks

import app.util4.AppInfo
import app.util4.AppState
import model.DeviceInfo
import app.util4.EventExtra
import app.util4.ExceptionInfo
import app.util4.ExceptionRecord
import app.util4.Execution
import app.util4.ExecutionDetails
import app.util4.ExecutionExtra
import app.util4.ReportEvent
import app.util4.ReportList
import app.util4.SignalInfo
import app.util4.StackFrame

import com.google.firebase.database.collection.ImmutableSortedMap.Builder.KeyTranslator
import com.google.firebase.database.collection.LLRBNode
import com.google.firebase.database.collection.g_2
import com.google.firebase.database.collection.h_2
import com.google.firebase.database.collection.i_2
import com.google.firebase.database.collection.k_2
import com.google.firebase.database.collection.l
import com.google.firebase.database.collection.m_2
import com.google.firebase.database.collection.n_2
import com.google.firebase.database.collection.p_2

import com.google.firebase.database.core.h_2 as Path
import com.google.firebase.database.core.utilities.ImmutableTree.TreeVisitor

import com.google.firebase.database.snapshot.Node

import java.net.URI
import java.util.Collections
import java.util.PriorityQueue

import org.json.JSONObject

// Multi-purpose holder: [value] selects which role the five slots play.
class ModelBuilder : TreeVisitor<Void, Void> {

  /**
   * Fills the slots from the DSN: fourth is the user info before the first colon, third the next
   * colon-separated part or null, second the base path, first the project id and fifth the API
   * URI; any failure is rethrown as an IllegalArgumentException wrapping it.
   */
  constructor(dsn: String?) {
    value = 14
    try {
      Checks.requireNonNull(dsn, "The DSN is required.")
      val dsnUri = URI(dsn).normalize()

      val userInfo = dsnUri.userInfo
      if (userInfo == null || userInfo.isEmpty()) {
        throw IllegalArgumentException("Invalid DSN: No public key provided.")
      }

      val keyParts = userInfo.split(":")
      fourth = keyParts[0]
      if (fourth == null || (fourth as String?)!!.isEmpty()) {
        throw IllegalArgumentException("Invalid DSN: No public key provided.")
      }

      third = if (keyParts.size > 1) keyParts[1] else null

      // For the path /a/b/7/ the trailing slash goes, lastIndexOf gives 4, so the base is /a/b/
      // and the id is 7; a bare / leaves an empty id, which is rejected below.
      var dsnPath = dsnUri.path
      if (dsnPath.endsWith("/")) {
        dsnPath = dsnPath.substring(0, dsnPath.length - 1)
      }
      val pathSegmentIndex = dsnPath.lastIndexOf("/") + 1
      var basePath = dsnPath.substring(0, pathSegmentIndex)
      if (!basePath.endsWith("/")) {
        basePath += "/"
      }
      second = basePath

      first = dsnPath.substring(pathSegmentIndex)
      if ((first as String?)!!.isEmpty()) {
        throw IllegalArgumentException("Invalid DSN: A Project Id is required.")
      }

      // Only scheme, host and port carry over; user info, query and fragment are dropped, giving a
      // path such as /a/b/api/7.
      val apiUri =
        URI(
          dsnUri.scheme,
          null,
          dsnUri.host,
          dsnUri.port,
          basePath + "api/" + first,
          null,
          null
        )
      fifth = apiUri
    } catch (exc: Throwable) {
      throw IllegalArgumentException(exc)
    }
  }

  /**
   * kind goes into value; sendStatusSimple and sendStatusReport use track when it is 12 and
   * AnalyticsUtils otherwise.
   */
  constructor(
    event: Enum<*>?,
    email: String?,
    status: String?,
    errorCode: Int?,
    errorMessage: String?,
    kind: Int
  ) {
    value = kind
    first = event
    second = email
    third = status
    fourth = errorCode
    fifth = errorMessage
  }

  /**
   * Role used by buildRedBlackTree: third holds the keys, first maps keys to values, and second
   * translates keys before the map is read.
   */
  constructor(list: List<*>, map: Map<*, *>) {
    value = 10
    third = list
    first = map
    second = KeyTranslators.DEFAULT
  }

  constructor(report: EmailStatusReport, level: Int) : this(report)

  constructor(report: StatusReport, level: Int) : this(report)

  /**
   * Status reports carry no email, so an empty string is stored, and kind 13 selects
   * AnalyticsUtils.
   */
  constructor(report: StatusReport) :
    this(report.event, "", report.status, report.errorCode, report.errorMessage, 13)

  constructor(report: EmailStatusReport) :
    this(report.event, report.email, report.status, report.errorCode, report.errorMessage, 12)

  /**
   * Slot order matches what buildEvent reads back.
   */
  constructor(h0: ReportEvent, level: Int) {
    value = 4
    first = h0.timestamp
    second = h0.type
    third = h0.app
    fourth = h0.device
    fifth = h0.extra
  }

  constructor(h0: ReportEvent) : this(h0, 0)

  /**
   * Kinds 11, 1, 2 and 4 to 8 leave every slot null, and kind 3 presets fifth; any other kind,
   * such as 0, sets up the bitmap cache used by cacheBitmap, snapshot and trimCache.
   */
  constructor(kind: Int) {
    this.value = kind
    if (kind != 11) {
      when (kind) {
        1, 2, 4, 5, 6, 7, 8 -> {}
        3 -> fifth = ClientOptions.DEFAULT
        else -> {
          // fourth is the lock for snapshot and trimCache, and the object in fifth is the
          // comparator shared by both queues.
          fourth = Any()
          fifth = androidx.constraintlayout.core.f(this, 3)

          val comparator = fifth as androidx.constraintlayout.core.f
          second =
            PriorityQueue<CachedBitmap>(120, comparator)
          first =
            PriorityQueue<CachedBitmap>(120, comparator)
          third = ArrayList<CachedBitmap>()
        }
      }
    }
  }

  /**
   * Role used by onNodeValue, which reads first, second and fourth and appends to third.
   */
  constructor(
    repository: com.google.firebase.database.android.i_2,
    transaction: com.google.firebase.database.core.utilities.e_2,
    list: ArrayList<*>,
    path: Path,
    node: Node
  ) {
    value = 9
    fifth = repository
    first = transaction
    third = list
    second = path
    fourth = node
  }

  /**
   * Null slots pass through; a slot holding another type fails with ClassCastException.
   */
  fun buildConfig(): ConfigResult {
    return ConfigResult((first as String?), (second as String?), (third as String?), (fourth as ConfigDetails?), (fifth as ConfigState?))
  }

  fun buildAccountInfo(): AccountSettings {
    return AccountSettings((first as Account?), (second as androidx.collection.ArraySet<*>?), (third as String?), (fourth as String?), (fifth as ClientOptions?));
  }

  /**
   * Every null required slot is named before failing, so missing first and fourth give "Missing
   * required properties: timestamp device"; fifth may be null.
   */
  fun buildEvent(): ReportEvent {
       val missing=StringBuilder()
      if(first==null) missing.append(" timestamp")
      if(second==null) missing.append(" type")
      if(third==null) missing.append(" app")
      if(fourth==null) missing.append(" device")
    if(missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
      return ReportEvent((first as Long),(second as String),(third as AppInfo),(fourth as DeviceInfo),(fifth as EventExtra?));
  }

  fun buildExecution(): AppState {
    val missing=StringBuilder()
    if(first==null) missing.append(" execution")
    if(fifth==null) missing.append(" uiOrientation")
    if(missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")

  return AppState((first as Execution),(second as ReportList?),(third as ReportList?),fourth as Boolean?,(fifth as Int))
  }

  fun buildFrame(): StackFrame {
    val missing=StringBuilder()
    if(first==null) missing.append(" pc")
    if(second==null) missing.append(" symbol")
    if(fourth==null) missing.append(" offset")
    if(fifth==null) missing.append(" importance")

    if(missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")

    return StackFrame(
      (first as Long), (second as String),
      (third as String?),
      (fourth as Long), (fifth as Int));
  }

  fun buildSignal(): ExecutionDetails {
    val missing=StringBuilder()
    if(fourth==null) missing.append(" signal")
    if(fifth==null) missing.append(" binaries")

    if(missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")

    return ExecutionDetails((first as ReportList?),(second as ExceptionInfo?),
      (third as ExecutionExtra?),
      (fourth as SignalInfo),
      (fifth as ReportList));
  }

  fun buildThread(): ExceptionRecord {

    val missing=StringBuilder()
    if(first==null) missing.append(" type")
    if(third==null) missing.append(" frames")
    if(fifth==null) missing.append(" overflowCount")

    if(missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")

    return ExceptionRecord((first as String),
      (second as String?),
      (third as ReportList),
      (fourth as ExceptionInfo?),
      (fifth as Int));
  }

  /**
   * Roots the subtree at the key at start + size/2: for start 0 and size 3, half is 1, key 1 is
   * the root, the left call covers key 0 and the right call (2, 1) covers key 2. Size 0 returns
   * h_2.a.
   */
  fun buildSubtree(start: Int, size: Int): LLRBNode<Any?, Any?> {
      if (size == 0) {
          return h_2.a
      }

      if (size == 1) {
          val key = (third as List<Any?>)[start]
          val value = this.lookup(key)
          return g_2(key, value, null, null)
      }

      val half = size / 2
      val mid = start + half
      val left = this.buildSubtree(start, half)
      val right = this.buildSubtree(mid + 1, half)
      val key = (third as List<Any?>)[mid]
      val value = this.lookup(key)
      return g_2(key, value, left, right)
  }

  /**
   * The count - 1 keys after index form the right subtree. fourth keeps the first node appended,
   * which buildRedBlackTree returns as the root, and fifth the latest; each new node is passed to
   * the previous one's j.
   */
  fun appendNode(color: i_2, count: Int, index: Int) {
      val right = buildSubtree(index + 1, count - 1)
      val key = (third as List<Any?>)[index]
      val value: Any? = lookup(key)
      val node =
          if (color == i_2.RED) {
              k_2(key, value, null, right)
          } else {
              g_2(key, value, null, right)
          }
      if (fourth == null) {
          fourth=node
          fifth=node
      } else {
          (fifth as l<Any?, Any?>).j(node)
          fifth = node
      }
  }

  /**
   * The list is its own lock and keeps at most eight bitmaps: the oldest are removed and recycled
   * until fewer than eight remain, and an incoming bitmap equal to one already held is then
   * recycled instead of stored.
   */
  fun cacheBitmap(fileObj: CachedBitmap) {
    synchronized(third as List<*>) {
      val bitmaps = third as MutableList<CachedBitmap>

      while (bitmaps.size >= 8) {
          bitmaps.removeAt(0).bitmap.recycle()
      }

      for (existingFileObj in bitmaps ) {
        if (existingFileObj == fileObj) {
          fileObj.bitmap.recycle()
          return
        }
      }
      bitmaps.add(fileObj)
    }
  }

  /**
   * Queue iteration order is not priority order, so the copy is unsorted within each part; fourth
   * is null outside the cache role, and the call throws there.
   */
  fun snapshot(): ArrayList<CachedBitmap> {
    synchronized(fourth!!) {
      val snapshot = ArrayList(first as PriorityQueue<CachedBitmap>)
      snapshot.addAll(second as PriorityQueue<CachedBitmap>)
      return snapshot
    }
  }

  /**
   * Drains first before second until fewer than 120 remain; with 100 in first and 30 in second,
   * eleven are polled from first, leaving 119.
   */
  fun trimCache() {
    synchronized(fourth!!) {
      while (((second as PriorityQueue<CachedBitmap>).size + (first as PriorityQueue<CachedBitmap>).size >= 120)
          && !((first as PriorityQueue<CachedBitmap>).isEmpty())
      ) {
        (first as PriorityQueue<CachedBitmap>).poll().bitmap.recycle()
      }
      while (((second as PriorityQueue<CachedBitmap>).size + (first as PriorityQueue<CachedBitmap>).size >= 120)
          && !((second as PriorityQueue<CachedBitmap>).isEmpty())
      ) {
        (second as PriorityQueue<CachedBitmap>).poll().bitmap.recycle()
      }
    }
  }

  /**
   * A null slot leaves its key out, since JSONObject.put with a null value removes the key; a null
   * event in first throws.
   */
  fun sendStatusSimple() {
      if(value==12){
          val json=JSONObject()
          json.put("status",third)
          json.put("email",second)
          track((first as AnalyticsEvent?)!!,json)
      }else{
          val json=JSONObject()
          json.put("status",third)
          json.put("email",second)
          AnalyticsUtils.logAnalyticsEvent((first as AnalyticsEvent?)!!,json)
      }
  }

  fun sendStatusReport() {
      if(value==12) {
          val json=JSONObject()
          json.put("status",third)
          json.put("email",second)
          json.put("error_code",fourth)
          json.put("error_message",fifth)
          track((first as AnalyticsEvent?)!!,json)
      }else{
          val json=JSONObject()
          json.put("status",third)
          json.put("email",second)
          json.put("error_code",fourth)
          json.put("error_message",fifth)
          AnalyticsUtils.logAnalyticsEvent((first as AnalyticsEvent?)!!,json)
      }
  }

  /**
   * A key absent from the map yields null.
   */
  fun lookup(key: Any?): Any? {
        return (first as Map<*, *>)[(second as KeyTranslator<Any?, Any?>).translate(key)]
  }

  /**
   * When first's d returns null for a relative path, records the absolute path under second paired
   * with fourth's child there; returning null accumulates nothing.
   */
  override fun onNodeValue(relativePath: Path, value: Void?, accum: Void?): Void? {
          if ((first as com.google.firebase.database.core.utilities.e_2).d(relativePath) == null) {
              (third as MutableList<Any?>).add(
                  com.google.firebase.database.core.utilities.f(
                  (second as Path).child(relativePath),
                  (fourth as Node).getChild(relativePath))
              )
          }
          return null
      }

  var value = 0
  /**
   * Slot meaning depends on value; a wrong type surfaces only at the cast in whichever method
   * reads it.
   */
  var first: Any? = null
  var second: Any? = null
  var third: Any? = null
  var fourth: Any? = null
  var fifth: Any? = null

  companion object {

    /**
     * data is sorted in place after the builder took the same list, so lookup and appendNode see
     * sorted keys. Walking back from the end, each entry uses entry.b keys as one black run when
     * entry.a is true, or else a black run followed by a red run of that length further left.
     */
    fun buildRedBlackTree(
      data: MutableList<Any?>,
      values: Map<*, *>,
      comparator: Comparator<Any?>
    ): p_2<Any?, Any?> {
          val builder = ModelBuilder(data, values)
          Collections.sort(data, comparator)

          val bits = n_2(data.size)
          val it = m_2(bits)
          var idx = data.size

          while (it.hasNext()) {
              val entry = it.next()
              val length = entry.b

              idx -= length
              if (entry.a) {
                  builder.appendNode(i_2.BLACK, length, idx)
              } else {
                  builder.appendNode(i_2.BLACK, length, idx)
                  val redCount = entry.b
                  idx -= redCount
                  builder.appendNode(i_2.RED, redCount, idx)
              }
          }

          // If nothing was appended, fourth is still null and h_2.a becomes the root.
          val root = builder.fourth as l<Any?, Any?>? ?: h_2.a
          return p_2(root, comparator)
      }
    }
}
