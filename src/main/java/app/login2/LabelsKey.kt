package app.login2

import com.simpplr.cb.arcfield.R

/** The texts the login screens show, by their string resource. */
object LabelsKey {
    /** The verification code entered was wrong. */
    val VERIFICATION_WRONG_STR: Int = R.string.part_b_verification_wrong
}
