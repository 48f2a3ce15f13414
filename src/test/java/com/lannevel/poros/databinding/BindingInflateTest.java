/*
 * Inflates a range of layouts through their view binding classes under Robolectric, so a layout
 * that lacks a view its binding needs fails the test when bind() throws. Each check asserts that
 * the root or a named view is non-null after inflate. The merge-layout binding takes its parent,
 * and the three-argument inflate is checked to attach the root to the parent given.
 */
package com.lannevel.poros.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.lannevel.libsprite.databinding.DialogGoldenBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Layouts inflate through their binding classes: a view a binding needs that a layout lacks makes bind() throw. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflateTest {

    /**
     * One inflater built from the application context serves every test, so no activity theme
     * applies.
     */
    private final LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());

    @Test
    public void welcomeAndLoginLayoutsBind() {
        ActivityWelcomeBinding welcome = ActivityWelcomeBinding.inflate(inflater);
        assertNotNull(welcome.getRoot());
        ActivityLoginV2Binding login = ActivityLoginV2Binding.inflate(inflater);
        assertNotNull(login.getRoot());
    }

    /** A sample across the kinds: given bindings with custom views, bindings added for the code, a merge layout. */
    @Test
    public void sampleOfLayoutsBind() {
        // Reading a named field as well as inflating checks that the binding found that view in
        // the layout.
        assertNotNull(DialogCommonBinding.inflate(inflater).tvConfirm);
        assertNotNull(ActivityApplyLeaderBinding.inflate(inflater).getRoot());
        assertNotNull(ActivitySettingBinding.inflate(inflater).cbAdventureBellBox);
        assertNotNull(DialogCpSuccessBinding.inflate(inflater).ivConfirm);
        assertNotNull(ItemUnionV2FamilyRoomCardBinding.inflate(inflater).flAvatar4);
        assertNotNull(DialogGoldenBinding.inflate(inflater).tvConfirm);
        assertNotNull(ItemCanInviteUserBinding.inflate(inflater).tvNickName);
        assertNotNull(DialogFamilyUserInfoBinding.inflate(inflater).getRoot());
        assertNotNull(FamilyItemChatroomV2BaseBinding.inflate(inflater).getRoot());
        assertNotNull(VoiceNewTaskDailyProgressItemViewBinding.inflate(inflater).getRoot());
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        // A merge layout has no root of its own, so its binding takes the parent and returns it as
        // the root; assertSame checks that it is that very parent.
        assertSame(parent, ViewMyIdentityInfoBinding.inflate(inflater, parent).getRoot());
    }

    @Test
    public void inflateAttachesToTheGivenParent() {
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        ActivityWelcomeBinding welcome = ActivityWelcomeBinding.inflate(inflater, parent, true);
        // With attachToParent set to true, the inflated root is added to the parent, so its parent
        // is that same FrameLayout.
        assertSame(parent, welcome.getRoot().getParent());
    }
}
