/*
 * Stores a phone number exactly as given, with no added spacing. getCallNumber trims it and strips
 * spaces and hyphens, turning "021-555 1234" into "0215551234".
 */
package co.pridevia.com.models;

public class Phone {
    public String number;
    private String id;

    public Phone(String id,String number) {
        setNumber(number);
        this.id = id;
    }

    public String getNumber() {
        return number;
    }
    public String getCallNumber() {
        return number.trim().replace(" ","").replace("-","");
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getId() {
        return id;
    }
}
