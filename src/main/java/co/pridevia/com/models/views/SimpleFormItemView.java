/*
 * Shows one FormItem as a row whose label, when tapped, opens FormActivity for that item's id.
 * item_simple_form is inflated first, onViewInflated then binds the label through ButterKnife, and
 * bind attaches the click handler for each item.
 */
package co.pridevia.com.models.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pridevia.com.activities.FormActivity;
import co.pridevia.com.models.FormItem;

import com.pridevia.news.R;

import io.nlopez.smartadapters.views.BindableFrameLayout;

public class SimpleFormItemView extends BindableFrameLayout<FormItem> {

    @Bind(R.id.label)
    public TextView clickable;

    public SimpleFormItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_simple_form;
    }

    @Override
    public void onViewInflated() {
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final FormItem formItem) {
        // A new listener is set on every bind, so a reused row opens the form of the item it now
        // shows rather than an earlier one.
        clickable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(FormActivity.newIntent(getContext(), formItem.getId()));
            }
        });
    }
}
