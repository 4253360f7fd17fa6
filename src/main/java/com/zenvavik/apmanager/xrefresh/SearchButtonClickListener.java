/*
 * Forwards each filter-button click to the header's current buttonClickListener, read at click
 * time, and does nothing while that listener is null.
 */
package com.zenvavik.apmanager.xrefresh;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {

    final SearchBarHeader searchBarHeader;

    SearchButtonClickListener(SearchBarHeader searchBarHeader) {
        this.searchBarHeader = searchBarHeader;
    }

    @Override
    public void onClick(View view) {
        if (searchBarHeader.buttonClickListener != null) {
            searchBarHeader.buttonClickListener.onButtonClick(view);
        }
    }
}
