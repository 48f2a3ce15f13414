/*
 * Fixes the presenter's view type to CoupleCardView and adds no members.
 */
package couple.card;

import base.presenter.WeakViewPresenter;

public abstract class CoupleCardBasePresenter extends WeakViewPresenter<CoupleCardView> {
}
