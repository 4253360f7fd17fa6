/*
 * Robolectric tests that host the shop list fragment in a bare activity and drive it against the
 * stub server that AppTest holds in `server`. Each test logs in, seeds shops through the app's own
 * save call (ShopsTest.newShop), starts Host, and then polls with waitFor until the adapter count
 * shows that a load has landed. Helpers shared with ShopsTest cover the rest: settle, swipeUp, and
 * routes, which swaps a server route. Started screens are not launched by Robolectric, so each
 * following screen is started by hand from the intent that nextStarted returns. The static
 * StateViewConfig timing is zeroed before every test and put back after.
 */
package com.zenvavik.apmanager;

import static com.zenvavik.apmanager.ShopsTest.newShop;
import static com.zenvavik.apmanager.ShopsTest.routes;
import static com.zenvavik.apmanager.ShopsTest.settle;
import static com.zenvavik.apmanager.ShopsTest.swipeUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.activity.RegisterSuccessOrCreateShopActivity;
import com.zenvavik.apmanager.activity.ShopAddActivity;
import com.zenvavik.apmanager.activity.ShopDetailActivity;
import com.zenvavik.apmanager.activity.ShopManageActivity;
import com.zenvavik.apmanager.activity.ShopTypeActivity;
import com.zenvavik.apmanager.activity.ShopUserActivity;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.event.ShopBanner;
import com.zenvavik.apmanager.fragment.ShopListFragment;
import com.zenvavik.apmanager.service.impl.InitializeApp;
import com.zenvavik.apmanager.store.LocationCache;
import com.zenvavik.apmanager.store.ShopTypeCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.ShopRoutes;
import stubserver.StubServer;

/**
 * The shop tab (ShopListFragment, hosted here as the main tabs host it) and the screens it opens:
 * list and pages, refresh, filter, search, empty and error states, delete, detail and manage.
 */
public class ShopListTest extends AppTest {

    /** A plain activity holding the shop tab, as the main tabs do. */
    public static class Host extends AppCompatActivity {
        /**
         * The FrameLayout takes the id R.id.content so the fragment transaction has a container to
         * add into. commitNow adds the fragment synchronously, so its RecyclerView and state view
         * already exist when the test calls findViewById right after start.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.content);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction().add(R.id.content, new ShopListFragment()).commitNow();
        }
    }

    /** No list answer of an earlier test's start is left waiting (the app keeps the last as sticky). */
    @Before
    public void freshTab() {
        // ShopListTest is not a subclass of ShopsTest, so JUnit would not run that class's @Before
        // here. A throwaway instance is made just to call it, which zeroes the shared static
        // StateViewConfig durations and fade animations.
        new ShopsTest().stateViewsWithoutDelay();
    }

    @After
    public void stateViewsAsConfigured() {
        // Puts back the 500 ms duration and the platform fade animations. StateViewConfig is
        // static, so the zeros would otherwise carry into whichever test runs next in the same
        // process.
        new ShopsTest().stateViewsAsConfigured();
    }

    /**
     * The tab lists the account's shops a page at a time, loads the next page, and starts over when
     * told a shop changed. (A pull gesture can't be played here: the pull layout's scroll-back
     * re-posts itself while Robolectric's clock stands still.)
     */
    @Test
    public void listPagesThroughAndRefreshes() throws Exception {
        loggedIn();
        // Titles run from 店100 to 店124 (100 + i), so the last shop is the one the second-page
        // check looks for.
        for (int i = 0; i < 25; i++) {
            newShop("店" + (100 + i), "110001", "330100106");
        }
        Host host = start(Host.class);
        RecyclerView list = (RecyclerView) host.findViewById(R.id.recyclerView);
        // The adapter counts one footer row on top of the shops. 21 is therefore 20 shops plus the
        // footer, so the first page holds 20 of the 25.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // RecyclerView only binds rows during a layout pass, which runs when the main looper is
        // idled. Without this, visibleTexts could read an empty list.
        settle();
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("店100", "中餐", "浙江省杭州市西湖区")));

