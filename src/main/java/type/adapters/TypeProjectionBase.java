/*
 * Gives every TypeProjection subclass value equality, a hash and a text form, built from
 * isStarProjection, getVariance and getType.
 */
package type.adapters;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class TypeProjectionBase implements TypeProjection {
    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TypeProjection)) return false;
        TypeProjection other = (TypeProjection) obj;
        if (this.isStarProjection() != other.isStarProjection()) return false;
        if (this.getVariance() != other.getVariance()) return false;
        if (!getType().equals(other.getType())) return false;
        return true;
    }
    /**
     * For example, a star projection whose type is not special hashes to its variance hash times
     * 31, plus 17.
     */
    @Override public int hashCode() {
        int result = getVariance().hashCode();
        // fixed values stand in for special types and star projections
        result = result * 31 + (TypeChecks.isSpecialType(getType()) ? 19 : (isStarProjection() ? 17 : getType().hashCode()));
        return result;
    }
    @Override public String toString() {
        if (isStarProjection()) return "*";
        // Invariant projections print just the type; other projections print the variance, a
        // space, then the type.
        if (getVariance() == Variance.INVARIANT) return getType().toString();
        return getVariance() + " " + getType();
    }
}
