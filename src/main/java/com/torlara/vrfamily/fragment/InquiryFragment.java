/*
 * Displays the fragment_train layout with no setup of its own beyond EasyFragment.
 */
package com.torlara.vrfamily.fragment;

import com.torlara.vrfamily.R;
import com.xcheng.view.controller.EasyFragment;

public class InquiryFragment extends EasyFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_train;
    }
}
