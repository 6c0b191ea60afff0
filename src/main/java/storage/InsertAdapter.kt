package storage

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase

/** The insert statement of one table; the DAOs keep one per entity they store. */
abstract class InsertAdapter<T>(database: RoomDatabase) : EntityInsertionAdapter<T>(database)
