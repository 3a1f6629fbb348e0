/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package co.pridevia.com.models;

public class ListEnd {
}
