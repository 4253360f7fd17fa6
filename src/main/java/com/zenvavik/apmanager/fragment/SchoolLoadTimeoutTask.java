/*
 * When run, this checks whether SchoolWebViewClient has set loadFinished. If it has not, it hides
 * the loading view and shows a fixed failure message.
 */
package com.zenvavik.apmanager.fragment;

class SchoolLoadTimeoutTask implements Runnable {
    final SchoolFragment fragment;

    SchoolLoadTimeoutTask(SchoolFragment schoolFragment) {
        this.fragment = schoolFragment;
    }

    @Override
    public void run() {
        if (!this.fragment.loadFinished) {
            this.fragment.hideLoading();
            this.fragment.showError("加载失败");
        }
    }
}
