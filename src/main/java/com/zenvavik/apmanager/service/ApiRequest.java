/*
 * Holds the context and optional subscriber for API calls and starts each call as an ApiRunnable
 * on TaskExecutor. The runnable registers the subscriber on this request's bus, posts to it, and
 * unregisters it afterwards.
 */
package com.zenvavik.apmanager.service;

import android.content.Context;

import com.zenvavik.apmanager.task.TaskExecutor;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class ApiRequest {
	
	Context context;
	Object payload;
    EventBus eventBus;

	/**
	 * A payload gets its own EventBus, so it receives only this request's events. Without one, the
	 * default bus is used when useDefaultEventBus is true; otherwise eventBus stays null and
	 * results are dropped.
	 */
	public ApiRequest(Context context, Object payload, boolean useDefaultEventBus) {
		this.context = context;
		this.payload = payload;
		if (payload != null) {
		    eventBus = new EventBus();
		} else {
		    if (useDefaultEventBus) {
		        eventBus = EventBus.getDefault();
		    }
		}
	}
	
	/**
	 * eventBus is non-null whenever payload is. Register errors, such as a payload without
	 * subscriber methods, are swallowed.
	 */
	final void register() {
		if (payload != null && !eventBus.isRegistered(payload)) {
			try {
				eventBus.register(payload);
			} catch (Exception e) {
			}
		}
	}
	
	final void unregister() {
		if (payload != null && eventBus.isRegistered(payload)) {
			try {
				eventBus.unregister(payload);
			} catch (Exception e) {
			}
		}
		// Clearing payload means any later run on this request takes the sticky branch of
		// postResult.
		payload = null;
	}
	
	public void execute(ApiCall<?> apiCall) {
	    execute(apiCall, null);
	}
	
	public void execute(ApiCall<?> apiCall, Map<String, Object> params) {
		TaskExecutor.execute(new ApiRunnable(this, apiCall, params));
	}
	

}
