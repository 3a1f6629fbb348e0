/*
 * Vertical, left-to-right list that builds contact details from models, appending form items,
 * phone and mobile numbers, addresses and web sites as child views in call order. Phone, address
 * and web-site sections insert a 1 dp grey divider first, when the layout already has children and
 * the section has entries. The order of calls therefore decides where the separators fall.
 */
package co.pridevia.com.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.pridevia.com.utils.DisplayUtils;
import co.pridevia.com.util.TextFormatter;
import co.pridevia.com.models.Address;
import co.pridevia.com.models.FormItem;
import co.pridevia.com.models.WebSite;
import co.pridevia.com.models.views.SimpleAddressView;
import co.pridevia.com.models.views.SimpleFormItemView;
import co.pridevia.com.models.views.SimpleWebSiteView;

import com.pridevia.news.R;

import java.util.ArrayList;

public class ContactLayout extends LinearLayout {

    public ContactLayout(Context context) {
        super(context);
        configureLayout();
    }

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureLayout();
    }

    public ContactLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureLayout();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ContactLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configureLayout();
    }

    private void configureLayout() {
        setOrientation(VERTICAL);
        // setLayoutDirection exists only from API 17, so older versions keep their default
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            setLayoutDirection(LAYOUT_DIRECTION_LTR);

    }

    /**
     * Appends a new row on every call rather than replacing an earlier one.
     */
    public void setFormItem(FormItem item) {
        SimpleFormItemView itemView = new SimpleFormItemView(getContext());
        itemView.bind(item);
        addView(itemView);
    }

    public void addPhoneNumbers(ArrayList<String> phoneNumbers, ArrayList<String> mobileNumber) {
        // A divider goes in only when something is already shown and at least one number is
        // coming, so the first section or empty lists add none. Both lists must be non-null
        // because their sizes are read.
        if (getChildCount() > 0 && (phoneNumbers.size() > 0 || mobileNumber.size() > 0))
            addDivider();

        for (String phoneNumber : phoneNumbers) {
            // Inflated with this layout as parent but not attached, so it gets LinearLayout params
            // and is added explicitly on the next lines.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_simple_phone, this, false);
            ((TextView) view.findViewById(R.id.number)).setText(TextFormatter.format(phoneNumber));
            addView(view);
        }

        for (String mobile : mobileNumber) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_simple_mobile, this, false);
            ((TextView) view.findViewById(R.id.number)).setText(TextFormatter.format(mobile));
            addView(view);
        }
    }

    public void addDivider() {
        View view = new View(getContext());
        // The height is 1 dp converted to pixels, while the 6-unit margins are raw pixels.
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(1.0f));
        params.bottomMargin = 6;
        params.topMargin = 6;
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.parseColor("#CCCCCC"));

        addView(view);
    }

    public void setAddresses(ArrayList<String> addresses) {
        if (getChildCount() > 0 && addresses.size() > 0)
            addDivider();
        for (String address : addresses) {
            SimpleAddressView itemView = new SimpleAddressView(getContext());
            // Each address string is wrapped in a new Address model before binding.
            itemView.bind(new Address(address));
            addView(itemView);
        }
    }

    public void addWebSites(ArrayList<WebSite> webSites, FormItem item) {
        if (getChildCount() > 0 && webSites.size() > 0)
            addDivider();
        // The form item row is added even when webSites is empty. When a divider is added, it sits
        // above this row.
        SimpleFormItemView itemView = new SimpleFormItemView(getContext());
        itemView.bind(item);
        addView(itemView);
        for (WebSite webSite : webSites) {
            SimpleWebSiteView siteView = new SimpleWebSiteView(getContext());
            siteView.bind(webSite);
            addView(siteView);
        }
    }
}
