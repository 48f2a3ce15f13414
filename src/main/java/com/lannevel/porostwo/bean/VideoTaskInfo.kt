/*
 * Holds one parsed response for a task and reward screen. VideoTaskInfo wraps a single DataBean,
 * and each DataBean field carries one group of tasks, rules or counters. Properties without
 * @SerializedName use their own snake_case name as the JSON key, and the annotated ones take the
 * key given in Gson's @SerializedName. DailyTasksBean and MonthlyTasksBean are each reused by
 * several fields, and both list TaskItemInfoBean entries. The few methods only read parsed values
 * to give flags or durations, and they change no state.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class VideoTaskInfo : BaseBean() {
    /**
     * Stays null when the response carries no data object, so every read has to go through a null
     * check.
     */
    var data: DataBean? = null

    class DataBean : BaseBean() {
        @SerializedName("role_name")
        var roleName: String? = null
        @SerializedName("role_level")
        var roleLevel: String? = null
        var point_rule_pic_url: String? = null
        /**
         * The new-user, daily and weekly groups share the DailyTasksBean shape, so a field added
         * there appears in all three.
         */
        var new_user_tasks: DailyTasksBean? = null
        var daily_tasks: DailyTasksBean? = null
        var weekly_tasks: DailyTasksBean? = null
        var monthly_tasks: MonthlyTasksBean? = null
        var only_cp_task: OnlyCPTasksBean? = null
        var commission_tasks: CommissionTasksBean? = null
        /**
         * The key daily_system_problem is read into DailyReduceStar, which holds only two counts.
         */
        var daily_system_problem: DailyReduceStar? = null
        var monthly_reduce_star: MonthlyReduceStar? = null
        var circle_ponits: CirclePonitsBean? = null
        /**
         * The advanced monthly and extra groups reuse MonthlyTasksBean, as monthly_tasks does.
         */
        var get_monthly_advanced_tasks: MonthlyTasksBean? = null
        var extra_tasks: MonthlyTasksBean? = null
        //家族团长新成员加好友任务
        @SerializedName("new_leader_add_friend_task")
        var newLeaderAddFriendTask: NewLeaderAddFriend? = null
        var mate_task: MateTasksBean? = null
        var withdraw_info: WithdrawInfo? = null//提现信息

        class NewLeaderAddFriend {
            //任务说明
            var title: String? = null
            //目标
            var description: String? = null
            //任务列表
            var tasks: List<AddFriendTask>? = null
            //任务全部完成
            @SerializedName("task_finished")
            var taskFinished: Boolean? = null
            //完成后的展示界面
            @SerializedName("finish_task")
            var finishTask: AddFriendTaskFinished? = null
        }

        /**
         * All three values are nullable, so a missing key leaves null rather than false or zero,
         * and readers have to handle that third state.
         */
        class AddFriendTask {
            var desc: String? = null
            var amount: Float? = null
            var acquired: Boolean? = null
        }

        class AddFriendTaskFinished {
            var title: String? = null
            var desc: String? = null
            var hint: String? = null
        }

        /**
         * The tips, star, how_upgrade_url and tips_title declarations come after the nested
         * classes but still belong to MonthlyTasksBean, and star falls back to 0.0.
         */
        class MonthlyTasksBean {
            var title: String? = null
            var description: String? = null
            var description_url: String? = null
            var star_and_cp_desc_url: String? = null
            var star_reward_detail_tips: String? = null
            var task_status_desc: String? = null
            var sub_description: String? = null
            var cp_score_info: CpScoreInfo? = null
            var tasks: List<TaskItemInfoBean>? = null

            class CpScoreInfo {
                var coordinate: CoordinateInfo? = null
                /**
                 * Unlike the nullable fields, these two rates start at 0f, so an absent value
                 * cannot be told apart from a real zero.
                 */
                var cp_rate: Float = 0f
                var cp_rate_score: Float = 0f
                var tips: List<String>? = null
            }

            class CoordinateInfo {
                var cp_rate: List<Float>? = null
                var cp_point: List<Float>? = null
            }

            //每月任务说明
            var tips: List<String>? = null
            var star = 0.0
            var how_upgrade_url: String? = null//如何获取月度段位升级标准
            var tips_title: String? = null
        }

        class OnlyCPTasksBean {

            var title: String? = null
            @SerializedName("acceleration_text")
            var accelerationText: String? = null
            @SerializedName("acceleration_toast")
            var accelerationToast: String? = null
            var right_avatar_url: String? = null
            /**
             * Both point counts start at 0 when the keys are absent.
             */
            var fulfil_complete_point = 0
            var points = 0
            var left_avatar_url: String? = null
            var describe: String? = null
            @SerializedName("is_interaction_test")
            var isInteractionTest = false
            /**
             * The private setter means outside code cannot assign this, so its value comes only
             * from parsing, and isCPScoreTest depends on it.
             */
            var interact_minutes: String? = null
                private set
            var tips_title: String? = null
            var sub_title: String? = null
            var total_progress = 0.0
            var current_progress = 0.0
            /**
             * Declared nullable with a 0 default: an absent key keeps 0, and an explicit JSON null
             * becomes null.
             */
            var status: Int? = 0
            var tips: List<String>? = null

            @SerializedName("tips_bottom_title")
            var tipsBottomTitle: String? = null// 接口会返回这个字段 KEY 是"tips_bottom_title"

            /**
             * 是否属于“CP分数业务场景”任务类型
             */
            fun isCPScoreTest(): Boolean {
                // Returns true whenever the key arrived with any non-null value, even an empty
                // string; the content itself is never examined.
                return interact_minutes != null
            }

            /**
             * 是否属于“纯CP任务官会”任务类型
             */
            fun isOnlyCpTest(): Boolean {
                // Just mirrors is_interaction_test, which stays false when the key is absent.
                return isInteractionTest
            }
        }

        class TaskItemInfoBean {
            @SerializedName("is_cp_game_task")
            var isCpGameTask = false//CP的游戏任务
            @SerializedName("task_particulars")
            var taskParticulars = ""//任务详情
            //是否为月度KPI奖励方案
            var isNewKpiMonthReward = false
            /**
             * star and point are kept as strings here, while the group beans store star as a
             * Double.
             */
            var point: String? = null
            var current_progress = 0.0
            var total_progress = 0.0
            var tips_title: String? = null
            var task_type: String? = null
            var theme_color = 0
            var task_status_desc: String? = null
            var sub_title: String? = null
            /**
             * Has no annotation, so the JSON key must be the camelCase name showPreWithdraw
             * itself.
             */
            var showPreWithdraw = false
            var tips: List<String>? = null
            var star: String? = null
            var task_limit: Boolean? = false
            var status: Int? = 0

            /**
             * 是否属于CP的游戏陪玩任务
             */
            fun isCpGameProgressTask(): Boolean {
                // The match is exact and case-sensitive, and the default empty string gives false.
                return taskParticulars == "group_leader_cp_game_task"
            }

            /**
             * 是否属于随便拍任务
             */
            fun isUpDataImageTask(): Boolean {
                // Returns false when task_type is null, because the comparison is null-aware.
                return "image_task" == task_type
            }
        }

        class MonthlyReduceStar {
            var title: String? = null
            var description: String? = null
            var system_problem_tips: List<String>? = null
            var month_reception_problem_num: String? = null
            var month_reduce_star_num: String? = null
            var reduce_rule_desc_url: String? = null
            var reduce_star_tips: List<String>? = null// 流水减星规则
        }

        class DailyReduceStar {
            /**
             * Both counts default to 0, so a missing object in the response and an empty day look
             * the same once a default instance exists.
             */
            var handled_num = 0
            var total = 0
        }

        class CommissionTasksBean {
            var title: String? = null
            var desc: String? = null
            var tips: List<String>? = null
            var gift_commission = 0.0
            var point_rule_pic_url: String? = null
        }

        class CirclePonitsBean {
            var title: String? = null
            var description_url: String? = null
            var total_score: String? = null
            var total_money: String? = null
            var is_alert = false
            var desc: String? = null
        }

        class DailyTasksBean {

            var title: String? = null
            var description: String? = null
            var today_progress = 0.0
            var star = 0.0
            var description_url: String? = null
            var task_status_desc: String? = null
            var tips: List<String>? = null
            var tasks: List<TaskItemInfoBean>? = null
            var tips_title: String? = null

            /**
             * Reads only the first task's current_progress and multiplies it by 60, and toLong
             * truncates toward zero: 2.5 gives 150 and 0.99 gives 59. A null or empty list gives
             * 0.
             */
            fun getCurrentPlayDuration(): Long {
                // The local copy lets the compiler smart-cast the mutable var after the
                // null-or-empty check.
                val tasks = this.tasks
                return if (tasks.isNullOrEmpty()) {
                    0
                } else {
                    val current_progress = tasks[0].current_progress
                    (current_progress * 60).toLong()
                }
            }

            /**
             * Same rule as getCurrentPlayDuration but with total_progress, so 30.0 gives 1800, and
             * tasks after the first are ignored.
             */
            fun getMaxPlayDuration(): Long {
                val tasks = this.tasks
                return if (tasks.isNullOrEmpty()) {
                    0
                } else {
                    val total_progress = tasks[0].total_progress
                    (total_progress * 60).toLong()
                }
            }
        }

        class GameAccompanyTaskItemInfo {

            /**
             * 描述
             */
            var description: String? = null

            /**
             * 按钮文本
             */
            @SerializedName("button_text")
            var buttonText: String? = null

            /**
             * 按钮类型，用于绑定不同的点击事件
             */
            @SerializedName("button_type")
            var buttonType = 0
            var tips: GameAccompanyTaskTipsInfo? = null

        }

        class GameAccompanyTaskTipsInfo {
            var title: String? = null

            @SerializedName("button_msg")
            var buttonMsg: String? = null
            var content: List<String>? = null
        }

        class MateTasksBean {
            companion object {
                /**
                 * These compile-time constants live in the companion, so they can be read without
                 * an instance.
                 */
                const val TYPE_PLAY_GAME = 1

                const val TYPE_DIRECT_MATCH = 2

                //查看奖励明细
                const val TYPE_REWARD_CHECK_DETAIL = 3
            }

            /**
             * The score starts at 0 when the key is absent.
             */
            var point = 0//分值
            var title: String? = null
            var description: String? = null//描述
            var tips: String? = null

            //list，元素类型是GameAccompanyTaskItemInfo实体类
            var tasks: List<GameAccompanyTaskItemInfo>? = null
        }
    }
}
