/*
 * Gives people, survey-alert and content data access over one Room database, written out by hand.
 * Reads bind a query, walk the cursor and map each row's named columns into an entity, turning SQL
 * NULL into Kotlin null and integer flags into Booleans. Writes go through one shared insert
 * adapter or through two reusable statements, and the constructor's mode picks the adapter
 * argument and the classes behind both statements. Every write opens its own transaction and marks
 * it successful only after the work returns. The suspend insertAndDelete methods wrap a delete and
 * an insert in one outer Room transaction, and the survey-alert and content methods also report a
 * child Sentry span.
 */
package app.database.insert

import android.database.Cursor
import android.provider.BaseColumns
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import database.BaseDatabase
import app.callbacks5.SqlQuery
import app.database.dao.DeleteStatement
import com.oblalin.aurora.commons.database.common.dao.SurveyAlertDao
import com.oblalin.aurora.commons.database.common.entity.SurveyAlert
import com.oblalin.aurora.commons.database.core.dao.CelebrationDao
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.database.zeus.dao.ContentDao
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * The mode is used only in the initializer and is not kept as a property. The same adapter and the
 * same two statements serve all three kinds of data.
 */
class AuroraDaoImpl(val database: BaseDatabase, mode: Int) : SurveyAlertDao, CelebrationDao, ContentDao {

    /**
     * Receives every insert in this class: content, people and survey-alert lists all go to its
     * insert method, always inside a transaction the caller has already begun.
     */
    val insertAdapter: MultiTableInsertAdapter
    /**
     * Reusable statement acquired by deletePeopleData(isHire), deleteSurveyAlertData and
     * deleteContentData. They bind one Long, nothing and one String, so the SQL the mode puts here
     * decides which rows each of those deletes removes. Each use pairs acquire with release in a
     * finally block.
     */
    val insertAllStatements: SharedSQLiteStatement
    /**
     * Reusable statement acquired by deletePeopleData(type) and deleteSurveyStatus, which bind one
     * String at index 1, and by deleteContentWithIdData, which binds Strings at indexes 1 and 2.
     * It is released in the same method's finally block so a later call can acquire it again.
     */
    val insertByKeyStatements: SharedSQLiteStatement

    /**
     * mode selects which adapter and statements this instance works with
     */
    init {
        // The branches differ only in the number given to the adapter and in the class and number
        // behind each statement. Modes 1 and 2 use DeleteStatement, and any other value, including
        // 0 or a negative number, falls to the else branch. All three fields are vals assigned in
        // every branch, so each is set exactly once here.
        when (mode) {
            1 -> {
                // Mode 1: the adapter gets 5, and the two statements get DeleteStatement numbers 0
                // and 1.
                insertAdapter = MultiTableInsertAdapter(this, database, 5)
                insertAllStatements = DeleteStatement(database, 0)
                insertByKeyStatements = DeleteStatement(database, 1)
            }
            2 -> {
                // Mode 2 uses adapter number 9 and the next pair of DeleteStatement numbers, 2 and
                // 3.
                insertAdapter = MultiTableInsertAdapter(this, database, 9)
                insertAllStatements = DeleteStatement(database, 2)
                insertByKeyStatements = DeleteStatement(database, 3)
            }
            else -> {
                insertAdapter = MultiTableInsertAdapter(this, database, 1)
                // The default branch reuses the numbers 0 and 1 from mode 1, but with the
                // SharedStatementPool class instead of DeleteStatement.
                insertAllStatements = SharedStatementPool(database, 0)
                insertByKeyStatements = SharedStatementPool(database, 1)
            }
        }
    }

    /**
     * this method insets Content Data
     */
    override fun insertContentData(list: ArrayList<ContentEntity>?) {
        // Sentry.getSpan returns the currently active span or null. With no parent, span stays
        // null and every span?. call below does nothing, so the insert runs the same whether or
        // not tracing is active.
        val parentSpan = Sentry.getSpan()
        val span =
            parentSpan?.startChild("db", "com.oblalin.aurora.commons.database.zeus.dao.ContentDao")
        // Room's check throws on the main thread unless main-thread queries are allowed. It runs
        // before any transaction is opened, so a misplaced call leaves nothing to roll back.
        database.assertNotMainThread()
        // When called from insertAndDeleteContentData, this begin nests inside the outer Room
        // transaction. On Android a nested transaction that ends without success makes the outer
        // one roll back as well, so a failed insert also undoes the delete before it.
        database.beginTransaction()
        try {
            // A null list becomes an empty list, so the adapter is still called and the
            // transaction still commits with no rows written. For example, insertContentData(null)
            // changes nothing yet reports OK.
            insertAdapter.insert(list ?: emptyList<ContentEntity>())
            // Reached only if insert returned normally, and endTransaction in finally then
            // commits. If insert throws, this line is skipped and endTransaction rolls back.
            database.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
        } catch (ex: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.throwable = ex
            throw ex
        } finally {
            // Runs on success and on failure. The transaction ends first and the span finishes
            // after it, so the span's duration covers the commit or the rollback.
            database.endTransaction()
            span?.finish()
        }
    }

