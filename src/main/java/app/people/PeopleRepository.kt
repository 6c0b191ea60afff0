package app.people

import com.oblalin.aurora.commons.database.zeus.AppDatabase
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.zeus.network.IRestApiService
import app.core.session.BaseRepository

class PeopleRepository(val restService: IRestApiService, val appDatabase: AppDatabase) : BaseRepository() {


   /**
    * A null list leaves the cache untouched; otherwise the DAO swaps in the rows for this type,
    * which may be empty.
    */
   suspend fun replacePeopleData(data:ArrayList<PeopleListItemEntity>?, type: String){
       if(data!=null) {
           appDatabase.celebrationDao.insertAndDeletePeopleData(data, type)
       }
    }

}
