/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which is not served here. Only the
 * members the app calls exist; it shows no ad and sends nothing over the network.
 */
package ir.tapsell.plus.model;

/** A loaded ad, known to the app by its response id. */
public class TapsellPlusAdModel {
    private final String responseId;

    public TapsellPlusAdModel(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }
}
