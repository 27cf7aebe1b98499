/*
 * Eagerly built single holder for one Banner. getBanner returns null until setBanner has run,
 * which MainActivity calls while it is being created.
 */
package com.telleria.Kiwano3dFramework.banner;

/**
 * Holds the application's banner.
 */
public class BannerManager {

	private static final BannerManager instance = new BannerManager();
	private Banner banner;

	public static BannerManager getInstance() {
		return instance;
	}

	public Banner getBanner() {
		return banner;
	}

	public void setBanner(Banner banner) {
		this.banner = banner;
	}
}
