/*
 * Declares each server endpoint as a Retrofit method, and ApiProvider creates the single
 * implementation. A caller fills a Map, gets an unstarted Call and runs it with execute or
 * enqueue. The request then passes through SignInterceptor, and Gson decodes the JSON reply into
 * the declared type. Field values go out as their toString text, so an Integer 20 is sent as "20".
 * Retrofit rejects a null map, a null key or a null value with IllegalArgumentException. The paths
 * have no leading slash, so each one resolves under the path of the base URL.
 */
package com.zenvavik.apmanager.http.client;

import com.zenvavik.apmanager.http.request.response.AddNoPushUserResponse;
import com.zenvavik.apmanager.http.request.response.BindDeviceResponse;
import com.zenvavik.apmanager.http.request.response.ChangeDeviceAuthResponse;
import com.zenvavik.apmanager.http.request.response.CheckDeviceSeqResponse;
import com.zenvavik.apmanager.http.request.response.ClickOkResponse;
import com.zenvavik.apmanager.http.request.response.CommonResponse;
import com.zenvavik.apmanager.http.request.response.DeleteNoPushUserResponse;
import com.zenvavik.apmanager.http.request.response.DeleteShopResponse;
import com.zenvavik.apmanager.http.request.response.FeedbackResponse;
import com.zenvavik.apmanager.http.request.response.GetActivityUrlResponse;
import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse;
import com.zenvavik.apmanager.http.request.response.GetAuthNetResponse;
import com.zenvavik.apmanager.http.request.response.GetAuthRecordListResponse;
import com.zenvavik.apmanager.http.request.response.GetDeviceDetailResponse;
import com.zenvavik.apmanager.http.request.response.GetDeviceIdResponse;
import com.zenvavik.apmanager.http.request.response.GetDeviceListResponse;
import com.zenvavik.apmanager.http.request.response.GetDeviceUpgradeInfoResponse;
import com.zenvavik.apmanager.http.request.response.GetHistoryMarketInfoResponse;
import com.zenvavik.apmanager.http.request.response.GetMessageDetailResponse;
import com.zenvavik.apmanager.http.request.response.GetMessageListResponse;
import com.zenvavik.apmanager.http.request.response.GetMsgSettingResponse;
import com.zenvavik.apmanager.http.request.response.GetNoPushListResponse;
import com.zenvavik.apmanager.http.request.response.GetOauthUserListResponse;
import com.zenvavik.apmanager.http.request.response.GetOperatorPermissionResponse;
import com.zenvavik.apmanager.http.request.response.GetPermissionMenuResponse;
import com.zenvavik.apmanager.http.request.response.GetProbeDetectSettingsResponse;
import com.zenvavik.apmanager.http.request.response.GetProbeMacInfoResponse;
import com.zenvavik.apmanager.http.request.response.GetProbeModeAndRssiResponse;
import com.zenvavik.apmanager.http.request.response.GetPushOldUserRecordResponse;
import com.zenvavik.apmanager.http.request.response.GetPushOldUserResponse;
import com.zenvavik.apmanager.http.request.response.GetRechargeRecordResponse;
import com.zenvavik.apmanager.http.request.response.GetRechargeSmsResponse;
import com.zenvavik.apmanager.http.request.response.GetRewardTicketInfoResponse;
import com.zenvavik.apmanager.http.request.response.GetRouteResponse;
import com.zenvavik.apmanager.http.request.response.GetRssiTestOkResponse;
import com.zenvavik.apmanager.http.request.response.GetRssiTestResultResponse;
import com.zenvavik.apmanager.http.request.response.GetShopUserListResponse;
import com.zenvavik.apmanager.http.request.response.GetSmsCodeResponse;
import com.zenvavik.apmanager.http.request.response.GetTodayMarketInfoResponse;
import com.zenvavik.apmanager.http.request.response.GetUnReadMsgStatResponse;
import com.zenvavik.apmanager.http.request.response.GetVisitorStatHistoryResponse;
import com.zenvavik.apmanager.http.request.response.GetVisitorStatHourResponse;
import com.zenvavik.apmanager.http.request.response.GetVisitorStatTodayResponse;
import com.zenvavik.apmanager.http.request.response.GetVoucherCDetailResponse;
import com.zenvavik.apmanager.http.request.response.GetVoucherDetailResponse;
import com.zenvavik.apmanager.http.request.response.GetVoucherListResponse;
import com.zenvavik.apmanager.http.request.response.GetVoucherPushRuleResponse;
import com.zenvavik.apmanager.http.request.response.GetVoucherStatisListResponse;
import com.zenvavik.apmanager.http.request.response.GetWanModeResponse;
import com.zenvavik.apmanager.http.request.response.LocationResponse;
import com.zenvavik.apmanager.http.request.response.LoginResponse;
import com.zenvavik.apmanager.http.request.response.ModifyPwdResponse;
import com.zenvavik.apmanager.http.request.response.PushOldUserResponse;
import com.zenvavik.apmanager.http.request.response.RegisterResponse;
import com.zenvavik.apmanager.http.request.response.ResetPwdResponse;
import com.zenvavik.apmanager.http.request.response.RestartDeviceResponse;
import com.zenvavik.apmanager.http.request.response.SetAuthResponse;
import com.zenvavik.apmanager.http.request.response.SetMessageReadResponse;
import com.zenvavik.apmanager.http.request.response.SetProbeModeAndRssiResponse;
import com.zenvavik.apmanager.http.request.response.SetShopResponse;
import com.zenvavik.apmanager.http.request.response.SetVoucherPushRuleResponse;
import com.zenvavik.apmanager.http.request.response.SetVoucherResponse;
import com.zenvavik.apmanager.http.request.response.ShopDetailResponse;
import com.zenvavik.apmanager.http.request.response.ShopListResponse;
import com.zenvavik.apmanager.http.request.response.ShopTypeResponse;
import com.zenvavik.apmanager.http.request.response.StartRssiTestResponse;
import com.zenvavik.apmanager.http.request.response.StopRssiTestResponse;
import com.zenvavik.apmanager.http.request.response.StopSendVoucherResponse;
import com.zenvavik.apmanager.http.request.response.UnbindDeviceResponse;
import com.zenvavik.apmanager.http.request.response.UpdateDeviceNameResponse;
import com.zenvavik.apmanager.http.request.response.UpdateProbeDetectResponse;
import com.zenvavik.apmanager.http.request.response.UpdateProbeDetectSettingsResponse;
import com.zenvavik.apmanager.http.request.response.UpgradeDeviceResponse;
import com.zenvavik.apmanager.http.request.response.UploadApMacResponse;
import com.zenvavik.apmanager.http.request.response.WriteVoucherResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's API. Each method posts its params as a form to the path named after the method,
 * relative to ApiConfig.getBaseUrl(); SignInterceptor adds the session and signature fields.
 */
