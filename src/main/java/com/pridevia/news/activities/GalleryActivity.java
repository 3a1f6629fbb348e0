package com.pridevia.news.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/** The images of an article, one zoomable page each, starting at the tapped one. */
public class GalleryActivity extends AppCompatActivity {
    public static Intent createIntent(Context context, ArrayList<String> images, int position) {
        return new Intent(context, GalleryActivity.class)
                .putStringArrayListExtra("images", images)
                .putExtra("position", position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView view = new PhotoView(container.getContext());
                Glide.with(GalleryActivity.this).load(images.get(position)).into(view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }

    public void toggleControls() {
    }
}
