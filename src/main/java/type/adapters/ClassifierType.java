package type.adapters;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.checker.OooOO0_2;

import model.ClassifierMarker;

public interface ClassifierType extends ClassifierMarker {
    Collection<DensityUtils> getSupertypes();
    ClassifierType substitute(OooOO0_2 substitutor);
    boolean isMarkedNullable();
    /**
     * Returns the descriptors-package OooOO0_2, which is a different type from the checker
     * OooOO0_2 that substitute takes.
     */
    kotlin.reflect.jvm.internal.impl.descriptors.OooOO0_2 getDeclarationDescriptor();
    kotlin.reflect.jvm.internal.impl.builtins.OooOOOO_2 getBuiltIns();
    List<kotlin.reflect.jvm.internal.impl.descriptors.o00oOoo_2> getParameters();
}
