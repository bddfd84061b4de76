// Stand-in for the Xiaomi ad SDK: the reward that a watched video earns.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
