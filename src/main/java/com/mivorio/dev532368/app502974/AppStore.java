/*
 * Chooses which app store the build targets. current() returns the first constant whose store id
 * is zero; with the ids set here, that is always GOOGLE_PLAY.
 */
package com.mivorio.dev532368.app502974;

public enum AppStore {
	GOOGLE_PLAY(0),
	AMAZON_APP_STORE(1),
	SAMSUNG_APP_STORE(2);
	
	private final int storeId;
	
	private AppStore(int storeId) {
		this.storeId = storeId;
	}

	// first store whose id is 0, Google Play if none is
	public static AppStore current() {
		AppStore result;
		result = GOOGLE_PLAY.isSelected()?GOOGLE_PLAY:AMAZON_APP_STORE.isSelected()?AMAZON_APP_STORE:SAMSUNG_APP_STORE.isSelected()?SAMSUNG_APP_STORE:GOOGLE_PLAY;
		return result;
	}
	
	private boolean isSelected() {
		return storeId == 0;
	}
}
