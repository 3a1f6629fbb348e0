package com.d.a;

/**
 * A request held back for its rationale.
 */
public class c_2 {
    final b_2 callback;
    final String[] permissions;

    c_2(b_2 callback, String[] permissions) {
        this.callback = callback;
        this.permissions = permissions;
    }
}
