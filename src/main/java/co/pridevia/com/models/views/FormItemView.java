/*
 * Shows one FormItem as a fixed row whose only behaviour is a tap that starts FormActivity for the
 * item's id. ButterKnife binds the field when the layout is inflated.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.activities.FormActivity;
import co.pridevia.com.models.FormItem;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class FormItemView extends BindableFrameLayout<FormItem> {
    @Bind(R.id.clickable)
    public RelativeLayout clickable;

    public FormItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_form;
    }

    @Override
    public void onViewInflated() {
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final FormItem item) {
        clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener keeps the item from this bind, so a reused row opens the form of
                // the item it shows now.
                getContext().startActivity(FormActivity.createIntent(getContext(), item.getId()));
            }
        });
    }
}
