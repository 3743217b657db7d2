package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

/** Issue 32: trial, articles and magazines, live, invitation and invoice jobs, on src/test/resources/data/h. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h1600dp")
public class TrialArticlesLiveInvitationInvoiceJobsTest {

    StubServer server;

    @Before
    public void logIn() {
        server = Server.start(new File("src/test/resources/data/h"));
        OleCacheUtils.saveSessionId("stub-session-10001");
        OleCacheUtils.saveUserId("10001");
        OleCacheUtils.saveLastLoginStatus(true);
        BaseApplication.getInstance().saveMemberInfo(new MemberinfoBean());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    boolean sent(String method, String... parts) {
        return server.requests().stream().anyMatch(r -> r.startsWith(method + " ")
                && Arrays.stream(parts).allMatch(r::contains));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a, Class<?> type) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView list = a.findViewById(id);
        Server.waitFor(() -> list.getChildCount() == count);
        return list;
    }

    /** The row's own view, inside the swipe layout that holds the delete menu. */
    static View titleRow(Activity a, int position) {
        ViewGroup row = rows(a, R.id.rl_invoice_list, 2).getChildAt(position).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content);
        return row.getChildAt(0);
    }

    @Test
    public void askForAnEInvoiceForAnOrder() {
        InvoicingActivity a = open(InvoicingActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_order_num)).setText("100201");
        a.findViewById(R.id.tv_confirm).performClick();
        Server.waitFor(() -> "¥99.0".equals(text(a, R.id.tv_title_money)));
        assertTrue(sent("POST /einvoice/order/query/id", "sheetId=100201"));

        a.findViewById(R.id.rl_purchaser_name).performClick();
        Intent pick = next(a, TitleListActivity.class);
        TitleListActivity titles = open(TitleListActivity.class, pick);
        titleRow(titles, 0).performClick();
        assertTrue(titles.isFinishing());
        assertEquals("Example Ltd", text(a, R.id.et_title_name));
        assertEquals("企业", text(a, R.id.et_tittle_type));

        a.findViewById(R.id.ll_invoicing).performClick();
        Server.waitFor(a::isFinishing);
        assertTrue(server.requests().toString(), sent("POST /einvoice/invoice/apply", "orderNo=100201",
                "purchaserName=Example Ltd", "purchaserTaxNo=91310000000000000X", "email=ltd@example.com", "purchaserType=2"));
        Intent status = next(a, InvoiceStatusActivity.class);
        InvoiceStatusActivity s = open(InvoiceStatusActivity.class, status);
        assertTrue(text(s, R.id.tv_sheet_id).contains("100201"));
    }

    @Test
    public void seeMyInvoicesAndEMailOne() {
        InvoiceListActivity a = open(InvoiceListActivity.class, new Intent());
        RecyclerView list = rows(a, R.id.rl_invoice_list, 2);
        assertEquals("¥12.50", ((TextView) list.getChildAt(1).findViewById(R.id.tv_invoice_money)).getText().toString());
        list.getChildAt(0).performClick();
        InvoiceDetailActivity d = open(InvoiceDetailActivity.class, next(a, InvoiceDetailActivity.class));
        assertEquals("增值普通发票", text(d, R.id.tv_invoice_type));
        assertEquals("00000001", text(d, R.id.tv_invoice_no));

        d.findViewById(R.id.rl_invoice_show).performClick();
        Intent show = next(d, InvoiceShowActivity.class);
        assertEquals(7001, show.getIntExtra("invoice_id", 0));
        InvoiceShowActivity s = open(InvoiceShowActivity.class, show);
        PDFView pdf = s.findViewById(R.id.pdfView);
        Server.waitFor(() -> pdf.getPageCount() == 1);

        s.findViewById(R.id.tv_send_email).performClick();
        EmailAddressActivity e = open(EmailAddressActivity.class, next(s, EmailAddressActivity.class));
        ((EditText) e.findViewById(R.id.et_email)).setText("member@example.com");
        e.findViewById(R.id.tv_confirm).performClick();
        assertTrue(e.isFinishing());
        Server.waitFor(() -> sent("POST /einvoice/invoice/send/mail", "mail=member@example.com", "mainId=7001"));
    }

    @Test
    public void manageInvoiceTitles() {
        TitleListActivity a = open(TitleListActivity.class, new Intent());
        titleRow(a, 0).performClick();
        Intent edit = next(a, TitleEditActivity.class);
        TitleEditActivity e = open(TitleEditActivity.class, edit);
        assertEquals("Example Ltd", text(e, R.id.et_invoice_title));
        e.findViewById(R.id.ll_title_save).performClick();
        ((EditText) e.findViewById(R.id.et_email)).setText("accounts@example.com");
        e.findViewById(R.id.ll_title_save).performClick();
        Server.waitFor(e::isFinishing);
        assertTrue(sent("POST /einvoice/invoice/title/update", "id=1001", "email=accounts@example.com", "purchaserType=2"));
        assertEquals(102, shadowOf(e).getResultCode());

        TitleEditActivity add = open(TitleEditActivity.class, new Intent());
        add.findViewById(R.id.rb_personage).performClick();
        add.findViewById(R.id.ll_title_save).performClick();
        Server.waitFor(add::isFinishing);
        assertTrue(sent("POST /einvoice/invoice/title/add", "purchaserName=个人", "purchaserType=1"));
    }
}
