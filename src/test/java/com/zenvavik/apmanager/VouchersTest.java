/*
 * Drives the app's voucher screens end to end under Robolectric against a stub server, checking
 * both what each screen shows and what lands in the server's tables. Each test starts from a
 * signed-in merchant whose shop has a bound access point. It builds data through the app's own
 * service calls (vouchers, push rules, probe binding) or stub routes (Wi-Fi sign-in, probe
 * sightings, recharges), then opens activities by intent, taps their views and reads back texts
 * and stored rows. Because screens load asynchronously on the main looper, assertions wait through
 * waitRunning, which moves the clock on and runs queued tasks until a condition holds or 10
 * seconds pass.
 */
package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.socialize.controller.UMSocialService;
import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.activity.InputVoucherTypeActivity;
import com.zenvavik.apmanager.activity.PushOldUserActivity;
import com.zenvavik.apmanager.activity.RewardTicketWriteOffActivity;
import com.zenvavik.apmanager.activity.SetProbeRuleChooseActivity;
import com.zenvavik.apmanager.activity.ShopManageActivity;
import com.zenvavik.apmanager.activity.VoucherAddActivity;
import com.zenvavik.apmanager.activity.VoucherAllowActivity;
import com.zenvavik.apmanager.activity.VoucherDetailActivity;
import com.zenvavik.apmanager.activity.VoucherListActivity;
import com.zenvavik.apmanager.activity.VoucherPushRuleActivity;
import com.zenvavik.apmanager.activity.VoucherScanActivity;
import com.zenvavik.apmanager.activity.VoucherStatisticsActivity;
import com.zenvavik.apmanager.activity.VoucherWriteOffActivity;
import com.zenvavik.apmanager.bean.Operator;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.http.request.param.SetVoucherParam;
import com.zenvavik.apmanager.http.request.param.SetVoucherPushRuleParam;
import com.zenvavik.apmanager.service.impl.AddNoPushUser;
import com.zenvavik.apmanager.service.impl.CreateOrUpdateVoucher;
import com.zenvavik.apmanager.service.impl.SetVoucherPushRule;
import com.zenvavik.apmanager.service.impl.WriteOffVoucher;
import com.zenvavik.apmanager.store.OperatorHolder;
import com.zenvavik.apmanager.util.AppPrefs;
import com.zenvavik.apmanager.util.FieldAnnotationMapper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.DeviceRoutes;
import stubserver.ShopRoutes;
import stubserver.VoucherRoutes;

public class VouchersTest extends AppTest {

    /**
     * One day in milliseconds, 86,400,000; the L on the first factor makes the product long, so 60
     * * DAY (5,184,000,000) does not overflow int.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Set afresh before each test; merchantId is the key that intent() passes as "merchant_id" and
     * that vouchers, rules and server queries are filtered by.
     */
    Shop shop;
    String merchantId;
    /** The shop's access point, where phones sign in with their numbers and so become members. */
    String ap;

    /** A signed-in merchant in one of its shops, with the permissions the shop detail stores. */
    @Before
    public void inShop() throws Exception {
        shop = DevicesTestBase.shop();
        merchantId = shop.getMerchantId();
        // The access point's id, as returned by binding a device with a generated serial to the
        // shop.
        ap = DevicesTestBase.bound(shop, DevicesTestBase.serial("X1L"));
        // A fresh Operator is what the detail screen accepts for stopping a voucher; the detail
        // test sets it to null to see the refusal.
        OperatorHolder.setOperator(new Operator());
        AppPrefs.setCanPushVoucher(RuntimeEnvironment.getApplication(), true);
    }

