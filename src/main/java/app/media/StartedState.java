/*
 * StartedState is a singleton UploadState built once in a static block; code reaches it only
 * through INSTANCE.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public final class StartedState extends UploadState {
   @NotNull
   public static final StartedState INSTANCE;

   private StartedState() {
      super();
   }

   static {
      StartedState instance = new StartedState();
      INSTANCE = instance;
   }
}
