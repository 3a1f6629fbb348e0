/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which is not served here. Only the
 * members the app calls exist; it shows no ad and sends nothing over the network.
 */
package ir.tapsell.plus.model;

/** The ad networks an initialisation covered; the stand-in has none. */
public class AdNetworks {
}
