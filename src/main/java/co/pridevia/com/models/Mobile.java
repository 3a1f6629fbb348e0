/*
 * Keeps a number in display form alongside an id, and derives a dialable form from it on demand.
 */
package co.pridevia.com.models;

public class Mobile {
    public String number;
    private String id;

    public Mobile(String id,String number) {
        setNumber(number);

        this.id = id;
    }

    public String getNumber() {
        return number;
    }
    /**
     * Trims, then removes every space and hyphen, so the display form "0912 345-6789" dials as
     * "09123456789".
     */
    public String getCallNumber() {
        return number.trim().replace(" ","").replace("-","");
    }

    /**
     * Numbers starting with 09 are split after four. For example, 09123456789 becomes
     * 0912 3456789.
     */
    public void setNumber(String number) {

        this.number = number;
        // The number must be non-null. A four-character "0912" gets no trailing space because the
        // length must exceed four.
        if (this.number.startsWith("09") && number.length() > 4) {
            this.number = String.format("%s %s", number.substring(0, 4), number.substring(4));
        }
    }

    public String getId() {
        return id;
    }
}
