package com.brasalia.app.eng;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: sets the layout of getLayoutId(), then runs initData, initView and
 * setListener in that order.
 */
public abstract class ActionBarActivity extends AppCompatActivity {

    /** Posts work to the main thread. */
    protected final Handler uiHandler = new Handler(Looper.getMainLooper());

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
        initView();
        setListener();
    }

    /** Opens cls with bundle as its extras, and closes this screen when finishThis is true. */
    public void startNextActivity(Class<?> cls, Bundle bundle, boolean finishThis) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finishThis) {
            finish();
        }
    }

    public void startNextActivity(Class<?> cls, boolean finishThis) {
        startNextActivity(cls, null, finishThis);
    }
}
