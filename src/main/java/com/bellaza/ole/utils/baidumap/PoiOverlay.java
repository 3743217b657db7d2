package com.bellaza.ole.utils.baidumap;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bellaza.ole.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 把逆地理编码结果里的 POI 画到地图上，点击标记回调 onPoiClick(index)
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {

    private static final String KEY_INDEX = "poi_index";

    private final BaiduMap baiduMap;
    private final List<PoiInfo> poiInfos = new ArrayList<>();
    private final List<Overlay> overlays = new ArrayList<>();

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(ReverseGeoCodeResult result) {
        poiInfos.clear();
        if (result != null && result.getPoiList() != null) {
            poiInfos.addAll(result.getPoiList());
        }
    }

    public List<PoiInfo> getPoiInfos() {
        return poiInfos;
    }

    /**
     * 先移除上次画的标记，再为每个有坐标的 POI 加一个标记
     */
    public void addToMap() {
        removeFromMap();
        for (int i = 0; i < poiInfos.size(); i++) {
            PoiInfo info = poiInfos.get(i);
            if (info == null || info.location == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_INDEX, i);
            overlays.add(baiduMap.addOverlay(new MarkerOptions()
                    .position(info.location)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_markf))
                    .extraInfo(bundle)));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!overlays.contains(marker) || marker.getExtraInfo() == null) {
            return false;
        }
        return onPoiClick(marker.getExtraInfo().getInt(KEY_INDEX));
    }

    /**
     * 点击第 index 个 POI；子类覆写，返回 true 表示已处理
     */
    public boolean onPoiClick(int index) {
        return false;
    }
}
