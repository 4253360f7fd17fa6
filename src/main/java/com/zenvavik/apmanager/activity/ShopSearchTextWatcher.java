package com.zenvavik.apmanager.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches shops by the keyword as it is typed.
 */
class ShopSearchTextWatcher implements TextWatcher {

    final ShopSearchActivity activity;

    ShopSearchTextWatcher(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.search(s.toString().trim());
    }
}
