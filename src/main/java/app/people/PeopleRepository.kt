/*
 * Gives the people screens access to the REST service and the local database. It stores fresh
 * people rows by type through the database's celebration DAO and also exposes a lazily built REST
 * interface.
 */
package app.people

import com.oblalin.aurora.commons.database.zeus.AppDatabase
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.zeus.network.IRestApiService
import app.core.session.BaseRepository
import app.di.network.NetworkComponentImpl
import app.state.DaggerAuroraComponent
import com.oblalin.aurora.zeus.network.RestAPIInterface

class PeopleRepository(val restService: IRestApiService, val appDatabase: AppDatabase) : BaseRepository() {


   /**
    * A null list is a no-op and leaves the cached rows as they were. Otherwise the DAO's
    * insertAndDeletePeopleData receives both the list and the type.
    */
   suspend fun replacePeopleData(data:ArrayList<PeopleListItemEntity>?, type: String){
       if(data!=null) {
           appDatabase.celebrationDao.insertAndDeletePeopleData(data, type)
       }
    }

    /** The REST interface the dependency graph gives the share-handler repositories, made on first use. */
    val restApi: RestAPIInterface by lazy {
        (DaggerAuroraComponent.builder().networkModule(retrofit2.a_2()).build() as NetworkComponentImpl)
            .externalRestProvider.get() as RestAPIInterface
    }
}
