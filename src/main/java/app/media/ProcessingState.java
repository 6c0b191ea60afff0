/*
 * One shared ProcessingState instance, created during class initialization and exposed as
 * INSTANCE; no other can be constructed.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public final class ProcessingState extends UploadState {
   @NotNull
   public static final ProcessingState INSTANCE;

   private ProcessingState() {
      super();
   }

   static {
      ProcessingState instance = new ProcessingState();
      INSTANCE = instance;
   }
}
