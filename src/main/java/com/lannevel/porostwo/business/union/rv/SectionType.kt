/*
 * Lists the top-level section kinds; the declared order sets each constant's ordinal and the order
 * of values(), so reordering the constants changes both.
 */
package com.lannevel.porostwo.business.union.rv

/**
 * @Description: 大节类型
 */
enum class SectionType {
    MyFamily,                                             //我的家族
    UnionTextChannel,                                     //工会文字频道
    MakeCpZone,
    LeaderPlayZone,
    UnionOtherFamily,                                     //其他家族
    FreePlayZone,
    MyCarTeam,                                            //我的车队
    OtherCarTeam,                                         //其他车队
}
