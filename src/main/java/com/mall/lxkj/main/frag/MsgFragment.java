/*
 * Pages through the user's messages. A refresh resets to page one and fetches; a load-more fetches
 * the next page while pages remain; each accepted reply appends its rows to msgLists, the list the
 * adapter shows. page, isUpdate and requestSeq are shared by these callbacks and the reply
 * handler, and a reply counts only if it answers the latest request sent.
 */
package com.mall.lxkj.main.frag;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.MsgAdapter;
import com.mall.lxkj.main.entity.MsgListBean;
import com.mall.lxkj.main.ui.activity.MainActivity;
import com.mall.lxkj.main.ui.activity.MsgDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 tab of MainActivity: the user's messages, paged; a row opens MsgDetailsActivity with the
 * item as the "msg" extra. Reloads each time the tab is shown again.
 */
public class MsgFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.ll_back)
    LinearLayout llBack;
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    /**
     * Built over msgLists itself, so rows change by editing that list and then calling
     * notifyDataSetChanged.
     */
    private MsgAdapter msgAdapter;
    private List<MsgListBean.DataListBean> msgLists = new ArrayList<>();
    /**
     * Next page to ask for: it starts at 1 and rises by one for each accepted reply.
     */
    private int page = 1;
    /**
     * Set to false once the last page has arrived; load-more then sends nothing until a refresh
     * sets it back to true.
     */
    private Boolean isUpdate = true;
    /**
     * Number of requests sent so far. A reply carrying an older number is ignored, so a slow page
     * cannot land after a refresh has started over.
     */
    private int requestSeq = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Checks the host type before casting, so the fragment can sit in another activity without
        // a ClassCastException.
        if (!hidden && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setStatusBar(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frag_msg;
    }

    @Override
    protected void initView() {
        // This is a top-level tab, so the back control is hidden.
        llBack.setVisibility(View.GONE);
        titleText.setText("消息");

        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        msgAdapter = new MsgAdapter(R.layout.item_msg, msgLists);
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes msgLists directly, because the adapter shows that same list.
                startActivity(new Intent(getActivity(), MsgDetailsActivity.class)
                        .putExtra("msg", msgLists.get(position)));
            }
        });
        rvRecycle.setAdapter(msgAdapter);
    }

    @Override
    protected void onFirstUserVisible() {
        // autoRefresh plays the refresh animation and calls onRefresh, so the first showing loads
        // page one.
        srlRecycle.autoRefresh();
    }

    @Override
    protected void onUserVisible() {
        // Returning to the tab reloads from page one, dropping any pages loaded before.
        srlRecycle.autoRefresh();
    }

    @Override
    protected void onUserInvisible() {

    }

    private void getMsgList() {
        // Taken before the request goes out, so the reply can compare it with the counter as it
        // stands when the reply arrives.
        final int seq = ++requestSeq;
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        // Paging values go out as strings; with a page size of 10, page 3 asks for the third block
        // of ten.
        bean.setPageNo(page + "");
        bean.setPageSize("10");

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/msgList")
                .bodyType(3, MsgListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<MsgListBean>() {
                    @Override
                    public void onSuccess(MsgListBean result) {
                        // A newer request was sent in the meantime; dropping this reply keeps an
                        // older page from mixing into the newer list.
                        if (seq != requestSeq) {
                            return;
                        }
                        // A result other than "0" is only shown as a toast. page and the list stay
                        // as they were, so the next load asks for the same page again.
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }
                        if (result.getDataList() == null) {
                            return;
                        }
                        // Page 1 replaces the list, while later pages append to it.
                        if (page == 1) {
                            msgLists.clear();
                        }
                        msgLists.addAll(result.getDataList());
                        msgAdapter.notifyDataSetChanged();
                        // The empty view shows only when the whole list is still empty after this
                        // page.
                        rlNull.setVisibility(msgLists.size() == 0 ? View.VISIBLE : View.GONE);
                        page++;
                        // With totalPage "3", the third page raises page to 4; since 3 < 4,
                        // loading stops. A missing totalPage also stops it.
                        if (result.getTotalPage() == null || Integer.parseInt(result.getTotalPage()) < page) {
                            isUpdate = false;
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // The failure is shown as a toast and page stays, so a retry asks for the
                        // same page.
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // finishLoadmore runs at once, not when the reply arrives, so the footer closes before the
        // new rows land.
        if (isUpdate) {
            getMsgList();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before fetching, so the reply sees page 1 and clears the list before adding rows.
        page = 1;
        isUpdate = true;
        getMsgList();
        refreshLayout.finishRefresh();
    }
}
