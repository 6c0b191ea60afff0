/*
 * Turns diagonal runs of matching items into a full diff and replays it as list events. The
 * constructor zeroes two status arrays, adds a leading run when needed, and then gives every item
 * a status word. Items inside runs are marked unchanged or changed; items in the gaps are searched
 * for in earlier gaps and marked as moves, or they stay 0 as plain inserts or removals. Dispatch
 * walks the runs from the last to the first and emits gap removals, gap additions and in-run
 * changes. One end of each move is held as a Postponed entry until the other end is reached, and
 * all events pass through one BatchingListUpdateCallback.
 */
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Result of a diff computed as diagonal runs ({@link p_2}) of matching items: it marks every item
 * as kept, changed, moved or gone, and replays the changes to an adapter or list callback.
 */
public class m_2 {
    /**
     * The flags take the low five bits of a status word. The word is (position in the other list
     * << FLAG_OFFSET) | flag, so 0 means not yet matched. For example, new position 3 with
     * FLAG_CHANGED gives 96 | 2 = 98.
     */
    private static final int FLAG_NOT_CHANGED = 1;
    private static final int FLAG_CHANGED = FLAG_NOT_CHANGED << 1;
    private static final int FLAG_MOVED_CHANGED = FLAG_CHANGED << 1;
    private static final int FLAG_MOVED_NOT_CHANGED = FLAG_MOVED_CHANGED << 1;
    private static final int FLAG_IGNORE = FLAG_MOVED_NOT_CHANGED << 1;
    private static final int FLAG_OFFSET = 5;
    /**
     * 31 here; 98 & FLAG_MASK gives flag 2 back, and 98 >> FLAG_OFFSET gives position 3.
     */
    private static final int FLAG_MASK = (1 << FLAG_OFFSET) - 1;

    /**
     * The code reads a and b as a run's start in the old and new list and c as its length.
     */
    private final List<p_2> snakes;
    private final int[] oldItemStatuses;
    private final int[] newItemStatuses;
    private final DiffUtil.Callback callback;
    private final int oldListSize;
    private final int newListSize;

    /** The status arrays must be at least as long as the old and the new list. */
    public m_2(DiffUtil.Callback callback, List<p_2> snakes, int[] oldItemStatuses, int[] newItemStatuses) {
        this.snakes = snakes;
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
        // Zeroed here because findMatchingItems and the dispatch code treat status 0 as unmatched.
        Arrays.fill(oldItemStatuses, 0);
        Arrays.fill(newItemStatuses, 0);
        this.callback = callback;
        this.oldListSize = callback.getOldListSize();
        this.newListSize = callback.getNewListSize();
        // Must run before findMatchingItems so that the backward walks also cover the items before
        // the first real run.
        addRootSnake();
        findMatchingItems();
    }

    /** Replays the changes to {@code adapter}. */
    public void a(RecyclerView.Adapter adapter) {
        dispatchUpdatesTo(adapter);
    }

