package app.network.request

/** The request task a plain view model holds: any [app.base.ApiTask] (the token requests among them). */
typealias PlainRepository = app.base.ApiTask
