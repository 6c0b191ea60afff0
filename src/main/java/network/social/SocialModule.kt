package network.social

import app.network.request.TwitterAccessTokenRequest

/** Hands out the shared request objects of the social-network sign-ins. */
object SocialModule {
    @get:JvmName("lazyTwitterAccessTokenRequest")
    private val twitterAccessTokenRequest by lazy { TwitterAccessTokenRequest() }

    @JvmStatic
    fun getTwitterAccessTokenRequest(): TwitterAccessTokenRequest = twitterAccessTokenRequest
}
