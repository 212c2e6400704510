/*
 * Shows one leave record for the signed-in user and the date passed in the launching intent.
 * initView sets up the title, the three navigation choices and a three-column image grid, then
 * calls getLeave. getLeave posts the user id and date as JSON and fills the date, reason and
 * creation-time views and the shared image list from the reply. The grid and the full-screen
 * preview read the same list, so both always show the same images in the same order. Tapping the
 * navigation icon opens a chooser, and the chosen index picks which NavigationUtils method is
 * called with lat, lnt and address.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.SelectedDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ImageAdapter;
import com.mall.lxkj.main.entity.LeaveDetailsBean;
import com.mall.lxkj.myapplication.Utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class LeaveDetailsActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    private ImageAdapter imageAdapter;
    private SelectedDialog selectedDialog;
    /**
     * Order matters: the chooser reports a position in this list, and onViewClicked maps 0, 1 and
     * 2 to the three NavigationUtils calls in the same order the entries are added in initView.
     */
    private List<String> navigationList = new ArrayList<>();
    /**
     * These start at 0.0 and the empty string, and the navigation calls pass whatever values they
     * hold when an entry is picked.
     */
    private Double lat = 0.0, lnt = 0.0;
    private String address = "", wpid = "", agencyid = "", date = "";
    /**
     * The same list object is handed to ImageAdapter and to the preview screen, so getLeave
     * changes it in place instead of replacing it.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_details;
    }

    @Override
    protected void initView() {
        titleText.setText("考勤记录");

        navigationList.add("高德地图");
        navigationList.add("百度地图");
        navigationList.add("腾讯地图");

        // This is read before getLeave runs at the end of initView. If the extra is absent it is
        // null and is sent as it is.
        date = getIntent().getStringExtra("date");
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvImage.setLayoutManager(manager);
        imageAdapter = new ImageAdapter(R.layout.item_show_image, list);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                        .saveImgDir(null);
                // The preview opens at the tapped position within the whole list, so grid
                // positions and list indexes must agree.
                photoPreviewIntentBuilder.previewPhotos(list).currentPosition(position);
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
        rvImage.setAdapter(imageAdapter);

        // This runs last so the adapter and date are ready before any response arrives.
        getLeave();
    }

    @OnClick({R.id.ll_back, R.id.iv_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.iv_navigation:
                // initView adds three entries, so after it has run the chooser always has
                // something to show.
                if (navigationList.size() > 0) {
                    selectedDialog = new SelectedDialog(mContext, new SelectedDialog.SelectedListener() {
                        @Override
                        public void setActivityText(int type) {
                            // type is the index of the picked entry. For example, 1 is the second
                            // entry added in initView and leads to goToBaidu.
                            if (type == 0) {
                                NavigationUtils.goToGaode(lat, lnt, address);
                            } else if (type == 1) {
                                NavigationUtils.goToBaidu(lat, lnt, address);
                            } else if (type == 2) {
                                NavigationUtils.goToTencent(lat, lnt, address);
                            }
                        }
                    }, R.style.custom_dialog, navigationList);
                    // This is called before show so the dialog builds its window without a title
                    // bar.
                    selectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    selectedDialog.show();
                }
                break;
        }
    }

    private void getLeave() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setDatetime(date);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("api/user/leaveDetail")
                .bodyType(3, LeaveDetailsBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<LeaveDetailsBean>() {
                    @Override
                    public void onSuccess(LeaveDetailsBean result) {
                        // The result "0" means success. Any other value shows resultNote as a
                        // toast and leaves the views unchanged.
                        if ("0".equals(result.getResult())) {
                            String date = "";
                            // Each leave time is followed by four spaces, including the last one.
                            // For example, ["a","b"] becomes "a    b    ", and an empty list gives
                            // empty text.
                            for (int i = 0; i < result.getLeavetime().size(); i++) {
                                date = date + result.getLeavetime().get(i) + "    ";
                            }
                            tvDate.setText(date);
                            tvContent.setText(result.getReason());
                            tvTime.setText(result.getCreateDate());

                            // Clearing before addAll makes a repeated call replace the images
                            // instead of appending them, and notifyDataSetChanged redraws the grid
                            // from the updated list.
                            list.clear();
                            list.addAll(result.getImages());
                            imageAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }
}
