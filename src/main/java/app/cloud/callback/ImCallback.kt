package app.cloud.callback

/**
 * IM 的基础回调接口。
 *
 * 子接口（ImMessageCallback、ImCustomMessageCallback）继承自本接口，
 * 在此基础上扩展特定场景的方法（如消息处理、自定义通知等）。
 */
 interface ImCallback  {

    /**
     * 结果回调。
     *
     * @param code 错误码
     * @param message 错误描述
     */
    fun onResult(code: Int, message: String?) = ImCallbackDefaults.onResult2(this, code, message)

    /**
     * DEBUG 日志回调。
     *
     * @param message 日志内容
     */
    fun onDebugLog(message: String?) = ImCallbackDefaults.onDebugLog2(this, message)



    /**
     * 登录状态变化回调。
     *
     * @param code 状态码
     * @param desc 状态描述
     */
    fun onAuthOnlineStatus(code: Int, desc: String) = ImCallbackDefaults.onAuthOnlineStatus2(this, code, desc)

    /**
     * 登出结果回调。
     *
     * @param code 错误码
     * @param message 错误描述
     */
    fun onLogoutResultCallback(code: Int, message: String?) = ImCallbackDefaults.onLogoutResultCallback2(this, code, message)

    /**
     * 登录结果回调。
     *
     * @param code 错误码
     * @param message 错误描述
     */
    fun onLoginResultCallback(code: Int, message: String?) = ImCallbackDefaults.onLoginResultCallback2(this, code, message)

    /**
     * Static no-op helpers that take the callback as first argument and never call into it, so
     * routing an event here drops it. The sub-interface Defaults objects delegate here. Names
     * ending in 2 mirror interface methods of the same base name. onImReady, onImConnected and
     * onStatusChanged have no interface counterpart.
     */
    object ImCallbackDefaults {
        /**
         * 结果回调（默认实现，no-op）。
         *
         * @param code 错误码
         * @param message 错误描述
         */
        fun onResult2 (
            callback : ImCallback,code: Int, message: String?
        ) {}

        /**
         * DEBUG 日志回调（默认实现，no-op）。
         *
         * @param message 日志内容
         */
        fun onDebugLog2 (
            callback : ImCallback,message: String?
        ) {}

        /**
         * IM 就绪回调（默认实现，no-op）。
         */
        fun onImReady (callback : ImCallback) {}

        /**
         * IM 连接回调（默认实现，no-op）。
         */
        fun onImConnected (callback : ImCallback) {}

        /**
         * 登录状态变化回调（默认实现，no-op）。
         *
         * @param code 状态码
         * @param desc 状态描述
         */
        fun onAuthOnlineStatus2(
            callback : ImCallback,
            code: Int, desc: String?
        ) {}

        /**
         * 状态变化回调（默认实现，no-op）。
         *
         * @param code 状态码
         * @param desc 状态描述
         */
        fun onStatusChanged (
            callback : ImCallback, code: Int, desc: String?
        ) {}

        /**
         * 登出结果回调（默认实现，no-op）。
         *
         * @param code 错误码
         * @param desc 错误描述
         */
        fun onLogoutResultCallback2(
            callback : ImCallback,code: Int, desc: String?
        ) {}
        /**
         * 登录结果回调（默认实现，no-op）。
         *
         * @param code 错误码
         * @param desc 错误描述
         */
        fun onLoginResultCallback2(
            callback : ImCallback,code: Int, desc: String?
        ) {}
    }
}
