/*
 * Order tab screen: once its views are bound it hides the back button and sets its title, tints
 * the host activity's status bar white each time it is shown again, and turns taps on four rows
 * into launches of four separate activities. Its view fields and click handler are filled and
 * wired by OrderFragment_ViewBinding.
 */
package com.mall.lxkj.main.frag;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mall.lxkj.common.base.BaseFragment;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.ui.activity.CollectionActivity;
import com.mall.lxkj.main.ui.activity.MainActivity;
import com.mall.lxkj.main.ui.activity.OrderActivitesActivity;
import com.mall.lxkj.main.ui.activity.OrderCanteenActivity;
import com.mall.lxkj.main.ui.activity.OrderShopActivity;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title_text)
    TextView titleText;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here, even when the fragment is being hidden.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (!hidden) {
            mainActivity.setStatusBar(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frag_order;
    }

    @Override
    protected void initView() {
        llBack.setVisibility(View.GONE);
        titleText.setText("订单");
    }

    @OnClick({R.id.ll_canteen, R.id.ll_shop, R.id.ll_collection, R.id.ll_activity})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The id is compared against each row id in turn; a view with any other id matches none,
        // so nothing starts.
        if (id == R.id.ll_canteen) {
            //点餐
            startActivity(new Intent(getActivity(), OrderCanteenActivity.class));
        } else if (id == R.id.ll_shop) {
            //商城
            startActivity(new Intent(getActivity(), OrderShopActivity.class));
        } else if (id == R.id.ll_collection) {
            //收藏
            startActivity(new Intent(getActivity(), CollectionActivity.class));
        } else if (id == R.id.ll_activity) {
            //活动
            startActivity(new Intent(getActivity(), OrderActivitesActivity.class));
        }
    }
}
