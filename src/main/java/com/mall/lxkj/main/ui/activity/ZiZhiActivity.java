/*
 * Lists the image URLs passed in the "images" extra and opens a full-screen preview at whichever
 * image is tapped. The extra is copied into a local list. The empty view is set from that list
 * once. An ImageAdapter over the same list shows the images, and its click listener hands the
 * whole list and the tapped position to the photo preview.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家资质: the store's licence images (the "images" extra, a list of URLs); tapping one opens
 * the photo preview.
 */
public class ZiZhiActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    /**
     * An ArrayList so it can be handed straight to previewPhotos along with the tapped position.
     */
    private ArrayList<String> images = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zizhi;
    }

    @Override
    protected void initView() {
        titleText.setText("商家资质");

        // An unchecked cast of whatever list was sent; a missing extra leaves images empty.
        List<String> list = (List<String>) getIntent().getSerializableExtra("images");
        if (list != null) {
            images.addAll(list);
        }
        // Set only once, because the list does not change after this point.
        rlNull.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_zizhi, images);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
                builder.saveImgDir(null);
                // The preview receives every image and starts at the tapped one, so the user can
                // swipe to the others.
                builder.previewPhotos(images).currentPosition(position);
                startActivity(builder.build());
            }
        });
        rvList.setAdapter(imageAdapter);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }
}
