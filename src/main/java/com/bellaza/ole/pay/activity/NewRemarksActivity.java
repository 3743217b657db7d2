/*
 * Screen for writing a remark of at most 50 characters, which is returned to the caller when the
 * title button is tapped. It fills the text box from the "content" extra and keeps a live
 * "length/50" counter. Each edit that goes over the limit is cut back by a text watcher. It also
 * asks the service for after-sale reasons of the given "reasonType" and lists them. Tapping a
 * reason appends its text to the box, and the title button returns the box's text under
 * "remarks_data" with result code 100, then closes the screen.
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
import com.bellaza.ole.merchant.model.AfterSaleReasonInfo;
import com.bellaza.ole.pay.adapter.NewRemarksListAdapter;
import com.bellaza.ole.pay.model.RemarksListData;
import com.bellaza.ole.trial.view.MyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class NewRemarksActivity extends BaseActivity implements View.OnClickListener
{
    private EditText contentEdt;
    private TextView remarksNum;

    /**
     * The character limit, used both for the counter text and as the point where the watcher
     * starts trimming.
     */
    private int        num = 50;
    private String     remark;
    /**
     * Holds the text last built by a reason tap or read for the result; it is not kept in sync
     * with the box while typing.
     */
    private String contents = "";
    private List<RemarksListData.Data> datas;
    private List<AfterSaleReasonInfo> reasonList;
    private NewRemarksListAdapter mAdapters;
    /**
     * Read from the "reasonType" extra (0 if absent) and passed unchanged to the reason request.
     */
    private int reasonType;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_remarks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before intiListener, because the item-click handler writes to
        // contentEdt, which initData assigns.
        super.onCreate(savedInstanceState);
        initData();
        intiListener();
    }

    private void intiListener()
    {
        ((MyListView) findViewById(R.id.remarks_list)).setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Taps are ignored until a non-empty reason list has arrived, since reasonList is
                // set only in onSuccess.
                if (reasonList != null)
                {
                    String s = contentEdt.getText().toString();
                    // The reason is appended to the current text with no separator; if the result
                    // passes 50 characters, the watcher trims it.
                    contents = s + reasonList.get(i).getReason();
                    contentEdt.setText(contents);
                }
            }
        });
    }

    private void getReason() {
        // Asynchronous request; the list and adapter are filled only on the success path, so the
        // screen can be used with no reasons shown.
        ServiceManger.getInstance().getCrvAfterSalesReason(reasonType, new BaseRequestCallback<List<AfterSaleReasonInfo>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is passed to the base activity's addDisposable.
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(List<AfterSaleReasonInfo> bean) {
                // A null or empty response leaves reasonList and the list view as they were.
                if(bean!=null&&bean.size()>0)
                {
                    // Serializes the response to JSON and parses it back, giving reasonList new
                    // AfterSaleReasonInfo objects rather than the ones in bean.
                    reasonList= new Gson().fromJson(new Gson().toJson(bean),
                            new TypeToken<List<AfterSaleReasonInfo>>() {
                            }.getType());
                    mAdapters = new NewRemarksListAdapter(NewRemarksActivity.this, reasonList);
                    ((MyListView) findViewById(R.id.remarks_list)).setAdapter(mAdapters);
                    ((MyListView) findViewById(R.id.remarks_list)).setDivider(null);
                    mAdapters.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailed(String errorCode) {
                // Both the failure and end callbacks dismiss the base activity's dialog.
                mDialog.dissmissDialog();
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }
        });

    }

    private void initData() {
        initTitleViews();
        initBackButton();
        setBarTitle("填写备注信息");
        title_iv_1.setVisibility(View.VISIBLE);
        title_iv_1.setText("完成");
        contentEdt = (EditText) findViewById(R.id.remarks_content);
        remarksNum = (TextView) findViewById(R.id.remarks_num);
        getIntent().getIntExtra("position", 0);
        String content = getIntent().getStringExtra("content");
        // Must be read before getReason() runs at the end of initData, which sends this value.
        reasonType = getIntent().getIntExtra("reasonType",0);
        if(content != null && content!="")
        {
            // This prefill runs before the watcher is attached below, so it does not pass through
            // the trimming logic.
            contentEdt.setText(content);
            // Places the cursor after the prefilled text so that typing continues at the end.
            contentEdt.setSelection(contentEdt.getText().length());
        }
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contents = contentEdt.getText().toString();
                // The caller receives the box's current text, including any appended reasons, in
                // the "remarks_data" extra with result code 100.
                setResult(100,new Intent().putExtra("remarks_data",contents));
                finish();
            }
        });
        remarksNum.setText("0/" + num);
        contentEdt.addTextChangedListener(new TextWatcher()
        {
            private int          selectionStart;
            private int          selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // The counter shows the length before any trim; for example, typing a 51st
                // character first shows "51/50", and the setText below triggers this method again,
                // which shows "50/50".
                remarksNum.setText(editable.length() + "/" + num);
                // The selection is captured before the cursor is moved to the end, because the
                // trim below uses where the cursor was.
                selectionStart = contentEdt.getSelectionStart();
                selectionEnd = contentEdt.getSelectionEnd();
                contentEdt.setSelection(contentEdt.getText().length());
                // Trim input that exceeds the character limit
                if (editable.length() > num)
                {
                    if (selectionStart > 0)
                    {
                        // Removes the character just before the cursor, which is the one just
                        // typed; for example, with the cursor at 51 after the 51st character, this
                        // deletes range 50 to 51 and leaves 50 characters.
                        editable.delete(selectionStart - 1, selectionEnd);
                    }
                    else
                    {
                        // Text set in code leaves the cursor at 0, so keep only the first num characters.
                        editable.delete(num, editable.length());
                        selectionEnd = num;
                    }
                    int tempSelection = selectionEnd;
                    // Writing the trimmed text back calls this watcher again; that pass finds the
                    // length within the limit and only updates the counter.
                    contentEdt.setText(editable);
                    contentEdt.setSelection(tempSelection);
                }
            }
        });
        // Runs last, once contentEdt and reasonType are set.
        getReason();
    }
}
