package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

/**
 * One emoji of an emoji font's metadata list: entry {@code index} of the list the repository
 * holds in {@code primary}.
 */
public class p_2 {
    private static final ThreadLocal<MetadataItem> ITEM = new ThreadLocal<>();

    private final app.util.ErrorReporter repository;
    private final int index;

    public p_2(app.util.ErrorReporter repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    /** The metadata of this emoji, read into a per-thread item. */
    public MetadataItem c() {
        MetadataItem item = ITEM.get();
        if (item == null) {
            item = new MetadataItem();
            ITEM.set(item);
        }
        ((MetadataList) repository.primary).list(item, index);
        return item;
    }

    /** How many code points make up this emoji. */
    public int b() {
        return c().codepointsLength();
    }

    /** The code point at {@code position} of this emoji. */
    int codepointAt(int position) {
        return c().codepoints(position);
    }
}
