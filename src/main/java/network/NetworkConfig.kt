package network

import androidx.sqlite.db.SupportSQLiteDatabase

/** Holds the open database of a SQLite open helper, once it has been opened. */
class NetworkConfig(@JvmField var database: SupportSQLiteDatabase?)
