/*
 * IdleState is a singleton subtype of UploadState2, created once when the class initializes and
 * published through INSTANCE.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public final class IdleState extends UploadState2 {
   @NotNull
   public static final IdleState INSTANCE;

   private IdleState() {
      super();
   }

   static {
      IdleState instance = new IdleState();
      INSTANCE = instance;
   }
}
