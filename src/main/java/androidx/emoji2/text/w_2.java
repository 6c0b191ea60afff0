package androidx.emoji2.text;

import android.util.SparseArray;

/**
 * A node of the emoji lookup trie: its children by next code point, and the emoji that ends here.
 */
public class w_2 {
    private final SparseArray<w_2> children;
    private p_2 emoji;

    public w_2(int initialChildren) {
        children = new SparseArray<>(initialChildren);
    }

    /** Adds {@code emoji} under its code points {@code start} to {@code end} (inclusive). */
    public void a(p_2 emoji, int start, int end) {
        int codepoint = emoji.codepointAt(start);
        w_2 node = children.get(codepoint);
        if (node == null) {
            node = new w_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(emoji, start + 1, end);
        } else {
            node.emoji = emoji;
        }
    }
}
