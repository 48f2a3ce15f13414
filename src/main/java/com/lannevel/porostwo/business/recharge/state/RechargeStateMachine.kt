/*
 * Drives one recharge through create, pay, query and show-result steps, using a five-state graph
 * built on the generic StateMachine with an Empty state at the start. Events are fired by the
 * public methods and by callbacks from StateMachineAction, and every transition passes through
 * onStateChanged. There, the side effect picks the next host call, which runs on the UI thread.
 * Payloads travel between steps through the eventData map, keyed by the event that consumes them,
 * so a payload has to be stored before its event is fired. A finished cycle fires OnEmpty, which
 * clears the map and returns the machine to Empty for the next startCreate.
 */
package com.lannevel.porostwo.business.recharge.state

import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.porostwo.bean.PayInfo
import com.lannevel.porostwo.bean.RechargeResultInfo
import unnamed.StateMachine
import app.utils.LogUtils2

/**
 * 充值流程的核心状态机
 */
class RechargeStateMachine(private val action: StateMachineAction) {

    /**
     * Assigned once in init; callers still use the safe call, so a fire on a null machine would do
     * nothing.
     */
    private var stateMachine: StateMachine<RechargeState, Event, SideEffect>? = null
    /**
     * Holds one slot per event: OnOrderPay holds a PayInfo, OnOrderQuery an order id String and
     * OnOrderResult a RechargeResultInfo or null; a later write to the same event replaces the
     * earlier one.
     */
    private val eventData = HashMap<Event, Any?>()

    init {
        // Builds the transition graph once per instance; the same graph serves every recharge
        // cycle that this object runs.
        stateMachine = StateMachine.create { init(this@RechargeStateMachine) }
    }

    /**
     * Each inState block lists only the events that state accepts, so an event fired in any other
     * state gives no Effect transition and onStateChanged ignores it.
     */
    private fun StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.init(machine: RechargeStateMachine) {
        // 设置入口 InitialState
        initialState(RechargeState.EmptyState)

        inState<RechargeState.EmptyState> {
            buildEmptyState(this)
        }

        inState<RechargeState.OrderCreateState> {
            buildOrderCreateState(this)
        }

        inState<RechargeState.OrderPayState> {
            buildOrderPayState(this)
        }

        inState<RechargeState.OrderQueryState> {
            buildOrderQueryState(this)
        }

        inState<RechargeState.OrderResultState> {
            buildOrderResultState(this)
        }

        // Called for each fire, whether or not the event was accepted; onStateChanged acts only on
        // Effect transitions.
        onTransition {
            // 处理所有传递
            machine.onStateChanged(it)
        }

    }

    private fun buildEmptyState(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.EmptyState>
    ) {
        // Empty accepts only OnOrderCreate; its CreateOrder side effect makes onStateChanged call
        // requestCreateOrder.
        builder.on<Event.OnOrderCreate>() {
            emptyToOrderCreate(builder, this, it)
        }
    }

    /**
     * Each of the helpers below builds one edge in the same way, returning the target state with
     * the side effect that onStateChanged switches on; none reads its event argument.
     */
    private fun emptyToOrderCreate(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.EmptyState>,
        emptyState: RechargeState.EmptyState,
        createEvent: Event.OnOrderCreate
    ): StateMachine.Graph.State.TransitionTarget<RechargeState, SideEffect> {
        return with(builder) {
            LogUtils2.logWithTagSecondary("RechargeStateMachine", "EmptyState transitionTo OrderCreateState ")
            transitionTo(emptyState, RechargeState.OrderCreateState, SideEffect.CreateOrder)
        }
    }

    private fun buildOrderCreateState(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.OrderCreateState>
    ) {

        builder.on<Event.OnOrderPay>() {
            createToPay(builder, this, it)
        }

        // This is the failure edge: handleCreateOrderResult fires OnOrderResult when the created
        // PayInfo is not successful.
        builder.on<Event.OnOrderResult>() {
            createToResult(builder, this, it)
        }
    }

    private fun createToResult(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.OrderCreateState>,
        orderCreateState: RechargeState.OrderCreateState,
        orderResultEvent: Event.OnOrderResult
    ): StateMachine.Graph.State.TransitionTarget<RechargeState, SideEffect> {
        return with(builder) {
            LogUtils2.logWithTagSecondary("RechargeStateMachine", "OrderCreateState transitionTo OrderResultState ")
            transitionTo(orderCreateState, RechargeState.OrderResultState, SideEffect.ResultOrder)
        }
    }

