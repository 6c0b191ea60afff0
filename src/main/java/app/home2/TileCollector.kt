/*
 * Collects the result of refreshing one tile. A success publishes the refreshed data, paired with
 * its absolute position, to the view model's updatedTile, and the original model is then appended
 * to homeTiles whatever the outcome. Type 0 expects AbstractRecord values and a HomeViewModel; any
 * other type expects Resource values and a ZeusHomeViewModel.
 */
package app.home2

import androidx.lifecycle.ViewModel
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import kotlinx.coroutines.flow.FlowCollector
import app.core.base.AbstractRecord
import app.home.model.HomeTileModel
import app.core.base.SuccessState as SuccessRecord
import zeushome.ZeusHomeViewModel

// type 0 serves HomeViewModel, any other value serves ZeusHomeViewModel
class TileCollector(
    val viewModel: ViewModel,
    val offset: Int,
    val index: Int,
    val model: HomeBaseModel,
    val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.type) {
            0 -> {
                val record = value as AbstractRecord
                // The position is offset plus index; for example, offset 4 and index 2 publish
                // position 6.
                if (record is SuccessRecord) {
                    (viewModel as HomeViewModel).updatedTile.value =
                        Pair(offset + index, record.data as HomeTileModel)
                }
                (viewModel as HomeViewModel).homeTiles.add(model as HomeTileModel)
            }

            else -> {
                val resource = value as Resource<*>
                if (resource is Resource.Success) {
                    (viewModel as ZeusHomeViewModel).updatedTile.value =
                        Pair(offset + index, resource.data as zeusmodel.HomeTileData)
                }
                (viewModel as ZeusHomeViewModel).homeTiles.add(model as zeusmodel.HomeTileData)
            }
        }
    }
}
