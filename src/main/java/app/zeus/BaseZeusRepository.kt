package app.zeus

import app.share.BaseShareHandler

/** The base of the zeus repositories: the REST clients (restApi) injected at construction. */
typealias BaseZeusRepository = BaseShareHandler
