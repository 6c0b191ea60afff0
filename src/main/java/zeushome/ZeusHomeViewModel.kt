package zeushome

import androidx.lifecycle.ViewModel
import app.imageload.QueuedLiveData
import zeusmodel.HomeTileData

/**
 * Tile state of the zeus home screen: the tiles in list order and each tile whose data arrived,
 * with its position in the home list (filled by the tile collector).
 */
class ZeusHomeViewModel : ViewModel() {
    val homeTiles = ArrayList<HomeTileData>()
    val updatedTile = QueuedLiveData<Pair<Int, HomeTileData>>()
}
