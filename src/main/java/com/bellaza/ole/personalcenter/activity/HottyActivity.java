/*
 * Shows the fixed interests, plus any saved ones not among them, as a three-column grid of toggle
 * cells. interests holds what is shown in grid order and selected holds the chosen names; the
 * adapter reads both for each cell, and a click flips one name in selected and redraws the grid.
 * Confirming returns selected joined by commas; going back returns nothing.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.utils.ToolUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks the member's interests. The current ones come in as "hotty" (names joined by commas); each
 * cell of the grid toggles one interest, and confirming hands the chosen names back under "hotty",
 * joined the same way, for the personal data screen to submit (crv.ole.user.updateUserInfo).
 */
public class HottyActivity extends BaseActivity {

    private static final String HOTTYS = "hotty";
    /**
     * The same separator splits the incoming string and joins the result, so a value round-trips
     * through this screen.
     */
    private static final String SEPARATOR = ",";

    /** The interests offered to every member. */
    private static final String[] INTERESTS = {"美食", "烘焙", "红酒", "咖啡", "茶饮", "健康", "运动", "旅行",
            "阅读", "音乐", "电影", "摄影", "时尚", "美妆", "家居", "母婴", "宠物", "数码"};

    @BindView(R.id.confirm_bt)
    Button confirm_bt;
    @BindView(R.id.hotty_gv)
    GridView hotty_gv;

    private final List<String> interests = new ArrayList<>();
    /** The chosen interests, in the order they were chosen. */
    private final Set<String> selected = new LinkedHashSet<>();
    private HottyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        if (title_name_tv != null) {
            title_name_tv.setText("兴趣爱好");
        }
        // The fixed list goes in first, so saved interests not in it are appended after it.
        for (String interest : INTERESTS) {
            interests.add(interest);
        }
        String hotty = getIntent().getStringExtra(HOTTYS);
        if (!TextUtils.isEmpty(hotty)) {
            // Full-width commas are turned into ASCII ones first, so "a，b, c" splits into a, b and
            // c after trimming.
            for (String name : hotty.replace("，", SEPARATOR).split(SEPARATOR)) {
                String interest = name.trim();
                // Empty pieces, such as from ",," or a trailing comma, are skipped.
                if (interest.length() == 0) {
                    continue;
                }
                // The set drops repeated names, so an interest saved twice is selected once.
                selected.add(interest);
                // An interest saved earlier that is no longer offered is still shown, so it is not
                // lost on confirming.
                if (!interests.contains(interest)) {
                    interests.add(interest);
                }
            }
        }
        hotty_gv.setNumColumns(3);
        adapter = new HottyAdapter();
        hotty_gv.setAdapter(adapter);
        hotty_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String interest = interests.get(position);
                // remove returns false when the name was not chosen, so this one test both
                // deselects and, failing that, selects.
                if (!selected.remove(interest)) {
                    selected.add(interest);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.confirm_bt, R.id.title_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_bt:
                Intent data = new Intent();
                // Names come out in the order chosen; with nothing chosen the result is an empty
                // string, which is still returned as RESULT_OK.
                data.putExtra(HOTTYS, TextUtils.join(SEPARATOR, selected));
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.title_back_layout:
                // No result is set, so the caller's interests stay unchanged.
                finish();
                break;
            default:
                break;
        }
    }

    private class HottyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return interests.size();
        }

        @Override
        public String getItem(int position) {
            return interests.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The adapter only ever creates TextViews, so a recycled view can be cast without a
            // check.
            TextView cell = (TextView) convertView;
            if (cell == null) {
                cell = new TextView(HottyActivity.this);
                cell.setGravity(Gravity.CENTER);
                // Gravity and padding are set once per new cell; text, selection and colours are
                // set on every call because a recycled cell still shows its old state.
                cell.setPadding(0, ToolUtils.dp2(10), 0, ToolUtils.dp2(10));
            }
            String interest = interests.get(position);
            boolean isSelected = selected.contains(interest);
            cell.setText(interest);
            cell.setSelected(isSelected);
            // Selected cells get white text on a dark background, the others dark text on light
            // grey.
            cell.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#333333"));
            cell.setBackgroundColor(isSelected ? Color.parseColor("#222222") : Color.parseColor("#F2F2F2"));
            return cell;
        }
    }
}
