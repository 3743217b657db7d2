/*
 * Robolectric tests that drive the trial, article, invitation and invoice screens against a server
 * started over a data directory, with the main looper paused. Before each test, logIn saves a
 * logged-in member to the cache and starts the server. Each test then opens an activity with the
 * shared open helper, acts on it with Jobs.tap or a JavaScript call, and uses Server.waitFor while
 * replies arrive. It checks toasts, view visibility, the next started intent, and, through
 * sentAny, the server's request log.
 */
package com.bellaza.ole.jobs;

import static com.bellaza.ole.jobs.TrialArticlesLiveInvitationInvoiceJobsTest.next;
import static com.bellaza.ole.jobs.TrialArticlesLiveInvitationInvoiceJobsTest.open;
import static com.bellaza.ole.jobs.TrialArticlesLiveInvitationInvoiceJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.base.web.JSHook;
import com.bellaza.ole.home.fragment.ArticleDetailActivity;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.information.activity.MagazineActivity;
import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.information.activity.ThematicDetailsActivity;
import com.bellaza.ole.invitation.activity.InvitationListActivity;
import com.bellaza.ole.invoice.activity.EmailAddressActivity;
import com.bellaza.ole.invoice.activity.InvoiceListActivity;
import com.bellaza.ole.invoice.activity.InvoiceShowActivity;
import com.bellaza.ole.invoice.activity.InvoiceStatusActivity;
import com.bellaza.ole.invoice.activity.InvoicingActivity;
import com.bellaza.ole.invoice.activity.TitleEditActivity;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.merchant.activity.MerchantOrderInfoActivity;
import com.bellaza.ole.trial.activity.EvaluationDetailActivity;
import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
import com.bellaza.ole.trial.activity.TrialInfoActivity;
import com.bellaza.ole.trial.activity.TrialListActivity;
import com.bellaza.ole.trial.activity.TrialProductDetilActivity;
import com.bellaza.ole.trial.activity.TrialProductFragment;
import com.bellaza.ole.utils.OleCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

