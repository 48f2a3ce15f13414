/*
 * Routes a query to the Answerable registered for the exact runtime class of its InquireParam.
 * register reads the parameter and answer types from the generic interface the answerer
 * implements, replaces any earlier entry for that parameter class, and removes its entry when the
 * owner is destroyed. answer returns the first exact match's result, or null when nothing matches.
 */
package com.lannevel.porostwo.utils

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lannevel.logger.Logger
import java.lang.reflect.ParameterizedType

/**
 * 按参数类型分发查询：[register] 注册 [Answerable]，[answer] 按 [InquireParam] 的类型找到对应的应答者
 *
 * 注册会在 [LifecycleOwner] 销毁时自动移除，同一参数类型重复注册时旧的会被替换
 */
object InquireCenter {

    private val registrations = ArrayList<Registration>()

    fun <Params : InquireParam, Answer> answer(params: Params): Answer? {
        // Matching uses params.javaClass, so a subclass of a registered parameter type finds no
        // answerer. A null result can also come from the answerer itself.
        return registrations.find { it.matches(params.javaClass) }?.getAnswerable()?.let {
            it as? Answerable<Params, Answer>
        }?.answer(params = params)
    }

    fun <Params : InquireParam, Answer> register(owner: LifecycleOwner, ans: Answerable<Params, Answer>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            Logger.log("can't register on Destroy")
            return
        }
        // The answerer's own class must implement Answerable directly, with concrete classes as
        // type arguments. An interface inherited from a superclass, or a type variable as an
        // argument, fails these lookups, and register then returns without registering.
        val genericInterfaces = ans.javaClass.genericInterfaces.mapNotNull { it as? ParameterizedType }
            .find { it.rawType == Answerable::class.java }?:return
        val paramsClass = genericInterfaces.actualTypeArguments[0] as? Class<*>?:return
        val answerclass = genericInterfaces.actualTypeArguments[1] as? Class<*>?:return
        // A second registration for the same parameter class evicts the first, so the newest
        // answerer wins. When the evicted answerer's owner is destroyed, its observer finds
        // nothing left to remove.
        if (registrations.any { it.matches(paramsClass) }) {
            Logger.log("can't register already contains: $paramsClass")
            registrations.removeAll { it.matches(paramsClass) }
        }
        val registration = Registration(
            paramsClass,
            answerclass,
            ans
        )
        synchronized(InquireCenter::class){
            registrations.add(registration)
        }
        Logger.log("register InquireParam: $paramsClass")
        // auto remove when on destroy
        owner.lifecycle.addObserver(object : LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when(event){
                    Lifecycle.Event.ON_DESTROY -> {
                        synchronized(InquireCenter::class){
                            registrations.remove(registration)
                        }
                        Logger.log("remove InquireParam ON_DESTROY: $paramsClass")
                    }
                    else ->{}
                }
            }
        })
    }

    interface Answerable<Params : InquireParam, Answer> {
        fun answer(params: Params): Answer
    }

    @Keep
    sealed class InquireParam(val data: Any ?=null) {
        object NoDataParamA : InquireParam()

        class FamilyIdParam(familyId: String) : InquireParam(data = familyId)

        object NoDataParamB : InquireParam()

        object NoDataParamC : InquireParam()

        object NoDataParamD : InquireParam()

        object NoDataParamE : InquireParam()
    }



    private class Registration(
        private val paramsType: Class<*>,
        private val answerType: Class<*>,
        private val answerAble: Answerable<*, *>
    ) {

        fun getAnswerable(): Answerable<*, *> = answerAble

        fun matches(params: Class<*>): Boolean {
            return this.paramsType == params
        }
    }
}
