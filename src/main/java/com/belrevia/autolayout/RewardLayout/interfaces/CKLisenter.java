/*
 * Receives a reward row's button press and, later, that reward's result.
 */
package com.belrevia.autolayout.RewardLayout.interfaces;

public interface CKLisenter {
	void onClick(int reward_code);

	void onRewardEnd(int reward_code, int reward_res);
}
