/*
 * Holds the integer view identifiers that FcCaptureActivityBinding.bind uses, one per view it must
 * find in the capture layout. The fields are final but have no initializer on their declaration,
 * so they are not compile-time constants: other classes read them at run time after the static
 * block below has set them, rather than copying the numbers in when compiled. The private
 * constructor means the class exists only for its static fields.
 */
package com.lannevel.facecapture;

public final class R$id {

    public static final int glResultText;

    public static final int btnVoice;

    public static final int connectionIndicator;

    public static final int glCountdownTop;

    public static final int glPersonTop;

    public static final int glResultButton;

    public static final int glProgressTop;

    public static final int glResultIcon;

    public static final int glResultLink;

    public static final int guidancePrompt;

    public static final int ivClose;

    public static final int layoutDots;

    public static final int pbCapture;

    public static final int layoutResult;

    public static final int previewPlaceholder;

    public static final int ringProgress;

    public static final int surfacePreview;

    public static final int spatialGuidance;

    public static final int tvCancel;

    public static final int tvResultDesc;

    public static final int tvNetworkRetry;

    public static final int tvPageTitle;

    public static final int tvPrompt;

    public static final int tvPromptSub;

    public static final int tvResultIcon;

    public static final int tvResultPrimary;

    public static final int tvResultSecondary;

    public static final int tvResultTitle;

    public static final int tvSeconds;

    public static final int tvStep;

    public static final int windowOverlay;

    private R$id() {
    }

    static {
        // The assignments need not follow the declaration order, because class initialization
        // finishes the whole block before any field can be read from outside.
        glResultText = 2131363464;

        btnVoice = 2131362353;

        connectionIndicator = 2131362641;

        glCountdownTop = 2131363458;

        glPersonTop = 2131363459;

        glResultButton = 2131363461;

        glProgressTop = 2131363460;

        glResultIcon = 2131363462;

        glResultLink = 2131363463;

        guidancePrompt = 2131363529;

        ivClose = 2131364395;

        layoutDots = 2131364802;

        pbCapture = 2131365686;

        layoutResult = 2131364836;

        previewPlaceholder = 2131365772;

        ringProgress = 2131366035;

        surfacePreview = 2131367004;

        spatialGuidance = 2131366897;

        tvCancel = 2131368216;

        tvResultDesc = 2131368777;

        tvPageTitle = 2131368667;

        tvNetworkRetry = 2131368620;

        tvPrompt = 2131368717;

        tvPromptSub = 2131368718;

        tvResultPrimary = 2131368779;

        tvResultIcon = 2131368778;

        tvResultSecondary = 2131368780;

        tvSeconds = 2131368821;

        tvResultTitle = 2131368782;

        tvStep = 2131368869;

        // bind also hands these values to Resources.getResourceName for its error message, so each
        // must match an id in the app's resources.
        windowOverlay = 2131369370;
    }
}
