/*
 * An event class with no fields, so an instance carries nothing beyond its type.
 */
package co.pridevia.com.events;

public class ListStateEvent {
}
