/*
 * Static entry point that returns the handler the bundle activator created, which may be null.
 */
package com.zalralix.urlhandler;

import com.zalralix.urlhandler.local.McUrlHandlerActivator;

public final class McUrlHandlerForClient {

  private McUrlHandlerForClient() {
  }

  public static MiUrlHandlerForClient getHandler() {
    return McUrlHandlerActivator.handlerForClient();
  }

}
