package com.bellaza.ole.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.utils.OleCacheUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.StubServer;

/** Test helper for the job tests: log in as the app stores it, open screens, read views and requests. */
final class Jobs {

    private Jobs() {
    }

    /** What the app's login stores for member 10001, a card-holding member. */
    static void logIn() {
        resetClickDebounce();
        OleCacheUtils.saveSessionId("stub-session-10001");
        OleCacheUtils.saveUserId("10001");
        OleCacheUtils.saveLastLoginStatus(true);
        MemberinfoBean member = new MemberinfoBean();
        member.member_id = "10001";
        member.member_no = "M10001";
        member.points = "100";
        BaseApplication.getInstance().saveMemberInfo(member);
    }

    /** The screens the running test opened; cleanUp() closes them so their pending requests end with the test. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return opened(Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type))).setup().get();
    }

    static <C extends org.robolectric.android.controller.ActivityController<?>> C opened(C controller) {
        opened.add(controller);
        return controller;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** Requests the server saw before the running test started; sent() looks only past them. */
    private static int seenBefore;

    /** Starts the stand-in server on a data folder, marks where this test's requests begin, and logs in. */
    static StubServer start(String data) {
        StubServer server = Server.start(new java.io.File("src/test/resources/data/" + data));
        seenBefore = server.requests().size();
        cleanUp();
        logIn();
        return server;
    }

    /** Whether this test sent the method with a parameter line holding every part. */
    static boolean sent(StubServer server, String method, String... parts) {
        java.util.List<String> all = server.requests();
        return all.subList(Math.min(seenBefore, all.size()), all.size()).stream().anyMatch(r -> r.startsWith(method + " ")
                && Arrays.stream(parts).allMatch(r::contains));
    }

    /** How many times this test sent the method. */
    static long count(StubServer server, String method) {
        java.util.List<String> all = server.requests();
        return all.subList(Math.min(seenBefore, all.size()), all.size()).stream().filter(r -> r.startsWith(method + " ")).count();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The words shown on v: its text, or the texts of the views inside it. */
    static String words(View v) {
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            b.append(words(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Fails unless the view with each id under root shows a Chinese word (issue 48). */
    static void showChinese(View root, int... ids) {
        for (int id : ids) {
            String w = words(root.findViewById(id));
            org.junit.Assert.assertTrue(root.getResources().getResourceEntryName(id) + " shows \"" + w + "\"",
                    w.matches("(?s).*\\p{IsHan}.*"));
        }
    }

    /** The view of the first fragment of the activity that is of the given type and has a view. */
    static View page(FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The first view of the given type under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The adapter of the given type shown by a RecyclerView under root, or null. */
    static <T> T adapter(View root, Class<T> type) {
        if (root instanceof android.support.v7.widget.RecyclerView
                && type.isInstance(((android.support.v7.widget.RecyclerView) root).getAdapter())) {
            return type.cast(((android.support.v7.widget.RecyclerView) root).getAdapter());
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = adapter(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the view out twice at a phone's width: rows bind on the first pass, the pagers inside them fill on the second. */
    static void layOut(View v) {
        for (int pass = 0; pass < 2; pass++) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
    }

    /** The shown views with the id under root, in drawing order. */
    static java.util.List<View> withId(View root, int id, java.util.List<View> found) {
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                withId(((android.view.ViewGroup) root).getChildAt(i), id, found);
            }
        }
        return found;
    }

    /** The next activity the given one started that is of the given type. */
    static Intent next(Activity a, Class<?> type) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * ButterKnife lets one click through and re-enables clicks by a post to the main looper; a test
     * that ends right after a click leaves that post unrun in a looper that is reset, so the
     * static flag is set back here before each test.
     */
    static void resetClickDebounce() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Leaves no state of the test behind for the tests after it: ButterKnife's clicks on again, and
     * a fresh process-wide EventBus (the screens a test opened stay subscribed to the old one).
     */
    static void cleanUp() {
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // A screen that cannot close cleanly here has nothing more to send.
            }
        }
        opened.clear();
        resetClickDebounce();
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what the main looper has queued (ButterKnife lets a second click through only after that). */
    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the address list the caller started for a result, picks the row at position of its two, hands the answer back and returns the list. */
    static Activity pickAddress(Activity caller, int position) {
        Intent pick = next(caller, com.bellaza.ole.personalcenter.activity.GoodsAddressActivity.class);
        Activity list = open(com.bellaza.ole.personalcenter.activity.GoodsAddressActivity.class, pick);
        android.widget.ListView rows = list.findViewById(R.id.list_view);
        Server.waitFor(() -> rows.getCount() == 2);
        rows.performItemClick(null, position, position);
        shadowOf(caller).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return list;
    }

    /** Clicks the confirm button of the app's confirmation dialog in front. */
    static void confirm() {
        Server.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
    }
}
