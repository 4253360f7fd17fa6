/*
 * Public factory id and device sequence fields, plus range5g, whose @MapField key is rssi5g rather
 * than its field name.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class GetProbeDetectSettingsParam implements Serializable{
	
	@MapField(key="factoryId")
	public String factoryId;
	
	@MapField(key="deviceSeq")
	public String deviceSeq;
	
	@MapField(key="rssi5g")
	public int range5g;
}
