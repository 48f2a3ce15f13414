package app.fentatia.callback

import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.BackToSwitchParam

/**
 * 返回路由处理器
 */
fun interface BackToRoomHandler {

    /**
     * 返回路由回调
     *
     * @param config 房间配置
     * @param backParam 返回参数
     */
    fun backToRoom(config: FentaTiaConfig, backParam: BackToSwitchParam?)
}
