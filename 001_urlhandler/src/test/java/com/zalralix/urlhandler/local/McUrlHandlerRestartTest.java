/*
 * Checks that handleAllUnhandledUrlsForRestart delivers queued URLs but keeps them flagged as
 * launch URLs, so only a plain handleAllUnhandledUrls ends the launch phase.
 */
package com.zalralix.urlhandler.local;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class McUrlHandlerRestartTest {

  @Test
  public void restartDeliversTheQueueAndLeavesTheLaunchFlag() {
    McRecordingListener listener = new McRecordingListener();
    McUrlHandler handler = listener.newHandler();

    handler.addArgumentsToQueue(Arrays.asList("zalralix://1", "zalralix://2"));
    handler.handleAllUnhandledUrlsForRestart();
    handler.addArgumentsToQueue(Arrays.asList("zalralix://3"));
    handler.handleAllUnhandledUrls();
    handler.addArgumentsToQueue(Arrays.asList("zalralix://4"));
    handler.handleAllUnhandledUrlsForRestart();

    assertEquals(Arrays.asList("zalralix://1 true true true", "zalralix://2 true true true",
        "zalralix://3 true true true", "zalralix://4 false true true"), listener.deliveries);
  }

}
