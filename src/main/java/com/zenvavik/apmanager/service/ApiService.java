/*
 * Builds request parameters for each remote API operation of the app and hands them to one
 * ApiRequest. Each public method creates a fresh operation object from the impl package and fills
 * a String-keyed map, either by hand or by converting a param object with
 * FieldAnnotationMapper.toFieldMap. It then calls requester.execute with that operation and map.
 * Instances come only from the static create methods, and each instance builds its requester once
 * in the constructor and reuses it for every call. Apart from the factories, every method returns
 * void, so any response is handled outside these methods.
 */
package com.zenvavik.apmanager.service;

import android.text.TextUtils;

import com.zenvavik.apmanager.AppLocation;
import com.zenvavik.apmanager.util.Encrypter;
import com.zenvavik.apmanager.util.FieldAnnotationMapper;
import com.zenvavik.apmanager.http.request.param.AuthRecordListParam;
import com.zenvavik.apmanager.http.request.param.ChangeDeviceAuthParam;
import com.zenvavik.apmanager.http.request.param.FeedbackParam;
import com.zenvavik.apmanager.http.request.param.ForbidAccessParam;
import com.zenvavik.apmanager.http.request.param.FreeOauthParam;
import com.zenvavik.apmanager.http.request.param.GetDeviceListParam;
import com.zenvavik.apmanager.http.request.param.GetLocationParam;
import com.zenvavik.apmanager.http.request.param.GetProbeDetectSettingsParam;
import com.zenvavik.apmanager.http.request.param.GetShopListParam;
import com.zenvavik.apmanager.http.request.param.GetShopTypeParam;
import com.zenvavik.apmanager.http.request.param.GetVisitorStatHistoryParam;
import com.zenvavik.apmanager.http.request.param.ModifyPwdParam;
import com.zenvavik.apmanager.http.request.param.PushOldUserParam;
import com.zenvavik.apmanager.http.request.param.SetMessageReadParam;
import com.zenvavik.apmanager.http.request.param.SetShopParam;
import com.zenvavik.apmanager.http.request.param.SetVoucherParam;
import com.zenvavik.apmanager.http.request.param.SetVoucherPushRuleParam;
import com.zenvavik.apmanager.http.request.param.UpdateProbeDetectParam;
import com.zenvavik.apmanager.http.request.param.UpdateProbeDetectSettingsParam;
import com.zenvavik.apmanager.http.request.param.UploadApMacParam;
import com.zenvavik.apmanager.http.request.response.GetProbeModeAndRssiResponse;
import com.zenvavik.apmanager.service.impl.AddNoPushUser;
import com.zenvavik.apmanager.service.impl.AuthRecordList;
import com.zenvavik.apmanager.service.impl.BindDevice;
import com.zenvavik.apmanager.service.impl.ChangeDeviceAuth;
import com.zenvavik.apmanager.service.impl.CheckAndBindDevice;
import com.zenvavik.apmanager.service.impl.ClickOk;
import com.zenvavik.apmanager.service.impl.CreateOrUpdateShop;
import com.zenvavik.apmanager.service.impl.CreateOrUpdateVoucher;
import com.zenvavik.apmanager.service.impl.DeleteNoPushUser;
import com.zenvavik.apmanager.service.impl.DeleteShop;
import com.zenvavik.apmanager.service.impl.FeedBack;
import com.zenvavik.apmanager.service.impl.ForbidAccess;
import com.zenvavik.apmanager.service.impl.FreeOauth;
import com.zenvavik.apmanager.service.impl.GetActivityUrl;
import com.zenvavik.apmanager.service.impl.GetAuth;
import com.zenvavik.apmanager.service.impl.GetDeviceAllProbeList;
import com.zenvavik.apmanager.service.impl.GetDeviceDetail;
import com.zenvavik.apmanager.service.impl.GetDeviceList;
import com.zenvavik.apmanager.service.impl.GetDeviceUpgradeInfo;
import com.zenvavik.apmanager.service.impl.GetHistoryMarketInfo;
import com.zenvavik.apmanager.service.impl.GetLocation;
import com.zenvavik.apmanager.service.impl.GetMessageList;
import com.zenvavik.apmanager.service.impl.GetMsgSetting;
import com.zenvavik.apmanager.service.impl.GetNoPushList;
import com.zenvavik.apmanager.service.impl.GetOauthUserList;
import com.zenvavik.apmanager.service.impl.GetProbeDetectSettings;
import com.zenvavik.apmanager.service.impl.GetProbeMacInfo;
import com.zenvavik.apmanager.service.impl.GetProbeModeAndRssi;
import com.zenvavik.apmanager.service.impl.GetPushOldUserInfo;
import com.zenvavik.apmanager.service.impl.GetRechargeSms;
import com.zenvavik.apmanager.service.impl.GetRechargeSmsAndRecord;
import com.zenvavik.apmanager.service.impl.GetRechargeSmsRecord;
import com.zenvavik.apmanager.service.impl.GetRewardTicketInfo;
import com.zenvavik.apmanager.service.impl.GetRoute;
import com.zenvavik.apmanager.service.impl.GetRssiTestOk;
import com.zenvavik.apmanager.service.impl.GetRssiTestResult;
import com.zenvavik.apmanager.service.impl.GetShopDetail;
import com.zenvavik.apmanager.service.impl.GetShopList;
import com.zenvavik.apmanager.service.impl.GetShopType;
import com.zenvavik.apmanager.service.impl.GetShopUserList;
import com.zenvavik.apmanager.service.impl.GetSmsCode;
import com.zenvavik.apmanager.service.impl.GetUnReadMsgStat;
import com.zenvavik.apmanager.service.impl.GetVisitTrendData;
import com.zenvavik.apmanager.service.impl.GetVisitorStatData;
import com.zenvavik.apmanager.service.impl.GetVisitorStatHistory;
import com.zenvavik.apmanager.service.impl.GetVisitorStatToday;
import com.zenvavik.apmanager.service.impl.GetVoucherAndPushList;
import com.zenvavik.apmanager.service.impl.GetVoucherDetail;
import com.zenvavik.apmanager.service.impl.GetVoucherList;
import com.zenvavik.apmanager.service.impl.GetVoucherPushRule;
import com.zenvavik.apmanager.service.impl.GetVoucherStatisList;
import com.zenvavik.apmanager.service.impl.GetWanMode;
import com.zenvavik.apmanager.service.impl.InitializeApp;
import com.zenvavik.apmanager.service.impl.Login;
import com.zenvavik.apmanager.service.impl.ModifyPwd;
import com.zenvavik.apmanager.service.impl.PushOldUser;
import com.zenvavik.apmanager.service.impl.RegisterAndLogin;
import com.zenvavik.apmanager.service.impl.ResetPwd;
import com.zenvavik.apmanager.service.impl.RestartDevice;
import com.zenvavik.apmanager.service.impl.SetAuth;
import com.zenvavik.apmanager.service.impl.SetMessageRead;
import com.zenvavik.apmanager.service.impl.SetMsgSetting;
import com.zenvavik.apmanager.service.impl.SetProbeModeAndRssi;
import com.zenvavik.apmanager.service.impl.SetVoucherPushRule;
import com.zenvavik.apmanager.service.impl.StartRssiTest;
import com.zenvavik.apmanager.service.impl.StartRssiTestFirst;
import com.zenvavik.apmanager.service.impl.StopRssiTest;
import com.zenvavik.apmanager.service.impl.StopSendVoucher;
import com.zenvavik.apmanager.service.impl.UnbindDevice;
import com.zenvavik.apmanager.service.impl.UnbindDeviceInternal;
import com.zenvavik.apmanager.service.impl.UpdateDeviceName;
import com.zenvavik.apmanager.service.impl.UpdateProbeDetect;
import com.zenvavik.apmanager.service.impl.UpdateProbeDetectSettings;
import com.zenvavik.apmanager.service.impl.UpgradeDevice;
import com.zenvavik.apmanager.service.impl.UploadApMac;
import com.zenvavik.apmanager.service.impl.WriteOffRewardTicket;
import com.zenvavik.apmanager.service.impl.WriteOffVoucher;

