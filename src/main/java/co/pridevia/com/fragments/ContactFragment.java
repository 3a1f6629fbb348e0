/*
 * Shows a dialog listing the ways to reach an advertiser. newInstance packs the ad and its detail
 * into arguments, and onCreate reads them back. onViewCreated turns the phone numbers, web links
 * and addresses they hold into model rows, which a type-mapped adapter draws with matching views.
 * Tapping a phone row goes through onViewEvent, which asks for the call permission.
 */
package co.pridevia.com.fragments;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import co.pridevia.com.models.Ad;
import co.pridevia.com.models.AdDetail;
import co.pridevia.com.models.Address;
import co.pridevia.com.models.AdvancedTextItem;
import co.pridevia.com.models.FormItem;
import co.pridevia.com.models.Line;
import co.pridevia.com.models.Mobile;
import co.pridevia.com.models.Phone;
import co.pridevia.com.models.SMS;
import co.pridevia.com.models.WebSite;
import co.pridevia.com.models.views.AddressView;
import co.pridevia.com.models.views.AdvancedTextItemView;
import co.pridevia.com.models.views.FormItemView;
import co.pridevia.com.models.views.LineView;
import co.pridevia.com.models.views.MobileView;
import co.pridevia.com.models.views.PhoneView;
import co.pridevia.com.models.views.SMSView;
import co.pridevia.com.models.views.WebSiteView;
import co.pridevia.com.util.TextFormatter;
import co.pridevia.com.ui.RecyclerAdapter;

import com.greysonparrelli.permiso.Permiso;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import com.pridevia.news.R;
import com.pridevia.news.helpers.Analytics;

import java.util.ArrayList;

public class ContactFragment extends BaseDialogFragment implements ViewEventListener {
    /**
     * Filled from the arguments in onCreate and read throughout onViewCreated.
     */
    private AdDetail detail;
    private Ad ad;

    @Bind(R.id.list) public RecyclerView list;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detail = getArguments().getParcelable("item");
        ad = getArguments().getParcelable("ad");
        // When either argument is absent the dialog is dismissed.
        if (detail == null || ad == null)
            dismiss();
    }

    /**
     * The keys used here, "item" for the detail and "ad" for the ad, are the ones onCreate reads
     * back.
     */
    public static ContactFragment newInstance(Ad ad, AdDetail item) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("item", item);
        arguments.putParcelable("ad", ad);
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // build type check, always true in this build
        if ("release".equals("release"))
            Analytics.logItemView(ad.getId(), ad.getTitle());

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setItemAnimator(new DefaultItemAnimator());
        // Tells the list that its own size does not depend on its rows, so adding rows below does
        // not re-measure it.
        list.setHasFixedSize(true);

        // Each model class is mapped to the view class that draws it, so the order in which rows
        // are added below decides the screen order; listener(this) sends row events to
        // onViewEvent.
        RecyclerAdapter adapter = RecyclerAdapter.create(SmartAdapter.empty()
                .listener(this)
                .map(Phone.class, PhoneView.class)
                .map(SMS.class, SMSView.class)
                .map(Mobile.class, MobileView.class)
                .map(AdvancedTextItem.class, AdvancedTextItemView.class)
                .map(WebSite.class, WebSiteView.class)
                .map(FormItem.class, FormItemView.class)
                .map(Address.class, AddressView.class)
                .map(Line.class, LineView.class)
                .into(list));


        ArrayList<Phone> phones = new ArrayList<>();
        ArrayList<Mobile> mobiles = new ArrayList<>();
        ArrayList<SMS> smses = new ArrayList<>();
        ArrayList<WebSite> webSites = new ArrayList<>();

        // Every mobile number yields two rows, a Mobile for calling and an SMS for texting, so two
        // mobile numbers give two of each; landline numbers below give only Phone rows.
        for (String tell : ad.getMobileList()) {
            mobiles.add(new Mobile(ad.getId(), tell));
            smses.add(new SMS(ad.getId(), tell));
        }

        for (String tell : ad.getPhoneList()) {
            phones.add(new Phone(ad.getId(), tell));
        }


        // Links are added only when non-blank after trimming and are stored trimmed, in the order
        // website, gallery, then social page.
        if (detail.website != null && !detail.website.trim().equals(""))
            webSites.add(new WebSite("مشاهده وب سایت", detail.website.trim()));
        if (detail.gallery != null && !detail.gallery.trim().equals(""))
            webSites.add(new WebSite("مشاهده کاتالوگ", detail.gallery.trim(), "gmd-web-asset"));
        if (detail.instagram != null && !detail.instagram.trim().equals("")) {
            // The untrimmed value is matched by substring, with "instagram" checked before
            // "telegram", so a link containing both gets the first label; anything else gets the
            // generic social label and icon.
            if (detail.instagram.contains("instagram"))
                webSites.add(new WebSite("مشاهده صفحه اینستاگرام", detail.instagram.trim(), "gmd-photo-camera"));
            else if (detail.instagram.contains("telegram"))
                webSites.add(new WebSite("مشاهده کانال تلگرام", detail.instagram.trim(), "gmd-send"));
            else
                webSites.add(new WebSite("مشاهده صفحه در شبکه اجتماعی", detail.instagram.trim(), "gmd-star-border"));
        }


        // The notice and a separator always open the list, before any contact section.
        adapter.add(new AdvancedTextItem("لطفا هنگام تماس بگویید که آگهی شما را در اپ نمونه دیده ایم .", 8, -3407872, 13));
        adapter.add(new Line(1, Color.LTGRAY, 4));
        if (ad.isFeatured())
            adapter.add(new FormItem(ad.id.trim()));

        // Each section adds its header only when it has rows; in the call section the landline
        // Phone rows come before the Mobile rows.
        if (phones.size() > 0 || mobiles.size() > 0) {
            adapter.add(new AdvancedTextItem("تماس تلفنی :", 8));
            adapter.add(phones);
            adapter.add(mobiles);
        }

        if (webSites.size() > 0) {
            adapter.add(new AdvancedTextItem("صفحات اینترنتی :", 8));
            adapter.add(webSites);
        }

        // The SMS rows mirror the mobile list, so this section is empty exactly when there are no
        // mobile numbers.
        if (smses.size() > 0) {
            adapter.add(new AdvancedTextItem("ارسال پیامک :", 8));
            adapter.add(smses);
        }
        // Each address is passed through TextFormatter.format and becomes its own row under one
        // header.
        if (ad.getAddresses().size() > 0) {
            adapter.add(new AdvancedTextItem("آدرس :", 8));
            for (String address : ad.getAddresses())
                adapter.add(new Address(TextFormatter.format(address)));
        }
    }

    @OnClick(R.id.close)
    public void onCloseClicked() {
        dismiss();
    }

    /**
     * Only taps on Phone rows act, requesting CALL_PHONE through Permiso with a
     * ContactCallPermissionResult for this fragment; actionId, position, view and every other row
     * type, Mobile included, are ignored here.
     */
    @Override public void onViewEvent(int actionId, Object item, int position, View view) {
        if (item instanceof Phone) {
            Permiso.getInstance().requestPermissions(new ContactCallPermissionResult(this), Manifest.permission.CALL_PHONE);
        }
    }
}