    private fun createToPay(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.OrderCreateState>,
        orderCreateState: RechargeState.OrderCreateState,
        orderPayEvent: Event.OnOrderPay
    ): StateMachine.Graph.State.TransitionTarget<RechargeState, SideEffect> {
        return with(builder) {
            LogUtils2.logWithTagSecondary("RechargeStateMachine", "OrderCreateState transitionTo OrderPayState ")
            transitionTo(orderCreateState, RechargeState.OrderPayState, SideEffect.PayOrder)
        }
    }

    private fun buildOrderPayState(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.OrderPayState>
    ) {

        // OrderPay has three exits: query after a successful payment, result after a failed one,
        // or a new order.
        builder.on<Event.OnOrderQuery>() {
            payToQuery(builder, this, it)
        }

        builder.on<Event.OnOrderResult>() {
            payToResult(builder, this, it)
        }

        // Re-firing OnOrderCreate while paying closes the current order and creates a fresh one,
        // through the ReCreateOrder side effect, instead of starting from Empty.
        builder.on<Event.OnOrderCreate>() {
            payToReCreate(builder, this, it)
        }
    }

    private fun payToResult(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.OrderPayState>,
        orderPayState: RechargeState.OrderPayState,
        orderResultEvent: Event.OnOrderResult
    ): StateMachine.Graph.State.TransitionTarget<RechargeState, SideEffect> {
        return with(builder) {
            LogUtils2.logWithTagSecondary("RechargeStateMachine", "OrderPayState transitionTo OrderResultState ")
            transitionTo(orderPayState, RechargeState.OrderResultState, SideEffect.ResultOrder)
        }
    }

    private fun payToQuery(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.OrderPayState>,
        orderPayState: RechargeState.OrderPayState,
        orderQueryEvent: Event.OnOrderQuery
    ): StateMachine.Graph.State.TransitionTarget<RechargeState, SideEffect> {
        return with(builder) {
            LogUtils2.logWithTagSecondary("RechargeStateMachine", "OrderPayState transitionTo OrderQueryState ")
            transitionTo(orderPayState, RechargeState.OrderQueryState, SideEffect.QueryOrder)
        }
    }

    private fun payToReCreate(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.OrderPayState>,
        orderPayState: RechargeState.OrderPayState,
        orderCreateEvent: Event.OnOrderCreate
    ): StateMachine.Graph.State.TransitionTarget<RechargeState, SideEffect> {
        return with(builder) {
            // Unlike the other edges, this one writes no log line.
            transitionTo(orderPayState, RechargeState.OrderCreateState, SideEffect.ReCreateOrder)
        }
    }

    private fun buildOrderQueryState(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.OrderQueryState>
    ) {

        // OrderQuery has a single exit; whatever the query callback returns, including null, leads
        // to the result.
        builder.on<Event.OnOrderResult>() {
            queryToResult(builder, this, it)
        }
    }


    private fun queryToResult(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.OrderQueryState>,
        orderQueryState: RechargeState.OrderQueryState,
        orderResultEvent: Event.OnOrderResult
    ): StateMachine.Graph.State.TransitionTarget<RechargeState, SideEffect> {
        return with(builder) {
            LogUtils2.logWithTagSecondary("RechargeStateMachine", "OrderQueryState transitionTo OrderResultState ")
            transitionTo(orderQueryState, RechargeState.OrderResultState, SideEffect.ResultOrder)
        }
    }


    private fun buildOrderResultState(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.OrderResultState>
    ) {

        // OnEmpty is fired by showOrderResult right after the host shows the result, so a cycle
        // ends here by itself.
        builder.on<Event.OnEmpty>() {
            resultToEmpty(builder, this, it)
        }

    }

    private fun resultToEmpty(
        builder: StateMachine.GraphBuilder<RechargeState, Event, SideEffect>.StateBuilder<RechargeState.OrderResultState>,
        orderResultState: RechargeState.OrderResultState,
        emptyEvent: Event.OnEmpty
    ): StateMachine.Graph.State.TransitionTarget<RechargeState, SideEffect> {
        return with(builder) {
            LogUtils2.logWithTagSecondary("RechargeStateMachine", "OrderResultState transitionTo EmptyState ")
            transitionTo(orderResultState, RechargeState.EmptyState, SideEffect.FinishOrder)
        }
    }

