package app.holder

import app.mention.MentionSpan

// Keeps a reference to a mention span while its text is being edited.
class HolderRef(val holder: MentionSpan)
