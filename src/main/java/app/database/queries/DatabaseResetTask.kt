/*
 * Wipes one of two local databases plus the shared common database on an AsyncTask worker, then
 * reports back on the main thread. doInBackground calls deleteDatabases, whose result goes to
 * onPostExecute and then to notifyListener, which casts listener to the callback type that matches
 * taskType. Each branch clears the tables, deletes the database file, then sets the static
 * singletons to null so that the next access builds a fresh database.
 */
package app.database.queries

import android.os.AsyncTask

import com.google.firebase.concurrent.l
import com.oblalin.aurora.commons.database.core.DbEventListener

import app.database.queries2.CacheRepository

import base.AppContext

// taskType 0 resets the core database, any other value resets the zeus database.
class DatabaseResetTask(
    val taskType: Int,
    val instance: Any?,
    val listener: l?
) : AsyncTask<List<*>, Void, Boolean>() {

    /**
     * The params are never read; taskType alone decides the work, and deleteDatabases chooses the
     * database itself.
     */
    override fun doInBackground(vararg params: List<*>): Boolean? {
        return when (taskType) {
            0 -> {
                deleteDatabases()
            }
            else -> {
                deleteDatabases()
            }
        }
    }

    override fun onPostExecute(result: Boolean?) {
        when (taskType) {
            0 -> {
                notifyListener(result)
            }
            else -> {
                notifyListener(result)
            }
        }
    }

    /**
     * Within each branch the order matters: tables are cleared through the existing singleton
     * before the file is deleted, and the static references are set to null afterwards. Any
     * exception ends the rest of that branch and is only printed. The method still returns true.
     */
    fun deleteDatabases(): Boolean {
        when (taskType) {
            0 -> {
                try {

                    // If instance is null or of another type, this cast throws, so nothing in this
                    // branch is cleared or deleted.
                    val database = instance as DatabaseCache
                    DatabaseCache.getDatabase().clearAllTables()
                    val context = AppContext.context
                    context.deleteDatabase("simpplr_db")
                    com.oblalin.aurora.commons.database.core.AppDatabase.INSTANCE = null
                    DatabaseCache.instance = null

                    val context1 = AppContext.context
                    // Both branches delete the common database, so either reset also wipes it.
                    context1.deleteDatabase("simpplr_db_common")
                    com.oblalin.aurora.commons.database.common.AppCommonDatabase.INSTANCE = null
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            else -> {
                try {
                    val repository = instance as CacheRepository
                    CacheRepository.getDatabase().clearAllTables()
                    val context = AppContext.context
                    context.deleteDatabase("zeus_db")
                    com.oblalin.aurora.commons.database.zeus.AppDatabase.instance = null
                    CacheRepository.instance = null

                    val context1 = AppContext.context
                    context1.deleteDatabase("simpplr_db_common")
                    com.oblalin.aurora.commons.database.common.AppCommonDatabase.INSTANCE = null
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        }
        return true
    }

    /**
     * This is called only from onPostExecute, so the callback runs on the main thread. It fires
     * only when a listener was given and result is true, which deleteDatabases returns on every
     * run.
     */
    fun notifyListener(result: Boolean?) {
        when (taskType) {
            0 -> {
                super.onPostExecute(result)
                val listenerCasted = listener as DbEventListener<Boolean>?
                if (listenerCasted != null && result!!) {
                    listenerCasted.dbCallback(result)
                }
            }
            else -> {
                super.onPostExecute(result)
                val listenerCasted = listener as com.oblalin.aurora.commons.database.zeus.DbEventListener<Boolean>?
                if (listenerCasted != null && result!!) {
                    listenerCasted.dbCallback(result)
                }
            }
        }
    }
}