import java.util.HashMap;
import java.util.Map;

/**
 * Value types in the maps differ by method. Some put ints and longs directly, while others turn
 * the same kind of field into a String with String.valueOf or String.format("%s"). A page size of
 * 20 therefore reaches the requester as Integer 20 in one call and as "20" in another, so keep
 * each method's existing type when editing it.
 */
public class ApiService {

	/**
	 * Shared by every call on this instance; only the constructor assigns it.
	 */
	private ApiRequest requester;

	/**
	 * Passes AppLocation.context as it is at construction time, together with the identifier and
	 * flag unchanged.
	 */
	private ApiService(Object identified, boolean synced) {
		requester = new ApiRequest(AppLocation.context, identified, synced);
	}

	/**
	 * Variant without an identifier: passes null and sets the flag to true.
	 */
	public static ApiService create() {
		return create(null, true);
	}

	/**
	 * Passes the caller's object as the identifier and sets the flag to false; the object itself
	 * is not inspected here.
	 */
	public static ApiService create(Object identified) {
		return create(identified, false);
	}

	/**
	 * Single construction path for both public factories.
	 */
	private static ApiService create(Object identified, boolean synced) {
		return new ApiService(identified, synced);
	}

	/*
	 * 获取消息列表
	 */
	public void getMessageList(int type, int start, int count) {

		// The ints go in as Integer values, with start sent as startNo and count as pageSize; for
		// example, (1, 0, 20) gives {type=1, startNo=0, pageSize=20}.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		params.put("pageSize", count);
		params.put("startNo", start);
		requester.execute(new GetMessageList(), params);
	}

