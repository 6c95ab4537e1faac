/*
 * Launch screen that, on the first start, waits two seconds and then shows a consent popup with
 * links to the user agreement and the privacy policy; on later starts it goes straight to
 * MainActivity. The FIRST_START_APP preference drives this choice and is cleared only when the
 * user agrees, which is also the only path that calls PeepUtils.initCon. Declining still opens
 * MainActivity but leaves the flag set, so the popup returns on the next launch. getChildView,
 * passed to the popup builder as its view callback, wires up the buttons and the clickable links.
 */
package com.brasalia.app.eng.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasalia.app.eng.ActionBarActivity;
import com.brasalia.app.eng.PeepApplication;
import com.brasalia.app.eng.R;
import com.brasalia.app.eng.config.SPKeyConfig;
import com.brasalia.app.eng.utils.PeepUtils;

import common.libs.popup.CommonPopupWindow;
import common.libs.utils.SPUtils;
import common.libs.utils.SpannableUtils;

public class StartActivity extends ActionBarActivity implements CommonPopupWindow.ViewInterface {
    private CommonPopupWindow popupWindow;
    /**
     * Both link titles must appear verbatim in this text, because getChildView locates each span
     * with indexOf.
     */
    private String content = "我们将通过《用户协议》和《隐私政策》，帮助您了解我们为您提供的服务、我们如何处理个人信息以及您享有的权利。我们会严格按照相关法律要求，采取各种安全措施来保护您的个人信息。我们会经过您的同意之后收集，目的是对第三方SDK进行初始化，以便相关功能的正常使用，初始化可能会收集MAC地址，IMEI，IP，软件安装列表等";

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        // Defaults to true, so a fresh install counts as a first start.
        boolean isFirst = (boolean) SPUtils.get(this, SPKeyConfig.FIRST_START_APP, true);
        if (isFirst) {
            // The popup is posted 2000 ms later on this thread's looper, not shown directly from
            // initView, and not at all once the screen is left or gone.
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message message) {
                    if (!isFinishing() && !isDestroyed()) {
                        showPopup();
                    }
                    return false;
                }
            }).sendEmptyMessageDelayed(0, 2000);
        } else {
            // finish removes this screen, so Back from MainActivity does not return here.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void showPopup() {
        // Prevents a second popup from stacking on one that is already showing.
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_start_prompt)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .setOutsideTouchable(false)
                .setBackGroundLevel(0.5f)
                .builder();
        // Anchored on the root fl_start_layout view of this activity's layout.
        popupWindow.showAtLocation(findViewById(R.id.fl_start_layout), Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Only the consent layout is handled; other layout ids are ignored.
        if (layoutResId == R.layout.popup_start_prompt) {
            TextView agree = view.findViewById(R.id.tv_prompt_agree);
            agree.setOnClickListener(v -> {
                // The flag is stored before leaving, so later launches skip the popup. initCon
                // receives the application instance held in PeepApplication.curPeepApplication.
                SPUtils.put(this, SPKeyConfig.FIRST_START_APP, false);
                PeepUtils.initCon(PeepApplication.curPeepApplication);
                popupWindow.dismiss();
                startActivity(new Intent(this, MainActivity.class));
                finish();
            });
            TextView noAgree = view.findViewById(R.id.tv_prompt_no);
            noAgree.setOnClickListener(v -> {
                popupWindow.dismiss();
                startActivity(new Intent(this, MainActivity.class));
                finish();
            });
            TextView textView = view.findViewById(R.id.tv_prompt_content);
            String agreementTitle = "《用户协议》";
            String policyTitle = "《隐私政策》";
            // useSpannable receives the text, both titles and skin_nor; the click spans are then
            // added on top of the result.
            SpannableString spannableString = SpannableUtils.useSpannable(this, content, agreementTitle, policyTitle, R.color.skin_nor);
            // The span covers the first occurrence of the agreement title, from its indexOf to
            // that index plus the title's length. Tapping it opens AgentAndPolicyActivity with
            // AgentAndPolicy set to useragent. The privacy span below differs only in passing
            // privacypolicy.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("AgentAndPolicy", "useragent");
                    startNextActivity(AgentAndPolicyActivity.class, bundle, false);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);//去下划线
                }

            }, content.indexOf(agreementTitle), content.indexOf(agreementTitle) + agreementTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置处理事件
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("AgentAndPolicy", "privacypolicy");
                    startNextActivity(AgentAndPolicyActivity.class, bundle, false);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);//去下划线
                }

            }, content.indexOf(policyTitle), content.indexOf(policyTitle) + policyTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setHighlightColor(Color.TRANSPARENT);//去点击高亮
            textView.setMovementMethod(LinkMovementMethod.getInstance()); // 开始响应点击事件
            textView.setText(spannableString);
        }

    }

    /**
     * Dismisses a popup that is still open so its window does not outlive the activity, then drops
     * the reference. A delayed message that arrives later is stopped by the isDestroyed check in
     * initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
