/*
 * Receives the clicked filter button from SearchBarHeader through SearchButtonClickListener.
 */
package com.zenvavik.apmanager.xrefresh;

import android.view.View;

public interface XRefreshListener {
    void onButtonClick(View button);
}
