/*
 * Popup with one wheel picker for choosing a club from a MemberClubInfo list, with currentClub
 * holding the selection. setData and setCurrent refill the wheel with club names and, once a
 * current club is set, scroll to the entry whose name matches it. Turning the wheel replaces the
 * selection with the club at that index. Tapping confirm closes the popup and passes currentClub
 * to the listener.
 */
package com.bellaza.ole.memberclass.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.model.MemberClubInfo;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RecreationClubCheckDialog extends BasePopupWindow {
    @BindView(R.id.wheel_picker)
    WheelPicker wheelPicker;

    private List<MemberClubInfo> mData;
    private MemberClubInfo currentClub;
    private OnClubCheckListener onClubCheckListener;

    public RecreationClubCheckDialog(Context context) {
        super(context);
    }

    public RecreationClubCheckDialog(Context context, boolean delayInit) {
        super(context, delayInit);
    }

    public RecreationClubCheckDialog(Context context, int width, int height) {
        super(context, width, height);
    }

    public RecreationClubCheckDialog(Context context, int width, int height, boolean delayInit) {
        super(context, width, height, delayInit);
    }

    /**
     * A null list leaves the wheel untouched. If setCurrent was called earlier, the wheel also
     * jumps to the matching club. Both setters need the wheel bound by onCreateContentView.
     */
    public RecreationClubCheckDialog setData(List<MemberClubInfo> data) {
        mData = data;
        if (mData != null) {
            wheelPicker.setData(getPickerData());
            if (currentClub != null) {
                wheelPicker.setSelectedItemPosition(getPosition());
            }
        }
        return this;
    }

    public RecreationClubCheckDialog setCurrent(MemberClubInfo current) {
        currentClub = current;
        if (mData != null) {
            wheelPicker.setData(getPickerData());
            if (currentClub != null) {
                wheelPicker.setSelectedItemPosition(getPosition());
            }
        }
        return this;
    }

    /**
     * Bound only to the confirm view. The popup is dismissed first, and then the listener, if any,
     * gets currentClub, which is null if no club was set or picked.
     */
    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            dismiss();
            if (onClubCheckListener != null) {
                onClubCheckListener.onClubCheck(currentClub);
            }
        }
    }

    public RecreationClubCheckDialog setOnClubCheckListener(OnClubCheckListener listener) {
        this.onClubCheckListener = listener;
        return this;
    }

    // Index of the club matching the current one by name (last match, else 0); the current club is replaced by that entry
    private int getPosition() {
        int position = 0;
        if (mData != null && mData.size() > 0 && currentClub != null) {
            for (int i = 0; i < mData.size(); i++) {
                MemberClubInfo data = mData.get(i);
                if (data.getName().equals(currentClub.getName())) {
                    position = i;
                }
            }
            // With no name match currentClub becomes the first entry. For example, list [A, B, C]
            // with a current club named B gives index 1 and currentClub becomes the list's B,
            // while a current club named D gives index 0 and currentClub becomes A.
            currentClub = mData.get(position);
        }
        return position;
    }

    private List<String> getPickerData() {
        List<String> datas = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                datas.add(mData.get(i).getName());
            }
        }
        return datas;
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.dialog_recreation_club);
        ButterKnife.bind(this, view);
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The wheel index equals the list index because getPickerData adds the names in
                // list order.
                currentClub = mData.get(position);
            }
        });
        return view;
    }

    public interface OnClubCheckListener {
        void onClubCheck(MemberClubInfo clubInfo);
    }
}
