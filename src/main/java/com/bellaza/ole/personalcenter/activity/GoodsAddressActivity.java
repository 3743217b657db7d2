/*
 * Lists the member's addresses in a SlideListView backed by the addresses list through an
 * ArrayAdapter. Each onResume calls getUserAddress, and onSuccess replaces the list contents,
 * refreshes the adapter and toggles the empty-state text. A row click goes to onAddressClicked,
 * which either returns the address to the caller, converted by picked into the model that caller
 * expects, or opens the edit screen with the address id. The add button opens the same edit screen
 * in add mode.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.NewAddressData;
import com.bellaza.ole.home.model.NewAddressResponse;
import com.bellaza.ole.pay.activity.NewAddConfirmOrderActivity;
import com.bellaza.ole.pay.activity.NewOtherConfirmOrderActivity;
import com.bellaza.ole.personalcenter.model.AddressListData;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.slidelistview.SlideListView;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The member's delivery addresses. Opened from the user center it manages them (a row opens the
 * address for editing, the add button opens an empty form); opened with "from_page" (confirm order,
 * cart, address selection) a tapped row is picked and handed back with result code 100 as
 * "address_data", in the model the caller reads. The list is reloaded every time the screen comes
 * back.
 */
public class GoodsAddressActivity extends BaseActivity {

    /**
     * Extra key under which a row's address id is passed to EditGoodsAddressActivity for editing.
     */
    public static final String EXTRA_ADDRESS_ID = "address_id";

    @BindView(R.id.list_view)
    SlideListView mSlideListView;
    @BindView(R.id.non_tv)
    TextView non_tv;
    @BindView(R.id.rl_title_container)
    RelativeLayout rlTitleContainer;
    @BindView(R.id.add_btn)
    TextView addBtn;

    /**
     * The adapter holds this very list, so clearing it, refilling it and calling
     * notifyDataSetChanged is how the rows are refreshed.
     */
    private final List<NewAddressData> addresses = new ArrayList<>();
    private ArrayAdapter<NewAddressData> adapter;
    /** Set when another screen opened this one to pick an address. */
    private String fromPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        fromPage = getIntent().getStringExtra("from_page");
        // getView is overridden because the plain ArrayAdapter would only write toString() into
        // text1; here line one holds the name and number and line two the address, and a recycled
        // row is reused.
        adapter = new ArrayAdapter<NewAddressData>(this, android.R.layout.simple_list_item_2, android.R.id.text1, addresses) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                NewAddressData address = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(address.getUser_name() + "    " + mobileOf(address));
                ((TextView) row.findViewById(android.R.id.text2)).setText(address.getAddress());
                return row;
            }
        };
        mSlideListView.setAdapter(adapter);
        mSlideListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onAddressClicked(addresses.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading here, not only in onCreate, picks up additions and edits made on the edit screen
        // when the user comes back.
        super.onResume();
        getAddressList();
    }

    private void onAddressClicked(NewAddressData address) {
        // Any non-empty from_page switches to picking mode; its value is not looked at.
        if (!TextUtils.isEmpty(fromPage)) {
            Intent result = new Intent();
            result.putExtra("address_data", picked(address));
            // The result code is 100, not RESULT_OK.
            setResult(100, result);
            finish();
        } else {
            startActivityWithAnim(new Intent(this, EditGoodsAddressActivity.class)
                    .putExtra(EXTRA_ADDRESS_ID, address.getId()));
        }
    }

    /** The self-run and brand-merchant checkouts read NewAddressData; the other callers AddressListData.Address. */
    private Serializable picked(NewAddressData address) {
        // getCallingActivity is null unless this screen was started for a result, so then the
        // AddressListData form is returned.
        ComponentName caller = getCallingActivity();
        if (caller != null && (NewAddConfirmOrderActivity.class.getName().equals(caller.getClassName())
                || NewOtherConfirmOrderActivity.class.getName().equals(caller.getClassName()))) {
            return address;
        }
        // Copies id, name, number, address text and default flag; the number comes from mobileOf,
        // so a phone stands in when there is no mobile.
        AddressListData.Address listAddress = new AddressListData.Address();
        listAddress.setId(address.getId());
        listAddress.setUserName(address.getUser_name());
        listAddress.setMobile(mobileOf(address));
        listAddress.setAddress(address.getAddress());
        listAddress.setDefault(address.getIs_default());
        return listAddress;
    }

    /** The mobile, or the phone where an address carries no mobile. */
    static String mobileOf(NewAddressData address) {
        // E.g. mobile empty and phone set gives the phone; when both are empty the phone value is
        // returned as it is.
        return TextUtils.isEmpty(address.getMobile()) ? address.getPhone() : address.getMobile();
    }

    private void getAddressList() {
        ServiceManger.getInstance().getUserAddress(new BaseRequestCallback<NewAddressResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                showProgressDialog("加载中……", null);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(NewAddressResponse response) {
                // Clearing first means a failed or empty reply leaves no stale rows and shows the
                // empty-state text.
                addresses.clear();
                // Only state code 200 with non-null data and address list fills the list; a null
                // reply clears it without a toast.
                if (response != null && 200 == response.getState_code() && response.getData() != null
                        && response.getData().getAddresses() != null) {
                    addresses.addAll(response.getData().getAddresses());
                } else if (response != null) {
                    ToastUtil.showToast(response.getMessage());
                }
                adapter.notifyDataSetChanged();
                non_tv.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.add_btn, R.id.iv_title_cancel, R.id.title_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                // The "add" flag opens the edit screen empty instead of loading an address.
                startActivityWithAnim(new Intent(this, EditGoodsAddressActivity.class).putExtra("add", true));
                break;
            case R.id.iv_title_cancel:
            // Both buttons finish without setting a result, so a caller waiting for a pick
            // receives RESULT_CANCELED.
            case R.id.title_back_layout:
                finish();
                break;
            default:
                break;
        }
    }
}
