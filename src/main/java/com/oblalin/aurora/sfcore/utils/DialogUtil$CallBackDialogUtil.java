/*
 * Callback set for dialog choices: canceled and ok carry a source string, and the rest trigger
 * media, attachment or post actions.
 */
package com.oblalin.aurora.sfcore.utils;

public interface DialogUtil$CallBackDialogUtil {
   void canceled(String from);
   void startCameraIntent();
   void selectPhotosVideo();
   void selectFromPhotos();
   void startCameraVideoIntent();
   void attachFiles();
   void postFromDialogCallback();
      void ok(String from);
}
