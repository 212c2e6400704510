/*
 * Shows a seal's details screen. initView only sets the title and attaches ReplaceAdapter to the
 * replace RecyclerView, over a list that starts empty.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ReplaceAdapter;

import java.util.ArrayList;
import java.util.List;

public class SealDetailsActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.rv_replace)
    RecyclerView rvReplace;
    @BindView(R.id.tv_personnel)
    TextView tvPersonnel;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_equipment)
    TextView tvEquipment;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    private ReplaceAdapter replaceAdapter;
    /**
     * The adapter holds this list instance, so its rows come only from what is added to this list.
     */
    private List<String> replaceList = new ArrayList<>();

    private int page = 1;
    private Boolean isUpdate = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seal_details;
    }

    @Override
    protected void initView() {
        titleText.setText("铅封详情");

        // A vertical linear layout lists the replace rows one below another.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvReplace.setLayoutManager(manager);
        replaceAdapter = new ReplaceAdapter(R.layout.item_replace, replaceList);
        rvReplace.setAdapter(replaceAdapter);
    }

    /**
     * The back row only finishes this screen through ViewManager.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }
}
