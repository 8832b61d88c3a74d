/*
 * Bridges Java to a native library: the native methods do the URL work, while handleUrl passes a
 * URL to the one registered callback, if any.
 */
package com.zalralix.urlhandler.local;

public class McNativeUrlHandler {

	private static MiUrlHandlerCallback callback = null;

	// this library MUST be loaded or the natives below cannot be used
	static {
		System.loadLibrary("ZalralixUrlHandler");
	}

	public static void handleUrl(String url) {
		// A URL that arrives before setCallback, or after setCallback was given null, is dropped
		// silently.
		if (callback != null) {
			callback.handleUrl(url);
		}
	}

	public static void setCallback(MiUrlHandlerCallback urlHandlerCallback) {
		callback = urlHandlerCallback;
	}

	public static native boolean isLastActive();

	public static native boolean isActive();

	public static native void handleAllUnhandledUrls();

	public static native void stopHandlingUrls();

}
