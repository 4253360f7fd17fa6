/*
 * Drives the app's shop screens under Robolectric and then checks both the views and the rows the
 * test server keeps in server.state. Each test logs in, starts a screen with start(), follows the
 * intent it launches with nextStarted(), and hands results back with receiveResult, so data passes
 * from step to step as it would between real screens. The static helpers do the setup and the
 * faking. They create shops and load details through the app's own service classes, and they call
 * the map picker's AMap listeners directly by building them through reflection. They also fake the
 * photo pick and crop with a generated PNG and send touch events that drag wheels and scroll
 * lists. The Before/After pair zeroes StateView timing for each test and puts the configured
 * timing back afterwards.
 */
package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.valrato.stateview.StateView;
import com.valrato.stateview.StateViewConfig;
import com.zenvavik.apmanager.activity.AuthNetActivity;
import com.zenvavik.apmanager.activity.InputShopNameActivity;
import com.zenvavik.apmanager.activity.LocationActivity;
import com.zenvavik.apmanager.activity.MainTabsActivity;
import com.zenvavik.apmanager.activity.PhotoSelectActivity;
import com.zenvavik.apmanager.activity.RechargeSmsActivity;
import com.zenvavik.apmanager.activity.RegisterSuccessOrCreateShopActivity;
import com.zenvavik.apmanager.activity.ShopAddActivity;
import com.zenvavik.apmanager.activity.ShopAddressActivity;
import com.zenvavik.apmanager.activity.ShopDetailActivity;
import com.zenvavik.apmanager.activity.ShopManageActivity;
import com.zenvavik.apmanager.activity.ShopOtherActivity;
import com.zenvavik.apmanager.activity.ShopSearchActivity;
import com.zenvavik.apmanager.activity.ShopTypeActivity;
import com.zenvavik.apmanager.activity.ShopUserActivity;
import com.zenvavik.apmanager.bean.Address;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.http.request.param.SetShopParam;
import com.zenvavik.apmanager.service.impl.CreateOrUpdateShop;
import com.zenvavik.apmanager.service.impl.GetShopDetail;
import com.zenvavik.apmanager.store.ShopTypeCache;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.util.FieldAnnotationMapper;

import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.DeviceRoutes;
import stubserver.ShopRoutes;
import stubserver.StubServer;

/**
 * The shop jobs that run without the shop list: create (type, area, map address, details, logo),
 * edit, search, members, SMS recharge and the auth type, against the stand-in server.
 */
public class ShopsTest extends AppTest {

    /**
     * State views change at once, as animations and the loading minimum are turned off for screen
     * tests, which read a screen as soon as its answer is shown.
     */
    @Before
    public void stateViewsWithoutDelay() {
        // StateViewConfig is set through static calls, so these zeros stay in force for the rest
        // of the run until the @After method resets them.
        StateViewConfig.setDuration(0).setFadeInAnim(0).setFadeOutAnim(0);
    }

    /**
     * Puts back a 500 ms duration and the platform fade animations, so later tests in the same run
     * do not inherit the zeroed timing set before this one.
     */
    @After
    public void stateViewsAsConfigured() {
        StateViewConfig.setDuration(500).setFadeInAnim(android.R.anim.fade_in).setFadeOutAnim(android.R.anim.fade_out);
    }

