/*
 * Holds one advertisement's details, filled by Simple XML from an item element and passed between
 * Android components as a Parcelable. A missing element leaves its field at the initializer, so
 * most strings fall back to empty. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. getShareText builds a shareable message from the getters.
 */
package co.pridevia.com.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.pridevia.com.AdRequestFactory;
import co.pridevia.com.util.TextFormatter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "item")
public class AdDetail implements Parcelable {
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

    @Element(name = "website", required = false)
    public String website = "";

    @Element(name = "gallery", required = false)
    public String gallery = "";

    @Element(name = "instagram", required = false)
    public String instagram = "";

    @Element(name = "cover", required = false)
    public String cover = "";

    /**
     * Unlike the other strings this field has no initializer, so it stays null when the element is
     * missing.
     */
    @Element(name = "timestamp", required = false)
    public String timestamp;

    @Element(name = "image", required = false)
    public String image = "";

    @Element(name = "description", required = false)
    public String description = "";

    @Element(name = "email", required = false)
    public String email = "";

    @Element(name = "priority", required = false)
    public String priority = "";


    @Element(name = "featuredinhome", required = false)
    public String featuredinhome = "";

    /**
     * Mapped from the featuredincategory element, not from one named after the field.
     */
    @Element(name = "featuredincategory", required = false)
    public boolean isfeatured = false;


    @Element(name = "hasgallery", required = false)
    public boolean hasgallery = false;

    @Element(name = "discount", required = false)
    public String discount = "";
    public String getWebsite() {
        return website;
    }

    public String getGallery() {
        return gallery;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getCover() {
        return cover;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getImage() {
        return image;
    }

    public String getEmail() {
        return email;
    }


    public String getFeaturedinhome() {
        return featuredinhome;
    }
    public boolean isfeatured() {
        return isfeatured;
    }

    public String getDiscount() {
        return discount;
    }


    public String getPriority() {
        return priority;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Formats the raw phone through TextFormatter.format with a separator string; getShareText
     * appends this form after testing the raw one.
     */
    public String getPhoneText() {
        return TextFormatter.format(getPhone(), " \u066c ");
    }


    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the formatted address rather than the raw field, so getShareText's emptiness test
     * sees the formatted value.
     */
    public String getAddress() {
        return TextFormatter.format(address);
    }


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }


    public boolean hasGallery() {
        return hasgallery;
    }

    /**
     * Appends a fixed header line, the title, a separator line, the description and another
     * separator. Then phone, mobile and address each get their own line, but only when non-empty.
     * A blank line and a link follow; for id 42 the text ends with AdRequestFactory.host()
     * followed by "/ad/42".
     */
    public String getShareText() {

        String result = "برترین ها :\n";

        result = result + getTitle();
        result = result + "\n========================\n";
        result = result + getDescription();
        result = result + "\n========================\n";

        // A null phone or mobile would throw NullPointerException from equals.
        if (!getPhone().equals("")) {
            result = result + getPhoneText();
            result = result + "\n";
        }
        if (!getMobile().equals("")) {
            result = result + getMobile();
            result = result + "\n";
        }
        if (!getAddress().equals("")) {
            result = result + getAddress();
            result = result + "\n";
        }

        result = result + "\n";

        result = result + AdRequestFactory.host() + "/ad/" + getId();


        return result;
    }

    /**
     * Simple XML needs this no-argument constructor to create instances before filling fields.
     */
    public AdDetail() {
    }

    /**
     * Reads eighteen values in the same order writeToParcel writes them. Adding or reordering a
     * field on one side only shifts every later value into the wrong field.
     */
    protected AdDetail(Parcel in) {
        id = in.readString();
        title = in.readString();
        phone = in.readString();
        mobile= in.readString();
        address = in.readString();
        website = in.readString();
        gallery = in.readString();
        instagram = in.readString();
        cover = in.readString();
        timestamp = in.readString();
        image = in.readString();
        description = in.readString();
        email = in.readString();
        priority = in.readString();
        featuredinhome = in.readString();
        // Booleans travel as bytes, and any nonzero byte reads back as true.
        isfeatured = in.readByte() != 0;
        hasgallery = in.readByte() != 0;
        discount = in.readString();

    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<AdDetail> CREATOR = new AdDetailCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(phone);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeString(website);
        dest.writeString(gallery);
        dest.writeString(instagram);
        dest.writeString(cover);
        dest.writeString(timestamp);
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(email);
        dest.writeString(priority);
        dest.writeString(featuredinhome);
        dest.writeByte((byte) (isfeatured ? 1 : 0));
        dest.writeByte((byte) (hasgallery ? 1 : 0));
        dest.writeString(discount);

    }
}
