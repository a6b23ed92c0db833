/*
 * Holds one status entry for a menu item: its menuitemId, a title, an icon URL and an isactive
 * flag, all kept through plain getters and setters. MenuModel stores a list of these in
 * MenuStausList.
 */
package com.elrodex.models;

import java.io.Serializable;

/**
 *Model POJO Class For MenuStatusModel
 */
public class MenuStatusModel implements Serializable {
	private int menuitemId = 0;
	private String title = "";
	private String iconurl = "";
	private boolean isactive = false;
	public int getMenuitemId() {
		return menuitemId;
	}
	public void setMenuitemId(int menuitemId) {
		this.menuitemId = menuitemId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getIconurl() {
		return iconurl;
	}
	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}
	public boolean isactive() {
		return isactive;
	}
	public void setIsactive(boolean isactive) {
		this.isactive = isactive;
	}
}
