package app.core.base

/** A flow state carrying [T] on success: one of the [AbstractRecord] states. */
@Suppress("unused")
typealias DataState<T> = AbstractRecord

/** A successful reply checked against its base-response status, as the conversions emit it. */
typealias BaseResponseResult = SuccessState

/** Loading flag and message held by screens' state flows. */
typealias LoadingStateHolder = LoadingState
