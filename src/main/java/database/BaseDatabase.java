package database;

import androidx.room.RoomDatabase;

/**
 * Room database base type of the app's caches; the generated DAOs cast their database to it for
 * queries and transactions.
 */
public abstract class BaseDatabase extends RoomDatabase {
}
