package app.content.flow2

import com.oblalin.aurora.zeus.network.IRestApiService
import kotlinx.coroutines.b0_2

/**
 * Exposes restService publicly so fetchers can call it directly.
 */
class TileRepository(
    val restService: IRestApiService,
) : b0_2()
