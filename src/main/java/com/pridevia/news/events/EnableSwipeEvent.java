/*
 * Carries no data; subscribers tell it apart only by its class.
 */
package com.pridevia.news.events;

public class EnableSwipeEvent {
}
