/*
 * Lets a strategy pass each URL it receives to the handler.
 */
package com.zalralix.urlhandler.local;

public interface MiUrlHandlerCallback {

  void handleUrl(String url);

}
