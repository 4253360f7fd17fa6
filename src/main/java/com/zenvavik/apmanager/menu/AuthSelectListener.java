/*
 * Receives from AuthMenu the chosen type (0, 1 or 2) and its display label.
 */
package com.zenvavik.apmanager.menu;

public interface AuthSelectListener {

    void onItemSelected(int type, String name);
}
