/*
 * A header view holding a filter button and a search field, both inflated from layout_search_bar.
 * Button clicks reach buttonClickListener through SearchButtonClickListener. Text changes go to a
 * SearchTextWatcher built on this header.
 */
package com.zenvavik.apmanager.xrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.zenvavik.apmanager.R;

public class SearchBarHeader extends FrameLayout {

    /**
     * Package-private so the helper listeners can read them; SearchButtonClickListener reads
     * buttonClickListener on each click, so setting it later takes effect at once.
     */
    XRefreshListener buttonClickListener;
    XSearchListener editTextChangeListener;

    private Button filterButton;
    private EditText searchEditText;

    public SearchBarHeader(Context context) {
        this(context, null);
    }

    public SearchBarHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // With attachToRoot true, inflate returns this header, so the lookups search its new
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_bar, this, true);
        filterButton = (Button) view.findViewById(R.id.btnFilter);
        searchEditText = (EditText) view.findViewById(R.id.searchBar);

        filterButton.setOnClickListener(new SearchButtonClickListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    public void setButtonClickListener(XRefreshListener listener) {
        buttonClickListener = listener;
    }

    public void setEditTextChangeListener(XSearchListener listener) {
        editTextChangeListener = listener;
    }

    public void setHint(String hint) {
        // Changes only the hint, not the entered text.
        searchEditText.setHint(hint);
    }
}
