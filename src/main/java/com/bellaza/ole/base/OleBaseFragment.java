package com.bellaza.ole.base;

/**
 * 旧包名下的基类，与 com.bellaza.ole.base.fragment.OleBaseFragment 相同
 */
public class OleBaseFragment extends com.bellaza.ole.base.fragment.OleBaseFragment {
}
