// Stands for the class the Android build generates for an app's data-binding layouts; written by hand here because this build has no data-binding compiler.
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.databinding.ActivityAfterSaleDetailBinding;
import com.bellaza.ole.databinding.ActivityCouponBinding;
import com.bellaza.ole.databinding.ActivityCouponHistoryBinding;
import com.bellaza.ole.databinding.ActivityCrvPreSaleAfterSaleDetailBinding;
import com.bellaza.ole.databinding.ActivityHistoryAfterSaleDetailBinding;
import com.bellaza.ole.databinding.ActivityLogisticsDetailsBinding;
import com.bellaza.ole.databinding.ActivityMerchantAfterSaleDetailBinding;
import com.bellaza.ole.databinding.ActivityMerchantProductListBinding;
import com.bellaza.ole.databinding.ActivityNewAfterSaleDetailBinding;
import com.bellaza.ole.databinding.ActivityNewShoppingCartListBinding;
import com.bellaza.ole.databinding.ActivityNotitlepicPreviewBinding;
import com.bellaza.ole.databinding.ActivityOleCaptureBinding;
import com.bellaza.ole.databinding.ActivityProductListBinding;
import com.bellaza.ole.databinding.ActivityRefundDetailBinding;
import com.bellaza.ole.databinding.ActivityReturnDetailBinding;
import com.bellaza.ole.databinding.ActivityShoppingCartListBinding;
import com.bellaza.ole.databinding.ActivityThematicDetailsBinding;
import com.bellaza.ole.databinding.FragmentCouponHistoryBinding;
import com.bellaza.ole.databinding.FragmentGoodInfoBinding;
import com.bellaza.ole.databinding.FragmentWebViewBinding;
import com.bellaza.ole.databinding.HwListFragmentBinding;
import com.bellaza.ole.databinding.SearchBarBinding;
import com.bellaza.ole.databinding.ToolbarLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells DataBindingUtil which binding class belongs to each data-binding layout of the app: by
 * R.layout id for inflate and bind, and by the root's "layout/<name>_0" tag for getLayoutId. The
 * layouts declare no variables, so the only BR id is _all (0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** R.layout id to the tag the root of that layout carries. */
    private static final SparseArray<String> LAYOUT_TAGS = new SparseArray<>();
    /** Root tag to R.layout id. */
    private static final Map<String, Integer> TAG_LAYOUT_IDS = new HashMap<>();

    static {
        // The static block registers every layout this mapper knows, and each tag is "layout/"
        // plus the layout name plus "_0". Adding a layout takes both an add line here and a case
        // in getDataBinder. A tag that is registered but has no case passes the tag checks and
        // then falls to the switch's default, which returns null.
        add(R.layout.activity_after_sale_detail, "layout/activity_after_sale_detail_0");
        add(R.layout.activity_coupon, "layout/activity_coupon_0");
        add(R.layout.activity_coupon_history, "layout/activity_coupon_history_0");
        add(R.layout.activity_crv_pre_sale_after_sale_detail, "layout/activity_crv_pre_sale_after_sale_detail_0");
        add(R.layout.activity_history_after_sale_detail, "layout/activity_history_after_sale_detail_0");
        add(R.layout.activity_logistics_details, "layout/activity_logistics_details_0");
        add(R.layout.activity_merchant_after_sale_detail, "layout/activity_merchant_after_sale_detail_0");
        add(R.layout.activity_merchant_product_list, "layout/activity_merchant_product_list_0");
        add(R.layout.activity_new_after_sale_detail, "layout/activity_new_after_sale_detail_0");
        add(R.layout.activity_new_shopping_cart_list, "layout/activity_new_shopping_cart_list_0");
        add(R.layout.activity_notitlepic_preview, "layout/activity_notitlepic_preview_0");
        add(R.layout.activity_ole_capture, "layout/activity_ole_capture_0");
        add(R.layout.activity_product_list, "layout/activity_product_list_0");
        add(R.layout.activity_refund_detail, "layout/activity_refund_detail_0");
        add(R.layout.activity_return_detail, "layout/activity_return_detail_0");
        add(R.layout.activity_shopping_cart_list, "layout/activity_shopping_cart_list_0");
        add(R.layout.activity_thematic_details, "layout/activity_thematic_details_0");
        add(R.layout.fragment_coupon_history, "layout/fragment_coupon_history_0");
        add(R.layout.fragment_good_info, "layout/fragment_good_info_0");
        add(R.layout.fragment_web_view, "layout/fragment_web_view_0");
        add(R.layout.hw_list_fragment, "layout/hw_list_fragment_0");
        add(R.layout.search_bar, "layout/search_bar_0");
        add(R.layout.toolbar_layout, "layout/toolbar_layout_0");
    }

    /**
     * Keeps the two maps as inverses of each other. If an id or a tag were passed twice, the later
     * call would overwrite that key in one map and leave the earlier pairing behind in the other.
     */
    private static void add(int layoutId, String tag) {
        LAYOUT_TAGS.put(layoutId, tag);
        TAG_LAYOUT_IDS.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The lookup starts from the layout id. SparseArray.get gives null for an unregistered id,
        // so layouts outside the table never reach the tag checks below.
        String expectedTag = LAYOUT_TAGS.get(layoutId);
        if (expectedTag == null) {
            // Not a data-binding layout of this app.
            return null;
        }
        Object tag = view.getTag();
        // The root of a data-binding layout must carry its tag. A view with no tag at all fails
        // here with a RuntimeException instead of a tag mismatch.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The message cuts the seven characters of "layout/" and the two of "_0" from the expected
        // tag. For example, "layout/search_bar_0" becomes "search_bar", so a wrong tag on that
        // root reads "The tag for search_bar is invalid. Received: …".
        if (!expectedTag.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expectedTag.substring("layout/".length(), expectedTag.length() - 2)
                    + " is invalid. Received: " + tag);
        }
        // Switching on expectedTag is equivalent to switching on the view's tag, because the check
        // above has already proved the two equal.
        switch (expectedTag) {
            case "layout/activity_after_sale_detail_0":
                return new ActivityAfterSaleDetailBinding(component, view);
            case "layout/activity_coupon_0":
                return new ActivityCouponBinding(component, view);
            case "layout/activity_coupon_history_0":
                return new ActivityCouponHistoryBinding(component, view);
            case "layout/activity_crv_pre_sale_after_sale_detail_0":
                return new ActivityCrvPreSaleAfterSaleDetailBinding(component, view);
            case "layout/activity_history_after_sale_detail_0":
                return new ActivityHistoryAfterSaleDetailBinding(component, view);
            case "layout/activity_logistics_details_0":
                return new ActivityLogisticsDetailsBinding(component, view);
            case "layout/activity_merchant_after_sale_detail_0":
                return new ActivityMerchantAfterSaleDetailBinding(component, view);
            case "layout/activity_merchant_product_list_0":
                return new ActivityMerchantProductListBinding(component, view);
            case "layout/activity_new_after_sale_detail_0":
                return new ActivityNewAfterSaleDetailBinding(component, view);
            case "layout/activity_new_shopping_cart_list_0":
                return new ActivityNewShoppingCartListBinding(component, view);
            case "layout/activity_notitlepic_preview_0":
                return new ActivityNotitlepicPreviewBinding(component, view);
            case "layout/activity_ole_capture_0":
                return new ActivityOleCaptureBinding(component, view);
            case "layout/activity_product_list_0":
                return new ActivityProductListBinding(component, view);
            case "layout/activity_refund_detail_0":
                return new ActivityRefundDetailBinding(component, view);
            case "layout/activity_return_detail_0":
                return new ActivityReturnDetailBinding(component, view);
            case "layout/activity_shopping_cart_list_0":
                return new ActivityShoppingCartListBinding(component, view);
            case "layout/activity_thematic_details_0":
                return new ActivityThematicDetailsBinding(component, view);
            case "layout/fragment_coupon_history_0":
                return new FragmentCouponHistoryBinding(component, view);
            case "layout/fragment_good_info_0":
                return new FragmentGoodInfoBinding(component, view);
            case "layout/fragment_web_view_0":
                return new FragmentWebViewBinding(component, view);
            case "layout/hw_list_fragment_0":
                return new HwListFragmentBinding(component, view);
            case "layout/search_bar_0":
                return new SearchBarBinding(component, view);
            case "layout/toolbar_layout_0":
                return new ToolbarLayoutBinding(component, view);
            default:
                return null;
        }
    }

    /**
     * This multi-view form ignores all its arguments and returns null for every layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only layouts with a <merge> root bind several views; this app has none.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is the answer for both a null tag and an unknown tag, so a caller cannot tell the two
        // apart.
        if (tag == null) {
            return 0;
        }
        // The Integer is unboxed only after the null check. A tag with no entry therefore yields 0
        // rather than a NullPointerException.
        Integer layoutId = TAG_LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only local id 0 has a name, and every other id maps to null.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Returns a new empty list on each call, so this mapper never hands off to another one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The app uses no library modules with layouts of their own.
        return new ArrayList<>();
    }
}
