// Stand-in for LuckSiege PictureSelector 2.x's PictureConfig (com.luck.picture.lib.config).
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** Key of the picked ArrayList<LocalMedia> in the result Intent (read by obtainMultipleResult). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