    /**
     * this method gets peopleData according to type.
     */
    override fun getPeopleData(type: String): List<PeopleListItemEntity> {
        // Acquires a query with one bind argument for the type filter. It is released in finally,
        // after the cursor is closed.
        val _statement: SqlQuery = SqlQuery.acquire(
            1, "SELECT * FROM people_list_item where type=?"
        )
        // Bind indexes are 1-based in SQLite, so the only placeholder is index 1.
        var _argIndex = 1
        if (type == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, type)
        }
        database.assertNotMainThread()
        // Runs the query without a cancellation signal. From here on, the finally block closes the
        // cursor on every path.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            // Each column index is looked up once by name before the loop and reused for every
            // row. getColumnIndexOrThrow throws if a name is absent, so a table missing any of
            // these 26 columns fails before any row is read. BaseColumns._ID is the integer row
            // key, separate from the text column named id further down.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, BaseColumns._ID)
            val _cursorIndexOfBirthday: Int =
                getColumnIndexOrThrow(_cursor, "birthday")
            val _cursorIndexOfCountry: Int =
                getColumnIndexOrThrow(_cursor, "country")
            val _cursorIndexOfImg: Int = getColumnIndexOrThrow(_cursor, "img")
            val _cursorIndexOfHireDate: Int =
                getColumnIndexOrThrow(_cursor, "hireDate")
            val _cursorIndexOfIsFollowing: Int =
                getColumnIndexOrThrow(_cursor, "isFollowing")
            val _cursorIndexOfCanFavorite: Int =
                getColumnIndexOrThrow(_cursor, "canFavorite")
            val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
            val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_cursor, "mobile")
            val _cursorIndexOfIsFavorited: Int =
                getColumnIndexOrThrow(_cursor, "isFavorited")
            val _cursorIndexOfSfUserId: Int = getColumnIndexOrThrow(_cursor, "sfUserId")
            val _cursorIndexOfRelevancyScore: Int =
                getColumnIndexOrThrow(_cursor, "relevancyScore")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfIsActive: Int =
                getColumnIndexOrThrow(_cursor, "isActive")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfPeopleId: Int =
                getColumnIndexOrThrow(_cursor, "peopleId")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCanFollow: Int =
                getColumnIndexOrThrow(_cursor, "canFollow")
            val _cursorIndexOfLocation: Int =
                getColumnIndexOrThrow(_cursor, "location")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfDesignation: Int =
                getColumnIndexOrThrow(_cursor, "designation")
            val _cursorIndexOfDepartment: Int =
                getColumnIndexOrThrow(_cursor, "department")
            val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
            val _cursorIndexOfIsHire: Int = getColumnIndexOrThrow(_cursor, "isHire")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            // Sized to the cursor's row count up front. No matching rows gives an empty list,
            // never null.
            val _result: MutableList<PeopleListItemEntity> =
                ArrayList<PeopleListItemEntity>(_cursor.getCount())
            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last.
            while (_cursor.moveToNext()) {
                val _item: PeopleListItemEntity
                _item = PeopleListItemEntity()
                // The row key is read with getInt and no null check, unlike the nullable columns
                // that follow.
                _item._id = _cursor.getInt(_cursorIndexOfId)
                // Text columns all follow one pattern: SQL NULL becomes Kotlin null, and any other
                // value is assigned as the stored string.
                _item.birthday = if (_cursor.isNull(_cursorIndexOfBirthday)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfBirthday)
                }
                _item.country = if (_cursor.isNull(_cursorIndexOfCountry)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfCountry)
                }
                _item.img =
                    if (_cursor.isNull(_cursorIndexOfImg)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfImg)
                    }
                _item.hireDate = if (_cursor.isNull(_cursorIndexOfHireDate)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfHireDate)
                }
                // Flags are stored as integers. The nullable temporary keeps NULL apart from 0, so
                // NULL becomes null, 0 becomes false, and any other value becomes true: a stored 2
                // or -1 also reads as true.
                val _tmp: Int? =
                    if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfIsFollowing)
                    }
                _item.isFollowing =
                    if (_tmp == null) {
                        null
                    } else {
                        _tmp != 0
                    }
                val _tmp_1: Int? =
                    if (_cursor.isNull(_cursorIndexOfCanFavorite)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfCanFavorite)
                    }
                _item.canFavorite =
                    if (_tmp_1 == null) {
                        null
                    } else {
                        _tmp_1 != 0
                    }
                _item.city =
                    if (_cursor.isNull(_cursorIndexOfCity)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfCity)
                    }
                _item.mobile = if (_cursor.isNull(_cursorIndexOfMobile)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfMobile)
                }
                val _tmp_2: Int? =
                    if (_cursor.isNull(_cursorIndexOfIsFavorited)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfIsFavorited)
                    }
                _item.isFavorited =
                    if (_tmp_2 == null) {
                        null
                    } else {
                        _tmp_2 != 0
                    }
                _item.sfUserId = if (_cursor.isNull(_cursorIndexOfSfUserId)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfSfUserId)
                }
                // relevancyScore is the one numeric, non-flag field in this entity and is read as
                // a nullable Int.
                _item.relevancyScore = if (_cursor.isNull(_cursorIndexOfRelevancyScore)) {
                    null
                } else {
                    _cursor.getInt(_cursorIndexOfRelevancyScore)
                }
                _item.title = if (_cursor.isNull(_cursorIndexOfTitle)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmp_3: Int? =
                    if (_cursor.isNull(_cursorIndexOfIsActive)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfIsActive)
                    }
                _item.isActive =
                    if (_tmp_3 == null) {
                        null
                    } else {
                        _tmp_3 != 0
                    }
                _item.url = if (_cursor.isNull(_cursorIndexOfUrl)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfUrl
                    )
                }
                _item.peopleId =
                    if (_cursor.isNull(_cursorIndexOfPeopleId)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfPeopleId)
                    }
                _item.name = if (_cursor.isNull(_cursorIndexOfName)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfName
                    )
                }
                val _tmp_4: Int? =
                    if (_cursor.isNull(_cursorIndexOfCanFollow)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfCanFollow)
                    }
                _item.canFollow =
                    if (_tmp_4 == null) {
                        null
                    } else {
                        _tmp_4 != 0
                    }
                _item.location =
                    if (_cursor.isNull(_cursorIndexOfLocation)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfLocation)
                    }
                _item.state = if (_cursor.isNull(_cursorIndexOfState)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfState
                    )
                }
                // This is the text id column, kept separate from the integer _id set at the top of
                // the loop.
                _item.id = if (_cursor.isNull(_cursorIndexOfId_1)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfId_1
                    )
                }
                _item.designation =
                    if (_cursor.isNull(_cursorIndexOfDesignation)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfDesignation)
                    }
                _item.department =
                    if (_cursor.isNull(_cursorIndexOfDepartment)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfDepartment)
                    }
                _item.email = if (_cursor.isNull(_cursorIndexOfEmail)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfEmail
                    )
                }
                // isHire has no null check, unlike the other flag columns, so it always maps to a
                // non-null Boolean: 0 is false and anything else is true.
                val _tmpIsHire: Int
                _tmpIsHire = _cursor.getInt(_cursorIndexOfIsHire)
                _item.isHire = _tmpIsHire != 0
                // When type is NULL the entity keeps whatever value its constructor gave it,
                // instead of being set to null.
                _item.type =
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _item.type
                    } else {
                        _cursor.getString(_cursorIndexOfType)
                    }
                // Rows are appended in cursor order. The query has no ORDER BY, so that order is
                // whatever SQLite returns.
                _result.add(_item)
            }
            // Returning inside try still runs finally, so the cursor is closed and the query
            // released before the caller gets the list.
            return _result
        } finally {
            // The cursor is closed before the query is released, so the statement is let go only
            // once nothing reads from it.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * this method gets peopleData according to isHire.
     */
    override fun getPeopleData(isHire: Boolean): List<PeopleListItemEntity> {
        // Same row mapping as getPeopleData(type), but filtered on the isHire column instead of
        // type.
        val _statement: SqlQuery = SqlQuery.acquire(
            1, "SELECT * FROM people_list_item where isHire=?"
        )
        val _argIndex = 1
        // The Boolean is bound as 1 or 0, so the filter matches those exact stored values. A row
        // storing 2 would map to isHire true but is not returned by getPeopleData(true), because 2
        // is not equal to 1.
        _statement.bindLong(_argIndex, if (isHire) 1L else 0L)
        database.assertNotMainThread()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            // Indexes are resolved by name on every call, so only the column names matter, not
            // their order in the table.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, BaseColumns._ID)
            val _cursorIndexOfBirthday: Int = getColumnIndexOrThrow(_cursor, "birthday")
            val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
            val _cursorIndexOfImg: Int = getColumnIndexOrThrow(_cursor, "img")
            val _cursorIndexOfHireDate: Int = getColumnIndexOrThrow(_cursor, "hireDate")
            val _cursorIndexOfIsFollowing: Int = getColumnIndexOrThrow(_cursor, "isFollowing")
            val _cursorIndexOfCanFavorite: Int = getColumnIndexOrThrow(_cursor, "canFavorite")
            val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
            val _cursorIndexOfMobile: Int = getColumnIndexOrThrow(_cursor, "mobile")
            val _cursorIndexOfIsFavorited: Int = getColumnIndexOrThrow(_cursor, "isFavorited")
            val _cursorIndexOfSfUserId: Int = getColumnIndexOrThrow(_cursor, "sfUserId")
            val _cursorIndexOfRelevancyScore: Int = getColumnIndexOrThrow(_cursor, "relevancyScore")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_cursor, "isActive")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfPeopleId: Int = getColumnIndexOrThrow(_cursor, "peopleId")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCanFollow: Int = getColumnIndexOrThrow(_cursor, "canFollow")
            val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfDesignation: Int = getColumnIndexOrThrow(_cursor, "designation")
            val _cursorIndexOfDepartment: Int = getColumnIndexOrThrow(_cursor, "department")
            val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
            val _cursorIndexOfIsHire: Int = getColumnIndexOrThrow(_cursor, "isHire")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _result: MutableList<PeopleListItemEntity> =
                ArrayList<PeopleListItemEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: PeopleListItemEntity
                _item = PeopleListItemEntity()
                _item._id = _cursor.getInt(_cursorIndexOfId)
                _item.birthday = if (_cursor.isNull(_cursorIndexOfBirthday)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfBirthday)
                }
                _item.country = if (_cursor.isNull(_cursorIndexOfCountry)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfCountry)
                }
                _item.img = if (_cursor.isNull(_cursorIndexOfImg)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfImg)
                }
                _item.hireDate = if (_cursor.isNull(_cursorIndexOfHireDate)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfHireDate)
                }
                val _tmp: Int? =
                    if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfIsFollowing)
                    }
                _item.isFollowing =
                    if (_tmp == null) {
                        null
                    } else {
                        _tmp != 0
                    }
                val _tmp_1: Int? =
                    if (_cursor.isNull(_cursorIndexOfCanFavorite)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfCanFavorite)
                    }
                _item.canFavorite =
                    if (_tmp_1 == null) {
                        null
                    } else {
                        _tmp_1 != 0
                    }
                _item.city = if (_cursor.isNull(_cursorIndexOfCity)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfCity)
                }
                _item.mobile = if (_cursor.isNull(_cursorIndexOfMobile)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfMobile)
                }
                val _tmp_2: Int? =
                    if (_cursor.isNull(_cursorIndexOfIsFavorited)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfIsFavorited)
                    }
                _item.isFavorited =
                    if (_tmp_2 == null) {
                        null
                    } else {
                        _tmp_2 != 0
                    }
                _item.sfUserId = if (_cursor.isNull(_cursorIndexOfSfUserId)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfSfUserId)
                }
                _item.relevancyScore = if (_cursor.isNull(_cursorIndexOfRelevancyScore)) {
                    null
                } else {
                    _cursor.getInt(_cursorIndexOfRelevancyScore)
                }
                _item.title = if (_cursor.isNull(_cursorIndexOfTitle)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmp_3: Int? =
                    if (_cursor.isNull(_cursorIndexOfIsActive)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfIsActive)
                    }
                _item.isActive =
                    if (_tmp_3 == null) {
                        null
                    } else {
                        _tmp_3 != 0
                    }
                _item.url = if (_cursor.isNull(_cursorIndexOfUrl)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfUrl)
                }
                _item.peopleId = if (_cursor.isNull(_cursorIndexOfPeopleId)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfPeopleId)
                }
                _item.name = if (_cursor.isNull(_cursorIndexOfName)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfName)
                }
                val _tmp_4: Int? =
                    if (_cursor.isNull(_cursorIndexOfCanFollow)) {
                        null
                    } else {
                        _cursor.getInt(_cursorIndexOfCanFollow)
                    }
                _item.canFollow =
                    if (_tmp_4 == null) {
                        null
                    } else {
                        _tmp_4 != 0
                    }
                _item.location = if (_cursor.isNull(_cursorIndexOfLocation)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfLocation)
                }
                _item.state = if (_cursor.isNull(_cursorIndexOfState)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfState)
                }
                _item.id = if (_cursor.isNull(_cursorIndexOfId_1)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfId_1)
                }
                _item.designation = if (_cursor.isNull(_cursorIndexOfDesignation)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfDesignation)
                }
                _item.department = if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfDepartment)
                }
                _item.email = if (_cursor.isNull(_cursorIndexOfEmail)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfEmail)
                }
                val _tmpIsHire: Int
                _tmpIsHire = _cursor.getInt(_cursorIndexOfIsHire)
                _item.isHire = _tmpIsHire != 0
                // As in the type query, a NULL type keeps the constructor's value.
                _item.type = if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.type
                } else {
                    _cursor.getString(_cursorIndexOfType)
                }
                _result.add(_item)
            }
            // finally still runs after this return, closing the cursor and releasing the query.
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * this method inserts People data.
     */
    override fun insertPeopleData(list: ArrayList<PeopleListItemEntity>?) {
        // Follows the same transaction pattern as the content insert and treats a null list as
        // empty, but reports no Sentry span.
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            insertAdapter.insert(list ?: emptyList<PeopleListItemEntity>())
            database.setTransactionSuccessful()
        } finally {
            // If the adapter throws, setTransactionSuccessful is skipped, so this ends the
            // transaction with a rollback. There is no catch, so the exception then reaches the
            // caller.
            database.endTransaction()
        }
    }

    /**
     * this method delete People data.
     */
    override fun deletePeopleData(type: String) {
        // The check runs before acquiring, so a main-thread call throws without holding the shared
        // statement.
        database.assertNotMainThread()
        // The by-key statement takes one String here. release in finally hands it back so the next
        // acquire can reuse it.
        val _stmt: SupportSQLiteStatement = insertByKeyStatements.acquire()
        var _argIndex = 1
        if (type == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, type)
        }
        // The transaction begins after binding, so only executeUpdateDelete runs inside it.
        database.beginTransaction()
        try {
            // The count of deleted rows returned here is ignored, so deleting zero rows is not
            // treated as an error.
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            // Released after the transaction ends, on success and on failure, so the statement is
            // never left held by a failed call.
            insertByKeyStatements.release(_stmt)
        }
    }

    /**
     * this method delete People data according to isHire.
     */
    override fun deletePeopleData(isHire: Boolean) {
        database.assertNotMainThread()
        val _stmt: SupportSQLiteStatement = insertAllStatements.acquire()
        val _argIndex = 1
        // Bound as 1L or 0L, like the isHire filter in the read query, so the delete matches the
        // same stored values that getPeopleData(isHire) returns.
        _stmt.bindLong(_argIndex, if (isHire) 1L else 0L)
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            // Released after endTransaction on every path, whether the delete committed or rolled
            // back.
            insertAllStatements.release(_stmt)
        }
    }


    /**
     * this method inserts SurveyAlertData
     */
    override fun insertSurveyAlertData(list: ArrayList<SurveyAlert>?) {
        // Same span and transaction pattern as insertContentData, with the survey-alert interface
        // name as the span description.
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild(
            "db",
            "com.oblalin.aurora.commons.database.common.dao.SurveyAlertDao"
        )
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // A null list becomes an empty list here too. The transaction then commits and the
            // span is marked OK with nothing written.
            insertAdapter.insert(list ?: emptyList<SurveyAlert>())
            database.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
        } catch (ex: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.throwable = ex
            throw ex
        } finally {
            database.endTransaction()
            span?.finish()
        }
    }

    /**
     * this method gets SurveyAlertData
     */
    override fun getSurveyAlertData(): List<SurveyAlert> {
        // The span starts before the query is acquired, so its duration covers running the query
        // and mapping the rows.
        val parentSpan = Sentry.getSpan()
        val span =
            parentSpan?.startChild(
                "db",
                "com.oblalin.aurora.commons.database.common.dao.SurveyAlertDao"
            )
        // Zero bind arguments: every row of survey_alert is read, with no filter.
        val _statement: SqlQuery = SqlQuery.acquire(0, "SELECT * FROM survey_alert")
        database.assertNotMainThread()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, BaseColumns._ID)
            // Both the integer row key and the text id column are read, and both go into the
            // SurveyAlert constructor.
            val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfHasDismissedNotification: Int =
                getColumnIndexOrThrow(_cursor, "hasDismissedNotification")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _result: MutableList<SurveyAlert> =
                ArrayList<SurveyAlert>(_cursor.getCount())
            // Values are read into locals first because SurveyAlert is built through its
            // constructor. The argument order must match: row key, id, name, dismissed flag, type.
            while (_cursor.moveToNext()) {
                val _item: SurveyAlert
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpId_1: String?
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                    _tmpId_1 = null
                } else {
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId_1)
                }
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpHasDismissedNotification: Boolean?
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfHasDismissedNotification)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHasDismissedNotification)
                }
                // let maps a non-null integer through != 0 and leaves null as null. So 0 gives
                // false, 1 gives true, and NULL gives null.
                _tmpHasDismissedNotification = _tmp?.let { it != 0 }
                val _tmpType: String?
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                _item = SurveyAlert(
                    _tmpId,
                    _tmpId_1,
                    _tmpName,
                    _tmpHasDismissedNotification,
                    _tmpType
                )
                _result.add(_item)
            }
            // OK is set only after every row is mapped, so a failure on any row marks the span
            // INTERNAL_ERROR instead.
            span?.setStatus(SpanStatus.OK)
            return _result
        } catch (ex: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.throwable = ex
            // Rethrows the original exception after recording it, so no partial list is ever
            // returned.
            throw ex
        } finally {
            // The finally block runs on both the return and the rethrow. It closes the cursor,
            // then finishes the span, then releases the statement.
            _cursor.close()
            span?.finish()
            _statement.release()
        }
    }

    /**
     * this method deletes SurveyAlertData
     */
    override fun deleteSurveyAlertData() {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild(
            "db",
            "com.oblalin.aurora.commons.database.common.dao.SurveyAlertDao"
        )
        database.assertNotMainThread()
        // No arguments are bound: the statement the mode installed is run as it is, so its SQL
        // alone decides which survey rows go.
        val _stmt: SupportSQLiteStatement =
            insertAllStatements.acquire()
        database.beginTransaction()
        try {
            // Runs inside its own transaction. When called from insertAndDeleteSurveyAlertData,
            // that transaction nests in the outer one and commits only with it.
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
        } catch (ex: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.throwable = ex
            throw ex
        } finally {
            database.endTransaction()
            span?.finish()
            insertAllStatements.release(_stmt)
        }
    }

    /**
     * this method deletes the survey status for the given id
     */
    override fun deleteSurveyStatus(id: String?) {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild(
            "db",
            "com.oblalin.aurora.commons.database.common.dao.SurveyAlertDao"
        )
        database.assertNotMainThread()
        // The by-key statement is acquired here for a single String argument.
        val _stmt: SupportSQLiteStatement =
            insertByKeyStatements.acquire()
        var _argIndex = 1
        // A null id is bound as SQL NULL rather than skipped, so the statement still runs with its
        // one argument bound.
        if (id == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, id)
        }
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
        } catch (ex: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.throwable = ex
            throw ex
        } finally {
            database.endTransaction()
            span?.finish()
            // Released last, after the span finishes, on both the success path and the rethrow
            // path.
            insertByKeyStatements.release(_stmt)
        }
    }

    /***
     * Content
     */
    /**
     * this method gets ContentData according to tile type
     */
    override fun getAllContentData(tileType: String): MutableList<ContentEntity> {
        val parentSpan = Sentry.getSpan()
        val span =
            parentSpan?.startChild("db", "com.oblalin.aurora.commons.database.zeus.dao.ContentDao")
        // One bind argument, for the tileType filter.
        val _statement: SqlQuery = SqlQuery.acquire(
            1, "SELECT * FROM content where tileType=?"
        )
        var _argIndex = 1
        if (tileType == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, tileType)
        }
        database.assertNotMainThread()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            // All 27 columns are resolved by name before the loop. One missing column throws
            // before any row is mapped, and the catch below then marks the span as failed.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, BaseColumns._ID)
            val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfPublishedAt: Int =
                getColumnIndexOrThrow(_cursor, "publishedAt")
            val _cursorIndexOfModifiedAt: Int =
                getColumnIndexOrThrow(_cursor, "modifiedAt")
            val _cursorIndexOfExcerpt: Int = getColumnIndexOrThrow(_cursor, "excerpt")
            val _cursorIndexOfAuthorName: Int =
                getColumnIndexOrThrow(_cursor, "authorName")
            val _cursorIndexOfStartsAt: Int = getColumnIndexOrThrow(_cursor, "startsAt")
            val _cursorIndexOfTimezoneName: Int =
                getColumnIndexOrThrow(_cursor, "timezoneName")
            val _cursorIndexOfStartDate: Int =
                getColumnIndexOrThrow(_cursor, "startDate")
            val _cursorIndexOfMonthDate: Int =
                getColumnIndexOrThrow(_cursor, "monthDate")
            val _cursorIndexOfTimezoneIso: Int =
                getColumnIndexOrThrow(_cursor, "timezoneIso")
            val _cursorIndexOfTimezoneOffset: Int =
                getColumnIndexOrThrow(_cursor, "timezoneOffset")
            val _cursorIndexOfEndsAt: Int = getColumnIndexOrThrow(_cursor, "endsAt")
            val _cursorIndexOfIsAllDay: Int =
                getColumnIndexOrThrow(_cursor, "isAllDay")
            val _cursorIndexOfIsMultiDay: Int =
                getColumnIndexOrThrow(_cursor, "isMultiDay")
            val _cursorIndexOfImgUrl: Int = getColumnIndexOrThrow(_cursor, "imgUrl")
            val _cursorIndexOfImgLandscapeUrl: Int =
                getColumnIndexOrThrow(_cursor, "imgLandscapeUrl")
            val _cursorIndexOfContentId: Int =
                getColumnIndexOrThrow(_cursor, "contentId")
            val _cursorIndexOfHasRead: Int = getColumnIndexOrThrow(_cursor, "hasRead")
            val _cursorIndexOfIsNorneTo: Int =
                getColumnIndexOrThrow(_cursor, "isNorneTo")
            val _cursorIndexOfTileType: Int = getColumnIndexOrThrow(_cursor, "tileType")
            val _cursorIndexOfImgContentDocumentId: Int =
                getColumnIndexOrThrow(_cursor, "imgContentDocumentId")
            val _cursorIndexOfAudience: Int =
                getColumnIndexOrThrow(_cursor, "audience")
            val _cursorIndexOfSiteName: Int =
                getColumnIndexOrThrow(_cursor, "siteName")
            val _cursorIndexOfSiteId: Int = getColumnIndexOrThrow(_cursor, "siteId")
            // Returned as a MutableList, so callers receive the ArrayList built here and can
            // change it.
            val _result: MutableList<ContentEntity> =
                ArrayList<ContentEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: ContentEntity
                _item = ContentEntity()
                _item._id = _cursor.getInt(_cursorIndexOfId)
                _item.id = if (_cursor.isNull(_cursorIndexOfId_1)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfId_1
                    )
                }
                _item.title = if (_cursor.isNull(_cursorIndexOfTitle)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfTitle
                    )
                }
                _item.type = if (_cursor.isNull(_cursorIndexOfType)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfType
                    )
                }
                _item.publishedAt =
                    if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfPublishedAt)
                    }
                _item.modifiedAt =
                    if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfModifiedAt)
                    }
                _item.excerpt = if (_cursor.isNull(_cursorIndexOfExcerpt)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfExcerpt
                    )
                }
                _item.authorName =
                    if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfAuthorName)
                    }
                _item.startsAt = if (_cursor.isNull(_cursorIndexOfStartsAt)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfStartsAt
                    )
                }
                _item.timezoneName =
                    if (_cursor.isNull(_cursorIndexOfTimezoneName)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfTimezoneName)
                    }
                _item.startDate =
                    if (_cursor.isNull(_cursorIndexOfStartDate)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfStartDate)
                    }
                _item.monthDate =
                    if (_cursor.isNull(_cursorIndexOfMonthDate)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfMonthDate)
                    }
                _item.timezoneIso =
                    if (_cursor.isNull(_cursorIndexOfTimezoneIso)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfTimezoneIso)
                    }
                _item.timezoneOffset =
                    if (_cursor.isNull(_cursorIndexOfTimezoneOffset)) {
                        null
                    } else {
                        // timezoneOffset is the only value read as a Long. Time fields such as
                        // publishedAt, startsAt and endsAt stay strings exactly as stored.
                        _cursor.getLong(_cursorIndexOfTimezoneOffset)
                    }
                _item.endsAt =
                    if (_cursor.isNull(_cursorIndexOfEndsAt)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfEndsAt)
                    }
                val _tmp: Int?
                _tmp = if (_cursor.isNull(_cursorIndexOfIsAllDay)) {
                    null
                } else {
                    _cursor.getInt(_cursorIndexOfIsAllDay)
                }
                // isAllDay, isMultiDay, hasRead and isNorneTo all use the same rule: NULL stays
                // null, 0 is false, anything else is true.
                _item.isAllDay = _tmp?.let { it != 0 }
                val _tmp_1: Int?
                _tmp_1 = if (_cursor.isNull(_cursorIndexOfIsMultiDay)) {
                    null
                } else {
                    _cursor.getInt(_cursorIndexOfIsMultiDay)
                }
                _item.isMultiDay = _tmp_1?.let { it != 0 }
                _item.imgUrl = if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfImgUrl
                    )
                }
                _item.imgLandscapeUrl =
                    if (_cursor.isNull(_cursorIndexOfImgLandscapeUrl)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfImgLandscapeUrl)
                    }
                _item.contentId = if (_cursor.isNull(_cursorIndexOfContentId)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfContentId
                    )
                }
                val _tmp_2: Int?
                _tmp_2 = if (_cursor.isNull(_cursorIndexOfHasRead)) {
                    null
                } else {
                    _cursor.getInt(_cursorIndexOfHasRead)
                }
                _item.hasRead = _tmp_2?.let { it != 0 }
                val _tmp_3: Int?
                _tmp_3 = if (_cursor.isNull(_cursorIndexOfIsNorneTo)) {
                    null
                } else {
                    _cursor.getInt(_cursorIndexOfIsNorneTo)
                }
                _item.isNorneTo = _tmp_3?.let { it != 0 }
                // tileType is assigned with no null check. The query compares tileType with a
                // bound string, and a NULL column never equals a value in SQL, so every returned
                // row has a non-NULL tileType.
                _item.tileType = _cursor.getString(_cursorIndexOfTileType)
                _item.imgContentDocumentId =
                    if (_cursor.isNull(_cursorIndexOfImgContentDocumentId)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfImgContentDocumentId)
                    }
                _item.audience =
                    if (_cursor.isNull(_cursorIndexOfAudience)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfAudience)
                    }
                _item.siteName = if (_cursor.isNull(_cursorIndexOfSiteName)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfSiteName)
                }
                _item.siteId = if (_cursor.isNull(_cursorIndexOfSiteId)) {
                    null
                } else {
                    _cursor.getString(
                        _cursorIndexOfSiteId
                    )
                }
                _result.add(_item)
            }
            span?.setStatus(SpanStatus.OK)
            // The span is already marked OK when the list is returned, and finally then closes the
            // cursor, finishes the span and releases the query.
            return _result
        } catch (ex: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.throwable = ex
            throw ex
        } finally {
            _cursor.close()
            span?.finish()
            _statement.release()
        }
    }

    /**
     * this method deletes ContentData matching the given value
     */
    override fun deleteContentData(status: String) {
        val parentSpan = Sentry.getSpan()
        val span =
            parentSpan?.startChild("db", "com.oblalin.aurora.commons.database.zeus.dao.ContentDao")
        database.assertNotMainThread()
        // Binds one String at index 1 of the shared statement. insertAndDeleteContentData passes
        // its tileType here, so on that path the value bound is a tile type.
        val _stmt: SupportSQLiteStatement =
            insertAllStatements.acquire()
        var _argIndex = 1
        if (status == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, status)
        }
        database.beginTransaction()
        try {
            // Only this execution is inside the transaction. Binding happens before it, so a
            // binding failure throws before any transaction or catch is reached.
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
        } catch (ex: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.throwable = ex
            throw ex
        } finally {
            database.endTransaction()
            span?.finish()
            insertAllStatements.release(_stmt)
        }
    }

    /**
     * this method deletes ContentData matching the two given values
     */
    override fun deleteContentWithIdData(status: String, tileType: String) {
        val parentSpan = Sentry.getSpan()
        val span =
            parentSpan?.startChild("db", "com.oblalin.aurora.commons.database.zeus.dao.ContentDao")
        database.assertNotMainThread()
        val _stmt: SupportSQLiteStatement =
            insertByKeyStatements.acquire()
        var _argIndex = 1
        if (status == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, status)
        }
        // The second value goes to index 2. SQLite bind indexes start at 1, so status and tileType
        // fill the statement's first and second placeholders in that order.
        _argIndex = 2
        if (tileType == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, tileType)
        }
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            // Marked successful only after the two-argument delete returns. A throw skips this
            // line, and endTransaction then rolls back.
            database.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
        } catch (ex: Exception) {
            span?.setStatus(SpanStatus.INTERNAL_ERROR)
            span?.throwable = ex
            throw ex
        } finally {
            database.endTransaction()
            span?.finish()
            insertByKeyStatements.release(_stmt)
        }
    }

    /**
     * withTransaction suspends until Room grants a transaction and then runs the block in it. The
     * inner methods' own begin and end calls nest inside it, so a failure in either call rolls
     * back both, and the content for that tile type is left as it was.
     */
    override suspend fun insertAndDeleteContentData(
        list: ArrayList<ContentEntity>?,
        tileType: String
    ) = database.withTransaction {
        // The delete comes first so it cannot remove the rows about to be inserted. Reversing the
        // order would wipe the new rows whenever the delete matches them.
        deleteContentData(tileType)
        // A null list inserts nothing, so this call then only removes the rows the delete matched.
        insertContentData(list)
    }

    /**
     * Same delete-then-insert pattern, keyed on type through the by-key statement. Neither inner
     * call reports a span.
     */
    override suspend fun insertAndDeletePeopleData(
        list: ArrayList<PeopleListItemEntity>?,
        type: String
    ) = database.withTransaction {
        deletePeopleData(type)
        insertPeopleData(list)
    }

    /**
     * Keyed on the isHire flag, which goes through insertAllStatements, before the same insert as
     * the type variant.
     */
    override suspend fun insertAndDeletePeopleData(
        list: ArrayList<PeopleListItemEntity>?,
        isHire: Boolean
    ) = database.withTransaction {
        deletePeopleData(isHire)
        insertPeopleData(list)
    }

    /**
     * Like the other insertAndDelete methods, the delete and the insert run in one transaction, so
     * a failure in the insert leaves the old rows in place. A null list only clears the table and
     * inserts nothing.
     */
    override suspend fun insertAndDeleteSurveyAlertData(list: ArrayList<SurveyAlert>?) {
        // The null check sits outside insertSurveyAlertData, so with a null list no insert
        // transaction or span is opened at all. The content and people variants instead call
        // insert with an empty list.
        database.withTransaction {
            // This delete binds nothing, so whatever rows insertAllStatements targets are cleared
            // before the new ones are written.
            deleteSurveyAlertData()
            list?.let {
                insertSurveyAlertData(it)
            }
        }
    }
}
