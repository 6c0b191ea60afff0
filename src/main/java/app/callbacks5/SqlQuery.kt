package app.callbacks5

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A pooled Room query taken with the argument count first. Bindings go to the pooled
 * RoomSQLiteQuery; release() hands it back to Room's pool.
 */
class SqlQuery private constructor(private val query: RoomSQLiteQuery) :
    SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    override val sql: String
        get() = query.sql

    override val argCount: Int
        get() = query.argCount

    override fun bindTo(statement: SupportSQLiteProgram) = query.bindTo(statement)

    override fun close() = query.close()

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String): SqlQuery =
            SqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
