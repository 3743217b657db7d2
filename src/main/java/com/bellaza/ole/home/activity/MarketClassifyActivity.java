package com.bellaza.ole.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.MarketClassifyAdapter;
import com.bellaza.ole.home.model.ClassifyInfoResult;
import com.bellaza.ole.merchant.activity.ProductSearchHistoryActivity;
import com.bellaza.ole.merchant.activity.SearchActivity;
import com.bellaza.ole.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 市集分类: the market's classes, each with its picture, its title and its sort words four to a
 * line. A word or a picture searches for it; the search field opens the search page, cancel
 * closes the page.
 */
public class MarketClassifyActivity extends BaseActivity {

    ListView listView;

    private MarketClassifyAdapter adapter;
    private final List<ClassifyInfoResult.RETURNDATABean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_classify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        adapter = new MarketClassifyAdapter(this, dataList, getResources().getDisplayMetrics().widthPixels);
        adapter.setOnClassfiyItemClickListener(new MarketClassifyAdapter.OnClassfiyItemClickListener() {
            @Override
            public void onImgClick(int position, ClassifyInfoResult.RETURNDATABean retuarndDataBean) {
                search(retuarndDataBean.getSort_t());
            }

            @Override
            public void onTextItemClick(int position, int listIndex, String idenText) {
                // The blank cells that fill a line search for nothing.
                search(idenText);
            }
        });
        listView.setAdapter(adapter);
        getMarketList();
    }

    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("searchKey", key);
        startActivity(intent);
    }

    private void getMarketList() {
        ServiceManger.getInstance().getMarketList(new HashMap<String, String>(), new BaseRequestCallback<ClassifyInfoResult>() {
            @Override
            public void onStart() {
                mDialog.showProgressDialog("加载中...", null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ClassifyInfoResult result) {
                if (result == null) {
                    return;
                }
                if ("S0A00000".equals(result.getRETURN_CODE())) {
                    dataList.clear();
                    if (result.getRETURN_DATA() != null) {
                        dataList.addAll(result.getRETURN_DATA());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(result.getRETURN_DESC());
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.classify_cancel:
                finish();
                break;
            case R.id.classify_inputTv:
                startActivity(new Intent(this, ProductSearchHistoryActivity.class).putExtra("key", ""));
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
