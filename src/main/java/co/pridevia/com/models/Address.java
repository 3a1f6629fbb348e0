/*
 * Holds one address as a single string, returned unchanged by getAddress.
 */
package co.pridevia.com.models;

public class Address {
    private String address;

    public Address(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