    /** A merchant creates a shop from the "no shop yet" page through every step; the server holds it. */
    @Test
    public void createShopThroughTheScreens() throws Exception {
        // loggedIn returns the account's phone, and the server stores that same string as a shop's
        // owner, which is how the shop is found at the end.
        String phone = loggedIn();
        // The page is started with the skip_type extra set to skip_create; its create button then
        // leads into the shop type step.
        Intent skip = new Intent(RuntimeEnvironment.getApplication(), RegisterSuccessOrCreateShopActivity.class)
                .putExtra("skip_type", "skip_create");
        Activity start = start(RegisterSuccessOrCreateShopActivity.class, skip);
        click(start.findViewById(R.id.btn_create_shop));

        // Each step is started with the exact intent the previous screen launched, so the extras
        // collected so far (type, then area, then address) carry forward unchanged.
        ShopTypeActivity types = start(ShopTypeActivity.class, nextStarted(start));
        ListView typeList = (ListView) types.findViewById(R.id.lv_shop_type);
        // The type list fills only after the server answers, and clicking before its 10 entries
        // are there would hit an empty adapter.
        waitFor(() -> typeList.getCount() == 10);
        // Position 1 of the major list, then position 1 of its sub-list (shown as 服装), leads to
        // the bizType 120002 asserted at the end.
        clickItem(typeList, 1);
        ListView subTypes = (ListView) types.findViewById(R.id.lv_sub_type);
        assertEquals("服装", ((com.zenvavik.apmanager.bean.CascadeItem) subTypes.getItemAtPosition(1)).getShowValue());
        clickItem(subTypes, 1);

        ShopAddressActivity area = start(ShopAddressActivity.class, nextStarted(types));
        WheelView province = (WheelView) area.findViewById(R.id.wv_province);
        // The wheel gets its items asynchronously, and a drag made before they arrive does not
        // move it, so the drag is repeated until the province wheel rests on index 1.
        waitFor(() -> {
            drag(province, -1000);
            return province.getCurrentItem() == 1;
        });
        // With the province at index 1, this drag on the district wheel gives areaCode 440300304
        // and the area name 广东省深圳市福田区 checked below.
        drag(area.findViewById(R.id.wv_district), -1000);
        click(area.findViewById(R.id.btn_next));
        // The area step passes the city picked on its wheels to the map picker, and the picker
        // searches within that city.
        Intent pick = nextStarted(area);
        assertEquals("深圳市", pick.getStringExtra("city"));

        // Row 1 of the faked picker rows is the place at 22.541 with address 深南大道1号, which become
        // the shop's latitude and location.
        Intent picked = pickAddress(start(LocationActivity.class, pick), 1);
        // The picker's result goes to the area screen, which launched it; that screen then starts
        // the details step.
        shadowOf(area).receiveResult(pick, Activity.RESULT_OK, picked);
        ShopOtherActivity other = start(ShopOtherActivity.class, nextStarted(area));
        ((EditText) other.findViewById(R.id.edit_shop_name)).setText("福田小馆");
        ((EditText) other.findViewById(R.id.edit_shop_phone)).setText("075512345678");
        ((EditText) other.findViewById(R.id.edit_shop_explain)).setText("家常菜");
        // Opening the hours dialog and pressing finish without moving the wheels stores 09:00:00
        // to 22:00:00, as asserted below.
        click(other.findViewById(R.id.layout_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        // The returned bytes are the PNG handed to the crop step and are compared later with what
        // the server serves at the shop's logo URL.
        byte[] logo = chooseLogo(other, R.id.layout_shop_logo);
        click(other.findViewById(R.id.btn_create_shop));

        // A successful create ends by opening the main tabs, and the shop must already be on the
        // server at this point.
        assertEquals(MainTabsActivity.class.getName(), nextStarted(other).getComponent().getClassName());
        // get(0) assumes the account now owns exactly one shop; where returns every shop row whose
        // owner column equals the phone.
        Map<String, Object> shop = server.state.where("shop", "owner", phone).get(0);
        assertEquals("福田小馆", shop.get("shortTitle"));
        assertEquals("120002", shop.get("bizType"));
        assertEquals("440300304", shop.get("areaCode"));
        assertEquals("广东省深圳市福田区", shop.get("areaName"));
        assertEquals("深南大道1号", shop.get("location"));
        assertEquals(22.541, (Double) shop.get("latitude"), 1e-9);
        assertEquals("075512345678", shop.get("phone"));
        assertEquals("家常菜", shop.get("directions"));
        assertEquals("09:00:00", shop.get("businessStartTime"));
        assertEquals("22:00:00", shop.get("businessEndTime"));
        // The logo field holds a URL. read downloads it, so this passes only if the uploaded file
        // reached the server byte for byte.
        assertTrue(Arrays.equals(logo, read((String) shop.get("logo"))));
    }

    /** Leaving the shop types before they have loaded closes the screen. */
    @Test
    public void shopTypesCloseBeforeTheyLoad() throws Exception {
        loggedIn();
        // The shared type cache is emptied so the screen has nothing to show until the server
        // answers.
        ShopTypeCache.getInstance().setItems(null);
        // the server holds its answer until the screen is gone
        server.screenSetup.writeLock().lock();
        try {
            ActivityController<ShopTypeActivity> types = Robolectric.buildActivity(ShopTypeActivity.class).setup();
            types.get().onBackPressed();
            // Going through pause, stop and destroy after the back press makes the late answer
            // arrive at a destroyed screen.
            types.pause().stop().destroy();
        } finally {
            // Unlocking in finally lets the held answer go out even when the teardown throws, so
            // later tests are not blocked on the lock.
            server.screenSetup.writeLock().unlock();
        }
    }

    /** The form's own checks stop a shop without a name, a well-formed phone or hours; the server's refusal is shown. */
    @Test
    public void createRefusals() throws Exception {
        String phone = loggedIn();
        // Carries the values the earlier steps would pass; latitude and longitude go in as
        // strings, the form those steps send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOtherActivity.class)
                .putExtra("bizType", "110001").putExtra("areaCode", "330100106").putExtra("location", "文三路1号")
                .putExtra("latitude", "30.27").putExtra("longitude", "120.13");
        ShopOtherActivity other = start(ShopOtherActivity.class, intent);
        // With every field empty, the first check to fail is the name. Each click stops at the
        // first failing check, in the order name, phone format, hours.
        click(other.findViewById(R.id.btn_create_shop));
        assertEquals("店铺名称不能为空", lastToast());
        ((EditText) other.findViewById(R.id.edit_shop_name)).setText("文三小铺");
        ((EditText) other.findViewById(R.id.edit_shop_phone)).setText("文三路");
        click(other.findViewById(R.id.btn_create_shop));
        assertEquals("联系人电话格式不正确", lastToast());
        ((EditText) other.findViewById(R.id.edit_shop_phone)).setText("13800000000");
        ((EditText) other.findViewById(R.id.edit_shop_explain)).setText("小吃");
        click(other.findViewById(R.id.btn_create_shop));
        // These toasts come from checks in the form itself and appear at once, so lastToast is
        // enough; none of them reaches the server.
        assertEquals("请选择营业时间", lastToast());
        assertTrue(server.state.where("shop", "owner", phone).isEmpty());

        // From here the form passes its own checks, and the server's account flag is what refuses
        // the create.
        server.state.accounts.get(phone).canCreateShop = false;
        click(other.findViewById(R.id.layout_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        // a logo whose crop was left sends no logo
        chooseLogo(other, R.id.layout_shop_logo, Activity.RESULT_CANCELED);
        click(other.findViewById(R.id.btn_create_shop));
        // The server's refusal arrives asynchronously, hence waitForToast instead of lastToast.
        waitForToast("您没有创建店铺的权限");
        assertTrue(server.state.where("shop", "owner", phone).isEmpty());
    }

    /** The owner edits name, type, area, map address and hours; the server holds the new values. */
    @Test
    public void editShop() throws Exception {
        String phone = loggedIn();
        // newShop gives the shop the hours 08:00:00 to 20:00:00 and the location 文三路1号, which the
        // screen shows and the address picker receives below.
        String id = newShop("西湖茶馆", "110001", "330100106");
        // The Shop from the loaded detail is passed serialized under its simple class name, the
        // key ShopAddActivity reads.
        GetShopDetail.GetShopDetailData detail = detail(id);
        ShopAddActivity edit = start(ShopAddActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopAddActivity.class).putExtra(Shop.class.getSimpleName(), detail.shop));
        TextView type = (TextView) edit.findViewById(R.id.tv_displayShopType);
        TextView area = (TextView) edit.findViewById(R.id.tv_displayLocation);
        // The type and area labels are filled only after their codes have been looked up, so the
        // test polls until both read as expected.
        waitFor(() -> "美食-中餐".equals(type.getText().toString()) && "浙江省-杭州市-西湖区".equals(area.getText().toString()));
        // The dash between the times is the one the screen writes; newShop's 08:00:00 and 20:00:00
        // appear as 08:00 and 20:00.
        assertEquals("08:00—20:00", ((TextView) edit.findViewById(R.id.tv_displayTime)).getText().toString());

        click(edit.findViewById(R.id.layout_name));
        Intent input = nextStarted(edit);
        // The name screen is started with the edit screen's own intent, so it opens holding the
        // current name.
        InputShopNameActivity name = start(InputShopNameActivity.class, input);
        assertEquals("西湖茶馆", ((EditText) name.findViewById(R.id.edit_content)).getText().toString());
        ((EditText) name.findViewById(R.id.edit_content)).setText("西湖茶楼");
        // Menu item 1 confirms; the result intent it sets is handed back to the edit screen by
        // hand, since Robolectric does not route results itself.
        shadowOf(name).clickMenuItem(1);
        shadowOf(edit).receiveResult(input, Activity.RESULT_OK, shadowOf(name).getResultIntent());

        click(edit.findViewById(R.id.layout_shopType));
        // Dragging the major-type wheel up by 1000 and finishing gives 会展-展馆, which the server
        // later holds as bizType 200001.
        drag(ShadowDialog.getLatestDialog().findViewById(R.id.wv_type_major), -1000);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(edit.findViewById(R.id.layout_location));
        // The province drag gives 广东省-深圳市-南山区, which the server holds as areaCode 440300305.
        drag(ShadowDialog.getLatestDialog().findViewById(R.id.wv_province), -1000);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertEquals("会展-展馆", type.getText().toString());
        assertEquals("广东省-深圳市-南山区", area.getText().toString());

        click(edit.findViewById(R.id.layout_address));
        Intent pick = nextStarted(edit);
        // The picker gets the city of the newly chosen area and, as its search key, the shop's
        // current location 文三路1号.
        assertEquals("深圳市", pick.getStringExtra("city"));
        assertEquals("文三路1号", pick.getStringExtra("key"));
        // Row 2 is the place 图书馆, whose address is empty, so the name itself becomes the location,
        // at longitude 114.049.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, pickAddress(start(LocationActivity.class, pick), 2));
        click(edit.findViewById(R.id.layout_businessTime));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        // a logo whose crop was left keeps the old one
        chooseLogo(edit, R.id.layout_logo, Activity.RESULT_CANCELED);
        // Menu item 1 saves the whole edit in one request.
        shadowOf(edit).clickMenuItem(1);

        waitForToast("修改成功");
        List<Map<String, Object>> shops = server.state.where("shop", "owner", phone);
        // One row, not two, shows that the save updated the existing shop; its merchantId is
        // checked below.
        assertEquals(1, shops.size());
        Map<String, Object> shop = shops.get(0);
        assertEquals(Arrays.asList(id, "西湖茶楼", "200001", "展馆", "440300305", "广东省深圳市南山区", "图书馆", "09:00:00"),
                Arrays.asList(shop.get("merchantId"), shop.get("shortTitle"), shop.get("bizType"), shop.get("bizName"),
                        shop.get("areaCode"), shop.get("areaName"), shop.get("location"), shop.get("businessStartTime")));
        assertEquals(114.049, (Double) shop.get("longitude"), 1e-9);
    }

    /** Typing in the search screen lists the account's shops whose name holds the words, and no others. */
    @Test
    public void searchFindsTheMatchingShops() throws Exception {
        // The first shop, 西湖分店, is made under an account that the second loggedIn call then
        // replaces. It matches 西 but must not be listed, which is why 西 finds 2 shops and not 3.
        loggedIn();
        newShop("西湖分店", "110001", "330100106");
        loggedIn();
        newShop("西湖茶馆", "110001", "330100106");
        newShop("西溪花园", "120001", "330100108");
        newShop("滨江酒店", "170001", "330100108");
        ShopSearchActivity search = start(ShopSearchActivity.class);
        // Before anything is typed the content area shows a prompt instead of a list.
        assertTrue(visibleTexts(search.findViewById(R.id.base_content)).contains("输入关键字\n查找店铺"));
        EditText key = (EditText) search.findViewById(R.id.edit_key);
        ListView list = (ListView) search.findViewById(R.id.lv_shop);

        // 北京 matches no shop of the account, so the empty message appears.
        key.setText("北京");
        waitFor(() -> visibleTexts(search.findViewById(R.id.base_content)).contains("没有找到店铺"));
        key.setText("西");
        waitFor(() -> list.getCount() == 2);
        // Rows are laid out only after a frame, and visibleTexts reads what is actually drawn.
        settle();
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("西湖茶馆", "西溪花园")));

        // Position 1 is 西溪花园, as the extra checked below confirms; opening it also finishes the
        // search screen.
        clickItem(list, 1);
        Intent manage = nextStarted(search);
        assertEquals(ShopManageActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("西溪花园", ((Shop) manage.getSerializableExtra(Shop.class.getSimpleName())).getShortTitle());
        assertTrue(search.isFinishing());
        // The manage screen stays open when given the shop that search passed on.
        assertFalse(start(ShopManageActivity.class, manage).isFinishing());
    }

    /**
     * Phones that sign in on the shop's Wi-Fi with their number are its members, once each; the
     * members screen counts today's and all members and pages through them as the list is scrolled.
     */
    @Test
    public void shopUsersPageThrough() throws Exception {
        loggedIn();
        String id = newShop("西湖茶馆", "110001", "330100106");
        // bound ties a device with the given serial to the shop and returns the id that joinWifi
        // uses for the shop's access point.
        String ap = DevicesTestBase.bound(detail(id).shop, DevicesTestBase.serial("X1L"));
        long now = System.currentTimeMillis();
        // 25 sign-ins with distinct MACs and phones 13900001000 to 13900001024; the first two are
        // stamped now, the rest three days earlier (3 × 86400000 ms).
        for (int i = 0; i < 25; i++) {
            DeviceRoutes.joinWifi(server.state, ap, "A4:5E:60:00:10:" + (10 + i), "a", "mobile", "1390000" + (1000 + i),
                    i < 2 ? now : now - 3L * 86400000);
        }
        // A repeat sign-in of the first MAC and phone must not add a member, so the totals stay 2
        // today and 25 in all.
        DeviceRoutes.joinWifi(server.state, ap, "A4:5E:60:00:10:10", "a", "mobile", "13900001000", now);
        ShopUserActivity users = start(ShopUserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopUserActivity.class).putExtra("merchant_id", id));
        RecyclerView list = (RecyclerView) users.findViewById(R.id.rvShopUser);
        // The adapter counts one row beyond the members. At the end that row reads 没有更多数据了
        // (position 25 of 26), so 21 means a first page of 20 members and 26 means all 25.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("2", ((TextView) users.findViewById(R.id.tv_today_increase)).getText().toString());
        assertEquals("25", ((TextView) users.findViewById(R.id.tv_total_increase)).getText().toString());
        settle();
        assertTrue(visibleTexts(list).contains("13900001000"));

        // Pushing the list past its end makes the screen request the next page.
        swipeUp(list);
        waitFor(() -> list.getAdapter().getItemCount() == 26);
        // The last member row and the end row are visible only after scrolling down to them.
        list.scrollToPosition(25);
        settle();
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("13900001024", "没有更多数据了")));
    }

    /** No members shows the empty state; a shop of another account is refused, with a retry. */
    @Test
    public void shopUsersEmptyAndRefused() throws Exception {
        loggedIn();
        // This shop belongs to the first account; after the second loggedIn call, asking for its
        // members is refused.
        String other = newShop("别人的店", "110001", "330100106");
        loggedIn();
        String id = newShop("西湖茶馆", "110001", "330100106");
        ShopUserActivity users = start(ShopUserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopUserActivity.class).putExtra("merchant_id", id));
        StateView state = (StateView) users.findViewById(R.id.stateView);
        // The state view replaces the list and shows its empty text when the shop has no members.
        waitFor(() -> "暂无数据".equals(state.getTextView().getText().toString()));

        ShopUserActivity refused = start(ShopUserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopUserActivity.class).putExtra("merchant_id", other));
        StateView refusedState = (StateView) refused.findViewById(R.id.stateView);
        waitFor(() -> "店铺不存在".equals(refusedState.getTextView().getText().toString()));
        // Making the current user the owner on the server lets the retry succeed.
        server.state.table("shop").get(other).put("owner", UserHolder.getUser(refused).getUsername());
        // The first child of the state view is clicked to retry the request.
        click(refusedState.getChildAt(0));
        waitFor(() -> "暂无数据".equals(refusedState.getTextView().getText().toString()));
    }

    /** An agent sees the SMS left and every recharge, newest first; a merchant sees only the counts. */
    @Test
    public void rechargeRecordsListWhatTheServerHolds() throws Exception {
        // The agent role sees the recharge button and list, and the merchant role below does not.
        loggedInAs("agent");
        String id = newShop("西湖茶馆", "110001", "330100106");
        // The arguments are authentication count, marketing count and time. Authentication SMS
        // left is 1000 + 500 − 120 sent = 1380; marketing is 200 + 0 = 200.
        ShopRoutes.recharge(server.state, id, 1000, 200, 1451606400000L);
        ShopRoutes.recharge(server.state, id, 500, 0, 1454284800000L);
        server.state.table("shop").get(id).put("sentAuthCount", 120);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeSmsActivity.class).putExtra("merchant_id", id);
        RechargeSmsActivity sms = start(RechargeSmsActivity.class, intent);
        waitFor(() -> "1380".equals(((TextView) sms.findViewById(R.id.authSms)).getText().toString()));
        assertEquals("200", ((TextView) sms.findViewById(R.id.marketSms)).getText().toString());
        settle();
        List<String> texts = visibleTexts(sms.findViewById(R.id.base_content));
        // The later recharge must be listed, and listed just before the earlier one, which shows
        // newest first.
        assertTrue(texts.indexOf(records(1454284800000L, 500, 0)) > 0);
        assertEquals(texts.indexOf(records(1454284800000L, 500, 0)) + 1, texts.indexOf(records(1451606400000L, 1000, 200)));
        // the recharge page, moved onto this server, shows the balance and takes no payment
        click(sms.findViewById(R.id.btnRecharge));
        // The button opens a web page whose address comes in the url extra, built from the
        // server's base URL and the shop id.
        String page = nextStarted(sms).getStringExtra("url");
        assertEquals(server.url() + "/common/guide/sms_balance.htm?merchantId=" + id, page);
        assertTrue(MainTabsTest.page(page).contains("认证短信剩余1380条，营销短信剩余200条"));

        // A second, merchant account with its own shop; the intent is reused, since putExtra
        // replaces merchant_id on the same object.
        loggedIn();
        id = newShop("滨江酒店", "170001", "330100108");
        ShopRoutes.recharge(server.state, id, 300, 0, 1451606400000L);
        RechargeSmsActivity merchant = start(RechargeSmsActivity.class, intent.putExtra("merchant_id", id));
        // Nothing has been sent for this shop, so the 300 recharged are all shown as left.
        waitFor(() -> "300".equals(((TextView) merchant.findViewById(R.id.authSms)).getText().toString()));
        assertEquals(View.GONE, merchant.findViewById(R.id.btnRecharge).getVisibility());
        assertEquals(View.GONE, merchant.findViewById(R.id.rvRecharge).getVisibility());
    }

    /** The owner switches the shop's Wi-Fi to account login and saves; phone login can't be the one left off. */
    @Test
    public void authTypeSaves() throws Exception {
        loggedIn();
        String id = newShop("西湖茶馆", "110001", "330100106");
        // the shop detail offers the auth settings once the shop has a Wi-Fi device
        DevicesTestBase.bound(detail(id).shop, DevicesTestBase.serial("X1"));
        ShopDetailActivity shopDetail = start(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopDetailActivity.class).putExtra(Shop.class.getSimpleName(), detail(id).shop));
        waitFor(() -> shopDetail.findViewById(R.id.layout_auth_net).isShown());
        // The device count reads ×1 for the one bound device.
        assertEquals("×1", ((TextView) shopDetail.findViewById(R.id.tv_wifi_device_count)).getText().toString());
        click(shopDetail.findViewById(R.id.layout_auth_net));
        AuthNetActivity auth = start(AuthNetActivity.class, nextStarted(shopDetail));
        TextView mode = (TextView) auth.findViewById(R.id.tv_auth_mode);
        // A new shop starts without authentication, and the phone option is hidden in that mode.
        assertEquals("免认证", mode.getText().toString());
        assertEquals(View.GONE, auth.findViewById(R.id.layout_phone_auth).getVisibility());

        click(auth.findViewById(R.id.layout_auth_mode));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_account_login));
        assertEquals("账号登录", mode.getText().toString());
        CompoundButton phoneAuth = (CompoundButton) auth.findViewById(R.id.switch_phone);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.layout_phone_auth).getVisibility());
        // Switching to account login shows phone verification already on.
        assertTrue(phoneAuth.isChecked());
        // Turning phone verification off is refused with a toast and the switch stays on, since
        // account login alone cannot be saved.
        phoneAuth.performClick();
        assertEquals("没有其他认证方式时\n必须开启手机验证", lastToast());
        assertTrue(phoneAuth.isChecked());

        shadowOf(auth).clickMenuItem(1);
        waitForToast("保存成功");
        assertTrue(auth.isFinishing());
        // The server stores the account-login choice as authType 2.
        assertEquals(2, server.state.table("shop").get(id).get("authType"));
    }

    /**
     * The map picker, handed AMap's answers: a found place moves the map and shows the pin, no
     * place is told, a failed reverse geocode leaves the list, a good one lists the centre (the
     * address searched for, chosen) and the places near it; nothing chosen can't be confirmed.
     */
    @Test
    public void addressPickerFollowsAMapAnswers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)
                .putExtra("city", "杭州市").putExtra("key", "文三路1号");
        LocationActivity picker = start(LocationActivity.class, intent);
        assertEquals("文三路1号", ((EditText) picker.findViewById(R.id.edit_key)).getText().toString());
        // Confirming before any row is chosen is refused with a toast, and the screen stays open.
        shadowOf(picker).clickMenuItem(1);
        assertEquals("请选择店铺地址", lastToast());

        // The listener is built with the picker as its only argument, as the screen builds it, so
        // calling it stands in for AMap's callback without any network.
        PoiSearch.OnPoiSearchListener found = listener("LocationPoiSearchListener", picker);
        PoiSearch.Query query = new PoiSearch.Query("文三路1号", "", "杭州市");
        // A successful search with no items gives the no-result toast and leaves the pin hidden.
        found.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 1, 1, new ArrayList<PoiItem>()),
                AMapException.CODE_AMAP_SUCCESS);
        assertEquals("无搜索结果，请检查输入地址是否正确", lastToast());
        assertEquals(View.GONE, picker.findViewById(R.id.iv_pin).getVisibility());
        // With one item the pin appears and the camera moves to that item, so the map's target
        // latitude becomes 30.28.
        found.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 1, 1, new ArrayList<>(Arrays.asList(
                new PoiItem("9", new LatLonPoint(30.28, 120.12), "文三路1号", "西湖区")))), AMapException.CODE_AMAP_SUCCESS);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.iv_pin).getVisibility());
        assertEquals(30.28, ((MapView) picker.findViewById(R.id.map_view)).getMap().getCameraPosition().target.latitude, 1e-4);

        LatLng centre = new LatLng(30.28, 120.12);
        RegeocodeAddress address = new RegeocodeAddress();
        address.setPois(new ArrayList<>(Arrays.asList(new PoiItem("1", new LatLonPoint(30.281, 120.12), "黄龙体育中心", "黄龙路1号"))));
        RegeocodeResult result = new RegeocodeResult(new RegeocodeQuery(new LatLonPoint(30.28, 120.12), 200, GeocodeSearch.AMAP), address);
        GeocodeSearch.OnGeocodeSearchListener geocoded = listener("LocationGeocodeListener", picker, centre);
        // Any code other than CODE_AMAP_SUCCESS leaves the address list empty.
        geocoded.onRegeocodeSearched(result, 1804);
        ListView rows = (ListView) picker.findViewById(R.id.lv_address);
        assertEquals(0, rows.getCount());
        geocoded.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        settle();
        // Two rows result: the centre labelled [中心位置] with the search key as its address, then the
        // one nearby place with its name and address.
        assertEquals(Arrays.asList("[中心位置]", "文三路1号", "黄龙体育中心", "黄龙路1号"), visibleTexts(rows));
        shadowOf(picker).clickMenuItem(1);
        // The centre row is the one selected, so the result carries the key text and the centre's
        // own coordinates.
        Address chosen = (Address) shadowOf(picker).getResultIntent().getSerializableExtra("address");
        assertEquals(Arrays.asList("文三路1号", 30.28, 120.12),
                Arrays.asList(chosen.getDetailAddress(), chosen.getLatitude(), chosen.getLongitude()));
    }

    /**
     * Hands the map picker what AMap would: a reverse geocode of the centre with two places near it,
     * then picks row `row` (0 = the centre) and confirms. Returns the picker's result.
     */
    static Intent pickAddress(LocationActivity picker, int row) throws Exception {
        // The first place sits exactly on this centre. The picker still shows three rows: row 0 is
        // the centre, row 1 is the place at 22.541 (深南大道1号), and row 2 is the place at 114.049
        // (图书馆).
        LatLng centre = new LatLng(22.54, 114.05);
        RegeocodeAddress address = new RegeocodeAddress();
        address.setPois(new ArrayList<>(Arrays.asList(
                new PoiItem("1", new LatLonPoint(22.54, 114.05), "中心大厦", "深南大道0号"),
                new PoiItem("2", new LatLonPoint(22.541, 114.052), "市民中心", "深南大道1号"),
                new PoiItem("3", new LatLonPoint(22.543, 114.049), "图书馆", ""))));
        GeocodeSearch.OnGeocodeSearchListener geocoded = listener("LocationGeocodeListener", picker, centre);
        geocoded.onRegeocodeSearched(new RegeocodeResult(new RegeocodeQuery(
                new LatLonPoint(centre.latitude, centre.longitude), 200, GeocodeSearch.AMAP), address),
                AMapException.CODE_AMAP_SUCCESS);
        ListView rows = (ListView) picker.findViewById(R.id.lv_address);
        assertEquals(3, rows.getCount());
        // Selects the row before confirming, since confirming with no choice is refused.
        clickItem(rows, row);
        shadowOf(picker).clickMenuItem(1);
        // A confirmed choice closes the picker, and its result intent holds the address.
        assertTrue(picker.isFinishing());
        return shadowOf(picker).getResultIntent();
    }

    /** Picks a photo for the logo row and crops it as the picker and crop screens would; returns it. */
    static byte[] chooseLogo(Activity screen, int logoRow) throws Exception {
        // A finished crop returns the PNG bytes; a crop left with RESULT_CANCELED returns null.
        return chooseLogo(screen, logoRow, Activity.RESULT_OK);
    }

    /** The same, with the crop screen's answer: RESULT_CANCELED when the user leaves it. */
    static byte[] chooseLogo(Activity screen, int logoRow, int cropResult) throws Exception {
        byte[] png = png();
        // The photo picker hands back a file path, so the PNG is written to a real temporary file
        // first.
        File photo = File.createTempFile("photo", ".png");
        write(photo, png);
        click(screen.findViewById(logoRow));
        Intent select = nextStarted(screen);
        PhotoSelectActivity photos = start(PhotoSelectActivity.class, select);
        // Calling the selection callback directly stands in for the user tapping the photo in the
        // grid.
        photos.onSingleImageSelected(photo.getAbsolutePath());
        // Passing the picker's result back makes the screen launch the crop step, which
        // nextStarted then returns.
        shadowOf(screen).receiveResult(select, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        Intent crop = nextStarted(screen);
        // The crop intent's EXTRA_OUTPUT names the file the screen will read as the cropped logo.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (cropResult != Activity.RESULT_OK) {
            // A cancelled crop returns no data and no file is written, so the screen has no new
            // logo to send.
            shadowOf(screen).receiveResult(crop, cropResult, null);
            return null;
        }
        // the cropped file is written once the crop screen has answered: Robolectric's ImageView
        // can't decode a file, and skips one that isn't there yet
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        // The file is written only after the result is delivered, as explained above, and at the
        // path the screen itself chose.
        write(new File(output.getPath()), png);
        return png;
    }

    /** An instance of one of the app's package-private listener classes, as the screen makes it. */
    @SuppressWarnings("unchecked")
    static <T> T listener(String name, Object... args) throws Exception {
        // Constructors are matched by number of arguments only. If two share an arity, either may
        // be picked, because getDeclaredConstructors returns them in no fixed order.
        for (Constructor<?> constructor : Class.forName("com.zenvavik.apmanager.activity." + name).getDeclaredConstructors()) {
            if (constructor.getParameterTypes().length == args.length) {
                constructor.setAccessible(true);
                return (T) constructor.newInstance(args);
            }
        }
        // Reached when no constructor takes that many arguments; the message is the class name
        // that was looked up.
        throw new IllegalArgumentException(name);
    }

    /** The stand-in server's path table, to fail a path for a while. */
    @SuppressWarnings("unchecked")
    static Map<String, StubServer.Route> routes() throws Exception {
        // routes is a private field, read by reflection. The map returned is the server's own, so
        // a change to it affects the running server.
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        return (Map<String, StubServer.Route>) routes.get(server);
    }

    /** A shop of the logged-in account made through the app's own save call; its merchantId. */
    static String newShop(String title, String bizType, String areaCode) throws Exception {
        // Every field the server needs for a shop is filled with fixed values; only the title,
        // type and area vary.
        SetShopParam param = new SetShopParam();
        param.setShopTitle(title);
        param.setBizType(bizType);
        param.setAreaCode(areaCode);
        param.setPhone("13800000000");
        param.setDirections("老店");
        param.setLocation("文三路1号");
        param.setLatitude(30.27);
        param.setLongitude(120.13);
        param.setBusinessStartTime("08:00:00");
        param.setBusinessEndTime("20:00:00");
        // Sends the shop through the app's own request code, turning the parameter object into its
        // field map first.
        new CreateOrUpdateShop().createOrUpdateShop(RuntimeEnvironment.getApplication(), FieldAnnotationMapper.toFieldMap(param));
        String owner = UserHolder.getUser(RuntimeEnvironment.getApplication()).getUsername();
        // The shop is found by owner and title; with two shops of the same title, the first row
        // returned wins.
        for (Map<String, Object> shop : server.state.where("shop", "owner", owner)) {
            if (title.equals(shop.get("shortTitle"))) {
                return (String) shop.get("merchantId");
            }
        }
        // Fails the calling test if the save did not leave a matching shop on the server.
        throw new AssertionError(title);
    }

    /** What the shop detail screen loads for a shop, through the app's own call. */
    static GetShopDetail.GetShopDetailData detail(String merchantId) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantId", merchantId);
        return new GetShopDetail().getShopDetail(RuntimeEnvironment.getApplication(), params);
    }

    /**
     * Builds one recharge record as the screen lists it. The time is formatted in the JVM's
     * default zone, so this matches the screen only if the screen formats in the same zone.
     */
    static String records(long time, int authCount, int bizCount) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)) + " 充值认证短信" + authCount + "条，营销短信" + bizCount + "条";
    }

    /** Lets the screen lay out what it was given (a frame passes). */
    static void settle() {
        // Advances the main looper by 100 ms of virtual time and runs everything due in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger pushing a list up, slowly enough not to fling (the first move starts the drag). */
    static void swipeUp(View list) {
        // The press starts at y = 400. The first move of 50 px starts the drag, then the finger
        // goes far past the list's top.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 350, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_MOVE, 100, -3000, 0));
        // Lifting a full second after the last move leaves little speed at release, so the list
        // scrolls without flinging.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1500, MotionEvent.ACTION_UP, 100, -3000, 0));
    }

    static void clickItem(ListView list, int position) {
        // Builds the row view fresh (no view to reuse) and passes the position as both position
        // and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A finger dragged up (negative) or down over a wheel. */
    static void drag(View wheel, float dy) {
        // The press starts at y = 100 and moves by dy over 50 ms, then lifts 50 ms later at the
        // same spot.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    static byte[] png() throws Exception {
        // A 4 × 3 RGB image with one pixel set to a different colour, so the bytes are a real,
        // decodable PNG.
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xFF8800);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static void write(File file, byte[] bytes) throws Exception {
        // try-with-resources closes the file even if the write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns −1 at the end of the stream; with a non-empty buffer a positive count
            // is the only other outcome, so > 0 ends the loop at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
