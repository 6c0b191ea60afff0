package androidx.emoji2.text

/**
 * The login screen's delayed interface steps of the browser login (kinds 2 and 3): like the other
 * variant's login screen, they leave the screen as it is.
 */
class o_2(private val kind: Int) : Runnable {
    override fun run() {
        require(kind == 2 || kind == 3) { "No login step of kind $kind" }
    }
}
