/*
 * A click on b1 clears qmV. A click on b2 saves qmV to qianming.png in the cache directory and
 * sets result code 2 when that save returns true, then closes the screen.
 */
package com.mall.lxkj.main.ui.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.SignatureView;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;

import java.io.File;
import java.io.IOException;

public class SignatureEditActivity extends BaseActivity {
    @BindView(R2.id.qm_v)
    SignatureView qmV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_edit;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R2.id.b1, R2.id.b2})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.b1) {
            qmV.clear();
        } else if (id == R.id.b2) {
            // When getSigstatus returns false, a prompt is shown and nothing is written or
            // returned.
            if (!qmV.getSigstatus()) {
                ToastUtils.showShortToast("请签名！");
                return;
            }
            try {
                File f1 = new File(getCacheDir(), "qianming.png");
                if (qmV.save(f1.getPath())) {
                    // Result 2 is the code SignatureActivity checks before it reads the file.
                    setResult(2);
                } else {
                    ToastUtils.showShortToast("保存失败");
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showShortToast("保存出错");
                finish();
            }
            // Runs after both the success branch and the false-return branch, so the screen closes
            // in either case.
            ViewManager.getInstance().finishActivity();
        }
    }
}
