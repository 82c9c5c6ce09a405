// Stand-in for the edmodo Android-Image-Cropper's CropImageView: only its Guidelines and CropShape options.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }
}
