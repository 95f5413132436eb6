/*
 * A WebView that turns a confirmed single tap into a caption toggle across the whole full-screen
 * pager. Each tap flips MainActivity.showFullScreenText and calls UpdateText on every
 * BrowserFragment in the hosting MainFullScreenActivity's mPageReferenceMap, so all pages show or
 * hide their caption together. Other touches fall through to normal WebView scrolling and zooming.
 */
package com.ixvarex.flagdatabaselite;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;

public class ClickableWebView extends WebView {

    Context mContext;
    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * context each constructor received.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), new MyGestureDetector());
    TextView fullScreenText;
    View view;

    public ClickableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        fullScreenText = findViewById(R.id.fullscreen_text);
    }

    public ClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        fullScreenText = findViewById(R.id.fullscreen_text);
    }

    public ClickableWebView(Context context) {
        super(context);
        mContext = context;
        fullScreenText = findViewById(R.id.fullscreen_text);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void disableHardwareAcceleration() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // Nudge the scroll position and restore it to force a redraw
            int temp_ScrollY = this.getScrollY();
            this.scrollTo(this.getScrollX(), this.getScrollY() + 1);
            this.scrollTo(this.getScrollX(), temp_ScrollY);
        }

        // Short-circuit: WebView's own touch handling runs only when the gesture detector does not
        // consume the event.
        return (gestureDetector.onTouchEvent(event) || super.onTouchEvent(event));
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            super.onSingleTapConfirmed(e);

            MainActivity.showFullScreenText = !MainActivity.showFullScreenText;

            // The context must be a MainFullScreenActivity whose map values are all
            // BrowserFragments; otherwise these casts throw ClassCastException.
            MainFullScreenActivity fullScreen = (MainFullScreenActivity) mContext;
            Iterator it = fullScreen.mPageReferenceMap.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry) it.next();
                BrowserFragment fragment = (BrowserFragment) pairs.getValue();
                fragment.UpdateText();
            }
            return true;
        }
    }
}
