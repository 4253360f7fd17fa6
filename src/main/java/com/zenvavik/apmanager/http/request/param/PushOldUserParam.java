/*
 * Public voucher id, merchant id and push-permit flag, each under a same-named @MapField key. The
 * primitives default to 0 and false.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class PushOldUserParam implements Serializable{
	@MapField(key = "voucherId")
	public long voucherId;
	@MapField(key = "merchantId")
	public String merchantId;
	@MapField(key = "isPushPermit")
	public boolean isPushPermit;
}
