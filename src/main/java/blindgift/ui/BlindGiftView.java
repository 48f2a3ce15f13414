package blindgift.ui;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lannevel.porostwo.bean.BlindGiftBean;
import com.lannevel.porostwo.bean.GiftItem;
import com.lannevel.porostwo.bean.RandomBlindGiftBean;

/**
 * Content of the close-friend blind gift dialog: the dialog adds getContentView(), binds the gift
 * with setData, wires the send, high-send, random and close buttons (a style without one returns
 * null) and reads the chosen gift and the random chances left.
 */
public interface BlindGiftView {

    ViewGroup getContentView();

    void setData(BlindGiftBean data);

    void showRandomResult(RandomBlindGiftBean gift);

    @Nullable
    View getSendBtn();

    @Nullable
    View getHighSendBtn();

    @Nullable
    View getRandomBtn();

    @Nullable
    View getCloseBtn();

    @Nullable
    GiftItem getSelectGiftInfo();

    int getRandomCount();

    void onDismiss();
}
