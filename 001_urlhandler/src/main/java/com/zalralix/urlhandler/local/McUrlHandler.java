/*
 * Collects URLs from a pluggable strategy and from queued arguments, and hands each one to every
 * registered listener. The strategy comes from a factory that receives this handler as its
 * callback, so strategy code reports URLs through handleUrl. Queued arguments wait in urls until
 * handleAllUnhandledUrls or handleAllUnhandledUrlsForRestart drains them. stopHandlingUrls
 * discards the queue and blocks later drains. The listener list and the flags are static and
 * guarded by one lock. The per-instance queue has its own lock, and on the paths shown the
 * listener lock is always entered first when both are held.
 */
package com.zalralix.urlhandler.local;

import com.zalralix.os.McOSToolbox;
import com.zalralix.os.MeOS;
import com.zalralix.urlhandler.MiHandleUrlListener;
import com.zalralix.urlhandler.MiUrlHandlerForClient;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiList;

import org.eclipse.swt.widgets.Display;

public final class McUrlHandler implements MiUrlHandlerForClient, MiUrlHandlerCallback {

  private static final Object handleUrlListenersLock = new Object();
  private static final MiList<MiHandleUrlListener> handleUrlListeners = McTypeSafe.createArrayList();
  /**
   * Stays false until the first handleAllUnhandledUrls call, so a URL delivered before then
   * reaches listeners with isLaunchUrl true.
   */
  private static boolean allUnhandledUrlsHandled = false;
  private static boolean handlingUrlsStopped = false;

  private final Object urlsLock = new Object();
  private final MiList<String> urls = McTypeSafe.createArrayList();

  private final MiUrlHandlerStrategy strategy;

  public McUrlHandler(MiUrlHandlerStrategyFactory strategyFactory) {
    // Passing this lets the strategy call handleUrl, and it can do so before this constructor
    // finishes.
    strategy = strategyFactory.create(this);
    synchronized (handleUrlListenersLock) {
      // The flag is static: a handler made after a bundle restart in the same class loader handles
      // URLs again.
      handlingUrlsStopped = false;
    }
  }

  @Override
  public void handleUrl(String url) {
    // A null URL is dropped without notifying any listener.
    if (url != null) {
      synchronized (handleUrlListenersLock) {
        // Listeners run on a copy, so a listener that adds or removes listeners during its
        // callback does not disturb this loop; the lock is reentrant for the calling thread.
        MiList<MiHandleUrlListener> copyOfHandleUrlListeners = McTypeSafe.createArrayList(handleUrlListeners);
        boolean isLaunchUrl = !allUnhandledUrlsHandled;
        boolean isLastActive = strategy.isLastActive();
        boolean isActive = strategy.isActive();
        for (MiHandleUrlListener handleUrlListener : copyOfHandleUrlListeners) {
          if (handleUrlListener != null) {
            handleUrlListener.handleUrl(url, isLaunchUrl, isLastActive, isActive);
          }
        }
      }
    }
  }

  @Override
  public void addHandleUrlListener(MiHandleUrlListener urlListener) {
    if (urlListener != null) {
      synchronized (handleUrlListenersLock) {
        handleUrlListeners.add(urlListener);
      }
    }
  }

  @Override
  public void removeHandleUrlListener(MiHandleUrlListener urlListener) {
    if (urlListener != null) {
      synchronized (handleUrlListenersLock) {
        handleUrlListeners.removeTS(urlListener);
      }
    }
  }

  @Override
  public void handleAllUnhandledUrls() {
    synchronized (handleUrlListenersLock) {
      if (McOSToolbox.getOS() == MeOS.MACOS) {
        // On Mac OS the pending URLs are handled later on the display thread.
        Display.getDefault().asyncExec(new Runnable() {
          @Override
          public void run() {
            synchronized (handleUrlListenersLock) {
              // The stopped flag is read when the task runs, not when it is scheduled, so a stop
              // that happens in between cancels this drain.
              if (!handlingUrlsStopped) {
                strategy.handleAllUnhandledUrls();
                handleLocalUrls();
              }
            }
          }
        });
      } else {
        synchronized (handleUrlListenersLock) {
          if (!handlingUrlsStopped) {
            strategy.handleAllUnhandledUrls();
            handleLocalUrls();
          }
        }
      }
      allUnhandledUrlsHandled = true;
    }
  }

  @Override
  public void handleAllUnhandledUrlsForRestart() {
    synchronized (handleUrlListenersLock) {
      if (!handlingUrlsStopped) {
        strategy.handleAllUnhandledUrls();
        handleLocalUrls();
      }
    }
  }

  @Override
  public void stopHandlingUrls() {
    synchronized (handleUrlListenersLock) {
      synchronized (urlsLock) {
        // Queued arguments are discarded here, and the stopped flag set below keeps both drain
        // methods from running again.
        urls.clear();
      }
      strategy.stopHandlingUrls();
      handlingUrlsStopped = true;
    }
  }

  @Override
  public void addArgumentsToQueue(Iterable<String> additionalArguments) {
    synchronized (urlsLock) {
      urls.addAll(additionalArguments);
    }
  }

  private void handleLocalUrls() {
    synchronized (urlsLock) {
      for (String url : urls) {
        handleUrl(url);
      }
      // Each queued URL is delivered once, and clearing after the loop leaves the queue empty for
      // the next drain.
      urls.clear();
    }
  }

}
