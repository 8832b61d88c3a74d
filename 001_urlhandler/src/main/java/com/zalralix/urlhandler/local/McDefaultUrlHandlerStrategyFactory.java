/*
 * Fallback factory that ignores the callback and always returns the shared default strategy.
 */
package com.zalralix.urlhandler.local;

public enum McDefaultUrlHandlerStrategyFactory implements MiUrlHandlerStrategyFactory {

  INSTANCE;

  @Override
  public MiUrlHandlerStrategy create(MiUrlHandlerCallback callback) {
    return McDefaultUrlHandlerStrategy.INSTANCE;
  }

}
