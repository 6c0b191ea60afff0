/*
 * Passes a list of HomeBaseModel items to update site tile data.
 */
package com.oblalin.aurora.commons.interfaces

import com.oblalin.aurora.commons.model.home.model.HomeBaseModel

interface UpdateSiteTilesData {
        fun updateSiteTileData(data: ArrayList<HomeBaseModel>)
}
