/*
 * Checks that when os.name is set to Mac OS X, handleAllUnhandledUrls hands delivery to the SWT
 * display thread rather than calling listeners directly.
 */
package com.zalralix.urlhandler.local;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.eclipse.swt.widgets.Display;
import org.junit.Test;

public class McUrlHandlerMacTest {

  @Test
  public void onMacOsUrlsAreDeliveredOnTheDisplayThread() {
    // SWT's GTK build reads os.name when it starts, so the display comes first.
    Display display = Display.getDefault();
    System.setProperty("os.name", "Mac OS X");
    McRecordingListener listener = new McRecordingListener();
    McUrlHandler handler = listener.newHandler();

    handler.addArgumentsToQueue(Arrays.asList("zalralix://1", "zalralix://2"));
    handler.handleAllUnhandledUrls();
    // Nothing arrives until the display's event loop runs.
    assertEquals(0, listener.deliveries.size());
    // Dispatches pending runnables until readAndDispatch returns false because nothing is left to
    // dispatch.
    while (display.readAndDispatch()) {
    }

    assertEquals(Arrays.asList("zalralix://1 false true true", "zalralix://2 false true true"),
        listener.deliveries);
    display.dispose();
  }

}