    /** The form refuses a voucher without a name or an amount as the code checks it, then saves the full one. */
    @Test
    public void createVoucherThroughItsScreensThenFindItInListAndDetail() throws Exception {
        // The "from_add" extra opens the form for a new voucher; menu item 1 is the save action,
        // and each empty-field check on it shows a toast instead of saving.
        VoucherAddActivity add = start(VoucherAddActivity.class, intent(VoucherAddActivity.class, "from", "from_add"));
        shadowOf(add).clickMenuItem(1);
        assertEquals("请输入优惠券名称", lastToast());
        input(add, R.id.layout_name, "午餐满减券");
        pickType(add);
        shadowOf(add).clickMenuItem(1);
        // The name and type are now filled, so the next missing field, the amount, is the one
        // reported.
        assertEquals("请输入发放数量", lastToast());
        // Validation failures must not reach the server, so no voucher row exists yet.
        assertTrue(server.state.where("voucher", "merchantId", merchantId).isEmpty());
        input(add, R.id.layout_amount, "50");
        for (int row : new int[]{R.id.layout_sendTime, R.id.layout_validTime, R.id.layout_useTime}) {
            click(add, row);
            // Each time row opens a picker dialog; tapping finish accepts its preset value.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        }
        click(add, R.id.layout_todayUse);
        // The today-use row starts VoucherAllowActivity; the two screens are started separately
        // here, so its result is handed back to the form by hand with receiveResult.
        Intent allow = nextStarted(add);
        VoucherAllowActivity allowActivity = start(VoucherAllowActivity.class, allow);
        allowActivity.findViewById(R.id.rb_yes).performClick();
        shadowOf(add).receiveResult(allow, Activity.RESULT_OK, shadowOf(allowActivity).getResultIntent());
        // a logo whose crop was left sends no logo
        ShopsTest.chooseLogo(add, R.id.layout_photo, Activity.RESULT_CANCELED);
        // With every field set, save now succeeds and goes on to the push rule screen in
        // "push_add" mode.
        shadowOf(add).clickMenuItem(1);

        Intent rule = nextStarted(add);
        assertEquals(VoucherPushRuleActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("push_add", rule.getStringExtra("push"));
        Map<String, Object> saved = server.state.where("voucher", "merchantId", merchantId).get(0);
        // The three values typed in pickType (100, 10, 30) are stored in that order after a
        // leading 0.
        assertEquals("0,100,10,30", saved.get("type"));
        assertEquals(50, saved.get("amount"));
        assertEquals(true, saved.get("allowTodayUse"));

        VoucherListActivity list = start(VoucherListActivity.class, intent(VoucherListActivity.class));
        waitRunning(() -> texts(list).contains("午餐满减券"));
        // Nothing has been sent or written off yet, so all 50 of the amount remain.
        assertTrue(texts(list).contains("已发放0张,剩余50张,已核销0张"));
        click(list, R.id.layoutVoucher);
        VoucherDetailActivity detail = start(VoucherDetailActivity.class, nextStarted(list));
        // The detail screen spells out the same three type values as text.
        waitRunning(() -> texts(detail).contains("满减券，满100减10，最高减30"));
    }

    @Test
    public void listPagesByStatusWithRefreshAndMore() throws Exception {
        // Twenty-one vouchers sending from today fill the issuing page (status 1) one past its
        // first page of 20.
        for (int i = 1; i <= 21; i++) {
            voucher("发放中" + i, 0, true);
        }
        // Starting tomorrow, this one belongs on the not-yet-sending page (status 0).
        voucher("明天发放", 1, true);
        VoucherListActivity list = start(VoucherListActivity.class, intent(VoucherListActivity.class));
        RecyclerView issuing = page(list, 1);
        RecyclerView notYet = page(list, 0);
        // rows() leaves out the footer, so 20 is one full first page; isShown holds only once the
        // issuing page is the visible one.
        waitRunning(() -> rows(issuing) == 20 && rows(notYet) == 1 && issuing.isShown());

        // to the footer, the list's very end
        issuing.smoothScrollToPosition(20);
        // Reaching the footer loads the next page, which holds only the 21st voucher.
        waitRunning(() -> rows(issuing) == 21);
        voucher("最新的券", 0, true);
        issuing.scrollToPosition(0);
        // Lets the jump back to the top settle before the pull begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The pull-to-refresh frame is the list's parent; refreshing reloads page one, which drops
        // back to 20 rows and now includes the voucher added after the first load.
        pull((View) issuing.getParent());
        // and the frame has slid back up, leaving no animation running
        waitRunning(() -> rows(issuing) == 20 && visibleTexts(issuing).contains("最新的券") && issuing.getTop() == 0);
    }

    @Test
    public void detailStopsSendingWithTheManagePermission() throws Exception {
        long id = voucher("停发券", 0, true);
        // With no operator the stop button is refused by a toast before any request.
        OperatorHolder.setOperator(null);
        VoucherDetailActivity detail = start(VoucherDetailActivity.class, intent(VoucherDetailActivity.class).putExtra("id", id));
        waitRunning(() -> texts(detail).contains("停发券"));
        click(detail, R.id.btnStopSend);
        assertEquals("对不起，您无相应操作权限！", lastToast());

        OperatorHolder.setOperator(new Operator());
        VoucherDetailActivity allowed = start(VoucherDetailActivity.class, intent(VoucherDetailActivity.class).putExtra("id", id));
        waitRunning(() -> texts(allowed).contains("停发券"));
        click(allowed, R.id.btnStopSend);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitForToast("已停止发送");
        assertTrue(allowed.isFinishing());
        // The voucher table is keyed by the id as a string.
        assertEquals(true, server.state.table("voucher").get(String.valueOf(id)).get("stopped"));
    }

    @Test
    public void statisticsCountWhatWasSentAndWrittenOffInTheRange() throws Exception {
        // Sending from 60 days back, so the copy sent 40 days ago still falls in its sending
        // window.
        long id = voucher("统计券", -60, true);
        long now = System.currentTimeMillis();
        sendTo(id, "13900000001", now - 40 * DAY);
        sendTo(id, "13900000002", now);
        Map<String, Object> writeOff = new HashMap<>();
        // The third copy is written off through the app's own call, keyed by its serial.
        writeOff.put("voucherSeq", sendTo(id, "13900000003", now));
        new WriteOffVoucher().request(RuntimeEnvironment.getApplication(), writeOff);

        VoucherStatisticsActivity stats = start(VoucherStatisticsActivity.class, intent(VoucherStatisticsActivity.class).putExtra("id", id));
        // The default range counts all three copies.
        waitRunning(() -> texts(stats).contains("共发放3张"));
        click(stats, R.id.btn_time);
        pickPopupItem(2);
        // Popup item 2 with the date dialog's preset values narrows the range so that the copy
        // sent 40 days back drops out, leaving 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        waitRunning(() -> texts(stats).contains("共发放2张") && texts(stats).contains("已核销"));
    }

    /** The rule saves and reads back, and sends to phones that its own probes see in its hours, once per phone. */
    @Test
    public void pushRuleSavesTimesAndChosenProbesAndReadsBack() throws Exception {
        long id = voucher("推送券", 0, true);
        String other = probe();
        String chosen = probe();
        // The voucher's use hours, 09:00 to 22:00, are passed in and become the pickers' starting
        // times.
        VoucherPushRuleActivity rule = start(VoucherPushRuleActivity.class, intent(VoucherPushRuleActivity.class, "push", "push_add",
                "useStartTime", "09:00:00", "useEndTime", "22:00:00").putExtra("id", id));
        click(rule, R.id.layoutPushTime);
        Dialog times = ShadowDialog.getLatestDialog();
        ((TimePicker) times.findViewById(R.id.tp_startTime)).setCurrentMinute(30);
        ((TimePicker) times.findViewById(R.id.tp_endTime)).setCurrentHour(20);
        times.findViewById(R.id.tv_finish).performClick();
        assertEquals("09:30:00-20:00:00", text(rule, R.id.tvPushTime));

        click(rule, R.id.layoutProbe);
        SetProbeRuleChooseActivity choose = start(SetProbeRuleChooseActivity.class, nextStarted(rule));
        ListView probes = (ListView) choose.findViewById(R.id.lv_probe);
        // The chooser lists the two probes bound above.
        waitRunning(() -> probes.getAdapter().getCount() == 2);
        click(choose, R.id.rb_selectProbe);
        // Lets the list switch into selection mode before a row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Row 1 is the second probe bound, the one the rule should keep, as the saved probe list
        // confirms.
        probes.getChildAt(1).performClick();
        shadowOf(choose).clickMenuItem(1);
        assertEquals("已选择1台", text(rule, R.id.tvProbeDisplay));
        // Picks app push rather than SMS.
        click(rule, R.id.rbApp);
        shadowOf(rule).clickMenuItem(1);
        waitForToast("推送消息设置成功");
        Map<String, Object> saved = server.state.table("pushRule").get(String.valueOf(id));
        assertEquals("20:00:00", saved.get("endTime"));
        assertEquals("[" + chosen + "]", saved.get("probeList").toString());

        // "push_detail" mode reads the saved rule back from the server instead of starting from
        // the intent's times.
        VoucherPushRuleActivity again = start(VoucherPushRuleActivity.class, intent(VoucherPushRuleActivity.class,
                "push", "push_detail").putExtra("id", id));
        waitRunning(() -> "已选择1台".equals(text(again, R.id.tvProbeDisplay)));
        assertEquals("09:30:00-20:00:00", text(again, R.id.tvPushTime));
        assertTrue(((RadioButton) again.findViewById(R.id.rbApp)).isChecked());

        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 10);
        // Of these four visits only the first counts: the repeat is the same phone, the second
        // phone is seen by a probe outside the rule, and the 21:00 visit is after the 20:00 end.
        visit(chosen, "13900000001", today.getTimeInMillis());
        visit(chosen, "13900000001", today.getTimeInMillis());
        visit(other, "13900000002", today.getTimeInMillis());
        today.set(Calendar.HOUR_OF_DAY, 21);
        visit(chosen, "13900000003", today.getTimeInMillis());

        VoucherDetailActivity detail = start(VoucherDetailActivity.class, intent(VoucherDetailActivity.class).putExtra("id", id));
        waitRunning(() -> texts(detail).contains("已开启APP推送"));
        assertEquals("1", text(detail, R.id.tvAppCount));
        assertEquals("0", text(detail, R.id.tvSmsCount));

        // the near-by switch turned off is saved off
        click(again, R.id.ivSwitchNearBy);
        shadowOf(again).clickMenuItem(1);
        waitRunning(() -> Boolean.FALSE.equals(server.state.table("pushRule").get(String.valueOf(id)).get("isPushOpen")));
    }

    @Test
    public void pushToPastVisitorsSendsSmsCopiesWithinTheBalance() throws Exception {
        long id = voucher("老客户券", 0, true);
        String probe = probe();
        for (String mobile : new String[]{"13900000001", "13900000002", "13900000003"}) {
            // Three phones sign in on the shop's Wi-Fi and are seen, so all three count as past
            // visitors.
            visit(probe, mobile, System.currentTimeMillis());
        }
        Map<String, Object> noPush = new HashMap<>();
        noPush.put("merchantId", merchantId);
        noPush.put("mobile", "13900000003");
        // The third phone goes on the merchant's no-push list, shown as blacklisted on the push
        // screen.
        new AddNoPushUser().addNoPushUser(RuntimeEnvironment.getApplication(), noPush);
        // A balance too small for three messages shows the recharge button and hides the push
        // controls.
        ShopRoutes.recharge(server.state, merchantId, 0, 1, System.currentTimeMillis());
        Intent intent = intent(PushOldUserActivity.class, "from", "from_voucher").putExtra("id", id);

        PushOldUserActivity poor = start(PushOldUserActivity.class, intent);
        waitRunning(() -> texts(poor).contains("在本店手机认证过的用户（共3人）"));
        assertEquals(View.VISIBLE, poor.findViewById(R.id.btnSmsRecharge).getVisibility());
        assertEquals(View.GONE, poor.findViewById(R.id.layoutPush).getVisibility());

        // With 9 more, the balance covers the send; the final check expects 8 left after two
        // messages.
        ShopRoutes.recharge(server.state, merchantId, 0, 9, System.currentTimeMillis());
        PushOldUserActivity push = start(PushOldUserActivity.class, intent);
        waitRunning(() -> "3".equals(text(push, R.id.tvNeedBizCount)) && texts(push).contains("是否推送给黑名单用户（1人）"));
        click(push, R.id.ivSwitchPush);
        // Turning the switch off leaves out the blacklisted phone, so 3 becomes 2.
        assertEquals("2", text(push, R.id.tvNeedBizCount));
        click(push, R.id.btnPush);
        waitForToast("推送成功！");
        assertEquals(2, server.state.where("voucherCopy", "voucherId", id).size());
        // One SMS per copy is taken from the balance: two copies leave 8.
        assertEquals(8, ShopRoutes.smsLeft(server.state, server.state.table("shop").get(merchantId), "bizCount", "sentBizCount"));

        VoucherDetailActivity detail = start(VoucherDetailActivity.class, intent(VoucherDetailActivity.class).putExtra("id", id));
        waitRunning(() -> "2".equals(text(detail, R.id.tvSmsCount)));
        assertTrue(text(detail, R.id.tvPushUserList).endsWith("短信推送老客户2人"));
    }

    /** The customer's QR code, seen by the write-off screen's camera, goes through the decoder and writes the copy off. */
    @Test
    public void scannedQrCodeWritesOff() throws Exception {
        // The copy's serial, from a probe sighting under an open rule.
        String seq = sendTo(voucher("扫码券", 0, true), "13900000001", System.currentTimeMillis());
        VoucherScanActivity scan = writeOffScreen();
        // Shows the serial as a QR code to the scan page's camera, which then starts the write-off
        // screen.
        DevicesTest.showQrCode(scan, seq);
        assertEquals("核销成功", writeOff(nextStarted(scan)));
        // A written-off copy carries a non-zero consume date.
        assertNotEquals(0L, server.state.table("voucherCopy").get(seq).get("consumeDate"));
    }

    /**
     * The keypad page of the write-off screen takes 8 digits and hands them on; a copy writes off once, only
     * at its shop (unless others may take it), in its validity and not on its day unless allowed.
     */
    @Test
    public void keypadSerialWritesOffOnceAndTheServerRefusesTheRest() throws Exception {
        long now = System.currentTimeMillis();
        String seq = sendTo(voucher("核销券", 0, true), "13900000001", now);
        VoucherScanActivity scan = writeOffScreen();
        // Menu item 1 switches the scan screen to its keypad page.
        shadowOf(scan).clickMenuItem(1);
        // Nine digits are typed but the field holds only 8, so the extra 5 is dropped and the
        // field shows the serial as is.
        type(scan, seq + "5");
        assertEquals(seq, text(scan, R.id.tv_voucherSeq));
        click(scan, R.id.tv_delete);
        // Delete takes off the last digit, and substring(7) types that eighth digit again,
        // restoring the full serial.
        type(scan, seq.substring(7));
        click(scan, R.id.btn_writeOff);
        Intent writeOff = nextStarted(scan);
        assertEquals(seq, writeOff.getStringExtra("voucher_seq"));
        assertEquals("核销成功", writeOff(writeOff));
        assertNotEquals(0L, server.state.table("voucherCopy").get(seq).get("consumeDate"));
        // The same intent a second time is refused because the copy has a consume date.
        assertEquals("该券已核销", writeOff(writeOff));
        VoucherWriteOffActivity unknown = start(VoucherWriteOffActivity.class, intent(VoucherWriteOffActivity.class, "voucher_seq", "unknown1"));
        // An unknown serial never loads a copy, so the state view shows the error instead of the
        // form.
        waitRunning(() -> "券码不存在".equals(stateText(unknown)));

        String elsewhere = sendTo(voucher("本店券", 0, true), "13900000002", now);
        String sameDay = sendTo(voucher("次日券", 0, false), "13900000003", now);
        // Valid from 61 days back for 60 days, so validity ended yesterday; sent 30 days ago,
        // inside its sending window.
        String expired = sendTo(voucher("过期券", -61, true), "13900000004", now - 30 * DAY);
        // A later putExtra replaces the "merchant_id" that intent() set, so this write-off comes
        // from another shop.
        Intent otherShop = intent(VoucherWriteOffActivity.class, "voucher_seq", elsewhere).putExtra("merchant_id", "M0");
        assertEquals("该券不能在本店使用", writeOff(otherShop));
        // This voucher was made with todayUse false and its copy sent today.
        assertEquals("该券领取当天不能使用", writeOff(intent(VoucherWriteOffActivity.class, "voucher_seq", sameDay)));
        assertEquals("该券不在有效期内", writeOff(intent(VoucherWriteOffActivity.class, "voucher_seq", expired)));
    }

    @Test
    public void rewardTicketWritesOffOnce() throws Exception {
        // The returned message is the content of the ticket's QR code and the key of its row.
        String qrMsg = VoucherRoutes.issueTicket(server, merchantId, 1, "13900000009", "免费饮料一杯", null);
        // what VoucherScanActivity.handleScanResult opens for any other code
        Intent intent = intent(RewardTicketWriteOffActivity.class, "qr_msg", qrMsg);

        RewardTicketWriteOffActivity reward = start(RewardTicketWriteOffActivity.class, intent);
        waitRunning(() -> texts(reward).contains("即将获得：新会员奖励"));
        assertTrue(texts(reward).containsAll(java.util.Arrays.asList("免费饮料一杯", "有效时间：永久有效")));
        click(reward, R.id.btn_ok);
        // Once granted, the button's text changes and it is disabled.
        waitRunning(() -> "奖励已发放".equals(text(reward, R.id.btn_ok)));
        assertFalse(reward.findViewById(R.id.btn_ok).isEnabled());
        assertEquals(true, server.state.table("rewardTicket").get(qrMsg).get("written"));
        RewardTicketWriteOffActivity again = start(RewardTicketWriteOffActivity.class, intent);
        // Opening the same ticket again shows the already-granted message in the state view, and
        // the button stays disabled.
        waitRunning(() -> "该奖励已发放".equals(stateText(again)));
        assertFalse(again.findViewById(R.id.btn_ok).isEnabled());
    }

    @Test
    public void sharingHandsTheVoucherToTheShareServiceAndShowsItsResult() throws Exception {
        voucher("分享券", 0, true);
        VoucherListActivity list = start(VoucherListActivity.class, intent(VoucherListActivity.class));
        waitRunning(() -> texts(list).contains("分享券"));
        click(list, R.id.tv_voucher_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvChat).performClick();
        // The share call fails in the test, and the toast carries the share service's
        // NOT_REACHABLE code.
        assertEquals("分享失败 : error code : " + UMSocialService.NOT_REACHABLE, ShadowToast.getTextOfLatestToast());
    }

    /** The write-off screen as the shop's manage page opens it; the phone can play the scan page's beep. */
    VoucherScanActivity writeOffScreen() throws Exception {
        // Robolectric's media player needs media info for each data source before it can prepare,
        // so every source is given an empty one here.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo());
        ShopManageActivity manage = start(ShopManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopManageActivity.class).putExtra(Shop.class.getSimpleName(), shop));
        click(manage, R.id.layout_voucher_writeoff);
        return start(VoucherScanActivity.class, nextStarted(manage));
    }

