/*
 * Checks that stopHandlingUrls drops the URLs already queued and that no later add or handle call,
 * plain or restart, delivers anything.
 */
package com.zalralix.urlhandler.local;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class McUrlHandlerStopTest {

  @Test
  public void stopDiscardsTheQueueAndLaterCallsDeliverNothing() {
    McRecordingListener listener = new McRecordingListener();
    McUrlHandler handler = listener.newHandler();

    handler.addArgumentsToQueue(Arrays.asList("zalralix://1", "zalralix://2"));
    handler.stopHandlingUrls();
    handler.handleAllUnhandledUrls();
    handler.addArgumentsToQueue(Arrays.asList("zalralix://3"));
    handler.handleAllUnhandledUrlsForRestart();
    handler.handleAllUnhandledUrls();

    assertEquals(0, listener.deliveries.size());
  }

}
