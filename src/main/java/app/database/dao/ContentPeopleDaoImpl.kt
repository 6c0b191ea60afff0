/*
 * Reads, deletes and replaces rows in the people_list_item and content tables of one Room
 * database, serving both CelebrationDao and ContentDao. Each replace method opens a suspending
 * Room transaction and calls the blocking delete for its key before the blocking insert, so the
 * two commit or roll back together. The blocking write methods each wrap their single statement in
 * a begin/end pair. When called from a replace method, that pair nests inside the outer
 * transaction, and any unmarked inner end forces the whole thing to roll back. The constructor
 * flag fixes, once, the insert adapter that both inserts use and the two shared delete statements
 * that the delete methods borrow and release in finally. The content-table methods also open a
 * Sentry child span when a span is already active, and finish it with OK or INTERNAL_ERROR.
 */
package app.database.dao

import android.database.Cursor

import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement

import app.database.insert.MultiTableInsertAdapter

import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.dao.CelebrationDao
import com.oblalin.aurora.commons.database.core.dao.ContentDao
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity

import io.sentry.ISpan
import io.sentry.SpanStatus
import io.sentry.Sentry

import app.callbacks5.SqlQuery

/**
 * Holds three collaborators chosen at construction and shared by every write: one insert adapter
 * for both entity lists and two delete statements. The read methods build a fresh query on each
 * call instead of sharing one.
 */