public interface RouterApi {

    /**
     * A Call runs only once, and a second execute or enqueue throws IllegalStateException, so a
     * retry needs clone() or a new call to this method.
     */
    @FormUrlEncoded
    @POST("addNoPushUser")
    Call<AddNoPushUserResponse> addNoPushUser(@FieldMap Map<String, Object> params);

    /**
     * The reply carries only CommonResponse's status fields, so success, code and the two messages
     * are all a caller can read.
     */
    @FormUrlEncoded
    @POST("addWhitelist")
    Call<CommonResponse> addWhitelist(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("bindDevice")
    Call<BindDeviceResponse> bindDevice(@FieldMap Map<String, Object> params);

    /**
     * Gson ignores JSON fields that have no matching Java field in ChangeDeviceAuthResponse, and
     * Java fields missing from the JSON keep their defaults.
     */
    @FormUrlEncoded
    @POST("changeDeviceAuth")
    Call<ChangeDeviceAuthResponse> changeDeviceAuth(@FieldMap Map<String, Object> params);

    /**
     * Each map entry becomes one form field, so every field the endpoint reads must be present as
     * a key.
     */
    @FormUrlEncoded
    @POST("checkDeviceSeq")
    Call<CheckDeviceSeqResponse> checkDeviceSeq(@FieldMap Map<String, Object> params);

    /**
     * enqueue delivers its callback on the Android main thread, so a handler may touch views
     * directly.
     */
    @FormUrlEncoded
    @POST("clickOk")
    Call<ClickOkResponse> clickOk(@FieldMap Map<String, Object> params);

    /**
     * deleteNoPushUser, addNoPushUser and getNoPushList each decode into their own response type.
     */
    @FormUrlEncoded
    @POST("deleteNoPushUser")
    Call<DeleteNoPushUserResponse> deleteNoPushUser(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("deleteShop")
    Call<DeleteShopResponse> deleteShop(@FieldMap Map<String, Object> params);

    /**
     * On an HTTP status outside 200-299, Response.body() is null and the reply is found in
     * errorBody(), which Gson never decodes.
     */
    @FormUrlEncoded
    @POST("getActivityUrl")
    Call<GetActivityUrlResponse> getActivityUrl(@FieldMap Map<String, Object> params);

    /**
     * An empty map still sends a signed form, because SignInterceptor adds its own fields to every
     * request.
     */
    @FormUrlEncoded
    @POST("getAppVersion")
    Call<GetAppVersionResponse> getAppVersion(@FieldMap Map<String, Object> params);

    /**
     * getAuthNet and getAuthNetV2 post to different paths but decode into the same
     * GetAuthNetResponse, so any reply field that type lacks is dropped.
     */
    @FormUrlEncoded
    @POST("getAuthNet")
    Call<GetAuthNetResponse> getAuthNet(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getAuthNetV2")
    Call<GetAuthNetResponse> getAuthNetV2(@FieldMap Map<String, Object> params);

    /**
     * execute blocks until the reply arrives, so it must not run on the Android main thread.
     */
    @FormUrlEncoded
    @POST("getAuthRecordList")
    Call<GetAuthRecordListResponse> getAuthRecordList(@FieldMap Map<String, Object> params);

    /**
     * The device in the reply is read with GetDeviceDetailResponse.getDevice, which returns the
     * result field.
     */
    @FormUrlEncoded
    @POST("getDeviceDetail")
    Call<GetDeviceDetailResponse> getDeviceDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getDeviceId")
    Call<GetDeviceIdResponse> getDeviceId(@FieldMap Map<String, Object> params);

    /**
     * The map order sets the order of fields in the body, but not the signature, which sorts
     * fields by name.
     */
    @FormUrlEncoded
    @POST("getDeviceList")
    Call<GetDeviceListResponse> getDeviceList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getDeviceUpgradeInfo")
    Call<GetDeviceUpgradeInfoResponse> getDeviceUpgradeInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getHistoryMarketInfo")
    Call<GetHistoryMarketInfoResponse> getHistoryMarketInfo(@FieldMap Map<String, Object> params);

    /**
     * The reply is decoded into LocationResponse, whose name differs from the path.
     */
    @FormUrlEncoded
    @POST("getLocationCategory")
    Call<LocationResponse> getLocationCategory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMessageDetail")
    Call<GetMessageDetailResponse> getMessageDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMessageListByType")
    Call<GetMessageListResponse> getMessageListByType(@FieldMap Map<String, Object> params);

    @POST("getMsgSetting")
    Call<GetMsgSettingResponse> getMsgSetting();

    @FormUrlEncoded
    @POST("getNoPushList")
    Call<GetNoPushListResponse> getNoPushList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getOauthUserList")
    Call<GetOauthUserListResponse> getOauthUserList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getOperatorPermission")
    Call<GetOperatorPermissionResponse> getOperatorPermission(@FieldMap Map<String, Object> params);

    /**
     * getPermissionMenu and getOperatorPermission post to separate paths and decode into separate
     * types.
     */
    @FormUrlEncoded
    @POST("getPermissionMenu")
    Call<GetPermissionMenuResponse> getPermissionMenu(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getProbeDetectSettings")
    Call<GetProbeDetectSettingsResponse> getProbeDetectSettings(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getProbeMacInfo")
    Call<GetProbeMacInfoResponse> getProbeMacInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getProbeModeAndRssi")
    Call<GetProbeModeAndRssiResponse> getProbeModeAndRssi(@FieldMap Map<String, Object> params);

    /**
     * getPushOldUser reads back what pushOldUser sends, and getPushOldUserRecord is a third path
     * with its own type.
     */
    @FormUrlEncoded
    @POST("getPushOldUser")
    Call<GetPushOldUserResponse> getPushOldUser(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getPushOldUserRecord")
    Call<GetPushOldUserRecordResponse> getPushOldUserRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getRechargeRecord")
    Call<GetRechargeRecordResponse> getRechargeRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getRechargeSms")
    Call<GetRechargeSmsResponse> getRechargeSms(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getRewardTicketInfo")
    Call<GetRewardTicketInfoResponse> getRewardTicketInfo(@FieldMap Map<String, Object> params);

    /**
     * A boolean value is sent as "true" or "false", the text toString gives.
     */
    @FormUrlEncoded
    @POST("getRoute")
    Call<GetRouteResponse> getRoute(@FieldMap Map<String, Object> params);

    /**
     * getRssiCommandId decodes into StartRssiTestResponse, the same type as startRssiTest, so both
     * replies are read through one shape.
     */
    @FormUrlEncoded
    @POST("getRssiCommandId")
    Call<StartRssiTestResponse> getRssiCommandId(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getRssiTestOk")
    Call<GetRssiTestOkResponse> getRssiTestOk(@FieldMap Map<String, Object> params);

    /**
     * getRssiTestOk and getRssiTestResult post to different paths with different reply types,
     * alongside startRssiTest and stopRssiTest.
     */
    @FormUrlEncoded
    @POST("getRssiTestResult")
    Call<GetRssiTestResultResponse> getRssiTestResult(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getShopDetail")
    Call<ShopDetailResponse> getShopDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getShopType")
    Call<ShopTypeResponse> getShopType(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getShopUserList")
    Call<GetShopUserListResponse> getShopUserList(@FieldMap Map<String, Object> params);

    /**
     * A map key that SignInterceptor also adds, such as timestamp, is sent twice, and both copies
     * are signed.
     */
    @FormUrlEncoded
    @POST("getSmsCode")
    Call<GetSmsCodeResponse> getSmsCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getTodayMarketInfo")
    Call<GetTodayMarketInfoResponse> getTodayMarketInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getUnReadMsgStat")
    Call<GetUnReadMsgStatResponse> getUnReadMsgStat(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getVisitorStatHistory")
    Call<GetVisitorStatHistoryResponse> getVisitorStatHistory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getVisitorStatHour")
    Call<GetVisitorStatHourResponse> getVisitorStatHour(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getVisitorStatToday")
    Call<GetVisitorStatTodayResponse> getVisitorStatToday(@FieldMap Map<String, Object> params);

    /**
     * getVoucherCDetail and getVoucherDetail are different paths with different reply types.
     */
    @FormUrlEncoded
    @POST("getVoucherCDetail")
    Call<GetVoucherCDetailResponse> getVoucherCDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getVoucherDetail")
    Call<GetVoucherDetailResponse> getVoucherDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getVoucherList")
    Call<GetVoucherListResponse> getVoucherList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getVoucherPushRule")
    Call<GetVoucherPushRuleResponse> getVoucherPushRule(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getVoucherStatisList")
    Call<GetVoucherStatisListResponse> getVoucherStatisList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getWanMode")
    Call<GetWanModeResponse> getWanMode(@FieldMap Map<String, Object> params);

    /**
     * Like addWhitelist, the reply holds only the CommonResponse status fields.
     */
    @FormUrlEncoded
    @POST("kickUser")
    Call<CommonResponse> kickUser(@FieldMap Map<String, Object> params);

    /**
     * login and loginByToken post to different paths but share LoginResponse, whose result is the
     * User.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("loginByToken")
    Call<LoginResponse> loginByToken(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("modifyPassword")
    Call<ModifyPwdResponse> modifyPassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("pushOldUser")
    Call<PushOldUserResponse> pushOldUser(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("register")
    Call<RegisterResponse> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("resetPassword")
    Call<ResetPwdResponse> resetPassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("restartDevice")
    Call<RestartDeviceResponse> restartDevice(@FieldMap Map<String, Object> params);

    /**
     * saveShop decodes into SetShopResponse, searchShop into ShopListResponse and getShopDetail
     * into ShopDetailResponse, so each reply's type must be matched by its path, not by a naming
     * pattern.
     */
    @FormUrlEncoded
    @POST("saveShop")
    Call<SetShopResponse> saveShop(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("searchShop")
    Call<ShopListResponse> searchShop(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("setAuth")
    Call<SetAuthResponse> setAuth(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("setMessageRead")
    Call<SetMessageReadResponse> setMessageRead(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("setProbeModeAndRssi")
    Call<SetProbeModeAndRssiResponse> setProbeModeAndRssi(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("setVoucher")
    Call<SetVoucherResponse> setVoucher(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("setVoucherPushRule")
    Call<SetVoucherPushRuleResponse> setVoucherPushRule(@FieldMap Map<String, Object> params);

    /**
     * startRssiTest shares its reply type with getRssiCommandId above.
     */
    @FormUrlEncoded
    @POST("startRssiTest")
    Call<StartRssiTestResponse> startRssiTest(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("stopRssiTest")
    Call<StopRssiTestResponse> stopRssiTest(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("stopSendVoucher")
    Call<StopSendVoucherResponse> stopSendVoucher(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitFeedback")
    Call<FeedbackResponse> submitFeedback(@FieldMap Map<String, Object> params);

    /**
     * unbindDevice and unbindRouter post to different paths but share UnbindDeviceResponse.
     */
    @FormUrlEncoded
    @POST("unbindDevice")
    Call<UnbindDeviceResponse> unbindDevice(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("unbindRouter")
    Call<UnbindDeviceResponse> unbindRouter(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("updateDeviceName")
    Call<UpdateDeviceNameResponse> updateDeviceName(@FieldMap Map<String, Object> params);

    /**
     * Replies with CommonResponse only, so no result field is decoded.
     */
    @FormUrlEncoded
    @POST("updateMessagePushRule")
    Call<CommonResponse> updateMessagePushRule(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("updateProbeDetect")
    Call<UpdateProbeDetectResponse> updateProbeDetect(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("updateProbeDetectSettings")
    Call<UpdateProbeDetectSettingsResponse> updateProbeDetectSettings(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("upgradeDevice")
    Call<UpgradeDeviceResponse> upgradeDevice(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("uploadApMac")
    Call<UploadApMacResponse> uploadApMac(@FieldMap Map<String, Object> params);

    /**
     * writeOffRewardTicket replies with CommonResponse, while writeOffVoucher below has its own
     * WriteVoucherResponse.
     */
    @FormUrlEncoded
    @POST("writeOffRewardTicket")
    Call<CommonResponse> writeOffRewardTicket(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("writeOffVoucher")
    Call<WriteVoucherResponse> writeOffVoucher(@FieldMap Map<String, Object> params);
}
