/*
 * Runs one ApiCall for an ApiRequest. It registers the payload, executes the call, posts either
 * the result or an ApiError on the request's bus, waits two seconds, then unregisters.
 */
package com.zenvavik.apmanager.service;

import com.zenvavik.apmanager.LoginExpiredEvent;
import com.zenvavik.apmanager.exception.NotLoggedException;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

class ApiRunnable implements Runnable {

    final ApiRequest request;
	
	private ApiCall<?> apiCall;
	private Map<String, Object> params;
	
	public ApiRunnable(ApiRequest request, ApiCall apiCall, Map params) {
		this.request = request;
		this.apiCall = apiCall;
		this.params = params;
	}
	
	private void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}
	
	/**
	 * With a payload, results go out as normal events on the private bus. Without one they are
	 * posted sticky, so a subscriber that registers later on the default bus still receives the
	 * latest one.
	 */
	private void postResult(Object result) {
		if (request.eventBus != null) {
		    if (request.payload != null) {
		        request.eventBus.post(result);
		    } else {
		        request.eventBus.postSticky(result);
		    }
		}
	}

	@Override
	public void run() {
		request.register();
		try {
		    Object result = apiCall.execute2(request.context, params);
		    // A null result becomes an ApiError, which the catch below posts like any other
		    // failure.
		    if (result != null) {
		    	postResult(result);
		    } else {
		    	throw new ApiError("no result returned");
		    }
		} catch (Exception e) {
			if (e instanceof ApiError) {
				// A NotLoggedException reaches this branch only if it is also an ApiError. It goes
				// to the default bus as a login-expired event instead of to the request's
				// subscriber.
				if (e instanceof NotLoggedException) {
					EventBus.getDefault().post(new LoginExpiredEvent("登录状态已失效，请重新登录"));
				} else {
					postResult(e);
				}
			} else {
				// Wrapping means every failure posted here is an ApiError instance.
				postResult(new ApiError(e));
			}
		}
		// The payload stays registered on this worker thread for two seconds after posting, before
		// unregister runs.
		pause(2000L);
		request.unregister();
	}
	

}
