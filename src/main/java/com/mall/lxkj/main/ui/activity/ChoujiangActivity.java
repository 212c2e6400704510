/*
 * Runs a points lottery screen. initView sets the title, gives the record list an empty adapter
 * and registers the activity as the wheel's end listener, then loadData fetches the cost per draw,
 * the records and, when there are exactly eight prizes, the wheel labels. Tapping go posts a draw
 * request; its result is kept in jiang and drives luckpanLayout.rotate, and when the wheel stops
 * endAnimation clears isDrawing, reloads the data and shows the outcome. The isDrawing flag,
 * shared by the click handler, the request callbacks and endAnimation, keeps at most one draw in
 * flight.
 */
package com.mall.lxkj.main.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ChoujiangJiluAdapter;
import com.mall.lxkj.main.entity.ChouJiangDataBean;
import com.mall.lxkj.main.entity.Choujiang_zhongjiangBean;
import com.mall.lxkj.main.utils.Utils;
import com.mall.lxkj.main.utils.myUrl_Interface;
import com.mall.lxkj.main.utils.myUrl_Utils;
import com.mall.lxkj.main.view.LuckPanLayout;
import com.mall.lxkj.main.view.RotatePan;

public class ChoujiangActivity extends BaseActivity implements LuckPanLayout.AnimationEndListener {

    @BindView(R.id.go)
    ImageView go;

    ChoujiangJiluAdapter adapter;

    @BindView(R.id.luckpan_layout)
    LuckPanLayout luckpanLayout;
    @BindView(R.id.rotatePan)
    RotatePan rotatePan;
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.text1)
    TextView text1;

    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    /**
     * Result of the most recent draw, read by endAnimation after the wheel stops and not cleared
     * afterwards.
     */
    Choujiang_zhongjiangBean jiang;

    /**
     * True from the moment a draw request is sent until that request fails or the wheel stops.
     */
    private boolean isDrawing;

    @Override
    protected int getLayoutId() {
        return (R.layout.choujiang_layout);
    }

    @Override
    protected void initView() {

        titleText.setText("积分抽奖");
        // Starts with no records; loadData supplies them through setNewData.
        adapter = new ChoujiangJiluAdapter(null);

        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        myrecycle.setAdapter(adapter);

        luckpanLayout.setAnimationEndListener(this);

        loadData();
    }

    @OnClick({R.id.ll_back, R.id.go})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.go) {
            // A tap sends a lottery request only when no draw is pending or still turning.
            if (isDrawing) {
                return;
            }
            isDrawing = true;
            myUrl_Utils.getData(this, "apiService/member/doLottery", new Choujiang_zhongjiangBean(), Utils.getmp("uid", GlobalInfo.getUserId()), new myUrl_Interface<Choujiang_zhongjiangBean>() {
                @Override
                public void onSuccess(Choujiang_zhongjiangBean choujiang_zhongjiangBean) {
                    jiang = choujiang_zhongjiangBean;
                    // The wheel turns to the prize index from the server, and isDrawing stays true
                    // until endAnimation fires.
                    luckpanLayout.rotate(choujiang_zhongjiangBean.getIndex(), 100);
                }

                @Override
                public void onError() {
                    // Without this reset a failed request would leave the go button ignoring taps
                    // for the rest of the screen's life.
                    isDrawing = false;
                }
            }, false);
        }
    }

    private void loadData() {
        myUrl_Utils.getData(this, "apiService/member/lotteryData", new ChouJiangDataBean(), Utils.getmp("uid", GlobalInfo.getUserId()), new myUrl_Interface<ChouJiangDataBean>() {
            @Override
            public void onSuccess(ChouJiangDataBean t) {
                // The cost text is rebuilt on every load, so it follows the server's current
                // points per draw.
                text1.setText("每次抽奖消耗" + t.getLotteryUserPoint() + "积分");

                adapter.setNewData(t.getCarouselList());

                // Labels are replaced only when the list has exactly eight entries; any other size
                // leaves the wheel's current labels as they are.
                if (t.getPrizeList().size() == 8) {
                    String[] ss = new String[t.getPrizeList().size()];
                    for (int i = 0; i < ss.length; i++) {
                        ss[i] = t.getPrizeList().get(i).getName();
                    }
                    rotatePan.setStr(ss);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void endAnimation(int index) {
        // Clearing the flag before showing the result lets another draw start while the toast or
        // dialog is up; loadData refreshes the records and cost after each draw.
        isDrawing = false;
        loadData();
        if (jiang != null) {
            // prizeType 0 shows a no-prize toast, 1 shows a dialog that also points to the points
            // lottery orders, and any other value shows a dialog with the prize name only.
            if (jiang.getPrizeType() == 0) {
                ToastUtils.showLongToast("很遗憾，未中奖");
            } else if (jiang.getPrizeType() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle("恭喜您中奖了!");
                builder.setMessage("奖品：" + jiang.getName() + "，请前往订单 - 活动订单-积分抽奖中查看订单");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        dialog.dismiss();
                    }
                });
                builder.show();

            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle("恭喜您中奖了!");
                builder.setMessage("奖品：" + jiang.getName());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }
}
