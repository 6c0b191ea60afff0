/*
 * Kotlin Function1 called with a report reason string; it forwards the reason, with the stored
 * position, to the owner's report method and returns Unit from every branch.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedAdapter;

public final class ReportCallback implements Function1 {
    // Selects which owner receives the report reason.
    public final int kind;
    /**
     * A ReplyViewHolder for kind 0, a ReplyFragment for kind 1 and a FeedAdapter for any other
     * kind.
     */
    public final Object owner;
    public final int position;

    public ReportCallback(Object obj, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        int position = this.position;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ReplyViewHolder viewHolder = (ReplyViewHolder) owner;
                String reason = (String) obj;
                // A position of -1 skips the report; the getClass call in the else branch only
                // dereferences the holder.
                if (position != -1) {
                    ReplyFeedAdapter adapter = viewHolder.adapter;
                    adapter.fragment.reportPost2(position, reason, "reportComment");
                } else {
                    viewHolder.getClass();
                }
                return Unit.INSTANCE;
            case 1:
                ReplyFragment fragment = (ReplyFragment) owner;
                String reason2 = (String) obj;
                int defaultZero = ReplyFragment.DEFAULT_ZERO;
                // Kind 1 has no -1 check and labels the report reportFeed instead of
                // reportComment.
                fragment.reportPost2(position, reason2, "reportFeed");
                return Unit.INSTANCE;
            default:
                FeedAdapter adapter2 = (FeedAdapter) owner;
                String reason3 = (String) obj;
                if (position != -1) {
                    // The default kind calls reportPost with the reason first and the position
                    // second, the reverse of reportPost2.
                    adapter2.fragment.reportPost(reason3, position);
                } else {
                    adapter2.getClass();
                }
                return Unit.INSTANCE;
        }
    }
}
