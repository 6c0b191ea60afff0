package app.content.ui

/*
 * Names under which screens pick shared MultiLambda error handlers. Each reads the error the way
 * the variant it names does (see MultiLambda.handleError).
 */

/** Error handler of a bus subscription whose failure is only read (variant 0). */
val MultiLambda.Companion.ERROR_HANDLER: (Any?) -> Unit
    get() = { error -> MultiLambda.VARIANT_0(error) }

/** Failure of the profile picture conversion: the stack trace is printed (variant 4). */
val MultiLambda.Companion.ON_UPLOAD_ERROR: (Throwable) -> Unit
    get() = { error -> MultiLambda.VARIANT_4(error) }

/** Failure on the profile event bus: the error is only read (variant 0). */
val MultiLambda.Companion.ON_PROFILE_EVENT_ERROR: (Throwable) -> Unit
    get() = { error -> MultiLambda.VARIANT_0(error) }

/** Failure on the profile value bus: the error is only read (variant 0). */
val MultiLambda.Companion.ON_VALUE_EVENT_ERROR: (Throwable) -> Unit
    get() = { error -> MultiLambda.VARIANT_0(error) }

/** Failure on the snackbar event bus of the event detail screen: the stack trace is printed (variant 24). */
val MultiLambda.Companion.snackbarEventError: (Any) -> Unit
    get() = { error -> MultiLambda.VARIANT_24(error) }

/** Failure on the comment event bus of the event detail screen: the error is only read (variant 26). */
val MultiLambda.Companion.commentEventError: (Any) -> Unit
    get() = { error -> MultiLambda.VARIANT_26(error) }
