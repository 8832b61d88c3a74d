/*
 * A source of URLs and of the active flags passed to listeners.
 */
package com.zalralix.urlhandler.local;

public interface MiUrlHandlerStrategy {

  boolean isLastActive();

  boolean isActive();

  void handleAllUnhandledUrls();

  void stopHandlingUrls();

}
