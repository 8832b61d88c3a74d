/*
 * Runs the built plug-in jars in Equinox through the McUrlHandlerExample helpers. The tests check
 * that the client handler exists only while the bundle is active, that the first class load
 * activates the lazy bundle, and what listeners receive with and without the fragment.
 */
package com.zalralix.urlhandler.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;

/** The plug-in jars that the build made, in Equinox, one framework a test. */
public class McUrlHandlerExampleTest {

  /**
   * Collects the output lines; JUnit creates a new instance for each test, so the list starts
   * empty.
   */
  private final List<String> lines = new ArrayList<>();

  @Test
  public void handlerExistsOnlyWhileTheBundleIsActive() throws Exception {
    Framework framework = McUrlHandlerExample.startFramework();
    Bundle bundle = McUrlHandlerExample.install(framework, false);
    Method getHandler = McUrlHandlerExample.getHandlerMethod(bundle);
    // The bundle is installed but not started, so getHandler returns null.
    assertNull(getHandler.invoke(null));
    bundle.start();
    McUrlHandlerExample.handleUrls(bundle, getHandler.invoke(null), Arrays.asList("zalralix://1", "zalralix://2"),
        lines::add);
    assertEquals(2, lines.size());
    // Stopping the bundle makes getHandler return null again, and after a second start the handler
    // it returns delivers URLs once more.
    bundle.stop();
    assertNull(getHandler.invoke(null));
    bundle.start();
    McUrlHandlerExample.handleUrls(bundle, getHandler.invoke(null), Arrays.asList("zalralix://3"), lines::add);
    assertTrue(lines.get(lines.size() - 1).startsWith("zalralix://3 "));
    framework.stop();
    framework.waitForStop(0);
  }

  @Test
  public void theWorkbenchsFirstClassLoadActivatesTheLazyBundle() throws Exception {
    Framework framework = McUrlHandlerExample.startFramework();
    Bundle bundle = McUrlHandlerExample.install(framework, false);
    // Because the activation policy is honored, the bundle stays in STARTING until a class is
    // loaded from it.
    bundle.start(Bundle.START_ACTIVATION_POLICY);
    assertEquals(Bundle.STARTING, bundle.getState());
    // Loading McUrlHandlerForClient activates the bundle, and getHandler then returns a handler.
    assertNotNull(McUrlHandlerExample.getHandlerMethod(bundle).invoke(null));
    assertEquals(Bundle.ACTIVE, bundle.getState());
    // plugin.xml must register McUrlHandlerStartup under org.eclipse.ui.startup, which is how the
    // workbench makes that first class load.
    String pluginXml = new String(bundle.getEntry("plugin.xml").openStream().readAllBytes());
    assertTrue(pluginXml.matches("(?s).*point=\"org.eclipse.ui.startup\">\\s*<startup class=\""
        + "com.zalralix.urlhandler.local.McUrlHandlerStartup\".*"));
    framework.stop();
    framework.waitForStop(0);
  }

  @Test
  public void withoutTheFragmentTheDefaultStrategyAnswersActive() throws Exception {
    McUrlHandlerExample.run(false, Arrays.asList("zalralix://1", "zalralix://2"), lines::add);
    // The last line shows that getHandler returns null once the framework has stopped.
    assertEquals(Arrays.asList("zalralix://1 isLaunchUrl=true isLastActive=true isActive=true",
        "zalralix://2 isLaunchUrl=true isLastActive=true isActive=true", "getHandler() after stop: null"), lines);
  }

  @Test
  public void withTheFragmentTheNativeLibrarySendsItsUrlsAndFlags() throws Exception {
    // The pom's surefire settings play the OS: two ZALRALIX_URLS, active, not last active.
    McUrlHandlerExample.run(true, Arrays.asList("zalralix://cmd/1"), lines::add);
    // The two URLs from the native side arrive before the command-line URL, and all three carry
    // the flags that the test environment sets.
    assertEquals(Arrays.asList("zalralix://os/1 isLaunchUrl=true isLastActive=false isActive=true",
        "zalralix://os/2 isLaunchUrl=true isLastActive=false isActive=true",
        "zalralix://cmd/1 isLaunchUrl=true isLastActive=false isActive=true", "getHandler() after stop: null"), lines);
  }

}
