package com.lannevel.poros.http.observer

import com.lannevel.poros.entity.BaseBean

/** A request observer handed to subscribeWithViewModel in its own overload; it parses like ObjectObserver. */
abstract class HttpCallbackObserver<R : BaseBean> : ObjectObserver<R>()
