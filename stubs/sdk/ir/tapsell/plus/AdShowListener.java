/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which is not served here. Only the
 * members the app calls exist; it shows no ad and sends nothing over the network.
 */
package ir.tapsell.plus;

/** Callers subclass it without overriding anything; no ad is shown, so it is never called. */
public abstract class AdShowListener {
}
