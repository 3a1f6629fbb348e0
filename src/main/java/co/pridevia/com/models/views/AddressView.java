/*
 * Adds nothing to SimpleAddressView; the constructor only passes the context on.
 */
package co.pridevia.com.models.views;

import android.content.Context;

/**
 * The address row of the contact dialog: the same row as the contact block's.
 */
public class AddressView extends SimpleAddressView {

    public AddressView(Context context) {
        super(context);
    }
}
