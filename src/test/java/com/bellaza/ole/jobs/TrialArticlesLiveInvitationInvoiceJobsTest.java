/*
 * Robolectric tests walk the app's screens for trials and trial reports, articles and magazines,
 * invitations, live streams and e-invoices, checking what each screen shows and which requests it
 * sends to a stub server. Before each test a stub starts on the trial-articles data and a
 * logged-in member is cached. Tests open activities through Robolectric's builder and follow the
 * intents each screen starts. They wait on the paused main looper with Server.waitFor and tap
 * through Jobs helpers, some of which also check that a screen is usable. Some tests swap the stub
 * for one on the shipped replies; the shared server field is what sent searches, so its request
 * log always belongs to the current stub.
 */
package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
import com.bellaza.ole.base.web.JSHook;
import com.bellaza.ole.home.activity.TrialDetailActivity;
import com.bellaza.ole.home.fragment.ArticleDetailActivity;
import com.bellaza.ole.information.activity.MagazineActivity;
import com.bellaza.ole.information.fragment.ReadFragment;
import com.bellaza.ole.invitation.activity.InvitationActivity;
import com.bellaza.ole.invitation.activity.InvitationListActivity;
import com.bellaza.ole.live.activity.LiveListActivity;
import com.bellaza.ole.live.activity.PreLivingActivity;
import com.bellaza.ole.merchant.activity.MerchantOrderInfoActivity;
import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.information.activity.ThematicDetailsActivity;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.ole.shopping.activity.TrialActiveListActivity;
import com.bellaza.ole.trial.activity.EvaluationDetailActivity;
import com.bellaza.ole.trial.activity.EvaluationListActivity;
import com.bellaza.ole.trial.activity.ExperienceListActivity;
import com.bellaza.ole.trial.activity.TrialAndEvaListActivity;
import com.bellaza.ole.trial.activity.TrialApplyActivity;
import com.bellaza.ole.trial.activity.TrialInfoActivity;
import com.bellaza.ole.trial.activity.TrialListActivity;
import com.bellaza.ole.trial.activity.TrialOverdueListActivity;
import com.bellaza.ole.trial.activity.TrialProductDetilActivity;
import com.bellaza.ole.trial.activity.TrialProductFragment;
import com.bellaza.ole.trial.activity.TrialReportFragment;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.invoice.activity.EmailAddressActivity;
import com.bellaza.ole.invoice.activity.InvoiceDetailActivity;
import com.bellaza.ole.invoice.activity.InvoiceListActivity;
import com.bellaza.ole.invoice.activity.InvoiceShowActivity;
import com.bellaza.ole.invoice.activity.InvoiceStatusActivity;
import com.bellaza.ole.invoice.activity.InvoicingActivity;
import com.bellaza.ole.invoice.activity.TitleEditActivity;
import com.bellaza.ole.invoice.activity.TitleListActivity;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.github.barteksc.pdfviewer.PDFView;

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
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** Trial, articles and magazines, live, invitation and invoice jobs, on src/test/resources/data/trial-articles. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrialArticlesLiveInvitationInvoiceJobsTest {

    /**
     * The current test's stub server; sent reads its request log, so a test that reassigns it to a
     * shipped-replies stub makes every later sent call look at that stub instead.
     */
    StubServer server;

    /**
     * Runs before each test and must come before any screen opens, since the screens read the
     * cached session, user id, login flag and member record set here.
     */
    @Before
    public void logIn() {
        // Each test starts on this data folder unless it starts its own stub, which then replaces
        // the field.
        server = Server.start(new File("src/test/resources/data/trial-articles"));
        OleCacheUtils.saveSessionId("stub-session-10001");
        OleCacheUtils.saveUserId("10001");
        OleCacheUtils.saveLastLoginStatus(true);
        // The member record uses the same id as the cached user id; the invitation test later
        // looks for that id in its request.
        MemberinfoBean member = new MemberinfoBean();
        member.member_id = "10001";
        member.mobile = "13800000000";
        BaseApplication.getInstance().saveMemberInfo(member);
    }

    /** Lets the taps' debouncing end before the next test, which starts on a fresh main looper. */
    @After
    public void settle() {
        Server.settle();
    }

    /**
     * Sets the intent's component to type, so the caller's own intent now names that class, then
     * runs the activity through create, start, resume and visible and returns it; intents taken
     * from next already name the class, so setClass only repeats it.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * True when any logged request starts with the method plus a space and contains every part as
     * a plain substring. For example, sent("POST /einvoice/order/query/id", "sheetId=100201")
     * matches a line for that path holding that text. With no parts, any request with that method
     * counts. For RPC calls the method is an api id such as crv.ole.template.tryuseList.
     */
    boolean sent(String method, String... parts) {
        return server.requests().stream().anyMatch(r -> r.startsWith(method + " ")
                && Arrays.stream(parts).allMatch(r::contains));
    }

    /**
     * Casts whatever view the id finds to TextView and returns its text as a String.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Drains the activity's queue of started intents until one names the given class and returns
     * it, or null once the queue is empty. Intents for other classes popped on the way are lost,
     * so a test that needs several must take them in the order they were started.
     */
    static Intent next(Activity a, Class<?> type) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            // Matches on the component's class name, which every intent started with an explicit
            // class carries.
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Returns the list only once its adapter exists, holds exactly count items and has laid out at
     * least one row, so taps and reads that follow find real child views.
     */
    static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView list = a.findViewById(id);
        Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** The row's own view, inside the swipe layout that holds the delete menu, once the list holds two rows. */
    static View titleRow(Activity a, int position) {
        // Two rows is the title count of the trial-articles data.
        return titleRow(a, position, 2);
    }

    /** The row's own view once the list holds count rows. */
    static View titleRow(Activity a, int position, int count) {
        // The swipe layout wraps each row; its swipe_content child holds the row's own layout as
        // its first child, the target of taps, while the swipe_right sibling holds the delete menu
        // that deleteTitle uses.
        ViewGroup row = rows(a, R.id.rl_invoice_list, count).getChildAt(position).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content);
        return row.getChildAt(0);
    }

    @Test
    public void askForAnEInvoiceForAnOrder() {
        // An empty intent opens the form with no order filled in.
        InvoicingActivity a = open(InvoicingActivity.class, new Intent());
        // A malformed number: the dialog says so and 确定 closes it.
        ((EditText) a.findViewById(R.id.et_order_num)).setText("1-2");
        // Submitting the malformed number shows the error dialog at once, with no request needed.
        Jobs.tap(a.findViewById(R.id.tv_confirm));
        // getLatestDialog returns the most recently shown dialog, here the one the bad number
        // raised.
        Dialog wrong = ShadowDialog.getLatestDialog();
        Jobs.usable(wrong.getWindow().getDecorView());
        Jobs.tap(wrong.findViewById(R.id.confim));
        assertFalse(wrong.isShowing());
        ((EditText) a.findViewById(R.id.et_order_num)).setText("100201");
        Jobs.tap(a.findViewById(R.id.tv_confirm));
        // The amount comes from the order query reply, and the form shows it with one decimal, so
        // the wait ends only after that reply has been handled.
        Server.waitFor(() -> "¥99.0".equals(text(a, R.id.tv_title_money)));
        assertTrue(sent("POST /einvoice/order/query/id", "sheetId=100201"));

        // The purchaser row opens the title picker as a separate activity; its intent is taken
        // from the form's queue and opened by hand.
        Jobs.tap(a.findViewById(R.id.rl_purchaser_name));
        Intent pick = next(a, TitleListActivity.class);
        TitleListActivity titles = open(TitleListActivity.class, pick);
        // titleRow waits for both titles to be laid out before the usable check, so that check
        // sees the filled list.
        View first = titleRow(titles, 0);
        Jobs.usable(titles);
        // Tapping a title finishes the picker. No result is delivered to the form here, yet the
        // form's title name and type fields then read the picked title.
        Jobs.tap(first);
        assertTrue(titles.isFinishing());
        assertEquals("Example Ltd", text(a, R.id.et_title_name));
        assertEquals("企业", text(a, R.id.et_tittle_type));

        Jobs.usable(a);
        // Submitting sends the apply request; the form finishes once the reply comes, so the test
        // waits for that.
        Jobs.tap(a.findViewById(R.id.ll_invoicing));
        Server.waitFor(a::isFinishing);
        // purchaserType=2 goes with the enterprise (企业) title picked above, while the personal
        // title in manageInvoiceTitles sends 1; on failure the message prints the whole request
        // log.
        assertTrue(server.requests().toString(), sent("POST /einvoice/invoice/apply", "orderNo=100201",
                "purchaserName=Example Ltd", "purchaserTaxNo=91310000000000000X", "email=ltd@example.com", "purchaserType=2"));
        // The form started the status screen on success; it shows the receipt number from the
        // intent.
        Intent status = next(a, InvoiceStatusActivity.class);
        InvoiceStatusActivity s = open(InvoiceStatusActivity.class, status);
        assertEquals("小票号码：100201", text(s, R.id.tv_sheet_id));
        Jobs.usable(s);
    }

    /** On the shipped replies 增值发票 of the Me tab lists the member's two invoices. */
    @Test
    public void seeMyInvoicesOnTheShippedReplies() {
        // Swapping the field for the shipped stub points sent and the screens' requests at the
        // shipped replies for the rest of this test.
        server = Jobs.start(Jobs.SHIPPED);
        com.bellaza.ole.home.activity.MainActivity main = Jobs.open(com.bellaza.ole.home.activity.MainActivity.class, new Intent());
        // Taps the bottom bar's tab for MainActivity.FIVE, which holds the 增值发票 entry.
        Jobs.tap(((com.bellaza.ole.home.view.BottomBar) main.findViewById(R.id.bottomBar)).getView(com.bellaza.ole.home.activity.MainActivity.FIVE));
        // Idling lets the tab switch finish so the entry's view is attached and can take a tap.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the click debounce left by the tab tap, which would otherwise swallow the next
        // tap.
        Jobs.resetClickDebounce();
        Jobs.tap(main.findViewById(R.id.ll_zzfp));
        InvoiceListActivity a = open(InvoiceListActivity.class, next(main, InvoiceListActivity.class));
        RecyclerView list = rows(a, R.id.rl_invoice_list, 2);
        // On the shipped replies the second invoice's amount reads with two decimals.
        assertEquals("¥99.00", ((TextView) list.getChildAt(1).findViewById(R.id.tv_invoice_money)).getText().toString());
        Jobs.usable(a);
    }

    /** On the shipped replies a receipt number gets its amount, the title reads 企业 with its phone, and 提交 sends the request. */
    @Test
    public void askForAnEInvoiceOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        InvoiceListActivity list = Jobs.open(InvoiceListActivity.class);
        Jobs.tap(list.findViewById(R.id.ll_invoicing));
        // The invoice list's ll_invoicing entry starts the invoicing form.
        InvoicingActivity a = Jobs.open(InvoicingActivity.class, next(list, InvoicingActivity.class));
        ((EditText) a.findViewById(R.id.et_order_num)).setText("100201");
        Jobs.tap(a.findViewById(R.id.tv_confirm));
        Server.waitFor(() -> "¥99.0".equals(text(a, R.id.tv_title_money)));
        Jobs.tap(a.findViewById(R.id.rl_purchaser_name));
        TitleListActivity titles = Jobs.open(TitleListActivity.class, next(a, TitleListActivity.class));
        // With a single shipped title, the tap goes straight to the swipe_content container of the
        // only row.
        Jobs.tap(rows(titles, R.id.rl_invoice_list, 1).getChildAt(0).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content));
        // Joins the type and phone fields so one assert checks both were filled from the picked
        // title.
        assertEquals("企业 0755-86000000", text(a, R.id.et_tittle_type) + " " + text(a, R.id.et_phone_num));
        Jobs.usable(a);
        Jobs.tap(a.findViewById(R.id.ll_invoicing));
        // Waits for the apply request itself, since it leaves asynchronously after the tap; the
        // phone travels as purchaserAddrTel.
        Server.waitFor(() -> Jobs.sent(server, "POST /einvoice/invoice/apply", "orderNo=100201", "purchaserAddrTel=0755-86000000", "purchaserType=2"));
    }

    @Test
    public void seeMyInvoicesAndEMailOne() {
        InvoiceListActivity a = open(InvoiceListActivity.class, new Intent());
        // The trial-articles data holds two invoices; the second reads ¥12.50.
        RecyclerView list = rows(a, R.id.rl_invoice_list, 2);
        assertEquals("¥12.50", ((TextView) list.getChildAt(1).findViewById(R.id.tv_invoice_money)).getText().toString());
        Jobs.usable(a);
        // Tapping the first row starts its detail screen, which shows its type and number.
        Jobs.tap(list.getChildAt(0));
        InvoiceDetailActivity d = open(InvoiceDetailActivity.class, next(a, InvoiceDetailActivity.class));
        assertEquals("增值普通发票", text(d, R.id.tv_invoice_type));
        assertEquals("00000001", text(d, R.id.tv_invoice_no));

        Jobs.usable(d);
        // 复制链接 copies the PDF's link and says so in a dialog that 确定 closes.
        Jobs.tap(d.findViewById(R.id.rl_copy_link));
        Dialog copied = ShadowDialog.getLatestDialog();
        Jobs.usable(copied.getWindow().getDecorView());
        Jobs.tap(copied.findViewById(R.id.confim));
        assertFalse(copied.isShowing());
        Jobs.tap(d.findViewById(R.id.rl_invoice_show));
        Intent show = next(d, InvoiceShowActivity.class);
        // The detail passes the invoice's id to the PDF screen; the same id later goes out as
        // mainId in the mail request.
        assertEquals(7001, show.getIntExtra("invoice_id", 0));
        InvoiceShowActivity s = open(InvoiceShowActivity.class, show);
        PDFView pdf = s.findViewById(R.id.pdfView);
        // The PDF is loaded asynchronously; one page means the file arrived and was parsed.
        Server.waitFor(() -> pdf.getPageCount() == 1);

        Jobs.usable(s);
        Jobs.tap(s.findViewById(R.id.tv_send_email));
        EmailAddressActivity e = open(EmailAddressActivity.class, next(s, EmailAddressActivity.class));
        ((EditText) e.findViewById(R.id.et_email)).setText("member@example.com");
        Jobs.usable(e);
        // The address screen finishes right after the tap, before the mail request is seen, so the
        // request is waited for afterwards.
        Jobs.tap(e.findViewById(R.id.tv_confirm));
        assertTrue(e.isFinishing());
        Server.waitFor(() -> sent("POST /einvoice/invoice/send/mail", "mail=member@example.com", "mainId=7001"));
    }

    @Test
    public void manageInvoiceTitles() {
        TitleListActivity a = open(TitleListActivity.class, new Intent());
        // Both a title row and the add button must be at least 48 dp high to take a finger.
        assertTrue(fingerHigh(titleRow(a, 1)) && fingerHigh(a.findViewById(R.id.tv_add_title)));
        Jobs.tap(titleRow(a, 0));
        Intent edit = next(a, TitleEditActivity.class);
        TitleEditActivity e = open(TitleEditActivity.class, edit);
        assertEquals("Example Ltd", text(e, R.id.et_invoice_title));
        Jobs.usable(e);
        // After this first tap the button reads 保存; only the second tap, after the email changes,
        // is followed by the form finishing.
        Jobs.tap(e.findViewById(R.id.tv_title_save));
        assertEquals("保存", text(e, R.id.tv_title_save));
        ((EditText) e.findViewById(R.id.et_email)).setText("accounts@example.com");
        Jobs.tap(e.findViewById(R.id.tv_title_save));
        Server.waitFor(e::isFinishing);
        assertTrue(sent("POST /einvoice/invoice/title/update", "id=1001", "email=accounts@example.com", "purchaserType=2"));
        // The edit form hands result code 102 back to the title list.
        assertEquals(102, shadowOf(e).getResultCode());

        // A form opened with no title in its intent adds a new title rather than editing one.
        TitleEditActivity add = open(TitleEditActivity.class, new Intent());
        // Choosing the personal type is enough to save: the add request carries purchaserName 个人
        // and purchaserType=1.
        Jobs.tap(add.findViewById(R.id.rb_personage));
        Jobs.usable(add);
        // New titles are saved through ll_title_save, while an edited title uses tv_title_save.
        Jobs.tap(add.findViewById(R.id.ll_title_save));
        Server.waitFor(add::isFinishing);
        assertTrue(sent("POST /einvoice/invoice/title/add", "purchaserName=个人", "purchaserType=1"));

        // A finger swipes the second title left, taps 删除 and confirms in the dialog.
        deleteTitle(titleRow(a, 1));
        // Matches the second title's id, 1002, as a substring of the delete request.
        Server.waitFor(() -> sent("POST /einvoice/invoice/title/del", "1002"));
    }

    /** A finger swipes the title's row left, taps 删除 and confirms in the dialog. */
    static void deleteTitle(View row) {
        // Uses window coordinates because the motion events go to the root view, whose coordinates
        // are the window's.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        // Each event is stamped 50 ms after the previous one, because t += 50 advances the clock
        // as each event is built.
        long t = android.os.SystemClock.uptimeMillis();
        // A drag at the row's middle height from x 900 to 400, about 500 px leftward. At xxhdpi
        // (density 3) with 360 dp, the screen is 1080 px wide, so 900 starts near the right edge.
        float[][] moves = {{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (float[] m : moves) {
            MotionEvent finger = MotionEvent.obtain(t, t += 50, (int) m[0], m[1], y, 0);
            // Dispatching at the root lets the list and the swipe layout see the drag as a real
            // touch and open the row's menu.
            row.getRootView().dispatchTouchEvent(finger);
            finger.recycle();
        }
        // One second of looper time lets the menu finish opening before its button is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The row's parent is swipe_content and that one's parent is the swipe layout, whose
        // swipe_right child holds 删除 as its first child.
        ViewGroup menu = ((View) row.getParent().getParent()).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
        Jobs.tap(menu.getChildAt(0));
        Dialog ask = ShadowDialog.getLatestDialog();
        Jobs.usable(ask.getWindow().getDecorView());
        // The delete request goes out only after this confirmation.
        Jobs.tap(ask.findViewById(R.id.confim));
    }

    /** Job 139: on the shipped replies a new invoice title joins the list it reloads, an edited one reads its new name, and both stay when the list is opened again. */
    @Test
    public void savedInvoiceTitlesStayOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        TitleListActivity a = open(TitleListActivity.class, new Intent());
        // The shipped replies hold one title; adding a second leaves the new one as the second
        // row.
        addTitle(a);
        assertEquals("Harbour Trading Co", Jobs.text(titleRow(a, 1), R.id.tv_company));
        Jobs.tap(titleRow(a, 0));
        Intent toEdit = next(a, TitleEditActivity.class);
        TitleEditActivity edit = open(TitleEditActivity.class, toEdit);
        // The first tap on tv_title_save comes before the rename and the second after it, matching
        // the two-tap sequence in manageInvoiceTitles.
        Jobs.tap(edit.findViewById(R.id.tv_title_save));
        ((EditText) edit.findViewById(R.id.et_invoice_title)).setText("Example Holdings Ltd");
        Jobs.tap(edit.findViewById(R.id.tv_title_save));
        Server.waitFor(edit::isFinishing);
        // Robolectric does not pass results between activities built on their own, so the edit
        // form's result code and data are handed to the list by hand; the list then reloads.
        shadowOf(a).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Server.waitFor(() -> "Example Holdings Ltd".equals(Jobs.text(titleRow(a, 0), R.id.tv_company)));
        // A fresh list fetches its titles again, so finding both names here shows the stub kept
        // the add and the rename.
        TitleListActivity again = open(TitleListActivity.class, new Intent());
        Server.waitFor(() -> rows(again, R.id.rl_invoice_list, 2).getChildCount() == 2);
        assertEquals("Example Holdings Ltd Harbour Trading Co", Jobs.text(titleRow(again, 0), R.id.tv_company) + " " + Jobs.text(titleRow(again, 1), R.id.tv_company));
    }

    /** Adds Harbour Trading Co to the shipped title alone through 添加抬头, until the list shows both. */
    private static void addTitle(TitleListActivity a) {
        // Waits for the single shipped title before adding, so the count of two below means the
        // new one arrived.
        rows(a, R.id.rl_invoice_list, 1);
        addTitle(a, "Harbour Trading Co", 2);
    }

    /** Adds the company title through 添加抬头, until the list shows count rows. */
    private static void addTitle(TitleListActivity a, String name, int count) {
        Jobs.tap(a.findViewById(R.id.tv_add_title));
        Intent toAdd = next(a, TitleEditActivity.class);
        TitleEditActivity add = open(TitleEditActivity.class, toAdd);
        ((EditText) add.findViewById(R.id.et_invoice_title)).setText(name);
        ((EditText) add.findViewById(R.id.et_tax_id)).setText("91440300000000001A");
        Jobs.tap(add.findViewById(R.id.ll_title_save));
        Server.waitFor(add::isFinishing);
        // As in the edit case, the add form's result is delivered by hand so the list reloads.
        shadowOf(a).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // rows already waits for exactly count items; the outer wait checks that count rows are
        // laid out too.
        Server.waitFor(() -> rows(a, R.id.rl_invoice_list, count).getChildCount() == count);
    }

    /** Job 139: on the shipped replies a title deleted stays gone when 抬头管理 is opened again and in 开具发票's picker. */
    @Test
    public void aDeletedInvoiceTitleStaysGoneOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        TitleListActivity a = open(TitleListActivity.class, new Intent());
        addTitle(a);
        // The first row is the shipped title, whose id 1001 the delete request must carry.
        deleteTitle(titleRow(a, 0));
        // Waits for both the delete request and the list dropping to one item, so the reopened
        // lists below load after the deletion.
        Server.waitFor(() -> sent("POST /einvoice/invoice/title/del", "id=1001") && a.<RecyclerView>findViewById(R.id.rl_invoice_list).getAdapter().getItemCount() == 1);
        TitleListActivity again = open(TitleListActivity.class, new Intent());
        InvoicingActivity invoicing = open(InvoicingActivity.class, new Intent());
        Jobs.tap(invoicing.findViewById(R.id.rl_purchaser_name));
        // Checks the title list opened again and the picker the invoicing form starts; each must
        // hold only the added title.
        for (TitleListActivity titles : new TitleListActivity[] {again, open(TitleListActivity.class, next(invoicing, TitleListActivity.class))}) {
            RecyclerView listed = titles.findViewById(R.id.rl_invoice_list);
            Server.waitFor(() -> listed.getChildCount() > 0);
            assertEquals("1 Harbour Trading Co", listed.getAdapter().getItemCount() + " " + Jobs.text(listed.getChildAt(0), R.id.tv_company));
        }
    }

    /** Jobs 137, 139: on the shipped replies, once the shipped title is deleted, two titles added show in 抬头管理 and in 开具发票's picker, opened again. */
    @Test
    public void titlesAddedToAnEmptiedListStayOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        TitleListActivity a = open(TitleListActivity.class, new Intent());
        // The shipped list holds one title, so titleRow is told to expect one row before the
        // delete.
        deleteTitle(titleRow(a, 0, 1));
        Server.waitFor(() -> a.<RecyclerView>findViewById(R.id.rl_invoice_list).getAdapter().getItemCount() == 0);
        // Adding to the emptied list yields one row, then two; the titles keep the order they were
        // added in.
        addTitle(a, "Harbour Trading Co", 1);
        addTitle(a, "Example Holdings Ltd", 2);
        InvoicingActivity invoicing = open(InvoicingActivity.class, new Intent());
        Jobs.tap(invoicing.findViewById(R.id.rl_purchaser_name));
        for (TitleListActivity titles : new TitleListActivity[] {open(TitleListActivity.class, new Intent()), open(TitleListActivity.class, next(invoicing, TitleListActivity.class))}) {
            assertEquals("Harbour Trading Co Example Holdings Ltd", Jobs.text(titleRow(titles, 0), R.id.tv_company) + " " + Jobs.text(titleRow(titles, 1), R.id.tv_company));
        }
    }

    @Test
    public void browseTrialsAndTrialReviews() {
        TrialAndEvaListActivity a = open(TrialAndEvaListActivity.class, new Intent());
        // The trial list's adapter holds four items on this data; row 2 is a trial whose activity
        // id is 1003.
        RecyclerView trials = rows(a, R.id.ry_trial_list, 4);
        assertTrue(sent("crv.ole.template.tryuseList"));
        assertEquals("Dark chocolate 100g", ((TextView) row(trials, 2).findViewById(R.id.tx_trial_product_name)).getText().toString());
        Jobs.usable(a);
        // The tap goes to the row's content view, which starts the trial's page with its activity
        // id.
        Jobs.tap(row(trials, 2).findViewById(R.id.content));
        assertEquals("1003", next(a, TrialInfoActivity.class).getStringExtra("activeId"));

        Jobs.tap(a.findViewById(R.id.rl_trial_history));
        TrialActiveListActivity history = open(TrialActiveListActivity.class, next(a, TrialActiveListActivity.class));
        Server.waitFor(() -> sent("crv.ole.app.getTryuseData"));
        RecyclerView past = history.findViewById(R.id.trial_active_list_lv);
        // The history list grows as its reply is handled, so the wait is for at least four past
        // trials.
        Server.waitFor(() -> past.getAdapter().getItemCount() >= 4);
        Jobs.usable(history);

        // Scrolling to the last item lays out the reviews section so its more link has a view to
        // tap.
        row(trials, trials.getAdapter().getItemCount() - 1);
        // The tap goes to the parent of rl_more, which opens the full report list.
        Jobs.tap((View) a.findViewById(R.id.rl_more).getParent());
        EvaluationListActivity reviews = open(EvaluationListActivity.class, next(a, EvaluationListActivity.class));
        RecyclerView list = reviews.findViewById(R.id.ry_eva_list);
        Server.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertTrue(sent("crv.ole.trialReport.searchlist"));
        Jobs.usable(reviews);
        // Row 1's content opens TrialDetailActivity with that report's id.
        Jobs.tap(row(list, 1).findViewById(R.id.content));
        assertEquals("102", next(reviews, TrialDetailActivity.class).getStringExtra("id"));
    }

    /** A page of trial reports that could not come (no network) is asked for again by the next pull up, not skipped. */
    @Test
    public void aPageOfTrialReportsThatFailedIsAskedForAgain() {
        EvaluationListActivity reviews = open(EvaluationListActivity.class, new Intent());
        // The first page of reports holds two items.
        RecyclerView list = rows(reviews, R.id.ry_eva_list, 2);
        pullUpFailingFirst(list);
        // Four items means the second page was added after the failed attempt, not lost.
        Server.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // This list sends its page number as a JSON number.
        assertTrue(sent("crv.ole.trialReport.searchlist", "\"pageNum\":2"));
    }

    @Test
    public void viewATrialActivityWithItsProductsAndReports() {
        TrialInfoActivity a = open(TrialInfoActivity.class, new Intent().putExtra("activeId", "101"));
        // The page asks for its products and its reports at once, both with activity id 101.
        Server.waitFor(() -> sent("crv.ole.product.getTryOutDetails", "101") && sent("crv.ole.trialReport.get", "101"));
        ListView products = pageList(a, TrialProductFragment.class);
        // The product list is the TrialProductFragment page's ListView, which holds three products
        // on this data.
        Server.waitFor(() -> products.getAdapter().getCount() == 3);
        ListView reports = pageList(a, TrialReportFragment.class);
        Server.waitFor(() -> reports.getAdapter().getCount() >= 2);
        // The adapter can be full before its rows are laid out, so the wait also needs at least
        // two children.
        Server.waitFor(() -> products.getChildCount() >= 2);
        View second = products.getChildAt(1);
        assertEquals("Dark chocolate 100g", ((TextView) second.findViewById(R.id.tx_trial_product_name)).getText().toString());
        Jobs.usable(a);
        Jobs.tap(second.findViewById(R.id.content));
        Intent detail = next(a, TrialProductDetilActivity.class);
        // The second product row opens the product detail with its own product id.
        assertEquals("102", detail.getStringExtra("productObjId"));
    }

    /** A page of a trial's reports that could not come (no network) ends its pull up and is asked for again by the next. */
    @Test
    public void aPageOfATrialsReportsThatFailedIsAskedForAgain() {
        TrialInfoActivity a = open(TrialInfoActivity.class, new Intent().putExtra("activeId", "101"));
        ListView reports = pageList(a, TrialReportFragment.class);
        Server.waitFor(() -> reports.getAdapter().getCount() >= 2);
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.viewPager);
        // Switches the pager to the reports page without animation so the pull below acts on that
        // page.
        pager.setCurrentItem(1, false);
        pullUpFailingFirst(pager);
        // Unlike the trial-report list, this page sends its page number as a JSON string.
        Server.waitFor(() -> sent("crv.ole.trialReport.get", "\"pageNum\":\"2\""));
    }

    @Test
    public void applyForATrial() {
        TrialProductDetilActivity d = open(TrialProductDetilActivity.class,
                new Intent().putExtra("productObjId", "102").putExtra("activeId", "101"));
        // The apply button becomes visible only after the details reply, so the wait needs both
        // the name and the button.
        Server.waitFor(() -> "Green tea 250g".equals(text(d, R.id.tx_name)) && d.findViewById(R.id.bt_applay).getVisibility() == View.VISIBLE);
        assertTrue(sent("crv.ole.product.getTryOutProductDetails", "102", "101"));
        Jobs.usable(d);
        // Checks that the name and description lie in a scroll view and can be scrolled fully into
        // the window.
        scrolledInto(d.findViewById(R.id.tx_name));
        scrolledInto(d.findViewById(R.id.tx_desc));
        assertEquals("Green tea 250g", text(d, R.id.tx_desc));
        Jobs.tap(d.findViewById(R.id.bt_applay));
        TrialApplyActivity a = open(TrialApplyActivity.class, next(d, TrialApplyActivity.class));
        Jobs.usable(a);
        // Submitting with no address chosen only shows a toast asking for one.
        Jobs.tap(a.findViewById(R.id.bt_applay));
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());

        Jobs.tap(a.findViewById(R.id.rl_select_addr));
        // Jobs.pickAddress picks the second address; its list is kept to check how that row reads.
        ListView addresses = Jobs.pickAddress(a, 1).findViewById(R.id.list_view);
        // getView builds row 1 on its own, so its label can be read even if the row is not laid
        // out.
        assertEquals("Han Mei    13900000000", ((TextView) addresses.getAdapter().getView(1, null, addresses)
                .findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Han Mei", text(a, R.id.tx_applayer_name));
        assertEquals("13900000000", text(a, R.id.tx_applayer_mobile));
        assertEquals("Keyuan Road 2", text(a, R.id.tx_applayer_addr));
        Jobs.usable(a);
        // The agreement box must be checked before the apply request goes out.
        Jobs.tap(a.findViewById(R.id.cb_aggree));
        Jobs.tap(a.findViewById(R.id.bt_applay));
        // After a successful apply the button's text changes to the submitted message, which marks
        // the reply as handled.
        Server.waitFor(() -> "您已提交申请，请耐心等待".equals(text(a, R.id.bt_applay)));
        // The success dialog: 返回试用活动 is tapped by its word and closes the form.
        Dialog done = ShadowDialog.getLatestDialog();
        Jobs.usable(done.getWindow().getDecorView());
        Jobs.tap(done.findViewById(R.id.confim));
        assertTrue(a.isFinishing());
        assertTrue(sent("crv.ole.product.trial.apply", "\"productId\":\"102\"", "\"activeId\":\"101\""));
    }

    /** Jobs 128, 129: on the shipped replies a trial applied for shows first in 查看申请记录, and so on reopening 我的试用. */
    @Test
    public void aTrialAppliedForShowsInItsRecordOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        // Opens product 1002 of trial 1003 on the shipped replies.
        TrialProductDetilActivity d = open(TrialProductDetilActivity.class, new Intent().putExtra("productObjId", "1002").putExtra("activeId", "1003"));
        Server.waitFor(() -> "Sparkling water 6x330ml".equals(text(d, R.id.tx_name)) && d.findViewById(R.id.bt_applay).isShown());
        Jobs.tap(d.findViewById(R.id.bt_applay));
        TrialApplyActivity a = open(TrialApplyActivity.class, next(d, TrialApplyActivity.class));
        Jobs.tap(a.findViewById(R.id.rl_select_addr));
        Jobs.pickAddress(a, 0);
        Jobs.tap(a.findViewById(R.id.cb_aggree));
        Jobs.tap(a.findViewById(R.id.bt_applay));
        Server.waitFor(() -> "您已提交申请，请耐心等待".equals(text(a, R.id.bt_applay)));
        // The dialog's second button starts the list of applications instead of closing the form.
        Jobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancle)); // 查看申请记录
        Intent record = next(a, TrialListActivity.class);
        // Checks the list the dialog opened and a fresh one opened with an empty intent; both must
        // show three applications with the new one first.
        for (Intent mine : new Intent[] {record, new Intent()}) {
            RecyclerView applied = open(TrialListActivity.class, mine).findViewById(R.id.trial_list);
            Server.waitFor(() -> applied.getAdapter() != null && applied.getAdapter().getItemCount() >= 2 && applied.getChildCount() > 0);
            assertEquals("3 Sparkling water 6x330ml", applied.getAdapter().getItemCount() + " " + Jobs.text(row(applied, 0), R.id.tx_trial_product_name));
        }
    }

    @Test
    public void myTrials() {
        TrialListActivity a = open(TrialListActivity.class, new Intent());
        RecyclerView list = rows(a, R.id.trial_list, 2);
        // isHistory 0 asks for current applications; the overdue list below asks with 1.
        assertTrue(sent("crv.ole.product.trial.getApply", "\"isHistory\":\"0\""));
        assertEquals("Dark chocolate 100g", ((TextView) list.getChildAt(1).findViewById(R.id.tx_trial_product_name)).getText().toString());
        Jobs.usable(a);
        Jobs.tap(row(list, 1));
        assertEquals("102", next(a, TrialProductDetilActivity.class).getStringExtra("productObjId"));
        // The title bar's first icon opens the overdue list.
        Jobs.tap(a.findViewById(R.id.title_iv_1));
        TrialOverdueListActivity old = open(TrialOverdueListActivity.class, next(a, TrialOverdueListActivity.class));
        rows(old, R.id.trial_old_list, 2);
        Jobs.usable(old);
        assertTrue(sent("crv.ole.product.trial.getApply", "\"isHistory\":\"1\""));
    }

    @Test
    public void readATrialReportAndLikeIt() {
        EvaluationDetailActivity a = open(EvaluationDetailActivity.class, new Intent().putExtra("id", "102"));
        // The content arrives with the report's reply, so the wait also covers the author and
        // pictures.
        Server.waitFor(() -> "Fresh picks of the week.".equals(text(a, R.id.tx_content)));
        assertTrue(sent("crv.ole.trialReport.getInfo", "102"));
        assertEquals("Han Meimei", text(a, R.id.tx_name));
        Jobs.usable(a);
        // The report's pictures are shown at a size to see, three to a row.
        for (int id : new int[] {R.id.im_one, R.id.im_two, R.id.im_three}) {
            // Each picture must be at least finger high and wider than a quarter of the row
            // holding it, which three to a row satisfy.
            assertTrue(fingerHigh(a.findViewById(id)) && a.findViewById(id).getWidth() * 4 > a.findViewById(R.id.ll_url).getWidth());
        }
        Jobs.tap(a.findViewById(R.id.rl_like));
        Server.waitFor(() -> sent("crv.ole.trialReport.like", "102"));
    }

    /** Jobs 130, 127: on the shipped replies a first like of a trial report reads one more, liked, on reopening and in its trial's reports; a second tap takes it back. */
    @Test
    public void likeATrialReportOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        // The like count read on each opening and after each tap: open reads 2, a tap makes 3;
        // reopen reads 3, a tap makes 2; the third open reads 2.
        String[] counts = {"2", "3", "2"};
        for (int i = 0; i < 3; i++) {
            EvaluationDetailActivity a = open(EvaluationDetailActivity.class, new Intent().putExtra("id", "102"));
            Server.waitFor(() -> !text(a, R.id.tx_content).isEmpty());
            assertEquals(counts[i], text(a, R.id.tx_like_count)); // reopened, the page reads the like kept
            if (i == 1) { // the trial's reports read it too
                // On the second opening, trial 1002's reports page must show the kept like as 3 in
                // its second row.
                ListView reports = pageList(open(TrialInfoActivity.class, new Intent().putExtra("activeId", "1002")), TrialReportFragment.class);
                Server.waitFor(() -> reports.getAdapter().getCount() >= 2);
                assertEquals("3", ((TextView) reports.getAdapter().getView(1, null, reports).findViewById(R.id.tx_view_count)).getText().toString());
            }
            if (i < 2) {
                // The first tap shows the ic_select icon for a liked report; the second tap
                // restores ic_like.
                int icon = i == 0 ? R.mipmap.ic_select : R.mipmap.ic_like;
                Jobs.tap(a.findViewById(R.id.rl_like));
                // getCreatedFromResId gives the resource the background was loaded from, so the
                // wait ends once the icon has switched.
                Server.waitFor(() -> shadowOf(a.findViewById(R.id.im_like).getBackground()).getCreatedFromResId() == icon);
                assertEquals(counts[i + 1], text(a, R.id.tx_like_count));
            }
        }
    }

    /** No native screen writes a report; the trial pages' web bridge (NATIVE.fetch) asks for the form and sends it. */
    @Test
    public void writeATrialReportThroughItsWebPage() {
        // The page takes its id as the first item of the param0 string list; the web view loads
        // the ThematicDetail page for it.
        ThematicDetailsActivity a = open(ThematicDetailsActivity.class, new Intent().putStringArrayListExtra("param0", new ArrayList<>(Arrays.asList("301"))));
        WebView web = a.findViewById(R.id.baseWebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("ThematicDetail?id=301"));
        // The page's JavaScript reaches native code through the object registered as NATIVE;
        // calling fetch stands in for the page.
        JSHook bridge = (JSHook) shadowOf(web).getJavascriptInterface("NATIVE");
        // The fetch JSON names the api id, its params, the JavaScript callback and whether login
        // is needed.
        bridge.fetch("{\"apiId\":\"crv.ole.trialReport.getReportInput\",\"params\":{\"activeId\":\"301\"},\"callback\":\"reportForm\",\"requireLogin\":\"1\"}");
        // The reply returns to the page as a javascript: URL calling H5 with the callback name, so
        // the last loaded URL shows it arrived.
        Server.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:H5.reportForm("));
        assertTrue(sent("crv.ole.trialReport.getReportInput", "301") && shadowOf(web).getLastLoadedUrl().contains("\"look\""));
        Jobs.usable(a);
        // The add request carries the report text, two picture links and two scores; callbackData
        // is passed back as the callback's second argument.
        bridge.fetch("{\"apiId\":\"crv.ole.trialReport.add\",\"params\":{\"activeId\":\"301\",\"content\":\"Crisp, not too sweet.\","
                + "\"picture1\":\"https://img.example/r1.jpg\",\"picture2\":\"https://img.example/r2.jpg\",\"taste\":\"5\",\"look\":\"4\"},"
                + "\"callback\":\"reportSent\",\"callbackData\":\"'301'\",\"requireLogin\":\"1\"}");
        Server.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:H5.reportSent("));
        assertTrue(sent("crv.ole.trialReport.add", "Crisp, not too sweet.", "r1.jpg", "r2.jpg", "\"taste\":\"5\"", "\"look\":\"4\""));
        // With whitespace stripped, the callback must end with the reply's reportId and then the
        // callbackData.
        assertTrue(shadowOf(web).getLastLoadedUrl().replaceAll("\\s", "").endsWith("\"reportId\":\"9001\"}},'301')"));
    }

    @Test
    public void experienceOfficerPosts() {
        ExperienceListActivity a = open(ExperienceListActivity.class, new Intent());
        Server.waitFor(() -> sent("crv.ole.info.list"));
        RecyclerView list = a.findViewById(R.id.ry_exp_list);
        // The experience list fills from the info list reply with two posts.
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Jobs.usable(a);
        View last = row(list, 1);
        assertEquals("Snacks", ((TextView) last.findViewById(R.id.tx_experience_title)).getText().toString());
        // The post's picture opens the special-article screen with the post's id.
        Jobs.tap(last.findViewById(R.id.im_experience));
        assertEquals("102", next(a, SpecialDeatail1Activity2.class).getStringExtra("id"));
    }

    @Test
    public void readAnExperiencePostAndLikeIt() {
        // Opens article 104 shown as type 2, which carries the like and comment counts.
        ArticleDetailActivity a = open(ArticleDetailActivity.class, new Intent().putExtra("param0", 2).putExtra("param1", "104"));
        Server.waitFor(() -> "5".equals(text(a, R.id.tv_thumb_count)));
        assertTrue(sent("crv.ole.member.articleDetail", "104"));
        assertEquals("2", text(a, R.id.tv_commend_count));
        Jobs.usable(a);
        // 4.5:1 is the WCAG minimum contrast for normal text, measured between the label's colour
        // and the icon's centre pixel.
        assertTrue("点赞 reads on the dark icon", contrast(a.findViewById(R.id.iv_thumb_record)) >= 4.5);
        // The count goes from 5 to 6 as soon as the toast shows; the like request is only waited
        // for afterwards.
        Jobs.tap(a.findViewById(R.id.iv_thumb_record));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", text(a, R.id.tv_thumb_count));
        Server.waitFor(() -> sent("crv.ole.memberClass.thumbRecord", "104"));

        Jobs.tap(a.findViewById(R.id.tv_commend));
        Dialog comment = ShadowDialog.getLatestDialog();
        Jobs.usable(comment.getWindow().getDecorView());
        ((EditText) comment.findViewById(R.id.edit_text)).setText("Nice picks");
        // The dialog is checked for readability once the text is typed in.
        Jobs.readable(comment.getWindow().getDecorView());
        Jobs.tap(comment.findViewById(R.id.tv_send));
        // Send closes the dialog at once, while the count turns from 2 to 3 only after the comment
        // reply.
        assertFalse(comment.isShowing());
        Server.waitFor(() -> "3".equals(text(a, R.id.tv_commend_count)));
        assertTrue(sent("crv.ole.memberClass.sendContentComment", "Nice picks", "104"));

        Jobs.tap(a.findViewById(R.id.iv_commend));
        // The comment icon opens a pop-up window; the wait ends when it shows both comments.
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && Jobs.popup().<RecyclerView>findViewById(R.id.recycler_view).getChildCount() == 2);
        // The comment rows must lie on an opaque background inside the pop-up.
        onPanel(Jobs.popup().findViewById(R.id.recycler_view));
        Jobs.usable(Jobs.popup().getRootView());
    }

    /** On the shipped replies an article's comment list counts its two comments. */
    @Test
    public void countAnArticlesCommentsOnTheShippedReplies() {
        assertEquals(2, shippedArticlePopup(2, R.id.iv_commend).getChildCount());
        // The pop-up's header counts the comments in parentheses.
        assertEquals("全部评论（2）", Jobs.text(Jobs.popup(), R.id.tv_comment_count));
    }

    /** Opens the shipped article 104 shown as the given type, taps the opener and returns the pop-up's list once it holds two rows or more. */
    private RecyclerView shippedArticlePopup(int type, int opener) {
        // Replaces the field with a stub started with no data folder.
        server = Server.start();
        ArticleDetailActivity a = open(ArticleDetailActivity.class, new Intent().putExtra("param0", type).putExtra("param1", "104"));
        // Waits until the article body and the opener are both shown, meaning the article has
        // arrived.
        Server.waitFor(() -> a.findViewById(R.id.sv_content).isShown() && a.findViewById(opener).isShown()); // the article has come
        Jobs.tap(a.findViewById(opener));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && Jobs.popup().<RecyclerView>findViewById(R.id.recycler_view).getChildCount() >= 2);
        Jobs.usable(Jobs.popup().getRootView());
        return Jobs.popup().findViewById(R.id.recycler_view);
    }

    /** On the shipped replies a trial report shows its two pictures, and a tap on one opens them; report 101 is read and liked as 101. */
    @Test
    public void seeATrialReportsPicturesOnTheShippedReplies() {
        server = Server.start();
        EvaluationDetailActivity a = open(EvaluationDetailActivity.class, new Intent().putExtra("id", "101"));
        // Both pictures are loaded through Glide; a GlideDrawable in each view means the load
        // finished.
        Server.waitFor(() -> ((ImageView) a.findViewById(R.id.im_one)).getDrawable() instanceof GlideDrawable
                && ((ImageView) a.findViewById(R.id.im_two)).getDrawable() instanceof GlideDrawable);
        Jobs.usable(a);
        Jobs.tap(a.findViewById(R.id.im_two));
        Intent pictures = next(a, NoTitlePicPreviewActivity.class);
        // Tapping either picture passes both picture items to the preview.
        assertEquals(2, ((List<?>) pictures.getSerializableExtra("extra_image_items")).size());
        Jobs.usable(open(NoTitlePicPreviewActivity.class, pictures));
        Jobs.tap(a.findViewById(R.id.rl_like));
        // The like request for report 101 carries its id as a quoted JSON string.
        Server.waitFor(() -> sent("crv.ole.trialReport.like", "\"101\""));
    }

    /** On the shipped replies the trial history lists its four running trials with the time each has left; each row opens its own trial. */
    @Test
    public void browseTheTrialHistoryOnTheShippedReplies() {
        server = Server.start();
        TrialAndEvaListActivity a = open(TrialAndEvaListActivity.class, new Intent());
        Server.waitFor(() -> sent("crv.ole.template.tryuseList"));
        Jobs.usable(a);
        Jobs.tap(a.findViewById(R.id.rl_trial_history));
        TrialActiveListActivity history = open(TrialActiveListActivity.class, next(a, TrialActiveListActivity.class));
        RecyclerView past = history.findViewById(R.id.trial_active_list_lv);
        // The adapter count and at least one laid-out row are both needed before rows are read.
        Server.waitFor(() -> past.getAdapter().getItemCount() >= 4 && past.getChildCount() > 0);
        Jobs.usable(history);
        // Times left are counted down to days, hours, minutes and seconds; the first running trial
        // has one day left, the fourth five days.
        assertEquals("活动剩余时间:1天0时0分0秒", Jobs.text(row(past, 0), R.id.tx_into_report));
        assertEquals("活动剩余时间:5天0时0分0秒", Jobs.text(row(past, 3), R.id.tx_into_report));
        // Each row opens its own trial, with its products and its time left.
        Jobs.tap(row(past, 0).findViewById(R.id.content));
        // Either the full day or a later second is accepted, since the countdown may have ticked;
        // one second later it reads 0天23时59分59秒.
        trialPage(next(history, TrialInfoActivity.class), "102", "Sparkling water 6x330ml Green tea 250g 申请试用  剩余:(1天0时0分0秒|0天23时59分\\d+秒)");
        Jobs.tap(row(past, 1).findViewById(R.id.content));
        trialPage(next(history, TrialInfoActivity.class), "103", "Dark chocolate 100g Green tea 250g 申请试用  剩余:(2天0时0分0秒|1天23时59分\\d+秒)");
    }

    /** On the shipped replies the running trials count down; the top picture and the banner open their trials, a review its report, and a trial's products offer 申请试用; the trials and reviews read apart, and a product's trial ends years ahead; each trial, and each row of 我的试用, opens its own. */
    @Test
    public void trialsOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        TrialAndEvaListActivity a = open(TrialAndEvaListActivity.class, new Intent());
        RecyclerView trials = rows(a, R.id.ry_trial_list, 4);
        // The time left may read the full three days or have ticked into the last day.
        String left = Jobs.text(row(trials, 1), R.id.tx_into_report);
        assertTrue(left, left.matches("活动剩余时间:(3天0时0分0秒|2天23时59分\\d+秒)"));
        // The two trials read apart, and so do the two reviews below.
        assertEquals("Green tea 250g Dark chocolate 100g", Jobs.text(row(trials, 1), R.id.tx_trial_product_name) + " " + Jobs.text(row(trials, 2), R.id.tx_trial_product_name));
        // Row 2's intent is taken before row 1 is tapped, because next drains the queue and would
        // drop the earlier intent.
        Jobs.tap(row(trials, 2).findViewById(R.id.content));
        Intent second = next(a, TrialInfoActivity.class);
        Jobs.tap(row(trials, 1).findViewById(R.id.content));
        Intent first = next(a, TrialInfoActivity.class);
        // The top picture opens trial 1002.
        Jobs.tap(a.findViewById(R.id.im_head_view));
        assertEquals("1002", next(a, TrialInfoActivity.class).getStringExtra("activeId"));
        // The banner's ViewPager opens whichever trial its current page shows, so either 1002 or
        // 1003 is accepted.
        Jobs.tap(Jobs.find(a.findViewById(R.id.banner_trialer), android.support.v4.view.ViewPager.class));
        assertTrue(next(a, TrialInfoActivity.class).getStringExtra("activeId").matches("100[23]"));
        // Row 3 holds a nested list of reviews rather than a trial.
        RecyclerView reviews = row(trials, 3).findViewById(R.id.rl_eva_list);
        // Jobs.withId collects views with the content id into the new list; two such views mean
        // both reviews are laid out.
        Server.waitFor(() -> Jobs.withId(reviews, R.id.content, new java.util.ArrayList<>()).size() == 2);
        assertEquals("Weekly picks 2", Jobs.text(Jobs.withId(reviews, R.id.content, new java.util.ArrayList<>()).get(1), R.id.tx_eva_title));
        Jobs.tap(Jobs.withId(reviews, R.id.content, new java.util.ArrayList<>()).get(1));
        assertEquals("102", next(a, TrialDetailActivity.class).getStringExtra("id"));

        // Each trial opens its own page, with its products and its time left.
        trialPage(second, "1003", "Dark chocolate 100g Sparkling water 6x330ml 申请试用  剩余:1天1时.*");
        TrialInfoActivity info = trialPage(first, "1002", "Green tea 250g Dark chocolate 100g 申请试用  剩余:(3天0时0分0秒|2天23时59分\\d+秒)");
        ListView products = pageList(info, TrialProductFragment.class);
        // The second product's row also shows the 申请试用 prompt with its time left.
        assertTrue(Jobs.text(products.getChildAt(1), R.id.tx_into_report).startsWith("申请试用  剩余:"));
        Jobs.usable(info);
        // The trial's second product is its own
        Jobs.tap(products.getChildAt(1).findViewById(R.id.content));
        Intent product = next(info, com.bellaza.ole.trial.activity.TrialProductDetilActivity.class);
        assertEquals("1003", product.getStringExtra("productObjId"));
        // The product's trial ends years ahead, and 申请试用 is offered.
        Activity detail = open(com.bellaza.ole.trial.activity.TrialProductDetilActivity.class, product);
        // The finish time and the apply button both come from the product reply, so the wait needs
        // both.
        Server.waitFor(() -> "2031-12-01 10:00:00".equals(Jobs.text(detail, R.id.tx_finish_time)) && detail.findViewById(R.id.bt_applay).isShown());
        assertEquals("Dark chocolate 100g", Jobs.text(detail, R.id.tx_name)); // the product's own detail
        Jobs.usable(detail);
        // The second row of 我的试用 opens its own product.
        TrialListActivity mine = open(TrialListActivity.class, new Intent());
        RecyclerView applied = rows(mine, R.id.trial_list, 2);
        Jobs.usable(mine);
        Jobs.tap(row(applied, 1));
        Activity own = open(TrialProductDetilActivity.class, next(mine, TrialProductDetilActivity.class));
        Server.waitFor(() -> !Jobs.text(own, R.id.tx_name).isEmpty());
        // The opened product's name must match the name on the row that was tapped.
        assertEquals(Jobs.text(row(applied, 1), R.id.tx_trial_product_name), Jobs.text(own, R.id.tx_name));
    }

    /** On the shipped replies an article's goods pop-up lists each product of its goods group once; 加购 and 全部加入购物车 send each with its own ids; the self-run cart then shows each. */
    @Test
    public void addAnArticlesGoodsOnTheShippedReplies() {
        // Article 104 shown as type 1 carries the goods bag, which opens the goods pop-up.
        RecyclerView goods = shippedArticlePopup(1, R.id.rl_bag);
        // Idling lets the pop-up's list settle before its adapter count is read.
        Jobs.idle();
        assertEquals(2, goods.getAdapter().getItemCount());
        // The second row's 加购 adds that product with its own goods and product ids.
        Jobs.tap(goods.getChildAt(1).findViewById(R.id.iv_add));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.newAddGoods", "\"goods_id\":\"1003\"", "\"product_id\":\"1003\""));
        Jobs.tap(Jobs.popup().findViewById(R.id.tv_add_all));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.newAddGoodsBatch"));
        // Takes the first batch request from the log so its items can be picked apart.
        String batch = server.requests().stream().filter(r -> r.startsWith("crv.ole.appV4.cart.newAddGoodsBatch ")).findFirst().get();
        // Matches each innermost JSON object holding a goods_id; each object must also carry the
        // same value as its product_id.
        java.util.regex.Matcher item = java.util.regex.Pattern.compile("\\{[^{}]*\"goods_id\":\"(\\d+)\"[^{}]*\\}").matcher(batch);
        java.util.List<String> added = new java.util.ArrayList<>();
        while (item.find()) {
            assertTrue(batch, item.group().contains("\"product_id\":\"" + item.group(1) + "\""));
            added.add(item.group(1));
        }
        // The batch must list each product once, in list order, with no duplicates.
        assertEquals(java.util.Arrays.asList("1001", "1003"), added);
        CartJobsTest.selfRunCartShows("Green tea", 3); // two of each in the shipped cart, and Dark chocolate's own 加 first
        CartJobsTest.selfRunCartShows("Dark chocolate", 4);
    }

    /** Job 132, an article's goods pop-up lists its products on a panel; a finger opens one and adds one. */
    @Test
    public void openAndAddAProductOfAnArticlesGoods() {
        // This test starts its own stub on a separate goods data folder.
        server = Server.start(new File("src/test/resources/data/trial-articles-goods"));
        ArticleDetailActivity a = open(ArticleDetailActivity.class, new Intent().putExtra("param0", 1).putExtra("param1", "105"));
        // Waits until the comment area is hidden before opening the goods.
        Server.waitFor(() -> a.findViewById(R.id.rl_commend).getVisibility() == View.GONE);
        Jobs.tap(a.findViewById(R.id.rl_bag));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && Jobs.popup().<RecyclerView>findViewById(R.id.recycler_view).getChildCount() == 2);
        RecyclerView goods = Jobs.popup().findViewById(R.id.recycler_view);
        assertEquals("Dark chocolate 100g", Jobs.text(goods.getChildAt(1), R.id.tv_goods_name));
        onPanel(goods);
        Jobs.usable(Jobs.popup().getRootView());
        // The row's content area opens the product detail with its product id.
        Jobs.tap(goods.getChildAt(1).findViewById(R.id.ll_content));
        assertEquals("1003", next(a, com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity.class).getStringExtra("productId"));
        Jobs.tap(goods.getChildAt(0).findViewById(R.id.iv_add));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.newAddGoods", "\"goods_id\":\"1003\""));
        // 更多 opens the menu: its rows lie on a panel, and 点赞 is tapped by its word.
        Jobs.tap(a.findViewById(R.id.iv_menu));
        // The menu's 点赞 row must lie on an opaque background.
        onPanel(Jobs.popup().findViewById(R.id.rl_thumb_record));
        Jobs.usable(Jobs.popup().getRootView());
        Jobs.tap(Jobs.popup().findViewById(R.id.rl_thumb_record));
        Server.waitFor(() -> sent("crv.ole.memberClass.thumbRecord", "105"));
    }

    /** Job 132 opened from outside the app with no delivery address yet: the goods ask for one first, and 选择收货地址 opens the form. */
    @Test
    public void anArticleOpenedFromOutsideAsksForAnAddress() {
        server = Server.start(new File("src/test/resources/data/trial-articles-goods"));
        // Stores that the member has no delivery address yet, which makes the goods bag ask for
        // one.
        BaseApplication.getInstance().saveAddressFlag(false);
        // param2 true opens the article as if from outside the app.
        ArticleDetailActivity a = open(ArticleDetailActivity.class, new Intent().putExtra("param0", 1).putExtra("param1", "105").putExtra("param2", true));
        Server.waitFor(() -> a.findViewById(R.id.rl_commend).getVisibility() == View.GONE);
        Jobs.tap(a.findViewById(R.id.rl_bag));
        Dialog ask = ShadowDialog.getLatestDialog();
        Jobs.usable(ask.getWindow().getDecorView());
        Jobs.tap(ask.findViewById(R.id.confim));
        // The address form is started with param0 true.
        assertEquals(true, next(a, com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity.class).getBooleanExtra("param0", false));
    }

    /** A view of a pop-up lies on a panel (an opaque background of it or of a view it lies in). */
    static void onPanel(View v) {
        // Walks from v up through its parents, stopping short of the root view, whose own
        // background is never checked.
        for (View p = v; p != v.getRootView(); p = (View) p.getParent()) {
            // Any ancestor, or v itself, with an opaque background counts as the panel.
            if (p.getBackground() != null && p.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE) {
                return;
            }
        }
        throw new AssertionError("no panel behind " + v);
    }

    /** How the words of a picture button's label (android:labelFor) stand out from the middle of its picture. */
    static double contrast(android.widget.ImageView picture) {
        TextView label = Jobs.label(picture);
        // Draws the picture into a bitmap of its own laid-out size, so it must already have a
        // non-zero width and height.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        picture.draw(new android.graphics.Canvas(b));
        // Compares the label's text colour with the colour at the centre of the drawn picture.
        float[] l = {android.graphics.Color.luminance(label.getCurrentTextColor()), android.graphics.Color.luminance(b.getPixel(b.getWidth() / 2, b.getHeight() / 2))};
        // The contrast ratio is (lighter + 0.05) / (darker + 0.05); white on black gives 1.05 /
        // 0.05 = 21, and equal colours give 1.
        return (Math.max(l[0], l[1]) + 0.05) / (Math.min(l[0], l[1]) + 0.05);
    }

    /** On the shipped replies a magazine's two pages are pictures, each sized to the screen; checked with its bar brought back. */
    @Test
    public void readAMagazineOnTheShippedReplies() {
        server = Server.start();
        MagazineActivity a = open(MagazineActivity.class, new Intent().putExtra("id", "101"));
        // The page index reads 1/2 once both pages of magazine 101 have arrived.
        Server.waitFor(() -> "1/2".equals(text(a, R.id.tx_page_index)));
        // Each ReadFragment sets its picture's height once its image size is known, so the wait
        // needs every page's height set.
        Server.waitFor(() -> a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReadFragment).allMatch(f -> f.getView().findViewById(R.id.im_magazine).getLayoutParams().height > 0));
        barBack(a);
    }

    /** The bar slides away once the magazine shows; after its 500 ms slide, a tap on the page brings it back and the screen is checked. */
    private static void barBack(MagazineActivity a) {
        // 600 ms covers the bar's 500 ms slide away, so the tap below brings it back rather than
        // meeting it mid-slide.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // The pager keeps pages off screen too, so the tap goes to the first picture that is at
        // least partly visible.
        Jobs.tap(a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ReadFragment)
                .map(f -> f.getView().<View>findViewById(R.id.im_magazine)).filter(v -> v.getGlobalVisibleRect(new android.graphics.Rect())).findFirst().get());
        // One second lets the bar slide back in before the screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Jobs.usable(a);
    }

    @Test
    public void readAMagazineAndLikeIt() {
        MagazineActivity a = open(MagazineActivity.class, new Intent().putExtra("id", "110"));
        Server.waitFor(() -> "1/2".equals(text(a, R.id.tx_page_index)));
        // The magazine request asks for article 110 with IMG content.
        assertTrue(sent("crv.ole.info.details", "110", "IMG"));
        // The reader turns to the last page; both pages' pictures (4x2) are sized to the screen width, half as high.
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.readerViewPager)).setCurrentItem(1);
        // The page index reads 最后一页 on the last page instead of a fraction.
        Server.waitFor(() -> "最后一页".equals(text(a, R.id.tx_page_index)));
        Server.waitFor(() -> a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReadFragment).allMatch(f -> f.getView().findViewById(R.id.im_magazine).getLayoutParams().height > 0));
        // A 4x2 picture at screen width is half as high: at 360 dp on xxhdpi, 1080 px wide and 540
        // px high.
        assertEquals(org.xutils.common.util.DensityUtil.getScreenWidth() / 2,
                Jobs.page(a, ReadFragment.class).findViewById(R.id.im_magazine).getHeight());
        assertEquals("4", text(a, R.id.dz_txt));
        // The bar is brought back first, since its like button is tapped next.
        barBack(a);
        Jobs.tap(a.findViewById(R.id.dz_image));
        Server.waitFor(() -> "5".equals(text(a, R.id.dz_txt)));
        // A like is sent with isComment 1; the favourite below sends 3.
        assertTrue(sent("crv.ole.article.addCommentOrLike", "\"isComment\":\"1\"", "110"));

        // After 收藏 the like count stays and the favourite count comes from the reply.
        Jobs.tap(a.findViewById(R.id.sc_image));
        // 收藏 first asks in an AlertDialog, and only its positive button sends the request.
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        Jobs.usable(ask.getWindow().getDecorView());
        Jobs.tap(ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        Server.waitFor(() -> "3".equals(text(a, R.id.sc_txt)));
        assertTrue(sent("crv.ole.article.addCommentOrLike", "\"isComment\":\"3\"", "110"));
        assertEquals("5", text(a, R.id.dz_txt));
        assertTrue(a.findViewById(R.id.dz_txt).isShown() && a.findViewById(R.id.sc_txt).isShown());
        // 分享 opens the chooser; a finger picks the first way.
        Jobs.tap(a.findViewById(R.id.fx_image));
        // The share chooser is an AlertDialog whose list holds the ways to share.
        android.app.AlertDialog chooser = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        Jobs.usable(chooser.getWindow().getDecorView());
        Jobs.tap(chooser.getListView().getChildAt(0));
        assertFalse(chooser.isShowing());
    }

    @Test
    public void inviteFriendsAndSeeTheInviteRecord() {
        InvitationActivity a = open(InvitationActivity.class, new Intent());
        Server.waitFor(() -> sent("crv.ole.appV4.newPersion.getInviteFriendPic", "10001"));
        // The poster and its background (4x2 pictures) are sized to the screen width, half as high.
        Server.waitFor(() -> a.findViewById(R.id.img_activity).getLayoutParams().height > 0
                && a.findViewById(R.id.img_activity_bg).getLayoutParams().height > 0);
        // Each 4x2 picture is half the device width high.
        assertEquals(BaseApplication.getDeviceWidth() / 2, a.findViewById(R.id.img_activity).getHeight());
        assertEquals(BaseApplication.getDeviceWidth() / 2, a.findViewById(R.id.img_activity_bg).getHeight());
        Jobs.usable(a);
        // The share button reveals the share area, which the WeChat button then hides.
        Jobs.tap(a.findViewById(R.id.bt_create_share));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_share_area).getVisibility());
        Jobs.usable(a);
        Jobs.tap(a.findViewById(R.id.bt_share_wx));
        assertEquals(View.GONE, a.findViewById(R.id.rl_share_area).getVisibility());
        // Without a completed share, no 分享成功 toast may show.
        assertTrue(ShadowToast.getTextOfLatestToast() == null || !ShadowToast.getTextOfLatestToast().equals("分享成功"));

        // The title bar's first icon opens the invite record.
        Jobs.tap(a.findViewById(R.id.title_iv_1));
        InvitationListActivity list = open(InvitationListActivity.class, next(a, InvitationListActivity.class));
        RecyclerView records = rows(list, R.id.recycler, 2);
        assertTrue(sent("crv.ole.appV4.user.getInvitationRecord"));
        Jobs.usable(list);
        assertTrue(((TextView) records.getChildAt(1).findViewById(R.id.tx_name)).getText().toString().contains("Han Meimei"));
    }

    @Test
    public void watchLiveStreams() {
        LiveListActivity a = open(LiveListActivity.class, new Intent());
        // The live list must hold four streams.
        rows(a, R.id.recycler_view, 4);
        Jobs.usable(a);
        PreLivingActivity preview = open(PreLivingActivity.class, new Intent());
        assertEquals("提醒我", text(preview, R.id.remind_content));
        Jobs.usable(preview);
        // The title bar's first icon on the preview is the share icon; no success toast may
        // follow.
        Jobs.tap(preview.findViewById(R.id.title_iv_1));
        assertTrue(ShadowToast.getTextOfLatestToast() == null || !ShadowToast.getTextOfLatestToast().equals("分享成功"));
        // the live show and its end (the replay screen has no layout)
        Jobs.usable(open(com.bellaza.ole.live.activity.LivingActivity.class, new Intent()));
        Jobs.usable(open(com.bellaza.ole.live.activity.LiveFinishActivity.class, new Intent()));
    }

    @Test
    public void readASpecialArticleAndAddItsGoodsToTheCart() throws Exception {
        SpecialDeatail1Activity2 a = open(SpecialDeatail1Activity2.class, new Intent().putExtra("id", "110").putExtra("title", "Spring issue"));
        // The comment count arrives with the article reply, which marks the details as loaded.
        Server.waitFor(() -> "3".equals(text(a, R.id.pl_txt)));
        assertTrue(sent("crv.ole.info.details", "110"));
        WebView web = a.findViewById(R.id.webview);
        // The web view loads the ThematicDetail page for the same id.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("ThematicDetail?id=110"));
        Jobs.usable(a);
        JSHook bridge = (JSHook) shadowOf(web).getJavascriptInterface("NATIVE");
        // The bridge fetch adds two of goods 1001 to the cart; the reply comes back through the
        // cartBack callback.
        bridge.fetch("{\"apiId\":\"crv.ole.appV4.cart.addToCart\",\"params\":{\"goodsId\":\"1001\",\"num\":2},\"callback\":\"cartBack\"}");
        Server.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:H5.cartBack("));
        assertTrue(sent("crv.ole.appV4.cart.addToCart", "1001"));
    }

    @Test
    public void viewTheInvoiceOfAMerchantOrder() {
        MerchantOrderInfoActivity a = open(MerchantOrderInfoActivity.class, new Intent().putExtra("id", "202612010001"));
        // The invoice button is shown only after the order reply.
        Server.waitFor(() -> a.findViewById(R.id.bnInvoice).isShown());
        Jobs.tap(a.findViewById(R.id.bnInvoice));
        // Waits for any started activity, since the invoice info reply is what starts the web
        // page.
        Server.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(sent("crv.ole.merchant.getInvoiceInfo", "202612010001"));
        Intent web = next(a, WebActivity.class);
        // The web page's url carries the order number and a token.
        assertEquals("https://invoice.example/index.html?orderNo=202612010001&resouce=resouce&token=sample-token-10001", web.getStringExtra("url"));
    }

    /** Pulls v up with no network, waits for that pull to end, then pulls it up again with the network back. */
    static void pullUpFailingFirst(View v) {
        // Keeps the current server property so the finally block can restore it.
        String served = System.getProperty("ole.server");
        try {
            // Points the app at port 1 on the local machine, so the requests of the first pull
            // fail as if offline.
            System.setProperty("ole.server", "http://127.0.0.1:1");
            Jobs.dragUp(v, 600);
            // The pulled view returns to translation 0 when that pull ends, after its failed
            // request.
            Server.waitFor(() -> v.getTranslationY() == 0);
        } finally {
            System.setProperty("ole.server", served);
        }
        // The second pull goes to the restored server and asks for the same page again.
        Jobs.dragUp(v, 600);
    }

    /** The row at the position, scrolled into the list as a user would. */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes the list lay out the row, since far rows have no view until
        // scrolled to.
        list.scrollToPosition(position);
        Server.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Returns the row's item view once its holder exists.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** v is as high as a finger needs (48 dp), as a row or a button of its screen implies. */
    static boolean fingerHigh(View v) {
        // 48 dp in pixels; at xxhdpi (density 3) that is 144 px.
        return v.getHeight() >= 48 * v.getResources().getDisplayMetrics().density;
    }

    /** v lies in a scrolling area of its screen, which a user scrolls to bring all of v into the window. */
    static void scrolledInto(View v) {
        View p = v;
        // Climbs parents until a ScrollView is found or the parent is no longer a View, as at the
        // top of the view tree.
        while (p.getParent() instanceof View && !(p instanceof android.widget.ScrollView)) {
            p = (View) p.getParent();
        }
        assertTrue(Jobs.words(v) + " does not scroll", p instanceof android.widget.ScrollView);
        // Asks the scroll view to bring all of v into view immediately, as a scrolling user would.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Rect r = new android.graphics.Rect();
        // The visible part must be as tall as v and non-empty, so v is fully in the window.
        assertTrue(Jobs.words(v) + " is not in the window", v.getGlobalVisibleRect(r) && r.height() == v.getHeight() && r.height() > 0);
    }

    /** The trial page the intent opens asks for its activity, and shows products (their names and the first's time left) that match shows. */
    TrialInfoActivity trialPage(Intent intent, String activeId, String shows) {
        // Opens the trial page and waits for at least three products with two rows laid out before
        // reading them.
        TrialInfoActivity info = open(TrialInfoActivity.class, intent);
        ListView products = pageList(info, TrialProductFragment.class);
        Server.waitFor(() -> products.getAdapter().getCount() >= 3 && products.getChildCount() >= 2);
        // The product request must carry the activity id as a quoted JSON string.
        assertTrue(sent("crv.ole.product.getTryOutDetails", "\"activeId\":\"" + activeId + "\""));
        // Builds the first two product names and the first row's time left into one string for the
        // pattern; a failed match prints that string.
        String page = Jobs.text(products.getChildAt(0), R.id.tx_trial_product_name) + " " + Jobs.text(products.getChildAt(1), R.id.tx_trial_product_name)
                + " " + Jobs.text(products.getChildAt(0), R.id.tx_into_report);
        assertTrue(page, page.matches(shows));
        return info;
    }

    /** The list of the view-pager page that is of the given fragment type. */
    static ListView pageList(TrialInfoActivity a, Class<?> type) {
        // Returns the ListView of the first fragment of the given type that already has a view;
        // fails if no such page exists yet.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.my_list);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
