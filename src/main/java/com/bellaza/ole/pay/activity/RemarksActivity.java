/*
 * Lets the user write an order remark of up to 50 characters and hands it back to the caller.
 * initData prefills the text from the intent and keeps a counter label in step through a text
 * watcher that trims input past the limit. It also loads the user's saved remark phrases into a
 * list and appends a tapped phrase to the text. The Done button in the title bar returns whatever
 * the field holds, with result code 100 under remarks_data.
 */
package com.bellaza.ole.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.pay.adapter.RemarksListAdapter;
import com.bellaza.ole.pay.model.RemarksListData;
import com.bellaza.ole.trial.view.MyListView;
import com.bellaza.ole.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 填写备注信息
 */

public class RemarksActivity extends BaseActivity implements View.OnClickListener {

    EditText contentEdt;//备注
    TextView remarksNum;//已输入字数/最多字数

    RemarksListAdapter mAdapters;

    /**
     * Maximum remark length in characters, used both in the counter label and by the trimming in
     * the watcher.
     */
    int num = 50;

    String remark;
    String contents="";

    /**
     * Saved phrases from the server; null until the request succeeds, so taps on the list before
     * then do nothing.
     */
    private List<RemarksListData.Data> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remarks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

    }

    private void initData() {
        initTitleViews();
        initBackButton();
        setBarTitle("填写备注信息");
        title_iv_1.setVisibility(View.VISIBLE);
        title_iv_1.setText("完成");
        contentEdt = (EditText) findViewById(R.id.remarks_content);
        remarksNum = (TextView) findViewById(R.id.remarks_num);

        int position = getIntent().getIntExtra("position",0);
        String content = getIntent().getStringExtra("content");
        if(content != null && content != "" )
        {
            contentEdt.setText(content);
            contentEdt.setSelection(content.length());
        }
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击完成
                contents = contentEdt.getText().toString();
                setResult(100, new Intent().putExtra("remarks_data",contents));
                finish();
            }
        });

        // Shows 0 even when text was prefilled above, because the watcher is added after that
        // setText; the count catches up on the next edit.
        remarksNum.setText("0/" + num);
        contentEdt.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                remarksNum.setText(s.length() + "/" + num);
                // The cursor is read before it is moved to the end, so the trimming below works
                // from where the user was typing.
                selectionStart = contentEdt.getSelectionStart();
                selectionEnd = contentEdt.getSelectionEnd();

                contentEdt.setSelection(contentEdt.getText().length());

                // Over the limit, the excess characters before the cursor are deleted, or the last
                // ones when fewer stand before it (text set in code leaves it at 0). Typing a 51st
                // character at the end gives selectionStart 51, so delete(50, 51) brings the text
                // back to 50.
                if (s.length() > num) {
                    int excess = s.length() - num;
                    int end = selectionEnd >= excess ? selectionEnd : s.length();
                    s.delete(end - excess, end);
                    int tempSelection = end - excess;
                    // Setting the text runs this watcher again. That nested call finds the length
                    // at 50 and stops, and the outer call then places the cursor.
                    contentEdt.setText(s);
                    contentEdt.setSelection(tempSelection);
                }
            }
        });
        //获取用户备注列表
        Map<String, Object> params = new HashMap<>();
        ServiceManger.getInstance().getUserRemark(new BaseRequestCallback<RemarksListData>(){
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(RemarksListData data) {
                // The list is filled only when the reply's state code is 0. Any other code leaves
                // it empty with no message, while a null reply shows a toast.
                if (data != null) {
                    if (data.getStateCode() == 0) {
                        //成功

                        datas = data.getData();
                        mAdapters = new RemarksListAdapter(RemarksActivity.this,data.getData());
                        ((MyListView)findViewById(R.id.remarks_list)).setAdapter(mAdapters);
                        ((MyListView)findViewById(R.id.remarks_list)).setDivider(null);
                        mAdapters.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // onEnd also closes the base activity's loading dialog.
                mDialog.dissmissDialog();
            }
        });
        ((MyListView)findViewById(R.id.remarks_list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (datas != null){
                    String content = contentEdt.getText().toString();

                    // The phrase is added right after the current text with no separator. If the
                    // result passes 50 characters, the watcher trims it and deletes the tail,
                    // since setText leaves the cursor at 0. For 45 typed characters and a
                    // 10-character phrase, the last 5 are dropped.
                    contents = content + datas.get(position).getReason();
                    contentEdt.setText(contents);
                }
            }
        });

    }
}
