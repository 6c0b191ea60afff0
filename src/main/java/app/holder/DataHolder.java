/*
 * Holds one MentionSpan in a public final field fixed at construction.
 */
package app.holder;

import app.mention.MentionSpan;

public final class DataHolder {
    public final MentionSpan data;

    public DataHolder(MentionSpan data) {
        this.data = data;
    }
}
