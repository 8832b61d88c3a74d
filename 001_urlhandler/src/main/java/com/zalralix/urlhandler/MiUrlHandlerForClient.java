/*
 * Client view of the URL handler: registering listeners, draining queued URLs, queuing arguments
 * and stopping.
 */
package com.zalralix.urlhandler;

public interface MiUrlHandlerForClient {

  void addHandleUrlListener(MiHandleUrlListener urlListener);

  void removeHandleUrlListener(MiHandleUrlListener urlListener);

  void handleAllUnhandledUrls();

  void handleAllUnhandledUrlsForRestart();

  void stopHandlingUrls();

  void addArgumentsToQueue(Iterable<String> arguments);

}
