/*
 * Every screen built on this class is added to ViewManager in onCreate and removed in onDestroy,
 * so the manager's list follows the screens' lifetimes. Subclasses supply the layout and setup
 * hooks and inherit helpers for the status bar, keyboard and dialer.
 */
package com.mall.lxkj.common.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mall.lxkj.common.R;

import butterknife.ButterKnife;

/**
 * Screen base: shows getLayoutId(), binds its views, injects the ARouter extras, then calls
 * initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Bundle savedInstanceState;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    protected int getStatusBarColor() {
        return getResources().getColor(R.color.app_color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the hooks run so they can read it; it is null on a fresh start.
        this.savedInstanceState = savedInstanceState;
        mContext = this;
        ViewManager.getInstance().addActivity(this);
        // Order matters here. Views must be inflated before ButterKnife binds them, and extras
        // must be injected before initView() and initData() read the routed fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The colour comes from the overridable getStatusBarColor(), which defaults to app_color.
        // Below Lollipop nothing changes.
        setStatusBar(getStatusBarColor());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        ViewManager.getInstance().removeActivity(this);
        // the views stay bound: screens use them after super.onDestroy() (Map2Activity's map,
        // FoodActivity's search box...)
        super.onDestroy();
    }

    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * @param alpha 0 (opaque) to 255 (fully darkened), laid over the colour
     */
    public void setStatusBar(int color, int alpha) {
        // Darkens each channel by the fraction alpha/255: alpha 0 keeps the colour and 255 gives
        // black. For example, red 200 with alpha 51 gives a = 0.8 and a red of 160.
        float a = 1 - alpha / 255f;
        setStatusBar(Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a),
                (int) (Color.blue(color) * a)));
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
