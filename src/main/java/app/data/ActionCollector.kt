/*
 * A FlowCollector whose kind is fixed at construction and decides how each emitted value is cast
 * and what happens to it. emit casts the value to AbstractRecord, Resource or BaseModel depending
 * on kind and passes it to handleState, handleResource or handleEvent, which switch on kind again.
 * Kind 10 is the only kind that reads a map inside emit itself. The companion holds shared
 * instances for kinds 0 to 15 that are reused across collections; this works because kind is the
 * only state the class holds.
 */
package app.data

import android.content.SharedPreferences
import com.oblalin.aurora.commons.model.Resource
import io.AnalyticsTracker
import kotlinx.coroutines.flow.FlowCollector
import app.home2.ViewUtils
import util.AppUtils
import app.base2.BaseModel
import app.core.base.AbstractRecord
import app.core.base.SuccessState

class ActionCollector(val kind: Int) : FlowCollector<Any?> {

    /**
     * A value of the wrong type for the kind throws ClassCastException, so each instance must
     * collect only flows of the matching element type. Kind 15 and any kind not listed take the
     * BaseModel path.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleState(value as AbstractRecord)
            1 -> handleState(value as AbstractRecord)
            2 -> handleState(value as AbstractRecord)
            3 -> handleState(value as AbstractRecord)
            4 -> handleResource(value as Resource<*>)
            5 -> handleState(value as AbstractRecord)
            6 -> handleState(value as AbstractRecord)
            7 -> handleResource(value as Resource<*>)
            8 -> handleResource(value as Resource<*>)
            9 -> handleState(value as AbstractRecord)
            10 -> {
                // A null map is skipped. A map without peopleId returns from let before tracking,
                // so only entries that carry an id reach trackFollowPeople along with their follow
                // flag.
                val hashMap = value as HashMap<*, *>?
                hashMap?.let {
                    val id = it["peopleId"] ?: return@let
                    val isFollow = it["follow"] as Boolean
                    AppUtils.trackFollowPeople(id as String, isFollow)
                }
                return
            }
            11 -> handleEvent(value as BaseModel)
            12 -> handleEvent(value as BaseModel)
            13 -> handleEvent(value as BaseModel)
            14 -> handleEvent(value as BaseModel)
            else -> handleEvent(value as BaseModel)
        }
    }

    suspend fun handleState(state: AbstractRecord) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            5 -> {
                // Only a SuccessState record writes isAppInstalled as true into the analytics
                // tracker's store; any other record leaves it as it is.
                if (state is SuccessState) {
                    ViewUtils.putBoolean(
                        AnalyticsTracker.getSharedInstance().store as SharedPreferences,
                        "isAppInstalled",
                        true
                    )
                }

            }
            6 -> {}
            else -> {}
        }
    }

    suspend fun handleResource(resource: Resource<*>) {
        when (kind) {
            4 -> {}
            7 -> {}
            else -> {}
        }
    }

    suspend fun handleEvent(model: BaseModel) {
        when (kind) {
            11 -> {}
            12 -> {}
            13 -> {}
            14 -> {}
            else -> {}
        }
    }

    companion object {
        val KIND_0 = ActionCollector(0)
        val KIND_1 = ActionCollector(1)
        val KIND_2 = ActionCollector(2)
        val KIND_3 = ActionCollector(3)
        val KIND_4 = ActionCollector(4)
        val KIND_5 = ActionCollector(5)
        val KIND_6 = ActionCollector(6)
        val KIND_7 = ActionCollector(7)
        val KIND_8 = ActionCollector(8)
        val KIND_9 = ActionCollector(9)
        val KIND_10 = ActionCollector(10)
        val KIND_11 = ActionCollector(11)
        val KIND_12 = ActionCollector(12)
        val KIND_13 = ActionCollector(13)
        val KIND_14 = ActionCollector(14)
        val KIND_15 = ActionCollector(15)

        // Named drains for flows whose work is done upstream. The organisation, user and token
        // flows (app.network.flows) emit BaseModel results, so they take kinds 11 and up; the token
        // sync shares KIND_15 with DeviceTokenRegistrar.
        val ORGANISATION_INFO = KIND_11
        val USER_DETAILS = KIND_12
        val COMMENT_LIKE = KIND_6
        val AWARD_FAVORITE = KIND_9
        val FCM_TOKEN_SYNC = KIND_15
    }
}
