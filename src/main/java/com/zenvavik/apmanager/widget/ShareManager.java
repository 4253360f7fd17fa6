/*
 * Singleton that sets up a two-option WeChat share sheet. init() stores the context and share
 * texts, configures the UMSocialService with chat and circle content and handlers, inflates the
 * dialog layout and binds both buttons to ShareClickListener. showDialog() then opens that layout
 * in a BottomSheetDialog. ShareClickListener reads socialService, context and postListener from
 * this object. SharePostListener reads context and shareDialog. init() must therefore run before
 * showDialog(), and showDialog() before any share result arrives.
 */
package com.zenvavik.apmanager.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.zenvavik.apmanager.R;

public class ShareManager {

    private View dialogView;
    /**
     * Assigned in showDialog and dismissed by SharePostListener after a successful share.
     */
    BottomSheetDialog shareDialog;
    UMSocialService socialService;
    Context context;

    /**
     * Both listeners hold this instance, which is the single static one, so they always see the
     * latest init() values.
     */
    View.OnClickListener clickListener = new ShareClickListener(this);
    TextView chatButton;
    TextView circleButton;

    SocializeListeners.SnsPostListener postListener = new SharePostListener(this);

    private String title;
    private String content;
    private String imageUrl;
    private String targetUrl;

    /**
     * Created eagerly when the class loads, and every caller shares it.
     */
    private static ShareManager instance = new ShareManager();

    private ShareManager() {

    }

    public static ShareManager getInstance() {
        return instance;
    }

    private void bindViews(View parent) {
        chatButton = (TextView) parent.findViewById(R.id.tvChat);
        circleButton = (TextView) parent.findViewById(R.id.tvChatCircle);

        chatButton.setOnClickListener(clickListener);
        circleButton.setOnClickListener(clickListener);
    }

    private void configureShare() {
        socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

        UMSocialService instance = socialService;
        // Only the WeChat targets stay in the service's platform list.
        instance.getConfig().removePlatform(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT);


        WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
        weiXinShareContent.setTitle(title);
        weiXinShareContent.setShareContent(content);
        weiXinShareContent.setShareImage(new UMImage(context, imageUrl));
        weiXinShareContent.setTargetUrl(targetUrl);
        // Content is set for each target before its handler is registered below.
        instance.setShareMedia(weiXinShareContent);

        CircleShareContent circleShareContent = new CircleShareContent();
        circleShareContent.setTitle(content);
        circleShareContent.setShareContent(content);
        circleShareContent.setShareImage(new UMImage(context, imageUrl));
        circleShareContent.setTargetUrl(targetUrl);
        instance.setShareMedia(circleShareContent);

        UMWXHandler wxHandler = new UMWXHandler(context, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        wxHandler.addToSocialSDK();

        UMWXHandler wxCircleHandler = new UMWXHandler(context, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // The second handler is marked for the circle target, so the two registrations serve chat
        // and circle separately.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();


    }

    /**
     * Each call inflates a fresh layout and rebinds its buttons, replacing the views from any
     * earlier call.
     */
    public void init(Context context, String title, String content, String imageUrl, String targetUrl) {
        this.dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        // instance is this object, so these writes and the this.dialogView write above go to the
        // same fields.
        instance.context = context;
        instance.title = title;
        instance.content = content;
        instance.imageUrl = imageUrl;
        instance.targetUrl = targetUrl;
        configureShare();
        bindViews(dialogView);
    }

    public void showDialog() {
        // A new sheet is built on every call around the view from the latest init().
        shareDialog = new BottomSheetDialog(context);
        shareDialog.setTitle("优惠券分享");
        shareDialog.setContentView(dialogView);
        // A peek height of -2 equals WRAP_CONTENT, so SheetLayout measures the share panel at its
        // own height, capped at the screen height.
        shareDialog.setPeekHeight(-2).setDimAmount(500).applyCancelable(true).show();
    }

}
