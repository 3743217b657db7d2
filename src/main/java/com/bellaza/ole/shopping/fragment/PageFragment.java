package com.bellaza.ole.shopping.fragment;

import android.os.Bundle;

/**
 * A lower page of the product's two-page slide (GoodInfoFragment): the picture-and-text details.
 * It knows its place in the slide ("position") and loads the product only when its host shows it.
 */
public class PageFragment extends PicTxtDetailFragment {

    private int position;

    public static PageFragment newInstance(int position) {
        PageFragment fragment = new PageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * The page has slid into view: the product's details are asked for the first time.
     */
    public void showPage(String productId) {
        if (!isLoad) {
            loadData(productId);
        }
    }
}
