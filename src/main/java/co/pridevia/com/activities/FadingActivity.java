/*
 * Abstract activity whose toolbar fades in as a NestedScrollView scrolls past a header view
 * supplied by the subclass through getFadingView, while that header moves with half-speed
 * parallax. Scroll events pass through onScrollChange to updateHeader, which sets the toolbar
 * background alpha, offsets the header and shows getTitleText only when fully opaque. A one-shot
 * global layout listener runs the scroll handler at position 0 once views have real heights.
 * Without a visible header the toolbar is made opaque and the scroll content is padded down by the
 * toolbar height.
 */
package co.pridevia.com.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;

import com.pridevia.news.R;

public abstract class FadingActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener {
    @Bind(R.id.toolbar2)
    public Toolbar toolbar2;
    @Bind(R.id.scrollView)
    public NestedScrollView scrollView;
    @Bind(R.id.toolbar_title)
    public TextView toolbarTitle;
    /**
     * The toolbar's own background Drawable, captured in onCreate; its alpha is changed in place
     * on every scroll.
     */
    private Drawable toolbarBackground;
    private int defaultColor = 0xFF333333;
    private int expandedColor = Color.WHITE;
    private int collapsedColor = 0xFF333333;


    /**
     * Header offset already applied, in pixels; offsetHeader moves the header only by the change
     * from this value.
     */
    private int lastOffset;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getToolbar() != null) {
            toolbarBackground = getToolbar().getBackground();

            scrollView.setOnScrollChangeListener(this);
            // Heights are zero before the first layout, so the initial alpha and padding are
            // computed once layout has completed.
            getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override public void onGlobalLayout() {
                            FadingActivity.this.onScrollChange(scrollView, 0, 0, 0, 0);
                            // The listener removes itself only on API 16 and up; on older versions
                            // it stays registered and reruns on later layout passes.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
        }
    }

    @Override
    public void onScrollChange(final NestedScrollView v, final int scrollX, final int scrollY, int oldScrollX,
                               int oldScrollY) {
        if (getToolbar() != null) {
            if (getFadingView() != null && getFadingView().getVisibility() == View.VISIBLE) {
                final int imageHeight = getFadingView().getHeight();
                float alpha = 0;
                int adjustedHeight = imageHeight - getToolbar().getHeight();
                if (scrollY > 0 && adjustedHeight > 0) {
                    // With a 300px header and a 56px toolbar, adjustedHeight is 244; scrollY 122
                    // gives alpha 0.5, and scrollY 500 is clamped to 244, giving 1.
                    alpha = (float) Math.min(Math.max(scrollY, 0), adjustedHeight) / adjustedHeight;
                }
                updateHeader(alpha, scrollY);
            } else { //we do not have an image
                updateHeader(1, 0);
                scrollView.setPadding(0, getToolbar().getHeight(), 0, 0);
            }
        }
    }

    private void updateHeader(final float alpha, int scrollY) {

        this.setBackgroundAlpha(alpha);

        offsetHeader(scrollY);

        // Exact float comparison works because the clamp yields exactly 1 once scrollY reaches
        // adjustedHeight, and the no-header path passes 1 directly.
        if (alpha == 1) {

            if (getSupportActionBar() != null) {
                if (toolbarTitle != null) {
                    getSupportActionBar().setTitle("");
                    toolbarTitle.setText(getTitleText());
                } else {
                    getSupportActionBar().setTitle(getTitleText());
                }
            }

        } else {
            if (getSupportActionBar() != null) {
                if (toolbarTitle != null) {
                    getSupportActionBar().setTitle("");
                    toolbarTitle.setText("");
                } else {
                    getSupportActionBar().setTitle("");
                }
            }
        }


    }

    private void setBackgroundAlpha(float newAlpha) {
        if (getToolbar() != null) {
            // Maps alpha 0..1 to 0..255; for example 0.5 becomes 127.
            toolbarBackground.setAlpha((int) (255f * newAlpha));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getToolbar().setBackground(toolbarBackground);
            } else {
                getToolbar().setBackgroundDrawable(toolbarBackground);
            }
        }
    }

    // parallax: the header moves at half the scroll speed
    private void offsetHeader(int scrollY) {
        // Example: scrollY 100 gives offset 50; if lastOffset was 30, diff is -20 and the header
        // moves down by 20px.
        int offset = (int) (scrollY * 0.5f);
        final int diff = lastOffset - offset;
        if (getFadingView() != null)
            getFadingView().offsetTopAndBottom(-diff);
        lastOffset = offset;
    }

    @Override public Toolbar getToolbar() {
        return toolbar2;
    }

    public abstract View getFadingView();

    public abstract String getTitleText();
}