        // Dragging past the end of the list triggers the next-page load. After it, all 25 shops
        // plus the footer give the 26 awaited next.
        swipeUp(list);
        waitFor(() -> list.getAdapter().getItemCount() == 26);
        // Position 25 is the last index (the footer), so scrolling there puts 店124 and the
        // "没有更多数据了" footer on screen together.
        list.scrollToPosition(25);
        settle();
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("店124", "没有更多数据了")));

        // a shop screen that changed a shop tells the tab, which loads the first page again
        server.state.where("shop", "shortTitle", "店100").get(0).put("shortTitle", "老店");
        // After the ShopBanner post the count drops from 26 back to 21. That proves the tab threw
        // away both pages and loaded only the first one again.
        EventBus.getDefault().post(new ShopBanner());
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // The list is still scrolled to the old footer position after the reload, so it is brought
        // back to the top before the first page's rows are read.
        list.scrollToPosition(0);
        settle();
        assertTrue(visibleTexts(list).contains("老店"));
    }

    /** The filter menu narrows the list to a type and an area; the filter button shows every shop again. */
    @Test
    public void filterByTypeAndArea() throws Exception {
        // a fresh install (no cache, no session anywhere): the app's start fetches the types and
        // areas before anyone logs in
        ShopTypeCache.getInstance().clearPrefs();
        // Both caches and every server session are cleared, so InitializeApp has to fetch the
        // types and areas with no one logged in. The assertion after it shows that both caches
        // were filled by that fetch.
        LocationCache.getInstance().clearPrefs();
        server.state.sessions.clear();
        new InitializeApp().initializeApp(RuntimeEnvironment.getApplication(), null);
        assertTrue(ShopTypeCache.getInstance().hasCache() && LocationCache.getInstance().hasCache());
        // Logging in only now means the filter menu works from the caches that were filled before
        // any session existed.
        loggedIn();
        // Three shops with two different type codes and two area codes. After filtering by type
        // and province, a count of 2 means one shop plus the footer passes.
        newShop("西湖茶馆", "110001", "330100106");
        newShop("西湖超市", "120001", "330100106");
        newShop("南山西餐", "110002", "440300305");
        Host host = start(Host.class);
        RecyclerView list = (RecyclerView) host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        // The drawer opens with a scroll animation. frames plays it out so the filter rows are
        // shown and touchable before pick searches for them.
        click(host.findViewById(R.id.btnFilter));
        frames(host.findViewById(R.id.drawer));
        pick(host, "类型", "美食");
        pick(host, "省", "浙江省");
        click(host.findViewById(R.id.btn_ok));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        settle();
        assertTrue(visibleTexts(list).contains("西湖茶馆"));

        // A second tap on the filter button drops the filter. The count returns to 4, which is all
        // three shops plus the footer.
        click(host.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    /** Typing in the search bar lists the shops whose name holds the words; none found offers a reset. */
    @Test
    public void searchInTheList() throws Exception {
        loggedIn();
        newShop("西湖茶馆", "110001", "330100106");
        newShop("滨江酒店", "170001", "330100108");
        Host host = start(Host.class);
        RecyclerView list = (RecyclerView) host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        ((EditText) host.findViewById(R.id.searchBar)).setText("茶");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        settle();
        assertTrue(visibleTexts(list).contains("西湖茶馆"));
        assertFalse(visibleTexts(list).contains("滨江酒店"));

        ((EditText) host.findViewById(R.id.searchBar)).setText("北京");
        // "北京" matches neither shop, so the state view takes over with its not-found text.
        StateView state = (StateView) host.findViewById(R.id.stateView);
        waitFor(() -> "没有找到店铺".equals(state.getTextView().getText().toString()));
        // Child 0 of the state view is the clickable reset. It reloads without the search words,
        // giving both shops plus the footer, 3 in all.
        click(state.getChildAt(0));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    /** With no shop yet, the tab opens the create-shop page once and offers to create one. */
    @Test
    public void emptyListOffersToCreate() throws Exception {
        loggedIn();
        // The skip_type extra is put on the Host intent, and the assertion below shows the tab
        // forwards it unchanged to RegisterSuccessOrCreateShopActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Host.class).putExtra("skip_type", "skip_create");
        Host host = start(Host.class, intent);
        // With no shop on the account, the tab starts the create-shop page at once, before any
        // tap.
        Intent register = nextStarted(host);
        assertEquals(RegisterSuccessOrCreateShopActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("skip_create", register.getStringExtra("skip_type"));
        StateView state = (StateView) host.findViewById(R.id.stateView);
        waitFor(() -> "您还未创建店铺\n立刻创建".equals(state.getTextView().getText().toString()));
        // Tapping the empty state's child 0 starts ShopTypeActivity, the first step of creating a
        // shop.
        click(state.getChildAt(0));
        assertEquals(ShopTypeActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    /** A failed load offers a retry, which loads the list. */
    @Test
    public void errorOffersRetry() throws Exception {
        loggedIn();
        newShop("西湖茶馆", "110001", "330100106");
        // routes() returns the server's own map object, so the put that follows changes how the
        // shared server answers searchShop for every caller until it is put back.
        Map<String, StubServer.Route> routes = routes();
        StubServer.Route searchShop = routes.get("searchShop");
        routes.put("searchShop", call -> {
            // The Refusal's message is what the error dialog shows, as the content assertion below
            // checks.
            throw new StubServer.Refusal("服务器繁忙");
        });
        Host host;
        try {
            host = start(Host.class);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            routes.put("searchShop", searchShop);
        }
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("服务器繁忙", dialog.getContentView().getText().toString());
        // The positive button retries against the restored route. A count of 2 is the one shop
        // plus the footer.
        click(dialog.getActionButton(DialogAction.POSITIVE));
        RecyclerView list = (RecyclerView) host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Swiping a shop open and confirming its delete button removes it from the server and the list. */
    @Test
    public void deleteShop() throws Exception {
        String phone = loggedIn();
        newShop("西湖茶馆", "110001", "330100106");
        newShop("滨江酒店", "170001", "330100108");
        Host host = start(Host.class);
        RecyclerView list = (RecyclerView) host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        settle();
        // Child 0 is the first row on screen. swipeLeft slides its front layer aside so the delete
        // button behind it can be tapped.
        View row = list.getChildAt(0);
        DevicesTestBase.swipeLeft(row);
        click(row.findViewById(R.id.btn_delete));
        // The delete button opens a confirmation dialog first. Nothing is removed until its
        // positive button is tapped.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该店铺吗？", dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        settle();
        // Only the first remaining row of this owner is compared, and it must be the shop that was
        // not deleted.
        assertEquals(Arrays.asList("滨江酒店"), Arrays.asList(server.state.where("shop", "owner", phone).get(0).get("shortTitle")));
        assertFalse(visibleTexts(list).contains("西湖茶馆"));
    }

    /** A shop opens its detail, which opens its edit screen and its manage screen with the SMS left. */
    @Test
    public void detailAndManage() throws Exception {
        loggedIn();
        String id = newShop("西湖茶馆", "110001", "330100106");
        // Puts 1000 auth and 200 marketing SMS on the shop. These are the counts the manage screen
        // must show further down.
        ShopRoutes.recharge(server.state, id, 1000, 200, System.currentTimeMillis());
        Host host = start(Host.class);
        RecyclerView list = (RecyclerView) host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        settle();
        // The tap goes to the SwipeLayout's surface view, the row's front layer, which opens the
        // shop. The Shop arrives as a serializable extra keyed by its simple class name.
        click(((com.daimajia.swipe.SwipeLayout) list.getChildAt(0)).getSurfaceView());
        Intent open = nextStarted(host);
        assertEquals(id, ((Shop) open.getSerializableExtra(Shop.class.getSimpleName())).getMerchantId());

        // Robolectric only records started intents and does not launch them, so the detail screen
        // is started here from the recorded intent.
        ShopDetailActivity detail = start(ShopDetailActivity.class, open);
        waitFor(() -> visibleTexts(detail.findViewById(R.id.base_content)).contains("西湖茶馆"));
        click(detail.findViewById(R.id.layout_shopInfo));
        Intent edit = nextStarted(detail);
        assertEquals(ShopAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("西湖茶馆", ((Shop) edit.getSerializableExtra(Shop.class.getSimpleName())).getShortTitle());
        // Choosing the options item with id 2 on the detail screen starts the manage screen, whose
        // intent nextStarted returns next.
        shadowOf(detail).clickMenuItem(2);

        ShopManageActivity manage = start(ShopManageActivity.class, nextStarted(detail));
        waitFor(() -> visibleTexts(manage.findViewById(R.id.base_content)).contains("认证短信剩余:1000，营销短信剩余:200"));
        click(manage.findViewById(R.id.layout_shop_user));
        Intent users = nextStarted(manage);
        assertEquals(ShopUserActivity.class.getName(), users.getComponent().getClassName());
        // The members screen gets only the merchant id, as a plain string extra.
        assertEquals(id, users.getStringExtra("merchant_id"));
    }

    /** Opens the filter row of that title (its title and value) and picks the entry of that name. */
    static void pick(AppCompatActivity host, String row, String entry) {
        settle();
        // Scans every touchable view in the window for a filter row whose visible texts are
        // exactly two, its title then its current value. It taps the first match only.
        for (View item : host.getWindow().getDecorView().getTouchables()) {
            List<String> texts = visibleTexts(item);
            if (texts.size() == 2 && texts.get(0).equals(row)) {
                click(item);
                break;
            }
        }
        settle();
        ListView entries = null;
        // Several lv_data lists can exist in the drawer's cascade, so only a shown one counts.
        // With no break, the last shown one wins. If none is shown, entries stays null and the
        // test fails at getCount.
        for (View view : host.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD)) {
            if (view.getId() == R.id.lv_data && view.isShown()) {
                entries = (ListView) view;
            }
        }
        for (int i = 0; i < entries.getCount(); i++) {
            // Every entry whose show value equals the name is clicked, not just the first. Each
            // click is built from a fresh adapter view, so the row need not be laid out.
            if (entry.equals(((com.zenvavik.apmanager.bean.CascadeItem) entries.getItemAtPosition(i)).getShowValue())) {
                entries.performItemClick(entries.getAdapter().getView(i, null, entries), i, i);
            }
        }
        // Three 100 ms idles advance the main looper 300 ms in all, so delayed work from the pick
        // has run before the next pick or the OK tap.
        settle();
        settle();
        settle();
    }

    /** The frames a view animates in (Robolectric draws none), e.g. a drawer sliding open. */
    static void frames(View view) {
        // 40 steps of 16 ms play about 640 ms of animation. computeScroll is called by hand each
        // step because no draw pass calls it under Robolectric.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }
}
