package type.adapters;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import model.ProjectionMarker;

/**
 * refine takes the checker KotlinTypeRefiner and returns a TypeProjection, not a type.
 */
public interface TypeProjection extends ProjectionMarker {
    boolean isStarProjection();
    Variance getVariance();
    TypeProjection refine(KotlinTypeRefiner refiner);
    DensityUtils getType();
}
