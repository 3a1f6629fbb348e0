package com.d.a;

/**
 * Answer to a permission request: the result, or a rationale is due before asking (carry on
 * with a_2's rationale dialog and the token).
 */
public interface b_2 {
    void a(e response);

    void a(c_2 token, String... permissions);
}
