package type.adapters;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.OooOO0_2;

import model.ProjectionMarker;

/**
 * refine takes the checker OooOO0_2 and returns a TypeProjection, not a type.
 */
public interface TypeProjection extends ProjectionMarker {
    boolean isStarProjection();
    Variance getVariance();
    TypeProjection refine(OooOO0_2 refiner);
    DensityUtils getType();
}
