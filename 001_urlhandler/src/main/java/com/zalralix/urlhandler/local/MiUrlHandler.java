/*
 * Declares stopping URL handling and loading a library.
 */
package com.zalralix.urlhandler.local;

public interface MiUrlHandler {

  void stopHandlingUrls();

  void loadLibrary();

}
