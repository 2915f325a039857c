// Stand-in for Banner 1.4.x (Banner), written from the app's calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/** A ViewPager of images with a dot indicator; pages turn every delay ms while auto-play is on and the banner is attached. */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<View> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int style = BannerConfig.CIRCLE_INDICATOR, gravity = BannerConfig.CENTER, delay = 2000;
    private boolean autoPlay = true, playing;
    private final Runnable turn = new Runnable() {
        @Override public void run() {
            int n = pages.size();
            if (n > 1) {
                int next = (pager.getCurrentItem() + 1) % n;
                pager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, delay);
        }
    };

    public Banner(Context context) { this(context, null); }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { selectDot(position); }
        });
    }

    public Banner setBannerStyle(int bannerStyle) { style = bannerStyle; return this; }

    public Banner setImageLoader(ImageLoaderInterface loader) { imageLoader = loader; return this; }

    public Banner setImages(List<?> imageUrls) { images = imageUrls == null ? new ArrayList<>() : imageUrls; return this; }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + transformer, e);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) { delay = delayTime; return this; }

    public Banner isAutoPlay(boolean isAutoPlay) { autoPlay = isAutoPlay; return this; }

    public Banner setIndicatorGravity(int type) { gravity = type; return this; }

    public Banner setOnBannerListener(OnBannerListener l) { listener = l; return this; }

    @SuppressWarnings("unchecked")
    public Banner start() {
        stopPlay();
        final List<View> built = new ArrayList<>();
        Context c = getContext();
        for (int i = 0; i < images.size(); i++) {
            View v = imageLoader != null ? imageLoader.createImageView(c) : new ImageView(c);
            if (v instanceof ImageView) ((ImageView) v).setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) imageLoader.displayImage(c, images.get(i), v);
            final int position = i;
            v.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View view) { if (listener != null) listener.OnBannerClick(position); }
            });
            built.add(v);
        }
        pages = built;
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return built.size(); }
            @Override public boolean isViewFromObject(View view, Object o) { return view == o; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View v = built.get(position);
                container.addView(v);
                return v;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object o) { container.removeView((View) o); }
        });
        buildIndicator();
        if (autoPlay) startPlay();
        return this;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (gravity == BannerConfig.LEFT ? Gravity.LEFT : gravity == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
        if (style != BannerConfig.CIRCLE_INDICATOR || pages.size() < 2) return;
        int d = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable g = new GradientDrawable();
            g.setShape(GradientDrawable.OVAL);
            dot.setBackground(g);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(d, d);
            p.setMargins(d / 2, d, d / 2, d);
            indicator.addView(dot, p);
        }
        selectDot(pager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++)
            ((GradientDrawable) indicator.getChildAt(i).getBackground()).setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
    }

    private void startPlay() {
        if (playing || !isAttachedToWindow()) return;
        playing = true;
        handler.postDelayed(turn, delay);
    }

    private void stopPlay() {
        playing = false;
        handler.removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int a = ev.getActionMasked();
        if (a == MotionEvent.ACTION_DOWN) stopPlay();
        else if ((a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) && autoPlay) startPlay();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && !pages.isEmpty()) startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }
}
