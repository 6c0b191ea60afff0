package state

/** State shared by the screens of one process, made once on first use (see utils.AppUtils.getSharedState). */
class SharedState {

    companion object {
        @JvmStatic
        var instance: SharedState? = null
    }
}
