package encoding;

import com.bumptech.glide.load.ResourceEncoder;

/** A registered resource encoder and the data class it writes (subclasses included). */
public final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final ResourceEncoder<T> encoder;

    public EncoderEntry(Class<T> dataClass, ResourceEncoder<T> encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
