/*
 * Holds a MentionClickSpan so it can be passed around as holder.
 */
package app.ui.actions

import mention.MentionClickSpan

class HolderWrapper(val holder: MentionClickSpan)
