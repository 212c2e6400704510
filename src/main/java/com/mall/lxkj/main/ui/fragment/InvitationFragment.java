/*
 * Fetches a list of invitation rule strings for one type and shows them in a vertical list, with
 * refresh and load-more both disabled. initView sets up the adapter and sends a single request. On
 * success the handler appends every returned string to invitationList, the list the adapter
 * displays. Item taps have no effect.
 */
package com.mall.lxkj.main.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.InvitationAdapter;
import com.mall.lxkj.main.entity.InvitationBean;
import com.mall.lxkj.main.entity.InvitationJsonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InvitationFragment extends BaseLazyFragment {
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;

    /**
     * Shared with the adapter, so it is changed only in place.
     */
    private List<String> invitationList = new ArrayList<>();
    private InvitationAdapter invitationAdapter = null;

    /**
     * Sent as the type of the request; the Bundle value overrides this field when present.
     */
    private int position = 0;

    private static final String ARG_POSITION = "position";

    /**
     * The position is kept in the arguments Bundle and is sent as the type of rule that is
     * requested.
     */
    public static InvitationFragment getInstance(int position) {
        InvitationFragment fragment = new InvitationFragment();
        fragment.position = position;
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_10;
    }

    @Override
    protected void initView() {
        // Both gestures are off, so the list loads only through the request made in initView.
        srlRecycle.setEnableRefresh(false);
        srlRecycle.setEnableLoadmore(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvRecycle.setLayoutManager(manager);

        invitationAdapter = new InvitationAdapter(R.layout.item_text, invitationList);
        invitationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        rvRecycle.setAdapter(invitationAdapter);

        getNovice();
    }

    private void getNovice() {
        InvitationJsonBean paramsBean = new InvitationJsonBean();
        if (getArguments() != null) {
            // If the Bundle lacks the key, the value the factory put in the field is kept.
            position = getArguments().getInt(ARG_POSITION, position);
        }
        paramsBean.setType(position + "");

        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("api/inviteRuleList")
                .bodyType(3, InvitationBean.class)
                .paramsJson(new Gson().toJson(paramsBean))
                .build();
        httpClient.postJson(new OnResultListener<InvitationBean>() {
            @Override
            public void onSuccess(InvitationBean beanResult) {
                // Any result other than "0" shows the server's note and leaves the list unchanged.
                if (!"0".equals(beanResult.getResult())) {
                    ToastUtils.showShortToast(beanResult.getResultNote());
                    return;
                }
                // Entries are appended without clearing, so each further successful call adds its
                // strings after the existing ones.
                invitationList.addAll(beanResult.getDataList());
                invitationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }
}
