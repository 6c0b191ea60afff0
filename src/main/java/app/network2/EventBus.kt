/*
 * Wraps one target object whose kind is fixed by the constructor: a migration table keyed by start
 * and then end version, a PublishSubject of CountHolder, or a RemoteConfigManager. Each method
 * casts target to the one kind it needs, so it works only on an instance built with that kind.
 * getInstance lazily builds one shared instance of the subject kind.
 */
package app.network2

import android.util.Log
import app.util.ErrorReporter
import androidx.room.migration.Migration
import app.models.CountHolder
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.perf.internal.RemoteConfigManager
import io.reactivex.subjects.PublishSubject
import java.util.TreeMap

class EventBus : OnFailureListener {
    val target: Any

    constructor(i:Int) {
        // 1 selects the migration table; every other value selects the subject.
        target=if (i==1)
            LinkedHashMap<Int, TreeMap<Int, Migration>>()
        else
            PublishSubject.create<CountHolder>()
    }
    constructor(remoteConfigManager:RemoteConfigManager) {
        target=remoteConfigManager
    }

    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val endVersion = migration.endVersion
            val targetVersions = target as MutableMap<Int, TreeMap<Int, Migration>>
            var migrations = targetVersions[startVersion]
            if (migrations == null) {
                migrations = TreeMap()
                targetVersions[startVersion] = migrations
            }
            // A repeated start and end pair is logged, then the later migration replaces the
            // earlier one in the TreeMap.
            if (migrations.containsKey(endVersion)) {
                Log.w(
                    "ROOM", "Overriding migration " +
                            "${migrations[endVersion]} with $migration"
                )
            }
            migrations[endVersion] = migration
        }
    }
    /** The event stream of the shared instance (built with any kind but 1). */
    val subject: PublishSubject<CountHolder>
        get() = target as PublishSubject<CountHolder>

    /**
     * Failures, including a cast failure on an instance that does not hold the subject, are
     * printed and reported rather than thrown.
     */
    fun emit(countHolder: CountHolder) {
        try {
           (target as PublishSubject<CountHolder>).onNext(countHolder)
        }catch (e: Exception){
            e.printStackTrace()
            ErrorReporter.report(e)
            }
    }


    override fun onFailure(e: Exception){
        (target as RemoteConfigManager).zza(e)
    }
  companion object {

      @JvmField
      var instance: EventBus? = null

      @JvmStatic
      fun getInstance(): EventBus {
          if(instance==null) {
              // The second null check inside the lock stops two threads that both saw null from
              // each building an instance.
              synchronized(EventBus::class.java) {
                  if (instance == null) {
                      instance = EventBus(0)
                  }
              }
          }
          return instance!!
      }
  }
}
