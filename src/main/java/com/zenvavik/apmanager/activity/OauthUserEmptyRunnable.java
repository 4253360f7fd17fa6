/*
 * Shows an empty state only when the user list is null or empty, picking the message and click
 * action by whether a search is active.
 */
package com.zenvavik.apmanager.activity;

class OauthUserEmptyRunnable implements Runnable {
    final OauthUserListActivity activity;

    OauthUserEmptyRunnable(OauthUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A non-empty list leaves the screen untouched.
        if (this.activity.users == null || this.activity.users.size() == 0) {
            // With a search, tapping clears it; without one, tapping reloads.
            if (this.activity.hasSearchCondition()) {
                this.activity.showEmpty("\u6ca1\u6709\u627e\u5230\u7528\u6237", new OauthUserEmptyRetryClickListener(this));
            } else {
                this.activity.showEmpty("\u6682\u65e0\u5728\u7ebf\u7528\u6237", new OauthUserEmptyRefreshClickListener(this));
            }
        }
    }
}