    /**
     * Reads the payload for the side effect's step from eventData, then hands the host call to
     * ThreadUtils.runOnUiThread, which runs the block at once when already on the main thread and
     * otherwise posts it there.
     */
    private fun onStateChanged(transition: StateMachine.Transition<out RechargeState, out Event, out SideEffect>) {
        when (transition) {
            is StateMachine.Transition.Effect<out RechargeState, out Event, out SideEffect> -> {
                when (transition.sideEffect) {
                    SideEffect.CreateOrder -> {
                        LogUtils2.logWithTagSecondary("RechargeStateMachine", "onTransition sideEffect CreateOrder ")
                        action.log("OnTransition create order")

                        ThreadUtils.runOnUiThread {
                            requestCreateOrder(this)
                        }
                    }
                    SideEffect.ReCreateOrder -> {
                        LogUtils2.logWithTagSecondary("RechargeStateMachine", "onTransition sideEffect ReCreateOrder ")
                        ThreadUtils.runOnUiThread {
                            requestReCreateOrder(this)
                        }
                    }
                    SideEffect.PayOrder -> {
                        LogUtils2.logWithTagSecondary("RechargeStateMachine", "onTransition sideEffect PayOrder ")
                        // The PayInfo put here by handleCreateOrderResult or handleReCreateResult;
                        // the safe cast leaves payInfo null if the slot is empty or holds another
                        // type.
                        val payInfo = eventData[Event.OnOrderPay] as? PayInfo
                        action.log("OnTransition pay order, payInfo is ${payInfo?.recharge_data}")
                        ThreadUtils.runOnUiThread {
                            payOrderAsync(this, payInfo)
                        }
                    }
                    SideEffect.QueryOrder -> {
                        LogUtils2.logWithTagSecondary("RechargeStateMachine", "onTransition sideEffect QueryOrder ")
                        // Set by handlePayResult or startQuery; for example, a successful payment
                        // that reports a null orderId arrives here as an empty string.
                        val orderId = eventData[Event.OnOrderQuery] as? String
                        action.log("OnTransition query order, orderId: $orderId")
                        ThreadUtils.runOnUiThread {
                            queryOrderAsync(this, orderId)
                        }
                    }
                    SideEffect.ResultOrder -> {
                        LogUtils2.logWithTagSecondary("RechargeStateMachine", "onTransition sideEffect ResultOrder ")
                        // May be null when the query callback returned null; showOrderResult then
                        // substitutes -1 as the code.
                        val result = eventData[Event.OnOrderResult] as? RechargeResultInfo
                        action.log("OnTransition result order, result: $result")
                        ThreadUtils.runOnUiThread {
                            showOrderResult(this, result)
                        }
                    }
                    SideEffect.FinishOrder -> {
                        LogUtils2.logWithTagSecondary("RechargeStateMachine", "onTransition sideEffect FinishOrder ")
                        action.log("OnTransition finish order")
                        // Dropping every payload here keeps the next cycle from reading an old
                        // PayInfo, order id or result.
                        eventData.clear()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    // 创建订单
    private fun requestCreateOrder(machine: RechargeStateMachine) {
        // The host reports the created order through the callback, which decides the next event.
        machine.action.createOrder {
            handleCreateOrderResult(this, it)
        }
    }

    /**
     * Stores the payload before firing, because the side effect that the fire triggers reads it
     * from eventData.
     */
    private fun handleCreateOrderResult(machine: RechargeStateMachine, payInfo: PayInfo) {
        if (payInfo.successful()) {
            machine.eventData[Event.OnOrderPay] = payInfo
            machine.stateMachine?.fire(Event.OnOrderPay)
            machine.action.log("OnTransition create order success transition to OnOrderPay, orderId ${payInfo.orderId}")
        } else {
            // A failed create skips payment: the error result, with the given code and msg or a
            // default message, goes straight to OrderResult.
            machine.eventData[Event.OnOrderResult] =
                RechargeResultInfo.getErrorResult(payInfo.code, payInfo.msg ?: "创建订单失败")
            machine.stateMachine?.fire(Event.OnOrderResult)
            machine.action.log("OnTransition create order fail transition to OnOrderResult, code is ${payInfo.code}, msg is ${payInfo.msg}")
        }
    }

    // 重新创建订单
    private fun requestReCreateOrder(machine: RechargeStateMachine) {
        // Takes the PayInfo of the order now being paid, so that this order can be closed before a
        // new one replaces it in the same slot.
        val payInfo = machine.eventData[Event.OnOrderPay] as? PayInfo
        ThreadUtils.runOnUiThread {
            closeAndRecreateOrder(machine, payInfo)
        }
    }

    private fun closeAndRecreateOrder(machine: RechargeStateMachine, payInfo: PayInfo?) {
        // closeOrder is called with no wait for any outcome, and createOrder follows at once.
        machine.action.closeOrder(payInfo)
        machine.action.log("OnTransition re create order, close order: ${payInfo?.orderId}")
        machine.action.log("OnTransition re create order, create new order")

        machine.action.createOrder {
            handleReCreateResult(machine, it)
        }
    }

    /**
     * Works like handleCreateOrderResult, and a success overwrites the OnOrderPay slot with the
     * new order.
     */
    private fun handleReCreateResult(machine: RechargeStateMachine, payInfo: PayInfo) {
        if (payInfo.successful()) {
            machine.eventData[Event.OnOrderPay] = payInfo
            machine.stateMachine?.fire(Event.OnOrderPay)
            machine.action.log("OnTransition re create order success transition to OnOrderPay, new orderId ${payInfo.orderId}")
        } else {
            machine.eventData[Event.OnOrderResult] =
                RechargeResultInfo.getErrorResult(payInfo.code, payInfo.msg ?: "创建订单失败")
            machine.stateMachine?.fire(Event.OnOrderResult)
            machine.action.log("OnTransition re create order fail transition to OnOrderResult, code is ${payInfo.code}, msg is ${payInfo.msg}")
        }
    }

    // 支付订单
    private fun payOrderAsync(machine: RechargeStateMachine, payInfo: PayInfo?) {
        // The callback reports success, order id, code and message; handlePayResult uses the id on
        // success and the code and message on failure.
        machine.action.payOrder(payInfo) { success, orderId, code, msg ->
            handlePayResult(machine, success, orderId, code, msg)
        }
    }

    private fun handlePayResult(machine: RechargeStateMachine, success: Boolean, orderId: String?, code: Int, msg: String?) {
        if (success) {
            // A null orderId is stored as an empty string, so the query step still receives a
            // String.
            machine.eventData[Event.OnOrderQuery] = orderId ?: ""
            machine.stateMachine?.fire(Event.OnOrderQuery)
            machine.action.log("OnTransition pay order success transition to OnOrderQuery")
        } else {
            // For example, success false with code 3 and a null msg stores an error result with
            // code 3 and the default failure message, then moves to OrderResult.
            machine.eventData[Event.OnOrderResult] =
                RechargeResultInfo.getErrorResult(code, msg ?: "支付订单失败/取消")
            machine.stateMachine?.fire(Event.OnOrderResult)
            machine.action.log("OnTransition pay order fail transition to OnOrderResult")
        }
    }

    // 查询订单
    private fun queryOrderAsync(machine: RechargeStateMachine, orderId: String?) {
        machine.action.queryOrder(orderId) {
            handleQueryResult(machine, it)
        }
    }

    private fun handleQueryResult(machine: RechargeStateMachine, result: RechargeResultInfo?) {
        // The result is stored unchecked, null included; an error and a success both go to
        // OrderResult the same way.
        machine.eventData[Event.OnOrderResult] = result
        machine.stateMachine?.fire(Event.OnOrderResult)
        machine.action.log("OnTransition query order result: $result")
    }

    // 展示结果
    private fun showOrderResult(machine: RechargeStateMachine, result: RechargeResultInfo?) {
        // A null result is shown as code -1 with a null msg and coin.
        machine.action.showResult(result?.code ?: -1, result?.msg, result?.coin)
        // Firing OnEmpty here triggers FinishOrder, which clears eventData; showResult therefore
        // has to use its arguments, not the map.
        machine.stateMachine?.fire(Event.OnEmpty)
    }

    // 公开 API
    fun startCreate() {
        // Has an effect only in Empty, which starts a cycle, or in OrderPay, which recreates the
        // order; other states do not accept this event.
        stateMachine?.fire(Event.OnOrderCreate)
    }

    fun startQuery(orderId: String) {
        // The id is stored first so the QueryOrder side effect can read it; in this graph only
        // OrderPay accepts OnOrderQuery.
        eventData[Event.OnOrderQuery] = orderId
        stateMachine?.fire(Event.OnOrderQuery)
    }

    /**
     * Lets the host end a payment with an error; OrderCreate, OrderPay and OrderQuery accept
     * OnOrderResult, and Empty and OrderResult do not.
     */
    fun onPayFailed(code: Int, msg: String?) {
        eventData[Event.OnOrderResult] = 
            RechargeResultInfo.getErrorResult(code, msg ?: "支付订单失败/取消")
        stateMachine?.fire(Event.OnOrderResult)
    }

    fun reset() {
    }

    /**
     * The host side that does the actual work; the three calls with callbacks must report back by
     * invoking the callback, or the machine stays in its current state.
     */
    interface StateMachineAction {
        fun closeOrder(payInfo: PayInfo?)
        fun log(msg: String)
        fun showResult(code: Int, msg: String?, coin: String?)
        fun createOrder(callback: (PayInfo) -> Unit)
        fun queryOrder(orderId: String?, callback: (RechargeResultInfo?) -> Unit)
        fun payOrder(payInfo: PayInfo?, callback: (Boolean, String?, Int, String?) -> Unit)

    }

    companion object {
        /**
         * Factory that gives the same result as calling the constructor directly.
         */
        fun create(action: StateMachineAction) = RechargeStateMachine(action)
    }

}
