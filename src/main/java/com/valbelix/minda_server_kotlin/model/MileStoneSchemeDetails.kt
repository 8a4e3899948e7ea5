/*
 * A mutable holder for one milestone scheme entry, with every field a nullable string that starts
 * as null.
 */
package com.valbelix.minda_server_kotlin.model

class MileStoneSchemeDetails {
    var participatingProductGroup: String? = null
    var milestoneTarget: String? = null
    var milestoneIncentive: String? = null
    var postTargetAchievementBonus: String? = null
}
