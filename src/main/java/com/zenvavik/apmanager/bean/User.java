/*
 * Holds one account's tokens, agent id, email, phone, nick, role, username and a flag for creating
 * shops.
 */
package com.zenvavik.apmanager.bean;

import com.zenvavik.apmanager.util.MapField;

public class User {

	/**
	 * Three string constants; no method here compares role with them.
	 */
	public static final String AGENT = "agent";
	public static final String MERCHANT = "merchant";
	public static final String USER = "user";

	/**
	 * Only accessToken and sessionId carry MapField, each with a key equal to its field name, and
	 * only these two have setters; the other fields have getters alone or none.
	 */
	@MapField(key = "accessToken")
	private String accessToken;
	private String agentId;
	private boolean canCreateShop;
	private String email;
	private String nick;
	private String phone;
	private String role;
	@MapField(key = "sessionId")
	private String sessionId;
	private String username;

	public String getAccessToken() {
		return accessToken;
	}

	public String getAgentId() {
		return agentId;
	}

	public String getEmail() {
		return email;
	}

	public String getNick() {
		return nick;
	}

	public String getPhone() {
		return phone;
	}

	public String getRole() {
		return role;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getUsername() {
		return username;
	}

	public boolean isCanCreateShop() {
		return canCreateShop;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
