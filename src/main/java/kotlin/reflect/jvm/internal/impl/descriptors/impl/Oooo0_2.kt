/*
 * Declares a field descriptor that carries its annotations through AnnotatedImpl and keeps the
 * property descriptor it was built for.
 */
package kotlin.reflect.jvm.internal.impl.descriptors.impl

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotatedImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.FieldDescriptor

class Oooo0_2(annotations: Annotations, correspondingProperty: PropertyDescriptor) :
    AnnotatedImpl(annotations), FieldDescriptor {
    /**
     * Holds the constructor's property descriptor.
     */
    private val OooOO0o: PropertyDescriptor = correspondingProperty
}
