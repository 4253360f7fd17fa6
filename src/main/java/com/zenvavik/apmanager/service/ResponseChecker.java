/*
 * Validates an HTTP status code and parsed CommonResponse, turning each failure into an exception;
 * checkNotNull separately rejects null data.
 */
package com.zenvavik.apmanager.service;

import com.zenvavik.apmanager.error.NoConnectionError;
import com.zenvavik.apmanager.error.ServerError;
import com.zenvavik.apmanager.exception.BizException;
import com.zenvavik.apmanager.exception.NotLoggedException;
import com.zenvavik.apmanager.exception.NullDataException;
import com.zenvavik.apmanager.http.request.response.CommonResponse;
import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.util.JsonUtil;

public class ResponseChecker {

	/**
	 * Checks run in order: status, then null body, then the success flag. Status 404 throws
	 * NoConnectionError before the body is examined. Statuses below 400 go on to the body checks,
	 * and status 200 with success false and code 21 throws NotLoggedException carrying the
	 * sub-error message.
	 */
	public static void checkResponse(int statusCode, CommonResponse response) throws BizException {
		// The body is logged before any check, including when it is null.
		AppLog.debug("TreeBearJson 数据", JsonUtil.toPrettyJson(response));
		if (statusCode >= 500) {
			throw new ServerError("服务器异常");
		} else if (statusCode >= 400 && statusCode < 500) {
			throw new NoConnectionError("无法连接服务器");
		}
		if (response == null) {
			throw new ServerError("服务器异常");
		}
		if (!response.isSuccess()) {
            if (response.getCode() == 21) {
                throw new NotLoggedException(response.getSubErrorMsg());
            } else {
                throw new BizException(response.getSubErrorMsg());
            }
		}
	}

	public static void checkNotNull(Object data) throws NullDataException {
		if (data == null) {
			throw new NullDataException("result is null");
		}
	}

}
