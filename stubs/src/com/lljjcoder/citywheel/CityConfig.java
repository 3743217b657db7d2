// Stand-in for the city picker library (com.lljjcoder): a small working replacement written from this app's callers.
package com.lljjcoder.citywheel;

/**
 * How the city picker looks and what it shows first, built with CityConfig.Builder.
 */
public class CityConfig {

    /** Which wheels are shown: provinces only, provinces and cities, or down to districts. */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private final Builder builder;

    public CityConfig(Builder builder) {
        this.builder = builder;
    }

    public String getTitle() { return builder.title; }
    public int getTitleTextSize() { return builder.titleTextSize; }
    public String getTitleTextColor() { return builder.titleTextColor; }
    public String getTitleBackgroundColor() { return builder.titleBackgroundColor; }
    public String getConfirmTextColor() { return builder.confirmTextColor; }
    public String getConfirmText() { return builder.confirmText; }
    public int getConfirmTextSize() { return builder.confirmTextSize; }
    public String getCancelTextColor() { return builder.cancelTextColor; }
    public String getCancelText() { return builder.cancelText; }
    public int getCancelTextSize() { return builder.cancelTextSize; }
    public WheelType getWheelType() { return builder.wheelType; }
    public boolean isShowBackground() { return builder.showBackground; }
    public int getVisibleItems() { return builder.visibleItems; }
    public String getDefaultProvinceName() { return builder.province; }
    public String getDefaultCityName() { return builder.city; }
    public String getDefaultDistrict() { return builder.district; }
    public boolean isProvinceCyclic() { return builder.provinceCyclic; }
    public boolean isCityCyclic() { return builder.cityCyclic; }
    public boolean isDistrictCyclic() { return builder.districtCyclic; }
    public boolean isDrawShadows() { return builder.drawShadows; }
    public String getLineColor() { return builder.lineColor; }
    public int getLineHeigh() { return builder.lineHeigh; }
    public boolean isShowGAT() { return builder.showGAT; }
    public Integer getCustomItemLayout() { return builder.customItemLayout; }
    public Integer getCustomItemTextViewId() { return builder.customItemTextViewId; }
    public String getBackgroundColor() { return builder.backgroundColor; }

    public static class Builder {
        private String title = "选择地区";
        private int titleTextSize = 18;
        private String titleTextColor = "#585858";
        private String titleBackgroundColor = "#E9E9E9";
        private String confirmTextColor = "#0000FF";
        private String confirmText = "确定";
        private int confirmTextSize = 16;
        private String cancelTextColor = "#000000";
        private String cancelText = "取消";
        private int cancelTextSize = 16;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private boolean showBackground = true;
        private int visibleItems = 5;
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private boolean drawShadows = true;
        private String lineColor = "#C7C7C7";
        private int lineHeigh = 3;
        private boolean showGAT = false;
        private Integer customItemLayout;
        private Integer customItemTextViewId;
        private String backgroundColor = "#FFFFFF";

        public Builder() {
        }

        public Builder title(String title) { this.title = title; return this; }
        public Builder titleTextSize(int size) { this.titleTextSize = size; return this; }
        public Builder titleTextColor(String color) { this.titleTextColor = color; return this; }
        public Builder titleBackgroundColor(String color) { this.titleBackgroundColor = color; return this; }
        public Builder confirTextColor(String color) { this.confirmTextColor = color; return this; }
        public Builder confirmText(String text) { this.confirmText = text; return this; }
        public Builder confirmTextSize(int size) { this.confirmTextSize = size; return this; }
        public Builder cancelTextColor(String color) { this.cancelTextColor = color; return this; }
        public Builder cancelText(String text) { this.cancelText = text; return this; }
        public Builder cancelTextSize(int size) { this.cancelTextSize = size; return this; }
        public Builder setCityWheelType(WheelType type) { this.wheelType = type; return this; }
        public Builder showBackground(boolean show) { this.showBackground = show; return this; }
        public Builder visibleItemsCount(int count) { this.visibleItems = count; return this; }
        public Builder province(String province) { this.province = province; return this; }
        public Builder city(String city) { this.city = city; return this; }
        public Builder district(String district) { this.district = district; return this; }
        public Builder provinceCyclic(boolean cyclic) { this.provinceCyclic = cyclic; return this; }
        public Builder cityCyclic(boolean cyclic) { this.cityCyclic = cyclic; return this; }
        public Builder districtCyclic(boolean cyclic) { this.districtCyclic = cyclic; return this; }
        public Builder drawShadows(boolean draw) { this.drawShadows = draw; return this; }
        public Builder setLineColor(String color) { this.lineColor = color; return this; }
        public Builder setLineHeigh(int height) { this.lineHeigh = height; return this; }
        public Builder setShowGAT(boolean show) { this.showGAT = show; return this; }
        public Builder setCustomItemLayout(Integer layout) { this.customItemLayout = layout; return this; }
        public Builder setCustomItemTextViewId(Integer id) { this.customItemTextViewId = id; return this; }
        public Builder backgroundColor(String color) { this.backgroundColor = color; return this; }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
