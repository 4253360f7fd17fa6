/*
 * One unit of API work; ApiRunnable calls execute2 and posts its non-null result as an event.
 */
package com.zenvavik.apmanager.service;

import android.content.Context;

import java.util.Map;

public abstract class ApiCall<T> {
	
	public abstract T execute2(Context context, Map<String, Object> params) throws Exception;
}
