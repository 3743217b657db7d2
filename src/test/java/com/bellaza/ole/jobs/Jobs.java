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

    /** The shipped replies (stubs/server/data) as a data folder for start(): a stand-in of their own, apart from Server.start()'s. */
    static final String SHIPPED = "../../../../stubs/server/data";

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

    /** WeChat, not installed here, tells the app that the last share was made. */
    static void shareMade() throws ReflectiveOperationException {
        java.lang.reflect.Field told = com.umeng.socialize.ShareAction.class.getDeclaredField("callback");
        told.setAccessible(true);
        ((com.umeng.socialize.UMShareListener) told.get(com.umeng.socialize.ShareAction.getLastShared())).onResult(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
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

    /** Fails unless the view with each id under root shows a Chinese word. */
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
        Server.settle();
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

    /** Checks the app's confirmation dialog in front and taps its confirm button. */
    static void confirm() {
        Server.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confim) != null);
        usable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confim));
    }

    /**
     * Views that usable() flags and that are right as they are, by id or class, each with why
     * (usable.md): keep this list short.
     */
    private static final java.util.Map<String, String> LEFT_ALONE = new java.util.HashMap<>();

    static {
        LEFT_ALONE.put("HeadRefreshView", "the pull-to-refresh header lies above the list until the list is pulled down");
        LEFT_ALONE.put("FooterView", "the pull-to-refresh footer lies below the list until the list is pulled up");
        LEFT_ALONE.put("swipe_right", "a swipe list row's menu (删除) lies beside the row until the row is swiped aside");
        LEFT_ALONE.put("im_pic", "a photo tile, one layout for all tiles: the code sets the one-colour add picture (ic_zj) only on the last tile (a tap adds) and loads a photo on the others (a tap opens it), so a word in the layout would read 添加图片 on photos too");
        LEFT_ALONE.put("surface_container", "the video player's surface (its library's layout) takes taps over the video it plays; its start button shows the picture");
        LEFT_ALONE.put("SwitchView", "the app's on/off switch draws its track and knob itself (onDraw), a picture the check cannot see");
        LEFT_ALONE.put("cart_divider", "an empty self-run cart's list counts one row past its header and footer, and its adapter fills it with this empty 0-high divider: nothing shows, nothing to tap");
        LEFT_ALONE.put("cart_recommended", "a cart's recommendations footer: with no recommendations it holds nothing and is 0 high, and the swipe list still gives the row a click");
        LEFT_ALONE.put("touch_outside", "a bottom sheet's dimmed area around the sheet (the design library's layout): a tap there closes the sheet");
        LEFT_ALONE.put("hy_cart", "the supermarket's payment-code entry: the code hides it by giving it no width while its switch is off");
    }

    /**
     * Taps v as a finger would (usable.md): fails, naming its id and size, unless it is shown, at
     * least 10 x 10 px and inside the window (a scrolling parent first scrolls it in); then sends a
     * down and an up at the centre of what shows of it through the window's root view, so that the
     * view under the finger gets the tap, and runs what the tap posted.
     */
    static void tap(View v) {
        org.junit.Assert.assertTrue(name(v) + " is not shown", v.isShown());
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        android.graphics.Rect r = touched(v);
        View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // A list's row shows its pressed state this long before the list runs its item click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration()));
    }

    /** What a finger can touch of v: fails unless 10 x 10 px or more of it lie in the window. */
    private static android.graphics.Rect touched(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        boolean seen = v.getGlobalVisibleRect(r);
        org.junit.Assert.assertTrue(name(v) + " is " + v.getWidth() + " x " + v.getHeight() + " px, " + r.width() + " x "
                + r.height() + " px of it in the window", seen && r.width() >= 10 && r.height() >= 10);
        return r;
    }

    /** The content of the pop-up window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The window of an activity, for usable(). */
    static void usable(Activity a) {
        idle();
        usable(a.getWindow().getDecorView());
    }

    /**
     * Walks the shown views under root (a window's root: an activity's, a dialog's or a popup's) and
     * fails, naming each view's id, place and size, where usable.md's rule 1 (a tap target too small,
     * out of reach, or with no word or picture), rule 2 (a set text with no room), rule 3 (a row
     * narrower than half its list) or rule 5 (a filled list with no room) is broken.
     */
    static void usable(View root) {
        java.util.List<String> faults = new java.util.ArrayList<>();
        // a screen's pictures come a moment after it, later on a busy machine: a fault counts once it stays 5 s
        for (long end = System.currentTimeMillis() + 5000; ; ) {
            faults.clear();
            check(root, faults);
            if (faults.isEmpty() || System.currentTimeMillis() > end) {
                break;
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        org.junit.Assert.assertTrue("not usable by a finger:\n" + String.join("\n", faults), faults.isEmpty());
    }

    private static void check(View v, java.util.List<String> faults) {
        if (v.getVisibility() != View.VISIBLE || LEFT_ALONE.containsKey(entry(v)) || LEFT_ALONE.containsKey(v.getClass().getSimpleName())) {
            return;
        }
        int[] reach = reach(v);
        if (target(v)) {
            if (reach[0] < 10 || reach[1] < 10) {
                faults.add("tap target out of reach: " + name(v) + " " + size(v) + ", " + reach[0] + " x " + reach[1] + " px of it can be seen");
            } else if (!shows(v)) {
                faults.add("tap target with no word or picture: " + name(v) + " " + size(v));
            }
        }
        if (v instanceof TextView && !(v instanceof android.widget.EditText) && ((TextView) v).getText().toString().trim().length() > 0) {
            TextView t = (TextView) v;
            float need = Math.min(t.getPaint().measureText(t.getText().toString()), 3 * t.getTextSize());
            int width = Math.min(reach[0], t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight());
            int height = Math.min(reach[1], t.getHeight() - t.getTotalPaddingTop() - t.getTotalPaddingBottom());
            if (width < need * 0.9f || height < t.getLineHeight() / 2) {
                faults.add("text with no room: " + name(v) + " \"" + t.getText() + "\" " + size(v) + ", " + width + " x " + height + " px for it");
            }
        }
        int across = across(v);
        if (across > 0) {
            int items = v instanceof android.support.v7.widget.RecyclerView
                    ? (((android.support.v7.widget.RecyclerView) v).getAdapter() == null ? 0 : ((android.support.v7.widget.RecyclerView) v).getAdapter().getItemCount())
                    : ((android.widget.AdapterView<?>) v).getCount();
            if (items > 0 && (reach[0] < 10 || reach[1] < 10)) {
                faults.add("list of " + items + " with no room: " + name(v) + " " + size(v));
            }
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View row = ((android.view.ViewGroup) v).getChildAt(i);
                if (row.getVisibility() == View.VISIBLE && row.getWidth() * 2 * across < v.getWidth()) {
                    faults.add("row narrower than half its list: " + name(row) + " " + size(row) + " in " + name(v) + " " + size(v));
                }
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                check(((android.view.ViewGroup) v).getChildAt(i), faults);
            }
        }
    }

    /** Whether the code gives v a tap: a click listener, a list's item click, or a check box. */
    private static boolean target(View v) {
        return v.hasOnClickListeners() || v instanceof android.widget.CompoundButton && v.isClickable()
                || v.getParent() instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) v.getParent()).getOnItemClickListener() != null;
    }

    /** Whether v, or a shown view inside it, shows a word or a picture (a placeholder shape is no picture). */
    private static boolean shows(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((((TextView) v).getText().toString().trim().length() > 0
                || ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0) && !(v instanceof android.widget.EditText)
                || java.util.Arrays.stream(((TextView) v).getCompoundDrawables()).anyMatch(Jobs::picture))) {
            return true;
        }
        if (v instanceof android.widget.ImageView && (picture(((android.widget.ImageView) v).getDrawable())
                || v.getTag() instanceof com.bumptech.glide.request.Request || v.getTag(R.id.glide_tag) instanceof com.bumptech.glide.request.Request)) {
            return true;
        }
        if (v instanceof android.widget.CompoundButton || v instanceof android.widget.EditText || picture(v.getBackground())) {
            return true;
        }
        if (v instanceof android.widget.ImageView && labelled(v)) {
            return true;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Whether a shown text beside v, in the same parent, is its label (android:labelFor): the word of a picture button whose art is missing. */
    private static boolean labelled(View v) {
        for (int i = 0; v.getId() != View.NO_ID && v.getParent() instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v.getParent()).getChildCount(); i++) {
            View label = ((android.view.ViewGroup) v.getParent()).getChildAt(i);
            if (label instanceof TextView && label.getVisibility() == View.VISIBLE && ((TextView) label).getLabelFor() == v.getId()
                    && ((TextView) label).getText().toString().trim().length() > 0) {
                return true;
            }
        }
        return false;
    }

    /** Whether d is a picture: not a shape, a colour or a one-colour bitmap (the placeholders of missing art). */
    private static boolean picture(android.graphics.drawable.Drawable d) {
        if (d instanceof android.graphics.drawable.DrawableContainer) {
            return picture(d.getCurrent());
        }
        if (d instanceof android.graphics.drawable.LayerDrawable) {
            android.graphics.drawable.LayerDrawable layers = (android.graphics.drawable.LayerDrawable) d;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                if (picture(layers.getDrawable(i))) {
                    return true;
                }
            }
            return false;
        }
        if (d != null && d.getClass().getSimpleName().startsWith("VectorDrawable")) {
            // The app's art is missing: its placeholders are one-colour shapes, and no icon is drawn
            // in their place (vectors included). A button with only such art carries a word instead.
            return false;
        }
        if (d instanceof android.graphics.drawable.BitmapDrawable) {
            android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
            java.util.Set<Integer> colours = new java.util.HashSet<>();
            for (int x = 0; b != null && x < b.getWidth(); x += Math.max(1, b.getWidth() / 16)) {
                for (int y = 0; y < b.getHeight(); y += Math.max(1, b.getHeight() / 16)) {
                    if (android.graphics.Color.alpha(b.getPixel(x, y)) > 0) {
                        colours.add(b.getPixel(x, y));
                    }
                }
            }
            return colours.size() > 1;
        }
        return d != null && !(d instanceof android.graphics.drawable.GradientDrawable || d instanceof android.graphics.drawable.ColorDrawable
                || d instanceof android.graphics.drawable.ShapeDrawable);
    }

    /** How many items a vertical list lays side by side (its rows' share of its width), or 0 for other views. */
    private static int across(View v) {
        if (v instanceof android.widget.GridView) {
            return Math.max(1, ((android.widget.GridView) v).getNumColumns());
        }
        if (v instanceof android.widget.ListView) {
            return 1;
        }
        if (v instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView.LayoutManager m = ((android.support.v7.widget.RecyclerView) v).getLayoutManager();
            if (m instanceof android.support.v7.widget.StaggeredGridLayoutManager) {
                android.support.v7.widget.StaggeredGridLayoutManager g = (android.support.v7.widget.StaggeredGridLayoutManager) m;
                return g.getOrientation() == android.support.v7.widget.RecyclerView.VERTICAL ? g.getSpanCount() : 0;
            }
            if (m instanceof android.support.v7.widget.LinearLayoutManager
                    && ((android.support.v7.widget.LinearLayoutManager) m).getOrientation() == android.support.v7.widget.RecyclerView.VERTICAL) {
                return m instanceof android.support.v7.widget.GridLayoutManager ? ((android.support.v7.widget.GridLayoutManager) m).getSpanCount() : 1;
            }
        }
        return 0;
    }

    /** Whether v scrolls what it holds into view (usable.md rule 1: a view may lie outside the window in one). */
    private static boolean scrolls(View v) {
        return v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView
                || v instanceof android.support.v4.widget.NestedScrollView || v instanceof android.widget.AdapterView
                || v instanceof android.support.v7.widget.RecyclerView || v instanceof android.support.v4.view.ViewPager;
    }

    /** How much of v, width and height in px, its parents let be seen: up to a scrolling parent, which must be seen itself. */
    private static int[] reach(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        android.graphics.Rect r = new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View parent = (View) p;
            if (scrolls(parent)) {
                int[] seen = reach(parent);
                return new int[] {Math.min(r.width(), seen[0]), Math.min(r.height(), seen[1])};
            }
            parent.getLocationInWindow(at);
            if (!r.intersect(at[0], at[1], at[0] + parent.getWidth(), at[1] + parent.getHeight())) {
                return new int[] {0, 0};
            }
        }
        return new int[] {r.width(), r.height()};
    }

    private static String entry(View v) {
        try {
            return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return "#" + v.getId();
        }
    }

    private static String size(View v) {
        return v.getWidth() + " x " + v.getHeight() + " px";
    }

    /** The view's id and class, with the ids of its parents up to the window: where it is. */
    private static String name(View v) {
        StringBuilder b = new StringBuilder(v.getId() == View.NO_ID ? "(no id)" : entry(v)).append(' ').append(v.getClass().getSimpleName()).append(" in");
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (((View) p).getId() != View.NO_ID) {
                b.append(' ').append(entry((View) p));
            }
        }
        return b.toString();
    }

    /** Writes what the screen shows with the window of root in front (see screen) to target/shots/NAME.png, for a person to look at. */
    static void shot(View root, String name) {
        android.graphics.Bitmap b = screen(root);
        java.io.File png = new java.io.File("target/shots/" + name + ".png");
        png.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // The word of a picture button.

    /** The shown text beside v, in the same parent, that labels it (android:labelFor): the word a finger taps for a picture button whose art is missing. */
    static TextView label(View v) {
        for (int i = 0; v.getParent() instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v.getParent()).getChildCount(); i++) {
            View label = ((android.view.ViewGroup) v.getParent()).getChildAt(i);
            if (label instanceof TextView && label.isShown() && ((TextView) label).getLabelFor() == v.getId()) {
                return (TextView) label;
            }
        }
        throw new AssertionError(name(v) + " has no word beside it");
    }

    // A finger's drag, for pages that change on a drag.

    /** Drags a finger up by dy px from the centre of v, in ten moves, once v is shown and can be touched. */
    static void dragUp(View v, int dy) {
        org.junit.Assert.assertTrue(name(v) + " is not shown", v.isShown());
        android.graphics.Rect r = touched(v);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 20 * i, action, r.exactCenterX(), r.exactCenterY() - dy * Math.min(i, 10) / 10f, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    // The colour a word is drawn on.

    /** The colour drawn under v: the solid background of v or of the nearest parent that paints one, white where none does. */
    static int under(View v) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            android.graphics.drawable.Drawable d = ((View) p).getBackground();
            d = d instanceof android.graphics.drawable.DrawableContainer ? d.getCurrent() : d;
            if (d instanceof android.graphics.drawable.ColorDrawable && android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) d).getColor()) > 0) {
                return ((android.graphics.drawable.ColorDrawable) d).getColor();
            }
            if (d instanceof android.graphics.drawable.GradientDrawable && ((android.graphics.drawable.GradientDrawable) d).getColor() != null) {
                return ((android.graphics.drawable.GradientDrawable) d).getColor().getDefaultColor();
            }
        }
        return android.graphics.Color.WHITE;
    }

    /** Fails unless the text of t reads on the colour under it: a contrast of 3 at least, as large text needs. */
    static void reads(TextView t) {
        float a = android.graphics.Color.luminance(t.getCurrentTextColor()) + 0.05f;
        float b = android.graphics.Color.luminance(under(t)) + 0.05f;
        org.junit.Assert.assertTrue(name(t) + " \"" + t.getText() + "\" does not read on the colour under it: contrast "
                + Math.max(a, b) / Math.min(a, b), Math.max(a, b) / Math.min(a, b) >= 3);
    }

    // The words of a dialog or pop-up on what the screen shows under them.

    /**
     * Fails unless each shown text under root (a window's root) reads on what the screen shows under
     * it (see screen), that text itself left out: every pixel under its letters at a contrast of 3 at least.
     */
    static void readable(View root) {
        for (TextView t : texts(root, new java.util.ArrayList<>())) {
            android.content.res.ColorStateList colours = t.getTextColors();
            t.setTextColor(android.graphics.Color.TRANSPARENT);
            android.graphics.Bitmap screen = screen(t);
            t.setTextColor(colours);
            int[] at = new int[2];
            t.getLocationInWindow(at);
            android.graphics.Rect window = placed(t.getRootView());
            android.text.Layout l = t.getLayout();
            double worst = 21;
            for (int line = 0; line < l.getLineCount(); line++) {
                for (int y = l.getLineTop(line); y < l.getLineBottom(line); y++) {
                    for (int x = (int) l.getLineLeft(line); x < l.getLineRight(line); x++) {
                        int px = window.left + at[0] + t.getTotalPaddingLeft() + x, py = window.top + at[1] + t.getTotalPaddingTop() + y;
                        if (px >= 0 && py >= 0 && px < screen.getWidth() && py < screen.getHeight()) {
                            worst = Math.min(worst, android.support.v4.graphics.ColorUtils.calculateContrast(t.getCurrentTextColor(), screen.getPixel(px, py) | 0xFF000000));
                        }
                    }
                }
            }
            org.junit.Assert.assertTrue(name(t) + " \"" + t.getText() + "\" does not read on what lies under it: contrast " + worst, worst >= 3);
        }
    }

    private static java.util.List<TextView> texts(View v, java.util.List<TextView> found) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0 && ((TextView) v).getLayout() != null) {
            found.add((TextView) v);
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            texts(((android.view.ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    /**
     * What the screen shows while the window of v is in front: the page it lies on (the activity its
     * views were made in), dimmed where the window dims what lies behind it, and the window over it
     * where the window manager places it.
     */
    static android.graphics.Bitmap screen(View v) {
        View page = page(v), root = v.getRootView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(b);
        if (root != page) {
            page.draw(canvas);
            android.view.WindowManager.LayoutParams window = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
            if ((window.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(android.graphics.Color.argb((int) (255 * window.dimAmount), 0, 0, 0));
            }
        }
        android.graphics.Rect at = placed(root);
        canvas.translate(at.left, at.top);
        root.draw(canvas);
        return b;
    }

    /** The root of the activity's window that the views under v were made in. */
    private static View page(View v) {
        // A window's root holds its window's context; the views in it hold the activity's.
        android.content.Context c = v.getContext();
        for (View in = v; !(c instanceof Activity); ) {
            if (c instanceof android.content.ContextWrapper && ((android.content.ContextWrapper) c).getBaseContext() != null) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            } else {
                in = ((android.view.ViewGroup) in).getChildAt(0);
                c = in.getContext();
            }
        }
        return ((Activity) c).getWindow().getDecorView();
    }

    /** Where a window's root lies on its page, placed by its gravity and offsets as the window manager does (the test host lays every window at 0, 0). */
    private static android.graphics.Rect placed(View root) {
        android.graphics.Rect at = new android.graphics.Rect(0, 0, root.getWidth(), root.getHeight());
        View page = page(root);
        if (root != page) {
            android.view.WindowManager.LayoutParams window = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
            android.view.Gravity.apply(window.gravity, root.getWidth(), root.getHeight(), new android.graphics.Rect(0, 0, page.getWidth(), page.getHeight()), window.x, window.y, at);
        }
        return at;
    }

    /** Taps a wheel near its bottom, as a finger picks the lowest item it shows, and lets it turn there. */
    static void tapLowest(View wheel) {
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, action, at[0] + wheel.getWidth() / 2f, at[1] + wheel.getHeight() - 10, 0);
            wheel.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** How light a colour is: the mean of its red, green and blue, 0 to 255. */
    static int light(int colour) {
        return (android.graphics.Color.red(colour) + android.graphics.Color.green(colour) + android.graphics.Color.blue(colour)) / 3;
    }

    // The order of a dialog's question and its answers.

    /** Fails unless the dialog's question (the view with the given id) lies above its answer 取消 / 否 (cancle), as it is read. */
    static void asksFirst(android.app.Dialog dialog, int question) {
        int[] q = new int[2], a = new int[2];
        dialog.findViewById(question).getLocationOnScreen(q);
        dialog.findViewById(R.id.cancle).getLocationOnScreen(a);
        org.junit.Assert.assertTrue("the question reads before its answers", q[1] < a[1]);
    }
}
