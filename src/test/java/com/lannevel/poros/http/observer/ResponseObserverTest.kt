/*
 * Feeds raw envelope strings to onNext on the two observer kinds and records each callback as one
 * line in calls, so order and arguments are compared in a single assertion. The object observer is
 * expected to copy code and msg onto the bean and keep the data as text. The list observer
 * succeeds only when code is 0 and data is an array.
 */
package com.lannevel.poros.http.observer

import com.lannevel.poros.entity.BaseBean
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the backend's envelope ({"code", "msg", "data"}) reaches the callbacks of every request. */
class ResponseObserverTest {

    /**
     * The bean that the envelopes' data is parsed into; code, msg and dataJsonFromServer come from
     * BaseBean.
     */
    class Profile : BaseBean() {
        var nick_name: String? = null
    }

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty calls list.
     */
    private val calls = mutableListOf<String>()

    private val objectObserver = object : ObjectObserver<Profile>() {
        override fun success(result: Profile) {
            calls += "success ${result.code} ${result.msg} ${result.nick_name} ${result.dataJsonFromServer}"
        }

        override fun failed(result: Profile) {
            calls += "failed ${result.code} ${result.msg}"
        }
    }

    private val listObserver = object : ListObjectObserver<Profile>() {
        override fun onListSuccess(t: List<Profile>, msg: String) {
            calls += "list ${t.map { it.nick_name }} $msg"
        }

        override fun onListFailed(t: List<Profile>?, code: Int, msg: String) {
            calls += "listFailed ${t?.size} $code $msg"
        }

        override fun onCodeError(code: Int, msg: String) {
            calls += "codeError $code $msg"
        }
    }

    @Test
    fun objectEnvelopeCarriesCodeAndMsgOntoTheBean() {
        objectObserver.onNext("""{"code":0,"msg":"ok","data":{"nick_name":"Ann"}}""")
        // With msg absent and data null, the bean still reaches success with an empty msg, a null
        // name and {} as its data text, as the expected line shows.
        objectObserver.onNext("""{"code":0,"data":null}""")
        // A non-zero code with an empty object goes to failed, carrying the server's code and msg.
        objectObserver.onNext("""{"code":17039,"msg":"coins short","data":{}}""")
        assertEquals(
            listOf(
                "success 0 ok Ann {\"nick_name\":\"Ann\"}",
                "success 0  null {}",
                "failed 17039 coins short"
            ),
            calls
        )
    }

    @Test
    fun objectEnvelopeWithoutACodeEndsInFailed() {
        // With no code at all, the call ends in failed with -1 and the default failure message,
        // even though data is present.
        objectObserver.onNext("""{"msg":"ok","data":{"nick_name":"Ann"}}""")
        assertEquals(listOf("failed -1 请求失败，请稍后再试"), calls)
    }

    @Test
    fun listEnvelopeSucceedsOnlyWithAnArray() {
        listObserver.onNext("""{"code":0,"msg":"","data":[{"nick_name":"Ann"},{"nick_name":"Bo"}]}""")
        listObserver.onNext("""{"code":0,"msg":"","data":[]}""")
        // Code 0 with an object where an array belongs goes to onCodeError with code 0 and the
        // server's msg. Code 20000 with an array goes to onListFailed with the parsed one-item
        // list.
        listObserver.onNext("""{"code":0,"msg":"odd","data":{"nick_name":"Ann"}}""")
        listObserver.onNext("""{"code":20000,"msg":"short","data":[{"nick_name":"Ann"}]}""")
        assertEquals(
            listOf("list [Ann, Bo] ", "list [] ", "codeError 0 odd", "listFailed 1 20000 short"),
            calls
        )
    }
}
