package core

import common.BaseUtils

/**
 * The organisation's brand colour as stored by the settings sync.
 */
object BrandUtils {
    @JvmStatic
    fun getBrandColor(): Int = BaseUtils.getBrandColor()
}
