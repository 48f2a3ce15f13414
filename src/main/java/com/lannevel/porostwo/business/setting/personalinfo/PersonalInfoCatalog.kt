/*
 * Holds a fixed, in-memory catalog of personal-information categories, each listing the items
 * collected with their purpose and collection scenario. The list screen reads categories by their
 * position in this list and hands single items to the detail screen. The order here therefore sets
 * both the display order and the index passed between screens.
 */
package com.lannevel.porostwo.business.setting.personalinfo

/** "个人信息收集清单"的信息分类与信息项数据定义。 */
object PersonalInfoCatalog {

    /**
     * One collected item. All three strings are shown as-is: name as the row title and detail-page
     * title, purpose and scenario as the detail text.
     */
    data class InfoItem(val name: String, val purpose: String, val scenario: String)

    data class InfoCategory(val name: String, val items: List<InfoItem>)

    /**
     * The list page uses each element's position as its category index, so valid indices run from
     * 0 to 6. Reordering or removing entries changes which category a given index opens.
     */
    val categories: List<InfoCategory> = listOf(
        InfoCategory(
            "用户基本信息",
            listOf(
                InfoItem("姓名", "实名认证", "用户实名认证时"),
                InfoItem("生日", "年龄验证及个性化服务", "用户填写生日信息时"),
                InfoItem("性别", "个性化推荐", "提供匹配推荐服务时"),
                InfoItem("手机号码", "账号注册与登录", "手机号注册、登录、找回密码时")
            )
        ),
        InfoCategory(
            "用户身份证明",
            listOf(
                InfoItem("身份证号", "实名认证", "用户进行实名认证时"),
                InfoItem("真实姓名", "实名认证", "用户进行实名认证时")
            )
        ),
        InfoCategory(
            "用户网络身份标识和鉴权信息",
            listOf(
                InfoItem("头像", "创建账号", "用户注册、编辑资料、信息展示"),
                InfoItem("昵称", "创建账号", "用户注册、编辑资料、信息展示")
            )
        ),
        InfoCategory(
            "账号信息",
            listOf(
                InfoItem("第三方账号登录", "创建账号、安全保障", "用户登录三方健全、判断是否为风险用户")
            )
        ),
        InfoCategory(
            "位置信息",
            listOf(
                InfoItem("粗略位置", "推荐、安全保障", "动态推荐、根据位置判断账号风险")
            )
        ),
        InfoCategory(
            "用户生物特征",
            listOf(
                InfoItem("面部特征", "实名认证", "实名认证时，比对用户面部信息")
            )
        ),
        InfoCategory(
            "设备属性信息",
            listOf(
                InfoItem("设备标识符（IMEI/Android ID）", "设备识别与消息推送", "账号绑定、消息推送及安全保障时"),
                InfoItem("操作系统版本", "兼容适配", "应用启动及功能使用时"),
                InfoItem("设备型号", "兼容适配", "应用启动及功能使用时")
            )
        )
    )
}