    /** Opens the write-off screen for the intent, confirms, and returns the toast it shows. */
    static String writeOff(Intent intent) throws Exception {
        VoucherWriteOffActivity activity = start(VoucherWriteOffActivity.class, intent);
        // Confirming is only possible once the copy's name has loaded.
        waitRunning(() -> !text(activity, R.id.tv_name).isEmpty());
        // Clears earlier toasts, so the toast returned is the one this confirm produces.
        ShadowToast.reset();
        click(activity, R.id.btn_confirm);
        waitRunning(() -> lastToast() != null);
        return lastToast();
    }

    /** A voucher of the shop saved through the app's own call, sending and valid from fromDay for 60 days. */
    long voucher(String name, int fromDay, boolean todayUse) throws Exception {
        SetVoucherParam param = new SetVoucherParam();
        param.merchantId = merchantId;
        param.name = name;
        param.type = "1,8,5,20";
        param.amount = 10;
        // fromDay * DAY is long arithmetic because DAY is long; the chained assignment gives
        // sending and validity the same start.
        param.startSendTime = param.startValidTime = System.currentTimeMillis() + fromDay * DAY;
        param.endSendTime = param.endValidTime = param.startSendTime + 60 * DAY;
        // Use hours cover nearly the whole day, so only the date rules can refuse a write-off.
        param.startUseTime = "00:00:00";
        param.endUseTime = "23:59:00";
        param.allowTodayUse = todayUse;
        // The voucher's id comes from the create call's response.
        return new CreateOrUpdateVoucher().createOrUpdateVoucher(RuntimeEnvironment.getApplication(),
                FieldAnnotationMapper.toFieldMap(param)).getVoucherId();
    }

