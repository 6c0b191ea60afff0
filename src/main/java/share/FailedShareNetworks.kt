package share

import com.google.gson.annotations.SerializedName

/**
 * Description: This class is data object of what are the networks failed share the post.
 */
data class FailedShareNetworks(@SerializedName("ln") val ln:List<Any>? = null, @SerializedName("tw") val tw:List<Any>? = null,
                               @SerializedName("fb") val fb:List<Any>? = null) {
    /**
     * The class name in this string differs from the real class name, and it matches the JSON key
     * used by ShareApiResponse instead.
     */
    override fun toString(): String = "FailledToShareNetworksList(ln=$ln, tw=$tw, fb=$fb)"
}
