/*
 * Lets RewardFragment report reward-button presses to its host activity.
 */
package com.dratalor.keywordgenerator.ui.main.reward;

public interface RewardListener {
    void onRewardClicked();
}
