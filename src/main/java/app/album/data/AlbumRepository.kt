package app.album.data

import app.core.session.BaseRepository
import com.oblalin.aurora.zeus.network.IRestApiService
import app.di.network.NetworkComponentImpl
import app.state.DaggerAuroraComponent
import com.oblalin.aurora.zeus.network.RestAPIInterface

/**
 * Holds the API service that extension functions such as addMediaToAlbumFlow call.
 */
class AlbumRepository(val apiService: IRestApiService) : BaseRepository() {
    /** The REST interface the dependency graph gives the share-handler repositories, made on first use. */
    val restApi: RestAPIInterface by lazy {
        (DaggerAuroraComponent.builder().networkModule(retrofit2.a_2()).build() as NetworkComponentImpl)
            .externalRestProvider.get() as RestAPIInterface
    }
}