    public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
        dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
    }

    public void dispatchUpdatesTo(ListUpdateCallback updateCallback) {
        // An incoming callback that already batches is used as it is; dispatchLastEvent at the end
        // flushes the last merged event.
        BatchingListUpdateCallback batching = updateCallback instanceof BatchingListUpdateCallback
                ? (BatchingListUpdateCallback) updateCallback : new BatchingListUpdateCallback(updateCallback);
        List<Postponed> postponed = new ArrayList<>();
        int posOld = oldListSize;
        int posNew = newListSize;
        // Working from the end backwards means an event never shifts the lower positions that are
        // still to be handled, so the gap starts stay valid.
        for (int snakeIndex = snakes.size() - 1; snakeIndex >= 0; snakeIndex--) {
            p_2 snake = snakes.get(snakeIndex);
            int endX = snake.a + snake.c;
            int endY = snake.b + snake.c;
            // The old items between this run's end and the previous run's start are gone or moved.
            // For example, with 5 old items and a run at a=1, c=2, endX is 3 and positions 3 and 4
            // are handled.
            if (endX < posOld) {
                dispatchRemovals(postponed, batching, endX, posOld - endX, endX);
            }
            if (endY < posNew) {
                dispatchAdditions(postponed, batching, endX, posNew - endY, endY);
            }
            // Inside a run items keep their place; only those marked FLAG_CHANGED get an event,
            // carrying the callback's payload.
            for (int i = snake.c - 1; i >= 0; i--) {
                if ((oldItemStatuses[snake.a + i] & FLAG_MASK) == FLAG_CHANGED) {
                    batching.onChanged(snake.a + i, 1, callback.getChangePayload(snake.a + i, snake.b + i));
                }
            }
            posOld = snake.a;
            posNew = snake.b;
        }
        batching.dispatchLastEvent();
    }

    private void addRootSnake() {
        p_2 first = snakes.isEmpty() ? null : snakes.get(0);
        // Also covers an empty run list, so the walks always end with a run that starts at 0 in
        // both lists.
        if (first == null || first.a != 0 || first.b != 0) {
            snakes.add(0, new p_2());
        }
    }

    private void findMatchingItems() {
        int posOld = oldListSize;
        int posNew = newListSize;
        for (int i = snakes.size() - 1; i >= 0; i--) {
            p_2 snake = snakes.get(i);
            int endX = snake.a + snake.c;
            int endY = snake.b + snake.c;
            // Only gap items still at 0 are searched, since an earlier search may already have
            // paired them as the far end of a move.
            while (posOld > endX) {
                if (oldItemStatuses[posOld - 1] == 0) {
                    findMatchingItem(posOld, posNew, i, false);
                }
                posOld--;
            }
            while (posNew > endY) {
                if (newItemStatuses[posNew - 1] == 0) {
                    findMatchingItem(posOld, posNew, i, true);
                }
                posNew--;
            }
            for (int j = 0; j < snake.c; j++) {
                int oldPos = snake.a + j;
                int newPos = snake.b + j;
                int flag = callback.areContentsTheSame(oldPos, newPos) ? FLAG_NOT_CHANGED : FLAG_CHANGED;
                // Each matched pair stores the other's position, which is read back later with >>
                // FLAG_OFFSET.
                oldItemStatuses[oldPos] = (newPos << FLAG_OFFSET) | flag;
                newItemStatuses[newPos] = (oldPos << FLAG_OFFSET) | flag;
            }
            posOld = snake.a;
            posNew = snake.b;
        }
    }

    /** Looks back through the earlier runs for the item that moved to or from the given place. */
    private boolean findMatchingItem(int x, int y, int snakeIndex, boolean removal) {
        // With removal set, the item is the new-list item y-1 and old positions are scanned;
        // otherwise the old item x-1 is scanned against new positions.
        int myItemPos = removal ? y - 1 : x - 1;
        int curX = removal ? x : x - 1;
        int curY = removal ? y - 1 : y;
        // The gaps after each earlier run are searched nearest first, and the search stops at the
        // first areItemsTheSame match.
        for (int i = snakeIndex; i >= 0; i--) {
            p_2 snake = snakes.get(i);
            int endX = snake.a + snake.c;
            int endY = snake.b + snake.c;
            if (removal) {
                for (int pos = curX - 1; pos >= endX; pos--) {
                    if (callback.areItemsTheSame(pos, myItemPos)) {
                        int flag = callback.areContentsTheSame(pos, myItemPos) ? FLAG_MOVED_NOT_CHANGED : FLAG_MOVED_CHANGED;
                        // The item at the current place is dispatched first, so it gets
                        // FLAG_IGNORE and is postponed; its partner gets the move flag and
                        // completes the move when it is reached.
                        newItemStatuses[myItemPos] = (pos << FLAG_OFFSET) | FLAG_IGNORE;
                        oldItemStatuses[pos] = (myItemPos << FLAG_OFFSET) | flag;
                        return true;
                    }
                }
            } else {
                for (int pos = curY - 1; pos >= endY; pos--) {
                    if (callback.areItemsTheSame(myItemPos, pos)) {
                        int flag = callback.areContentsTheSame(myItemPos, pos) ? FLAG_MOVED_NOT_CHANGED : FLAG_MOVED_CHANGED;
                        oldItemStatuses[x - 1] = (pos << FLAG_OFFSET) | FLAG_IGNORE;
                        newItemStatuses[pos] = ((x - 1) << FLAG_OFFSET) | flag;
                        return true;
                    }
                }
            }
            curX = snake.a;
            curY = snake.b;
        }
        return false;
    }

    private void dispatchAdditions(List<Postponed> postponed, ListUpdateCallback updateCallback, int start, int count, int globalIndex) {
        // Every added item of the gap is inserted at start, so the gap's last item goes in first
        // and the others land in front of it.
        for (int i = count - 1; i >= 0; i--) {
            int status = newItemStatuses[globalIndex + i] & FLAG_MASK;
            switch (status) {
                case 0:
                    // Each plain insert pushes every postponed entry one place further.
                    updateCallback.onInserted(start, 1);
                    for (Postponed update : postponed) {
                        update.currentPos += 1;
                    }
                    break;
                case FLAG_MOVED_CHANGED:
                case FLAG_MOVED_NOT_CHANGED: {
                    int pos = newItemStatuses[globalIndex + i] >> FLAG_OFFSET;
                    // The removal end of this move was postponed earlier; its currentPos is where
                    // that item now sits.
                    Postponed update = removePostponed(postponed, pos, true);
                    updateCallback.onMoved(update.currentPos, start);
                    if (status == FLAG_MOVED_CHANGED) {
                        updateCallback.onChanged(start, 1, callback.getChangePayload(pos, globalIndex + i));
                    }
                    break;
                }
                case FLAG_IGNORE:
                    // The partner old item sits lower and is reached later, so this insertion
                    // waits as a Postponed entry.
                    postponed.add(new Postponed(globalIndex + i, start, false));
                    break;
                default:
                    throw new IllegalStateException("unknown flag for pos " + (globalIndex + i) + " " + Long.toBinaryString(status));
            }
        }
    }

    private void dispatchRemovals(List<Postponed> postponed, ListUpdateCallback updateCallback, int start, int count, int globalIndex) {
        for (int i = count - 1; i >= 0; i--) {
            int status = oldItemStatuses[globalIndex + i] & FLAG_MASK;
            switch (status) {
                case 0:
                    // A removal pulls every postponed entry back one place.
                    updateCallback.onRemoved(start + i, 1);
                    for (Postponed update : postponed) {
                        update.currentPos -= 1;
                    }
                    break;
                case FLAG_MOVED_CHANGED:
                case FLAG_MOVED_NOT_CHANGED: {
                    int pos = oldItemStatuses[globalIndex + i] >> FLAG_OFFSET;
                    Postponed update = removePostponed(postponed, pos, false);
                    // Taking the item out of its old slot first moves the postponed insertion
                    // point one place lower, hence currentPos - 1.
                    updateCallback.onMoved(start + i, update.currentPos - 1);
                    if (status == FLAG_MOVED_CHANGED) {
                        updateCallback.onChanged(update.currentPos - 1, 1, callback.getChangePayload(globalIndex + i, pos));
                    }
                    break;
                }
                case FLAG_IGNORE:
                    postponed.add(new Postponed(globalIndex + i, start + i, true));
                    break;
                default:
                    throw new IllegalStateException("unknown flag for pos " + (globalIndex + i) + " " + Long.toBinaryString(status));
            }
        }
    }

    /**
     * Removes and returns the latest entry for pos of the given kind, or null when none is found.
     * Entries added after it have currentPos shifted by one, up when the kind is removal and down
     * otherwise.
     */
    private static Postponed removePostponed(List<Postponed> updates, int pos, boolean removal) {
        for (int i = updates.size() - 1; i >= 0; i--) {
            Postponed update = updates.get(i);
            if (update.posInOwnerList == pos && update.removal == removal) {
                updates.remove(i);
                for (int j = i; j < updates.size(); j++) {
                    updates.get(j).currentPos += removal ? 1 : -1;
                }
                return update;
            }
        }
        return null;
    }

    /** An insertion or removal held back until the other end of its move is reached. */
    private static final class Postponed {
        /**
         * The position in the list the entry came from: the old list for a removal, the new list
         * for an insertion.
         */
        final int posInOwnerList;
        /**
         * The entry's position in the list as updated by the events sent so far.
         */
        int currentPos;
        final boolean removal;

        Postponed(int posInOwnerList, int currentPos, boolean removal) {
            this.posInOwnerList = posInOwnerList;
            this.currentPos = currentPos;
            this.removal = removal;
        }
    }
}
