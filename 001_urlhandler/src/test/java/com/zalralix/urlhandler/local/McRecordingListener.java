/*
 * A test listener that records each delivery as one string, so a test can compare a whole call
 * sequence with a single assertEquals.
 */
package com.zalralix.urlhandler.local;

import com.zalralix.urlhandler.MiHandleUrlListener;

import java.util.ArrayList;
import java.util.List;

final class McRecordingListener implements MiHandleUrlListener {

  final List<String> deliveries = new ArrayList<>();

  @Override
  public void handleUrl(String url, boolean isLaunchUrl, boolean isLastActive, boolean isActive) {
    deliveries.add(url + " " + isLaunchUrl + " " + isLastActive + " " + isActive);
  }

  /** Built as the activator does it without the fragment. */
  McUrlHandler newHandler() {
    McUrlHandler handler = new McUrlHandler(McDefaultUrlHandlerStrategyFactory.INSTANCE);
    handler.addHandleUrlListener(this);
    return handler;
  }

}