    /** One more probe of the shop, bound through the app's own call. */
    String probe() throws Exception {
        // Each call binds one more probe with its own generated serial.
        return DevicesTestBase.bound(shop, DevicesTestBase.serial("P1"));
    }

    /** The phone signs in on the shop's Wi-Fi with its number, then the probe sees it. */
    void visit(String probe, String mobile, long time) {
        // Builds a MAC from the 11-digit number's digits, so "13900000001" gives A4:5E:00:00:00:01
        // and each number has its own device.
        String mac = "A4:5E:" + mobile.substring(3, 5) + ":" + mobile.substring(5, 7) + ":" + mobile.substring(7, 9) + ":" + mobile.substring(9);
        // Signing in on the shop's access point with the number makes the phone a member.
        DeviceRoutes.joinWifi(server.state, ap, mac, "a", "mobile", mobile, time);
        // A sighting at signal -50 at the given time, which is what the push rule acts on.
        VoucherRoutes.sighted(server, probe, mac, -50, time);
    }

    /** The serial of the copy a probe sighting of the phone sends under an open rule for all probes. */
    String sendTo(long voucherId, String mobile, long time) throws Exception {
        String probe = probe();
        SetVoucherPushRuleParam rule = new SetVoucherPushRuleParam();
        rule.merchantId = merchantId;
        rule.voucherId = voucherId;
        rule.startTime = "00:00:00";
        rule.endTime = "23:59:00";
        rule.probeList = "all";
        new SetVoucherPushRule().setVoucherPushRule(RuntimeEnvironment.getApplication(), FieldAnnotationMapper.toFieldMap(rule));
        visit(probe, mobile, time);
        // Finds this phone's copy among the voucher's copies; with none the test fails with an
        // AssertionError.
        for (Map<String, Object> copy : server.state.where("voucherCopy", "voucherId", voucherId)) {
            if (mobile.equals(copy.get("mobile"))) {
                return (String) copy.get("voucherSeq");
            }
        }
        throw new AssertionError("no copy sent");
    }

