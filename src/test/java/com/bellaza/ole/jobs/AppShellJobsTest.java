/*
 * Drives the app's shell screens under Robolectric against a stub server, checking what each
 * screen shows and which requests reach the server. setUp starts the server on the shell data
 * folder and clears its request log. Several tests then start another server on a different folder
 * or on its default replies, and sent searches the log by substring. Screens are built through
 * Jobs.opened and set up by Robolectric, and Jobs.cleanUp runs after each test. Location tests
 * hand a location straight to a screen's GdLocationUtil by reflection, and tab, place and
 * city-picker events are called on the screens directly. Main-looper work is queued under paused
 * mode, so the tests pass each awaited state to Server.waitFor, and the push tests idle the main
 * looper themselves.
 */
package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.amap.api.location.AMapLocation;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
import com.bellaza.ole.lbs.GdLocationUtil;
import com.bellaza.ole.home.activity.AddressSelectActivity;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.activity.SplashActivity;
import com.bellaza.ole.home.dialog.AddressSelectorDialog;
import com.bellaza.ole.home.fragment.NewHomeFragment;
import com.bellaza.ole.home.model.DownloadService;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.home.model.PushReceiver;
import com.bellaza.ole.home.view.UpdataDialog;
import com.bellaza.ole.memberclass.fragment.NewMemberFragment;
import com.bellaza.ole.supermarket.fragment.MarketHomeFragment;
import com.bellaza.ole.utils.OleCacheUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.zaaach.citypicker.CityPickerDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import stubserver.StubServer;

