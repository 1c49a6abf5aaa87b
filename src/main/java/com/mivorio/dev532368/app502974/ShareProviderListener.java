/*
 * Single query hook: shouldShare tells ShareVisibilityCallback whether sharing is allowed.
 */
package com.mivorio.dev532368.app502974;

public interface ShareProviderListener {
  boolean shouldShare();
}
