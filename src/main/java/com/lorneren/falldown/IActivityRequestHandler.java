package com.lorneren.falldown;

/**
 * Handed in by the program that starts the game; shows or hides the ads around the screens.
 */
public interface IActivityRequestHandler {
	public void showAds(boolean show);
}
