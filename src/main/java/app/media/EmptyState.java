/*
 * Supplies one shared EmptyState object, built once in the static block; the private constructor
 * prevents any other.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public final class EmptyState extends UploadState {
   @NotNull
   public static final EmptyState INSTANCE;

   private EmptyState() {
      super();
   }

   static {
      EmptyState instance = new EmptyState();
      INSTANCE = instance;
   }
}
