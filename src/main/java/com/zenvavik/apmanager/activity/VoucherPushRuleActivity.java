/*
 * Lets the user create or edit a voucher's push rule (time window, channel, probe selection and
 * on/off switch), gathering every choice into one shared SetVoucherPushRuleParam that the save
 * menu item sends. The 'push' intent extra picks the mode: 'push_add' fills the parameter from the
 * voucher's usage times, while 'push_detail' loads the stored rule from the server, or reuses one
 * restored from saved state, and copies it into views and parameter through applyRule. Server
 * replies come back as EventBus events on the main thread. After a successful save the screen
 * posts refresh events and finishes, in add mode optionally opening the old-customer push screen
 * first.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zenvavik.apmanager.EventBusHelper;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.bean.VoucherPushRule;
import com.zenvavik.apmanager.event.ChoiceGroup;
import com.zenvavik.apmanager.event.TokenHolder;
import com.zenvavik.apmanager.event.VoucherItem;
import com.zenvavik.apmanager.http.request.param.SetVoucherPushRuleParam;
import com.zenvavik.apmanager.http.request.response.GetVoucherPushRuleResponse;
import com.zenvavik.apmanager.http.request.response.SetVoucherPushRuleResponse;
import com.zenvavik.apmanager.menu.TimePickerMenu;
import com.zenvavik.apmanager.menu.TimeSelectListener;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.AppPrefs;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.widget.VoucherPushDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置推送规则
 */
public class VoucherPushRuleActivity extends StateViewActivity {

	// 推送时段
	@Bind(R.id.tvPushTime)
	TextView tvPushTime;
	// 选择时段布局
	@Bind(R.id.layoutPushTime)
	RelativeLayout layoutPushTime;
	// app
	@Bind(R.id.rbApp)
	RadioButton rbApp;
	// sms
	@Bind(R.id.rbSms)
	RadioButton rbSms;
	// 智能选择
	@Bind(R.id.rbSmart)
	RadioButton rbSmart;
	@Bind(R.id.tvPush)
	TextView tvPush;
	// 开关-接近用户
	@Bind(R.id.ivSwitchNearBy)
	ImageView ivSwitchNearBy;
	// 开关-老用户
	@Bind(R.id.ivSwitchOldUser)
	ImageView ivSwitchOldUser;
	// 老客户推送
	@Bind(R.id.layoutPushOldUser)
	RelativeLayout layoutPushOldUser;
	// 推送方式说明
	@Bind(R.id.tvShowPushMessage)
	TextView tvShowPushMessage;
	// 显示已选择的探针
	@Bind(R.id.tvProbeDisplay)
	TextView tvProbeDisplay;
	// 选择探针
	@Bind(R.id.layoutProbe)
	RelativeLayout layoutProbe;
	/************************** 参数 **************************************/
	private String merchantId;
	/**
	 * Mode read from the 'push' extra; initPage and the save handler call equals on it, so the
	 * extra must be present.
	 */
	private String pushAction;
	/**
	 * Rule loaded from the server or restored from saved state; it is the only state written to
	 * the saved-instance bundle.
	 */
	private VoucherPushRule rule;
	/**
	 * Stays -1 when the intent has no 'id' extra.
	 */
	private long voucherId;
	private String useStartTime;
	private String useEndTime;
	private TimePickerMenu timeRangeMenu;
	/**
	 * Channel code: 0 automatic, 1 app, 2 SMS, the same codes applyRule reads from a server rule.
	 */
	private int pushType = 0;
	private boolean pushOpen = true;
	/**
	 * Decides only whether a successful add opens PushOldUserActivity; it is never copied into
	 * pushParam.
	 */
	private boolean oldUserPush = true;
	/**
	 * Probe ids passed to the probe chooser; replaced whole by applyRule and by a chooser result
	 * other than 'all'.
	 */
	private ArrayList<String> probeList = new ArrayList<>();
	/**
	 * Request body shared by every handler: each UI change writes its own field here, and
	 * submitRule sends it after validateRule fills in voucherId and merchantId.
	 */
	SetVoucherPushRuleParam pushParam = new SetVoucherPushRuleParam();

