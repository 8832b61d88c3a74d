/*
 * Fallback strategy that reports itself as active and last active and delivers no URLs of its own.
 */
package com.zalralix.urlhandler.local;

public enum McDefaultUrlHandlerStrategy implements MiUrlHandlerStrategy {

  INSTANCE;

  @Override
  public boolean isLastActive() {
    return true;
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public void handleAllUnhandledUrls() {
  }

  @Override
  public void stopHandlingUrls() {
  }

}
