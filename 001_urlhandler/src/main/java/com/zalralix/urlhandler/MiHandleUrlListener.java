/*
 * Receives each URL along with flags that describe the launch and strategy state.
 */
package com.zalralix.urlhandler;

public interface MiHandleUrlListener {

  void handleUrl(String url, boolean isLaunchUrl, boolean isLastActive, boolean isActive);
}
