/*
 * Drives the member club, classroom, class video, activity review, presale list and brand merchant
 * screens under Robolectric, against a local server whose request log the tests read. The @Before
 * method starts the server on the memberclub data directory and stores a logged-in session and a
 * level "2" member before any activity opens. Each test opens activities through Jobs.open, taps
 * views, and waits with Server.waitFor on view state or on requests found by sent(). Tests that
 * assign another server to the field (the shipped replies, or a named data set) make sent() and
 * sortedAfter() read that server's log from then on. Started intents are followed with next(),
 * which consumes them, and the @After method drains the main looper before Jobs.cleanUp.
 */
package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.base.web.JSHook;
import com.bellaza.ole.memberclass.activity.ActivityRetrospectActivity;
import com.bellaza.ole.memberclass.activity.ActivityRetrospectCommentActivity;
import com.bellaza.ole.memberclass.activity.ActivityRetrospectDetailActivity;
import com.bellaza.ole.memberclass.activity.MemberClassActivity;
import com.bellaza.ole.memberclass.activity.MemberClassProductsListActivity;
import com.bellaza.ole.memberclass.activity.MemberClassVideoCommentActivity;
import com.bellaza.ole.memberclass.activity.MemberClassVideoDetailActivity;
import com.bellaza.ole.memberclass.activity.MemberClassVideoListActivity;
import com.bellaza.ole.memberclass.activity.MyMemberClassActivity;
import com.bellaza.ole.memberclass.activity.MemberClassApplyActivity;
import com.bellaza.ole.memberclass.activity.MemberClassApplyConfirmActivity;
import com.bellaza.ole.memberclass.activity.MemberClassApplyResultActivity;
import com.bellaza.ole.memberclass.activity.MemberClassDetailActivity;
import com.bellaza.ole.memberclass.model.MemberActivityDetailData;
import com.bellaza.ole.memberclass.model.MemberClubInfo;
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleProductListActivity;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.pay.activity.NewPreConfirmOrderActivity;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.lgimagecompressor.LGImgCompressorIntentService;
import com.bellaza.ole.webaction.activity.WebActionActivity;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import cn.jzvd.JzvdStd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Member club and classroom, pre-sale list, brand merchants (jobs 115 to 125). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberClubPresaleMerchantJobsTest {

    /**
     * The server whose recorded requests sent() and sortedAfter() search. logIn sets it first, and
     * several tests then overwrite it, so each request check reads the server assigned most
     * recently.
     */
    private StubServer server;

    /** Runs what the last click posted (ButterKnife lets the next click through only then). */
    @After
    public void settle() {
        // Idling the main looper comes before Jobs.cleanUp, so callbacks posted by a test's last
        // tap run first, while the activities they touch still exist.
        shadowOf(Looper.getMainLooper()).idle();
        Jobs.cleanUp();
    }

    @Before
    public void logIn() {
        // A new server is started for each test on the memberclub data directory. Tests that call
        // Server.start or Jobs.start again replace this reference, and later request checks then
        // read the newer server.
        server = Server.start(new File("src/test/resources/data/memberclub"));
        // The session id, user id and login flag are written before any activity opens, so every
        // screen a test opens finds them already in OleCacheUtils.
        OleCacheUtils.saveSessionId("ISID-1");
        OleCacheUtils.saveUserId("10001");
        OleCacheUtils.saveLastLoginStatus(true);
        // The member saved here has level "2". The shipped-reply class tests depend on that level,
        // and detailForAV2 writes it again before opening a detail.
        MemberinfoBean member = new MemberinfoBean();
        member.member_no = "M10001";
        member.member_level = "2";
        member.points = "500";
        BaseApplication.getInstance().saveMemberInfo(member);
    }

    /**
     * A request matches when it begins with the method name followed by a space and contains part
     * anywhere after that. The space stops one method name from matching a longer one that starts
     * with it. An empty part matches any call of the method, e.g.
     * sent("crv.ole.member.fetchRegisterProvinceList", "").
     */
    private boolean sent(String method, String part) {
        return server.requests().stream().anyMatch(r -> r.startsWith(method + " ") && r.contains(part));
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns from the queue, so a
     * second call returns the next one or null. That is why waits use peekNextStartedActivity and
     * leave the queue as it is.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Only children the RecyclerView has laid out are read, so rows scrolled out of view are
     * missing. Rows without tv_thumb_amount, such as headers and floors, are skipped. Callers
     * scroll to the end before they look for comment counts.
     */
    private static List<String> thumbAmounts(RecyclerView list) {
        List<String> amounts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView amount = list.getChildAt(i).findViewById(R.id.tv_thumb_amount);
            if (amount != null) {
                amounts.add(amount.getText().toString());
            }
        }
        return amounts;
    }

    @Test
    public void browseAMemberClub() {
        // Gson builds an ArrayList for a List type token. That list is Serializable, so the cast
        // selects the Serializable putExtra overload. The first club goes in param0 and the whole
        // list in param1, which gives the club picker its two choices.
        List<MemberClubInfo> clubs = new Gson().fromJson("[{\"id\":\"K1\",\"name\":\"Kitchen club\"},{\"id\":\"K2\",\"name\":\"Wine club\"}]",
                new TypeToken<List<MemberClubInfo>>() { }.getType());
        // The store city is saved before the activity opens, so the screen starts with that city
        // instead of the empty hint that pickAClubsCityInTheSecondProvince checks.
        BaseApplication.getInstance().saveEnterStoreCity("深圳市");
        // As NewMemberFragment.onClubClick opens a club.
        MemberClassActivity activity = Jobs.open(MemberClassActivity.class, new Intent().putExtra("param0", clubs.get(0)).putExtra("param1", (Serializable) clubs));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Activities (one floor for two), videos, classic activities, comment title, two comments.
        Server.waitFor(() -> list.getAdapter().getItemCount() >= 6);
        // The classroom list and video requests must both carry the first club's id K1, because
        // param0 held K1 when the activity opened.
        assertTrue(sent("crv.ole.memberClass.getMemberClassroomList", "K1"));
        assertTrue(sent("crv.ole.memberClass.getMemberClubVideo", "K1"));
        Server.waitFor(() -> activity.findViewById(R.id.im_head_view) != null // the video row is laid out after the count comes
                && ((ImageView) activity.findViewById(R.id.im_head_view)).getDrawable() instanceof GlideDrawable);
        Jobs.usable(activity);
        // The club's name, painted white, lies on the bar the code paints dark.
        TextView name = activity.findViewById(R.id.title_name_tv);
        assertEquals("Kitchen club", name.getText().toString());
        // Comparing identity checks the exact parent, not a nested descendant. The name is
        // asserted to be a direct child of the navigation bar whose colour the city test reads.
        assertTrue(name.getParent() == activity.findViewById(R.id.navigationbar_rl));

        // The list scrolls to its last adapter position so the comment rows are laid out. Only
        // then do withId and thumbAmounts find anything to tap or read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Server.waitFor(() -> Jobs.withId(list, R.id.iv_thumb, new ArrayList<>()).size() > 0);
        Jobs.usable(activity);
        // The first thumb found is tapped. The test then waits for the thumbRecord request
        // carrying the comment id C1 and for any laid-out count to read "3".
        Jobs.tap(Jobs.withId(list, R.id.iv_thumb, new ArrayList<>()).get(0));
        Server.waitFor(() -> sent("crv.ole.memberClass.thumbRecord", "C1"));
        Server.waitFor(() -> thumbAmounts(list).contains("3"));

        // The club picker offers both clubs on its panel: a finger taps the lower one on the wheel and confirms.
        Jobs.tap(activity.findViewById(R.id.ll_title_name));
        View picker = Jobs.popup();
        Jobs.usable(picker.getRootView());
        Jobs.readable(picker.getRootView());
        // tapLowest is applied to the wheel that holds the two clubs, then confirmed. The proof of
        // the switch is a video request carrying K2, and the title then reads "Wine club".
        Jobs.tapLowest(picker.findViewById(R.id.wheel_picker));
        Jobs.tap(picker.findViewById(R.id.tv_confirm));
        Server.waitFor(() -> sent("crv.ole.memberClass.getMemberClubVideo", "K2"));
        assertEquals("Wine club", name.getText().toString());
    }

    /** The club's city picker shows both wheels, and a city of the second province is chosen by finger. */
    @Test
    public void pickAClubsCityInTheSecondProvince() {
        MemberClubInfo club = new Gson().fromJson("{\"id\":\"K1\",\"name\":\"Kitchen club\"}", MemberClubInfo.class);
        // List.of(club) gives param1 a single-element list. The club picker is not used here, only
        // the city picker on title_iv_1.
        MemberClassActivity activity = Jobs.open(MemberClassActivity.class, new Intent().putExtra("param0", club).putExtra("param1", (Serializable) List.of(club)));
        TextView city = activity.findViewById(R.id.title_iv_1);
        // With no city yet, the hint 选择城市 reads on the dark bar the code paints.
        int bar = ((ColorDrawable) activity.findViewById(R.id.navigationbar_rl).getBackground()).getColor();
        assertTrue("the hint is dark on the bar", city.getText().length() == 0 && Jobs.light(city.getCurrentHintTextColor()) - Jobs.light(bar) > 100);
        Jobs.tap(city);
        // An empty part matches any province-list request. The wait only proves the tap asked the
        // server for provinces before the popup is looked for.
        Server.waitFor(() -> sent("crv.ole.member.fetchRegisterProvinceList", ""));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View picker = Jobs.popup();
        Jobs.usable(picker.getRootView());
        // The province wheel is tapped before the city wheel, and the confirmed choice must read
        // "宁波市". The classroom list is then requested again, and that request must carry "330200".
        Jobs.tapLowest(picker.findViewById(R.id.wheel_picker_province));
        Jobs.tapLowest(picker.findViewById(R.id.wheel_picker_city));
        Jobs.tap(picker.findViewById(R.id.tv_confirm));
        assertEquals("宁波市", city.getText().toString());
        Server.waitFor(() -> sent("crv.ole.memberClass.getMemberClassroomList", "330200"));
    }

    /** Where v's top lies in its window. */
    private static int top(View v) {
        // getLocationInWindow fills a two-element array with x then y, so index 1 is the top in
        // window coordinates. This lets views with different parents be compared on one axis.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void viewAClassAndCollectOrShareIt() {
        MemberClassDetailActivity activity = Jobs.open(MemberClassDetailActivity.class, new Intent().putExtra("param0", "A1"));
        TextView title = activity.findViewById(R.id.tv_banner_title);
        Server.waitFor(() -> "Baking class".equals(title.getText().toString()));
        Jobs.usable(activity);
        LinearLayout shops = activity.findViewById(R.id.ll_activity_address);
        // The shop container must hold exactly two rows. Stacking is checked by position: if the
        // first row's top is 300 and its height 120, the second row's top must be at least 420.
        assertEquals(2, shops.getChildCount());
        // The two shops lie one under the other; the title and levels lie above the sign-up bar.
        assertTrue(top(shops.getChildAt(1)) >= top(shops.getChildAt(0)) + shops.getChildAt(0).getHeight());
        TextView levels = activity.findViewById(R.id.tv_member_level);
        assertEquals("V1、V2", levels.getText().toString());
        // The levels text's bottom (top plus height) must not pass the top of the sign-up button,
        // so the two do not overlap vertically.
        assertTrue(top(levels) + levels.getHeight() <= top(activity.findViewById(R.id.tv_apply)));

        // The count is asserted right after the tap with no wait, so it must change during the tap
        // itself. The collect request with type MEMBER_CLASSROOM is only waited for afterwards.
        Jobs.tap(activity.findViewById(R.id.iv_collect));
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_collect_amount)).getText().toString());
        Server.waitFor(() -> sent("crv.ole.memberClass.collect", "MEMBER_CLASSROOM"));

        Jobs.tap(activity.findViewById(R.id.tv_apply));
        // The wait peeks so the intent stays queued, and next() then takes it. The class detail
        // must reach the sign-up screen as a MemberActivityDetailData in param0 with id A1.
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent apply = next(activity);
        assertEquals(MemberClassApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("A1", ((MemberActivityDetailData) apply.getSerializableExtra("param0")).getId());
    }

    /** Job 116: on the shipped replies a collected class stays collected with its count after the page's reload and on reopening; a second tap undoes it. */
    @Test
    public void collectAClassOnTheShippedReplies() {
        // The shipped-reply server replaces the one from logIn, so the counts here come from that
        // server's state. That state persists across the three openings.
        server = CartJobsTest.shipped();
        // counts holds the expected count per opening. Opening 0 reads 59 and its tap makes 60.
        // Opening 1 reads 60 and its tap makes 59. Opening 2 only reads 59, checking that
        // reopening shows the kept state.
        String[] counts = {"59", "60", "59"};
        for (int i = 0; i < 3; i++) {
            MemberClassDetailActivity activity = Jobs.open(MemberClassDetailActivity.class, new Intent().putExtra("param0", "101"));
            Server.waitFor(() -> !Jobs.text(activity, R.id.tv_banner_title).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(counts[i], Jobs.text(activity, R.id.tv_collect_amount)); // reopened, the page reads the state kept
            if (i < 2) {
                // The number of detail requests is taken before the tap. Waiting for it to grow
                // means the page fetched its detail again, so the next assertion reads the
                // reloaded value and not only what the tap set.
                long loads = Jobs.count(server, "crv.ole.memberClass.getMemberClassroomActivityDetail");
                Jobs.tap(activity.findViewById(R.id.iv_collect));
                Server.waitFor(() -> Jobs.count(server, "crv.ole.memberClass.getMemberClassroomActivityDetail") > loads && !ShadowDialog.getLatestDialog().isShowing());
                assertEquals(counts[i + 1], Jobs.text(activity, R.id.tv_collect_amount)); // after the page's own reload
            }
        }
    }

    /**
     * Job 116: on the shipped replies 收藏课堂 follows the collects: a class opened from it reads collected, one
     * uncollected leaves it and one collected comes first, and so after reopening.
     */
    @Test
    public void collectedClassesFollowTheCollectsOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        // Each entry is {the two row texts in order, the id opened, how the detail reads}. In the
        // first pass, row 1 opens 106, which reads "59 collected". After that, 106 is uncollected
        // and 101 collected, so in the second pass the rows swap and row 0 opens 104, which reads
        // "60 collected".
        String[][] lists = {{"Li Lei Han Meimei", "106", "59 collected"}, {"Han Meimei Li Lei", "104", "60 collected"}}; // the rows, the one opened, how it reads
        for (String[] list : lists) {
            MyMemberClassActivity mine = Jobs.open(MyMemberClassActivity.class);
            // The tab strip's first child is the row of tabs, and its child 1 is the second tab,
            // which shows the collected page that pageView(mine, 1) returns.
            Jobs.tap(((ViewGroup) ((ViewGroup) mine.findViewById(R.id.myOrder_pagerSlideTab)).getChildAt(0)).getChildAt(1));
            RecyclerView collected = pageView(mine, 1).findViewById(R.id.recyclerView);
            Server.waitFor(() -> collected.getChildCount() == 2 && collected.isShown());
            assertEquals(list[0], Jobs.text(collected.getChildAt(0), R.id.tv_desc) + " " + Jobs.text(collected.getChildAt(1), R.id.tv_desc));
            // The row index follows from the id expected: the second row when 106 is expected, the
            // first otherwise. seen is refilled by getGlobalVisibleRect on each poll of the wait.
            View row = collected.getChildAt(list[1].equals("106") ? 1 : 0);
            android.graphics.Rect seen = new android.graphics.Rect();
            Server.waitFor(() -> Jobs.screen(row) != null && row.getGlobalVisibleRect(seen) && seen.left == 0); // frames drawn move the pager on to it
            CartJobsTest.quiet(server);
            Jobs.tap(row);
            // Jobs.next with a class takes the intent started for that activity. The id it carries
            // in param0 is compared with the entry's expected id before the detail is opened with
            // it.
            Intent opened = Jobs.next(mine, MemberClassDetailActivity.class);
            assertEquals(list[1], opened.getStringExtra("param0"));
            MemberClassDetailActivity detail = Jobs.open(MemberClassDetailActivity.class, opened);
            Server.waitFor(() -> !Jobs.text(detail, R.id.tv_banner_title).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(list[2], collects(detail));
            if (list[1].equals("106")) { // uncollected there, and another class collected
                // The page already open (106) and a fresh page for 101 are each tapped once, and
                // the test waits for each page's reload. The first tap uncollects 106 and the
                // second collects 101, which changes the order the next pass expects.
                for (MemberClassDetailActivity page : new MemberClassDetailActivity[] {detail, Jobs.open(MemberClassDetailActivity.class, new Intent().putExtra("param0", "101"))}) {
                    Server.waitFor(() -> !Jobs.text(page, R.id.tv_banner_title).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
                    long loads = Jobs.count(server, "crv.ole.memberClass.getMemberClassroomActivityDetail");
                    Jobs.tap(page.findViewById(R.id.iv_collect));
                    Server.waitFor(() -> Jobs.count(server, "crv.ole.memberClass.getMemberClassroomActivityDetail") > loads && !ShadowDialog.getLatestDialog().isShowing());
                }
                // The first page is read again after both taps. Its own reload leaves 106 at 58
                // and not in the collected colour.
                assertEquals("58 not collected", collects(detail));
            }
        }
    }

    /** A class's collect count and whether it reads collected (the count in the collected colour). */
    private static String collects(MemberClassDetailActivity detail) {
        // The state is derived from the text colour. A count of "59" drawn in c_ff8b17 gives "59
        // collected", and any other colour gives "59 not collected". One string thus carries both
        // the number and the state for a single assertion.
        TextView amount = detail.findViewById(R.id.tv_collect_amount);
        return amount.getText() + (amount.getCurrentTextColor() == detail.getResources().getColor(R.color.c_ff8b17) ? " collected" : " not collected");
    }

    /** On the shipped replies a class that takes sign-ups offers 立即报名, which opens the sign-up page; and signs up. */
    @Test
    public void signUpForAClassOnTheShippedReplies() {
        // Server.start() with no directory replaces the server from logIn. Its replies decide the
        // class title "Han Meimei" and the pickers' choices asserted below.
        server = Server.start();
        MemberClassDetailActivity activity = Jobs.open(MemberClassDetailActivity.class, new Intent().putExtra("param0", "101"));
        // The wait needs both the detail request for 101 and the loading dialog gone. Until then
        // the button text could still be the layout's own.
        Server.waitFor(() -> sent("crv.ole.memberClass.getMemberClassroomActivityDetail", "101") && !ShadowDialog.getLatestDialog().isShowing());
        Jobs.usable(activity);
        assertEquals("立即报名", ((TextView) activity.findViewById(R.id.tv_apply)).getText().toString());
        Jobs.tap(activity.findViewById(R.id.tv_apply));
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        MemberClassApplyActivity apply = Jobs.open(MemberClassApplyActivity.class, Jobs.next(activity, MemberClassApplyActivity.class));
        assertEquals("Han Meimei", ((TextView) apply.findViewById(R.id.tv_banner_title)).getText().toString());
        Jobs.usable(apply);
        // Its cities, times and stores read apart, the city picked offers its own stores, and the store's time picked is sent.
        pick(apply, R.id.rl_city, "city_picker", "Guangzhou", R.id.tv_city);
        pick(apply, R.id.rl_store, "store_picker", "Haizhu Store", R.id.tv_store);
        pick(apply, R.id.rl_date, "date_picker", "12月21日 14:00-16:00", R.id.tv_date);
        ((EditText) apply.findViewById(R.id.edt_name)).setText("Lin");
        ((EditText) apply.findViewById(R.id.edt_phone)).setText("13800000000");
        Jobs.tap(apply.findViewById(R.id.tv_apply));
        // next() here returns the intent the sign-up tap started. Its param1 JSON must name the
        // shop id 109 that the picked store and time resolve to.
        assertTrue(next(apply).getStringExtra("param1").contains("\"activity_shop_id\":\"109\""));
    }

    /**
     * Jobs 116, 117, 118: on the shipped replies a class signed up for reads applied (查看报名信息) after the page's
     * reload, with one more applicant at the store picked, and so on reopening, where 查看报名信息 opens the sign-up as made; my
     * classes list it first, 已报名, at the store's city and time.
     */
    @Test
    public void aClassSignedUpForReadsAppliedOnTheShippedReplies() {
        // detailForAV2 stores level "2" before opening, because the shipped class takes V2
        // members. Without that level the button might not read 立即报名.
        server = CartJobsTest.shipped();
        MemberClassDetailActivity activity = detailForAV2("101");
        LinearLayout shops = activity.findViewById(R.id.ll_activity_address);
        // The button text and the second shop row's applicant count are joined so one assertion
        // checks both before the sign-up.
        assertEquals("立即报名 8", Jobs.text(activity, R.id.tv_apply) + " " + Jobs.text(shops.getChildAt(1), R.id.tv_apply_amount));
        Jobs.tap(activity.findViewById(R.id.tv_apply));
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        MemberClassApplyActivity apply = Jobs.open(MemberClassApplyActivity.class, Jobs.next(activity, MemberClassApplyActivity.class));
        // rows and words are parallel arrays. Entry i pairs the row to tap and the field to read
        // with the picker's fragment tag and the word to choose, and pick() needs all four.
        int[][] rows = {{R.id.rl_city, R.id.tv_city}, {R.id.rl_store, R.id.tv_store}, {R.id.rl_date, R.id.tv_date}};
        String[][] words = {{"city_picker", "Guangzhou"}, {"store_picker", "Tianhe Store"}, {"date_picker", "12月21日 14:00-16:00"}}; // the detail's second store and time
        for (int i = 0; i < 3; i++) {
            pick(apply, rows[i][0], words[i][0], words[i][1], rows[i][1]);
        }
        ((EditText) apply.findViewById(R.id.edt_name)).setText("Lin");
        ((EditText) apply.findViewById(R.id.edt_phone)).setText("13800000000");
        Jobs.tap(apply.findViewById(R.id.tv_apply));
        MemberClassApplyConfirmActivity confirm = Jobs.open(MemberClassApplyConfirmActivity.class, Jobs.next(apply, MemberClassApplyConfirmActivity.class));
        // The detail page behind the confirm screen is counted before the confirm tap. Its own
        // reload after the sign-up must raise the second shop's count from 8 to 9 and switch the
        // button to 查看报名信息.
        long loads = Jobs.count(server, "crv.ole.memberClass.getMemberClassroomActivityDetail");
        Jobs.tap(confirm.findViewById(R.id.tv_confirm));
        Server.waitFor(() -> Jobs.count(server, "crv.ole.memberClass.getMemberClassroomActivityDetail") > loads && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("查看报名信息 9", Jobs.text(activity, R.id.tv_apply) + " " + Jobs.text(shops.getChildAt(1), R.id.tv_apply_amount));

        // A fresh detail for 101 must read the same as the reloaded one, showing the server kept
        // the sign-up.
        MemberClassDetailActivity again = Jobs.open(MemberClassDetailActivity.class, new Intent().putExtra("param0", "101"));
        Server.waitFor(() -> !Jobs.text(again, R.id.tv_banner_title).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("查看报名信息 9", Jobs.text(again, R.id.tv_apply) + " " + Jobs.text(((LinearLayout) again.findViewById(R.id.ll_activity_address)).getChildAt(1), R.id.tv_apply_amount));
        Jobs.next(again, MemberClassApplyResultActivity.class); // past the sign-up's result page, started before
        Jobs.tap(again.findViewById(R.id.tv_apply));
        Server.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // The intent's param1 is true, which is the flag signUpForAClass sets to open the sign-up
        // already made rather than a new one.
        assertTrue("opens the sign-up made", Jobs.next(again, MemberClassApplyActivity.class).getBooleanExtra("param1", false));

        // The first page of my classes must show three rows. The first row pairs the class title
        // with 已报名, the picked city, and the date and time the picked slot stands for.
        RecyclerView mine = pageView(Jobs.open(MyMemberClassActivity.class), 0).findViewById(R.id.recyclerView);
        Server.waitFor(() -> mine.getChildCount() == 3);
        View first = mine.getChildAt(0);
        assertEquals(Jobs.text(again, R.id.tv_banner_title) + " 已报名 Guangzhou 2029-12-21 14:00:00",
                Jobs.text(first, R.id.tv_title) + " " + Jobs.text(first, R.id.tv_status) + " " + Jobs.text(first, R.id.tv_location) + " " + Jobs.text(first, R.id.tv_date));
    }

    /**
     * Jobs 117, 118: on the shipped replies a sign-up at a store's time the picker offers counts one more applicant
     * at that time in the class's detail, 查看报名信息 shows that sign-up's city, time, store and points, and 取消报名 leaves the class
     * not applied with one applicant fewer, and so on reopening, and 已取消报名 in my classes.
     */
    @Test
    public void aClassSignUpShowsItselfAndCancelsOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        // Each entry is {city, store, time, address, applicants before}. Futian reads 12, becomes
        // 13 after the sign-up, and returns to 12 on cancel. Haizhu goes 4, then 5, then 4.
        String[][] times = {{"Shenzhen", "Futian Store", "12月20日 10:00-12:00", "88 Keyuan Road", "12"}, {"Guangzhou", "Haizhu Store", "12月21日 14:00-16:00", "36 Binjiang Road", "4"}};
        MemberinfoBean member = BaseApplication.getInstance().fetchMemberInfo();
        member.member_level = "2"; // V2, whom the class takes
        BaseApplication.getInstance().saveMemberInfo(member);
        for (String[] time : times) {
            MemberClassDetailActivity activity = Jobs.open(MemberClassDetailActivity.class, new Intent().putExtra("param0", "103"));
            Server.waitFor(() -> !Jobs.text(activity, R.id.tv_banner_title).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("立即报名 " + time[4], applied(activity, time));
            // The store code passed to signUp is the one the activityApply request must carry:
            // S001 for Futian Store and S004 for the other entry.
            signUp(activity, time, time[1].equals("Futian Store") ? "S001" : "S004");
            assertEquals("查看报名信息 " + (Integer.parseInt(time[4]) + 1), applied(activity, time));

            MemberClassDetailActivity again = Jobs.open(MemberClassDetailActivity.class, new Intent().putExtra("param0", "103"));
            Server.waitFor(() -> !Jobs.text(again, R.id.tv_banner_title).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("查看报名信息 " + (Integer.parseInt(time[4]) + 1), applied(again, time));
            Jobs.next(again, MemberClassApplyResultActivity.class); // past the sign-up's result page, started before
            Jobs.tap(again.findViewById(R.id.tv_apply));
            Server.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
            MemberClassApplyActivity shown = Jobs.open(MemberClassApplyActivity.class, Jobs.next(again, MemberClassApplyActivity.class));
            Server.waitFor(() -> !Jobs.text(shown, R.id.tv_store).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
            // The fields are read in screen order: city, time, store, address, cost and button. So
            // the expected string takes time[2] before time[1], followed by the cost "1积分" and the
            // cancel word.
            assertEquals(String.join(" ", time[0], time[2], time[1], time[3], "1积分 取消报名"), Jobs.text(shown, R.id.tv_city) + " " + Jobs.text(shown, R.id.tv_date) + " "
                    + Jobs.text(shown, R.id.tv_store) + " " + Jobs.text(shown, R.id.tv_address) + " " + Jobs.text(shown, R.id.tv_const) + " " + Jobs.text(shown, R.id.tv_apply));
            // The cancel count is taken before the tap. The wait needs both a new
            // activityApplyCancel request and the toast 已取消报名, after the confirm dialog is
            // accepted through Jobs.confirm.
            long cancels = Jobs.count(server, "crv.ole.memberClass.activityApplyCancel");
            Jobs.tap(shown.findViewById(R.id.tv_apply));
            Jobs.confirm();
            Server.waitFor(() -> Jobs.count(server, "crv.ole.memberClass.activityApplyCancel") > cancels && ShadowToast.showedToast("已取消报名"));
            CartJobsTest.quiet(server);
            // The page opened for the second time, still behind the sign-up screen, must be back
            // at 立即报名 with the original count.
            assertEquals("立即报名 " + time[4], applied(again, time));
        }
        MemberClassDetailActivity reopened = Jobs.open(MemberClassDetailActivity.class, new Intent().putExtra("param0", "103"));
        Server.waitFor(() -> !Jobs.text(reopened, R.id.tv_banner_title).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        // After both passes, a fresh detail shows both time rows unapplied at their starting
        // counts: 12 and 4.
        assertEquals("立即报名 12 立即报名 4", applied(reopened, times[0]) + " " + applied(reopened, times[1]));
        RecyclerView mine = pageView(Jobs.open(MyMemberClassActivity.class), 0).findViewById(R.id.recyclerView);
        Server.waitFor(() -> mine.getChildCount() == 2);
        // My classes show two rows, and the first reads 已取消报名 for this class, the state left by
        // the last cancel.
        assertEquals(Jobs.text(reopened, R.id.tv_banner_title) + " 已取消报名", Jobs.text(mine.getChildAt(0), R.id.tv_title) + " " + Jobs.text(mine.getChildAt(0), R.id.tv_status));
    }

    /** The detail of the class of the id, once it has come, opened by a V2 member, whom the shipped classes take. */
    private static MemberClassDetailActivity detailForAV2(String id) {
        // The member stored by logIn is fetched, given level "2" and saved before the detail
        // opens, so this helper sets the level even if a test changed it.
        MemberinfoBean member = BaseApplication.getInstance().fetchMemberInfo();
        member.member_level = "2";
        BaseApplication.getInstance().saveMemberInfo(member);
        MemberClassDetailActivity activity = Jobs.open(MemberClassDetailActivity.class, new Intent().putExtra("param0", id));
        Server.waitFor(() -> !Jobs.text(activity, R.id.tv_banner_title).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** Signs up on the class's detail at the store's time {city, store, time}, once its sign-up (of the store's code) is answered. */
    private void signUp(MemberClassDetailActivity activity, String[] time, String store) {
        // Only the first three entries of time are used, {city, store, time}. The fields are
        // picked in that order, the name and an 11-digit phone are filled in, and the sign-up is
        // then confirmed.
        Jobs.tap(activity.findViewById(R.id.tv_apply));
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        MemberClassApplyActivity apply = Jobs.open(MemberClassApplyActivity.class, Jobs.next(activity, MemberClassApplyActivity.class));
        pick(apply, R.id.rl_city, "city_picker", time[0], R.id.tv_city);
        pick(apply, R.id.rl_store, "store_picker", time[1], R.id.tv_store);
        pick(apply, R.id.rl_date, "date_picker", time[2], R.id.tv_date);
        ((EditText) apply.findViewById(R.id.edt_name)).setText("Lin");
        ((EditText) apply.findViewById(R.id.edt_phone)).setText("13800000000");
        Jobs.tap(apply.findViewById(R.id.tv_apply));
        MemberClassApplyConfirmActivity confirm = Jobs.open(MemberClassApplyConfirmActivity.class, Jobs.next(apply, MemberClassApplyConfirmActivity.class));
        Jobs.tap(confirm.findViewById(R.id.tv_confirm));
        // The wait ends once an activityApply request carries the store code and the loading
        // dialog has closed, so callers read the reloaded detail afterwards.
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.memberClass.activityApply", store) && !ShadowDialog.getLatestDialog().isShowing());
        CartJobsTest.quiet(server);
    }

    /**
     * Job 118: on the shipped replies class 103, which 我的课堂活动 lists at Shenzhen on 2029-12-03, signed up
     * for at Guangzhou's Haizhu Store on 12月21日 reads 已报名 at that city and time there, after reopening too.
     */
    @Test
    public void aListedClassSignedUpElsewhereReadsItsCityAndTimeOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        MemberClassDetailActivity activity = detailForAV2("103");
        signUp(activity, new String[] {"Guangzhou", "Haizhu Store", "12月21日 14:00-16:00"}, "S004");
        // Pass 0 opens my classes right after the sign-up, and pass 1 opens them again. Both must
        // show Guangzhou and the 2029-12-21 slot in the first row, not the listed Shenzhen date.
        for (int i = 0; i < 2; i++) { // my classes, then left and reopened
            RecyclerView mine = pageView(Jobs.open(MyMemberClassActivity.class), 0).findViewById(R.id.recyclerView);
            Server.waitFor(() -> mine.getChildCount() == 2);
            View row = mine.getChildAt(0);
            assertEquals(Jobs.text(activity, R.id.tv_banner_title) + " 已报名 Guangzhou 2029-12-21 14:00:00",
                    Jobs.text(row, R.id.tv_title) + " " + Jobs.text(row, R.id.tv_status) + " " + Jobs.text(row, R.id.tv_location) + " " + Jobs.text(row, R.id.tv_date));
        }
    }

    /** A class detail's sign-up button and the applicants of its row at the store's time {city, store, time, address}. */
    private static String applied(MemberClassDetailActivity detail, String[] time) {
        // The row is found by matching its address to time[3] and its time to time[2]. Its
        // applicant count is returned after the button text, e.g. "立即报名 12".
        LinearLayout shops = detail.findViewById(R.id.ll_activity_address);
        for (int i = 0; i < shops.getChildCount(); i++) {
            if (Jobs.text(shops.getChildAt(i), R.id.tv_address).equals(time[3]) && Jobs.text(shops.getChildAt(i), R.id.tv_address_activity_date).equals(time[2])) {
                return Jobs.text(detail, R.id.tv_apply) + " " + Jobs.text(shops.getChildAt(i), R.id.tv_apply_amount);
            }
        }
        // When no row matches, the returned text still begins with the button word but names the
        // missing address and time, so the caller's equality assertion fails with a readable
        // message.
        return Jobs.text(detail, R.id.tv_apply) + " (no row at " + time[3] + " " + time[2] + ")";
    }

    /** On the shipped replies my classes list one class signed up for and one cancelled, greyed; the activity reviews read apart and each opens its own. */
    @Test
    public void myClassActivitiesOnTheShippedReplies() {
        // A plain Server.start() replaces the logIn server. The two rows, the grey cancelled
        // status and the reviews asserted below come from its replies.
        server = Server.start();
        MyMemberClassActivity activity = Jobs.open(MyMemberClassActivity.class);
        RecyclerView applied = pageView(activity, 0).findViewById(R.id.recyclerView);
        Server.waitFor(() -> applied.getChildCount() == 2);
        Jobs.usable(activity);
        TextView cancelled = applied.getChildAt(1).findViewById(R.id.tv_status);
        assertEquals("已取消报名", cancelled.getText().toString());
        // 0xFFB5B5B5 is a fully opaque grey, so the cancelled row is checked by its exact colour
        // as well as its word.
        assertEquals(0xFFB5B5B5, cancelled.getCurrentTextColor());
        assertEquals("已报名", ((TextView) applied.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        ActivityRetrospectActivity reviewed = Jobs.open(ActivityRetrospectActivity.class);
        RecyclerView reviews = pageView(reviewed, 0).findViewById(R.id.activity_retrospect_recycler);
        Server.waitFor(() -> reviews.getChildCount() == 2);
        assertEquals("Tea tasting", ((TextView) reviews.getChildAt(1).findViewById(R.id.item_title)).getText().toString());
        Jobs.usable(reviewed);
        // Row 1's item view is tapped, and the intent's id must be 1004, the id of the "Tea
        // tasting" row, not the first row's.
        Jobs.tap(reviews.getChildAt(1).findViewById(R.id.item));
        Intent review = next(reviewed);
        assertEquals("1004", review.getStringExtra("id"));
        // The row's own review opens, and a comment written there is filed under it.
        ActivityRetrospectDetailActivity detail = Jobs.open(ActivityRetrospectDetailActivity.class, review);
        Server.waitFor(() -> !Jobs.text(detail, R.id.detail_title).isEmpty());
        assertEquals("Tea tasting", Jobs.text(detail, R.id.detail_title));
        Jobs.usable(detail);
        Jobs.tap(detail.findViewById(R.id.detail_comment));
        ActivityRetrospectCommentActivity comment = Jobs.open(ActivityRetrospectCommentActivity.class, next(detail));
        Jobs.usable(comment);
        ((EditText) comment.findViewById(R.id.comment_edit)).setText("Lovely tea");
        Jobs.tap(comment.findViewById(R.id.title_iv_1));
        // The comment is sent from the title bar's right view. The request must name content_id
        // 1004, filing the comment under the review that was opened.
        Server.waitFor(() -> sent("crv.ole.memberClass.sendContentComment", "\"content_id\":\"1004\""));
    }

    /** On the shipped replies each of my classes and each class video opens its own. */
    @Test
    public void classesAndVideosOpenTheirOwnOnTheShippedReplies() {
        // One shipped-reply server serves both lists, each opened once before the loop.
        server = Jobs.start(Jobs.SHIPPED);
        FragmentActivity[] lists = {Jobs.open(MyMemberClassActivity.class), Jobs.open(MemberClassVideoListActivity.class)};
        Class<?>[] details = {MemberClassDetailActivity.class, MemberClassVideoDetailActivity.class};
        int[][] names = {{R.id.tv_title, R.id.tv_banner_title}, {R.id.tv_name, R.id.tx_name}};
        // i / 2 chooses the list and detail type (0, 0, 1, 1) and i % 2 the row (0, 1, 0, 1). For
        // i = 3, the second video row is tapped on its content view, and its tv_name must equal
        // the detail's tx_name. My-class rows (i < 2) are tapped on the row itself.
        for (int i = 0; i < 4; i++) {
            RecyclerView rows = pageView(lists[i / 2], 0).findViewById(R.id.recyclerView);
            Server.waitFor(() -> rows.getChildCount() == 2);
            View row = rows.getChildAt(i % 2);
            // resetClickDebounce runs before each of the four taps, since every pass taps again on
            // a screen already tapped.
            Jobs.resetClickDebounce();
            Jobs.tap(i < 2 ? row : row.findViewById(R.id.content));
            Activity detail = Jobs.open((Class<? extends Activity>) details[i / 2], Jobs.next(lists[i / 2], details[i / 2]));
            int title = names[i / 2][1];
            // The wait first checks that the title view exists, because the detail may inflate it
            // only after its reply. Text is read only once it is not empty.
            Server.waitFor(() -> detail.findViewById(title) != null && !Jobs.text(detail, title).isEmpty());
            assertEquals(Jobs.text(row, names[i / 2][0]), Jobs.text(detail, title));
        }
    }

    @Test
    public void signUpForAClass() {
        // One shop is given with shop code 0101. The sign-up screen asks for that shop's details
        // and fills the store field from the reply.
        MemberActivityDetailData detail = new Gson().fromJson("{\"id\":\"A1\",\"name\":\"Baking class\",\"apply_cost\":0,\"apply_shop_info_list\":["
                + "{\"id\":\"S1\",\"shop_code\":\"0101\",\"shop_name\":\"Ole Futian\",\"address\":\"1 Futian Rd\",\"city_code\":\"440300\",\"city_name\":\"深圳市\","
                + "\"start_time\":\"2026年12月20日 10:00\",\"end_time\":\"2026年12月20日 12:00\",\"apply_cost\":0}]}", MemberActivityDetailData.class);
        // param1 false opens the screen for a new sign-up. The same intent is copied later with
        // param1 true to open the sign-up as made.
        Intent intent = new Intent(BaseApplication.getInstance(), MemberClassApplyActivity.class).putExtra("param0", detail).putExtra("param1", false);
        MemberClassApplyActivity activity = Jobs.open(MemberClassApplyActivity.class, intent);
        Server.waitFor(() -> sent("crv.ole.memberClass.getActivityShopByShop", "0101") && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Ole Futian", ((TextView) activity.findViewById(R.id.tv_store)).getText().toString());
        Jobs.usable(activity);

        ((EditText) activity.findViewById(R.id.edt_name)).setText("Lin");
        ((EditText) activity.findViewById(R.id.edt_phone)).setText("1380000");
        Jobs.tap(activity.findViewById(R.id.tv_apply));
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13800000000");
        Jobs.tap(activity.findViewById(R.id.tv_apply));
        Intent confirm = next(activity);
        assertEquals(MemberClassApplyConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(confirm.getStringExtra("param1").contains("\"activity_shop_id\":\"S1\""));

        MemberClassApplyConfirmActivity confirmScreen = Jobs.open(MemberClassApplyConfirmActivity.class, confirm);
        Jobs.usable(confirmScreen);
        // The confirm screen finishes after sending. Its activityApply request must carry the
        // phone, and the result intent's param2 must be true for the success status text to be
        // asserted.
        Jobs.tap(confirmScreen.findViewById(R.id.tv_confirm));
        Server.waitFor(() -> confirmScreen.isFinishing());
        assertTrue(sent("crv.ole.memberClass.activityApply", "13800000000"));
        Intent result = next(confirmScreen);
        assertEquals(MemberClassApplyResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("param2", false));
        MemberClassApplyResultActivity resultScreen = Jobs.open(MemberClassApplyResultActivity.class, result);
        Jobs.usable(resultScreen);
        assertEquals(resultScreen.getString(R.string.pay_success_hint), ((TextView) resultScreen.findViewById(R.id.tv_status_text)).getText().toString());

        // Signed up: the same screen cancels, asking first; 确定 is tapped by its word.
        MemberClassApplyActivity signedUp = Jobs.open(MemberClassApplyActivity.class, new Intent(intent).putExtra("param1", true));
        Server.waitFor(() -> "Ole Futian".equals(((TextView) signedUp.findViewById(R.id.tv_store)).getText().toString())); // the sign-up made
        Jobs.tap(signedUp.findViewById(R.id.tv_apply));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        Jobs.usable(ask.getWindow().getDecorView());
        // The dialog's confirm view has the id confim. The cancel request must name the same shop
        // id S1 that the sign-up used.
        Jobs.tap(ask.findViewById(R.id.confim));
        Server.waitFor(() -> sent("crv.ole.memberClass.activityApplyCancel", "\"activity_shop_id\":\"S1\""));
    }

    /** With two shops, the city, the time and the store are picked by their words, then the class is signed up for. */
    @Test
    public void signUpForAClassByItsPickers() {
        // Only two shops with their ids and codes are given. The city, times, stores and address
        // all come from the server's replies to the pickers' requests.
        MemberActivityDetailData detail = new Gson().fromJson("{\"id\":\"A2\",\"name\":\"Cheese class\",\"apply_cost\":0,\"apply_shop_info_list\":["
                + "{\"id\":\"S5\",\"shop_code\":\"0501\"},{\"id\":\"S6\",\"shop_code\":\"0601\"}]}", MemberActivityDetailData.class);
        MemberClassApplyActivity activity = Jobs.open(MemberClassApplyActivity.class, new Intent().putExtra("param0", detail));
        // The city is picked before the time, and the time-list request must carry "310100" from
        // the chosen city. The store is picked after that, and its address "5 Nanjing Rd" fills
        // tv_address.
        pick(activity, R.id.rl_city, "city_picker", "上海市", R.id.tv_city);
        pick(activity, R.id.rl_date, "date_picker", "12月21日 14:00-16:00", R.id.tv_date);
        assertTrue(sent("crv.ole.memberClass.getActivityTimeList", "310100"));
        pick(activity, R.id.rl_store, "store_picker", "Ole Jing'an", R.id.tv_store);
        assertEquals("5 Nanjing Rd", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) activity.findViewById(R.id.edt_name)).setText("Lin");
        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13800000000");
        Jobs.usable(activity);
        Jobs.tap(activity.findViewById(R.id.tv_apply));
        assertTrue(next(activity).getStringExtra("param1").contains("\"activity_shop_id\":\"S5\""));
    }

    /** Taps a sign-up row, checks the picker it opens, taps the row with the word and 确定, and waits for the word in the field. */
    private static void pick(MemberClassApplyActivity activity, int row, String tag, String word, int field) {
        // The picker is a DialogFragment found by its tag, and its content view holds the
        // RecyclerView. The helper requires exactly two rows before tapping the one whose text
        // equals word and then 确定. It returns once the target field shows that word.
        Jobs.tap(activity.findViewById(row));
        Server.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // The sheet that the pop-up shows (the library's touch_outside around it only closes it).
        View picker = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        Server.waitFor(() -> rows.getChildCount() == 2);
        Jobs.usable(picker);
        Jobs.tap(withText(rows, word));
        Jobs.tap(picker.findViewById(R.id.tv_picker_confirm));
        Server.waitFor(() -> word.equals(((TextView) activity.findViewById(field)).getText().toString()));
    }

    /**
     * Fragments are indexed in the order getFragments returns them, with index 0 as the first
     * page. getView is null until that fragment has created its view.
     */
    private static View pageView(FragmentActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void myClassActivities() {
        Server.start(); // a stand-in of its own: the one the tests share keeps the class collected before
        // The first started server is not kept, and the field takes the one on the memberclub
        // directory, whose collect replies the checks below read.
        server = Server.start(new File("src/test/resources/data/memberclub"));
        MyMemberClassActivity activity = Jobs.open(MyMemberClassActivity.class);
        RecyclerView applied = pageView(activity, 0).findViewById(R.id.recyclerView);
        // The collected page's request is sent with page "1" as a string, and the test waits for
        // it together with two applied rows.
        Server.waitFor(() -> applied.getChildCount() == 2 && sent("crv.ole.memberClass.getCollectClassroom", "\"page\":\"1\""));
        Jobs.usable(activity);
        Jobs.tap(applied.getChildAt(0));
        Intent detail = next(activity);
        assertEquals(MemberClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A1", detail.getStringExtra("param0"));

        // The collected page shows its two classes.
        Jobs.tap(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.myOrder_pagerSlideTab)).getChildAt(0)).getChildAt(1));
        RecyclerView collected = pageView(activity, 1).findViewById(R.id.recyclerView);
        Server.waitFor(() -> collected.getChildCount() == 2 && collected.isShown());
        Jobs.usable(activity);
        assertEquals("Cheese class", ((TextView) collected.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());
        // Each row draws its poster, with a size, inside the banner box the adapter sizes (no empty band beside it).
        for (int i = 0; i < 2; i++) {
            View poster = collected.getChildAt(i).findViewById(R.id.iv_class_poster);
            View box = collected.getChildAt(i).findViewById(R.id.rl_banner_container);
            assertTrue(poster.getWidth() > 0 && poster.getHeight() > 0 && box.getRight() <= collected.getWidth());
            assertTrue(poster.getParent() == box && poster.getRight() <= box.getWidth() && poster.getBottom() <= box.getHeight());
        }
    }

    @Test
    public void watchClassVideos() {
        MemberClassVideoListActivity activity = Jobs.open(MemberClassVideoListActivity.class);
        RecyclerView videos = pageView(activity, 0).findViewById(R.id.recyclerView);
        Server.waitFor(() -> videos.getChildCount() == 2);
        Jobs.usable(activity);
        // The row's content view is tapped, not the row, and the intent's id must be "11".
        Jobs.tap(videos.getChildAt(0).findViewById(R.id.content));
        Intent intent = next(activity);
        assertEquals("11", intent.getStringExtra("id"));

        MemberClassVideoDetailActivity detail = Jobs.open(MemberClassVideoDetailActivity.class, intent);
        TextView thumbs = detail.findViewById(R.id.tx_collect_num);
        Server.waitFor(() -> "5".equals(thumbs.getText().toString()));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tx_comment_count)).getText().toString());
        // Jobs.find locates the JzvdStd player in the window. The wait ends once its poster image
        // holds a Glide drawable, meaning the poster loaded.
        Server.waitFor(() -> Jobs.find(detail.getWindow().getDecorView(), JzvdStd.class).posterImageView.getDrawable() instanceof GlideDrawable);
        Jobs.usable(detail);
        // Tapping the like row sends a thumbRecord request carrying the video id 11.
        Jobs.tap(detail.findViewById(R.id.ll_dz));
        Server.waitFor(() -> sent("crv.ole.memberClass.thumbRecord", "11"));
        // Both comments show whole under the comment tab.
        Jobs.tap(detail.findViewById(R.id.tv_tab_right));
        RecyclerView comments = detail.findViewById(R.id.recycler_content);
        Server.waitFor(() -> comments.getChildCount() == 2);
        Jobs.usable(detail);
        // The second comment's bottom must not pass the list's height, so both rows show whole
        // inside the visible list.
        assertTrue(comments.getChildAt(1).getBottom() <= comments.getHeight());

        // The video's products, in the order the video gives them.
        Jobs.tap(detail.findViewById(R.id.tx_goods));
        MemberClassProductsListActivity products = Jobs.open(MemberClassProductsListActivity.class, next(detail));
        RecyclerView productList = products.findViewById(R.id.recycler_products);
        Server.waitFor(() -> productList.getChildCount() == 2);
        // The products request must carry the ids in the video's order, joined by a comma. The
        // first row must then read "Truffle oil".
        assertTrue(sent("crv.ole.appV4.preSale.getPreSaleGoodsByIds", "P1_G1,P2_G2"));
        Jobs.usable(products);
        assertEquals("Truffle oil", ((TextView) productList.getChildAt(0).findViewById(R.id.tx_name)).getText().toString());
    }

    /** Pulling up the comment tab of a class video asks for the next page of comments. */
    @Test
    public void moreCommentsOfAClassVideoLoadTheNextPage() {
        MemberClassVideoDetailActivity detail = Jobs.open(MemberClassVideoDetailActivity.class, new Intent().putExtra("id", "11"));
        Server.waitFor(() -> "5".equals(Jobs.text(detail, R.id.tx_collect_num)));
        Jobs.tap(detail.findViewById(R.id.tv_tab_right));
        RecyclerView comments = detail.findViewById(R.id.recycler_content);
        Server.waitFor(() -> comments.getChildCount() == 2);
        // The comment list is dragged up by 800, and the next request must ask for page 2 as a
        // number, unlike the quoted "1" the collected classes send.
        Jobs.dragUp(comments, 800);
        Server.waitFor(() -> sent("crv.ole.memberClass.getContentComment", "\"page\":2"));
    }

    @Test
    public void commentOnAClassVideo() {
        Intent intent = new Intent(BaseApplication.getInstance(), MemberClassVideoCommentActivity.class).putExtra("id", "11").putExtra("title", "Knife skills");
        MemberClassVideoCommentActivity activity = Jobs.open(MemberClassVideoCommentActivity.class, intent);
        Jobs.usable(activity);
        TextView send = activity.findViewById(R.id.title_iv_1);
        // An empty comment is not sent.
        Jobs.tap(send);
        assertEquals(activity.getString(R.string.activity_retrospect_comment_edit_tip), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.comment_edit)).setText("Sharp knives help");
        Jobs.tap(send);
        Server.waitFor(activity::isFinishing);
        assertTrue(sent("crv.ole.memberClass.sendContentComment", "Sharp knives help"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    /** Job 120: on the shipped replies a comment sent on a class video shows first under it after the page's reload, and on reopening. */
    @Test
    public void aCommentOnAClassVideoShowsUnderItOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        // rows is the comment count expected on that opening: 2 then 3. The header count reads 57
        // + rows, i.e. 59 then 60. The comment is sent in the first pass, and the second pass
        // reopens to see it kept.
        for (int rows = 2; rows <= 3; rows++) {
            MemberClassVideoDetailActivity detail = Jobs.open(MemberClassVideoDetailActivity.class, new Intent().putExtra("id", "1001"));
            Server.waitFor(() -> detail.findViewById(R.id.tv_tab_right) != null && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(String.valueOf(57 + rows), Jobs.text(detail, R.id.tx_comment_count));
            Jobs.tap(detail.findViewById(R.id.tv_tab_right));
            // shown copies rows into a variable the lambda can capture. The loop variable changes,
            // so the lambda cannot use it directly.
            int shown = rows;
            Server.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recycler_content)).getChildCount() == shown);
            if (rows == 2) {
                Jobs.tap(detail.findViewById(R.id.ll_comment));
                MemberClassVideoCommentActivity comment = Jobs.open(MemberClassVideoCommentActivity.class, Jobs.next(detail, MemberClassVideoCommentActivity.class));
                ((EditText) comment.findViewById(R.id.comment_edit)).setText("Sharp knives help");
                Jobs.tap(comment.findViewById(R.id.title_iv_1));
                // The wait ends when the list shows a third row, the page's own reload after the
                // send. Then the new comment must be first.
                Server.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recycler_content)).getChildCount() == 3); // the page's own reload
            }
            assertEquals("Sharp knives help", Jobs.text(((RecyclerView) detail.findViewById(R.id.recycler_content)).getChildAt(0), R.id.tv_comment_txt));
        }
    }

    /** Job 121: on the shipped replies a comment sent on an activity review shows first under it after the page's reload, and on reopening. */
    @Test
    public void aCommentOnAnActivityReviewShowsUnderItOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        for (int rows = 2; rows <= 3; rows++) {
            // The review's comments are counted through the adapter, before the comments tab is
            // shown, since laid-out children exist only after the tab tap.
            ActivityRetrospectDetailActivity detail = Jobs.open(ActivityRetrospectDetailActivity.class, new Intent().putExtra("id", "1004"));
            RecyclerView comments = detail.findViewById(R.id.detail_recycler_2);
            int shown = rows;
            Server.waitFor(() -> comments.getAdapter().getItemCount() == shown && !ShadowDialog.getLatestDialog().isShowing());
            Jobs.tap(detail.findViewById(R.id.detail_tab_2));
            Server.waitFor(() -> comments.getChildCount() > 0);
            assertEquals(String.valueOf(57 + rows), Jobs.text(detail, R.id.tx_comment_count));
            if (rows == 2) {
                Jobs.tap(detail.findViewById(R.id.detail_comment));
                ActivityRetrospectCommentActivity comment = Jobs.open(ActivityRetrospectCommentActivity.class, Jobs.next(detail, ActivityRetrospectCommentActivity.class));
                ((EditText) comment.findViewById(R.id.comment_edit)).setText("Come again next year");
                Jobs.tap(comment.findViewById(R.id.title_iv_1));
                // The wait also requires the list to have no pending layout, so getChildAt(0)
                // reads the reloaded first row and not one left from before.
                Server.waitFor(() -> comments.getAdapter().getItemCount() == 3 && !comments.isLayoutRequested()); // the page's own reload
            }
            assertEquals("Come again next year", Jobs.text(comments.getChildAt(0), R.id.tv_comment_txt));
        }
    }

    @Test
    public void commentOnAClassVideoWithPhotos() throws Exception {
        // The camera permission is granted before the add tile is tapped, since the photo pop-up
        // is expected to open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(BaseApplication.getInstance(), MemberClassVideoCommentActivity.class).putExtra("id", "11").putExtra("title", "Knife skills");
        MemberClassVideoCommentActivity activity = Jobs.open(MemberClassVideoCommentActivity.class, intent);
        RecyclerView grid = activity.findViewById(R.id.recycler_pic);
        // Each tile count includes the add tile: one photo gives 2 tiles and two photos give 3.
        // After one delete the grid is back to 2, with the add tile at index 1.
        addPhoto(activity, grid, 2);
        addPhoto(activity, grid, 3);
        Jobs.usable(activity);
        // A picked photo is removed by its 删除 mark.
        Jobs.tap(grid.getChildAt(0).findViewById(R.id.im_delete));
        Server.waitFor(() -> grid.getChildCount() == 2);
        Jobs.usable(activity);
        // The add tile shows no 删除.
        assertFalse("删除 on the add tile", ((View) grid.getChildAt(1).findViewById(R.id.im_delete).getParent()).isShown());

        ((EditText) activity.findViewById(R.id.comment_edit)).setText("Sharp knives help");
        Jobs.tap(activity.findViewById(R.id.title_iv_1));
        Server.waitFor(activity::isFinishing);
        // The one photo left is sent.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("crv.ole.memberClass.sendContentComment")
                && r.matches(".*\"image_urls\":\\[\"" + server.url() + "[^\"]*\"\\].*")));
    }

    /** Taps the add tile, picks a photo from the gallery in the pop-up of ways, and waits until the grid shows tiles tiles. */
    private void addPhoto(Activity activity, RecyclerView grid, int tiles) throws Exception {
        // The add tile is the grid's last child, so its picture view is tapped to open the pop-up
        // of ways.
        Jobs.tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.im_pic));
        // The gallery, from the pop-up of ways to pick a photo.
        View ways = Jobs.popup();
        Jobs.usable(ways.getRootView());
        Jobs.tap(withText(ways, "从相册选择"));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery is started for a result with the request code 32, and receiveResult below
        // answers that same intent.
        assertEquals(32, pick.requestCode);
        // A 4×4 PNG is written to the cache directory. try-with-resources closes the stream before
        // the file's URI is handed back as the picked photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "knife.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The compressor runs as the system would run its service; its broadcast leads to the upload.
        Intent compress = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(LGImgCompressorIntentService.class, compress).create().handleIntent().destroy();
        Server.waitFor(() -> grid.getChildCount() == tiles);
    }

    /**
     * The search is depth-first, checking a view before its children, and returns the first
     * TextView whose whole text equals text. It returns null when none matches. Non-group views
     * skip the loop, because the instanceof test is part of its condition.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void browseActivityReviewsThenComment() throws Exception {
        ActivityRetrospectActivity activity = Jobs.open(ActivityRetrospectActivity.class);
        RecyclerView reviews = pageView(activity, 0).findViewById(R.id.activity_retrospect_recycler);
        Server.waitFor(() -> reviews.getChildCount() >= 2);
        Jobs.usable(activity);
        // The first row's item view is tapped, and the intent's id must be "31".
        Jobs.tap(reviews.getChildAt(0).findViewById(R.id.item));
        Intent intent = next(activity);
        assertEquals("31", intent.getStringExtra("id"));

        ActivityRetrospectDetailActivity detail = Jobs.open(ActivityRetrospectDetailActivity.class, intent);
        TextView title = detail.findViewById(R.id.detail_title);
        Server.waitFor(() -> "Autumn market".equals(title.getText().toString()));
        // The comment request carrying 31 is waited for separately, because it can come after the
        // title.
        Server.waitFor(() -> sent("crv.ole.memberClass.getContentComment", "31"));
        Jobs.usable(detail);
        // 分享 offers WeChat friends and Moments; a finger picks the first.
        Jobs.tap(detail.findViewById(R.id.detail_share));
        android.app.AlertDialog chooser = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        Jobs.usable(chooser.getWindow().getDecorView());
        // The chooser's first list row is tapped, and the dialog must then be closed.
        Jobs.tap(chooser.getListView().getChildAt(0));
        assertFalse(chooser.isShowing());
        Jobs.tap(detail.findViewById(R.id.detail_comment));
        Intent comment = next(detail);
        assertEquals(ActivityRetrospectCommentActivity.class.getName(), comment.getComponent().getClassName());

        ActivityRetrospectCommentActivity commentScreen = Jobs.open(ActivityRetrospectCommentActivity.class, comment);
        Jobs.usable(commentScreen);
        // A photo is added by finger, from the gallery in the pop-up of ways.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addPhoto(commentScreen, commentScreen.findViewById(R.id.recycler_pic), 2);
        Jobs.usable(commentScreen);
        ((EditText) commentScreen.findViewById(R.id.comment_edit)).setText("Come again next year");
        Jobs.tap(commentScreen.findViewById(R.id.title_iv_1));
        Server.waitFor(commentScreen::isFinishing);
        // The comment request must carry MEMBER_CLASSROOM, the same type the class collect request
        // carries.
        assertTrue(sent("crv.ole.memberClass.sendContentComment", "MEMBER_CLASSROOM"));
    }

    @Test
    public void browseThePresaleList() {
        // As the link "appPreSaleList" opens it.
        CrvPreSaleProductListActivity activity = Jobs.open(CrvPreSaleProductListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler);
        // At least three items must be in the adapter. productNames reads only laid-out rows, and
        // the first three must be in the server's order.
        Server.waitFor(() -> list.getAdapter().getItemCount() >= 3);
        Jobs.usable(activity);
        assertEquals(List.of("Iberico ham", "Truffle oil", "Saffron threads"), productNames(list));
        // An open presale, an ended one and one not yet started: their state words read on the placeholders the code paints under them.
        assertEquals("立即购买", Jobs.text(list.getChildAt(0), R.id.tx_state));
        assertEquals("已结束", Jobs.text(list.getChildAt(1), R.id.tx_state));
        assertEquals("敬请期待", Jobs.text(list.getChildAt(2), R.id.tx_state));
        Jobs.readable(activity.getWindow().getDecorView());

        // The first tap on price sorts from the cheapest; the new tab gives the server's order back.
        Jobs.tap(activity.findViewById(R.id.rl_price));
        Server.waitFor(() -> productNames(list).get(0).equals("Truffle oil"));
        Jobs.tap(activity.findViewById(R.id.ll_new));
        Server.waitFor(() -> productNames(list).get(0).equals("Iberico ham"));
        Jobs.tap(list.getChildAt(1).findViewById(R.id.ll_content));
        Intent detail = next(activity);
        assertEquals(NewPreProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P2", detail.getStringExtra("activityId"));
    }

    /** On the shipped replies a class video's products are listed once each. */
    @Test
    public void classVideoProductsOnTheShippedReplies() {
        // The shipped-reply server replaces the logIn one, and the first video row is opened from
        // its list.
        server = Jobs.start(Jobs.SHIPPED);
        MemberClassVideoListActivity activity = Jobs.open(MemberClassVideoListActivity.class);
        RecyclerView videos = pageView(activity, 0).findViewById(R.id.recyclerView);
        Server.waitFor(() -> videos.getChildCount() >= 1);
        Jobs.tap(videos.getChildAt(0).findViewById(R.id.content));
        MemberClassVideoDetailActivity detail = Jobs.open(MemberClassVideoDetailActivity.class, next(activity));
        Server.waitFor(() -> detail.findViewById(R.id.tx_goods) != null && detail.findViewById(R.id.tx_goods).isShown()); // its row comes with the video's reply
        Jobs.tap(detail.findViewById(R.id.tx_goods));
        MemberClassProductsListActivity products = Jobs.open(MemberClassProductsListActivity.class, next(detail));
        RecyclerView productList = products.findViewById(R.id.recycler_products);
        // At least two laid-out rows are waited for, then Jobs.idle runs pending work. After that
        // the adapter must hold exactly two items, so no product appears twice.
        Server.waitFor(() -> productList.getChildCount() >= 2);
        Jobs.idle();
        assertEquals(2, productList.getAdapter().getItemCount());
        Jobs.usable(products);
    }

    /** On the shipped replies a presale opens from the list by finger and shows its struck price and its delivery; and both its detail pictures; the list's Green tea opens and buys Green tea, two of them. */
    @Test
    public void openAPresaleOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        CrvPreSaleProductListActivity activity = Jobs.open(CrvPreSaleProductListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Both the adapter count and the laid-out children must reach two, since the first child's
        // content view is tapped next.
        Server.waitFor(() -> list.getAdapter().getItemCount() >= 2 && list.getChildCount() >= 2);
        Jobs.usable(activity);
        Jobs.tap(list.getChildAt(0).findViewById(R.id.ll_content));
        NewPreProductDetailActivity detail = Jobs.open(NewPreProductDetailActivity.class, next(activity));
        TextView shipping = detail.findViewById(R.id.ll_fh_title);
        Server.waitFor(() -> "发货时间".equals(shipping.getText().toString()));
        assertEquals("Green tea 250g", ((TextView) detail.findViewById(R.id.product_nameTv)).getText().toString());
        assertEquals("¥59", ((TextView) detail.findViewById(R.id.ole_price)).getText().toString());
        Jobs.usable(detail); // its banner pictures come a moment after its words
        SearchAndProductJobsTest.bannerHeadsThePage(detail);
        // Its two detail pictures stack, each as wide as the page.
        ViewGroup pictures = detail.findViewById(R.id.content_layout);
        assertEquals(2, pictures.getChildCount());
        assertEquals(pictures.getWidth(), pictures.getChildAt(0).getWidth());
        assertEquals(pictures.getWidth(), pictures.getChildAt(1).getWidth());
        // The shipped sale is running, so it is bought from its page.
        Jobs.tap(detail.findViewById(R.id.right_tv));
        android.widget.PopupWindow buy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // One tap on the add control comes before the account button. The preBuyNow request then
        // must carry number 2 along with activity 101 and goods 1001.
        Jobs.tap(buy.getContentView().findViewById(R.id.product_add_layout));
        Jobs.tap(buy.getContentView().findViewById(R.id.product_accountBtn));
        Server.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent order = next(detail);
        assertEquals(NewPreConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(Jobs.sent(server, "crv.ole.appV4.preSaleCart.preBuyNow", "\"activityId\":\"101\"", "\"number\":2", "\"goodsId\":\"1001\""));
        // Its confirm page lists the two bought at their price, and pays that amount.
        NewPreConfirmOrderActivity confirm = Jobs.open(NewPreConfirmOrderActivity.class, order);
        Server.waitFor(() -> Jobs.text(confirm, R.id.tv_price_amount).length() > 0);
        // The confirm page must read the name, "x2" and the amount 118.0, which is 2 × 59 from the
        // detail's ¥59 price. The pay popup must show the same amount.
        assertEquals("Green tea 250g x2 118.0", Jobs.text(confirm, R.id.names) + " " + Jobs.text(confirm, R.id.pro_nums) + " " + Jobs.text(confirm, R.id.tv_price_amount));
        CheckoutAndPayJobsTest.submitAndPay(server, confirm, R.id.tv_price_amount, "301001");
        assertEquals("118.0", Jobs.text(Jobs.popup(), R.id.choose_pay_amount));
    }

    /**
     * Only laid-out rows are read, and rows without tx_product_name are skipped, so the names
     * follow the on-screen order.
     */
    private static List<String> productNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tx_product_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * The storeId SUP1 is passed, and the helper returns once the merchant name "Alpine Dairy"
     * shows, so callers start from a loaded page.
     */
    private MerchantHomeActivity openMerchant() {
        // As the link "merchant" opens a brand shop.
        MerchantHomeActivity activity = Jobs.open(MerchantHomeActivity.class, new Intent().putExtra("storeId", "SUP1"));
        TextView name = activity.findViewById(R.id.tv_merchant_name);
        Server.waitFor(() -> "Alpine Dairy".equals(name.getText().toString()));
        return activity;
    }

    @Test
    public void visitABrandMerchantShop() {
        MerchantHomeActivity activity = openMerchant();
        assertTrue(sent("crv.ole.merchant.getStoreInfo", "SUP1"));
        assertEquals("Brand store", ((TextView) activity.findViewById(R.id.tv_store_type)).getText().toString());
        RecyclerView components = activity.findViewById(R.id.recycler_parent);
        // The store-name component heads the page; a banner, a video and two picture floors are its rows.
        Server.waitFor(() -> components.getAdapter().getItemCount() == 4);
        assertTrue(sent("crv.ole.merchant.getMerchantShopConfigInfo", "SUP1"));
        Server.waitFor(() -> sent("crv.ole.merchant.getMerchantGoodsSearch", "G1,G2"));
        Jobs.usable(activity);
    }

    /** On the shipped replies a brand shop shows its logo and floors, and its picture floor opens the brand page, titled. */
    @Test
    public void visitABrandShopOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        MerchantHomeActivity activity = Jobs.open(MerchantHomeActivity.class, new Intent().putExtra("storeId", "S001"));
        RecyclerView components = activity.findViewById(R.id.recycler_parent);
        // The wait needs an adapter, two floors and a logo drawable together, because the adapter
        // is set only after the reply.
        Server.waitFor(() -> components.getAdapter() != null && components.getAdapter().getItemCount() == 2
                && ((ImageView) activity.findViewById(R.id.iv_merchant_logo)).getDrawable() != null);
        // The slide banner's picture opens its activity.
        Jobs.tap(((ViewGroup) Jobs.find(components.getChildAt(0), com.bigkoo.convenientbanner.ConvenientBanner.class)).getChildAt(1));
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(next(activity).getStringExtra("url").contains("id=103&"));
        // The second floor is scrolled into view and its view holder awaited before its background
        // picture is tapped.
        components.scrollToPosition(1);
        Server.waitFor(() -> components.findViewHolderForAdapterPosition(1) != null);
        Jobs.usable(activity); // its pictures come a moment after its floors
        Jobs.tap(components.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_background));
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        WebActionActivity page = Jobs.open(WebActionActivity.class, next(activity));
        Server.waitFor(() -> "Sample Store".equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString()));
        // Each of the shop's two categories lists its own goods.
        Jobs.tap(activity.findViewById(R.id.tv_classify));
        RecyclerView categories = activity.findViewById(R.id.recycler_view);
        RecyclerView goods = activity.findViewById(R.id.ry_classify_content_list);
        // Both lists must have two children before the first category's goods are read.
        Server.waitFor(() -> categories.getChildCount() == 2 && goods.getChildCount() == 2);
        assertEquals("Green tea 250g Sparkling water 6x330ml", titles(goods));
        Jobs.tap(categories.getChildAt(1));
        // The second category is tapped, and the test waits for a search carrying categoryId "102"
        // with the dialog closed, so the goods read next are the new ones.
        Server.waitFor(() -> sent("crv.ole.merchant.searchCategoryGoods", "\"categoryId\":\"102\"") && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Sea salt crackers Dark chocolate 100g", titles(goods));
    }

    /**
     * The cast assumes every laid-out child has tx_product_title. The titles are joined with
     * single spaces, in on-screen order.
     */
    private static String titles(RecyclerView goods) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < goods.getChildCount(); i++) {
            titles.add(((TextView) goods.getChildAt(i).findViewById(R.id.tx_product_title)).getText().toString());
        }
        return String.join(" ", titles);
    }

    /** The swiper floor's products are opened and added by finger, its picture opens the brand page, and 更多 shares the shop. */
    @Test
    public void useAMerchantShopsSwiperFloorAndMenu() {
        MerchantHomeActivity activity = openMerchant();
        RecyclerView components = activity.findViewById(R.id.recycler_parent);
        Server.waitFor(() -> components.getAdapter().getItemCount() == 4);
        // The fourth floor (position 3) is scrolled to, and its view holder's view is kept. All
        // finds below search only that floor.
        components.scrollToPosition(3);
        Server.waitFor(() -> components.findViewHolderForAdapterPosition(3) != null);
        View floor = components.findViewHolderForAdapterPosition(3).itemView;
        Server.waitFor(() -> Jobs.withId(floor, R.id.tx_product_name_two, new ArrayList<>()).stream()
                .anyMatch(v -> "Mountain butter".equals(((TextView) v).getText().toString())));
        Jobs.usable(activity);
        Jobs.tap(Jobs.withId(floor, R.id.tx_product_name_one, new ArrayList<>()).get(0));
        assertEquals("G1", next(activity).getStringExtra("goodsId"));
        // The second add-to-cart view's tap must send addGoods with G2. The first name's tap must
        // open goodsId G1.
        Jobs.tap(Jobs.withId(floor, R.id.im_add_car_two, new ArrayList<>()).get(0));
        Server.waitFor(() -> sent("crv.ole.appV4.preSaleCart.addGoods", "G2"));
        Jobs.tap(floor.findViewById(R.id.img_background));
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("ACT9", next(activity).getStringExtra("activityId"));

        Jobs.tap(activity.findViewById(R.id.iv_menu));
        View menu = Jobs.popup();
        Jobs.usable(menu.getRootView());
        Jobs.tap(menu.findViewById(R.id.tv_share));
        android.app.AlertDialog chooser = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        Jobs.usable(chooser.getWindow().getDecorView());
        Jobs.tap(chooser.getListView().getChildAt(0));
        // The first share choice is tapped, and the last shared text must contain
        // brand_merchant_page.
        assertTrue(com.umeng.socialize.ShareAction.getLastShared().getText().contains("brand_merchant_page"));
    }

    /** A shop's goods sorted by sales or price, fewest or cheapest first, go back to most first when the tab is tapped again after another tab (job 123). */
    @Test
    public void aShopsSortTabComesBackSortingFromTheMost() {
        // The named data set memberclub-shop-sort replaces the logIn server. The first search must
        // sort by INTEGRATION_DESC before any tab is tapped.
        server = Jobs.start("memberclub-shop-sort");
        MerchantHomeActivity activity = Jobs.open(MerchantHomeActivity.class, new Intent().putExtra("storeId", "SUP1"));
        RecyclerView components = activity.findViewById(R.id.recycler_parent);
        Server.waitFor(() -> components.getChildCount() == 1 && Jobs.sent(server, "crv.ole.merchant.getMerchantGoodsSearch", "INTEGRATION_DESC"));
        View floor = components.getChildAt(0);
        // Tapping the sales tab twice asks for VOLUME_ASC. Another tab and then sales must give
        // VOLUME_DESC after the last VOLUME_ASC. The same pattern is then checked with price:
        // PRICE_ASC, then PRICE_DESC.
        tapTabs(floor, R.id.rl_xl, R.id.rl_xl);
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.merchant.getMerchantGoodsSearch", "VOLUME_ASC"));
        tapTabs(floor, R.id.ll_new, R.id.rl_xl);
        Server.waitFor(() -> sortedAfter("VOLUME_ASC", "VOLUME_DESC"));
        tapTabs(floor, R.id.rl_price, R.id.rl_price);
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.merchant.getMerchantGoodsSearch", "PRICE_ASC"));
        tapTabs(floor, R.id.rl_xl, R.id.rl_price);
        Server.waitFor(() -> sortedAfter("PRICE_ASC", "PRICE_DESC"));
    }

    /**
     * Each tab is tapped and the looper idled before the next tap, so every tap's search is sent
     * in the order of the taps.
     */
    private static void tapTabs(View floor, int... tabs) {
        for (int tab : tabs) {
            Jobs.tap(floor.findViewById(tab));
            Jobs.idle();
        }
    }

    /** Whether a goods search sorted by {@code then} was sent after the last one sorted by {@code first}. */
    private boolean sortedAfter(String first, String then) {
        // The goods searches are collected in the order sent. last becomes the index of the final
        // one containing first, and stays -1 if none does.
        List<String> searches = new ArrayList<>();
        server.requests().stream().filter(r -> r.startsWith("crv.ole.merchant.getMerchantGoodsSearch ")).forEach(searches::add);
        int last = -1;
        for (int i = 0; i < searches.size(); i++) {
            last = searches.get(i).contains(first) ? i : last;
        }
        // Only searches after last are checked. For [VOLUME_DESC, VOLUME_ASC, INTEGRATION_DESC,
        // VOLUME_DESC] with first VOLUME_ASC, last is 1 and the tail holds VOLUME_DESC, so the
        // result is true. With no VOLUME_ASC, the result is false.
        return last >= 0 && searches.subList(last + 1, searches.size()).stream().anyMatch(r -> r.contains(then));
    }

    @Test
    public void browseAMerchantsCategories() {
        MerchantHomeActivity activity = openMerchant();
        Jobs.tap(activity.findViewById(R.id.tv_classify));
        RecyclerView categories = activity.findViewById(R.id.recycler_view);
        Server.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        // The first category's goods are shown at once.
        Server.waitFor(() -> sent("crv.ole.merchant.searchCategoryGoods", "CAT1"));
        RecyclerView goods = activity.findViewById(R.id.ry_classify_content_list);
        Server.waitFor(() -> goods.getChildCount() == 2);
        Jobs.usable(activity);
        assertTrue(goods.getChildAt(1).findViewById(R.id.tx_product_title).isShown());
        // Each goods row is as wide as the list.
        for (int i = 0; i < 2; i++) {
            assertEquals(goods.getWidth(), goods.getChildAt(i).getWidth());
        }
        // The word for no goods, under the list, lies under the first row.
        View none = ((ViewGroup) goods.getParent().getParent()).getChildAt(0);
        assertTrue(top(none) >= top(goods.getChildAt(0)) && top(none) + none.getHeight() <= top(goods.getChildAt(0)) + goods.getChildAt(0).getHeight());

        Jobs.tap(categories.getChildAt(1));
        Server.waitFor(() -> sent("crv.ole.merchant.searchCategoryGoods", "CAT2"));
    }

    @Test
    public void brandPromotionPage() {
        // As a merchant's activity banner opens it.
        Intent intent = new Intent(BaseApplication.getInstance(), WebActionActivity.class)
                .putExtra("url", server.url() + "/h5/brand.html").putExtra("activityId", "ACT1");
        WebActionActivity activity = Jobs.open(WebActionActivity.class, intent);
        TextView title = activity.findViewById(R.id.tv_title);
        Server.waitFor(() -> "Winter brand week".equals(title.getText().toString()));
        Jobs.usable(activity);
        WebView web = activity.findViewById(R.id.baseWebView);
        assertEquals(server.url() + "/h5/brand.html", shadowOf(web).getLastLoadedUrl());

        // The page asks to add a product to the cart through its JS object.
        JSHook page = (JSHook) shadowOf(web).getJavascriptInterface("MethodChannel");
        page.jsToOcWithPrams("{\"type\":\"brand_addCart\",\"data\":{\"id\":\"G7\"}}");
        Server.waitFor(() -> activity.getString(R.string.add_car_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("crv.ole.appV4.preSaleCart.addGoods", "G7"));

        // 更多 offers 首页 (the page hides 分享): a finger taps it, and the home page opens.
        Jobs.tap(activity.findViewById(R.id.iv_menu));
        View menu = Jobs.popup();
        Jobs.usable(menu.getRootView());
        // The menu's home view is tapped, and the started intent must target MainActivity.
        Jobs.tap(menu.findViewById(R.id.tv_home));
        assertEquals(com.bellaza.ole.home.activity.MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
