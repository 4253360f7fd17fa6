/*
 * A list footer with four looks: a spinner with text while loading, a text prompt to load more, a
 * text saying no more data exists, or nothing at all. ListLoader switches among them.
 */
package com.zenvavik.apmanager.xrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

public class LoadMoreFooter extends FrameLayout {

    @Bind(R.id.progressBar) ProgressBar progressBar;
    @Bind(R.id.textView) TextView textView;
    @Bind(R.id.content) LinearLayout content;

    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Inflates into this view itself; this must happen before ButterKnife.bind so the required
        // ids can be found.
        LayoutInflater.from(context).inflate(R.layout.layout_load_more, this, true);
        ButterKnife.bind(this);

        // Starts hidden until ListLoader sets a state.
        content.setVisibility(GONE);
    }

    public void showLoading() {
        content.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        textView.setText("加载中");
    }

    public void showPullToLoad() {
        content.setVisibility(VISIBLE);
        // The prompt and no-more-data states hide the spinner that showLoading turned on.
        progressBar.setVisibility(GONE);
        textView.setText("上拉加载更多");
    }

    public void showNoMoreData() {
        content.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        textView.setText("没有更多数据了");
    }

    public void hide() {
        // Hides only the inner content, so this view stays in the list as an empty row.
        content.setVisibility(GONE);
    }
}
