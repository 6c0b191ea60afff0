package app.zeus

/**
 * The base of the zeus repositories whose requests go through the injected REST clients
 * (restApi, restService2): the share handler base that injects them.
 */
typealias BaseZeusRepository = app.share.BaseShareHandler
