/*
 * Creates the single URL handler when the OSGi bundle starts and stops it when the bundle stops,
 * and exposes it statically to clients. The strategy factory is loaded reflectively by class name
 * from this bundle. Any exception falls back to the default factory. Before start and after stop,
 * handlerForClient returns null.
 */
package com.zalralix.urlhandler.local;

import com.zalralix.urlhandler.MiUrlHandlerForClient;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public final class McUrlHandlerActivator implements BundleActivator {

  private static McUrlHandler urlHandlerInstance;

  @Override
  public void start(BundleContext context) throws Exception {
    urlHandlerInstance = new McUrlHandler(loadUrlHandlerStrategyFactory(context));
  }

  private MiUrlHandlerStrategyFactory loadUrlHandlerStrategyFactory(BundleContext context) {
    try {
      @SuppressWarnings("unchecked")
      Class<MiUrlHandlerStrategyFactory> strategyFactoryClass = (Class<MiUrlHandlerStrategyFactory>) context.getBundle()
          .loadClass("com.zalralix.urlhandler.McUrlHandlerStrategyFactory");
      // Needs an accessible no-argument constructor; otherwise the exception leads to the default
      // factory.
      return strategyFactoryClass.newInstance();
    } catch (Exception e) {
      return McDefaultUrlHandlerStrategyFactory.INSTANCE;
    }
  }

  @Override
  public void stop(BundleContext context) throws Exception {
    if (urlHandlerInstance != null) {
      urlHandlerInstance.stopHandlingUrls();
    }
    urlHandlerInstance = null;
  }

  public static MiUrlHandlerForClient handlerForClient() {
    return urlHandlerInstance;
  }

}
