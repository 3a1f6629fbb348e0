/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which is not served here. Only the
 * members the app calls exist; it shows no ad and sends nothing over the network.
 */
package ir.tapsell.plus.model;

/** Why an initialisation failed; the stand-in never fails. */
public class AdNetworkError {
}
