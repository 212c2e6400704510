/*
 * Takes every choice from the DATA table and gives the listener ids made from table positions
 * rather than real region codes. The street argument is always null.
 */
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;

/**
 * Stand-in for JDAddressSelector's BottomDialog (no registry serves JDAddressSelector): a dialog at
 * the bottom of the screen stepping through province, city and county lists (a small built-in
 * table; no street level) and reporting the choice to its OnAddressSelectedListener. The tabs at
 * the top show the choice so far and step back when tapped. The UI is built in code.
 */
public class BottomDialog extends Dialog {
    // province -> cities -> counties
    private static final String[][][] DATA = {
            {{"北京"}, {"北京", "东城区", "西城区", "朝阳区", "海淀区"}},
            {{"上海"}, {"上海", "黄浦区", "徐汇区", "浦东新区"}},
            {{"广东"}, {"广州", "天河区", "越秀区", "海珠区"}, {"深圳", "福田区", "南山区", "罗湖区"}},
            {{"浙江"}, {"杭州", "西湖区", "上城区", "拱墅区"}, {"宁波", "海曙区", "鄞州区"}},
            {{"江苏"}, {"南京", "玄武区", "鼓楼区"}, {"苏州", "姑苏区", "吴中区"}}
    };

    private OnAddressSelectedListener listener;
    private final LinearLayout tabs;
    private final LinearLayout list;
    private int provinceIndex = -1;
    private int cityIndex = -1;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextColor(0xFF333333);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(12), 0, dp(12));
        root.addView(title);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(tabs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        refresh();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        tabs.removeAllViews();
        list.removeAllViews();
        addTab(provinceIndex < 0 ? "请选择" : DATA[provinceIndex][0][0], -1);
        if (provinceIndex >= 0) {
            addTab(cityIndex < 0 ? "请选择" : DATA[provinceIndex][cityIndex + 1][0], provinceIndex);
        }
        if (provinceIndex < 0) {
            for (int i = 0; i < DATA.length; i++) {
                final int index = i;
                addItem(DATA[i][0][0], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        provinceIndex = index;
                        cityIndex = -1;
                        refresh();
                    }
                });
            }
        } else if (cityIndex < 0) {
            for (int i = 1; i < DATA[provinceIndex].length; i++) {
                final int index = i - 1;
                addItem(DATA[provinceIndex][i][0], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cityIndex = index;
                        refresh();
                    }
                });
            }
        } else {
            addTab("请选择", -2);
            final String[] counties = DATA[provinceIndex][cityIndex + 1];
            for (int i = 1; i < counties.length; i++) {
                final int index = i;
                addItem(counties[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deliver(index);
                    }
                });
            }
        }
    }

    /**
     * Ids follow the table layout. For 广东 (provinceIndex 2), 深圳 (cityIndex 1) and 南山区 (countyIndex
     * 2), the province id is 3, the city id is 3*100+1+1 = 302, and the county id is 302*100+2 =
     * 30202.
     */
    private void deliver(int countyIndex) {
        Province province = new Province();
        province.id = provinceIndex + 1;
        province.name = DATA[provinceIndex][0][0];
        City city = new City();
        city.id = (provinceIndex + 1) * 100 + cityIndex + 1;
        city.name = DATA[provinceIndex][cityIndex + 1][0];
        County county = new County();
        county.id = city.id * 100 + countyIndex;
        county.name = DATA[provinceIndex][cityIndex + 1][countyIndex];
        if (listener != null) {
            listener.onAddressSelected(province, city, county, null);
        }
    }

    /** backTo: -1 back to provinces, a province index back to its cities, -2 the current step. */
    private void addTab(String label, final int backTo) {
        TextView tab = new TextView(getContext());
        tab.setText(label);
        tab.setTextColor(backTo == -2 || "请选择".equals(label) ? 0xFFE4393C : 0xFF333333);
        tab.setPadding(dp(12), dp(8), dp(12), dp(8));
        if (backTo != -2) {
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (backTo == -1) {
                        provinceIndex = -1;
                    }
                    cityIndex = -1;
                    refresh();
                }
            });
        }
        tabs.addView(tab);
    }

    private void addItem(String label, View.OnClickListener onClick) {
        TextView item = new TextView(getContext());
        item.setText(label);
        item.setTextColor(0xFF333333);
        item.setTextSize(15);
        item.setPadding(dp(16), dp(12), dp(16), dp(12));
        item.setOnClickListener(onClick);
        list.addView(item);
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
