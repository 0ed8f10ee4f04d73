package com.lorneren.falldown.stubs;

import com.lorneren.falldown.IActivityRequestHandler;

/**
 * Stand-in for the ad network, which can't be had here: it shows no ads and only prints whether
 * the game asked for them to be shown or hidden.
 */
public class AdsStandIn implements IActivityRequestHandler {

	@Override
	public void showAds(boolean show) {
		System.out.println(show ? "ads shown" : "ads hidden");
	}
}
