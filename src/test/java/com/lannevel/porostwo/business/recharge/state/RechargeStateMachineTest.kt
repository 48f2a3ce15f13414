/*
 * Drives RechargeStateMachine through a fake StateMachineAction that answers each request at once,
 * from values the test sets, and records every request and shown result as a string, in order.
 * Because the fake answers inside each call, one startCreate() runs the whole chain (create, pay,
 * query, show) before it returns. Each test therefore checks the flow by comparing the step list.
 * The tests cover the paid path, three ways a recharge ends in an error result, and events the
 * machine ignores in states that don't take them.
 */
package com.lannevel.porostwo.business.recharge.state

import com.lannevel.porostwo.bean.PayInfo
import com.lannevel.porostwo.bean.RechargeResultInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recharge flow: create the order, pay it, ask for its result, show the result, start again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RechargeStateMachineTest {

    /** Answers the machine's requests as the test sets them, and notes each request and result shown. */
    private class Flow : RechargeStateMachine.StateMachineAction {
        /**
         * Ordered record of requests and results; the assertions compare it whole, so an extra or
         * reordered step fails a test.
         */
        val steps = mutableListOf<String>()
        /**
         * Orders handed out by createOrder, one per call, front first; a call with the list empty
         * throws from first().
         */
        var created: List<PayInfo> = emptyList()
        /**
         * Stands in for the pay app: it gets the order and the machine's callback, and by default
         * never calls it, which leaves the machine waiting on payment.
         */
        var paid: (PayInfo?, (Boolean, String?, Int, String?) -> Unit) -> Unit = { _, _ -> }
        /**
         * The result given to every query; null unless a test sets it.
         */
        var queried: RechargeResultInfo? = null

        override fun closeOrder(payInfo: PayInfo?) {
            // Recorded like the other requests, so a close in any checked path would show in the
            // step list.
            steps += "close ${payInfo?.orderId}"
        }

        override fun log(msg: String) {}

        override fun showResult(code: Int, msg: String?, coin: String?) {
            steps += "result $code $msg $coin"
        }

        override fun createOrder(callback: (PayInfo) -> Unit) {
            steps += "create"
            // Takes the front order and drops it from the list, so a second recharge gets the next
            // order (o5 after o4 in the last test).
            val answer = created.first()
            created = created.drop(1)
            callback(answer)
        }

        override fun queryOrder(orderId: String?, callback: (RechargeResultInfo?) -> Unit) {
            steps += "query $orderId"
            // Answers at once, inside the call, with the preset result.
            callback(queried)
        }

        override fun payOrder(payInfo: PayInfo?, callback: (Boolean, String?, Int, String?) -> Unit) {
            steps += "pay ${payInfo?.orderId}"
            paid(payInfo, callback)
        }
    }

    /**
     * PayInfo with only the order id set; the other fields keep their defaults.
     */
    private fun order(id: String) = PayInfo(orderId = id)

    @Test
    fun paidOrderIsQueriedAndItsCoinsShown() {
        val flow = Flow()
        flow.created = listOf(order("o1"))
        // Payment succeeds and hands the order id back, so the query that follows asks for o1.
        flow.paid = { info, answer -> answer(true, info?.orderId, 0, "success") }
        flow.queried = RechargeResultInfo(coin = "60")
        val machine = RechargeStateMachine.create(flow)

        machine.startCreate()

        // The shown result carries code 0, a null message and the queried coin amount, 60.
        assertEquals(listOf("create", "pay o1", "query o1", "result 0 null 60"), flow.steps)
    }

    @Test
    fun failedOrUnpaidStepsEndInAnErrorResult() {
        val refused = Flow()
        // This order has code 17001 and no id; the machine shows that code with its fixed create
        // message and goes no further.
        refused.created = listOf(PayInfo().apply { code = 17001 })
        RechargeStateMachine.create(refused).startCreate()
        assertEquals(listOf("create", "result 17001 创建订单失败 null"), refused.steps)

        val unpaid = Flow()
        unpaid.created = listOf(order("o2"))
        // Payment fails with code 6001; the result shows that code and the fixed pay message, and
        // no query is made.
        unpaid.paid = { _, answer -> answer(false, null, 6001, null) }
        RechargeStateMachine.create(unpaid).startCreate()
        assertEquals(listOf("create", "pay o2", "result 6001 支付订单失败/取消 null"), unpaid.steps)

        val lost = Flow()
        lost.created = listOf(order("o3"))
        // Payment succeeds, but queried keeps its null default, so the query returns nothing.
        lost.paid = { info, answer -> answer(true, info?.orderId, 0, null) }
        RechargeStateMachine.create(lost).startCreate()
        // With no query result, the shown result falls back to code -1, with no message and no
        // coins.
        assertEquals("result -1 null null", lost.steps.last())
    }

    @Test
    fun eventsAStateDoesNotTakeAreIgnoredAndTheMachineStartsAgainAfterAResult() {
        val flow = Flow()
        flow.created = listOf(order("o4"), order("o5"))
        val machine = RechargeStateMachine.create(flow)

        // Nothing is being paid yet: a pay failure or a query has nothing to act on.
        machine.onPayFailed(1, "x")
        // A query before any order is ignored as well: no request reaches the fake.
        machine.startQuery("o0")
        assertEquals(emptyList<String>(), flow.steps)

        // The order waits for the pay app; its failure is shown, then a new recharge creates a new order.
        machine.startCreate()
        // The fake pay never answers, so the machine is still waiting on payment; this failure
        // ends the recharge with code -2.
        machine.onPayFailed(-2, null)
        // After a shown result, a new start creates the second order, o5, and waits on its payment
        // again.
        machine.startCreate()
        assertEquals(listOf("create", "pay o4", "result -2 支付订单失败/取消 null", "create", "pay o5"), flow.steps)
    }
}
