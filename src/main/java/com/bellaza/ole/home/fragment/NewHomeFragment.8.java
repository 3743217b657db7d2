package com.bellaza.ole.home.fragment;

import android.Manifest;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.model.CityBean;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DeviceUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Builds home-page floor items and banner images from component data, picking entries by the shop
 * delivery type and an optional date window. It also stores the chosen city for guests.
 */
public class NewHomeFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {

    private NewHomePageDataResopnse.TemplateBean bean;
    private NewOleLinkToBean mOleLinkToBean;
    private MarketIndexDataResopnse.TemplateBean iconBean;
    private MarketIndexDataResopnse.PanicBugImageBean panicBugImageBean;
    private MarketIndexDataResopnse.TemplateData templateData;

    /**
     * index must be a valid position in components.getData(), since List.get throws otherwise.
     * Each call replaces all four bean fields with new objects, so the beans set on an earlier
     * item are not reused.
     */
    public void PictureInfoData(NewMarketComponentsData components, NewFloorItem item, int index) {
        mOleLinkToBean = new NewOleLinkToBean();
        iconBean = new MarketIndexDataResopnse.TemplateBean();
        panicBugImageBean = new MarketIndexDataResopnse.PanicBugImageBean();
        templateData = new MarketIndexDataResopnse.TemplateData();
        panicBugImageBean.setImgUrl(components.getData().get(index).getImg());
        templateData.setPanicBugImg(panicBugImageBean);
        // With no link, the item still gets its image, but newLinkTo stays unset on templateData.
        if (components.getData().get(index).getLink() != null) {
            mOleLinkToBean.setPageType(components.getData().get(index).getLink().getType());
            if (components.getData().get(index).getLink().getData() != null) {
                //跳转
                if (components.getData().get(index).getLink().getData().getSpu_code() != null) {
                    mOleLinkToBean.setValue(components.getData().get(index).getLink().getData().getSpu_code());
                } else if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getId())) {
                    mOleLinkToBean.setValue(components.getData().get(index).getLink().getData().getId());
                }
                if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getPage())) {
                    mOleLinkToBean.setPage(components.getData().get(index).getLink().getData().getPage());
                }
                if (components.getData().get(index).getLink().getData().getStore_id() != null) {
                    mOleLinkToBean.setStore_id(components.getData().get(index).getLink().getData().getStore_id());
                }
                // Title order here is page_name, then name, then "". Banners use the opposite
                // order.
                if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getPage_name())) {
                    mOleLinkToBean.setTitle(components.getData().get(index).getLink().getData().getPage_name());
                } else if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getName())) {
                    mOleLinkToBean.setTitle(components.getData().get(index).getLink().getData().getName());
                } else {
                    mOleLinkToBean.setTitle("");
                }
            }
            templateData.setNewLinkTo(mOleLinkToBean);
        }
        iconBean.setData(templateData);
        item.setData(iconBean);
    }

    /**
     * Delivery-type filter. COUNTRY_DELIVERY keeps only "national" entries and CITY_DELIVERY keeps
     * "city" or "national". Any other type, including null, keeps every entry. An empty or null
     * position is dropped under both named types.
     */
    public void PictureListData(NewMarketComponentsData components, NewFloorItem item, int index) {
        if ("COUNTRY_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType())) {
            if (!StringUtils.isNullOrEmpty(components.getData().get(index).getPosition())
                    && components.getData().get(index).getPosition().equals("national")) {
                PictureInfoData(components, item, index);
            }
        } else if ("CITY_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType())) {
            if (!StringUtils.isNullOrEmpty(components.getData().get(index).getPosition())
                    && (components.getData().get(index).getPosition().equals("city")
                    || components.getData().get(index).getPosition().equals("national"))) {
                PictureInfoData(components, item, index);
            }
        } else {
            PictureInfoData(components, item, index);
        }
    }

    /**
     * Entry point for a picture floor. An entry with both datePicker start and end set is passed
     * on only when Morethanpredate is false for start and true for end. Without a complete
     * datePicker, the entry is always passed on.
     */
    public void PictureData(NewMarketComponentsData components, NewFloorItem item, int index) {
        if (components.getData().get(index).getDatePicker() != null &&
                !StringUtils.isNullOrEmpty(components.getData().get(index).getDatePicker().getStart())
                && !StringUtils.isNullOrEmpty(components.getData().get(index).getDatePicker().getEnd())) {
            if (!DateTimeUtil.Morethanpredate(components.getData().get(index).getDatePicker().getStart())
                    && DateTimeUtil.Morethanpredate(components.getData().get(index).getDatePicker().getEnd())) {
                PictureListData(components, item, index);
            } else {
                // Outside the window, item is left as it was and only the shared iconBean field is
                // cleared.
                iconBean = null;
            }
        } else {

            PictureListData(components, item, index);
        }
    }

    /**
     * Applies the same position rules as PictureListData. Entries that pass are handed to
     * BannerInfoData, which may still drop them by date.
     */
    public void BannerData(NewMarketComponentsData components, int size, List<MarketIndexDataResopnse.ImagesBean> images, int index) {
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(components.getData().get(index).getPosition())
                    && components.getData().get(index).getPosition().equals("national")) {
                BannerInfoData(components, size, images, index);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(components.getData().get(index).getPosition()) &&
                    (components.getData().get(index).getPosition().equals("city")
                            || components.getData().get(index).getPosition().equals("national"))) {
                BannerInfoData(components, size, images, index);
            }
        } else {
            BannerInfoData(components, size, images, index);
        }
    }

    /**
     * Appends at most one image to images for this index. Inside a complete date window, nothing
     * is added unless Morethanpredate is false for start and true for end. Without a complete
     * datePicker, the image is always added.
     */
    public void BannerInfoData(NewMarketComponentsData components, int size, List<MarketIndexDataResopnse.ImagesBean> images, int index) {
        if (components.getData().get(index).getDatePicker() != null &&
                !StringUtils.isNullOrEmpty(components.getData().get(index).getDatePicker().getStart())
                && !StringUtils.isNullOrEmpty(components.getData().get(index).getDatePicker().getEnd())) {
            if (!DateTimeUtil.Morethanpredate(components.getData().get(index).getDatePicker().getStart())
                    && DateTimeUtil.Morethanpredate(components.getData().get(index).getDatePicker().getEnd())) {
                NewOleLinkToBean bannerLinkToBean = new NewOleLinkToBean();
                MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean();
                imagesBean.setImgUrl(components.getData().get(index).getImg());
                if (components.getData().get(index).getLink() != null) {
                    bannerLinkToBean.setPageType(components.getData().get(index).getLink().getType());
                    if (components.getData().get(index).getLink().getData() != null) {
                        //跳转
                        if (components.getData().get(index).getLink().getData().getSpu_code() != null) {
                            bannerLinkToBean.setValue(components.getData().get(index).getLink().getData().getSpu_code());
                        } else if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getId())) {
                            bannerLinkToBean.setValue(components.getData().get(index).getLink().getData().getId());
                        }
                        if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getPage())) {
                            bannerLinkToBean.setPage(components.getData().get(index).getLink().getData().getPage());
                        }
                        // Title order for banners is name first, then page_name. page_name is
                        // passed through unchecked, so the title may be null or empty.
                        if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getName())) {
                            bannerLinkToBean.setTitle(components.getData().get(index).getLink().getData().getName());
                        } else {
                            bannerLinkToBean.setTitle(components.getData().get(index).getLink().getData().getPage_name());
                        }
                        if (components.getData().get(index).getLink().getData().getStore_id() != null) {
                            bannerLinkToBean.setStore_id(components.getData().get(index).getLink().getData().getStore_id());
                        }
                    }
                }

                // Every appended image carries the same size value the caller passed in, and it
                // always gets a link bean. That bean may be empty when the entry has no link.
                imagesBean.setSize(size);
                imagesBean.setNewLinkTo(bannerLinkToBean);
                images.add(imagesBean);
            }
        } else {
            NewOleLinkToBean bannerLinkToBean = new NewOleLinkToBean();
            MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean();
            imagesBean.setImgUrl(components.getData().get(index).getImg());
            if (components.getData().get(index).getLink() != null) {
                bannerLinkToBean.setPageType(components.getData().get(index).getLink().getType());
                if (components.getData().get(index).getLink().getData() != null) {
                    if (components.getData().get(index).getLink().getData() != null) {
                        //跳转
                        if (components.getData().get(index).getLink().getData().getSpu_code() != null) {
                            bannerLinkToBean.setValue(components.getData().get(index).getLink().getData().getSpu_code());
                        } else if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getId())) {
                            bannerLinkToBean.setValue(components.getData().get(index).getLink().getData().getId());
                        }
                        if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getPage())) {
                            bannerLinkToBean.setPage(components.getData().get(index).getLink().getData().getPage());
                        }
                        if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getName())) {
                            bannerLinkToBean.setTitle(components.getData().get(index).getLink().getData().getName());
                        } else {
                            bannerLinkToBean.setTitle(components.getData().get(index).getLink().getData().getPage_name());
                        }
                        if (components.getData().get(index).getLink().getData().getStore_id() != null) {
                            bannerLinkToBean.setStore_id(components.getData().get(index).getLink().getData().getStore_id());
                        }
                    }
                }
            }
            imagesBean.setSize(size);
            imagesBean.setNewLinkTo(bannerLinkToBean);
            images.add(imagesBean);
        }
    }

    /**
     * Returns a new, empty CityBean on every call.
     */
    private CityBean getCurrentCity() {
        return new CityBean();
    }

    /**
     * Runs on the main thread for each posted CityBean. The city id is saved only while no member
     * is logged in, and logged-in users keep their stored city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busEvent(CityBean cityBean) {
        //未登录时存储当前选择的城市id
        if (MemberUtils.isLogin()) {
            return;
        }
        BaseApplication.getInstance().saveLocationCityId(cityBean.getRegionId());
    }

    //检测是否可以定位
    private boolean isCanLocate() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        //是否拥有两个权限和开启手机定位开关
        boolean isLacationGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        final boolean canLocate = isLacationGranted && DeviceUtil.isOpenLocation(mContext);
        return canLocate;
    }

}
