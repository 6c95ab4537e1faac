/*
 * Shows either the user agreement or the privacy policy as plain text read from an asset. initView
 * picks the document from the intent extra, sets the matching title and fills the text view
 * through readAsset, while the back button only finishes the screen.
 */
package com.brasalia.app.eng.activity;

import android.widget.TextView;

import com.brasalia.app.eng.ActionBarActivity;
import com.brasalia.app.eng.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 用户协议 / 隐私政策. The extra "AgentAndPolicy" names the document: "useragent" or
 * "privacypolicy", each a text asset of that name (useragent.txt, privacypolicy.txt).
 */
public class AgentAndPolicyActivity extends ActionBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_and_policy;
    }

    @Override
    protected void initView() {
        String document = getIntent().getStringExtra("AgentAndPolicy");
        // Any other extra value, including a missing one, falls through to the user agreement.
        boolean privacyPolicy = "privacypolicy".equals(document);
        ((TextView) findViewById(R.id.topbar_title)).setText(privacyPolicy ? "隐私政策" : "用户协议");
        ((TextView) findViewById(R.id.tv_agent_and_policy)).setText(readAsset(privacyPolicy ? "privacypolicy.txt" : "useragent.txt"));
    }

    private String readAsset(String name) {
        try (InputStream in = getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // read returns -1 at the end of the stream, which ends the loop, and each chunk of up
            // to 4096 bytes is appended in order.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            // A missing or unreadable asset leaves the text view empty instead of failing the
            // screen.
            return "";
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        findViewById(R.id.topbar_leftbtn).setOnClickListener(v -> finish());
    }
}
