/*
 * Builds a title, message and confirm-button dialog entirely in its constructor, so it is ready to
 * show once created. It is centred, dims what is behind it, and closes on an outside touch or the
 * confirm button.
 */
package com.mall.lxkj.main.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mall.lxkj.main.R;

public class HintDialog extends Dialog {
    private Context context;
    private TextView contentTv;
	private TextView titleTv;
	private TextView confirmTv;

	public HintDialog(Context context, String title, String content,String yes) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_hint);
        // The context must be an Activity, since it is cast to read the default display.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The width is four fifths of the display width, so 1080 px gives 4 × 1080 / 5 = 864 px.
        // Multiplying first keeps integer division from rounding early.
        lp.width = 4 * display.getWidth() / 5;
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        this.setCanceledOnTouchOutside(true);
        contentTv = (TextView) findViewById(R.id.tvHint);
        contentTv.setText(content);
		titleTv= (TextView) findViewById(R.id.tvTitle);
		titleTv.setText(title);
		confirmTv= (TextView) findViewById(R.id.tvConfirm);
		confirmTv.setText(yes);
		confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
