package rx

import com.lannevel.poros.entity.BaseBean
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** The emitter a request's answer is handed to: RxJava's ObservableEmitter of the answer bean. */
typealias Emitter = ObservableEmitter<BaseBean>

/** A source that hands a request's answer to its emitter: RxJava's ObservableOnSubscribe. */
typealias EmitterSource = ObservableOnSubscribe<BaseBean>
