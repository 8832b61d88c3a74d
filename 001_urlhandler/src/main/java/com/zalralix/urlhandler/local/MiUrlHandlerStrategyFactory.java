/*
 * Builds a strategy bound to the callback it reports URLs to.
 */
package com.zalralix.urlhandler.local;

public interface MiUrlHandlerStrategyFactory {

  MiUrlHandlerStrategy create(MiUrlHandlerCallback callback);

}
