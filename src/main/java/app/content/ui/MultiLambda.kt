package app.content.ui

import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailResponse
import com.oblalin.aurora.zeus.model.ErrorResponse
import app.home.model2.HomeTileModel
import app.network6.ResponseHolder
import app.response3.ApiResponse
import util.AppUtils
import logging.CrashReporter
import rsvp.RsvpResponse
import java.util.Objects

/**
 * One function object whose behaviour is chosen by index, so a single class serves many callbacks.
 * invoke casts its argument to the type that the index expects.
 */
class MultiLambda(val index: Int) : (Any?) -> Any? {

    // Error handling for the variant selected by index; most variants only read the error and the tag.
    fun handleError(e: Throwable) {
        // Only indices 4, 15, 16 and 24 have visible effects. The other branches compute values
        // that are then discarded.
        when (index) {
            0 -> {
                Objects.toString(e)
                AppUtils.TAG
            }
            1 -> {

            }
            2 -> {
                Objects.toString(e)
                AppUtils.TAG
            }
            3 -> {
            }
            4 -> {
                e.printStackTrace()
            }
            5 -> {
                Objects.toString(e)
                AppUtils.TAG
            }
            6 -> {}
            8 -> {}
            9 -> {}
            11 -> {}
            13 -> {}
            14 -> {}
            15 -> {
                // Indices 15 and 16 send the exception message to CrashReporter under the same
                // "videoLog" tag. If the message is null, the logged text ends in "null".
                CrashReporter.log("videoLog", "native_video contentdetail video  update video status api exception " + e.message)
            }
            16 -> {
                CrashReporter.log("videoLog", "native_video contentdetail video kalturastatus api exception " + e.message)
            }
            20 -> {
                Objects.toString(e)
                AppUtils.TAG
            }
            21 -> {
                e.message
                AppUtils.TAG
            }
            23 -> {
                e.toString()
                AppUtils.TAG
            }
            24 ->e.printStackTrace()
            26 -> {
                Objects.toString(e)
                AppUtils.TAG
            }
            25-> {

            }
            27 -> {

            }
            else -> {
                Objects.toString(e)
                AppUtils.TAG
            }
        }
    }

    /**
     * Indices with a typed cast throw ClassCastException on any other type. Every remaining index
     * requires a Throwable, so passing null there fails the cast.
     */
    override fun invoke(p1: Any?): Any {
        return when (index) {
            // The cast only checks the argument's type. The result is always Unit, whatever the
            // argument is.
            7 -> Unit.also { p1 as ContentDetailResponse? }
            10 ->Unit.also { p1 as ApiResponse? }
            12 ->Unit.also { p1 as RsvpResponse? }
            17-> Unit.also { p1 as ErrorResponse? }
            18 -> Unit.also { p1 as ErrorResponse? }
            19 -> Unit.also { p1 as ErrorResponse? }
            // This is the only branch that returns a real value. It is true only for a
            // HomeTileModel, and a null argument throws because the cast is non-nullable.
            22 -> (p1 as HomeBaseModel) is HomeTileModel
            28 -> Unit.also { p1 as ResponseHolder<*>? }
            else -> handleError(p1 as Throwable)
        }
    }

    /**
     * Shared instances, one per index. Index 29 has no case of its own in either method, so it
     * reaches the else branches.
     */
    companion object {
        val VARIANT_0 = MultiLambda(0)
        val VARIANT_1 = MultiLambda(1)
        val VARIANT_2 = MultiLambda(2)
        val VARIANT_3 = MultiLambda(3)
        val VARIANT_4 = MultiLambda(4)
        val VARIANT_5 = MultiLambda(5)
        val VARIANT_6 = MultiLambda(6)
        val VARIANT_7 = MultiLambda(7)
        val VARIANT_8 = MultiLambda(8)
        val VARIANT_9 = MultiLambda(9)
        val VARIANT_10 = MultiLambda(10)
        val VARIANT_11 = MultiLambda(11)
        val VARIANT_12 = MultiLambda(12)
        val VARIANT_13 = MultiLambda(13)
        val VARIANT_14 = MultiLambda(14)
        val VARIANT_15 = MultiLambda(15)
        val VARIANT_16 = MultiLambda(16)
        val VARIANT_17 = MultiLambda(17)
        val VARIANT_18 = MultiLambda(18)
        val VARIANT_19 = MultiLambda(19)
        val VARIANT_20 = MultiLambda(20)
        val VARIANT_21 = MultiLambda(21)
        val VARIANT_22 = MultiLambda(22)
        val VARIANT_23 = MultiLambda(23)
        val VARIANT_24 = MultiLambda(24)
        val VARIANT_25 = MultiLambda(25)
        val VARIANT_26 = MultiLambda(26)
        val VARIANT_27 = MultiLambda(27)
        val VARIANT_28 = MultiLambda(28)
        val VARIANT_29=MultiLambda(29)

        /** Failure of the Kaltura entry status call (logs under "videoLog"). */
        val VIDEO_STATUS_ERROR = VARIANT_16
        /** Result of the RSVP call (an RsvpResponse). */
        val RSVP_SUCCESS = VARIANT_12
        /** Failure of the RSVP call (only read). */
        val RSVP_ERROR = VARIANT_13
        /** Result of the approve/reject call (an ApiResponse). */
        val APPROVE_REJECT_SUCCESS = VARIANT_10
        /** Failure of the approve/reject call (only read). */
        val APPROVE_REJECT_ERROR = VARIANT_11
        /** Failure of the must-read message call (only read). */
        val MUST_READ_MESSAGE_ERROR = VARIANT_9
        /** Result of marking a must-read content read (an ApiResponse). */
        val MARK_MUST_READ_SUCCESS = VARIANT_10
        /** Failure of marking a must-read content read (only read). */
        val MARK_MUST_READ_ERROR = VARIANT_8
        /** Failure of the rejection history call (only read). */
        val REJECTED_HISTORY_ERROR = VARIANT_14
    }
}
