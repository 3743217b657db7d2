/*
 * Shows a bottom sheet with one wheel of string choices and passes the chosen string to a listener
 * when the user confirms. showDialog either reuses a fragment already added under TAG or builds
 * one whose arguments carry an id and the choice list. onViewCreated reads these back, fills the
 * wheel from that list and, for a non-empty id, tries to preselect an entry. The OK button looks
 * up the wheel's current position in the same list, so the list and the wheel data must stay
 * identical.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.BaseBottomSheetDialogFragment;
import com.bellaza.ole.home.model.RegionsBean;
import com.bellaza.ole.home.model.RegionsModel;
import com.bellaza.sdk.utils.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class WLBottomDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {

	private String id;
    private OnConfirmClickListener mOnConfirmListener;
	private WheelPicker mFirstWheelView;

	/**
	 * These seven defaults are replaced in onViewCreated by the list from the arguments.
	 */
	List<String> provinces = Arrays.asList(
			"中通快递","圆通快递","顺丰快递","申通快递","韵达快递","汇通快递","其他");

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		id = getArguments().getString("param0", "");
		provinces = getArguments().getStringArrayList("param1");
		initView(view);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host activity that implements the listener becomes the receiver. Because showDialog's
		// add transaction is committed later, this can replace a listener that showDialog set.
		if (context instanceof OnConfirmClickListener) {
            mOnConfirmListener = (OnConfirmClickListener) context;
        }
	}
	/**
	 * The id and list go into the arguments so they survive recreation; onViewCreated reads them
	 * back under the same keys.
	 */
	private static WLBottomDialogFragment newInstance(String id, ArrayList<String> provinces) {
		WLBottomDialogFragment fragment = new WLBottomDialogFragment();
		Bundle args = new Bundle();
		args.putString("param0", id);
		args.putStringArrayList("param1", provinces);
		fragment.setArguments(args);
		return fragment;
	}


	public static WLBottomDialogFragment showDialog(FragmentActivity activity,
									 String id, ArrayList<String> provinces, OnConfirmClickListener listener) {
		FragmentManager fm = activity.getSupportFragmentManager();
		// A fragment already added under TAG is reused as it is and keeps its first arguments, so
		// the id and list passed here are not applied to it.
		WLBottomDialogFragment bottomDialog = (WLBottomDialogFragment) fm.findFragmentByTag(TAG);
		if (bottomDialog == null) {
			bottomDialog = newInstance(id, provinces);
		}
		if (!activity.isFinishing() && bottomDialog != null && !bottomDialog.isAdded()) {
			fm.beginTransaction()
					.add(bottomDialog, TAG)
					.commitAllowingStateLoss();
		}
		// The listener is also set on a reused dialog, so the latest caller receives the
		// confirmation.
		bottomDialog.setOnConfirmListener(listener);
		return bottomDialog;
	}

    public void setOnConfirmListener(OnConfirmClickListener onConfirmListener) {
		mOnConfirmListener = onConfirmListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach keeps a detached dialog from holding a reference to its
        // host.
        mOnConfirmListener = null;
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txt_cancel:
				dismiss();
				break;
			case R.id.txt_ok:
				callBack();
				dismiss();
				break;
			default:
				break;
		}
	}
	private void callBack() {
		if (mOnConfirmListener == null) {
			return;
		}
		// Position and list index match because fillFirstData gave the wheel this same list. For
		// example, wheel position 2 sends the third string.
		mOnConfirmListener.onClick(provinces.get(mFirstWheelView.getCurrentItemPosition()));
	}

	private void initView(View view) {
		TextView txtOk = view.findViewById(R.id.txt_ok);
		TextView txtCancel = view.findViewById(R.id.txt_cancel);
		txtOk.setOnClickListener(this);
		txtCancel.setOnClickListener(this);
		mFirstWheelView = view.findViewById(R.id.wheelPicker01);
		mFirstWheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
			@Override
			public void onItemSelected(WheelPicker picker, Object data, int position) {
			}
		});

		fillFirstData();
		// With an empty id there is no preselection, and the wheel stays on its default item.
		if (!TextUtil.isEmpty(id)) {
			defSelect();
		}
	}
	/**
	 * 匹配上一次的选项
	 */
	private void defSelect() {
		Map<String, RegionsBean> select = RegionsModel.getProviceAndCityAndDistrictbyId(id);
		RegionsBean province = select.get("province");
		RegionsBean city = select.get("city");
		RegionsBean district = select.get("district");
		if (province != null) {
			// Only the province name is matched against the wheel items. With no match (-1), the
			// current selection is left as it is.
			int idx = mFirstWheelView.getData().indexOf(province.getName());
			if (idx != -1) {
				mFirstWheelView.setSelectedItemPosition(idx);
			}
		}
	}

	private void fillFirstData() {
		mFirstWheelView.setData(provinces);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.after_order_bottom_dialog;
	}
	public interface OnConfirmClickListener {
		/**
		 * Receives the wheel string that was selected when OK was pressed.
		 */
		public void onClick(String citys);
    }
}