/** The app shell (start, tabs, location, update, agreements, push, image preview). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppShellJobsTest {

    /**
     * The stub server this test's requests go to. setUp starts it on the shell folder, and some
     * tests replace it with a server on another folder before opening screens, so sent reads the
     * log of the latest one assigned.
     */
    private StubServer server;
    /**
     * The Robolectric application, used to grant permissions, reach system services and send
     * broadcasts.
     */
    private Application app;


    /** Opens a screen as the app's Intent does; every screen opened is closed after the test, so none stays subscribed. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The Robolectric controller goes through Jobs.opened first. setup() then moves the screen
        // through create, start, resume and visible before get returns it.
        return Jobs.opened(Robolectric.buildActivity(type, intent)).setup().get();
    }

    @After
    public void closeScreens() {
        // Runs after every test, passing or failing, so screens one test opened do not carry into
        // the next.
        Jobs.cleanUp();
    }

    @Before
    public void setUp() {
        // Each test starts from the shell data folder; tests that need other replies start a
        // different server afterwards.
        server = Server.start(new File("src/test/resources/data/shell"));
        // Clearing the log makes sent see only requests made during this test.
        server.requests().clear();
        app = RuntimeEnvironment.getApplication();
    }

    private MainActivity startMain(Intent intent) {
        MainActivity main = open(MainActivity.class, intent);
        // Returns only once the application reports that a shop has been entered.
        Server.waitFor(() -> BaseApplication.getInstance().fetchHasEnterShop());
        return main;
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Takes the first fragment of the type among those the support fragment manager holds.
        // Hidden fragments are included, which switchMainTabs relies on when it checks isHidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // When nothing matches, the test fails with the fragment class's simple name as its
        // message.
        throw new AssertionError(type.getSimpleName());
    }

    private boolean sent(String line) {
        // A plain substring match over every logged request. For example, sent("D3") holds for any
        // request containing those two characters anywhere.
        return server.requests().stream().anyMatch(r -> r.contains(line));
    }

    @Test
    public void launchTheAppAndLandOnHome() {
        // The launcher intent, as the home-screen icon sends it.
        SplashActivity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The agreement is the latest dialog the splash screen showed.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        Jobs.usable(agreement.getWindow().getDecorView());
        Jobs.tap(agreement.findViewById(R.id.confirm));
        // The wait holds until the splash button is shown after the agreement is confirmed.
        Server.waitFor(() -> splash.findViewById(R.id.splash_bn).isShown());
        Jobs.usable(splash);
        // Under the w360dp xxhdpi qualifiers the screen is 360 dp at 3 pixels per dp, so a
        // full-width view measures 360 × 3 = 1080 pixels.
        assertEquals(1080, splash.findViewById(R.id.img_cd).getWidth()); // the advert fills the screen
        Jobs.tap(splash.findViewById(R.id.splash_bn));
        // The splash screen's started intent is captured rather than followed, then opened through
        // startMain.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = startMain(next);
        RecyclerView floors = fragment(main, NewHomeFragment.class).getView().findViewById(R.id.recycler);
        // The home floor list must hold at least two items. The adapter is checked for null first,
        // since it may not be set yet when polling starts.
        Server.waitFor(() -> floors.getAdapter() != null && floors.getAdapter().getItemCount() >= 2);
        // The home template request carries shop id S001.
        assertTrue(sent("crv.ole.appV4.template.getNewHome {\"shopId\":\"S001\"}"));
        assertEquals("华润大厦", ((TextView) fragment(main, NewHomeFragment.class).getView().findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void switchMainTabs() {
        MainActivity main = startMain(new Intent());
        // Child 1 of the bottom bar is the tab that shows MarketHomeFragment, as the next wait
        // checks.
        Jobs.tap(((android.view.ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1));
        Server.waitFor(() -> !fragment(main, MarketHomeFragment.class).isHidden());
        assertTrue(fragment(main, NewHomeFragment.class).isHidden());
        main.onEvent("tab_home"); // the bus event, handed to this screen alone
        Server.waitFor(() -> !fragment(main, NewHomeFragment.class).isHidden());
        assertTrue(fragment(main, MarketHomeFragment.class).isHidden());
        assertTrue(fragment(main, NewMemberFragment.class).isHidden());
    }

    /** Opens the main screen with location on and hands its GdLocationUtil the fix a device would: the AMap client answers nothing on this host. */
    static MainActivity openLocatedAt(Application app, AMapLocation fix) throws Exception {
        // Location permissions are granted and the GPS provider is enabled before the screen is
        // built, so both are in place during its setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This helper is static, so it calls Jobs.opened directly instead of the instance method
        // open. The screen still goes through Jobs and is closed after the test.
        MainActivity main = Jobs.opened(Robolectric.buildActivity(MainActivity.class, new Intent())).setup().get();
        hand(main, fix);
        return main;
    }

    /** Hands the screen's running location client a fix. */
    static void hand(Activity screen, AMapLocation fix) throws Exception {
        // The field is looked up on BaseActivity, where it is declared. getDeclaredField on a
        // subclass such as MainActivity would not find it.
        Field field = BaseActivity.class.getDeclaredField("gdLocationUtil");
        // setAccessible lets the test read the field whatever its access modifier.
        field.setAccessible(true);
        ((GdLocationUtil) field.get(screen)).onLocationChanged(fix);
    }

    @Test
    public void locateMeAndEnterTheNearestShop() throws Exception {
        // The location sets error code 0 alongside longitude 113.94, latitude 22.52, a province
        // and a city.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLongitude(113.94);
        fix.setLatitude(22.52);
        fix.setProvince("广东省");
        fix.setCity("深圳市");
        openLocatedAt(app, fix);
        // The request carries the location as "longitude,latitude", so 113.94 and 22.52 become
        // "113.94,22.52".
        Server.waitFor(() -> sent("\"location\":\"113.94,22.52\""));
        Server.waitFor(() -> "S001".equals(BaseApplication.getInstance().fetchEnterShopId()));
        // The location's city 深圳市 is expected stored as 深圳, without its trailing 市.
        assertEquals("深圳", BaseApplication.getInstance().fetchStoreCity());
        assertEquals("CITY_DELIVERY", BaseApplication.getInstance().fetchEnterShopAppointType());
    }

    /** The address dialog MainActivity shows, located in 科技园, when the shop served from the data folder asks for an address. */
    private Dialog addressDialog(String folder) throws Exception {
        // Replaces the server setUp started, so the address replies come from the named folder and
        // the caller's sent reads this server's log.
        server = Server.start(new File("src/test/resources/data/" + folder));
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(113.94);
        fix.setLatitude(22.52);
        fix.setAoiName("科技园");
        MainActivity main = openLocatedAt(app, fix);
        // The wait holds until a fragment tagged address_selector is present in the main screen's
        // fragment manager.
        Server.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("address_selector") != null);
        // The fragment's own Dialog is returned so callers can find its views and check isShowing.
        return ((AddressSelectorDialog) main.getSupportFragmentManager().findFragmentByTag("address_selector")).getDialog();
    }

    /** Job 3 where the shop asks for an address (child_code 10001): the third of three saved addresses is picked and confirmed in the dialog. */
    @Test
    public void pickASavedAddressInTheAddressDialog() throws Exception {
        Dialog dialog = addressDialog("shell-address-dialog");
        ViewGroup rows = dialog.findViewById(R.id.ll_delivery_address);
        // With four children, index 3 is the last row, the one the test picks.
        Server.waitFor(() -> rows.getChildCount() == 4);
        Jobs.usable(dialog.getWindow().getDecorView());
        Jobs.tap(rows.getChildAt(3).findViewById(R.id.tv_address_name));
        // The tapped row's check mark must be shown before confirming.
        assertTrue(rows.getChildAt(3).findViewById(R.id.iv_check).isShown());
        Jobs.tap(dialog.findViewById(R.id.ok_btn));
        // Confirming sends the picked address's latitude, 22.51; the wait follows that request
        // rather than the dialog closing.
        Server.waitFor(() -> sent("\"latitude\":\"22.51\""));
        // D3 must also appear in some request, matched as a substring.
        assertTrue(sent("D3"));
        assertFalse(dialog.isShowing());
    }

    /** Job 4: a place picked while the shop's default address comes without coordinates enters the shop at the shop's own. */
    @Test
    public void pickAPlaceWhoseDefaultAddressHasNoCoordinates() {
        // Replaces the shell server with the folder whose default address comes without
        // coordinates.
        server = Server.start(new File("src/test/resources/data/shell-unplaced-address"));
        MainActivity main = startMain(new Intent());
        LocationRequestBean place = new LocationRequestBean();
        place.setRequestFrom("location_select");
        // Longitude and latitude travel together in userLongitude as "113.93,22.51".
        place.setUserLongitude("113.93,22.51");
        // The log is cleared after startup, so the select request awaited below must come from the
        // place event.
        server.requests().clear();
        main.locationEvent(place); // the bus event, handed to this screen alone
        // Both the select request and the application's select-type flag are awaited.
        Server.waitFor(() -> sent("\"select\":true") && BaseApplication.getInstance().fetchSelectTypeState());
        // The entered shop's coordinates come out split from the combined string: 113.93 as
        // longitude, then 22.51 as latitude.
        assertEquals("113.93", BaseApplication.getInstance().fetchEnterShopLongitude());
        assertEquals("22.51", BaseApplication.getInstance().fetchEnterShopLatitude());
    }

    /** A saved address whose coordinates come only as userLongitude is confirmed and made the default with them. */
    @Test
    public void confirmASavedAddressWithCamelCaseCoordinates() throws Exception {
        Dialog dialog = addressDialog("shell-address-camel");
        ViewGroup rows = dialog.findViewById(R.id.ll_delivery_address);
        // Three rows here; index 2 is the last.
        Server.waitFor(() -> rows.getChildCount() == 3);
        Jobs.tap(rows.getChildAt(2).findViewById(R.id.tv_address_name));
        Jobs.tap(dialog.findViewById(R.id.ok_btn));
        // Confirming that row sends latitude 22.54.
        Server.waitFor(() -> sent("\"latitude\":\"22.54\""));
        assertTrue(sent("D2"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickADeliveryLocationManually() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = open(MainActivity.class, new Intent());
        // Tapping ll_city on the home fragment starts AddressSelectActivity. The intent is read
        // from the main screen's started activities and opened by hand.
        Jobs.tap(fragment(main, NewHomeFragment.class).getView().findViewById(R.id.ll_city));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddressSelectActivity.class.getName(), intent.getComponent().getClassName());
        OleCacheUtils.saveLocationCityLongitue("113.94"); // the fix an earlier start cached
        OleCacheUtils.saveLocationCityLatitue("22.52");
        // Opened after the cache write, so the picker can read 113.94 and 22.52 during setup; the
        // nearby request below carries "113.94,22.52".
        AddressSelectActivity select = open(AddressSelectActivity.class, intent);
        ViewGroup nearby = select.findViewById(R.id.ll_nearby_address);
        // Two children in the nearby list; index 1 is expected to read 海岸城.
        Server.waitFor(() -> nearby.getChildCount() == 2);
        assertTrue(sent("\"location\":\"113.94,22.52\""));
        assertEquals("海岸城", ((TextView) nearby.getChildAt(1).findViewById(R.id.tv_address_name)).getText().toString());
        Jobs.usable(select);
        Jobs.tap(nearby.getChildAt(1));
        // The picker is already finishing right after the tap, while its requests are awaited
        // afterwards.
        assertTrue(select.isFinishing());
        // The picked place's coordinates, 113.93 and 22.51, are sent as "113.93,22.51", with a
        // select flag in the log as well.
        Server.waitFor(() -> sent("\"location\":\"113.93,22.51\""));
        assertTrue(sent("\"select\":true"));
        Server.waitFor(() -> "S001".equals(BaseApplication.getInstance().fetchEnterShopId()));
    }

    /** Job 4 from the README's start against the shipped stand-in: the member's second shipped address is picked in the address picker. */
    @Test
    public void pickAShippedAddressFromTheStart() {
        // Server.start with no folder serves its default replies, and a member is logged in before
        // the app starts from the launcher.
        server = Server.start();
        Jobs.logIn();
        MainActivity main = startFromTheLauncher();
        Jobs.tap(fragment(main, NewHomeFragment.class).getView().findViewById(R.id.ll_city));
        AddressSelectActivity select = open(AddressSelectActivity.class, shadowOf(main).getNextStartedActivity());
        ViewGroup rows = select.findViewById(R.id.ll_delivery_address);
        Server.waitFor(() -> rows.getChildCount() == 2);
        Jobs.usable(select);
        // The greedy ".*  " strips everything up to the last double space. A house text of "Mall
        // Room 5" leaves "Room 5".
        String room = Jobs.text(rows.getChildAt(1), R.id.house).replaceAll(".*  ", ""); // the row shows its location, then its room
        Jobs.tap(rows.getChildAt(1));
        // Picking a row finishes the picker; isFinishing is passed as a method reference.
        Server.waitFor(select::isFinishing);
        // The picked row's address id 106 and its coordinates must all be sent. The later location
        // request joins them as "114.05,22.54".
        assertTrue(sent("\"addressId\":\"106\"") && sent("\"latitude\":\"22.54\"") && sent("\"longitude\":\"114.05\""));
        // The room is the assertion message, so a failure shows which room was looked for.
        assertTrue(room, sent("\"house_number\":\"" + room + "\""));
        Server.waitFor(() -> sent("\"location\":\"114.05,22.54\""));
    }

    /**
     * Jobs 3, 4, 36, 41: on the shipped replies two addresses picked in turn on the home address bar each become the
     * default, and each row keeps its words; the picker marks the default row alone, tick and default mark each with a picture.
     */
    @Test
    public void pickTwoShippedAddressesInTurn() {
        server = Server.start();
        Jobs.logIn();
        MainActivity main = startFromTheLauncher();
        java.util.List<String> seen = new java.util.ArrayList<>();
        // pick runs 1, 0, -1, opening the picker three times. The first opening records nothing
        // and taps row 1. The second records both rows and taps row 0. The third records both rows
        // and taps nothing.
        for (int pick = 1; pick >= -1; pick--) {
            Jobs.tap(fragment(main, NewHomeFragment.class).getView().findViewById(R.id.ll_city));
            AddressSelectActivity select = open(AddressSelectActivity.class, shadowOf(main).getNextStartedActivity());
            ViewGroup rows = select.findViewById(R.id.ll_delivery_address);
            // A copy of pick, since the lambda below needs an effectively final variable.
            int opening = pick; // after each pick: the rows once their regions are read, which may come after them
            // The first opening waits only for two rows. Later ones also wait until both row names
            // start with Guangdong.
            Server.waitFor(() -> rows.getChildCount() == 2 && (opening == 1 || Jobs.text(rows.getChildAt(0), R.id.tv_address_name).startsWith("Guangdong")
                    && Jobs.text(rows.getChildAt(1), R.id.tv_address_name).startsWith("Guangdong")));
            // pick < 1 skips recording on the first opening, so seen gets two entries from each of
            // the last two openings.
            for (int i = 0; i < 2 && pick < 1; i++) {
                View row = rows.getChildAt(i);
                // Each entry is the row's name, a space, its house text, and " (default)" when its
                // check mark is shown.
                seen.add(Jobs.text(row, R.id.tv_address_name) + " " + Jobs.text(row, R.id.house) + (row.findViewById(R.id.iv_check).isShown() ? " (default)" : ""));
            }
            // Both marks are checked on every opening: first the default icon, then the check
            // mark.
            for (int id : new int[] {R.id.default_icon, R.id.iv_check}) {
                java.util.List<Integer> marked = new java.util.ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    android.widget.ImageView mark = rows.getChildAt(i).findViewById(id);
                    // A mark counts only when it is shown, holds a drawable and has a positive
                    // width, so an empty or zero-width ImageView does not count.
                    if (mark.isShown() && mark.getDrawable() != null && mark.getWidth() > 0) {
                        marked.add(i);
                    }
                }
                // The expected marked row is 1 on the opening after row 1 was picked (pick == 0),
                // and 0 otherwise. The resource entry name labels a failure with the mark that
                // differs.
                assertEquals(select.getResources().getResourceEntryName(id), java.util.Arrays.asList(pick == 0 ? 1 : 0), marked);
            }
            // The last opening (pick = -1) only checks the rows and leaves the picker open.
            if (pick >= 0) {
                Jobs.tap(rows.getChildAt(pick));
                Server.waitFor(select::isFinishing);
            }
        }
        String first = "GuangdongShenzhenNanshan88 Keyuan RoadRoom 101 Coastal City Mall  Room 101";
        String second = "GuangdongShenzhenFutian88 Keyuan RoadRoom 104 Central Park Tower  Room 104";
        // The second opening gives first, then second as default. The third opening, after row 0
        // was picked, gives first as default, then second.
        assertEquals(java.util.Arrays.asList(first, second + " (default)", first + " (default)", second), seen);
    }

    /** Job 4 for a member with three addresses: once location is allowed, 重新定位 (below the addresses) locates and shows where the member is. */
    @Test
    public void relocateBelowThreeSavedAddresses() throws Exception {
        Server.start(new File("src/test/resources/data/shell-address-dialog"));
        Jobs.logIn();
        // The picker is opened directly with an explicit intent, not from the home screen.
        AddressSelectActivity select = open(AddressSelectActivity.class, new Intent(app, AddressSelectActivity.class));
        ViewGroup rows = select.findViewById(R.id.ll_delivery_address);
        // Three rows are awaited for this folder's addresses.
        Server.waitFor(() -> rows.getChildCount() == 3);
        Jobs.usable(select);
        // Permission is granted only after the rows load and before relocating is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Jobs.tap(select.findViewById(R.id.tv_relocate));
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(113.94);
        fix.setLatitude(22.52);
        fix.setAoiName("科技园");
        // The picker's own location client receives the location, through the same reflection used
        // for the main screen.
        hand(select, fix);
        // The locate text must show the location's AOI name, 科技园.
        Server.waitFor(() -> "科技园".equals(Jobs.text(select, R.id.tv_locate_address)));
    }

    @Test
    public void switchCity() {
        MainActivity main = startMain(new Intent());
        ListView list = cityPicker(main);
        Server.waitFor(() -> row(list, "上海") >= 0);
        assertTrue(sent("crv.ole.member.getNewAllCityList"));
        Jobs.usable(list.getRootView());
        // row returns an adapter position; subtracting the first visible position turns it into a
        // child index. For example, position 5 with position 2 at the top is child 3.
        Jobs.tap(list.getChildAt(row(list, "上海") - list.getFirstVisiblePosition()));
        // Shanghai goes out as regionId 310100.
        Server.waitFor(() -> sent("crv.ole.appV3.integralBuy.setSelectCity {\"regionId\":\"310100\"}"));
        // The stored city JSON must contain that region id once saved.
        Server.waitFor(() -> OleCacheUtils.fetchSelectLocationCityJson().contains("310100"));
    }

    /** On the shipped replies the city picker lists cities by their letters, and a picked city is sent by its region id. */
    @Test
    public void switchCityOnTheShippedReplies() throws Exception {
        server = Server.start();
        // The city table lives in a process-wide database: this test starts and ends without its rows.
        com.bellaza.ole.db.DBHelper.getInstance().getDbManager().delete(com.bellaza.ole.supermarket.model.CityBean.class);
        MainActivity main = startMain(new Intent());
        ListView list = cityPicker(main);
        // City names in these replies are English, so Shenzhen is looked up by that name.
        Server.waitFor(() -> row(list, "Shenzhen") >= 0);
        Jobs.usable(list.getRootView());
        Jobs.tap(list.getChildAt(row(list, "Shenzhen") - list.getFirstVisiblePosition()));
        // Shenzhen goes out as regionId 440300.
        Server.waitFor(() -> sent("crv.ole.appV3.integralBuy.setSelectCity {\"regionId\":\"440300\"}"));
        // The picked city is the one stored and the one 历史访问城市 then shows.
        Server.waitFor(() -> OleCacheUtils.fetchSelectLocationCityJson().contains("\"regionName\":\"Shenzhen\""));
        // The picker is opened a second time, so its history section is read after the city was
        // stored.
        ListView again = cityPicker(main);
        Server.waitFor(() -> row(again, "历史访问城市") >= 0);
        // The row after the 历史访问城市 header holds the visited city; getView with a null convert view
        // builds it to read its text.
        assertEquals("Shenzhen", ((TextView) again.getAdapter().getView(row(again, "历史访问城市") + 1, null, again)).getText().toString());
        com.bellaza.ole.db.DBHelper.getInstance().getDbManager().delete(com.bellaza.ole.supermarket.model.CityBean.class);
    }

    /** Opens the city picker on the home screen by its bus event (handed to this screen alone) and returns its list of cities. */
    private static ListView cityPicker(MainActivity main) {
        // Calls the fragment's event method directly instead of posting to the bus.
        fragment(main, NewHomeFragment.class).eventBus("selectCity");
        Server.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CityPickerDialogFragment));
        ViewGroup picker = (ViewGroup) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CityPickerDialogFragment).findFirst().get().getView();
        // The city list is child 1 of the picker fragment's root view.
        return (ListView) picker.getChildAt(1);
    }

    static int row(ListView list, String name) {
        // Every adapter position is built afresh with a null convert view, so rows scrolled out of
        // sight are searched too. The adapter is checked on each pass, and a null one ends the
        // loop.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            // Only TextView rows with exactly that text match, and the first match wins.
            if (view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
                return i;
            }
        }
        // Returns -1 when no row matches or the list has no adapter yet, which callers read as not
        // there yet.
        return -1;
    }

    /** Starts the app as its launcher icon does: the first-run agreement (when it asks) is agreed, the splash skipped. */
    private MainActivity startFromTheLauncher() {
        SplashActivity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The agreement is confirmed only when a latest dialog exists and is showing, so starts
        // without it go straight to the splash button.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            Jobs.usable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            Jobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        }
        Server.waitFor(() -> splash.findViewById(R.id.splash_bn).isShown());
        Jobs.usable(splash);
        Jobs.tap(splash.findViewById(R.id.splash_bn));
        // The splash's next started intent is opened as the main screen.
        return startMain(shadowOf(splash).getNextStartedActivity());
    }

    /** Job 6 from the start, twice: 发现新版本 is put off with 取消, then, at the next start, taken with 立即更新. */
    @Test
    public void updateTheApp() {
        // Storage permissions are granted up front, before either start.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The app starts twice, answering cancle the first time and confim the second.
        for (int answer : new int[] {R.id.cancle, R.id.confim}) {
            MainActivity main = startFromTheLauncher();
            // The update dialog is the showing UpdataDialog among all shown dialogs.
            Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdataDialog && d.isShowing()).findFirst().get();
            assertEquals("发现新版本", ((TextView) update.findViewById(R.id.dialog_titles)).getText().toString());
            assertTrue(((TextView) update.findViewById(R.id.dialog_content)).getText().toString().contains("新首页"));
            // Top edges are compared, so the title must sit above the content.
            assertTrue("the title reads first", update.findViewById(R.id.dialog_titles).getTop() < update.findViewById(R.id.dialog_content).getTop());
            Jobs.asksFirst(update, R.id.dialog_content);
            Jobs.usable(update.getWindow().getDecorView());
            Jobs.readable(update.getWindow().getDecorView());
            Jobs.tap(update.findViewById(answer));
            assertFalse(update.isShowing());
            Intent download = shadowOf(main).getNextStartedService();
            // A started DownloadService is expected only after confim. After cancle, no service
            // may be started, or the one started must be another class.
            assertEquals(answer == R.id.confim, download != null && DownloadService.class.getName().equals(download.getComponent().getClassName()));
        }
        // The update check sends version V1.0.0.
        assertTrue(sent("crv.ole.member.getUpdate {\"version\":\"V1.0.0\"}"));
    }

    @Test
    public void acceptUpdatedUserAgreements() {
        // A session id is saved before the main screen opens; the test then waits for the
        // agreement state check request.
        OleCacheUtils.saveSessionId("session-1");
        startMain(new Intent());
        Server.waitFor(() -> sent("crv.ole.member.getProCheckChangeState"));
        Server.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof com.bellaza.ole.view.AgreementUpdateDialog));
        // The first AgreementUpdateDialog among the shown dialogs.
        Dialog agreements = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof com.bellaza.ole.view.AgreementUpdateDialog).findFirst().get();
        Jobs.usable(agreements.getWindow().getDecorView());
        assertNotNull(((View) agreements.findViewById(R.id.content).getParent()).getBackground()); // a panel under its words
        assertFalse(agreements.findViewById(R.id.bt_click).isShown()); // a second 同意 that this dialog never wires
        // Confirming must send the protocol state update and close the dialog.
        Jobs.tap(agreements.findViewById(R.id.confirm));
        Server.waitFor(() -> sent("crv.ole.app.member.updateProtocolState"));
        Server.waitFor(() -> !agreements.isShowing());
    }

    /** Jobs 1 and 7 on the shipped replies: each link of the first-run agreement and of the updated agreements' question opens its own words. */
    @Test
    public void readTheAgreementsOnTheShippedReplies() {
        // Jobs.start with Jobs.SHIPPED replaces the shell server.
        server = Jobs.start(Jobs.SHIPPED);
        SplashActivity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The first-run agreement's text comes from the latest dialog the splash showed.
        opensItsOwnWords(splash, ShadowDialog.getLatestDialog().findViewById(R.id.content));
        MainActivity main = startMain(new Intent());
        Server.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof com.bellaza.ole.view.AgreementUpdateDialog));
        // The updated agreements' dialog on the main screen gets the same link check.
        opensItsOwnWords(main, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof com.bellaza.ole.view.AgreementUpdateDialog).findFirst().get().findViewById(R.id.content));
    }

    /** Taps each link in an agreement dialog's words, as a finger touches their middle, and checks that it opens a page of those words. */
    private static void opensItsOwnWords(Activity a, TextView words) {
        Jobs.usable(words.getRootView());
        for (String link : new String[] {"隐私声明", "用户服务协议"}) {
            // The offset of the link's middle character, found as indexOf plus half its length. A
            // four-character link at offset 10 gives 12.
            int at = words.getText().toString().indexOf(link) + link.length() / 2;
            int line = words.getLayout().getLineForOffset(at);
            int[] w = new int[2];
            words.getLocationInWindow(w);
            // Window x of that character: the view's window position, plus its left padding, plus
            // the layout's horizontal position of the character, plus 5 pixels into the glyph.
            float x = w[0] + words.getTotalPaddingLeft() + words.getLayout().getPrimaryHorizontal(at) + 5;
            // Window y is the vertical middle of the line: its top and bottom averaged, offset by
            // the view's window position and top padding.
            float y = w[1] + words.getTotalPaddingTop() + (words.getLayout().getLineTop(line) + words.getLayout().getLineBottom(line)) / 2f;
            long t = android.os.SystemClock.uptimeMillis();
            // A down and then an up at the same point and time make a tap. Both are dispatched
            // through the root view so the text gets them as it would a real touch.
            for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                android.view.MotionEvent finger = android.view.MotionEvent.obtain(t, t, action, x, y, 0);
                words.getRootView().dispatchTouchEvent(finger);
                finger.recycle();
            }
            // Waits until an activity start is queued on the screen.
            Server.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            // The started page's title extra must equal the tapped link's text.
            assertEquals(link, shadowOf(a).getNextStartedActivity().getStringExtra("title"));
        }
    }

    /** Job 8: the push service hands the receiver a client id, then a product link; the app binds the id and notifies the link. */
    @Test
    public void receiveAPushMessageAndOpenItsTarget() {
        Jobs.logIn();
        startMain(new Intent());
        // setPackage keeps the broadcast inside this app; this first one carries a client id.
        app.sendBroadcast(new Intent(PushReceiver.ACTION).setPackage(app.getPackageName()).putExtra(PushReceiver.EXTRA_CLIENT_ID, "cid-42"));
        // Both the bind request and the id cid-42 must appear in the log.
        Server.waitFor(() -> sent("crv.ole.user.bindClientId") && sent("cid-42"));
        // The second broadcast carries a JSON message with page type, value, title and
        // description.
        app.sendBroadcast(new Intent(PushReceiver.ACTION).setPackage(app.getPackageName()).putExtra(PushReceiver.EXTRA_MESSAGE,
                "{\"pageType\":\"productDetail\",\"value\":\"100001\",\"title\":\"新品到店\",\"desc\":\"点击查看\"}"));
        // Idling the paused main looper runs queued work before the notifications are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read by id 3.
        Notification shown = shadowOf(manager).getNotification(3);
        assertNotNull(shown);
        assertEquals("新品到店", shadowOf(shown).getContentTitle().toString());
        // The content PendingIntent's saved intent is the one a tap would open; its productId must
        // be the message value 100001.
        Intent target = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("100001", target.getStringExtra("productId"));
        // After notifying, the application's pushContent is expected to be null.
        assertNull(BaseApplication.getInstance().pushContent);
    }

    /** A DM page's push is notified with its page, so the notification opens that DM. */
    @Test
    public void aDmPagePushOpensItsPage() {
        Jobs.logIn();
        startMain(new Intent());
        app.sendBroadcast(new Intent(PushReceiver.ACTION).setPackage(app.getPackageName()).putExtra(PushReceiver.EXTRA_MESSAGE,
                "{\"pageType\":\"dmPage\",\"value\":\"D1\",\"title\":\"周末特惠\"}"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent target = shadowOf(shadowOf(manager).getNotification(3).contentIntent).getSavedIntent();
        // The DM value D1 must arrive as imgLinkTo in the notification's intent.
        assertEquals("D1", target.getStringExtra("imgLinkTo"));
    }

    @Test
    public void viewImagesFullScreen() {
        ArrayList<ImageItem> images = new ArrayList<>();
        for (String name : new String[]{"sample1.png", "sample2.png", "sample3.png"}) {
            ImageItem item = new ImageItem();
            // Each image path is a URL on the stub server under /img/.
            item.path = server.url() + "/img/" + name;
            images.add(item);
        }
        // The preview starts at position 1, the second of three images, with the network flag set.
        Intent intent = new Intent(app, NoTitlePicPreviewActivity.class)
                .putExtra("extra_image_items", images).putExtra("selected_image_position", 1)
                .putExtra(NoTitlePicPreviewActivity.IS_FROM_NET, true);
        NoTitlePicPreviewActivity preview = open(NoTitlePicPreviewActivity.class, intent);
        android.support.v4.view.ViewPager pager = preview.findViewById(R.id.view_pager_fixed);
        // The pager must hold all three images.
        assertEquals(3, pager.getAdapter().getCount());
        Jobs.usable(preview);
        // After layout, the pager still shows the selected position, 1.
        assertEquals(1, pager.getCurrentItem());
    }
}
