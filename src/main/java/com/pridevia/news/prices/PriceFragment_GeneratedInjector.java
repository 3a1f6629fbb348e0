/*
 * Declares one method that injects dependencies into a given PriceFragment.
 */
package com.pridevia.news.prices;

public interface PriceFragment_GeneratedInjector {
  void injectPriceFragment(PriceFragment priceFragment);
}
