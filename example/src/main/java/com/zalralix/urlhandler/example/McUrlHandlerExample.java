package com.zalralix.urlhandler.example;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.function.Consumer;

import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Plays the host and the application: starts Equinox with the plug-in jars that the build made
 * (with -Dfragment=true the fragment too), then prints what the handler delivers.
 */
public final class McUrlHandlerExample {

  public static void main(String[] args) throws Exception {
    run(Boolean.getBoolean("fragment"), Arrays.asList(args), System.out::println);
  }

  static void run(boolean withFragment, Iterable<String> urls, Consumer<String> out) throws Exception {
    Framework framework = startFramework();
    Bundle bundle = install(framework, withFragment);
    bundle.start(Bundle.START_ACTIVATION_POLICY);
    // The first class loaded from the lazy bundle makes the framework activate it.
    Method getHandler = getHandlerMethod(bundle);
    handleUrls(bundle, getHandler.invoke(null), urls, out);
    framework.stop();
    framework.waitForStop(0);
    out.accept("getHandler() after stop: " + getHandler.invoke(null));
  }

  static Framework startFramework() throws Exception {
    Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
        .newFramework(Map.of(Constants.FRAMEWORK_STORAGE, "target/osgi",
            Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT,
            // As in the OSGi specification: a class load activates a lazy bundle only once it is
            // started. Equinox's default would activate it without a start.
            "osgi.compatibility.eagerStart.LazyActivation", "false"));
    framework.start();
    return framework;
  }

  static Bundle install(Framework framework, boolean withFragment) throws Exception {
    Bundle bundle = framework.getBundleContext().installBundle(jar("001_urlhandler"));
    if (withFragment) {
      framework.getBundleContext().installBundle(jar("002_urlhandler"));
    }
    return bundle;
  }

  private static String jar(String module) {
    return new File("../" + module + "/target/" + module + ".jar").toURI().toString();
  }

  static Method getHandlerMethod(Bundle bundle) throws Exception {
    return bundle.loadClass("com.zalralix.urlhandler.McUrlHandlerForClient").getMethod("getHandler");
  }

  static void handleUrls(Bundle bundle, Object handler, Iterable<String> urls, Consumer<String> out)
      throws Exception {
    Class<?> listenerType = bundle.loadClass("com.zalralix.urlhandler.MiHandleUrlListener");
    Object listener = Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[] {listenerType},
        (proxy, method, args) -> {
          out.accept(args[0] + " isLaunchUrl=" + args[1] + " isLastActive=" + args[2] + " isActive=" + args[3]);
          return null;
        });
    Class<?> handlerType = bundle.loadClass("com.zalralix.urlhandler.MiUrlHandlerForClient");
    handlerType.getMethod("addHandleUrlListener", listenerType).invoke(handler, listener);
    handlerType.getMethod("addArgumentsToQueue", Iterable.class).invoke(handler, urls);
    handlerType.getMethod("handleAllUnhandledUrls").invoke(handler);
  }

}
