/*
 * Maps a Banner XML element through Simple XML and turns a tap on it into navigation. Parsing is
 * non-strict, so unknown elements are ignored, and every field is optional, so a missing one keeps
 * its empty-string default. handleClick records the banner's id value with RequestManager and
 * Analytics, then picks a destination from the type code.
 */
package com.pridevia.news.models;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.pridevia.com.activities.AdActivity;
import co.pridevia.com.activities.FormActivity;

import com.pridevia.news.RequestManager;
import com.pridevia.news.activities.DetailActivity;
import com.pridevia.news.helpers.Analytics;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Banner", strict = false)
public class Banner {

    private static boolean isDialogCanceled = false;

    @Element(name = "Type", required = false)
    public String type = "";

    /**
     * The Data element is held in date, and handleClick uses it as the target id for types 1, 2
     * and 4.
     */
    @Element(name = "Data", required = false)
    public String date = "";

    @Element(name = "Image", required = false)
    public String image = "";

    @Element(name = "Website", required = false)
    public String website = "";

    @Element(name = "Name", required = false)
    public String name = "";

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getWebsite() {
        return website;
    }

    public String getName() {
        return name;
    }

    public static void handleClick(Context context, Banner banner) {
        isDialogCanceled = false;
        // These two calls run before the type is checked, so they happen even when the type
        // matches none of the four codes and nothing is launched.
        RequestManager.setCurrentId(banner.getDate());

        Analytics.trackBannerClick(banner.getDate());

        // Codes are compared as exact strings, so values such as " 1" or "01" match no branch.
        if(banner.type.equals("1")) {
            context.startActivity(AdActivity.createIdIntent(context, banner.getDate().trim()));
        } else if(banner.type.equals("2")) {
            context.startActivity(DetailActivity.createIdIntent(context, banner.getDate().trim()));
        }
        else if(banner.type.equals("3")) {
            // Any exception from parsing the website value or starting the view intent is
            // swallowed, so a bad address or no app able to open it leaves the tap with no effect.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(banner.website));
                context.startActivity(i);
            } catch(Exception ignored) {}
        } else if(banner.type.equals("4")) {
            Intent intent = new Intent(context, FormActivity.class);
            intent.putExtra("id", banner.date.trim());
            context.startActivity(intent);
        }
    }
}