/** The checks, empty lists and failed replies the trial, article and invoice jobs rest on (src/test/resources/data/trial-articles-edge). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrialArticlesLiveInvitationInvoiceRulesTest {

    /**
     * Set by logIn before every test and read by sentAny and by the PDF test, which needs
     * server.url().
     */
    StubServer server;

    @Before
    public void logIn() {
        // Every reply the screens get comes from this directory, so the empty lists and refusals
        // tested below depend on its files.
        server = Server.start(new File("src/test/resources/data/trial-articles-edge"));
        // Session, user id and login status are saved before any activity opens, so each screen
        // starts logged in; the web-page test later sets the status back to false.
        OleCacheUtils.saveSessionId("stub-session-10001");
        OleCacheUtils.saveUserId("10001");
        OleCacheUtils.saveLastLoginStatus(true);
        // The member info carries the same id as the saved user id, 10001.
        MemberinfoBean member = new MemberinfoBean();
        member.member_id = "10001";
        BaseApplication.getInstance().saveMemberInfo(member);
    }

    @After
    public void settle() {
        // Runs after every test, whether it passed or failed.
        Server.settle();
    }

    /**
     * Prefix match on the logged request lines, which start with the method and path and then the
     * parameters, so a longer prefix narrows the match to one request, for example the
     * sheetId=1002-01 query below.
     */
    boolean sentAny(String method) {
        return server.requests().stream().anyMatch(r -> r.startsWith(method));
    }

    @Test
    public void anOrderNumberWithOtherCharactersIsRefusedBeforeAnyQuery() {
        InvoicingActivity a = open(InvoicingActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_order_num)).setText("1002-01");
        // The hyphen in 1002-01 makes confirm show a dialog; the dialog is checked before its
        // decor view is inspected.
        Jobs.tap(a.findViewById(R.id.tv_confirm));
        assertNotNull(ShadowDialog.getLatestDialog());
        Jobs.usable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertFalse(sentAny("POST /einvoice/order/query/id sheetId=1002-01"));
    }

    @Test
    public void anOrderAlreadyInvoicedOpensItsInvoiceStatus() {
        InvoicingActivity a = open(InvoicingActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_order_num)).setText("100203");
        Jobs.tap(a.findViewById(R.id.tv_confirm));
        // The looper is paused, so the status screen starts only after the query reply is
        // processed; waiting on the started activity avoids a race.
        Server.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // next returns the started intent of that class, which is then opened as its own activity.
        InvoiceStatusActivity s = open(InvoiceStatusActivity.class, next(a, InvoiceStatusActivity.class));
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_container_succeed).getVisibility());
        Jobs.usable(s);
    }

    /** An invoice asked for from an order, whose number the code fixes, offers no scan: 扫描 hides with the scan button. */
    @Test
    public void anInvoiceForAGivenOrderOffersNoScan() {
        // An order passed with is_from_order prefills the number field from its sheet id.
        com.bellaza.ole.invoice.model.OrderBean order = new com.bellaza.ole.invoice.model.OrderBean();
        order.setSheetId("100201");
        InvoicingActivity a = open(InvoicingActivity.class, new Intent().putExtra("OrderBean", order).putExtra("is_from_order", true));
        assertEquals("100201", text(a, R.id.et_order_num));
        // Every sibling of the scan icon in its parent must be hidden, not only the icon, so its
        // label is checked too.
        android.view.ViewGroup scan = (android.view.ViewGroup) a.findViewById(R.id.iv_scan).getParent();
        for (int i = 0; i < scan.getChildCount(); i++) {
            assertFalse(Jobs.words(scan.getChildAt(i)) + " is shown", scan.getChildAt(i).isShown());
        }
        Jobs.usable(a);
    }

    @Test
    public void submittingWithoutATitleWarnsAndSendsNothing() {
        InvoicingActivity a = open(InvoicingActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_order_num)).setText("100203");
        // The order number is filled but the title is not, so the title warning must appear before
        // any apply request is made.
        Jobs.tap(a.findViewById(R.id.ll_invoicing));
        assertEquals(a.getString(R.string.invoice_warn_title_null), ShadowToast.getTextOfLatestToast());
        assertFalse(sentAny("POST /einvoice/invoice/apply orderNo=100203"));
    }

    @Test
    public void anEmptyInvoiceListShowsTheEmptyView() {
        InvoiceListActivity a = open(InvoiceListActivity.class, new Intent());
        // Both conditions are awaited: the list must become INVISIBLE, not GONE, while the empty
        // layout shows.
        Server.waitFor(() -> a.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE && a.findViewById(R.id.rl_invoice_list).getVisibility() == View.INVISIBLE);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rl_invoice_list)).getAdapter().getItemCount());
        Jobs.usable(a);
    }

    @Test
    public void anInvoiceWhosePdfIsMissingReportsAnError() {
        // The PDF URL points at a path on the same server that has no file, and the screen is
        // expected to toast "error".
        open(InvoiceShowActivity.class, new Intent().putExtra("pdf_url", server.url() + "/einvoice/files/none.pdf").putExtra("invoice_id", 7002));
        Server.waitFor(() -> "error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anInvalidEMailAddressIsNotSent() {
        EmailAddressActivity a = open(EmailAddressActivity.class, new Intent().putExtra("invoice_id", 7001));
        ((EditText) a.findViewById(R.id.et_email)).setText("member@example");
        // The screen is checked for usability before the tap; afterwards it must stay open with
        // the email warning.
        Jobs.usable(a);
        Jobs.tap(a.findViewById(R.id.tv_confirm));
        assertEquals(a.getString(R.string.please_fill_legal_email), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The trailing & bounds the address, so only a mail request carrying exactly
        // member@example would match.
        assertFalse(sentAny("POST /einvoice/invoice/send/mail mail=member@example&"));
    }

    @Test
    public void aCompanyTitleNeedsAFullTaxId() {
        TitleEditActivity a = open(TitleEditActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_invoice_title)).setText("Example Ltd");
        ((EditText) a.findViewById(R.id.et_tax_id)).setText("9131000");
        Jobs.tap(a.findViewById(R.id.ll_title_save));
        assertEquals(a.getString(R.string.please_fill_legal_tax_id), ShadowToast.getTextOfLatestToast());
        // The seven-digit tax id followed by & would only appear in a title/add request that
        // carries it as a whole value.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST /einvoice/invoice/title/add") && r.contains("9131000&")));
    }

    @Test
    public void aTrialNotYetBegunCannotBeOpened() {
        TrialInfoActivity a = open(TrialInfoActivity.class, new Intent().putExtra("activeId", "201"));
        // pageList returns the ListView inside the product fragment of the trial screen.
        ListView products = TrialArticlesLiveInvitationInvoiceJobsTest.pageList(a, TrialProductFragment.class);
        Server.waitFor(() -> products.getAdapter().getCount() == 2);
        // The adapter count fills first and the rows are laid out later, so both waits are needed
        // before child 0 can be tapped.
        Server.waitFor(() -> products.getChildCount() == 2);
        Jobs.tap(products.getChildAt(0).findViewById(R.id.content));
        assertEquals("活动尚未开始，请稍后再来", ShadowToast.getTextOfLatestToast());
        // next returns null when no product detail was started.
        assertEquals(null, next(a, TrialProductDetilActivity.class));
    }

    @Test
    public void noTrialApplicationsShowsTheEmptyLayout() {
        TrialListActivity a = open(TrialListActivity.class, new Intent());
        // The trial list becomes GONE once the empty reply arrives, and the empty layout then
        // carries the text checked.
        Server.waitFor(() -> a.findViewById(R.id.trial_list).getVisibility() == View.GONE);
        assertTrue(a.findViewById(R.id.empty_layout).isShown());
        assertEquals("暂无试用申请", Jobs.words(a.findViewById(R.id.empty_layout)));
        Jobs.usable(a);
    }

    /** Job 130, a trial report with two pictures: the third slot, which the code leaves without a picture, says what a tap on it does. */
    @Test
    public void aTrialReportWithTwoPictures() {
        EvaluationDetailActivity a = open(EvaluationDetailActivity.class, new Intent().putExtra("id", "103"));
        // The content text marks that report 103 has loaded before the third slot is tapped.
        Server.waitFor(() -> "Two pictures.".equals(text(a, R.id.tx_content)));
        Jobs.usable(a);
        Jobs.tap(a.findViewById(R.id.im_three));
        // The third slot is index 2; getIntExtra defaults to 0, so a missing extra would also fail
        // this check.
        assertEquals(2, next(a, NoTitlePicPreviewActivity.class).getIntExtra("selected_image_position", 0));
    }

    /** Job 136, an invite record with no invitations says so. */
    @Test
    public void anEmptyInviteRecordSaysSo() {
        InvitationListActivity a = open(InvitationListActivity.class, new Intent());
        // Waiting on the request as well as on the GONE recycler means the empty state comes from
        // the reply, not from the first layout.
        Server.waitFor(() -> sentAny("crv.ole.appV4.user.getInvitationRecord") && a.findViewById(R.id.recycler).getVisibility() == View.GONE);
        assertTrue(a.findViewById(R.id.rl_empty).isShown());
        Jobs.showChinese(a.getWindow().getDecorView(), R.id.rl_empty);
        Jobs.usable(a);
    }

    @Test
    public void anArticleTheServerRefusesClosesWithItsMessage() {
        // The server refuses article 999, and the screen closes showing the server's message.
        ArticleDetailActivity a = open(ArticleDetailActivity.class, new Intent().putExtra("param0", 1).putExtra("param1", "999"));
        Server.waitFor(a::isFinishing);
        assertEquals("文章已下线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMagazineThatFailsToLoadSaysSo() {
        // Magazine 999 fails to load, which yields the toast awaited below.
        open(MagazineActivity.class, new Intent().putExtra("id", "999"));
        Server.waitFor(() -> "杂志加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSpecialArticleWithoutAnIdCloses() {
        SpecialDeatail1Activity2 a = open(SpecialDeatail1Activity2.class, new Intent());
        // Without an id the screen finishes during creation, so no wait is needed.
        assertTrue(a.isFinishing());
        assertEquals("参数有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTrialReportSentFromTheWebPageWhileLoggedOutOpensLoginAndSendsNothing() {
        // Logged out before the screen opens, so the page's requireLogin call must go to login.
        OleCacheUtils.saveLastLoginStatus(false);
        ThematicDetailsActivity a = open(ThematicDetailsActivity.class, new Intent().putStringArrayListExtra("param0", new ArrayList<>(Arrays.asList("301"))));
        WebView web = a.findViewById(R.id.baseWebView);
        ((JSHook) shadowOf(web).getJavascriptInterface("NATIVE")).fetch("{\"apiId\":\"crv.ole.trialReport.add\",\"params\":{\"activeId\":\"301\",\"content\":\"Crisp.\"},\"callback\":\"reportSent\",\"requireLogin\":\"1\"}");
        boolean loginCallsThePageBack = false;
        // Every started login intent is drained; one carrying the page's login callback suffices,
        // and the loop ends when next returns null.
        for (Intent login; (login = next(a, LoginActivity.class)) != null; ) {
            loginCallsThePageBack |= "javascript:H5.callback.login('loginsuccess')".equals(login.getStringExtra("jscallback"));
        }
        assertTrue(loginCallsThePageBack);
        // One second of looper time lets any delayed request go out before the log is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(sentAny("crv.ole.trialReport.add"));
        // The page stays on the detail URL built from id 301.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("ThematicDetail?id=301"));
    }

    @Test
    public void aMerchantOrderNotYetInvoiceableShowsTheServerMessage() {
        MerchantOrderInfoActivity a = open(MerchantOrderInfoActivity.class, new Intent().putExtra("id", "202612010002"));
        // The invoice button shows only after the order detail has loaded.
        Server.waitFor(() -> a.findViewById(R.id.bnInvoice).isShown());
        Jobs.tap(a.findViewById(R.id.bnInvoice));
        Server.waitFor(() -> "订单暂不可开票".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal only toasts; no screen is started.
        assertEquals(null, shadowOf(a).peekNextStartedActivity());
    }
}
