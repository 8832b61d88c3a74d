package com.zalralix.urlhandler.local;

import org.eclipse.ui.IStartup;

/**
 * Empty early startup hook; lets the workbench load this bundle at startup.
 */
public final class McUrlHandlerStartup implements IStartup {

  @Override
  public void earlyStartup() {
  }

}
