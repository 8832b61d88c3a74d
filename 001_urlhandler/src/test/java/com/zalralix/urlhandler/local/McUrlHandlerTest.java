/*
 * Checks that URLs queued before the first handleAllUnhandledUrls arrive with isLaunchUrl true and
 * later ones with false, and that null listeners and null URLs are ignored.
 */
package com.zalralix.urlhandler.local;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class McUrlHandlerTest {

  @Test
  public void queuedUrlsAreLaunchUrlsUntilTheFirstHandleAll() {
    McRecordingListener listener = new McRecordingListener();
    McRecordingListener removed = new McRecordingListener();
    McUrlHandler handler = listener.newHandler();
    // Adding and removing null must not throw, and the listener that was added and then removed
    // must receive nothing.
    handler.addHandleUrlListener(null);
    handler.addHandleUrlListener(removed);
    handler.removeHandleUrlListener(removed);
    handler.removeHandleUrlListener(null);

    // The null entry gives no delivery, so the listener gets two URLs here instead of three.
    handler.addArgumentsToQueue(Arrays.asList("zalralix://1", null, "zalralix://2"));
    handler.handleAllUnhandledUrls();
    handler.addArgumentsToQueue(Arrays.asList("zalralix://3", "zalralix://4"));
    handler.handleAllUnhandledUrls();

    assertEquals(Arrays.asList("zalralix://1 true true true", "zalralix://2 true true true",
        "zalralix://3 false true true", "zalralix://4 false true true"), listener.deliveries);
    assertEquals(0, removed.deliveries.size());
  }

}
