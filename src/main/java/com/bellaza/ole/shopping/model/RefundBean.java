package com.bellaza.ole.shopping.model;

import com.bellaza.ole.personalcenter.model.RefundDetailResult;

/**
 * The refund detail reply (getRefundOrderDetails); its fields are those of the return detail reply.
 */
public class RefundBean extends RefundDetailResult {
}
