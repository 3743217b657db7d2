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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.pay.activity.ChooseDiscountCouponActivity;
import com.bellaza.ole.pay.activity.GoodsListActivity;
import com.bellaza.ole.pay.activity.NewAddConfirmOrderActivity;
import com.bellaza.ole.pay.activity.NewConfirmOrderActivity;
import com.bellaza.ole.pay.activity.NewOrderGoodsListActivity;
import com.bellaza.ole.pay.activity.NewOtherConfirmOrderActivity;
import com.bellaza.ole.pay.activity.NewPreConfirmOrderActivity;
import com.bellaza.ole.pay.activity.NewXnConfirmOrderActivity;
import com.bellaza.ole.pay.activity.PayStateActivity;
import com.bellaza.ole.pay.activity.PickChooseDiscountCouponActivity;
import com.bellaza.ole.pay.activity.PickUpConfirmOrderActivity;
import com.bellaza.ole.pay.activity.RemarksActivity;
import com.bellaza.ole.pay.model.OrderConfirmAllCardsData;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.NewSelectCouponActivity;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.utils.ButtonUtils;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.view.SwitchView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import stubserver.StubServer;

/** Checkout and pay: each job started the way its caller in the app starts it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutAndPayJobsTest {

    private StubServer server;
    private int before;

    @Before
    public void logIn() throws Exception {
        // The tap guards (the app's ButtonUtils, ButterKnife's debounced clicks) are process-wide statics;
        // each test is a fresh start of the app, as the process would be.
        Field lastClick = ButtonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        Jobs.resetClickDebounce();
        server = Server.start(new File("src/test/resources/data/checkout"));
        before = server.requests().size();
        OleCacheUtils.saveSessionId("session-1");
        OleCacheUtils.saveUserId("10001");
        OleCacheUtils.saveLastLoginStatus(true);
        BaseApplication.getInstance().saveEnterShopId("S0042");
        MemberinfoBean member = new MemberinfoBean();
        member.member_id = "10001";
        member.mobile = "13800000000";
        BaseApplication.getInstance().saveMemberInfo(member);
    }

    /** Lets the screen finish what it posted (a tapped view re-enables taps only from the main looper). */
    @After
    public void settle() {
        Server.settle();
    }

    /** Whether this test's requests hold one of the method carrying the text. */
    private boolean sent(String method, String part) {
        return server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.startsWith(method + " ") && r.contains(part));
    }

    /** Job 69: the cart's settle button opens the confirm page with the checkout id and shop; each shown row takes a tap; the out-of-stock choice is picked by its word. */
    @Test
    public void checkOutSelfRunOrder() {
        OleCacheUtils.saveIsSelect("true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAddConfirmOrderActivity.class)
                .putExtra("checkout_id", "C1").putExtra("shop_code", "S0042");
        NewAddConfirmOrderActivity activity = Robolectric.buildActivity(NewAddConfirmOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> sent("crv.ole.appV4.order.orderCheckOut", "C1"));
        Server.waitFor(() -> "含运费¥6.00元".equals(((TextView) activity.findViewById(R.id.confirm_order_yf)).getText().toString()));

        assertTrue(sent("crv.ole.appV4.order.orderCheckOut", "Shennan Road 1"));
        assertTrue(((TextView) activity.findViewById(R.id.confirm_order_amount)).getText().toString().contains("63.50"));
        Jobs.usable(activity);
        openGoods(activity, NewOrderGoodsListActivity.class, "Milk 1L", "Olive Oil");
        assertFalse(activity.findViewById(R.id.tv_delivery_user).isShown()); // a delivery order asks for no picker
        assertFalse(activity.findViewById(R.id.tv_delivery_phone).isShown());
        tapEachRow(activity);

        // The out-of-stock choice: a call, picked by its word in the pop-up.
        Jobs.tap(activity.findViewById(R.id.qh_hint_container));
        View choice = Jobs.popup();
        Jobs.tap(choice.findViewById(R.id.qh_checkBox2));
        Jobs.tap(choice.findViewById(R.id.tx_cannel));
        Server.waitFor(() -> "缺货时与我电话沟通".equals(((TextView) activity.findViewById(R.id.qh_hint_direction)).getText().toString()));

        Jobs.tap(activity.findViewById(R.id.confirm_order_submit_btn));
        Server.waitFor(() -> sent("crv.ole.appV4.preSale.newCreatOrder", "T-1"));
        assertTrue(sent("crv.ole.appV4.preSale.newCreatOrder", "2026-12-18 09:00:00"));
        assertTrue(sent("crv.ole.appV4.preSale.newCreatOrder", "缺货时与我电话沟通"));
    }

    /** Rule of job 69: an order that needs a bag is not created until the bag is chosen, by its word. */
    @Test
    public void selfRunOrderWithoutBagIsNotCreated() throws InterruptedException {
        OleCacheUtils.saveIsSelect("false");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAddConfirmOrderActivity.class)
                .putExtra("checkout_id", "C1").putExtra("shop_code", "S0042");
        NewAddConfirmOrderActivity activity = Robolectric.buildActivity(NewAddConfirmOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> "含运费¥6.00元".equals(((TextView) activity.findViewById(R.id.confirm_order_yf)).getText().toString()));

        Jobs.tap(activity.findViewById(R.id.confirm_order_submit_btn));
        assertEquals("配送到家要用包装袋哦", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("crv.ole.appV4.preSale.newCreatOrder", ""));

        // The bag is chosen by its word; then the order is made.
        Jobs.usable(activity);
        Jobs.tap(activity.findViewById(R.id.checkBox));
        Server.waitFor(() -> sent("crv.ole.appV4.order.orderCheckOut", "\"select_package_status\":true"));
        Thread.sleep(1000); // 提交订单 drops a second tap within a second of the first
        Jobs.tap(activity.findViewById(R.id.confirm_order_submit_btn));
        Server.waitFor(() -> sent("crv.ole.appV4.preSale.newCreatOrder", "T-1"));
    }

    /** Job 76: after the order is made the pay popup lists the shop's methods; the one picked by finger is the one paid with. */
    @Test
    public void chooseAPaymentMethodAndPay() {
        OleCacheUtils.saveIsSelect("true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAddConfirmOrderActivity.class)
                .putExtra("checkout_id", "C1").putExtra("shop_code", "S0042");
        NewAddConfirmOrderActivity activity = Robolectric.buildActivity(NewAddConfirmOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> "含运费¥6.00元".equals(((TextView) activity.findViewById(R.id.confirm_order_yf)).getText().toString()));
        Jobs.tap(activity.findViewById(R.id.confirm_order_submit_btn));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((LinearLayout) Jobs.popup().findViewById(R.id.choose_pay_method_layout)).getChildCount() == 3);

        LinearLayout methods = Jobs.popup().findViewById(R.id.choose_pay_method_layout);
        assertEquals("Alipay", ((TextView) methods.getChildAt(0).findViewById(R.id.tv_pay_name)).getText().toString());
        assertEquals("WeChat Pay", ((TextView) methods.getChildAt(1).findViewById(R.id.tv_pay_name)).getText().toString());
        assertEquals("63.5", ((TextView) Jobs.popup().findViewById(R.id.choose_pay_amount)).getText().toString());
        Jobs.usable(Jobs.popup().getRootView());

        Jobs.tap(methods.getChildAt(1));
        Jobs.tap(Jobs.popup().findViewById(R.id.choose_pay_confirm));
        Server.waitFor(() -> sent("crv.ole.appV4.order.combo", "O1001"));
        assertTrue(sent("crv.ole.appV4.order.combo", "WX_PAY"));
        assertFalse(sent("crv.ole.appV4.order.combo", "ALI_PAY"));
    }

    /** Job 78: the result page opened for an unpaid order offers to pay again from the order list. */
    @Test
    public void seeThePaymentResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayStateActivity.class).putExtra("state", 1);
        PayStateActivity activity = Robolectric.buildActivity(PayStateActivity.class, intent).setup().get();
        Jobs.usable(activity);

        assertEquals(activity.getString(R.string.pay_fail_hint), ((TextView) activity.findViewById(R.id.tv_statue)).getText().toString());
        // The status heads the page, above its buttons, and the line under it says more than 支付失败 again.
        assertFalse(((TextView) activity.findViewById(R.id.tx_pay_state)).getText().toString().equals(activity.getString(R.string.pay_fail_hint)));
        int[] status = new int[2];
        int[] order = new int[2];
        activity.findViewById(R.id.tv_statue).getLocationInWindow(status);
        activity.findViewById(R.id.bt_back_to_order).getLocationInWindow(order);
        assertTrue(status[1] < order[1]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_back_to_pay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_back_to_home).getVisibility());
        assertEquals("重新支付", ((TextView) activity.findViewById(R.id.bt_back_to_pay)).getText().toString());
        assertEquals("查看订单", ((TextView) activity.findViewById(R.id.bt_back_to_order)).getText().toString());
        Jobs.tap(activity.findViewById(R.id.bt_back_to_pay));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
    }

    /** Job 70: the brand cart's settle opens the merchant confirm page; 明细 opens the price details; submitting makes the order and offers payment. */
    @Test
    public void checkOutABrandMerchantOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOtherConfirmOrderActivity.class)
                .putExtra("shopId", "ST9").putExtra("carId", "CART7");
        NewOtherConfirmOrderActivity activity = Robolectric.buildActivity(NewOtherConfirmOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> "95.0".equals(((TextView) activity.findViewById(R.id.tv_price_amount)).getText().toString()));

        assertTrue(sent("crv.ole.appV4.order.getInfo", "CART7"));
        assertEquals("Brand Store", ((TextView) activity.findViewById(R.id.tv_cart_name)).getText().toString());
        assertEquals("共2件       ", ((TextView) activity.findViewById(R.id.nums)).getText().toString());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.ll_order_goods_layouts)).getChildCount());
        assertEquals("Li Lei", ((TextView) activity.findViewById(R.id.tv_address_name)).getText().toString());
        Jobs.usable(activity);
        openGoods(activity, GoodsListActivity.class, "Tea Set", "Cup");
        openDetailsByWord(activity, "95.0");

        // The out-of-stock choice: the default, first, shows its word; tapped by it and confirmed, it is kept.
        Jobs.tap(activity.findViewById(R.id.qh_hint_container));
        View choice = Jobs.popup();
        Jobs.usable(choice.getRootView());
        TextView first = Jobs.label(choice.findViewById(R.id.qh_checkBox1));
        assertEquals("其他商品继续配送（缺货商品退款）", first.getText().toString());
        Jobs.tap(first);
        Jobs.tap(choice.findViewById(R.id.tx_cannel));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("其他商品继续配送（缺货商品退款）", ((TextView) activity.findViewById(R.id.qh_hint_direction)).getText().toString());

        // The coupon list: the second coupon picked by its words; reopened, the list counts it, and 确定 with no tap keeps it.
        Jobs.tap(activity.findViewById(R.id.new_rl_coupon_container));
        ChooseDiscountCouponActivity coupons = pickCoupon(activity, 1);
        Server.waitFor(() -> sent("crv.ole.appV4.order.getInfo", "\"outerCoupons\":[\"MC2\"]"));
        Jobs.tap(activity.findViewById(R.id.new_rl_coupon_container));
        coupons = pickCoupon(activity, -1);
        assertEquals("合计使用：¥10.0", Jobs.text(coupons, R.id.choose_discount_coupon_amount));

        Jobs.tap(activity.findViewById(R.id.confirm_order_submit_btn));
        Server.waitFor(() -> sent("crv.ole.appV4.order.creatOrder", "MT-1"));
        assertTrue(sent("crv.ole.appV4.order.creatOrder", "其他商品继续配送（缺货商品退款）"));
        assertTrue(sent("crv.ole.appV4.order.creatOrder", "\"outerCoupons\":[\"MC2\"]"));
        Server.waitFor(() -> Jobs.popup().findViewById(R.id.choose_pay_method_layout) != null
                && ((LinearLayout) Jobs.popup().findViewById(R.id.choose_pay_method_layout)).getChildCount() == 3);
        assertTrue(sent("crv.ole.appV4.order.creatOrder", "ST9"));
        assertEquals("95.0", ((TextView) Jobs.popup().findViewById(R.id.choose_pay_amount)).getText().toString());

        // The payment asks for the new order by its bare id: the gift card's balance, its part after the password, then the rest.
        View pay = Jobs.popup();
        Server.waitFor(() -> sent("crv.ole.appV4.preSale.getPreQueryBalance", "\"orderId\":\"M2001\""));
        Jobs.tap(((LinearLayout) pay.findViewById(R.id.choose_pay_method_layout)).getChildAt(2));
        TextView confirm = pay.findViewById(R.id.choose_pay_confirm);
        Server.waitFor(() -> confirm.getText().toString().startsWith("礼品卡支付￥20+Alipay￥75"));
        Jobs.tap(confirm);
        Dialog password = ShadowDialog.getLatestDialog();
        Jobs.usable(password.getWindow().getDecorView());
        Jobs.readable(password.getWindow().getDecorView());
        ((EditText) password.findViewById(R.id.mPswEditText)).setText("123456");
        Jobs.tap(password.findViewById(R.id.tv_confirm));
        Server.waitFor(() -> sent("crv.ole.appV4.order.payOpenOrder", "\"orderId\":\"M2001\""));
        assertTrue(sent("crv.ole.appV4.preSale.getPreComboGift", "\"orderId\":\"M2001\""));
    }

    /**
     * Opens the coupon list the confirm page started, with its extras parcelled as Android hands them to the next
     * screen; taps the coupon at position by its amount (none for -1), then 确定, and hands the answer back.
     */
    private static ChooseDiscountCouponActivity pickCoupon(NewOtherConfirmOrderActivity caller, int position) {
        Intent pick = Jobs.next(caller, ChooseDiscountCouponActivity.class);
        ChooseDiscountCouponActivity coupons = Robolectric.buildActivity(ChooseDiscountCouponActivity.class, handed(caller, pick)).setup().get();
        ListView list = coupons.findViewById(R.id.choose_discount_coupon_list);
        Server.waitFor(() -> list.getChildCount() == 2);
        Jobs.usable(coupons);
        if (position >= 0) {
            Jobs.tap(list.getChildAt(position).findViewById(R.id.discount_coupon_item_amount_txt));
        }
        Jobs.tap(coupons.findViewById(R.id.choose_discount_coupon_confirm_btn));
        shadowOf(caller).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        return coupons;
    }

    /** The intent as a device hands it over: parcelled, so the activity started gets copies of its extras, not the caller's objects. */
    static Intent handed(Activity caller, Intent pick) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        pick.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent handed = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        handed.setExtrasClassLoader(caller.getClassLoader());
        return handed;
    }

    /** Job 69: the self-run confirm page's address row picks the second of two addresses; the page stays and prices the order to it. */
    @Test
    public void pickTheDeliveryAddressOfASelfRunOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAddConfirmOrderActivity.class)
                .putExtra("checkout_id", "C1").putExtra("shop_code", "S0042");
        NewAddConfirmOrderActivity activity = Robolectric.buildActivity(NewAddConfirmOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> "含运费¥6.00元".equals(((TextView) activity.findViewById(R.id.confirm_order_yf)).getText().toString()));
        RecyclerView rows = activity.findViewById(R.id.rv_container);
        Jobs.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent pick = Jobs.next(activity, GoodsAddressActivity.class);
        GoodsAddressActivity list = Jobs.open(GoodsAddressActivity.class, pick);
        shadowOf(list).setCallingActivity(activity.getComponentName());
        ListView addresses = list.findViewById(R.id.list_view);
        Server.waitFor(() -> addresses.getCount() == 2);
        addresses.performItemClick(null, 1, 1);
        shadowOf(activity).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Server.waitFor(() -> sent("crv.ole.appV4.order.orderCheckOut", "Keyuan Road 2"));
        assertFalse(activity.isFinishing());
        Jobs.layOut(rows);
        assertEquals("Han Mei", ((TextView) rows.findViewById(R.id.tv_address_name)).getText().toString());
    }

    /**
     * Job 70 on the shipped replies: the brand confirm page offers points with its switch off, as it prices the order;
     * turned on, the switch re-prices the order with them, and the order is created with them.
     */
    @Test
    public void usePointsOnABrandMerchantOrderOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        NewOtherConfirmOrderActivity page = Jobs.open(NewOtherConfirmOrderActivity.class, new Intent().putExtra("shopId", "S001").putExtra("carId", "101"));
        SwitchView points = page.findViewById(R.id.sw_integral_convert);
        Server.waitFor(() -> Jobs.text(page, R.id.tv_price_amount).length() > 0);
        assertTrue(points.isShown());
        assertFalse(points.isOpened());
        Jobs.tap(points);
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.appV4.order.getInfo", "\"usePoint\":true") && points.isOpened());
        Jobs.tap(page.findViewById(R.id.confirm_order_submit_btn));
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.appV4.order.creatOrder"));
        assertTrue(Jobs.sent(server, "crv.ole.appV4.order.creatOrder", "\"usePoint\":true"));
    }

    /** Job 77: a gift card pays its part after the password; the rest goes to Alipay, which answers cancelled. */
    @Test
    public void payWithAGiftCard() {
        OleCacheUtils.saveIsSelect("true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAddConfirmOrderActivity.class)
                .putExtra("checkout_id", "C1").putExtra("shop_code", "S0042");
        NewAddConfirmOrderActivity activity = Robolectric.buildActivity(NewAddConfirmOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> "含运费¥6.00元".equals(((TextView) activity.findViewById(R.id.confirm_order_yf)).getText().toString()));
        Jobs.tap(activity.findViewById(R.id.confirm_order_submit_btn));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((LinearLayout) Jobs.popup().findViewById(R.id.choose_pay_method_layout)).getChildCount() == 3);

        Jobs.tap(((LinearLayout) Jobs.popup().findViewById(R.id.choose_pay_method_layout)).getChildAt(2));
        TextView confirm = Jobs.popup().findViewById(R.id.choose_pay_confirm);
        Server.waitFor(() -> confirm.getText().toString().startsWith("礼品卡支付￥20+Alipay￥43.5"));
        Jobs.usable(Jobs.popup().getRootView());
        Jobs.tap(confirm);
        Dialog password = ShadowDialog.getLatestDialog();
        Jobs.usable(password.getWindow().getDecorView());
        Jobs.readable(password.getWindow().getDecorView()); // Its words on a panel, not on the page
        assertEquals("请输入礼品卡支付密码", ((EditText) password.findViewById(R.id.mPswEditText)).getHint().toString());
        Jobs.tap(password.findViewById(R.id.mPswEditText));
        ((EditText) password.findViewById(R.id.mPswEditText)).setText("123456");
        Jobs.tap(password.findViewById(R.id.tv_confirm));
        assertFalse(password.isShowing());

        Server.waitFor(() -> sent("crv.ole.appV4.order.combo", "O1001"));
        assertTrue(sent("crv.ole.appV4.order.getComboGift", "O1001"));
        assertFalse(sent("crv.ole.appV4.order.getComboGift", "123456"));
        Server.waitFor(() -> activity.isFinishing());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
    }

    /** Job 71: the presale cart's settle fetches a presale token, prices the order (明细 opens the details) and creates it with that token. */
    @Test
    public void checkOutADepositPresaleOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPreConfirmOrderActivity.class)
                .putExtra("cartId", "PC1").putExtra("activityType", "LOGISTICS").putExtra("checkoutId", "PK1").putExtra("shopId", "S0042");
        NewPreConfirmOrderActivity activity = Robolectric.buildActivity(NewPreConfirmOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> "120.0".equals(((TextView) activity.findViewById(R.id.tv_price_amount)).getText().toString()));

        assertTrue(sent("crv.ole.appV4.preSale.getPreToken", "PK1"));
        assertTrue(sent("crv.ole.appV4.preSale.getPreInfo", "PT-1"));
        assertEquals("全国配", ((TextView) activity.findViewById(R.id.tv_cart_name)).getText().toString());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.ll_order_goods_layouts)).getChildCount());
        Jobs.usable(activity);
        openGoods(activity, GoodsListActivity.class, "Mooncake Box", "Tea Gift");
        openDetailsByWord(activity, "120.0");

        Jobs.tap(activity.findViewById(R.id.confirm_order_submit_btn));
        Server.waitFor(() -> sent("crv.ole.appV4.preSale.creatPreOrder", "PT-1"));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((LinearLayout) Jobs.popup().findViewById(R.id.choose_pay_method_layout)).getChildCount() == 3);
        assertEquals("120.0", ((TextView) Jobs.popup().findViewById(R.id.choose_pay_amount)).getText().toString());
        // The payment asks for the new order by its bare id.
        Server.waitFor(() -> sent("crv.ole.appV4.preSale.getPreQueryBalance", "\"orderId\":\"P3001\""));
        Jobs.tap(Jobs.popup().findViewById(R.id.choose_pay_confirm));
        Server.waitFor(() -> sent("crv.ole.appV4.order.payOpenOrder", "\"orderId\":\"P3001\""));
    }

    /** Rule of job 71: a pickup presale order needs the picker's name before it is created. */
    @Test
    public void pickupPresaleOrderWithoutNameIsNotCreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPreConfirmOrderActivity.class)
                .putExtra("cartId", "PC1").putExtra("activityType", "PICK_UP").putExtra("checkoutId", "PK1").putExtra("shopId", "S0042");
        NewPreConfirmOrderActivity activity = Robolectric.buildActivity(NewPreConfirmOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> "120.0".equals(((TextView) activity.findViewById(R.id.tv_price_amount)).getText().toString()));

        Jobs.tap(activity.findViewById(R.id.confirm_order_submit_btn));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("crv.ole.appV4.preSale.creatPreOrder", ""));
    }

    /** On the shipped replies the presale cart's pickup basket offers its stores by provinces and cities told apart, and pickup days ahead. */
    @Test
    public void pickAPresalePickupStoreAndDayOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        NewPreConfirmOrderActivity activity = Jobs.open(NewPreConfirmOrderActivity.class, new Intent()
                .putExtra("cartId", "106").putExtra("activityType", "PICK_UP").putExtra("checkoutId", "106").putExtra("shopId", "S002"));
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.appV4.product.getStoreAndTime") && activity.findViewById(R.id.ztmd).isShown());
        View stores = sheet(activity, R.id.ztmd, com.bellaza.ole.pay.fragment.DeliveryPreAddressBottomDialogFragment.class);
        Jobs.usable(stores.getRootView());
        assertEquals(java.util.Arrays.asList("Guangdong", "Zhejiang"), ((com.aigestudio.wheelpicker.WheelPicker) stores.findViewById(R.id.wheelPicker01)).getData());
        Jobs.tapLowest(stores.findViewById(R.id.wheelPicker01));
        Jobs.tap(stores.findViewById(R.id.txt_ok));
        Server.waitFor(() -> "Ningbo Store".equals(Jobs.text(activity, R.id.ztmd_content)) && Jobs.sent(server, "crv.ole.appV4.preSale.getPreInfo", "S003"));
        View days = sheet(activity, R.id.ztsj, com.bellaza.ole.pay.fragment.DeliveryDateBottomDialogFragment.class);
        assertEquals(java.util.Arrays.asList("2031年"), ((com.aigestudio.wheelpicker.WheelPicker) days.findViewById(R.id.wheelPicker01)).getData());
    }

    /** Taps the opener, again as a user would while the page still waits for the sheet's data, and returns the view of the bottom sheet of the given type. */
    private static View sheet(android.support.v4.app.FragmentActivity activity, int opener, Class<?> type) {
        java.util.function.Supplier<java.util.Optional<android.support.v4.app.Fragment>> shown =
                () -> activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst();
        Server.waitFor(() -> {
            Jobs.tap(activity.findViewById(opener));
            Jobs.idle();
            return shown.get().isPresent();
        });
        return shown.get().get().getView();
    }

    /** Job 72: an XN product's buy button opens its confirm page; the order is made and paid, and Alipay answers cancelled. */
    @Test
    public void checkOutAnXnProduct() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewXnConfirmOrderActivity.class).putExtra("id", "XA7");
        NewXnConfirmOrderActivity activity = Robolectric.buildActivity(NewXnConfirmOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> "Coffee voucher x2".equals(((TextView) activity.findViewById(R.id.names)).getText().toString()));
        assertTrue(sent("crv.ole.appV4.order.getXnToken", "XA7"));
        Jobs.usable(activity);

        android.widget.PopupWindow earlier = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Jobs.tap(activity.findViewById(R.id.confirm_order_submit_btn));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != earlier
                && ((LinearLayout) Jobs.popup().findViewById(R.id.choose_pay_method_layout)).getChildCount() == 3);
        assertTrue(sent("crv.ole.appV4.order.createXnToken", "XT-1"));
        assertEquals("30.0", ((TextView) Jobs.popup().findViewById(R.id.choose_pay_amount)).getText().toString());

        Jobs.tap(Jobs.popup().findViewById(R.id.choose_pay_confirm));
        Server.waitFor(() -> activity.isFinishing());
        assertTrue(sent("crv.ole.appV4.order.combo", "X9001"));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayStateActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("state", -1));
    }

    /** Job 73: the legacy cart's settle opens the legacy confirm page with its two order groups; submitting makes both orders and offers payment; each shown row takes a tap; the address row picks an address from the list. */
    @Test
    public void checkOutALegacyCrvOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewConfirmOrderActivity.class);
        NewConfirmOrderActivity activity = Robolectric.buildActivity(NewConfirmOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> "118.00".equals(((TextView) activity.findViewById(R.id.confirm_order_amount)).getText().toString()));
        assertTrue(sent("crv.ole.appV4.order.orderFormCommon", "preSale,common,threekm"));
        Jobs.usable(activity);
        openGoods(activity, GoodsListActivity.class, "Green tea 250g", "Jasmine tea 250g");
        tapEachRow(activity);
        Jobs.tap(activity.findViewById(R.id.confirm_order_submit_btn));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((LinearLayout) Jobs.popup().findViewById(R.id.choose_pay_method_layout)).getChildCount() == 3);
        assertTrue(sent("crv.ole.appV4.order.addOrder", "mobile_androidApp"));
        assertEquals("118.0", ((TextView) Jobs.popup().findViewById(R.id.choose_pay_amount)).getText().toString());

        RecyclerView rows = activity.findViewById(R.id.rv_container);
        assertEquals("Li Lei", ((TextView) rows.findViewById(R.id.tv_address_name)).getText().toString());
        Jobs.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Jobs.pickAddress(activity, 1);
        assertTrue(activity.isFinishing()); // the page reloads with the picked address: its window lays out no more
        Jobs.layOut(rows);
        assertEquals("Han Mei", ((TextView) rows.findViewById(R.id.tv_address_name)).getText().toString());
    }

    /** Job 74: the legacy pickup confirm page needs the picker's name and phone, then makes the orders and offers payment. */
    @Test
    public void checkOutALegacySelfPickupOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickUpConfirmOrderActivity.class);
        PickUpConfirmOrderActivity activity = Robolectric.buildActivity(PickUpConfirmOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> ((TextView) activity.findViewById(R.id.confirm_order_amount)).getText().toString().startsWith("¥"));
        assertTrue(sent("crv.ole.appV4.order.orderForm", ""));
        Jobs.usable(activity);

        Jobs.tap(activity.findViewById(R.id.confirm_order_submit_btn));
        assertEquals("请填写相关信息", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("crv.ole.appV3.order.addOrder", ""));
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.tv_delivery_user)).setText("Li Lei");
        ((EditText) activity.findViewById(R.id.tv_delivery_phone)).setText("13800000000");
        Jobs.tap(activity.findViewById(R.id.confirm_order_submit_btn));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((LinearLayout) Jobs.popup().findViewById(R.id.choose_pay_method_layout)).getChildCount() == 3);
        assertTrue(sent("crv.ole.appV3.order.addOrder", "Li Lei"));
        assertEquals("198.0", ((TextView) Jobs.popup().findViewById(R.id.choose_pay_amount)).getText().toString());
    }

    /**
     * Jobs 72 to 74 on the shipped replies: an XN product's 立即购买, the legacy home-delivery confirm
     * page and the legacy pickup one (the legacy carts open them with no extras) submit and pay the stand-in's order ids.
     */
    @Test
    public void placeOrdersOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        android.app.Activity xn = Jobs.open(com.bellaza.ole.shopping.activity.NewXnProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.bellaza.ole.shopping.activity.NewXnProductDetailActivity.class).putExtra("id", "101"));
        Server.waitFor(() -> Jobs.text(xn, R.id.name).length() > 0);
        Jobs.tap(xn.findViewById(R.id.right_tv));
        submitAndPay(server, Jobs.open(NewXnConfirmOrderActivity.class, Jobs.next(xn, NewXnConfirmOrderActivity.class)), R.id.names, "108");
        submitAndPay(server, Jobs.open(NewConfirmOrderActivity.class), R.id.confirm_order_amount, "401001");
        PickUpConfirmOrderActivity pickUp = Jobs.open(PickUpConfirmOrderActivity.class);
        Server.waitFor(() -> Jobs.text(pickUp, R.id.confirm_order_amount).length() > 0);
        assertTrue(Jobs.words(pickUp.getWindow().getDecorView()).contains("¥14.25"));
        RecyclerView groups = pickUp.findViewById(R.id.rv_container);
        assertEquals("Fresh goods", Jobs.text(groups, R.id.tv_cart_name));
        groups.scrollToPosition(groups.getAdapter().getItemCount() - 1);
        Jobs.idle();
        assertTrue(Jobs.words(groups).contains("Pantry goods"));
        ((EditText) pickUp.findViewById(R.id.tv_delivery_user)).setText("Li Lei");
        ((EditText) pickUp.findViewById(R.id.tv_delivery_phone)).setText("13800000000");
        submitAndPay(server, pickUp, R.id.confirm_order_amount, "501001");
        assertTrue(Jobs.sent(server, "crv.ole.appV3.order.addOrder", "\"selfDeliveryDate\":\"2030-01-07 10:00:00\""));
    }

    /** On the shipped replies the self-run confirm page names its two orders apart, and the coupons it offers run years ahead. */
    @Test
    public void confirmPageOrdersAndCouponsOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        NewConfirmOrderActivity page = Jobs.open(NewConfirmOrderActivity.class);
        RecyclerView orders = page.findViewById(R.id.rv_container);
        Server.waitFor(() -> Jobs.withId(orders, R.id.tv_cart_name, new java.util.ArrayList<>()).size() > 0);
        assertEquals("City delivery", Jobs.text(orders, R.id.tv_cart_name));
        Jobs.tap(Jobs.withId(orders, R.id.rl_coupon_container, new java.util.ArrayList<>()).get(0));
        orders.scrollToPosition(orders.getAdapter().getItemCount() - 1);
        Jobs.idle();
        java.util.List<View> names = Jobs.withId(orders, R.id.tv_cart_name, new java.util.ArrayList<>());
        assertEquals("Nationwide delivery", ((TextView) names.get(names.size() - 1)).getText().toString());
        Server.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        android.app.Activity coupons = Jobs.open(com.bellaza.ole.pay.activity.ChooseDiscountCouponActivity.class, Jobs.next(page, com.bellaza.ole.pay.activity.ChooseDiscountCouponActivity.class));
        ListView list = coupons.findViewById(R.id.choose_discount_coupon_list);
        Server.waitFor(() -> list.getChildCount() > 0);
        Jobs.usable(coupons);
        assertTrue(Jobs.text(list.getChildAt(0), R.id.discount_coupon_item_time_txt).endsWith("-2031-12-01 10:00:00"));
    }

    /** Job 69 on the shipped replies: the checkout's coupons read by their names and run years ahead. */
    @Test
    public void checkoutCouponsOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        NewAddConfirmOrderActivity page = Jobs.open(NewAddConfirmOrderActivity.class, new Intent().putExtra("checkout_id", "101").putExtra("shop_code", "S001"));
        RecyclerView rows = page.findViewById(R.id.rv_container);
        Server.waitFor(() -> rows.findViewById(R.id.rl_coupon_container) != null && rows.findViewById(R.id.rl_coupon_container).isShown());
        Jobs.tap(rows.findViewById(R.id.rl_coupon_container));
        NewSelectCouponActivity coupons = Jobs.open(NewSelectCouponActivity.class, Jobs.next(page, NewSelectCouponActivity.class));
        RecyclerView list = coupons.findViewById(R.id.recycler_coupon);
        Server.waitFor(() -> list.getChildCount() > 1);
        Jobs.usable(coupons);
        assertEquals("New member coupon", Jobs.text(list.getChildAt(1), R.id.tvTitle));
        assertTrue(Jobs.text(list.getChildAt(0), R.id.tvDate).endsWith("-2031-12-05 10:00:00"));
    }

    /**
     * Jobs 69 and 75 on the shipped replies: two Green tea settled from the self-run cart; the confirm page takes
     * nothing off while no coupon is sent (118.00 and the 59.00 fee); the second goods coupon (20.00) and freight coupon (5.00)
     * ticked read their values and come off the total, which the pay pop-up asks.
     */
    @Test
    public void selfRunCouponsComeOffTheTotalOnTheShippedReplies() {
        NewAddConfirmOrderActivity page = selfRunConfirmPage();
        assertEquals("2张可用 2张可用 ¥177.00", lines(page));
        for (int row : new int[] {R.id.rl_coupon_container, R.id.yf_coupon_container}) {
            pickCoupons(page, row, 1);
            Server.waitFor(() -> !Jobs.text(page, row == R.id.rl_coupon_container ? R.id.tv_coupon_direction : R.id.yf_coupon_direction).endsWith("可用"));
        }
        assertEquals("-¥20.00 -¥5.00 ¥152.00", lines(page));
        Jobs.tap(page.findViewById(R.id.checkBox)); // the bag a delivery home needs
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.appV4.order.orderCheckOut", "\"select_package_status\":true", "\"goods_coupons\":[\"124\"]", "\"freight_coupons\":[\"126\"]"));
        submitAndPay(server, page, R.id.confirm_order_amount, "101");
        assertEquals("152.0", Jobs.text(Jobs.popup(), R.id.choose_pay_amount));
    }

    /**
     * Jobs 69, 70, 71 and 74 on the shipped replies: a goods coupon ticked on the self-run confirm page reads ticked when its list is
     * opened again, a second ticked on a later visit comes off with it, and a tap there takes one off (the pay pop-up asks the total
     * without it); each stays on reopening, and the list reads each coupon as the amount it takes off.
     */
    @Test
    public void selfRunCouponsStayTickedOnTheShippedReplies() {
        NewAddConfirmOrderActivity page = selfRunConfirmPage();
        String[][] visits = {{"¥10 ¥20", "1", "-¥20.00"}, {"¥10 ticked ¥20", "0", "-¥30.00"}, {"ticked ¥10 ticked ¥20", "1", "-¥10.00"}, {"ticked ¥10 ¥20", "", "-¥10.00"}};
        for (String[] visit : visits) {
            assertEquals(visit[0], pickCoupons(page, R.id.rl_coupon_container, visit[1].chars().map(c -> c - '0').toArray()));
            Server.waitFor(() -> lines(page).startsWith(visit[2]));
        }
        Jobs.tap(page.findViewById(R.id.checkBox)); // the bag a delivery home needs
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.appV4.order.orderCheckOut", "\"select_package_status\":true", "\"goods_coupons\":[\"123\"]"));
        submitAndPay(server, page, R.id.confirm_order_amount, "101");
        assertEquals("167.0", Jobs.text(Jobs.popup(), R.id.choose_pay_amount));
    }

    /** The confirm page of two Green tea and Olive oil ticked in the shipped self-run cart, once its coupon rows show. */
    private NewAddConfirmOrderActivity selfRunConfirmPage() {
        server = CartJobsTest.shipped();
        android.support.v4.app.FragmentActivity cart = (android.support.v4.app.FragmentActivity) CartJobsTest.openCart();
        CartJobsTest.tick(cart, com.bellaza.ole.cart.fragment.OldThreeCartFragment.class, "去结算(2)", "118.00", "Green tea", "Olive oil");
        Intent[] opened = {null};
        Server.waitFor(() -> (opened[0] = Jobs.next(cart, NewAddConfirmOrderActivity.class)) != null);
        NewAddConfirmOrderActivity page = Jobs.open(NewAddConfirmOrderActivity.class, opened[0]);
        Server.waitFor(() -> page.findViewById(R.id.yf_coupon_container) != null && page.findViewById(R.id.yf_coupon_container).isShown());
        return page;
    }

    /** The confirm page's coupon lines and total. */
    private static String lines(NewAddConfirmOrderActivity page) {
        return Jobs.text(page, R.id.tv_coupon_direction) + " " + Jobs.text(page, R.id.yf_coupon_direction) + " " + Jobs.text(page, R.id.confirm_order_amount);
    }

    /** Opens the coupon list of the page's row, taps the coupons at the positions given in turn and confirms; gives how the rows read first (ticked, amount). */
    private String pickCoupons(NewAddConfirmOrderActivity page, int row, int... taps) {
        Jobs.tap(page.findViewById(row));
        Intent asked = Jobs.next(page, NewSelectCouponActivity.class);
        NewSelectCouponActivity coupons = Jobs.open(NewSelectCouponActivity.class, asked);
        RecyclerView list = coupons.findViewById(R.id.recycler_coupon);
        Server.waitFor(() -> list.getChildCount() > 1);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View coupon = list.getChildAt(i);
            rows.append(i > 0 ? " " : "").append(shadowOf(coupon.findViewById(R.id.im_check).getBackground()).getCreatedFromResId() == R.mipmap.ic_address_checked ? "ticked " : "")
                    .append(coupon.findViewById(R.id.tx_priceUnit).isShown() ? "¥" : "").append(Jobs.text(coupon, R.id.tvPrice)).append(coupon.findViewById(R.id.tv_zk).isShown() ? "折" : "");
        }
        for (int tap : taps) {
            int sent = server.requests().size();
            Jobs.tap(list.getChildAt(tap).findViewById(R.id.rlDetail));
            Server.waitFor(() -> server.requests().size() > sent && !ShadowDialog.getLatestDialog().isShowing());
        }
        int sent = server.requests().size();
        Jobs.tap(coupons.findViewById(R.id.bt_confirm));
        shadowOf(page).receiveResult(asked, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        Server.waitFor(() -> server.requests().size() > sent);
        return rows.toString();
    }

    /** A confirm page on the shipped replies, loaded once its text shows, submits; its pay pop-up pays the order id the stand-in gave. */
    static void submitAndPay(StubServer server, android.app.Activity page, int loaded, String orderId) {
        Server.waitFor(() -> ((TextView) page.findViewById(loaded)).length() > 0 && page.findViewById(R.id.confirm_order_submit_btn).isShown());
        Jobs.idle();
        Jobs.usable(page);
        android.widget.PopupWindow earlier = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Jobs.tap(page.findViewById(R.id.confirm_order_submit_btn));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != earlier
                && ((LinearLayout) Jobs.popup().findViewById(R.id.choose_pay_method_layout)).getChildCount() > 0);
        Jobs.usable(Jobs.popup().getRootView());
        org.robolectric.shadows.ShadowToast.reset();
        Jobs.tap(Jobs.popup().findViewById(R.id.choose_pay_confirm));
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.appV4.order.payOpenOrder", "\"orderId\":\"" + orderId + "\"")
                || Jobs.sent(server, "crv.ole.appV4.order.combo", "\"order_id\":\"" + orderId + "\""));
        // the payer answers from its own thread: its word comes before the test ends, not inside the next one's start
        Server.waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("支付"));
    }

    /** Job 75: the coupon row opens the coupon list (an unusable coupon cannot be picked, a usable one re-prices the order); a quick phrase fills the remark. */
    @Test
    public void chooseCouponsForAnOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAddConfirmOrderActivity.class)
                .putExtra("checkout_id", "C1").putExtra("shop_code", "S0042");
        NewAddConfirmOrderActivity activity = Robolectric.buildActivity(NewAddConfirmOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> "含运费¥6.00元".equals(((TextView) activity.findViewById(R.id.confirm_order_yf)).getText().toString()));
        RecyclerView rows = activity.findViewById(R.id.rv_container);
        assertEquals("同城配", ((TextView) rows.findViewById(R.id.tv_cart_name)).getText().toString());
        Jobs.tap(rows.findViewById(R.id.rl_coupon_container));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSelectCouponActivity.class.getName(), next.getComponent().getClassName());
        NewSelectCouponActivity coupons = Robolectric.buildActivity(NewSelectCouponActivity.class, next).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_coupon);
        Server.waitFor(() -> list.getChildCount() == 2);
        Jobs.usable(coupons);
        int sentSoFar = server.requests().size();
        Jobs.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlDetail));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sentSoFar, server.requests().size());

        Jobs.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlDetail));
        Server.waitFor(() -> sent("crv.ole.appV4.order.orderCheckOut", "\"goods_coupons\":[\"CP1\"]")
                && !ShadowDialog.getLatestDialog().isShowing());
        Jobs.tap(coupons.findViewById(R.id.bt_confirm));
        assertTrue(coupons.isFinishing());
        Intent result = shadowOf(coupons).getResultIntent();
        assertEquals("T-1", result.getStringExtra("token"));
        assertEquals(1, ((java.util.List<?>) result.getSerializableExtra("result")).size());

        Intent remark = new Intent(activity, RemarksActivity.class).putExtra("content", "");
        RemarksActivity remarks = Robolectric.buildActivity(RemarksActivity.class, remark).setup().get();
        ListView phrases = remarks.findViewById(R.id.remarks_list);
        Server.waitFor(() -> phrases.getAdapter() != null && phrases.getAdapter().getCount() == 2);
        Jobs.usable(remarks);
        Jobs.tap(phrases.getChildAt(1));
        Jobs.tap(remarks.findViewById(R.id.title_iv_1));
        assertEquals(100, shadowOf(remarks).getResultCode());
        assertEquals("Leave at the door.", shadowOf(remarks).getResultIntent().getStringExtra("remarks_data"));
    }

    /** Job 75: a remark stops at its 50 characters, filled by a quick phrase or typed. */
    @Test
    public void aRemarkStopsAtItsLimit() {
        Intent remark = new Intent(RuntimeEnvironment.getApplication(), RemarksActivity.class).putExtra("content", "Ring twice, the bell is quiet, thank you ");
        RemarksActivity remarks = Robolectric.buildActivity(RemarksActivity.class, remark).setup().get();
        ListView phrases = remarks.findViewById(R.id.remarks_list);
        Server.waitFor(() -> phrases.getAdapter() != null && phrases.getAdapter().getCount() == 2);
        Jobs.tap(phrases.getChildAt(1));
        assertEquals("50/50", Jobs.text(remarks, R.id.remarks_num));
        ((EditText) remarks.findViewById(R.id.remarks_content)).getText().append("!"); // a 51st character typed at the end
        assertEquals("50/50", Jobs.text(remarks, R.id.remarks_num));
        Jobs.tap(remarks.findViewById(R.id.title_iv_1));
        assertEquals("Ring twice, the bell is quiet, thank you Leave at ", shadowOf(remarks).getResultIntent().getStringExtra("remarks_data"));
    }

    /**
     * Job 75 on a pick-up order: the coupon list, opened as the pick-up confirm page opens it, picks a coupon by its words;
     * the second of two picked alone shows its amount as the total.
     */
    @Test
    public void chooseAPickUpCoupon() {
        java.util.ArrayList<OrderConfirmAllCardsData> coupons = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            OrderConfirmAllCardsData coupon = new OrderConfirmAllCardsData();
            coupon.setId("CN" + i);
            coupon.setFaceValue(10 + i);
            coupon.setName("Coupon " + i);
            coupon.setRuleRemarkDes(" off orders over 99");
            coupon.setEffectedBegin("2026-12-01");
            coupon.setEffectedEnd("2026-12-31");
            coupon.setIndex(i);
            coupon.setTag("CART1");
            coupons.add(coupon);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickChooseDiscountCouponActivity.class)
                .putExtra("discount_coupon_list", coupons);
        android.app.Activity activity = Robolectric.buildActivity(PickChooseDiscountCouponActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.choose_discount_coupon_list);
        Server.waitFor(() -> list.getChildCount() == 2);
        Jobs.usable(activity);
        for (boolean ticked : new boolean[] {true, false, true}) { // A ticked coupon shows its mark, unticked hides it
            Jobs.tap(list.getChildAt(1).findViewById(R.id.discount_coupon_item_amount_txt));
            android.widget.ImageView mark = list.getChildAt(1).findViewById(R.id.discount_coupon_item_use_iv);
            assertEquals(ticked, mark.isShown() && mark.getWidth() > 0 && mark.getDrawable() != null && mark.getDrawable().getIntrinsicWidth() > 0);
            assertFalse(list.getChildAt(0).findViewById(R.id.discount_coupon_item_use_iv).isShown());
        }
        assertEquals("合计使用：¥11.0", Jobs.text(activity, R.id.choose_discount_coupon_amount));
        Jobs.tap(activity.findViewById(R.id.choose_discount_coupon_confirm_btn));
        assertEquals(100, shadowOf(activity).getResultCode());
        java.util.List<?> picked = (java.util.List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("discount_coupon_data");
        assertEquals("CN1", ((OrderConfirmAllCardsData) picked.get(0)).getId());
    }

    /**
     * Taps by finger each shown view of the page's list (its order cards) that takes a tap, as a user
     * trying the page would; a pop-up or dialog that a tap opens is checked and closed.
     */
    private static void tapEachRow(android.app.Activity activity) {
        RecyclerView rows = activity.findViewById(R.id.rv_container);
        java.util.Set<Integer> ids = new java.util.LinkedHashSet<>();
        java.util.ArrayDeque<View> walk = new java.util.ArrayDeque<>(java.util.Collections.singleton(rows));
        while (!walk.isEmpty()) {
            View v = walk.pop();
            if (v.isShown() && v.hasOnClickListeners() && v.getId() != View.NO_ID) {
                ids.add(v.getId());
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                walk.add(((ViewGroup) v).getChildAt(i));
            }
        }
        for (int id : ids) {
            for (View v : Jobs.withId(rows, id, new java.util.ArrayList<>())) {
                if (!v.isShown() || !v.hasOnClickListeners()) {
                    continue;
                }
                Jobs.tap(v);
                android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (pop != null && pop.isShowing()) {
                    Jobs.usable(pop.getContentView().getRootView());
                    pop.dismiss();
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    Jobs.usable(dialog.getWindow().getDecorView());
                    dialog.dismiss();
                }
                Jobs.idle();
            }
        }
        rows.scrollToPosition(0);
        Jobs.layOut(rows);
    }

    /** A finger on 共N件 opens the order's goods, a row for each, named. */
    static void openGoods(android.app.Activity confirm, Class<? extends android.app.Activity> list, String... names) {
        // A late reply (coupons, delivery) may rebuild the order rows under the finger: tap again until the list opens.
        Intent[] opened = {null};
        Server.waitFor(() -> {
            Jobs.tap(confirm.findViewById(R.id.nums));
            return (opened[0] = Jobs.next(confirm, list)) != null;
        });
        android.app.Activity goods = Jobs.open(list, opened[0]);
        ListView rows = goods.findViewById(R.id.remarks_list);
        assertEquals(names.length, rows.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], Jobs.text(rows.getChildAt(i), R.id.tvTitle));
        }
        // Each row lays its goods side by side, so all of them show on one screen.
        android.graphics.Rect seen = new android.graphics.Rect();
        rows.getChildAt(names.length - 1).getGlobalVisibleRect(seen);
        assertEquals("px of the last goods on the screen", rows.getChildAt(names.length - 1).getHeight(), seen.height());
        Jobs.usable(goods);
    }

    /** The total reads with its labels, and the word 明细 beside it, not only the picture under it, opens the price details. */
    private static void openDetailsByWord(android.app.Activity activity, String total) {
        ViewGroup beside = (ViewGroup) activity.findViewById(R.id.confirm_order_ic3).getParent();
        for (int i = 0; i < beside.getChildCount(); i++) {
            if (beside.getChildAt(i) instanceof TextView && ((TextView) beside.getChildAt(i)).getLabelFor() == R.id.confirm_order_ic3) {
                Jobs.tap(beside.getChildAt(i));
            }
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirm_order_dkxx_layout).getVisibility());
        Jobs.usable(activity);
        String row = Jobs.words((View) activity.findViewById(R.id.confirm_order_amount).getParent());
        assertTrue(row, row.startsWith("合计¥" + total + "运费¥"));
    }
}
