/*
 * Report screen whose send button shows a success toast and closes the screen 600 ms later;
 * nothing from the form is read or sent.
 */
package com.brasalia.app.eng.activity;

import android.view.View;
import android.widget.TextView;

import com.brasalia.app.eng.ActionBarActivity;
import com.brasalia.app.eng.R;

import common.libs.utils.ToastUtils;

/**
 * 举报
 */
public class ReportActivity extends ActionBarActivity {
    @Override
    protected void initView() {
        TextView tv = findViewById(R.id.topbar_title);
        tv.setText("违法举报");
        // The top-bar back button simply finishes this activity.
        findViewById(R.id.topbar_leftbtn).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        TextView textView = findViewById(R.id.btn_send);
        textView.setOnClickListener(v -> {
            ToastUtils.showToast(this, "提交成功");
            // The 600 ms delay gives the toast time to appear before finish closes the screen.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 600);

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }
}
