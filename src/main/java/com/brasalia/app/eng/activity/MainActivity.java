/*
 * Hosts a bottom-tab screen with three fragments, each in its own container, and switches between
 * them by showing and hiding rather than replacing, so all three stay attached. initView adds the
 * fragments once, leaves only the first visible, and colours the first footer label as selected.
 * onClick records a tab position, and changeFragment applies that position to the fragments and
 * the labels. initData copies a bundled raw database into the app's databases directory once,
 * guarded by a preference flag.
 */
package com.brasalia.app.eng.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.brasalia.app.eng.ActionBarActivity;
import com.brasalia.app.eng.R;
import com.brasalia.app.eng.fragment.FirstFragment;
import com.brasalia.app.eng.fragment.FourFragment;
import com.brasalia.app.eng.fragment.ThreeFragment;
import com.brasalia.app.eng.utils.EngToolUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends ActionBarActivity implements View.OnClickListener {
    /**
     * Selected tab, set only to 0, 2 or 3 by onClick to match the cases in changeFragment; any
     * other value would commit a transaction that changes nothing.
     */
    private int curPosition;
    public FirstFragment firstFragment;
    private ThreeFragment threeFragment;
    private FourFragment fourFragment;
    private TextView text1, text3, text4;

    /**
     * Opened in initData; it holds only the one-time copy flag.
     */
    private SharedPreferences sp;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        EngToolUtils.updateCacheHistory(this);
        findViewById(R.id.foot_layout1).setOnClickListener(this);
        findViewById(R.id.foot_layout3).setOnClickListener(this);
        findViewById(R.id.foot_layout4).setOnClickListener(this);

        text1 = findViewById(R.id.foot_layout_1_text);
        text3 = findViewById(R.id.foot_layout_3_text);
        text4 = findViewById(R.id.foot_layout_4_text);

        firstFragment = new FirstFragment();
        threeFragment = new ThreeFragment();
        fourFragment = new FourFragment();


        // Each fragment goes into its own container, so each replace clears only that container.
        // Hiding the second and third fragments in the same transaction leaves the first as the
        // only one shown. commitAllowingStateLoss lets the commit proceed even after state has
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_layout_part1, firstFragment)
                .replace(R.id.fragment_layout_part3, threeFragment)
                .replace(R.id.fragment_layout_part4, fourFragment)
                .hide(threeFragment)
                .hide(fourFragment)
                .commitAllowingStateLoss();

        // Must agree with the fragment left visible above, because changeFragment and the label
        // colours are keyed off this value.
        curPosition = 0;
        text1.setTextColor(getResources().getColor(R.color.skin_nor, null));
        text3.setTextColor(getResources().getColor(R.color.textcolor_dark, null));
        text4.setTextColor(getResources().getColor(R.color.textcolor_dark, null));

    }

    @Override
    protected void initData() {
        sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
        // The key "one" is read with a default of true, so the copy runs when the key is absent.
        // The key is written false only after copyData succeeds, so a failed copy is tried again
        // on the next launch.
        if (sp.getBoolean("one", true)) {
            try {
                copyData(); //拷贝本地的数据库文件到 /data/data
                sp.edit().putBoolean("one", false).commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void setListener() {
    }


    /**
     * Builds one transaction that shows the fragment for curPosition and hides the other two, then
     * colours the matching footer label skin_nor and the others textcolor_dark. Example:
     * curPosition 2 shows threeFragment and highlights text3.
     */
    private void changeFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (curPosition) {
            case 0:
                transaction.show(firstFragment).hide(threeFragment).hide(fourFragment);
                text1.setTextColor(getResources().getColor(R.color.skin_nor, null));
                text3.setTextColor(getResources().getColor(R.color.textcolor_dark, null));
                text4.setTextColor(getResources().getColor(R.color.textcolor_dark, null));

                break;
            case 2:
                transaction.hide(firstFragment).show(threeFragment).hide(fourFragment);
                text1.setTextColor(getResources().getColor(R.color.textcolor_dark, null));
                text3.setTextColor(getResources().getColor(R.color.skin_nor, null));
                text4.setTextColor(getResources().getColor(R.color.textcolor_dark, null));
                break;
            case 3:
                transaction.hide(firstFragment).hide(threeFragment).show(fourFragment);
                text1.setTextColor(getResources().getColor(R.color.textcolor_dark, null));
                text3.setTextColor(getResources().getColor(R.color.textcolor_dark, null));
                text4.setTextColor(getResources().getColor(R.color.skin_nor, null));
                break;
        }

        // Committed even when no case matched; the transaction is then empty and nothing changes.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onClick(View view) {

        // Each footer id sets curPosition before calling changeFragment, which reads it; the
        // colours set afterward are the same ones changeFragment already applied.
        switch (view.getId()) {

            case R.id.foot_layout1:
                curPosition = 0;
                changeFragment();

                text1.setTextColor(getResources().getColor(R.color.skin_nor, null));
                text3.setTextColor(getResources().getColor(R.color.textcolor_dark, null));
                text4.setTextColor(getResources().getColor(R.color.textcolor_dark, null));
                break;

            case R.id.foot_layout3:
                curPosition = 2;
                changeFragment();
                text1.setTextColor(getResources().getColor(R.color.textcolor_dark, null));
                text3.setTextColor(getResources().getColor(R.color.skin_nor, null));
                text4.setTextColor(getResources().getColor(R.color.textcolor_dark, null));
                break;

            case R.id.foot_layout4:
                curPosition = 3;
                changeFragment();
                text1.setTextColor(getResources().getColor(R.color.textcolor_dark, null));
                text3.setTextColor(getResources().getColor(R.color.textcolor_dark, null));
                text4.setTextColor(getResources().getColor(R.color.skin_nor, null));
                break;

        }


    }

    /**
     * Streams the raw book resource into book.db in the package's databases directory, overwriting
     * any existing file. An IOException from any step propagates to initData.
     */
    private void copyData() throws IOException {
        String path = "/data/data/com.brasalia.app.eng/databases/";
        String filename = path + "book.db";
        File file = new File(path);
        // mkdir creates only the last directory, so this step relies on the package data directory
        // already existing.
        if (!file.exists())
            file.mkdir();
        FileOutputStream fos = new FileOutputStream(filename);
        InputStream is = getResources().openRawResource(R.raw.book);
        byte[] buffer = new byte[8192];
        int count = 0;
        // The loop ends when read returns -1 at end of stream. Only count bytes are written
        // because the last chunk is usually short. Example: a 20000-byte resource is written as
        // 8192, 8192 and 3616 bytes.
        while ((count = is.read(buffer)) > 0) {
            fos.write(buffer, 0, count);
            fos.flush();
        }
        is.close();
        fos.close();


    }

}
