// Stand-in for LuckSiege PictureSelector 2.x's LocalMedia (com.luck.picture.lib.entity): one
// picked file, its path and MIME type, and the compressed copy when the picker made one. It crops
// nothing.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Has no duration, width, height or position, which the real LocalMedia carries.
 */
public class LocalMedia implements Serializable {
    private final String path;
    private final String pictureType;
    private String compressPath;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
