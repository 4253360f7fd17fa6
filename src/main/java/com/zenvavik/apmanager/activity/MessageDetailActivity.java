/*
 * Shows one Message passed in the launching intent. It reports the message as read to the server,
 * sets the screen title, and then either loads the message URL in the inherited web view or
 * renders the message's HTML content into a text view. onCreate reads the "message" extra and
 * calls loadMessage, which runs markRead, updateTitle and then openUrl or showHtmlContent, in that
 * order. Without the extra the screen shows a toast and finishes.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Message;
import com.zenvavik.apmanager.http.request.param.SetMessageReadParam;
import com.zenvavik.apmanager.service.ApiService;

public class MessageDetailActivity extends WebViewActivity {

    private Message message;

    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    void loadMessage() {
        if (message != null) {
            // 标记消息已阅读
            boolean isSystemMsg = message.msgType == 5;
            // msgType 5 is sent as the local-message flag of the read request.
            markRead(message.msgId, isSystemMsg);
            // 更新标题
            updateTitle(message.title, message.msgType);
            // A non-empty URL wins, so the content field is ignored whenever url is set.
            if (!TextUtils.isEmpty(message.url)) {
                this.openUrl(message.url);
            } else {
                showHtmlContent(message.content);
            }
        }
    }

    /**
     * A non-empty title is used as is. Otherwise types 1 to 4 pick fixed titles and any other type
     * a generic one, except -1, which leaves the current title untouched. Example: an empty title
     * with msgType 2 gives the device-offline title.
     */
    private void updateTitle(String title, int msgType) {
        if (!TextUtils.isEmpty(title)) {
            this.setTitle(title);
        } else {
            if (msgType != -1) {
                switch (msgType) {
                    case 1:
                        this.setTitle("业务汇报");
                        break;
                    case 2:
                        this.setTitle("设备离线");
                        break;
                    case 3:
                        this.setTitle("工单更新");
                        break;
                    case 4:
                        this.setTitle("系统公告");
                        break;
                    default:
                        this.setTitle("消息中心");
                        break;
                }
            }
        }
    }

    private void showHtmlContent(String html) {
        // Null becomes "" so the replace chain below cannot throw.
        if (TextUtils.isEmpty(html)) {
            html = "";
        }
        // Every line-break tag spelling seen here becomes "<br>" before Html.fromHtml parses the
        // text.
        html = html.replace("</ br>", "<br>").replace("</br>", "<br>").replace("<br />", "<br>");
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(Html.fromHtml(html));
        // LinkMovementMethod makes the link spans produced by Html.fromHtml respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The result of this request is not handled in this class.
     */
    void markRead(String msgId, boolean isSystemMsg) {
        SetMessageReadParam param = new SetMessageReadParam();
        param.setMsgId(msgId);
        param.setLocalMsg(isSystemMsg);
        ApiService.create(this).setMessageRead(param);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = (Message) getIntent().getSerializableExtra("message");
        if (message == null) {
            showToast("未传入参数");
            finish();
        } else {
            loadMessage();
        }
    }
}
