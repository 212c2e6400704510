/*
 * Lets the user choose an agency and then one of that agency's work entries, and returns the
 * choice to the caller as an activity result. initView starts a POST with the user id, and the
 * response fills the agency beans and their display names. The first picker reads those lists and
 * reloads the work lists for the chosen agency, and the second picker reads the work lists. So the
 * order is: response loaded, agency chosen, work chosen. Submit puts the five selected strings
 * into an Intent with result code 2 and finishes.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.ClassListBean;

import java.util.ArrayList;
import java.util.List;

public class ScreenActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_screen1)
    TextView tvScreen1;
    @BindView(R.id.tv_screen2)
    TextView tvScreen2;

    /**
     * aList and agencyNames run in parallel: agencyNames[i] is the name of aList[i], so a picker
     * index maps straight back to its bean.
     */
    private List<ClassListBean.DataListBean> aList = new ArrayList<>();
    /**
     * bList and workNames run in parallel the same way and are refilled each time an agency is
     * chosen.
     */
    private List<ClassListBean.DataListBean.WorkListBean> bList = new ArrayList<>();
    private ArrayList<String> agencyNames = new ArrayList<>();
    private ArrayList<String> workNames = new ArrayList<>();

    /**
     * These hold the current selection; they stay empty strings if submit is pressed before
     * anything is picked.
     */
    private String agencylogo = "";
    private String agencyid = "";
    private String wpid = "";
    private String agencyname = "";
    private String workname = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    protected void initView() {
        titleText.setText("筛选");
        // The request is asynchronous, so the pickers have nothing to show until its success
        // callback has filled the lists.
        getScreenAgency();
    }

    @OnClick({R.id.ll_back, R.id.tv_screen1, R.id.tv_screen2, R.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_screen1) {
            setClass1();
        } else if (id == R.id.tv_screen2) {
            setClass2();
        } else if (id == R.id.btn_submit) {
            // The caller reads result code 2 and the keys agencylogo, agencyid, wpid, agencyname
            // and workname from this Intent.
            setResult(2, new Intent().putExtra("agencylogo",agencylogo)
            .putExtra("agencyid",agencyid)
            .putExtra("wpid",wpid)
            .putExtra("agencyname",agencyname)
            .putExtra("workname",workname));
            ViewManager.getInstance().finishActivity();
        }
    }

    /**
     * The request sends the user id from GlobalInfo as a JSON body, and the loader is tied to
     * mContext.
     */
    private void getScreenAgency() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        new HttpClient.Builder()
                .loader(mContext)
                .baseUrl("http://203.0.113.10")
                .url("api/user/screenAgency")
                .bodyType(3, ClassListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<ClassListBean>() {
                    @Override
                    public void onSuccess(ClassListBean bean) {
                        // A result of "0" means success; any other result shows the server's
                        // resultNote and leaves the lists unchanged.
                        if ("0".equals(bean.getResult())) {
                            // Both lists are cleared before filling, so a repeated response
                            // replaces the entries instead of appending duplicates, and their
                            // indexes stay aligned.
                            aList.clear();
                            agencyNames.clear();
                            aList.addAll(bean.getDataList());
                            for (int i = 0; i < aList.size(); i++) {
                                agencyNames.add(aList.get(i).getJgName());
                            }
                        } else
                            ToastUtils.showShortToast(bean.getResultNote());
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

    /**
     * The picker is built fresh on every tap, so it always shows the current agencyNames.
     */
    private void setClass1() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes agencyNames, which was built from aList in the same order, so
                // aList.get(options1) is the chosen agency.
                if (options1 < 0 || options1 >= aList.size()) {
                    return;
                }
                agencyid = aList.get(options1).getAgencyid();
                tvScreen1.setText(agencyNames.get(options1));
                agencylogo = aList.get(options1).getLogo();
                agencyname = aList.get(options1).getJgName();
                // The previous agency's work entries and work selection are dropped before the new
                // ones are loaded, which keeps bList and workNames aligned.
                wpid = "";
                workname = "";
                tvScreen2.setText("请选择工种");
                bList.clear();
                workNames.clear();
                bList.addAll(aList.get(options1).getWorkList());
                for (int i = 0; i < bList.size(); i++) {
                    workNames.add(bList.get(i).getWorkname());
                }
            }
        })
                .setTitleText("")
                .setDividerColor(getResources().getColor(R.color.app_color))
                .setSubmitColor(getResources().getColor(R.color.app_color))
                .setCancelColor(getResources().getColor(R.color.gray_66))
                .setTextColorCenter(getResources().getColor(R.color.app_color))
                .setContentTextSize(20)
                .build();
        // A single-level picker is set, so only options1 carries a selection and the other two
        // indexes are ignored.
        pvOptions.setPicker(agencyNames);
        pvOptions.show();
    }

    /**
     * This picker shows workNames, which is empty until an agency has been chosen in the first
     * picker.
     */
    private void setClass2() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes workNames, which was built from bList in the same order, so
                // bList.get(options1) is the chosen work.
                if (options1 < 0 || options1 >= bList.size()) {
                    return;
                }
                wpid = bList.get(options1).getWpid();
                workname = bList.get(options1).getWorkname();
                tvScreen2.setText(workNames.get(options1));
            }
        })
                .setTitleText("")
                .setDividerColor(getResources().getColor(R.color.app_color))
                .setSubmitColor(getResources().getColor(R.color.app_color))
                .setCancelColor(getResources().getColor(R.color.gray_66))
                .setTextColorCenter(getResources().getColor(R.color.app_color))
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(workNames);
        pvOptions.show();
    }
}
