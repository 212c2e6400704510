/*
 * Shows the screen after a payment and lets the user either close it or open the related order.
 * initView reads typeGoods, with a default of 1, and the order id. The order button chooses a
 * detail or list screen from that number, opens it and closes this screen, while the ok and back
 * buttons only close it.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private int isZq = 0;
    /**
     * Holds typeGoods from PayActivity; it decides whether the order button is shown and which
     * page it opens.
     */
    private int type = 0;
    private String orderId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }


    @Override
    protected void initView() {
        titleText.setText("");

        type = getIntent().getIntExtra("typeGoods", 1);
        orderId = getIntent().getStringExtra("orderId");

        // Category 4 hides the order button.
        if (type == 4) {
            tvOrder.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.ll_back, R.id.tv_ok, R.id.tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;

            case R.id.tv_ok:
                // Every value reaches default, so the ok button only closes this screen.
                switch (type) {
                    default:
                        ViewManager.getInstance().finishActivity();
                        break;

                }

                break;

            case R.id.tv_order:
                // Categories 1 to 8 open a detail page with orderId, and 9 and 10 open list pages
                // without it; any other value opens nothing. Example: typeGoods 5 opens
                // OrderJfDetailsActivity with the order id.
                switch (type) {
                    case 1://店铺
                        startActivity(new Intent(mContext, OrderShopDetailsActivity.class).putExtra("orderId", orderId));
                        break;
                    case 2://bar
                        startActivity(new Intent(mContext, OrderBarDetailsActivity.class).putExtra("orderId", orderId));
                        break;
                    case 3://秒杀
                        startActivity(new Intent(mContext, OrderSeckillDetailsActivity.class).putExtra("orderId", orderId));
                        break;
                    case 4://拼团
                        startActivity(new Intent(mContext, OrderGroupDetailsActivity.class).putExtra("orderId", orderId));
                        break;
                    case 5://积分商品
                        startActivity(new Intent(mContext, OrderJfDetailsActivity.class).putExtra("orderId", orderId));
                        break;
                    case 6:
                        startActivity(new Intent(mContext, OrderCjDetailsActivity.class).putExtra("orderId", orderId));
                        break;
                    case 7:
                        startActivity(new Intent(mContext, OrderFoods1DetailsActivity.class).putExtra("orderId", orderId));
                        break;
                    case 8:
                        startActivity(new Intent(mContext, OrderFoods2DetailsActivity.class).putExtra("orderId", orderId));
                        break;
                    case 9://店铺
                        startActivity(new Intent(mContext, OrderShopActivity.class));
                        break;
                    case 10://食堂
                        startActivity(new Intent(mContext, OrderCanteenActivity.class));
                        break;
                }
                // Closing after startActivity means pressing back on the order page does not
                // return here.
                ViewManager.getInstance().finishActivity();
                break;
        }
    }
}
