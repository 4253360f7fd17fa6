/*
 * Listens to a search field and forwards only its final text after each edit, ignoring the before
 * and during calls.
 */
package com.zenvavik.apmanager.xrefresh;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each change of the search field's text to the header's listener, when one is set.
 */
class SearchTextWatcher implements TextWatcher {

    /**
     * Package-private so the header can hold it; the listener is read from this header on each
     * change.
     */
    final SearchBarHeader searchBarHeader;

    SearchTextWatcher(SearchBarHeader searchBarHeader) {
        this.searchBarHeader = searchBarHeader;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checked on every change, so a listener set after the watcher still gets later edits, and
        // a null one just skips them.
        if (searchBarHeader.editTextChangeListener != null) {
            searchBarHeader.editTextChangeListener.onTextChanged(s.toString());
        }
    }
}
