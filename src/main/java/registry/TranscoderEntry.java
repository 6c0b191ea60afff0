/*
 * Bundles a Glide transcoder with the class it accepts and the class it produces, in final fields
 * set once by the constructor.
 */
package registry;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/** One registered transcoder: turns resources of {@link #resourceClass} into {@link #transcodedClass}. */
public final class TranscoderEntry {
    public final Class<?> resourceClass;
    public final Class<?> transcodedClass;
    /**
     * Wildcard-typed, so a caller must cast it before passing a resource to it.
     */
    public final ResourceTranscoder<?, ?> transcoder;

    public TranscoderEntry(Class<?> resourceClass, Class<?> transcodedClass, ResourceTranscoder<?, ?> transcoder) {
        this.resourceClass = resourceClass;
        this.transcodedClass = transcodedClass;
        this.transcoder = transcoder;
    }
}
