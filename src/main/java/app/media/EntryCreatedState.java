/*
 * Exposes one EntryCreatedState, created at class initialization and reachable only through
 * INSTANCE because the constructor is private.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public final class EntryCreatedState extends UploadState {
   @NotNull
   public static final EntryCreatedState INSTANCE;

   private EntryCreatedState() {
      super();
   }

   static {
      EntryCreatedState instance = new EntryCreatedState();
      INSTANCE = instance;
   }
}