	/*
	 * 搜索商家
	 */
	public void searchShops(int start, String area, String type, String key) {
		// Each filter is added only when TextUtils.isEmpty is false, which treats null and ""
		// alike. So searchShops(40, null, "", "cafe") sends {keyword="cafe", startNo="40",
		// pageSize=20}, where startNo is a String but pageSize is the Integer 20.
		Map<String, Object> params = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(area))
			params.put("areaCode", area);
		if (!TextUtils.isEmpty(type))
			params.put("bizType", type);
		if (!TextUtils.isEmpty(key))
			params.put("keyword", key);
		params.put("startNo", String.valueOf(start));
		params.put("pageSize", 20);
		requester.execute(new GetShopList(), params);
	}

	public void getVoucherStatis(long voucherId, int pageSize, int startNo,
			long startDate, long endDate) {
		// A date of 0 means no bound and leaves that key out, while any other value, negative
		// included, is sent as its decimal string. For example, startDate 1000 with endDate 0
		// yields startTime="1000" and no endTime. voucherId stays a Long while pageSize and
		// startNo become strings.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("voucherId", voucherId);
		params.put("pageSize", String.format("%s", pageSize));
		params.put("startNo", String.format("%s", startNo));
		if (startDate != 0)
			params.put("startTime", String.format("%s", startDate));
		if (endDate != 0)
			params.put("endTime", String.format("%s", endDate));
		requester.execute(new GetVoucherStatisList(), params);
	}

	/*
	 * 停止推送代金券
	 */
	public void stopSendVoucher(long voucherId, String merchantId) {
		// voucherId goes in as a Long and merchantId as given, null included, since HashMap
		// accepts null values.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("voucherId", voucherId);
		params.put("merchantId", merchantId);
		requester.execute(new StopSendVoucher(), params);
	}

	public void getVoucherAndPushList(long voucherId, String merchantId,
			int pageSize, int startNo) {
		// Pages the same way as getVoucherStatis, with pageSize and startNo as strings, but
		// merchantId is always present and there are no date bounds.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("voucherId", voucherId);
		params.put("merchantId", merchantId);
		params.put("pageSize", String.format("%s", pageSize));
		params.put("startNo", String.format("%s", startNo));
		requester.execute(new GetVoucherAndPushList(), params);
	}

	public void getAuthRecordList(AuthRecordListParam param) {
		// For this and the other methods that take a Param object, the keys sent are whatever
		// FieldAnnotationMapper.toFieldMap derives from that class's fields.
		requester.execute(new AuthRecordList(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void changeDeviceAuth(ChangeDeviceAuthParam param) {
		requester.execute(new ChangeDeviceAuth(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void sendFeedback(FeedbackParam param, String problemDesc, String contactInfo, String phoneModel) {
		// The three extra entries are put after mapping, so they replace any entries with the same
		// key that the mapper produced; this relies on the returned map accepting put.
		Map<String, Object> map = FieldAnnotationMapper.toFieldMap(param);
		map.put("content", problemDesc);
		map.put("contactInfo", contactInfo);
		map.put("model", phoneModel);
		requester.execute(new FeedBack(), map);
	}

	public void forbidAccess(ForbidAccessParam param) {
		requester.execute(new ForbidAccess(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void freeOauth(FreeOauthParam param) {
		requester.execute(new FreeOauth(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void getDeviceList(GetDeviceListParam param) {
		requester.execute(new GetDeviceList(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void getLocation(GetLocationParam param) {
		requester.execute(new GetLocation(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void getProbeDetectSettings(GetProbeDetectSettingsParam param) {
		requester.execute(new GetProbeDetectSettings(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void getShopList(GetShopListParam param) {
		// Runs the same GetShopList operation as searchShops, which builds its map by hand with a
		// fixed page size of 20.
		requester.execute(new GetShopList(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void getShopType(GetShopTypeParam param) {
		requester.execute(new GetShopType(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void getVisitorStatHistory(GetVisitorStatHistoryParam param) {
		requester.execute(new GetVisitorStatHistory(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void modifyPwd(ModifyPwdParam param) {
		requester.execute(new ModifyPwd(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void pushOldUser(PushOldUserParam param) {
		requester.execute(new PushOldUser(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void setMessageRead(SetMessageReadParam param) {
		requester.execute(new SetMessageRead(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void createOrUpdateShop(SetShopParam param) {
		requester.execute(new CreateOrUpdateShop(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void createOrUpdateVoucher(SetVoucherParam param) {
		requester.execute(new CreateOrUpdateVoucher(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void setVoucherPushRule(SetVoucherPushRuleParam param) {
		// A ruleId of 0 is treated as no rule, so that key is removed after mapping. For example,
		// ruleId 0 sends no ruleId while ruleId 7 keeps it. The remove does nothing if the mapper
		// never produced that key.
		Map<String, Object> map = FieldAnnotationMapper.toFieldMap(param);
		if (param.ruleId == 0) {
			map.remove("ruleId");
		}
		requester.execute(new SetVoucherPushRule(), map);
	}

	public void updateProbeDetect(UpdateProbeDetectParam param) {
		requester.execute(new UpdateProbeDetect(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void updateProbeDetectSettings(UpdateProbeDetectSettingsParam param) {
		requester.execute(new UpdateProbeDetectSettings(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void uploadApMac(UploadApMacParam param) {
		requester.execute(new UploadApMac(), FieldAnnotationMapper.toFieldMap(param));
	}

	public void getVisitorStatData(String merchantId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		requester.execute(new GetVisitorStatData(), params);
	}

	/*
	 * 获取验证码
	 */
	public void getSmsCode(String phone, int smsType) {

		// smsType is sent as its decimal string under the key type, so 2 becomes "2"; resetPwd
		// formats its smsType the same way.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("phone", phone);
		params.put("type", String.format("%s", smsType));
		requester.execute(new GetSmsCode(), params);
	}

	public void getRechargeSmsAndRecord(String merchantId, int pageSize,
			int startNo) {

		// Unlike getRechargeSmsRecord, this keeps pageSize and startNo as Integer values.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		params.put("pageSize", pageSize);
		params.put("startNo", startNo);
		requester.execute(new GetRechargeSmsAndRecord(), params);
	}

	/*
	 * 获取代金券列表
	 */
	public void getVoucherList(String merchantId, int status, int pageSize,
			int startNo) {
		// status, pageSize and startNo all pass through String.valueOf, so a status of 1, page
		// size of 10 and start of 0 are sent as "1", "10" and "0".
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		params.put("status", String.valueOf(status));
		params.put("pageSize", String.valueOf(pageSize));
		params.put("startNo", String.valueOf(startNo));

		requester.execute(new GetVoucherList(), params);
	}

	/*
	 * 获取历史趋势数据
	 */
	public void getVisitTrendData(String merchantId, long startDate,
			long endDate) {
		// Both dates go in as Long values with no zero check, unlike getVoucherStatis, so a 0 date
		// is still sent as 0.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		requester.execute(new GetVisitTrendData(), params);
	}

	/*
	 * 获取代金券详情
	 */
	public void getVoucherDetail(String merchantId, String voucherSeq) {
		// merchantId is optional and is skipped when null or empty, but voucherSeq is always put,
		// even when null.
		Map<String, Object> params = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(merchantId))
			params.put("merchantId", merchantId);
		params.put("voucherSeq", voucherSeq);
		requester.execute(new GetVoucherDetail(), params);
	}

	/*
	 * 客户列表
	 */
	public void getOauthUserList(String deviceSeq, String merchantId,
			int startNo, String nameOrMobile, String deviceFilter,
			String userSource) {
		// The page size is fixed at 20, and merchantId and startNo are always put. Each optional
		// filter is sent only when non-empty and under a key that differs from its parameter name:
		// deviceFilter as oauth, userSource as userType and nameOrMobile as keyword.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		params.put("startNo", startNo);
		params.put("pageSize", 20);
		if (!TextUtils.isEmpty(deviceSeq)) {
			params.put("deviceSeq", deviceSeq);
		}
		if (!TextUtils.isEmpty(deviceFilter)) {
			params.put("oauth", deviceFilter);
		}
		if (!TextUtils.isEmpty(userSource)) {
			params.put("userType", userSource);
		}
		if (!TextUtils.isEmpty(nameOrMobile)) {
			params.put("keyword", nameOrMobile);
		}
		requester.execute(new GetOauthUserList(), params);
	}

	/*
	 * 注册登陆
	 */
	public void registerAndLogin(String phone, String password, String smsCode) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("phone", phone);
		params.put("password", password);
		// The SMS code travels under the key validNum.
		params.put("validNum", smsCode);
		requester.execute(new RegisterAndLogin(), params);

	}
	
	/*
	 * 重置密码
	 */
	public void resetPwd(String phone,String smsCode,String password,int smsType) {
		// phone goes under loginName and smsCode under valCode. The new password passes through
		// Encrypter.encrypt before it enters the map, so callers hand in the plain value.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginName", phone);
		params.put("valCode", smsCode);
		params.put("newPwd", Encrypter.encrypt(password));
		params.put("type", String.format("%s", smsType));
		requester.execute(new ResetPwd(), params);
	}

	public void startRssiTest(String seq, String sn, boolean immediate) {
		// The sn argument is sent under the key mac and immediate as a Boolean. platform is always
		// the literal "A". stopRssiTest uses the same seq and mac keys.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("seq", seq);
		params.put("mac", sn);
		params.put("immediate", immediate);
		params.put("platform", "A");
		requester.execute(new StartRssiTest(), params);
	}

	/*
	 * 初始化应用
	 */
	public void initializeApp() {
		// Uses the execute overload without a parameter map, as getMsgSetting, getUnReadMsgStat
		// and uploadApMacDefault do.
		requester.execute(new InitializeApp());
	}

	/*
	 * 保存推送设置
	 */
	public void setMsgSetting(int mode, String startTime, String endTime,
			String types) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("receiveMode", mode);
		params.put("receiveModule", types);
		// startTime and endTime are sent only when mode is 2, and any other mode drops them even
		// if given. For example, mode 1 with "08:00" sends only receiveMode and receiveModule.
		if (mode == 2) {
			params.put("startTime", startTime);
			params.put("endTime", endTime);
		}
		requester.execute(new SetMsgSetting(), params);
	}

	public void getPushOldUserInfo(long voucherId, String merchantId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("voucherId", voucherId);
		params.put("merchantId", merchantId);
		requester.execute(new GetPushOldUserInfo(), params);
	}

	public void getDeviceAllProbeList(GetDeviceListParam param) {
		// Reuses GetDeviceListParam, so it accepts the same fields as getDeviceList but runs the
		// GetDeviceAllProbeList operation.
		requester.execute(new GetDeviceAllProbeList(), FieldAnnotationMapper.toFieldMap(param));
	}

	/*
	 * 删除商家
	 */
	public void deleteShop(String merchantId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);

		requester.execute(new DeleteShop(), params);
	}

	/*
	 * 设置商家认证管理
	 */
	public void setAuth(String merchantId, int authType) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		// authType is formatted to its decimal string while merchantId passes through as given.
		params.put("authType", String.format("%s", authType));
		requester.execute(new SetAuth(), params);
	}

	/*
	 * 获取充值记录
	 */
	public void getRechargeSmsRecord(String merchantId, int pageSize,
			int startNo) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		params.put("pageSize", String.format("%s", pageSize));
		params.put("startNo", String.format("%s", startNo));
		requester.execute(new GetRechargeSmsRecord(), params);
	}

	/*
	 * 核销代金券
	 */
	public void writeOffVoucher(String merchantId, String voucherSeq) {
		Map<String, Object> params = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(merchantId))
			params.put("merchantId", merchantId);
		params.put("voucherSeq", voucherSeq);
		requester.execute(new WriteOffVoucher(), params);
	}

	/*
	 * 判断终端是否可以被绑定并讲终端绑定到商家
	 */
	public void checkAndBindDevice(final String merchantId,
			final String deviceSeq, final String addCode) {
		// Sends the same three keys as bindDevice (merchantId, deviceSeq and addCode) but to the
		// CheckAndBindDevice operation; the final modifiers do not change what is sent.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		params.put("deviceSeq", deviceSeq);
		params.put("addCode", addCode);
		requester.execute(new CheckAndBindDevice(), params);
	}

	/*
	 * 获取推送设置
	 */
	public void getMsgSetting() {
		requester.execute(new GetMsgSetting());
	}

	/*
	 * 获取推送的待金券
	 */
	public void getVoucherPushRule(long voucherId, String merchantId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("voucherId", voucherId);
		params.put("merchantId", merchantId);
		requester.execute(new GetVoucherPushRule(), params);
	}

	public void getDeviceDetail(String deviceSeq) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("deviceSeq", deviceSeq);
		requester.execute(new GetDeviceDetail(), params);
	}

	/*
	 * 设置探针的信号强度
	 */
	public void setProbeModeAndRssi(String deviceSeq, int rssi) {
		// Sends only deviceSeq and rssi, with no workMode. It runs the same SetProbeModeAndRssi
		// operation as the two setProbeWorkMode variants.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("deviceSeq", deviceSeq);
		params.put("rssi", rssi);
		requester.execute(new SetProbeModeAndRssi(), params);
	}

	/*
	 * 获取代金券黑名单
	 */
	public void getNoPushList(String merchantId, int pageSize, int startNo) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		params.put("pageSize", pageSize);
		params.put("startNo", startNo);
		requester.execute(new GetNoPushList(), params);
	}

	public void login(String username, String password) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("username", username);
		// The password is encrypted with Encrypter.encrypt before it is put, so callers pass the
		// plain value, while username goes in unchanged.
		params.put("password", Encrypter.encrypt(password));
		requester.execute(new Login(), params);
	}

	/*
	 * 绑定路由器
	 */
	public void bindDevice(String merchantId, String routerSeq, String addCode) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		// The routerSeq argument is sent under the key deviceSeq.
		params.put("deviceSeq", routerSeq);
		params.put("addCode", addCode);
		requester.execute(new BindDevice(), params);
	}

	/*
	 * 获取消息未读统记
	 */
	public void getUnReadMsgStat() {
		requester.execute(new GetUnReadMsgStat());
	}

	/*
	 * 重启路由器
	 */
	public void restartDevice(String routerSeq) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("deviceSeq", routerSeq);
		requester.execute(new RestartDevice(), params);
	}

	/*
	 * 设置探针的工作模式和信号强度
	 */
	public void setProbeWorkMode(String seq, int workMode) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("deviceSeq", seq);
		params.put("workMode", workMode);
		// The rssi follows from the mode instead of being passed in: MODE_STAT gets -70 and every
		// other workMode gets -90, so setProbeWorkMode(seq, MODE_STAT) sends rssi -70. Use
		// setProbeWorkModeAndRssi to send a chosen value.
		if (workMode == GetProbeModeAndRssiResponse.Result.MODE_STAT) {
			params.put("rssi", -70);
		} else {
			params.put("rssi", -90);
		}
		requester.execute(new SetProbeModeAndRssi(), params);
	}

	/*
	 * 设置探针的工作模式和信号强度
	 */
	public void setProbeWorkModeAndRssi(String seq, int workMode, int rssi) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("deviceSeq", seq);
		params.put("workMode", workMode);
		// Sends workMode and rssi exactly as given, with no mode-based default.
		params.put("rssi", rssi);
		requester.execute(new SetProbeModeAndRssi(), params);
	}

	/*
	 * 解绑路由器
	 */
	public void unbindDevice(String merchantId, String routerSeq) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		// Here the sequence goes under routerSeq, not deviceSeq as in bindDevice and
		// restartDevice; unbindDeviceInternal uses the same routerSeq key.
		params.put("routerSeq", routerSeq);
		requester.execute(new UnbindDevice(), params);
	}

	/*
	 * 上报AP MAC
	 */
	public void uploadApMacDefault() {
		// Calls execute with no map at all, unlike uploadApMac, which maps an UploadApMacParam.
		requester.execute(new UploadApMac());
	}

	/*
	 * 升级固件
	 */
	public void upgradeDevice(String routerSeq) {

		Map<String, Object> params = new HashMap<String, Object>();
		// routerSeq is sent as deviceSeq, matching restartDevice and updateDeviceName.
		params.put("deviceSeq", routerSeq);
		requester.execute(new UpgradeDevice(), params);
	}

	/*
	 * 商家用户列表
	 */
	public void getShopUserList(String merchantId, int pageSize, int startNo) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		params.put("pageSize", pageSize);
		params.put("startNo", startNo);
		requester.execute(new GetShopUserList(), params);
	}

	/*
	 * 更新路由器昵称
	 */
	public void updateDeviceName(String routerSeq, String nickName) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("deviceSeq", routerSeq);
		// The nickname travels under the key deviceName.
		params.put("deviceName", nickName);
		requester.execute(new UpdateDeviceName(), params);

	}

	public void getActivityUrl() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Passes an empty map rather than using the execute overload without a map; clickOk does
		// the same.
		requester.execute(new GetActivityUrl(), params);
	}

	public void getDeviceUpgradeInfo(String deviceSeq) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("deviceSeq", deviceSeq);
		requester.execute(new GetDeviceUpgradeInfo(), params);
	}

	/*
	 * 添加用户到黑名单
	 */
	public void addNoPushUser(String mobile, String merchantId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("merchantId", merchantId);
		// Uses the same keys as deleteNoPushUser, so adding and removing a user are keyed
		// identically by mobile and merchantId.
		requester.execute(new AddNoPushUser(), params);
	}

	/*
	 * 点击确定
	 */
	public void clickOk() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		requester.execute(new ClickOk(), params);

	}

	/*
	 * 获取充值短信
	 */
	public void getRechargeSms(String merchantId) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		requester.execute(new GetRechargeSms(), params);
	}

	/*
	 * 从黑名单删除用户
	 */
	public void deleteNoPushUser(String mobile, String merchantId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("merchantId", merchantId);
		requester.execute(new DeleteNoPushUser(), params);
	}

	/*
	 * 查看商家详情
	 */
	public void getShopDetail(String merchantId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);

		requester.execute(new GetShopDetail(), params);
	}

	/*
	 * 获取探针的信息
	 */
	public void getProbeMacInfo(String deviceSeq, String mac) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("deviceSeq", deviceSeq);
		// Both deviceSeq and mac are sent, null included, so the lookup is keyed by device and MAC
		// together.
		params.put("mac", mac);
		requester.execute(new GetProbeMacInfo(), params);
	}

	/*
	 * 获取探针的工作模式和信号强度
	 */
	public void getProbeModeAndRssi(String deviceSeq) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("deviceSeq", deviceSeq);
		// Read counterpart of the SetProbeModeAndRssi calls; it needs only deviceSeq.
		requester.execute(new GetProbeModeAndRssi(), params);

	}

	/*
	 * 解绑路由器(内部用户)
	 */
	public void unbindDeviceInternal(String merchantId, String routerSeq) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		params.put("routerSeq", routerSeq);
		requester.execute(new UnbindDeviceInternal(), params);
	}

	public void getHistoryMarketInfo(String merchantId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		requester.execute(new GetHistoryMarketInfo(), params);
	}

	/*
	 * 停止测速
	 */
	public void stopRssiTest(String seq, String sn) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("seq", seq);
		// sn goes under mac, matching startRssiTest, but this sends neither immediate nor
		// platform.
		params.put("mac", sn);
		requester.execute(new StopRssiTest(), params);
	}

	/*
	 * 获取神奇票根详情
	 */
	public void getRewardTicketInfo(String qrMsg) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The qrMsg string is forwarded unchanged; writeOffRewardTicket sends the same single key
		// to a different operation.
		params.put("qrMsg", qrMsg);
		requester.execute(new GetRewardTicketInfo(), params);
	}

	/*
	 * 核销神奇赏金票
	 */
	public void writeOffRewardTicket(String qrMsg) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("qrMsg", qrMsg);
		requester.execute(new WriteOffRewardTicket(), params);
	}

	/*
	 * 获取认证标志
	 */
	public void getAuth(String merchantId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		requester.execute(new GetAuth(), params);
	}

	/*
	 * 今日访客统计数据
	 */
	public void getVisitorStatToday(String merchantId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		requester.execute(new GetVisitorStatToday(), params);
	}

	/*
	 * 开始测速
	 */
	public void startRssiTestFirst(String seq) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Sends only seq, whereas startRssiTest and stopRssiTest also send mac.
		params.put("seq", seq);
		requester.execute(new StartRssiTestFirst(), params);
	}

	/*
	 * 获取WAN口信息
	 */
	public void getWanMode(String seq) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("seq", seq);
		requester.execute(new GetWanMode(), params);
	}

	/*
	 * 是否开启了远程测速
	 */
	public void getRssiTestOk(String commandId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Keyed by commandId rather than a device sequence, as getRssiTestResult is.
		params.put("commandId", commandId);
		requester.execute(new GetRssiTestOk(), params);
	}

	/*
	 * 获取远程测速的结果
	 */
	public void getRssiTestResult(String commandId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("commandId", commandId);
		requester.execute(new GetRssiTestResult(), params);
	}

	/*
	 * 获取路由器详情
	 */
	public void getRoute(String merchantId) {
		// Looks up by merchantId, not by a device sequence as most device calls do.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("merchantId", merchantId);
		requester.execute(new GetRoute(), params);
	}
}
