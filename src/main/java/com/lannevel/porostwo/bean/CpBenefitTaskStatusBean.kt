/*
 * Models a benefit-task status: the outer object holds flags and a list of TaskItem entries, and
 * each TaskItem holds its RewardItem list, with keys taken from SerializedName or the property
 * name.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class CpBenefitTaskStatusBean : BaseBean() {
    
    /**
     * The Boolean flags are nullable but start false, so a missing key leaves false while an
     * explicit JSON null stores null.
     */
    @SerializedName("has_benefit_task")
    var hasBenefitTask: Boolean? = false
    
    var tasks: List<TaskItem>? = null
    
    @SerializedName("all_completed")
    var allCompleted: Boolean? = false
    
    @SerializedName("task_id")
    var taskId: String? = null
    
    @SerializedName("has_claimable")
    var hasClaimable: Boolean? = false
    
    var role: String? = null
    
    class TaskItem {
        @SerializedName("task_type")
        var taskType: String? = null
        
        var title: String? = null
        
        var desc: String? = null  // Task description
        
        /**
         * Like the Int reward fields, status stays 0 when its key is missing.
         */
        var status: Int = 0
        
        var rewards: List<RewardItem>? = null  // Reward list
    }
    
    class RewardItem {
        var type: String? = null
        
        var name: String? = null
        
        var icon: String? = null
        
        var value: Int = 0
        
        var days: Int = 0
        
        @SerializedName("prop_id")
        var propId: Int = 0
    }
}
