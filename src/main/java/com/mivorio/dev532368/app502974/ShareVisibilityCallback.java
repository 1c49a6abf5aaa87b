/*
 * Reports whether the share menu may show by asking the provider's listener; with no listener set,
 * the answer is false.
 */
package com.mivorio.dev532368.app502974;

final class ShareVisibilityCallback implements ActionCallback {
    final ShareActionProvider provider;

    ShareVisibilityCallback(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    @Override
    public final boolean canShowShareMenu() {
        return this.provider.shareListener != null ? this.provider.shareListener.shouldShare() : false;
    }
}
