/*
 * Backs an AdapterView with classification sections. Each row shows a header image, a
 * letter-spaced title and a grid of text entries laid out four per horizontal row. getView reuses
 * rows through a ViewHolder stored as the view's tag and rebuilds the grid on every call. Taps on
 * the image and on grid entries go to the single OnClassfiyItemClickListener set by the caller.
 * Entries are padded to a multiple of four so every grid row is full.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.home.model.ClassifyInfoResult;
import com.bellaza.ole.home.view.LetterSpacingTextView;
import com.bellaza.ole.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketClassifyAdapter extends BaseAdapter {

    private List<ClassifyInfoResult.RETURNDATABean> dataList;
    private Context context;
    private int screenWidth;
    private OnClassfiyItemClickListener onClassfiyItemClickListener;

    public MarketClassifyAdapter(Context mContext, List<ClassifyInfoResult.RETURNDATABean> dataList, int screenWidth) {
        this.context = mContext;
        this.dataList = dataList;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false keeps the root layout params from
            // the XML. The holder is then cached in the tag, so recycled views skip the
            // findViewById calls.
            convertView = LayoutInflater.from(context).inflate(R.layout.market_classify_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The line view is visible only in the first row.
        holder.line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        final ClassifyInfoResult.RETURNDATABean bean = dataList.get(position);
        LoadImageUtil.getInstance().loadImage(holder.img, bean.getSort_i().getImgUrl());//  ImageView   图片链接地址
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClassfiyItemClickListener != null) {
                    // The listener is read at tap time, so a listener set after binding still
                    // receives clicks.
                    onClassfiyItemClickListener.onImgClick(position, bean);
                }
            }
        });
        holder.text.setText(bean.getSort_t());
        holder.text.setSpacing(6.45f);
        // A recycled convertView still holds the previous section's rows, so they are cleared
        // before the grid is rebuilt.
        holder.layout.removeAllViews();
        if (bean.getSort_list() != null && bean.getSort_list().size() > 0) {
            // pad the list with empty entries up to a multiple of four
            switch (bean.getSort_list().size() % 4) {
                // Cases fall through: remainder 1 adds three entries, 2 adds two and 3 adds one,
                // so 5 entries become 8. The padding goes into the bean's own list, so later calls
                // for the same bean find a multiple of four and add nothing.
                case 1:
                    bean.getSort_list().add(new ClassifyInfoResult.RETURNDATABean.SortListBean());
                case 2:
                    bean.getSort_list().add(new ClassifyInfoResult.RETURNDATABean.SortListBean());
                case 3:
                    bean.getSort_list().add(new ClassifyInfoResult.RETURNDATABean.SortListBean());
                    break;
            }
            List<TextView> tvList = new ArrayList<>();
            for (int i = 0; i < bean.getSort_list().size(); i++) {
                final ClassifyInfoResult.RETURNDATABean.SortListBean sortListBean = bean.getSort_list().get(i);
                final int finalI = i;
                final TextView item = new TextView(context);
                // Width 0 with weight 1 splits each row into four equal columns; the bottom margin
                // of 48 is in pixels.
                LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemLp.setMargins(0, 0, 0, 48);
                itemLp.weight = 1;
                item.setLayoutParams(itemLp);
                item.setTextSize(14);
                item.setTextColor(context.getResources().getColor(R.color.c_666666));
                // The column index sets the alignment: column 0 is left, column 3 is right, and
                // the two middle columns are centered.
                int type = i % 4;

                if (type == 0) {
                    item.setGravity(Gravity.LEFT);
                } else if (type == 3) {
                    item.setGravity(Gravity.RIGHT);
                } else {
                    item.setGravity(Gravity.CENTER);
                }
                // Padding entries have no content and show as blank cells.
                item.setText(TextUtils.isEmpty(sortListBean.getContent()) ? "" : sortListBean.getContent());
                item.setMaxLines(1);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClassfiyItemClickListener != null) {
                            // Passes the section position, the entry's index within sort_list and
                            // its displayed text; a padding cell reports an empty string.
                            onClassfiyItemClickListener.onTextItemClick(position, finalI, item.getText().toString());
                        }
                    }
                });
                tvList.add(item);
                // After every fourth entry the collected views become one horizontal row and the
                // buffer is emptied. Because the list length is a multiple of four, no entries are
                // left over at the end.
                if (tvList.size() >= 4) {
                    LinearLayout linearLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (TextView tempTv : tvList) {
                        linearLayout.addView(tempTv);
                    }
                    holder.layout.addView(linearLayout);

                    tvList.clear();
                }
            }
        }
        return convertView;
    }

    public void setOnClassfiyItemClickListener(OnClassfiyItemClickListener onClassfiyItemClickListener) {
        this.onClassfiyItemClickListener = onClassfiyItemClickListener;
    }

    private static class ViewHolder {
        private ImageView img;
        private LetterSpacingTextView text;
        private LinearLayout layout;
        private View line;

        public ViewHolder(View view) {
            img = (ImageView) view.findViewById(R.id.classify_img);
            text = (LetterSpacingTextView) view.findViewById(R.id.classify_tv);
            layout = (LinearLayout) view.findViewById(R.id.classify_title_layout);
            line = view.findViewById(R.id.line);
        }

    }

    public interface OnClassfiyItemClickListener {
        void onImgClick(int position, ClassifyInfoResult.RETURNDATABean retuarndDataBean);

        void onTextItemClick(int position, int listIndex, String idenText);
    }
}
