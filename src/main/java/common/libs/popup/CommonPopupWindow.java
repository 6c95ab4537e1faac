/*
 * Builds a popup from a layout resource and dims the host activity while it shows. Builder
 * collects the layout, size, outside-touch flag, dim level and a callback. builder() inflates the
 * layout, lets the callback wire its child views, and wraps the view in a PopupWindow with a
 * transparent background. showAtLocation sets the activity window's alpha to the dim level, and
 * dismiss sets it back to 1.
 */
package common.libs.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window built from a layout. While it shows, the activity behind it is dimmed to the
 * background level given. It wraps a PopupWindow and offers only its show(View) form, so that a
 * call with findViewById(..) has one method to choose.
 */
public class CommonPopupWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    /**
     * 1.0 means no dimming, and 0.5 shows the activity at half opacity.
     */
    private float backGroundLevel = 1.0f;

    private CommonPopupWindow(Context context, View view, int width, int height) {
        this.context = context;
        this.popupWindow = new PopupWindow(view, width, height);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(backGroundLevel);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
        // Resets to 1 whatever level was set, since that is the window's normal alpha.
        setWindowAlpha(1.0f);
    }

    private void setWindowAlpha(float alpha) {
        // A context that is not an activity has no window to dim, so the popup still shows but
        // nothing is dimmed.
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width;
        private int height;
        private ViewInterface listener;
        private boolean outsideTouchable;
        private float backGroundLevel = 1.0f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public CommonPopupWindow builder() {
            // With a null root the layout's own root size is dropped, so width and height come
            // only from setWidthAndHeight and stay 0 if it is never called.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow popupWindow = new CommonPopupWindow(context, view, width, height);
            popupWindow.backGroundLevel = backGroundLevel;
            // A PopupWindow needs a background drawable for outside touches to dismiss it on older
            // platforms; a transparent one gives that without a visible frame.
            popupWindow.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.popupWindow.setOutsideTouchable(outsideTouchable);
            if (listener != null) {
                // The callback gets the inflated root and the layout id, so one callback can tell
                // several layouts apart and find their children before the popup is shown.
                listener.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
