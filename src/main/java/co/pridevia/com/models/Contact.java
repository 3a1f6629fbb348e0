/*
 * Maps four optional text children of a contact element to public strings and returns each
 * unchanged through a getter.
 */
package co.pridevia.com.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "contact")
public class Contact {

    /**
     * A missing element leaves its field at the empty-string initializer, so the getters never see
     * a field left unset by parsing.
     */
    @Element(name = "address", required = false)
    public String address = "";

    @Element(name = "tell_ads", required = false)
    public String tell_ads = "";

    @Element(name = "tell_dev", required = false)
    public String tell_dev = "";

    @Element(name = "email", required = false)
    public String email = "";


    public String getAddress() {
        return address;
    }

    public String getTell_ads() {
        return tell_ads;
    }

    public String getTell_dev() {
        return tell_dev;
    }

    public String getEmail() {
        return email;
    }
}