	/**
	 * Joins probe ids with commas, e.g. ["p1","p2"] gives "p1,p2"; a null or empty list leaves the
	 * initial empty literal in place, which the check below turns into "all", the marker meaning
	 * every probe.
	 */
	private String joinProbeList(ArrayList<String> list) {
		String probe = "";

		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				if(i != list.size() - 1) {
					probe += (list.get(i) + ",");
				} else {
					probe += list.get(i);
				}
			}
		}

		if (probe == "") {
			probe = "all";
		}

		return probe;
	}

	/**
	 * Copies a server rule into both the views and pushParam. pushParam.pushType is not set here:
	 * checking a radio button fires its checked-change handler, which sets it, so it only changes
	 * when setChecked actually changes the button's state, and a type outside 0 to 2 leaves it as
	 * it was.
	 */
	private void applyRule(VoucherPushRule rule) {
		// 打开状态
		pushOpen = rule.isPushOpen;
		if (pushOpen) {
			ivSwitchNearBy.setImageResource(R.drawable.icon_switch_on);
		} else {
			ivSwitchNearBy.setImageResource(R.drawable.icon_switch_off);
		}

		probeList = rule.getProbeList();

		// A null or empty probe list shows "all"; three ids show a count of 3 selected.
		if (probeList != null && probeList.size() != 0) {
			tvProbeDisplay.setText(String.format("已选择%s台", probeList.size()));
		} else {
			tvProbeDisplay.setText("全部");
		}
		tvPushTime.setText(String.format("%s-%s", rule.startTime, rule.endTime));
		pushParam.startTime = rule.startTime;
		pushParam.endTime = rule.endTime;
		pushParam.ruleId = rule.getRuleId();
		pushParam.isPushOpen = pushOpen;
		pushParam.probeList = joinProbeList(probeList);

		int type = rule.pushType;
		if (type == 0) {
			rbSmart.setChecked(true);
		} else if (type == 1) {
			rbApp.setChecked(true);
		} else if (type == 2) {
			rbSms.setChecked(true);
		}
	}

	/**
	 * Sets up the time picker, then prepares the page for the mode in pushAction; a mode other
	 * than the two handled leaves the parameter and views untouched.
	 */
	private void initPage() {
		// 推送时段选择菜单
		timeRangeMenu = new TimePickerMenu(this);
		timeRangeMenu.setListener(new TimeSelectListener() {
			public void onTimeSelected(TimePickerMenu menu, int startHour, int startMinute, int endHour, int endMinute) {
				// Hours and minutes are zero padded with seconds fixed at 00, e.g. 9:05 to 18:30
				// gives "09:05:00-18:30:00", which the split on '-' turns into start "09:05:00"
				// and end "18:30:00".
				String time = String.format("%02d:%02d:00-%02d:%02d:00", startHour, startMinute, endHour, endMinute);
				tvPushTime.setText(time);
				if (time != null) {
					String startTime;
					String endTime;
					String[] timeRange = time.split("-");
					startTime = timeRange[0];
					endTime = timeRange[1];
					pushParam.startTime = startTime;
					pushParam.endTime = endTime;
				}
			}
		});
		// When old-customer push is not permitted the row is hidden and oldUserPush is cleared, so
		// a successful save skips the old-customer screen.
		if (pushAction.equals("push_add")) {
			// 是否推送老客户
			if (AppPrefs.canPushVoucher(VoucherPushRuleActivity.this)) {
				layoutPushOldUser.setVisibility(View.VISIBLE);
			} else {
				layoutPushOldUser.setVisibility(View.GONE);
				oldUserPush = false;
			}

			// Defaults for a new rule: push on, the voucher's own usage window, automatic channel
			// and every probe.
			pushParam.isPushOpen = true;
			pushParam.startTime = useStartTime;
			pushParam.endTime = useEndTime;
			pushParam.pushType = 0;
			pushParam.probeList = "all";

			tvProbeDisplay.setText("全部");
			tvPushTime.setText(String.format("%s-%s", pushParam.startTime, pushParam.endTime));

		} else if (pushAction.equals("push_detail")) {
			layoutPushOldUser.setVisibility(View.GONE);
			// A rule restored from saved state is reapplied without a new request.
			if (rule == null) {
				loadRule();
			} else {
				applyRule(rule);
			}
		}

	}

	/**
	 * The result arrives later as GetVoucherPushRuleResponse or ApiError, and both subscribers
	 * hide the loading view.
	 */
	private void loadRule() {
		ApiService.create(VoucherPushRuleActivity.this).getVoucherPushRule(voucherId, merchantId);
		showLoading("加载中");
	}

	/**
	 * Sends only when validation passes; the progress dialog is dismissed by the success or the
	 * error subscriber.
	 */
	private void submitRule() {
		if (validateRule()) {
			ApiService.create(VoucherPushRuleActivity.this).setVoucherPushRule(pushParam);
			showProgressDialog("提交中");
		}
	}

	/**
	 * Rejects a missing start or end time with a toast; voucherId and merchantId are copied into
	 * the parameter only when the check passes, just before sending.
	 */
	private boolean validateRule() {
		boolean ok = true;

		if (TextUtils.isEmpty(pushParam.startTime) || TextUtils.isEmpty(pushParam.endTime)) {
			showToast("请选择推送时段");
			ok = false;
		} else {
			pushParam.voucherId = voucherId;
			pushParam.merchantId = merchantId;
		}

		return ok;
	}

	/**
	 * 推送给老客户
	 */
	private void gotoPushOldUser() {
		Intent intent = new Intent(this, PushOldUserActivity.class);
		intent.putExtra("from", "from_rule");
		intent.putExtra("id", voucherId);
		intent.putExtra("merchant_id", merchantId);
		startActivity(intent);
	}

	@OnClick(R.id.tvPush)
	void gotoPushRule() {
		new VoucherPushDialog(this).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_push_rule);

		voucherId = getIntent().getLongExtra("id", -1);
		useStartTime = getIntent().getStringExtra("useStartTime");
		useEndTime = getIntent().getStringExtra("useEndTime");
		merchantId = getIntent().getStringExtra("merchant_id");
		pushAction = getIntent().getStringExtra("push");
		// Restores a previously loaded rule so detail mode can skip the request after recreation.
		rule = BundleUtil.getSerializable(savedInstanceState, VoucherPushRule.class);

		// Registered before initPage because initPage may call loadRule, whose reply is delivered
		// through the bus.
		EventBusHelper.register(this);
		initPage();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the save action checked in onOptionsItemSelected.
		menu.add(0, 1, 0, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusHelper.unregister(this);
	}

	// 选择探针
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ChoiceGroup result) {
		// Handles the probe chooser's result: a label of "all", in any letter case, selects every
		// probe and leaves probeList unchanged; otherwise the label is sent as given,
		// selectedIndex is shown as the count and options replaces probeList. A null event is
		// ignored.
		String probeResult;
		if (result != null) {
			probeResult = result.label;
			if (probeResult.equalsIgnoreCase("all")) {
				tvProbeDisplay.setText("全部");
				pushParam.probeList = "all";
			} else {
				tvProbeDisplay.setText(String.format("已选择%s台", result.selectedIndex));
				probeList = result.options;
				pushParam.probeList = probeResult;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(GetVoucherPushRuleResponse response) {
		// Detail-mode load finished: keeps the rule for saved state and fills the page from it.
		hideLoading();
		rule = response.getResult();
		applyRule(rule);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SetVoucherPushRuleResponse response) {
		dismissProgressDialog();
		showToast("推送消息设置成功");
		// Add mode continues to the old-customer screen only while oldUserPush is on; detail mode
		// posts a "voucher_rule" token instead, and both then post VoucherItem and close.
		if (pushAction.equals("push_add") && oldUserPush == true) {
			gotoPushOldUser();
		} else if (pushAction.equals("push_detail")) {
			EventBus.getDefault().post(new TokenHolder("voucher_rule"));
		}
		EventBus.getDefault().post(new VoucherItem());
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ApiError error) {
		// Hides both indicators because the error may come from either the load or the save
		// request.
		hideLoading();
		dismissProgressDialog();
		showToast(ErrorMessages.getErrorMessage(error));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the save item is handled here; returning true marks it consumed.
		if (item.getItemId() == 1) {
			submitRule();
		} else {
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the loaded rule is kept; edits held in pushParam and the switch flags are rebuilt
		// by initPage after recreation.
		BundleUtil.putSerializable(outState, rule);
	}

	@OnCheckedChanged(R.id.rbApp)
	void rbApp(boolean isChecked) {
		// Each radio handler acts only on becoming checked and ignores the uncheck callback.
		if (isChecked) {
			pushType = 1;
			pushParam.pushType = pushType;
			tvShowPushMessage.setText("仅向安装了“有卖”的用户推送");
		}
	}

	@OnCheckedChanged(R.id.rbSms)
	void rbSms(boolean isChecked) {
		if (isChecked) {
			pushType = 2;
			pushParam.pushType = pushType;
			tvShowPushMessage.setText("仅向手机认证用户推送");
		}
	}

	@OnCheckedChanged(R.id.rbSmart)
	void rbSmart(boolean isChecked) {
		if (isChecked) {
			pushType = 0;
			pushParam.pushType = pushType;
			tvShowPushMessage.setText("系统自动选择推送方式");
		}
	}

	@OnClick(R.id.layoutProbe)
	void selectProbe() {
		Intent intent = new Intent(this, SetProbeRuleChooseActivity.class);
		// The chooser receives the current comma-joined string or "all", plus the list of ids.
		intent.putExtra("probe_result", pushParam.probeList);
		intent.putExtra("merchant_id", merchantId);
		intent.putStringArrayListExtra("probeList", probeList);
		startActivity(intent);
	}

	@OnClick(R.id.layoutPushTime)
	void showPushTime() {
		// The chosen range comes back through the listener set in initPage.
		timeRangeMenu.show2();
	}

	@OnClick(R.id.ivSwitchNearBy)
	void switchNearBy() {
		// Keeps the flag, the request field and the icon in step on each toggle.
		if (!pushOpen) {
			pushOpen = true;
			pushParam.isPushOpen = true;
			ivSwitchNearBy.setImageResource(R.drawable.icon_switch_on);
		} else {
			pushOpen = false;
			pushParam.isPushOpen = false;
			ivSwitchNearBy.setImageResource(R.drawable.icon_switch_off);
		}
	}

	@OnClick(R.id.ivSwitchOldUser)
	void switchOldUser() {
		// Only the local flag and icon change; the flag is read after a successful save.
		if (!oldUserPush) {
			oldUserPush = true;
			ivSwitchOldUser.setImageResource(R.drawable.icon_switch_on);
		} else {
			oldUserPush = false;
			ivSwitchOldUser.setImageResource(R.drawable.icon_switch_off);
		}
	}

}
