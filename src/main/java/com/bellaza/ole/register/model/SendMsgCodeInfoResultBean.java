/*
 * Adds two inner classes to BaseResponseData. They are not static, so an instance of either needs
 * an enclosing response object; the second one carries a phone and send type through setters.
 */
package com.bellaza.ole.register.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class SendMsgCodeInfoResultBean extends BaseResponseData implements Serializable {

    public class SendMsgCodeInfo1 implements Serializable {
    }

    public class SendMsgCodeInfo2 implements Serializable {
        private String sendPhone;
        private String sendType;

        public void setSendPhone(String sendPhone) {
            this.sendPhone = sendPhone;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }
    }
}
