/*
 * Callbacks from LocationMenu. The changed callback fires on every wheel move and the confirmed
 * one on finish; both pass the district real value, possibly null, and a hyphen-joined label.
 */
package com.zenvavik.apmanager.menu;

public interface LocationListener {
    void onLocationConfirmed(PopupMenu2 menu, String realValue, String showValue);
    void onLocationChanged(PopupMenu2 menu, String realValue, String showValue);
}
