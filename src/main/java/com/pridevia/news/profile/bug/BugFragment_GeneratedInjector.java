/*
 * Declares one method that injects dependencies into a given BugFragment.
 */
package com.pridevia.news.profile.bug;

public interface BugFragment_GeneratedInjector {
  void injectBugFragment(BugFragment bugFragment);
}
