/*
 * Callback that takes text; SearchBarHeader stores one as its editTextChangeListener.
 */
package com.zenvavik.apmanager.xrefresh;

public interface XSearchListener {
    void onTextChanged(String text);
}
