/*
 * Declares what a classifier type exposes: its supertypes as DensityUtils values, substitution
 * through a KotlinTypeRefiner, its nullability, and its Kotlin declaration descriptor, built-ins
 * and type parameters. It extends ClassifierMarker, so it can be passed where that marker is
 * expected.
 */
package type.adapters;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import model.ClassifierMarker;

public interface ClassifierType extends ClassifierMarker {
    Collection<DensityUtils> getSupertypes();
    ClassifierType substitute(KotlinTypeRefiner substitutor);
    boolean isMarkedNullable();
    /**
     * Returns the ClassifierDescriptor, which is a different type from the KotlinTypeRefiner
     * that substitute takes.
     */
    kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor getDeclarationDescriptor();
    kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns getBuiltIns();
    List<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor> getParameters();
}
