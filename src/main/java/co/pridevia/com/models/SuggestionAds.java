/*
 * Names a list of SuggestionAd that adds no behavior of its own to ArrayList.
 */
package co.pridevia.com.models;

import java.util.ArrayList;

public class SuggestionAds extends ArrayList<SuggestionAd> {
}
