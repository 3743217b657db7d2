/*
 * Robolectric tests that run the after-sale screens against the "aftersale-failures" data set and
 * check the branches taken on failure. One test fills the self-run apply form for order O100 with
 * goods and a reason, and submits it to a server that refuses it. The server's message must then
 * appear as a toast while the form stays open. The other test opens the orders screen on its
 * after-sale page, where no after-sales exist, and expects the empty view to take the list's
 * place. logIn starts a fresh StubServer before each test, and Jobs.cleanUp runs after each one.
 */
package com.bellaza.ole.jobs;

import static com.bellaza.ole.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.personalcenter.activity.NewApplyAfterSaleActivity;
import com.bellaza.ole.personalcenter.fragment.MyCustomerServerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The branches the after-sale jobs take on a refusal and an empty list (data/aftersale-failures). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterSaleFailuresTest {

    /**
     * Assigned by logIn before each test; every sent(...) check in this class reads the requests
     * that this server instance received.
     */
    private StubServer server;

    @Before
    public void logIn() {
        server = Jobs.start("aftersale-failures");
    }

    @After
    public void leaveNoState() {
        Jobs.cleanUp();
    }

    @Test
    public void refusedRequestShowsTheServersMessageAndStays() {
        NewApplyAfterSaleActivity a = open(NewApplyAfterSaleActivity.class, new Intent().putExtra("orderId", "O100"));
        ViewGroup products = a.findViewById(R.id.ll_product_list);
        // Both goods rows must be laid out before the tap, because getChildAt(0) returns only
        // views that are already attached.
        Server.waitFor(() -> products.getChildCount() == 2);
        // The pick waits until the reasons request has gone out and the prompt still shows, so a
        // reply that arrives after the pick cannot overwrite the chosen reason.
        Server.waitFor(() -> sent(server, "crv.ole.appV4.historyOrder.getOleAfterSalesReason") && "选择申请原因".equals(text(a, R.id.tx_reason)));
        tap(products.getChildAt(0).findViewById(R.id.rl_box));
        tap(a.findViewById(R.id.rl_reason));
        // The reasons appear in a dialog, so the list is looked up in the latest dialog and not in
        // the activity.
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        Server.waitFor(() -> reasons.getChildCount() == 2);
        // Checked on the dialog's root view, since the dialog has a window of its own.
        usable(reasons.getRootView());
        tap(reasons.getChildAt(0).findViewById(R.id.rl_reason));
        Server.waitFor(() -> "Damaged".equals(text(a, R.id.tx_reason)));
        usable(a);
        tap(a.findViewById(R.id.submit));
        Server.waitFor(() -> sent(server, "crv.ole.appV4.historyOrder.applyOleAfterSale"));
        // The toast text is the message from the refusing reply, so the wait ends only once that
        // reply has been handled.
        Server.waitFor(() -> "Past the after-sale window".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent(server, "crv.ole.appV4.historyOrder.applyOleAfterSale", "RETURN_GOODS"));
        // A refused request must leave the form open; the successful submits in AfterSaleJobsTest
        // finish it.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void noAfterSalesShowsTheEmptyView() {
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent().putExtra("position", 5));
        Server.waitFor(() -> page(orders, MyCustomerServerFragment.class) != null);
        View page = page(orders, MyCustomerServerFragment.class);
        // The wait requires both conditions together: the empty view is shown and the list is
        // gone.
        Server.waitFor(() -> page.findViewById(R.id.common_empty).getVisibility() == View.VISIBLE && page.findViewById(R.id.refund_listView).getVisibility() == View.GONE);
        assertEquals("暂无售后订单", text(page, R.id.tx_empty_title));
        usable(orders);
        assertEquals(View.GONE, page.findViewById(R.id.refund_listView).getVisibility());
    }
}
