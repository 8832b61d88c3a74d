/*
 * Exposes the native URL handler through the strategy interface by forwarding each of the four
 * calls to the matching static method in McNativeUrlHandler.
 */
package com.zalralix.urlhandler;

import com.zalralix.urlhandler.local.McNativeUrlHandler;
import com.zalralix.urlhandler.local.MiUrlHandlerStrategy;

public enum McUrlHandlerStrategy implements MiUrlHandlerStrategy {

	/**
	 * The single shared instance, which holds no state of its own.
	 */
	instance;

	@Override
	public boolean isLastActive() {
		return McNativeUrlHandler.isLastActive();
	}

	@Override
	public boolean isActive() {
		return McNativeUrlHandler.isActive();
	}

	@Override
	public void handleAllUnhandledUrls() {
		McNativeUrlHandler.handleAllUnhandledUrls();
	}

	@Override
	public void stopHandlingUrls() {
		McNativeUrlHandler.stopHandlingUrls();
	}
}
