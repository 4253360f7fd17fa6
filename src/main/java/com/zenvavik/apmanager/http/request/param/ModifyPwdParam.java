/*
 * Public old and new password strings, set directly, each under a same-named @MapField key.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class ModifyPwdParam implements Serializable{
	@MapField(key = "oldPwd")
	public String oldPwd;
	@MapField(key = "newPwd")
	public String newPwd;
	
}
