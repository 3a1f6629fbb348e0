/*
 * Declares the one hook a component implements to inject a DashboardFragment's dependencies.
 */
package com.pridevia.news.dashboard;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
