/*
 * Response type extending BaseResponseData whose payload, RETURN_DATA, is one SelfDeliveryTime
 * holding a begin and an end time as longs. Callers read it through getRETURN_DATA and then the
 * inner getters, and the payload is null until set.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class SelfDeliveryTimeData extends BaseResponseData implements Serializable {

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing
     * SelfDeliveryTimeData, and outside code needs such an instance to construct one.
     */
    public class SelfDeliveryTime {

        /**
         * 起始时间
         */
        private long deliveryBeginTime;
        /**
         * 结束时间
         */

        private long deliveryEndTime;

        public long getDeliveryBeginTime() {
            return deliveryBeginTime;
        }

        public void setDeliveryBeginTime(long deliveryBeginTime) {
            this.deliveryBeginTime = deliveryBeginTime;
        }

        public long getDeliveryEndTime() {
            return deliveryEndTime;
        }

        public void setDeliveryEndTime(long deliveryEndTime) {
            this.deliveryEndTime = deliveryEndTime;
        }
    }

    //返回数据字段
    private SelfDeliveryTimeData.SelfDeliveryTime RETURN_DATA;

    public SelfDeliveryTimeData.SelfDeliveryTime getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(SelfDeliveryTimeData.SelfDeliveryTime RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }
}
