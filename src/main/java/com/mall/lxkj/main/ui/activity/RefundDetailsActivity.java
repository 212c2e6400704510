/*
 * Shows the refund details of one order, which the launching Intent passes as a serializable extra
 * under the key "order". initView reads that order and marks the refund progress icons from its
 * state. It lists the order's goods in a RecyclerView and fills the text views with the refund
 * reason, amount, remarks, id and dates. initView relies on the annotated view fields already
 * being bound, and the back row closes the screen through ViewManager.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.OrderDetailsGoodsAdapter;
import com.mall.lxkj.main.entity.OrderDetailsShopBean;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailsActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_refund2)
    TextView tvRefund2;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_sqTime)
    TextView tvSqTime;
    @BindView(R.id.tv_tkTime)
    TextView tvTkTime;

    private OrderDetailsGoodsAdapter orderDetailsGoodsAdapter;
    /**
     * This starting instance is overwritten in initView by the Intent extra, so initView requires
     * the "order" extra to be present.
     */
    private OrderDetailsShopBean orderDetailsShopBean = new OrderDetailsShopBean();
    /**
     * The adapter is handed this same list instance, so its rows come from whatever this list
     * holds.
     */
    private List<OrderDetailsShopBean.OrderGoodsListBean> goodsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refunt_details;
    }

    @Override
    protected void initView() {
        titleText.setText("退款详情");

        orderDetailsShopBean = (OrderDetailsShopBean) getIntent().getSerializableExtra("order");
        // The goods are copied in before the adapter is created, so the first layout already shows
        // them; addAll needs a non-null goods list.
        goodsList.addAll(orderDetailsShopBean.getOrderGoodsList());

        // Only states "10" and "11" change the icons: "10" fills the first two steps, and "11"
        // fills all three, so "11" is the further stage. Any other state leaves the icons as the
        // layout defines them, and a null state throws in the string switch.
        switch (orderDetailsShopBean.getOrderState()) {
            case "10":
                iv1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_refund));
                iv2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_refund));
                // The third step keeps its pending icon, so state "10" never shows three filled
                // steps.
                iv3.setImageDrawable(getResources().getDrawable(R.mipmap.ic_placeholder));
                break;
            case "11":
                iv1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_refund));
                iv2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_refund));
                iv3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_refund));
                break;
        }

        // A vertical linear layout lists the goods one below another.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvGoods.setLayoutManager(manager);
        orderDetailsGoodsAdapter = new OrderDetailsGoodsAdapter(R.layout.item_order_details_goods, goodsList);
        rvGoods.setAdapter(orderDetailsGoodsAdapter);

        tvRefund.setText(orderDetailsShopBean.getRefundReason());
        // The amount is shown with a currency sign in front, so "25.00" displays as "￥25.00".
        tvPrice.setText("￥" + orderDetailsShopBean.getRealRefundAmount());
        tvRefund2.setText(orderDetailsShopBean.getRefundRemarks());
        tvId.setText(orderDetailsShopBean.getId());
        tvSqTime.setText(orderDetailsShopBean.getRefundApplyDate());
        tvTkTime.setText(orderDetailsShopBean.getRefundAuditDate());

    }

    /**
     * The back row only finishes this screen; no result is returned to the caller.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }
}
