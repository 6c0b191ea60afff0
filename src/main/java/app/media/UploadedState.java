/*
 * UploadedState is a singleton subtype of UploadState2, created once at class initialization and
 * reached through INSTANCE.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public final class UploadedState extends UploadState2 {
   @NotNull
   public static final UploadedState INSTANCE;

   private UploadedState() {
      super();
   }

   static {
      UploadedState instance = new UploadedState();
      INSTANCE = instance;
   }
}