    /**
     * Extras come in name and value pairs; an odd count runs past the array's end and throws.
     */
    Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("merchant_id", merchantId);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Taps a row of the voucher form and answers its input dialog. */
    static void input(Activity activity, int row, String text) {
        click(activity, row);
        // The row's tap has just opened the input dialog, so it is the latest dialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Picks "满100减10，最高减30" on the type screen and hands the result back. */
    static void pickType(Activity add) throws Exception {
        click(add, R.id.layout_type);
        Intent request = nextStarted(add);
        InputVoucherTypeActivity type = start(InputVoucherTypeActivity.class, request);
        ((TextView) type.findViewById(R.id.et_full)).setText("100");
        ((TextView) type.findViewById(R.id.et_reduce)).setText("10");
        ((TextView) type.findViewById(R.id.et_fullMax)).setText("30");
        // Menu item 1 confirms the type screen and sets its result intent.
        shadowOf(type).clickMenuItem(1);
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, shadowOf(type).getResultIntent());
    }

    /** Taps the keypad's digit keys. */
    static void type(Activity host, String digits) {
        int[] keys = {R.id.tv_key0, R.id.tv_key1, R.id.tv_key2, R.id.tv_key3, R.id.tv_key4, R.id.tv_key5, R.id.tv_key6,
                R.id.tv_key7, R.id.tv_key8, R.id.tv_key9};
        for (char digit : digits.toCharArray()) {
            // digit - '0' maps '0' to '9' onto the key ids; any other character indexes outside
            // the array and throws.
            click(host, keys[digit - '0']);
        }
    }

