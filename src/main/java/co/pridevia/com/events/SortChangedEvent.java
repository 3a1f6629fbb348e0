/*
 * An event with one value, fixed when it is made, naming the sort type.
 */
package co.pridevia.com.events;

/**
 * The sort chosen in SortFragment: 1 newest, 2 discounts.
 */
public class SortChangedEvent {
    private final int type;

    public SortChangedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
