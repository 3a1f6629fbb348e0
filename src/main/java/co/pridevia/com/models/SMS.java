/*
 * Pairs an id with a phone number as typed, plus a dialling form of that number.
 */
package co.pridevia.com.models;

public class SMS {
    public String number;
    private String id;

    public SMS(String id, String number) {
        this.number = number;
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Example: " 0912-123 45 " is trimmed, loses its spaces and then its dashes, giving
     * "091212345".
     */
    public String getCallNumber() {
        return number.trim().replace(" ", "").replace("-", "");
    }

    public String getId() {
        return id;
    }
}