    /** Picks an item of the popup menu on screen. */
    static void pickPopupItem(int position) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Goes down through first children of the popup's content until it reaches the list.
        while (!(content instanceof ListView)) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        ((ListView) content).performItemClick(null, position, position);
    }

    /** A pull down from the top of a pull-to-refresh frame. */
    static void pull(View frame) {
        // Times are on the uptime clock; each event's time follows its distance, so the gesture
        // takes 700 ms.
        long t = SystemClock.uptimeMillis();
        // Down at y = 10, then 30 moves of 20 px each to y = 610, then up at 610.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, 10 + y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
    }

    /**
     * Runs the main looper task by task with its clock moving on: the pull-to-refresh frame's
     * scroller reposts itself until its time is up (a plain idle would never end), and a state
     * view shows the content or a message only once its loading has shown for 500 ms.
     */
    static void waitRunning(Callable<Boolean> condition) throws Exception {
        // A wall-clock limit, since the looper's clock is moved on by hand.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // One 16 ms frame of looper time per pass.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // the tasks due by now, so that none waits behind frames that come due faster than one a
            // tick (an answer waits 2 s at most)
            for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                // At most 100 tasks per pass, so reposting animations cannot hold the loop
                // forever.
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // Gives background threads, such as request answers, real time to post back.
            Thread.sleep(5);
        }
    }

    /** The list page of a status. */
    static RecyclerView page(VoucherListActivity list, int status) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            // Each page fragment carries its status as an argument; the first match is taken.
            if (fragment.getArguments().getInt("status") == status) {
                return (RecyclerView) fragment.getView().findViewById(R.id.recyclerVoucher);
            }
        }
        throw new AssertionError("no page " + status);
    }

    /** Voucher rows of a list, the load-more footer left out. */
    static int rows(RecyclerView list) {
        // Counts on the footer always being the last item.
        return list.getAdapter().getItemCount() - 1;
    }

    static List<String> texts(Activity activity) {
        // The visible texts under the activity's content root.
        return visibleTexts(activity.findViewById(android.R.id.content));
    }

    /** The message of the screen's state view (loading, empty, error). */
    static String stateText(Activity activity) {
        // The state view is the first child of the screen's base content.
        return ((StateView) ((ViewGroup) activity.findViewById(R.id.base_content)).getChildAt(0)).getTextView().getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
