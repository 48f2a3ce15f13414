/*
 * Wraps a list of TextChannelBean, where a null list stays distinct from an empty one.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.porostwo.bean.TextChannelBean

class TextChannelListBean(val list: List<TextChannelBean>?)
