/*
 * Represents one node of a menu tree. Each node carries its code, id, method, name, order, system,
 * pid, relation and underMenu values, plus a list of child nodes of the same type. Nothing here
 * builds the tree, sorts children by menuOrder or checks that pid matches a parent's menuId. Those
 * links hold only if the code filling the nodes keeps them.
 */
package com.zenvavik.apmanager.bean;

import java.util.List;

/**
 * 
 * @Description 功能列表
 */
public class ShopMenu {

	/**
	 * Child nodes; null until set, so anything walking the tree has to treat both null and an
	 * empty list as no children.
	 */
	private List<ShopMenu> children;

	private String menuCode;

	private Long menuId;

	private String menuMethod;

	private String menuName;

	private Long menuOrder;

	private String menuSystem;

	private Long pid;
	
	private Integer relation;
	
	private String underMenu;

	public List<ShopMenu> getChildren() {
		return children;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public Long getMenuId() {
		return menuId;
	}

	public String getMenuMethod() {
		return menuMethod;
	}

	public String getMenuName() {
		return menuName;
	}

	public Long getMenuOrder() {
		return menuOrder;
	}

	public String getMenuSystem() {
		return menuSystem;
	}

	public Long getPid() {
		return pid;
	}
	
	public Integer getRelation() {
		return relation;
	}

	public String getUnderMenu() {
		return underMenu;
	}
	
	/**
	 * Stores the given list itself, not a copy, so later changes to that list show up in this
	 * node.
	 */
	public void setChildren(List<ShopMenu> children) {
		this.children = children;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public void setMenuId(Long menuId) {
		this.menuId = menuId;
	}

	public void setMenuMethod(String menuMethod) {
		this.menuMethod = menuMethod;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public void setMenuOrder(Long menuOrder) {
		this.menuOrder = menuOrder;
	}

	public void setMenuSystem(String menuSystem) {
		this.menuSystem = menuSystem;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
 
	public void setRelation(Integer relation) {
		this.relation = relation;
	}

	public void setUnderMenu(String underMenu) {
		this.underMenu = underMenu;
	}
}
