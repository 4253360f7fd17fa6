/*
 * Public probe setting fields under @MapField keys. Every key matches its field name except
 * range5g, whose key is rssi5g.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class UpdateProbeDetectSettingsParam implements Serializable{

	@MapField(key="factoryId")
	public String factoryId;
	
	@MapField(key="deviceSeq")
	public String deviceSeq;
	
	@MapField(key="rssi5g")
	public int range5g;
	
	@MapField(key="loop")
	public int loop;
	
	@MapField(key="leave")
	public int leave;
	
	/**
	 * range is a separate field and key from range5g.
	 */
	@MapField(key="range")
	public int range;
}
