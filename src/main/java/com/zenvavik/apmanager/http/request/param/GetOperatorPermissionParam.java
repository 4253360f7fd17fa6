/*
 * Public accountId (long) and merchantId fields, set directly, each under a same-named @MapField
 * key.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class GetOperatorPermissionParam implements Serializable{
	@MapField(key = "accountId")
	public long accountId;
	@MapField(key = "merchantId")
	public String merchantId;
}
