package share

import com.google.gson.annotations.SerializedName

/**
 * Description: data class for abstraction of share status.
 */

data class SharesStat(@SerializedName("ln") val ln:Int? = null, @SerializedName("tw") val tw:Int? = null,
                      @SerializedName("fb") val fb:Int? = null)
