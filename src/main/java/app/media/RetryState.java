/*
 * RetryState is a singleton UploadState, built once in a static block and read through INSTANCE.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public final class RetryState extends UploadState {
   @NotNull
   public static final RetryState INSTANCE;

   private RetryState() {
      super();
   }

   static {
      RetryState instance = new RetryState();
      INSTANCE = instance;
   }
}
