/*
 * Public factory id, device sequence and int newState fields, each under a same-named @MapField
 * key. newState defaults to 0.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class UpdateProbeDetectParam implements Serializable{

	@MapField(key="factoryId")
	public String factoryId;
	
	@MapField(key="deviceSeq")
	public String deviceSeq;
	
	@MapField(key="newState")
	public int newState;
}
