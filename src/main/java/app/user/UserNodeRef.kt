/*
 * Holds a reference to an r_2 node along with a mutable integer level.
 */
package app.user

import androidx.emoji2.text.r_2

class UserNodeRef(userNode: r_2, level: Int) {

    val userNode: r_2 = userNode
    var level: Int

    init {
        this.level = level
    }
}
