/*
 * Holds the only IntermediateUploadState object, made in the static initializer; with the
 * constructor private, INSTANCE is the single way to obtain one.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public final class IntermediateUploadState extends UploadState {
   @NotNull
   public static final IntermediateUploadState INSTANCE;

   private IntermediateUploadState() {
      super();
   }

   static {
      IntermediateUploadState instance = new IntermediateUploadState();
      INSTANCE = instance;
   }
}
