package com.bellaza.ole.memberclass.dialog.activitypickerbottomdialog;

/**
 * One row of ActivityPickerBottomDialog: a code that identifies it, the text shown, whether it
 * can be picked (a disabled row shows hintText beside its text), and the record it was built from.
 */
public class PickerItemBean {
    private String code;
    private String text;
    private boolean enable = true;
    private String hintText;
    private Object sourceData;

    public PickerItemBean(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public Object getSourceData() {
        return sourceData;
    }

    public void setSourceData(Object sourceData) {
        this.sourceData = sourceData;
    }
}
