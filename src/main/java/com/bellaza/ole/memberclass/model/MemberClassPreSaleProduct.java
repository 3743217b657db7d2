/*
 * Adds no members to PreGoodsBean.PreGoodsDataBean; it only gives that bean a type in this
 * package.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.supermarket.model.PreGoodsBean;

import java.io.Serializable;

public class MemberClassPreSaleProduct extends PreGoodsBean.PreGoodsDataBean implements Serializable {
}
