package app.home.sites

/** The outcome of a site or profile request: [SuccessResult] with the reply, or [ErrorResult]. */
abstract class BaseSiteModel
