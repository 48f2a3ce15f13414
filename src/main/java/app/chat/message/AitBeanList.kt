/*
 * Holds an ArrayList of AitBean as one class, used as a TypeRegistry key.
 */
package app.chat.message

import com.lannevel.porostwo.bean.AitBean

internal class AitBeanList(
    val list: ArrayList<AitBean>
)
