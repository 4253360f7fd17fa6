/*
 * Caches a row's three text views and fills them from an authorization record: start time, expiry
 * time and the span between them.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.OauthRecord;
import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.util.DateUtil;

import java.util.Date;

class OauthRecordViewHolder {
    final OauthRecordAdapter adapter;
    private TextView authTimeView;
    private TextView expiredTimeView;
    private TextView consumedTimeView;

    public OauthRecordViewHolder(OauthRecordAdapter oauthRecordAdapter, View itemView) {
        this.adapter = oauthRecordAdapter;
        this.authTimeView = (TextView) itemView.findViewById(R.id.tv_authTime);
        this.expiredTimeView = (TextView) itemView.findViewById(R.id.tv_expiredTime);
        this.consumedTimeView = (TextView) itemView.findViewById(R.id.tv_consumedTime);
    }

    /**
     * Items of any other type are skipped; for a record, both timestamps go through new Date as
     * milliseconds.
     */
    public void bind(Object item) {
        if (item instanceof OauthRecord) {
            try {
                OauthRecord record = (OauthRecord) item;
                this.authTimeView.setText(DateUtil.formatDateTime(new Date(record.getAuthTime())));
                this.expiredTimeView.setText(DateUtil.formatDateTime(new Date(record.getExpiredTime())));
                // The span is clamped at zero: auth 1000 and expiry 61000 give 60000, while an
                // expiry before the auth time gives 0.
                this.consumedTimeView.setText(DateUtil.formatDuration(Math.max(0L, record.getExpiredTime() - record.getAuthTime())));
            } catch (Exception e) {
                // On any exception only the message is logged, so views not yet set keep their
                // earlier text.
                AppLog.debug(OauthRecordListActivity.TAG, e.getMessage());
            }
        }
    }
}
