package share

import com.google.gson.annotations.SerializedName

/**
 * Description: This class is tha data object for the response from the Share Social Api.
 */

data class ShareApiResponse(
    @SerializedName("sharesStat")                  val sharesStat:SharesStat? = null,
    @SerializedName("sharedNetworksList")          val sharedNetworksList:List<String> = ArrayList(),
    @SerializedName("failledToShareNetworksList")  val failledToShareNetworksList:FailedShareNetworks? = null
) {
    /**
     * The misspelled key "failledToShareNetworksList" must match the server JSON. Renaming it in
     * the annotation would leave the field null after parsing. A missing sharedNetworksList stays
     * an empty list only when the default constructor runs.
     */
    override fun toString(): String =
        "ShareApiRespnse(sharesStat=$sharesStat, sharedNetworksList=$sharedNetworksList, failledToShareNetworksList=$failledToShareNetworksList)"
}