class ContentPeopleDaoImpl(
   val db: AppDatabase,
  insertionAdapterOfPeopleListItemEntity: Int,
) : CelebrationDao ,ContentDao{

  /**
   * Built once in init and handed both people rows and content rows by insertPeopleData and
   * insertContentData, so one adapter instance receives either kind of list.
   */
  val insertAdapter : MultiTableInsertAdapter

  /**
   * Borrowed by deletePeopleData(Boolean), which binds one Long, and by deleteContentData, which
   * binds one String; acquire() and release() bracket each use.
   */
  val deleteByTypeStatement: SharedSQLiteStatement

  /**
   * Borrowed by deletePeopleData(String) with one bound argument and by deleteContentWithIdData
   * with two; each caller hands it back in finally.
   */
  val deleteByIdStatement: SharedSQLiteStatement

  init {
    // The flag picks which insert adapter and delete statements are used.
    if (insertionAdapterOfPeopleListItemEntity != 1) {
      insertAdapter = MultiTableInsertAdapter(this, db, 4)
      deleteByTypeStatement = DeleteStatement(db, 0)
      deleteByIdStatement = DeleteStatement(db, 1)
    } else {
      insertAdapter = MultiTableInsertAdapter(this, db, 6)
      deleteByTypeStatement = DeleteStatement(db, 2)
      deleteByIdStatement = DeleteStatement(db, 3)
    }
  }


  /**
   * Deletes the rows of the type and inserts the new list in one Room transaction.
   */
  override suspend fun insertAndDeletePeopleData(newDataList: ArrayList<PeopleListItemEntity>?, type: String) {
    // The suspending transaction commits only when the block returns normally; if either call
    // throws, Room rolls back, and the delete is undone along with any partial insert.
    db.withTransaction {
      // The delete runs first so the new list replaces, rather than adds to, the rows matched by
      // type; reversing the calls would also remove freshly inserted rows that match the same
      // type.
      deletePeopleData(type)
      // Runs only after the delete has returned; its own nested begin/end joins the outer
      // transaction rather than committing separately.
      insertPeopleData(newDataList)
    }
  }

  /**
   * The adapter call and db.setTransactionSuccessful() sit inside try so that db.endTransaction() in finally runs even when the insert
   * throws. db.setTransactionSuccessful() is only reached when every row was handed to the adapter without an exception.
   */
  override fun insertPeopleData(newDataList: ArrayList<PeopleListItemEntity>?) {
    // Room's check runs before beginTransaction, so if it throws, no transaction has been opened
    // and there is nothing to end.
    db.assertNotSuspendingTransaction()
    // When reached from insertAndDeletePeopleData, this begin nests inside the outer Room
    // transaction; the nested end only records the outcome, and the outer end decides whether
    // anything is committed.
    db.beginTransaction()
    try {
      // A null list throws on this cast before the adapter runs, so db.setTransactionSuccessful()
      // is skipped and the finally block ends the transaction unmarked.
      insertAdapter.insert(newDataList as Iterable<*>)
      db.setTransactionSuccessful()
    } finally {
      // Ending without the success mark rolls back here or, when nested, makes the enclosing
      // transaction roll back even if it is later marked successful.
      db.endTransaction()
    }
  }

  /**
   * Overload chosen by a Boolean rather than a String; same delete-then-insert transaction.
   */
  override suspend fun insertAndDeletePeopleData(
    newDataList: ArrayList<PeopleListItemEntity>?,
    isHire: Boolean
  ) {
    // Follows the same commit-or-rollback rule as the String overload; only the delete key
    // differs, with the Boolean bound as 1 or 0.
    db.withTransaction {
      deletePeopleData(isHire)
      insertPeopleData(newDataList)
    }
  }

  /**
   * Deletes through deleteByTypeStatement with the flag bound as a Long, 1 for true and 0 for
   * false. The row count returned by executeUpdateDelete is discarded, so deleting nothing is not
   * an error.
   */
  override fun deletePeopleData(isHire: Boolean) {
    db.assertNotSuspendingTransaction()
    // release() in finally hands this statement back to the SharedSQLiteStatement so later calls,
    // including deleteContentData, can reuse it.
    val _stmt: SupportSQLiteStatement = deleteByTypeStatement.acquire()
    var _argIndex: Int = 1
    // SQLite parameter indexes start at 1, so index 1 is the first placeholder.
    _stmt.bindLong(_argIndex, if (isHire) 1 else 0)
    // Binding happens before beginTransaction, so the try only has to cover execution and the
    // commit mark.
    db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
      // Runs even when executeUpdateDelete throws, so after every execution attempt the shared
      // statement is handed back.
      deleteByTypeStatement.release(_stmt)
    }
  }

  /**
   * Same flow as the Boolean overload but through deleteByIdStatement, with the type bound as text
   * at index 1.
   */
  override fun deletePeopleData(type: String) {
    db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = deleteByIdStatement.acquire()
    var _argIndex: Int = 1
    if (type == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, type)
    }
    db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
      deleteByIdStatement.release(_stmt)
    }
  }

  /**
   * Maps every row whose type matches into a new PeopleListItemEntity; when nothing matches, it
   * returns an empty list, never null.
   */
  override fun getPeopleData(type: String): List<PeopleListItemEntity> {
    // The ? placeholder keeps the caller's string out of the SQL text; it is bound at index 1
    // below.
    val _sql: String = "SELECT * FROM people_list_item where type=?"
    // Built with one argument slot to match the single placeholder; it is released in finally
    // after the cursor closes.
    val _statement: SqlQuery = SqlQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    db.assertNotSuspendingTransaction()
    // Runs outside any explicit transaction; false asks Room not to copy the cursor, and null
    // passes no cancellation signal.
    val _cursor: Cursor = query(db, _statement, false, null)
    try {
      // Column positions are looked up once by name before the loop; a missing column makes
      // getColumnIndexOrThrow throw, and the finally block still closes the cursor and releases
      // the query.
      val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "_id")
      val _cursorIndexOfBirthday: Int = getColumnIndexOrThrow(_cursor, "birthday")
      val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
      val _cursorIndexOfImg: Int = getColumnIndexOrThrow(_cursor, "img")
      val _cursorIndexOfHireDate: Int = getColumnIndexOrThrow(_cursor, "hireDate")
      val _cursorIndexOfFollowing: Int = getColumnIndexOrThrow(_cursor, "isFollowing")
      val _cursorIndexOfCanFavorite: Int = getColumnIndexOrThrow(_cursor, "canFavorite")
      val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
      val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_cursor, "mobile")
      val _cursorIndexOfFavorited: Int = getColumnIndexOrThrow(_cursor, "isFavorited")
      val _cursorIndexOfSfUserId: Int = getColumnIndexOrThrow(_cursor, "sfUserId")
      val _cursorIndexOfRelevancyScore: Int = getColumnIndexOrThrow(_cursor, "relevancyScore")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "isActive")
      val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
      val _cursorIndexOfPeopleId: Int = getColumnIndexOrThrow(_cursor, "peopleId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfCanFollow: Int = getColumnIndexOrThrow(_cursor, "canFollow")
      val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
      val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfDesignation: Int = getColumnIndexOrThrow(_cursor, "designation")
      val _cursorIndexOfDepartment: Int = getColumnIndexOrThrow(_cursor, "department")
      val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
      val _cursorIndexOfHire: Int = getColumnIndexOrThrow(_cursor, "isHire")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      // Presized to the cursor's row count so that adding every row never grows the list; for 3
      // matching rows the list starts with capacity 3.
      val _result: MutableList<PeopleListItemEntity> = ArrayList<PeopleListItemEntity>(_cursor.count)
      // moveToNext starts before the first row and returns false past the last, so an empty cursor
      // skips the loop entirely.
      while (_cursor.moveToNext()) {
        val _item: PeopleListItemEntity
        // A fresh entity per row, so no values carry over from the previous row.
        _item = PeopleListItemEntity()
        val _tmpRowId: Int
        // _id is read with getInt and no null check, unlike the text columns that follow.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
        _item._id = _tmpRowId
        val _tmpBirthday: String?
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday)
        }
        _item.birthday = _tmpBirthday
        val _tmpCountry: String?
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
        }
        _item.country = _tmpCountry
        val _tmpImg: String?
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg)
        }
        _item.img = _tmpImg
        val _tmpHireDate: String?
        if (_cursor.isNull(_cursorIndexOfHireDate)) {
          _tmpHireDate = null
        } else {
          _tmpHireDate = _cursor.getString(_cursorIndexOfHireDate)
        }
        _item.hireDate = _tmpHireDate
        val _tmpFollowing: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfFollowing)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFollowing)
        }
        // Nullable flags keep three states: NULL stays null, 0 becomes false and any other stored
        // integer becomes true, so a stored 2 reads as true.
        if (_tmp == null) {
          _tmpFollowing = null
        } else {
          _tmpFollowing = _tmp != 0
        }
        _item.isFollowing = _tmpFollowing
        val _tmpCanFavorite: Boolean?
        val _tmp_1: Int?
        if (_cursor.isNull(_cursorIndexOfCanFavorite)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCanFavorite)
        }
        if (_tmp_1 == null) {
          _tmpCanFavorite = null
        } else {
          _tmpCanFavorite = _tmp_1 != 0
        }
        _item.canFavorite = _tmpCanFavorite
        val _tmpCity: String?
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity)
        }
        _item.city = _tmpCity
        val _tmpMobile: String?
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile)
        }
        _item.mobile = _tmpMobile
        val _tmpFavorited: Boolean?
        val _tmp_2: Int?
        if (_cursor.isNull(_cursorIndexOfFavorited)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorited)
        }
        if (_tmp_2 == null) {
          _tmpFavorited = null
        } else {
          _tmpFavorited = _tmp_2 != 0
        }
        _item.isFavorited = _tmpFavorited
        val _tmpSfUserId: String?
        if (_cursor.isNull(_cursorIndexOfSfUserId)) {
          _tmpSfUserId = null
        } else {
          _tmpSfUserId = _cursor.getString(_cursorIndexOfSfUserId)
        }
        _item.sfUserId = _tmpSfUserId
        // The score stays nullable, so a NULL reads as null rather than as 0.
        val _tmpRelevancyScore: Int?
        if (_cursor.isNull(_cursorIndexOfRelevancyScore)) {
          _tmpRelevancyScore = null
        } else {
          _tmpRelevancyScore = _cursor.getInt(_cursorIndexOfRelevancyScore)
        }
        _item.relevancyScore = _tmpRelevancyScore
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        _item.title = _tmpTitle
        val _tmpActive: Boolean?
        val _tmp_3: Int?
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
        }
        if (_tmp_3 == null) {
          _tmpActive = null
        } else {
          _tmpActive = _tmp_3 != 0
        }
        _item.isActive = _tmpActive
        val _tmpUrl: String?
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        }
        _item.url = _tmpUrl
        val _tmpPeopleId: String?
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId)
        }
        _item.peopleId = _tmpPeopleId
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        _item.name = _tmpName
        val _tmpCanFollow: Boolean?
        val _tmp_4: Int?
        if (_cursor.isNull(_cursorIndexOfCanFollow)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCanFollow)
        }
        if (_tmp_4 == null) {
          _tmpCanFollow = null
        } else {
          _tmpCanFollow = _tmp_4 != 0
        }
        _item.canFollow = _tmpCanFollow
        val _tmpLocation: String?
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
        }
        _item.location = _tmpLocation
        val _tmpState: String?
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState)
        }
        _item.state = _tmpState
        val _tmpId: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId)
        }
        _item.id = _tmpId
        val _tmpDesignation: String?
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation)
        }
        _item.designation = _tmpDesignation
        val _tmpDepartment: String?
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null
        } else {
          _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment)
        }
        _item.department = _tmpDepartment
        val _tmpEmail: String?
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
        }
        _item.email = _tmpEmail
        val _tmpHire: Boolean
        val _tmp_5: Int
        // isHire has no null check and uses the same non-zero test, giving a non-null Boolean: 0
        // is false, 1 is true.
        _tmp_5 = _cursor.getInt(_cursorIndexOfHire)
        _tmpHire = _tmp_5 != 0
        _item.isHire = _tmpHire
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        // type is assigned only when the column is non-NULL; otherwise the entity keeps the value
        // it got from its constructor.
        if (_tmpType != null) _item.type = _tmpType
        _result.add(_item)
      }
      // The list is complete before finally runs, so the cursor is closed and the query released
      // only after every row has been copied out.
      return _result
    } finally {
      // Both steps run on success and on any throw from the column lookups or the mapping loop.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Uses the same row mapping as getPeopleData(String); only the filter differs, selecting rows
   * whose isHire column equals the bound 1 or 0.
   */
  override fun getPeopleData(isHire: Boolean): List<PeopleListItemEntity> {
    val _sql: String = "SELECT * FROM people_list_item where isHire=?"
    val _statement: SqlQuery = SqlQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    // true binds 1 and false binds 0, matching how isHire is decoded below with a non-zero test.
    _statement.bindLong(_argIndex, if (isHire) 1 else 0)
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, _statement, false, null)
    try {
      val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "_id")
      val _cursorIndexOfBirthday: Int = getColumnIndexOrThrow(_cursor, "birthday")
      val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
      val _cursorIndexOfImg: Int = getColumnIndexOrThrow(_cursor, "img")
      val _cursorIndexOfHireDate: Int = getColumnIndexOrThrow(_cursor, "hireDate")
      val _cursorIndexOfFollowing: Int = getColumnIndexOrThrow(_cursor, "isFollowing")
      val _cursorIndexOfCanFavorite: Int = getColumnIndexOrThrow(_cursor, "canFavorite")
      val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
      val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_cursor, "mobile")
      val _cursorIndexOfFavorited: Int = getColumnIndexOrThrow(_cursor, "isFavorited")
      val _cursorIndexOfSfUserId: Int = getColumnIndexOrThrow(_cursor, "sfUserId")
      val _cursorIndexOfRelevancyScore: Int = getColumnIndexOrThrow(_cursor, "relevancyScore")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "isActive")
      val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
      val _cursorIndexOfPeopleId: Int = getColumnIndexOrThrow(_cursor, "peopleId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfCanFollow: Int = getColumnIndexOrThrow(_cursor, "canFollow")
      val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
      val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfDesignation: Int = getColumnIndexOrThrow(_cursor, "designation")
      val _cursorIndexOfDepartment: Int = getColumnIndexOrThrow(_cursor, "department")
      val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
      val _cursorIndexOfHire: Int = getColumnIndexOrThrow(_cursor, "isHire")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _result: MutableList<PeopleListItemEntity> = ArrayList<PeopleListItemEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: PeopleListItemEntity
        _item = PeopleListItemEntity()
        val _tmpRowId: Int
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
        _item._id = _tmpRowId
        val _tmpBirthday: String?
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday)
        }
        _item.birthday = _tmpBirthday
        val _tmpCountry: String?
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
        }
        _item.country = _tmpCountry
        val _tmpImg: String?
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg)
        }
        _item.img = _tmpImg
        val _tmpHireDate: String?
        if (_cursor.isNull(_cursorIndexOfHireDate)) {
          _tmpHireDate = null
        } else {
          _tmpHireDate = _cursor.getString(_cursorIndexOfHireDate)
        }
        _item.hireDate = _tmpHireDate
        val _tmpFollowing: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfFollowing)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFollowing)
        }
        if (_tmp == null) {
          _tmpFollowing = null
        } else {
          _tmpFollowing = _tmp != 0
        }
        _item.isFollowing = _tmpFollowing
        val _tmpCanFavorite: Boolean?
        val _tmp_1: Int?
        if (_cursor.isNull(_cursorIndexOfCanFavorite)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCanFavorite)
        }
        if (_tmp_1 == null) {
          _tmpCanFavorite = null
        } else {
          _tmpCanFavorite = _tmp_1 != 0
        }
        _item.canFavorite = _tmpCanFavorite
        val _tmpCity: String?
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity)
        }
        _item.city = _tmpCity
        val _tmpMobile: String?
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile)
        }
        _item.mobile = _tmpMobile
        val _tmpFavorited: Boolean?
        val _tmp_2: Int?
        if (_cursor.isNull(_cursorIndexOfFavorited)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorited)
        }
        if (_tmp_2 == null) {
          _tmpFavorited = null
        } else {
          _tmpFavorited = _tmp_2 != 0
        }
        _item.isFavorited = _tmpFavorited
        val _tmpSfUserId: String?
        if (_cursor.isNull(_cursorIndexOfSfUserId)) {
          _tmpSfUserId = null
        } else {
          _tmpSfUserId = _cursor.getString(_cursorIndexOfSfUserId)
        }
        _item.sfUserId = _tmpSfUserId
        val _tmpRelevancyScore: Int?
        if (_cursor.isNull(_cursorIndexOfRelevancyScore)) {
          _tmpRelevancyScore = null
        } else {
          _tmpRelevancyScore = _cursor.getInt(_cursorIndexOfRelevancyScore)
        }
        _item.relevancyScore = _tmpRelevancyScore
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        _item.title = _tmpTitle
        val _tmpActive: Boolean?
        val _tmp_3: Int?
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
        }
        if (_tmp_3 == null) {
          _tmpActive = null
        } else {
          _tmpActive = _tmp_3 != 0
        }
        _item.isActive = _tmpActive
        val _tmpUrl: String?
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        }
        _item.url = _tmpUrl
        val _tmpPeopleId: String?
        if (_cursor.isNull(_cursorIndexOfPeopleId)) {
          _tmpPeopleId = null
        } else {
          _tmpPeopleId = _cursor.getString(_cursorIndexOfPeopleId)
        }
        _item.peopleId = _tmpPeopleId
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        _item.name = _tmpName
        val _tmpCanFollow: Boolean?
        val _tmp_4: Int?
        if (_cursor.isNull(_cursorIndexOfCanFollow)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCanFollow)
        }
        if (_tmp_4 == null) {
          _tmpCanFollow = null
        } else {
          _tmpCanFollow = _tmp_4 != 0
        }
        _item.canFollow = _tmpCanFollow
        val _tmpLocation: String?
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
        }
        _item.location = _tmpLocation
        val _tmpState: String?
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState)
        }
        _item.state = _tmpState
        val _tmpId: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId)
        }
        _item.id = _tmpId
        val _tmpDesignation: String?
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation)
        }
        _item.designation = _tmpDesignation
        val _tmpDepartment: String?
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null
        } else {
          _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment)
        }
        _item.department = _tmpDepartment
        val _tmpEmail: String?
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
        }
        _item.email = _tmpEmail
        val _tmpHire: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfHire)
        _tmpHire = _tmp_5 != 0
        _item.isHire = _tmpHire
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        if (_tmpType != null) _item.type = _tmpType
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same delete-then-insert transaction as the people overloads, on the content table.
   * Swapping the selectors would route content rows through the people path.
   */
  override suspend fun insertAndDeleteContentData(
    newDataList: ArrayList<ContentEntity>?,
    tileType: String
  ) {
    // Commits the delete and the insert together; if insertContentData throws, the delete made by
    // deleteContentData is rolled back as well.
    db.withTransaction {
      // The delete runs first, so the new list replaces the rows matched by tileType instead of
      // being added to them.
      deleteContentData(tileType)
      insertContentData(newDataList)
    }
  }

  /**
   * A child span is created only when Sentry.getSpan() returns a current span. Every later span call is
   * null-guarded, so with no active span the delete runs untouched.
   */
  override fun deleteContentData(tileType: String) {
    // Sentry.getSpan() returns the span active on the current scope, or null when none is running.
    val _sentrySpan: ISpan? = Sentry.getSpan()
    var _sentrySpan0: ISpan? = null
    if (_sentrySpan != null) {
      // The child span is tagged with the operation db and the DAO interface name as its
      // description, one span per call.
      _sentrySpan0 = _sentrySpan.startChild("db","com.oblalin.aurora.commons.database.core.dao.ContentDao")
    }
    db.assertNotSuspendingTransaction()
    // Shares deleteByTypeStatement with deletePeopleData(Boolean), binding a String here where
    // that method binds a Long.
    val _stmt: SupportSQLiteStatement = deleteByTypeStatement.acquire()
    var _argIndex: Int = 1
    if (tileType == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, tileType)
    }
    db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      db.setTransactionSuccessful()
      // OK is set only after db.setTransactionSuccessful() returns, so a failure inside executeUpdateDelete or db.setTransactionSuccessful()
      // never reports success.
      if (_sentrySpan0 != null) {
        _sentrySpan0.setStatus(SpanStatus.OK)
      }
    } catch (throwable: Exception) {
      if (_sentrySpan0 != null) {
        // An exception from execution or from the commit mark records INTERNAL_ERROR and the
        // throwable on the span before being rethrown.
        _sentrySpan0.setStatus(SpanStatus.INTERNAL_ERROR)
        _sentrySpan0.setThrowable(throwable)
      }

      // Rethrowing passes the same exception to the caller; when nested in
      // insertAndDeleteContentData, it also makes withTransaction roll back.
      throw throwable
    } finally {
      // Ends the transaction on both paths: committed when marked successful, rolled back
      // otherwise.
      db.endTransaction()
      if (_sentrySpan0 != null) {
        // finish() closes the span with whatever status was set above, OK or INTERNAL_ERROR.
        _sentrySpan0.finish()
      }
      deleteByTypeStatement.release(_stmt)
    }
  }

  /**
   * Returns every content row whose tileType matches, mapped field by field into new ContentEntity
   * objects, inside an optional Sentry span.
   */
  override fun getAllContentData(tileType: String): List<ContentEntity> {
    val _sentrySpan: ISpan? = Sentry.getSpan()
    // A null here turns off every span call in this method; the query and the mapping run the same
    // either way.
    var _sentrySpan0: ISpan? = null
    if (_sentrySpan != null) {
      _sentrySpan0 = _sentrySpan.startChild("db","com.oblalin.aurora.commons.database.core.dao.ContentDao")
    }
    val _sql: String = "SELECT * FROM content where tileType=?"
    val _statement: SqlQuery = SqlQuery.acquire(1, _sql)
    var _argIndex: Int = 1
    if (tileType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, tileType)
    }
    db.assertNotSuspendingTransaction()
    // The query runs with no cursor copy and no cancellation signal; each path below closes this
    // cursor exactly once.
    val _cursor: Cursor = query(db, _statement, false, null)
    // Declared outside the try so it can be returned after cleanup; Kotlin accepts the later use
    // because every path that skips the assignment ends in a throw.
    val _result: MutableList<ContentEntity>
    // There are two nested handlers: the inner one marks the span as failed and the outer one does
    // the cleanup, so the success cleanup below runs only when nothing was thrown.
    try {
      try {
        val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "_id")
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfPublishedAt: Int = getColumnIndexOrThrow(_cursor, "publishedAt")
        val _cursorIndexOfModifiedAt: Int = getColumnIndexOrThrow(_cursor, "modifiedAt")
        val _cursorIndexOfExcerpt: Int = getColumnIndexOrThrow(_cursor, "excerpt")
        val _cursorIndexOfAuthorName: Int = getColumnIndexOrThrow(_cursor, "authorName")
        val _cursorIndexOfStartsAt: Int = getColumnIndexOrThrow(_cursor, "startsAt")
        val _cursorIndexOfTimezoneName: Int = getColumnIndexOrThrow(_cursor, "timezoneName")
        val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
        val _cursorIndexOfMonthDate: Int = getColumnIndexOrThrow(_cursor, "monthDate")
        val _cursorIndexOfTimezoneIso: Int = getColumnIndexOrThrow(_cursor, "timezoneIso")
        val _cursorIndexOfTimezoneOffset: Int = getColumnIndexOrThrow(_cursor, "timezoneOffset")
        val _cursorIndexOfEndsAt: Int = getColumnIndexOrThrow(_cursor, "endsAt")
        val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
        val _cursorIndexOfIsMultiDay: Int = getColumnIndexOrThrow(_cursor, "isMultiDay")
        val _cursorIndexOfImgUrl: Int = getColumnIndexOrThrow(_cursor, "imgUrl")
        val _cursorIndexOfImgLandscapeUrl: Int = getColumnIndexOrThrow(_cursor, "imgLandscapeUrl")
        val _cursorIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "contentId")
        val _cursorIndexOfHasRead: Int = getColumnIndexOrThrow(_cursor, "hasRead")
        val _cursorIndexOfIsNorneTo: Int = getColumnIndexOrThrow(_cursor, "isNorneTo")
        val _cursorIndexOfTileType: Int = getColumnIndexOrThrow(_cursor, "tileType")
        val _cursorIndexOfImgContentDocumentId: Int = getColumnIndexOrThrow(_cursor, "imgContentDocumentId")
        val _cursorIndexOfAudience: Int = getColumnIndexOrThrow(_cursor, "audience")
        val _cursorIndexOfSiteName: Int = getColumnIndexOrThrow(_cursor, "siteName")
        // Presized to the row count; with 0 rows the loop never runs and an empty list is
        // returned.
        _result = ArrayList<ContentEntity>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: ContentEntity
          _item = ContentEntity()
          val _tmpRowId: Int
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
          _item._id = _tmpRowId
          val _tmpId: String?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId)
          }
          _item.id = _tmpId
          val _tmpTitle: String?
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          }
          _item.title = _tmpTitle
          val _tmpType: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType)
          }
          _item.type = _tmpType
          val _tmpPublishedAt: String?
          if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
            _tmpPublishedAt = null
          } else {
            _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt)
          }
          _item.publishedAt = _tmpPublishedAt
          val _tmpModifiedAt: String?
          if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
            _tmpModifiedAt = null
          } else {
            _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt)
          }
          _item.modifiedAt = _tmpModifiedAt
          val _tmpExcerpt: String?
          if (_cursor.isNull(_cursorIndexOfExcerpt)) {
            _tmpExcerpt = null
          } else {
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt)
          }
          _item.excerpt = _tmpExcerpt
          val _tmpAuthorName: String?
          if (_cursor.isNull(_cursorIndexOfAuthorName)) {
            _tmpAuthorName = null
          } else {
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName)
          }
          _item.authorName = _tmpAuthorName
          val _tmpStartsAt: String?
          if (_cursor.isNull(_cursorIndexOfStartsAt)) {
            _tmpStartsAt = null
          } else {
            _tmpStartsAt = _cursor.getString(_cursorIndexOfStartsAt)
          }
          _item.startsAt = _tmpStartsAt
          val _tmpTimezoneName: String?
          if (_cursor.isNull(_cursorIndexOfTimezoneName)) {
            _tmpTimezoneName = null
          } else {
            _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName)
          }
          _item.timezoneName = _tmpTimezoneName
          val _tmpStartDate: String?
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate)
          }
          _item.startDate = _tmpStartDate
          val _tmpMonthDate: String?
          if (_cursor.isNull(_cursorIndexOfMonthDate)) {
            _tmpMonthDate = null
          } else {
            _tmpMonthDate = _cursor.getString(_cursorIndexOfMonthDate)
          }
          _item.monthDate = _tmpMonthDate
          val _tmpTimezoneIso: String?
          if (_cursor.isNull(_cursorIndexOfTimezoneIso)) {
            _tmpTimezoneIso = null
          } else {
            _tmpTimezoneIso = _cursor.getString(_cursorIndexOfTimezoneIso)
          }
          _item.timezoneIso = _tmpTimezoneIso
          val _tmpTimezoneOffset: Long?
          if (_cursor.isNull(_cursorIndexOfTimezoneOffset)) {
            _tmpTimezoneOffset = null
          } else {
            // timezoneOffset is read as a Long, the only 64-bit field in the row; a NULL stays
            // null.
            _tmpTimezoneOffset = _cursor.getLong(_cursorIndexOfTimezoneOffset)
          }
          _item.timezoneOffset = _tmpTimezoneOffset
          val _tmpEndsAt: String?
          if (_cursor.isNull(_cursorIndexOfEndsAt)) {
            _tmpEndsAt = null
          } else {
            _tmpEndsAt = _cursor.getString(_cursorIndexOfEndsAt)
          }
          _item.endsAt = _tmpEndsAt
          val _tmpIsAllDay: Boolean?
          val _tmp: Int?
          if (_cursor.isNull(_cursorIndexOfIsAllDay)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsAllDay)
          }
          if (_tmp == null) {
            _tmpIsAllDay = null
          } else {
            // Nullable flags decode as in the people rows: NULL stays null, 0 is false and any
            // other integer is true.
            _tmpIsAllDay = _tmp != 0
          }
          _item.isAllDay = _tmpIsAllDay
          val _tmpIsMultiDay: Boolean?
          val _tmp_1: Int?
          if (_cursor.isNull(_cursorIndexOfIsMultiDay)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultiDay)
          }
          if (_tmp_1 == null) {
            _tmpIsMultiDay = null
          } else {
            _tmpIsMultiDay = _tmp_1 != 0
          }
          _item.isMultiDay = _tmpIsMultiDay
          val _tmpImgUrl: String?
          if (_cursor.isNull(_cursorIndexOfImgUrl)) {
            _tmpImgUrl = null
          } else {
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl)
          }
          _item.imgUrl = _tmpImgUrl
          val _tmpImgLandscapeUrl: String?
          if (_cursor.isNull(_cursorIndexOfImgLandscapeUrl)) {
            _tmpImgLandscapeUrl = null
          } else {
            _tmpImgLandscapeUrl = _cursor.getString(_cursorIndexOfImgLandscapeUrl)
          }
          _item.imgLandscapeUrl = _tmpImgLandscapeUrl
          val _tmpContentId: String?
          if (_cursor.isNull(_cursorIndexOfContentId)) {
            _tmpContentId = null
          } else {
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId)
          }
          _item.contentId = _tmpContentId
          val _tmpHasRead: Boolean?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfHasRead)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasRead)
          }
          if (_tmp_2 == null) {
            _tmpHasRead = null
          } else {
            _tmpHasRead = _tmp_2 != 0
          }
          _item.hasRead = _tmpHasRead
          val _tmpIsNorneTo: Boolean?
          val _tmp_3: Int?
          if (_cursor.isNull(_cursorIndexOfIsNorneTo)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNorneTo)
          }
          if (_tmp_3 == null) {
            _tmpIsNorneTo = null
          } else {
            _tmpIsNorneTo = _tmp_3 != 0
          }
          _item.isNorneTo = _tmpIsNorneTo
          val _tmpTileType: String
          // tileType is read into a non-null String with no null branch, unlike every other text
          // column here.
          _tmpTileType = _cursor.getString(_cursorIndexOfTileType)
          _item.tileType = _tmpTileType
          val _tmpImgContentDocumentId: String?
          if (_cursor.isNull(_cursorIndexOfImgContentDocumentId)) {
            _tmpImgContentDocumentId = null
          } else {
            _tmpImgContentDocumentId = _cursor.getString(_cursorIndexOfImgContentDocumentId)
          }
          _item.imgContentDocumentId = _tmpImgContentDocumentId
          val _tmpAudience: String?
          if (_cursor.isNull(_cursorIndexOfAudience)) {
            _tmpAudience = null
          } else {
            _tmpAudience = _cursor.getString(_cursorIndexOfAudience)
          }
          _item.audience = _tmpAudience
          val _tmpSiteName: String?
          if (_cursor.isNull(_cursorIndexOfSiteName)) {
            _tmpSiteName = null
          } else {
            _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName)
          }
          _item.siteName = _tmpSiteName
          _result.add(_item)
        }
      } catch (throwable: Exception) {
        // Only Exception subclasses reach this block; an Error skips it, so the span is then
        // finished below without an error status.
        if (_sentrySpan0 != null) {
          _sentrySpan0.setStatus(SpanStatus.INTERNAL_ERROR)
          _sentrySpan0.setThrowable(throwable)
        }

        throw throwable
      }
    } catch (throwable: Throwable) {
      // Catches anything, including the Exception rethrown above: it closes the cursor, finishes
      // the span keeping any status set above, releases the query and rethrows.
      _cursor.close()
      if (_sentrySpan0 != null) {
        _sentrySpan0.finish()
      }
      _statement.release()
      throw throwable
    }
    // Reached only when mapping finished; this cleanup mirrors the failure path but finishes the
    // span with OK.
    _cursor.close()
    if (_sentrySpan0 != null) {
      // finish(SpanStatus.OK) sets the status and closes the span in one call.
      _sentrySpan0.finish(SpanStatus.OK)
    }
    _statement.release()
    return _result
  }

  /**
   * Same structure as insertPeopleData, wrapped in a span. The span is OK only when both the
   * adapter call and db.setTransactionSuccessful() complete.
   */
  override fun insertContentData(contentList: ArrayList<ContentEntity>?) {
    // Span setup matches deleteContentData; without an active span, the insert runs with no Sentry
    // calls at all.
    val _sentrySpan: ISpan? = Sentry.getSpan()
    var _sentrySpan0: ISpan? = null
    if (_sentrySpan != null) {
      _sentrySpan0 = _sentrySpan.startChild("db","com.oblalin.aurora.commons.database.core.dao.ContentDao")
    }
    db.assertNotSuspendingTransaction()
    // Nests inside the withTransaction of insertAndDeleteContentData when called from there, so a
    // failure here also undoes the preceding delete.
    db.beginTransaction()
    try {
      // The whole list, through the adapter's list insert (the single-row insert read the list as one row)
      insertAdapter.insert(contentList as Iterable<*>)
      db.setTransactionSuccessful()
      if (_sentrySpan0 != null) {
        _sentrySpan0.setStatus(SpanStatus.OK)
      }
    } catch (throwable: Exception) {
      // A null list also lands here: the cast throws, the span is marked INTERNAL_ERROR and the
      // transaction ends unmarked.
      if (_sentrySpan0 != null) {
        _sentrySpan0.setStatus(SpanStatus.INTERNAL_ERROR)
        _sentrySpan0.setThrowable(throwable)
      }

      throw throwable
    } finally {
      // The transaction ends before the span finishes, so the span's duration covers the commit or
      // rollback.
      db.endTransaction()
      if (_sentrySpan0 != null) {
        _sentrySpan0.finish()
      }
    }
  }

  /**
   * Deletes through deleteByIdStatement with two bound values, tileType at index 1 and id at index
   * 2, inside its own transaction and an optional span.
   */
  override fun deleteContentWithIdData(tileType: String, id: String) {
    val _sentrySpan: ISpan? = Sentry.getSpan()
    var _sentrySpan0: ISpan? = null
    if (_sentrySpan != null) {
      _sentrySpan0 = _sentrySpan.startChild("db","com.oblalin.aurora.commons.database.core.dao.ContentDao")
    }
    db.assertNotSuspendingTransaction()
    // Same shared statement as deletePeopleData(String), which binds only index 1; here both
    // placeholder slots are filled.
    val _stmt: SupportSQLiteStatement = deleteByIdStatement.acquire()
    var _argIndex: Int = 1
    if (tileType == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, tileType)
    }
    // The index moves to 2 for the second placeholder; binding order must follow the placeholder
    // order in the statement's SQL.
    _argIndex = 2
    if (id == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, id)
    }
    db.beginTransaction()
    try {
      // The affected row count is ignored, so a tileType and id pair with no matching row still
      // completes with OK.
      _stmt.executeUpdateDelete()
      db.setTransactionSuccessful()
      if (_sentrySpan0 != null) {
        _sentrySpan0.setStatus(SpanStatus.OK)
      }
    } catch (throwable: Exception) {
      if (_sentrySpan0 != null) {
        _sentrySpan0.setStatus(SpanStatus.INTERNAL_ERROR)
        _sentrySpan0.setThrowable(throwable)
      }

      throw throwable
    } finally {
      // Runs on every path; an unmarked transaction is rolled back here, or marks the enclosing
      // one for rollback when nested.
      db.endTransaction()
      if (_sentrySpan0 != null) {
        _sentrySpan0.finish()
      }
      // The statement is handed back in finally, after db.endTransaction() and the span finish, so it is
      // returned on every path.
      deleteByIdStatement.release(_stmt)
    }
  }}
