/*
 * Checked exception posted as the failure event of an API call; other exceptions are wrapped in
 * it.
 */
package com.zenvavik.apmanager.service;

public class ApiError extends Exception {

	public ApiError() {
		super();
	}

	public ApiError(String detailMessage) {
		super(detailMessage);
	}

	public ApiError(Throwable throwable) {
		super(throwable);
	}

}
