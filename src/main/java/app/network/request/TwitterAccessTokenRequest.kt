package app.network.request

/** The Twitter access-token request is the token task of app.livedata. */
typealias TwitterAccessTokenRequest = app.livedata.TwitterAccessTokenRepository
