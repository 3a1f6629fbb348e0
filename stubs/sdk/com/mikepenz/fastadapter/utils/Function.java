// Stand-in for FastAdapter 1.x's Function (see FastAdapter.java).
package com.mikepenz.fastadapter.utils;

public interface Function<Source, Dest> {
    Dest apply(Source source);
}
