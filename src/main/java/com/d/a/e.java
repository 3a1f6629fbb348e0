package com.d.a;

/**
 * The result of a permission request.
 */
public class e {
    private final boolean granted;

    e(boolean granted) {
        this.granted = granted;
    }

    public boolean a() {
        return granted;
    }
}
