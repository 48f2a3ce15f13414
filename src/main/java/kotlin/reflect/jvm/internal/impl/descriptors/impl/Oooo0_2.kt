package kotlin.reflect.jvm.internal.impl.descriptors.impl

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor as o0000O0O_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotatedImpl as OooO0O0_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as OooO_2
import kotlin.reflect.jvm.internal.impl.descriptors.FieldDescriptor as o00oO0o_2

class Oooo0_2(annotations: OooO_2, correspondingProperty: o0000O0O_2) :
    OooO0O0_2(annotations), o00oO0o_2 {
    /**
     * This keeps the property given at construction, while the annotations go to the superclass
     * constructor.
     */
    private val OooOO0o: o0000O0O_2 = correspondingProperty
}
