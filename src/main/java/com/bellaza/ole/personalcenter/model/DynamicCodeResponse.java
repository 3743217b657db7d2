/*
 * Holds a dynamic-code reply with its own message and state_code fields instead of extending a
 * shared base. Its data is a DynamicCode carrying desc, content and a list of DynamicCodeItem
 * entries. Each entry holds dynamic_code, dynamic_time and order_no strings. Reaching an item
 * takes getData(), then getDynamic_code_list(), then an index, and each step can be null or empty.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;
import java.util.List;

public class DynamicCodeResponse implements Serializable{
    private String message;
    private int state_code;

    public int getState_code() {
        return state_code;
    }

    public void setState_code(int state_code) {
        this.state_code = state_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DynamicCode getData() {
        return data;
    }

    public void setData(DynamicCode data) {
        this.data = data;
    }

    /**
     * Declared below its accessors, which has no effect on how they behave.
     */
    private DynamicCode data;
    /**
     * Its fields are public as well as exposed through accessors, so code can write them directly
     * and bypass the setters.
     */
    public class DynamicCode implements Serializable {
        public String desc;
        public String content;
        public List<DynamicCodeItem> dynamic_code_list;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<DynamicCodeItem> getDynamic_code_list() {
            return dynamic_code_list;
        }

        public void setDynamic_code_list(List<DynamicCodeItem> dynamic_code_list) {
            this.dynamic_code_list = dynamic_code_list;
        }
    }


    /**
     * Like DynamicCode, this is a non-static inner class, so new instances need an enclosing
     * response, as in response.new DynamicCodeItem().
     */
    public class DynamicCodeItem implements Serializable{
        private String order_no;

        public String getDynamic_code() {
            return dynamic_code;
        }

        public void setDynamic_code(String dynamic_code) {
            this.dynamic_code = dynamic_code;
        }

        public String getDynamic_time() {
            return dynamic_time;
        }

        public void setDynamic_time(String dynamic_time) {
            this.dynamic_time = dynamic_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        private String dynamic_code;
        /**
         * Stored as a string, and this class never parses it as a time.
         */
        private String dynamic_time;
    }
}
