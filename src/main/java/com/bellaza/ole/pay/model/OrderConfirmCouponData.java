/*
 * Coupon rules for an order: the available batches plus two rule texts, passed between Android
 * components as a Parcelable through CREATOR. The Parcel constructor must read the list first,
 * then overaddOtherOrderRule, then excludeOtherOrderRule. That is the order writeToParcel writes
 * them, and changing one side alone shifts every later value.
 */
package com.bellaza.ole.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmCouponData implements Serializable, Parcelable {
    private List<OrderConfirmCouponBatchesData> availableBatches;
    private String overaddOtherOrderRule;
    private String excludeOtherOrderRule;

    public OrderConfirmCouponData() {
    }

    /**
     * Reading into a fresh list changes how a null list comes back. Parcel writes a null list as
     * length -1, readList then adds nothing, so the list returns empty rather than null.
     */
    protected OrderConfirmCouponData(Parcel in) {
        availableBatches = new ArrayList<>();
        in.readList(availableBatches, OrderConfirmCouponBatchesData.class.getClassLoader());
        overaddOtherOrderRule = in.readString();
        excludeOtherOrderRule = in.readString();
    }

    public static final Creator<OrderConfirmCouponData> CREATOR = new Creator<OrderConfirmCouponData>() {
        @Override
        public OrderConfirmCouponData createFromParcel(Parcel in) {
            return new OrderConfirmCouponData(in);
        }

        @Override
        public OrderConfirmCouponData[] newArray(int size) {
            return new OrderConfirmCouponData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The batches are Serializable, so the list is written value by value as Serializable.
        dest.writeList(availableBatches);
        dest.writeString(overaddOtherOrderRule);
        dest.writeString(excludeOtherOrderRule);
    }

    public List<OrderConfirmCouponBatchesData> getAvailableBatches() {
        return availableBatches;
    }

    public String getOveraddOtherOrderRule() {
        return overaddOtherOrderRule;
    }

    public String getExcludeOtherOrderRule() {
        return excludeOtherOrderRule;
    }
}
