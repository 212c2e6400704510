/*
 * Presents four membership offers, each with an open button and a terms link, and routes taps
 * through ARouter. The open buttons go to the online payment screen with a pType code, and the
 * terms links open a web view with a fixed title and protocol URL. All eight views reach
 * onViewClicked through the generated binding; the lifecycle hooks are empty.
 */
package com.mall.lxkj.main.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;

public class VipItem0Fragment extends BaseLazyFragment {
    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * R2 ids are used in the annotation, while the body compares against R ids, the values
     * view.getId() returns at runtime.
     */
    @OnClick({R2.id.tv_opening1, R2.id.tv_opening2, R2.id.tv_opening3, R2.id.tv_opening4,R2.id.tv_tip1, R2.id.tv_tip2, R2.id.tv_tip3, R2.id.tv_tip4})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The pType codes do not follow button order: buttons one to three send 2, 3 and 4, and
        // button four sends 1; every payment route passes an empty title.
        if (id == R.id.tv_opening1) {
            ARouter.getInstance()
                    .build("/online/pay")
                    .withString("pType","2").withString("title", "")
                    .navigation();
        } else if (id == R.id.tv_opening2) {
            ARouter.getInstance()
                    .build("/online/pay")
                    .withString("pType","3").withString("title", "")
                    .navigation();
        } else if (id == R.id.tv_opening3) {
            ARouter.getInstance()
                    .build("/online/pay")
                    .withString("pType","4").withString("title", "")
                    .navigation();
        } else if (id == R.id.tv_opening4) {
            ARouter.getInstance()
                    .build("/online/pay")
                    .withString("pType","1").withString("title", "")
                    .navigation();

        } else if (id == R.id.tv_tip1) {
            // Each terms link opens the same protocol endpoint with a different number: tips one
            // to four use 22, 23, 24 and 21.
            ARouter.getInstance()
                    .build("/main/webview")
                    .withString("title", "电商会员")
                    .withString("url", "http://203.0.113.10/apiService/common/protocol/22")
                    .navigation();
        } else if (id == R.id.tv_tip2) {
            ARouter.getInstance()
                    .build("/main/webview")
                    .withString("title", "堂食会员")
                    .withString("url", "http://203.0.113.10/apiService/common/protocol/23")
                    .navigation();
        } else if (id == R.id.tv_tip3) {
            ARouter.getInstance()
                    .build("/main/webview")
                    .withString("title", "信息会员")
                    .withString("url", "http://203.0.113.10/apiService/common/protocol/24")
                    .navigation();
        } else if (id == R.id.tv_tip4) {
            ARouter.getInstance()
                    .build("/main/webview")
                    .withString("title", "平台至尊")
                    .withString("url", "http://203.0.113.10/apiService/common/protocol/21")
                    .navigation();
        }
    }

}
