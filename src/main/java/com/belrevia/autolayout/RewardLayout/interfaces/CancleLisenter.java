/*
 * Hears the reward panel close, by the back image or on an empty registry.
 */
package com.belrevia.autolayout.RewardLayout.interfaces;

public interface CancleLisenter {
	void onCancle();
}
