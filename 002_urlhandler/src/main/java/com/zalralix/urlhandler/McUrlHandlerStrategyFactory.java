/*
 * Builds the strategy by registering the caller's callback with the native handler, then returning
 * the shared enum instance.
 */
package com.zalralix.urlhandler;

import com.zalralix.urlhandler.local.McNativeUrlHandler;
import com.zalralix.urlhandler.local.MiUrlHandlerCallback;
import com.zalralix.urlhandler.local.MiUrlHandlerStrategy;
import com.zalralix.urlhandler.local.MiUrlHandlerStrategyFactory;

public final class McUrlHandlerStrategyFactory implements MiUrlHandlerStrategyFactory {

	@Override
	public MiUrlHandlerStrategy create(MiUrlHandlerCallback callback) {
		// The callback is kept in one static field, so each call replaces it for every strategy
		// returned earlier.
		McNativeUrlHandler.setCallback(callback);
		return McUrlHandlerStrategy.instance;
	}

}
