/*
 * Store constants that each carry a numeric code. detectStore returns the first constant, in
 * declaration order, whose code is 0; with the codes shown, that is GOOGLE_PLAY.
 */
package com.mivorio.dev295341.app345624;

public enum StoreType {
	GOOGLE_PLAY(0),
	AMAZON_APP_STORE(1),
	SAMSUNG_APP_STORE(2);
	
	private final int storeCode;
	
	private StoreType(int storeCode) {
		this.storeCode = storeCode;
	}
	
	public static StoreType detectStore() {
		if (GOOGLE_PLAY.storeCode==0) {
			return GOOGLE_PLAY;
		} else if (AMAZON_APP_STORE.storeCode==0) {
			return AMAZON_APP_STORE;
		} else if (SAMSUNG_APP_STORE.storeCode==0) {
			return SAMSUNG_APP_STORE;
		} else {
			return GOOGLE_PLAY;
		}
	}
}
