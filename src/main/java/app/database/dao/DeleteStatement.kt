package app.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The shared delete statements of ContentPeopleDaoImpl; kind picks the SQL of the DAO method:
 * 0 and 1 delete people_list_item rows by isHire and by type, 2 and 3 delete content rows by
 * tileType and by tileType and contentId.
 */
class DeleteStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
  override fun createQuery(): String = when (kind) {
    0 -> "DELETE FROM people_list_item where isHire=?"
    1 -> "DELETE FROM people_list_item where type=?"
    2 -> "DELETE FROM content where tileType=?"
    else -> "DELETE FROM content where tileType=? and contentId=?"
  }
}
