/*
 * Holds one ad, either parsed by Simple XML from an item element or copied from an AdDetail, and
 * it can travel in a Parcel. Every field has a default. Because parsing is non-strict and every
 * element is optional, a missing element keeps that default instead of failing. The list getters
 * split the raw phone, mobile and address strings into trimmed, non-empty parts, and getPhoneText
 * joins those parts for display.
 */
package co.pridevia.com.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.pridevia.com.data.FavoritesManager;
import co.pridevia.com.util.TextFormatter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import java.util.ArrayList;

/**
 * An ad as listed (an item of AdList), or as rebuilt from its detail. Phones and mobiles are
 * comma-separated, addresses one a line.
 */
@Root(name = "item", strict = false)
public class Ad implements Parcelable {
    @Element(name = "id", required = false)
    public String id = "";

    @Element(name = "title", required = false)
    public String title = "";

    @Element(name = "phone", required = false)
    public String phone = "";

    @Element(name = "mobile", required = false)
    public String mobile = "";

    @Element(name = "address", required = false)
    public String address = "";

    @Element(name = "image", required = false)
    public String image = "";

    @Element(name = "group", required = false)
    public String group = "";

    @Element(name = "featuredincategory", required = false)
    public boolean isfeatured = false;

    @Element(name = "hasgallery", required = false)
    public boolean hasgallery = false;

    @Element(name = "discount", required = false)
    public String discount = "0";

    /**
     * Used as is when the element is missing; fromAdDetail never sets it.
     */
    @Element(name = "discountcolor", required = false)
    public String discountColor = "#E53935";

    public Ad() {
    }

    /**
     * Copies the detail's fields one by one; group and discountColor are not copied, so they keep
     * their defaults, an empty string and "#E53935".
     */
    public static Ad fromAdDetail(AdDetail detail) {
        Ad ad = new Ad();
        ad.id = detail.id;
        ad.title = detail.title;
        ad.phone = detail.phone;
        ad.mobile = detail.mobile;
        ad.address = detail.address;
        ad.image = detail.image;
        ad.isfeatured = detail.isfeatured;
        ad.hasgallery = detail.hasgallery;
        // AdDetail's default is "", which means no discount as "0" does.
        if (detail.discount != null && !detail.discount.trim().equals(""))
            ad.discount = detail.discount.trim();
        return ad;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return image;
    }

    public String getGroup() {
        return group;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The phones as a list row shows them.
     */
    public String getPhoneText() {
        // Example: phone "111, 222" gives "111 - 222"; an empty phone gives an empty string.
        return android.text.TextUtils.join(" - ", getPhoneList());
    }

    /**
     * Read from the stored favourites, so every copy of the ad agrees.
     */
    public boolean isFav() {
        // Uses the trimmed id as the lookup key, so whitespace around the parsed id does not stop
        // a match.
        return FavoritesManager.getFavoriteIds().contains(id.trim());
    }

    public boolean isFeatured() {
        return isfeatured;
    }

    public boolean hasGallery() {
        return hasgallery;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountText() {
        // Example: discount "15" becomes the Persian digits for 15 followed by the percent sign; a
        // null discount gives only the sign, since format returns an empty string for null.
        return TextFormatter.format(discount) + "٪";
    }

    public String getDiscountColor() {
        return discountColor;
    }

    public ArrayList<String> getPhoneList() {
        return split(phone, ",");
    }

    public ArrayList<String> getMobileList() {
        return split(mobile, ",");
    }

    public ArrayList<String> getAddresses() {
        return split(address, "\n");
    }

    /**
     * String.split treats separator as a regular expression, and "," and "\n" match literally.
     * Each part is trimmed and blank parts are dropped, so " 021 , ,0912 " gives [021, 0912]; a
     * null text gives an empty list.
     */
    private static ArrayList<String> split(String text, String separator) {
        ArrayList<String> list = new ArrayList<>();
        if (text != null) {
            for (String part : text.split(separator)) {
                if (!part.trim().equals(""))
                    list.add(part.trim());
            }
        }
        return list;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    protected Ad(Parcel in) {
        id = in.readString();
        title = in.readString();
        phone = in.readString();
        mobile = in.readString();
        address = in.readString();
        image = in.readString();
        group = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false.
        isfeatured = in.readByte() != 0;
        hasgallery = in.readByte() != 0;
        discount = in.readString();
        discountColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(phone);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeString(image);
        dest.writeString(group);
        dest.writeByte((byte) (isfeatured ? 1 : 0));
        dest.writeByte((byte) (hasgallery ? 1 : 0));
        dest.writeString(discount);
        dest.writeString(discountColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild ads, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<Ad> CREATOR = new Creator<Ad>() {
        @Override
        public Ad createFromParcel(Parcel in) {
            return new Ad(in);
        }

        @Override
        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };
}
