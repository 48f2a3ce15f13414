/*
 * A no-argument callback that returns FamilyLotteryViewModel.resolve for the TypeProjection it was
 * built with, calling resolve afresh on every invoke.
 */
package app.supplier;

import callback.Callback2;

import type.adapters.TypeProjection;

class ResultSupplier implements Callback2 {
    private final TypeProjection source;

    public ResultSupplier(TypeProjection typeProjection) {
        this.source = typeProjection;
    }

    @Override
    public Object invoke() {
        return FamilyLotteryViewModel.resolve(this.source);
    }
}
