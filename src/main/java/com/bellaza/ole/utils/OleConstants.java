package com.bellaza.ole.utils;

import com.bellaza.ole.pay.model.PayTypeBean;

import java.util.List;

/**
 * 支付流程中各页面共享的状态
 */
public class OleConstants {

    /** 当前支付的订单号 */
    public static String orderId;
    /** 是否已发起支付 */
    public static boolean isPay;
    /** 选中的支付方式下标 */
    public static int selectPay;
    /** 是否为组合支付 */
    public static boolean comboPay;
    /** 支付结果轮询次数 */
    public static int combo_count;
    /** 支付按钮锁定秒数 */
    public static int combo_time;
    /** 可用的支付方式 */
    public static List<PayTypeBean.Payment_mode> PaymentMode;
    /** 是否提示支付结果 */
    public static boolean showMessge;
    /** 是否为商户订单 */
    public static boolean isMerchantOrder;
}
