/*
 * Lets the user manage home-page categories in two four-column grids. "My" columns can be dragged
 * and always start with a local "精选" entry; "other" columns are kept sorted by class name. Tapping
 * an item moves it to the other grid. Both lists are built from JSON cached by `OleCacheUtils`,
 * with other = all minus mine, matched by class id. Leaving while not in edit mode saves my
 * columns (without "精选") to the cache and returns them as the result extra "myClassify". While
 * edit mode is on, leaving is blocked with a toast.
 */
package com.bellaza.ole.supermarket.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.supermarket.adapter.AllColumManagerAdapter;
import com.bellaza.ole.supermarket.adapter.MyColumManagerAdapter;
import com.bellaza.ole.supermarket.fragment.MarketHomeFragment;
import com.bellaza.ole.supermarket.interfaces.MyColunmItemTouchCallBack;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.ClassifyItemBean;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ColumnManagerActivity extends BaseActivity {
    @BindView(R.id.tx_my_column_hint)
    TextView tx_my_column_hint;
    @BindView(R.id.tx_edit_my_column)
    TextView tx_edit_my_column;
    @BindView(R.id.rl_edit_my_column)
    RelativeLayout rl_edit_my_column;
    @BindView(R.id.rl_my_colunm)
    RecyclerView rl_my_colunm;
    @BindView(R.id.rl_all_colunm)
    RecyclerView rl_all_colunm;
    /**
     * Toggled by `rl_edit_my_column`; while true, both back paths refuse to leave.
     */
    private boolean isEdit = false;
    private MyColumManagerAdapter myColumManagerAdapter;
    private AllColumManagerAdapter allColumManagerAdapter;

    private List<ClassifyItemBean> all = new ArrayList<>();//所有的栏目
    private List<ClassifyItemBean> myColumnBeans = new ArrayList<>();//我的栏目
    private List<ClassifyItemBean> allColumnBeans = new ArrayList<>();//其他栏目

    @Override
    protected int getLayoutId() {
        return R.layout.activity_column_manager_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("栏目管理");
        initView();
        initData();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rl_my_colunm.setLayoutManager(gridLayoutManager);
        rl_my_colunm.setNestedScrollingEnabled(false);
        myColumManagerAdapter = new MyColumManagerAdapter(this);
        rl_my_colunm.setAdapter(myColumManagerAdapter);

        // The drag callback is attached only to the "my" grid, so only that grid can be reordered
        // by dragging.
        MyColunmItemTouchCallBack myColunmItemTouchCallBack = new MyColunmItemTouchCallBack(myColumManagerAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(myColunmItemTouchCallBack);
        itemTouchHelper.attachToRecyclerView(rl_my_colunm);

        myColumManagerAdapter.setOnItemClickListener(new OnItemClickListener<ClassifyItemBean>() {
            @Override
            public void OnItemClick(ClassifyItemBean model, int position) {
                // Moves the tapped item from my columns to the other columns, then sorts the other
                // columns by class name again so the list stays in alphabetical order.
                myColumnBeans.remove(model);
                myColumManagerAdapter.setData(myColumnBeans);

                allColumnBeans.add(model);
                // The comparison is `String.compareTo` on class names, which orders by character
                // codes. Every item must have a non-null class name.
                Collections.sort(allColumnBeans, new Comparator<ClassifyItemBean>() {
                    @Override
                    public int compare(ClassifyItemBean o1, ClassifyItemBean o2) {

                        return o1.getClassName().compareTo(o2.getClassName());
                    }
                });
                allColumManagerAdapter.setData(allColumnBeans);
            }
        });

        GridLayoutManager allcolumngridLayoutManager = new GridLayoutManager(this, 4);
        rl_all_colunm.setLayoutManager(allcolumngridLayoutManager);
        rl_all_colunm.setNestedScrollingEnabled(false);
        allColumManagerAdapter = new AllColumManagerAdapter(this);
        rl_all_colunm.setAdapter(allColumManagerAdapter);
        // The other-columns adapter is put into edit mode once and never toggled, unlike the "my"
        // adapter, which follows `isEdit`.
        allColumManagerAdapter.setEdit(true);

        allColumManagerAdapter.setOnItemClickListener(new OnItemClickListener<ClassifyItemBean>() {
            @Override
            public void OnItemClick(ClassifyItemBean model, int position) {
                // The tapped item is appended to the end of my columns rather than sorted, so new
                // picks show last.
                allColumnBeans.remove(model);
                Collections.sort(allColumnBeans, new Comparator<ClassifyItemBean>() {
                    @Override
                    public int compare(ClassifyItemBean o1, ClassifyItemBean o2) {

                        return o1.getClassName().compareTo(o2.getClassName());
                    }
                });
                allColumManagerAdapter.setData(allColumnBeans);

                myColumnBeans.add(model);
                myColumManagerAdapter.setData(myColumnBeans);
            }
        });
        tx_edit_my_column.setText("管理");
        rl_edit_my_column.setOnClickListener(this);
        // The title back button follows the same rule as the system back in
        // `onBackPressedSupport`.
        title_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    ToastUtil.showToast("请保存修改");
                } else {
                    saveMyColumn();
                    finish();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_edit_my_column://编辑
                isEdit = !isEdit;
                // The label shows "完成" while editing and "编辑" otherwise; the "管理" set in
                // `initView` shows only until the first toggle.
                tx_edit_my_column.setText(isEdit ? "完成" : "编辑");
                tx_my_column_hint.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                myColumManagerAdapter.setEdit(isEdit);
                break;
        }
    }

    private void initData() {
        resetData();
    }

    private void resetData() {
        // Both values are JSON strings. `Gson.fromJson` gives null for a null or empty input,
        // which is why both results are null-checked below.
        String allClassify = OleCacheUtils.fetchMainClassify();
        String myClassify = OleCacheUtils.fetchMyClassify();
        Type listType = new TypeToken<List<ClassifyItemBean>>() {
        }.getType();

        all = new Gson().fromJson(allClassify, listType);
        myColumnBeans = new Gson().fromJson(myClassify, listType);

        if (all != null) {
            if (myColumnBeans != null) {
                // An item joins the other columns only if no entry in my columns has the same
                // class id. An item with an empty class id never counts as present, so it always
                // lands among the other columns.
                for (ClassifyItemBean classifyItemBean : all) {
                    boolean isExist = false;
                    for (ClassifyItemBean itemBean : myColumnBeans) {
                        if (!TextUtils.isEmpty(classifyItemBean.getClassID()) && classifyItemBean.getClassID().equals(itemBean.getClassID())) {
                            //存在
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        allColumnBeans.add(classifyItemBean);
                    }
                }
            } else {
                for (ClassifyItemBean classifyItemBean : all) {
                    allColumnBeans.add(classifyItemBean);
                }
            }
        }

        // The placeholder has only a name and is inserted at index 0; `saveMyColumn` removes index
        // 0 on the basis that it is this entry.
        ClassifyItemBean model = new ClassifyItemBean();
        model.setClassName("精选");
        if (myColumnBeans != null) {
            myColumnBeans.add(0, model);
        } else {
            myColumnBeans = new ArrayList<>();
            myColumnBeans.add(model);
        }


        myColumManagerAdapter.setData(myColumnBeans);


        Collections.sort(allColumnBeans, new Comparator<ClassifyItemBean>() {
            @Override
            public int compare(ClassifyItemBean o1, ClassifyItemBean o2) {
                return o1.getClassName().compareTo(o2.getClassName());
            }
        });
        allColumManagerAdapter.setData(allColumnBeans);

    }


    @Override
    public void onBackPressedSupport() {
        if (isEdit) {
            ToastUtil.showToast("请保存修改");
        } else {
            saveMyColumn();
            super.onBackPressedSupport();
        }

    }

    /**
     * Saves my columns, minus the entry at index 0, as JSON. `myLocalClassifyItemBean` is the same
     * list object, so the removal also changes `myColumnBeans`; for example, [精选, A, B] is saved
     * and returned as [A, B]. The JSON goes to the cache and, together with
     * `CLASSIFY_MANAGER_RESPONSE_CODE`, onto the launch intent as the result.
     */
    private void saveMyColumn() {
        List<ClassifyItemBean> myLocalClassifyItemBean = myColumnBeans;
        if (myColumnBeans.size() > 0) {
            myLocalClassifyItemBean.remove(0);//去除精选栏目
            String classifyItemList = new Gson().toJson(myLocalClassifyItemBean, new TypeToken<List<ClassifyItemBean>>(){}.getType());;//将对象转换成json字符串
            OleCacheUtils.saveMyClassify(classifyItemList);
            setResult(MarketHomeFragment.CLASSIFY_MANAGER_RESPONSE_CODE, getIntent().putExtra("myClassify", classifyItemList));
        }
    }


}
