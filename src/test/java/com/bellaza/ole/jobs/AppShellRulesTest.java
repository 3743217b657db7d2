/*
 * Robolectric tests that drive the app's shell screens against a stub server and check their
 * failure branches: a declined first-run agreement, a shop with no delivery address, a failed
 * nearby search, a city not yet open, a forced update, a push that needs login and an empty image
 * preview. Before each test, setUp starts the server on one data folder and clears its request
 * log, so sent() sees only what the test itself caused. A test that needs other replies starts
 * another folder and clears the log again. The looper is paused, so queued main-thread work runs
 * only when something idles it.
 */
package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.amap.api.location.AMapLocation;
import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
import com.bellaza.ole.home.activity.AddressSelectActivity;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.activity.SplashActivity;
import com.bellaza.ole.home.dialog.AddressSelectorDialog;
import com.bellaza.ole.home.fragment.NewHomeFragment;
import com.bellaza.ole.home.view.UpdataDialog;
import com.bellaza.ole.home.model.PushReceiver;
import com.bellaza.ole.login.activity.LoginActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import stubserver.StubServer;

/** The rules and failure branches the shell jobs rest on (data/shell-errors). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppShellRulesTest {

    /**
     * The stub whose request log sent() searches; a test that starts another data folder replaces
     * it.
     */
    private StubServer server;
    /**
     * The Robolectric application, used to grant permissions, reach system services and send
     * broadcasts.
     */
    private Application app;


    /** Opens a screen as the app's Intent does; every screen opened is closed after the test, so none stays subscribed. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through creation, start and resume, so its views exist before
        // the caller reads them.
        return Jobs.opened(Robolectric.buildActivity(type, intent)).setup().get();
    }

    @After
    public void closeScreens() {
        Jobs.cleanUp();
    }

    @Before
    public void setUp() {
        // The server must be started before its log is cleared; otherwise requests from the start
        // would remain and could match sent().
        server = Server.start(new File("src/test/resources/data/shell-errors"));
        server.requests().clear();
        app = RuntimeEnvironment.getApplication();
    }

    private boolean sent(String line) {
        // Matches any substring of any logged request, so "getSplashScreen" counts wherever it
        // appears in the request text.
        return server.requests().stream().anyMatch(r -> r.contains(line));
    }

    private MainActivity startMain() {
        MainActivity main = open(MainActivity.class, new Intent());
        // Waits until the application reports an entered shop, so the home fragment and the update
        // dialog the tests look for have been created.
        Server.waitFor(() -> BaseApplication.getInstance().fetchHasEnterShop());
        return main;
    }

    private static Fragment fragment(MainActivity main, Class<?> type) {
        // Searches only the activity's top-level support fragments and returns null when none is
        // of the type, which the waits below rely on.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
    }

    @Test
    public void decliningTheFirstRunAgreementClosesTheApp() {
        SplashActivity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // The latest dialog is taken to be the first-run agreement; R.id.cancle is its decline
        // button.
        Jobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancle));
        assertTrue(splash.isFinishing());
        // Declining must start no next screen and must not request the splash content.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(sent("getSplashScreen"));
    }

    @Test
    public void aShopWithoutDeliveryAddressAsksForOneAndKeepsHomeUnloaded() throws Exception {
        // Replaces the server from setUp with one whose replies give a shop without a delivery
        // address, then clears its log for the same reason as in setUp.
        server = Server.start(new File("src/test/resources/data/shell-no-address"));
        server.requests().clear();
        // A GPS fix with a longitude, latitude and area name, passed to openLocatedAt to open the
        // main screen at that place.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(113.94);
        fix.setLatitude(22.52);
        fix.setAoiName("科技园");
        MainActivity main = AppShellJobsTest.openLocatedAt(app, fix);
        // The selector may attach only after the server answers, so its dialog is read only once
        // it exists.
        Server.waitFor(() -> fragment(main, AddressSelectorDialog.class) != null);
        Jobs.usable(((AddressSelectorDialog) fragment(main, AddressSelectorDialog.class)).getDialog().getWindow().getDecorView());
        // The shop id is kept, but the home template is never requested.
        assertEquals("S002", BaseApplication.getInstance().fetchEnterShopId());
        assertFalse(sent("crv.ole.appV4.template.getNewHome"));
    }

    @Test
    public void aFailedNearbySearchSaysSoAndListsNothing() {
        // With permissions granted and GPS enabled, the screen goes on to search instead of
        // stopping to ask for location access.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        OleCacheUtils.saveLocationCityLongitue("113.94"); // the fix an earlier start cached
        OleCacheUtils.saveLocationCityLatitue("22.52");
        AddressSelectActivity select = open(AddressSelectActivity.class, new Intent());
        Server.waitFor(() -> "获取地址失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast, the nearby list must have no rows.
        assertEquals(0, ((ViewGroup) select.findViewById(R.id.ll_nearby_address)).getChildCount());
    }

    @Test
    public void aCityNotOpenShowsTheServersWordsAndIsNotKept() {
        MainActivity main = startMain();
        ((NewHomeFragment) fragment(main, NewHomeFragment.class)).eventBus("selectCity"); // the bus event, handed to this screen alone
        Server.waitFor(() -> fragment(main, CityPickerDialogFragment.class) != null);
        // The picker's city list is taken as the second child (index 1) of its root view.
        ListView list = (ListView) ((ViewGroup) fragment(main, CityPickerDialogFragment.class).getView()).getChildAt(1);
        Server.waitFor(() -> AppShellJobsTest.row(list, "上海") >= 0);
        // row gives an adapter position, while getChildAt takes an index among the visible
        // children. Position 5 with first visible 3, for example, gives child 2.
        Jobs.tap(list.getChildAt(AppShellJobsTest.row(list, "上海") - list.getFirstVisiblePosition()));
        Server.waitFor(() -> "该城市暂未开通".equals(ShadowToast.getTextOfLatestToast()));
        // An empty string means no selected city was saved.
        assertEquals("", OleCacheUtils.fetchSelectLocationCityJson());
    }

    @Test
    public void aForcedUpdateOffersNoCancel() {
        startMain();
        // get() throws if no UpdataDialog has been shown, which fails the test.
        Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdataDialog).findFirst().get();
        assertEquals("温馨提示", ((TextView) update.findViewById(R.id.dialog_titles)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.cancle).getVisibility());
    }

    /**
     * A push whose target page needs a login must ask first and then carry the push into the login
     * screen.
     */
    @Test
    public void aPushNeedingLoginAsksToLogInFirst() {
        MainActivity main = startMain();
        // The broadcast is limited to the app's own package; its JSON names the myOrder page.
        app.sendBroadcast(new Intent(PushReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(PushReceiver.EXTRA_MESSAGE, "{\"pageType\":\"myOrder\",\"title\":\"订单已发货\"}"));
        // In paused mode, broadcast delivery waits in the main looper until it is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您收到一条推送消息需要登录后查看", ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        Jobs.usable(ask.getWindow().getDecorView());
        Jobs.tap(ask.findViewById(R.id.confim));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries pushlinkToBean, so the push target is handed on to login.
        assertTrue(login.hasExtra("pushlinkToBean"));
    }

    @Test
    public void anImagePreviewWithNoImagesCloses() {
        // An empty image list; the preview must finish at once instead of showing nothing.
        Intent intent = new Intent(app, NoTitlePicPreviewActivity.class).putExtra("extra_image_items", new ArrayList<ImageItem>());
        assertTrue(open(NoTitlePicPreviewActivity.class, intent).isFinishing());
    }
}
