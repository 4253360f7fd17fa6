/*
 * Callback that receives the position of the item the user picked.
 */
package com.zenvavik.apmanager.widget;

public interface ItemSelectListener {
    void onItemSelected(int position);
}
