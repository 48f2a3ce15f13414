/*
 * Topic details between a sending user and a receiving user, with the number of next-level topics
 * as a string and the list of topic levels.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class PubTopicDetail : BaseBean() {

    /**
     * 下级话题数量
     */
    var next_level_topic_num: String = "0"

    var from_user_id: String = ""
    var from_nick_name: String = ""
    var from_icon: String = ""

    var to_user_id: String = ""
    var to_nick_name: String = ""
    var to_icon: String = ""

    var topic_level_list: List<PubTopicLevel> = emptyList()

}
