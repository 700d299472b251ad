/*
 * Stand-in for PictureSelector v2 (not served): the picker options. Every setter stores its value
 * and returns the model. forResult(requestCode) starts the system picker (Intent.ACTION_GET_CONTENT,
 * image/* for ofImage, any type for ofAll, several items when maxSelectNum > 1 in MULTIPLE mode);
 * openExternalPreview shows the picture full screen in a Dialog, loaded through the ImageEngine.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int chooseMode;
    private ImageEngine imageEngine;
    private int themeStyleId;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int imageSpanCount;
    private String cameraFileName;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean singleDirectReturn;
    private boolean previewImage;
    private boolean previewVideo;
    private boolean previewAudio;
    private boolean camera;
    private int titleBarBackgroundColor;
    private boolean changeStatusBarFontColor;
    private int statusBarColorPrimaryDark;
    private int upArrowDrawable;
    private int downArrowDrawable;
    private boolean checkNumMode;
    private boolean zoomAnim;
    private boolean enableCrop;
    private boolean compress;
    private int compressQuality = 90;
    private boolean synchronous;
    private boolean hideBottomControls;
    private boolean gif;
    private boolean freeStyleCrop;
    private boolean circleDimmedLayer;
    private boolean showCropFrame;
    private boolean showCropGrid;
    private boolean clickSound;
    private int cutOutQuality;
    private int minimumCompressSize;
    private boolean notPreviewDownload;
    private int glideOverrideWidth;
    private int glideOverrideHeight;
    private int aspectRatioX;
    private int aspectRatioY;
    private List<LocalMedia> selectionMedias = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    /**
     * Like the other look and behaviour setters, this value is only stored: neither the system
     * picker nor the preview Dialog reads it, whereas the library styles its own picker screens
     * with it.
     */
    public PictureSelectionModel theme(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel cameraFileName(String cameraFileName) {
        this.cameraFileName = cameraFileName;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean singleDirectReturn) {
        this.singleDirectReturn = singleDirectReturn;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean previewAudio) {
        this.previewAudio = previewAudio;
        return this;
    }

    /**
     * Only stored: the system picker gets no camera entry from this stub, unlike the library's
     * picture grid, which can offer a camera tile.
     */
    public PictureSelectionModel isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public PictureSelectionModel setTitleBarBackgroundColor(int titleBarBackgroundColor) {
        this.titleBarBackgroundColor = titleBarBackgroundColor;
        return this;
    }

    public PictureSelectionModel isChangeStatusBarFontColor(boolean changeStatusBarFontColor) {
        this.changeStatusBarFontColor = changeStatusBarFontColor;
        return this;
    }

    public PictureSelectionModel setStatusBarColorPrimaryDark(int statusBarColorPrimaryDark) {
        this.statusBarColorPrimaryDark = statusBarColorPrimaryDark;
        return this;
    }

    public PictureSelectionModel setUpArrowDrawable(int upArrowDrawable) {
        this.upArrowDrawable = upArrowDrawable;
        return this;
    }

    public PictureSelectionModel setDownArrowDrawable(int downArrowDrawable) {
        this.downArrowDrawable = downArrowDrawable;
        return this;
    }

    public PictureSelectionModel isOpenStyleCheckNumMode(boolean checkNumMode) {
        this.checkNumMode = checkNumMode;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    /**
     * Only stored, like the other crop settings: no crop screen follows the pick here, while the
     * library opens a crop screen after the pick when this is on.
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    /**
     * Only stored, like compressQuality and minimumCompressSize: picked files are never compressed
     * here, and compressPath is the same copy as path, while the library writes a compressed file
     * when this is on.
     */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        this.synchronous = synchronous;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        this.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCrop) {
        this.freeStyleCrop = freeStyleCrop;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean clickSound) {
        this.clickSound = clickSound;
        return this;
    }

    public PictureSelectionModel cutOutQuality(int cutOutQuality) {
        this.cutOutQuality = cutOutQuality;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int minimumCompressSize) {
        this.minimumCompressSize = minimumCompressSize;
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean notPreviewDownload) {
        this.notPreviewDownload = notPreviewDownload;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        this.glideOverrideWidth = width;
        this.glideOverrideHeight = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    /** Already chosen items (kept; the system picker has no pre-selection). */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedias = selectionMedia == null ? new ArrayList<LocalMedia>() : selectionMedia;
        return this;
    }

    /** Starts the system picker; the result comes back to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeFilter())
                .addCategory(Intent.CATEGORY_OPENABLE);
        // maxSelectNum only switches multiple selection on; the system picker sets no upper count,
        // so more items than maxSelectNum can come back, and minSelectNum is never checked, unlike
        // the library, which enforces both limits.
        if (maxSelectNum > 1 && selectionMode != PictureConfig.SINGLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("PictureSelector", "no picker app", e);
        }
    }

    /** Shows medias.get(position) full screen; a tap closes it. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Activity activity = selector.getActivity();
        if (activity == null || medias == null || medias.isEmpty()) {
            return;
        }
        // Only this one item is shown, in a plain Dialog; the library's external preview lets the
        // user swipe through the whole list.
        LocalMedia media = medias.get(Math.max(0, Math.min(position, medias.size() - 1)));
        String path = media.getPath() != null ? media.getPath() : media.getCompressPath();
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(Color.BLACK);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (path != null) {
            if (imageEngine != null) {
                imageEngine.loadImage(activity, path, image);
            } else {
                image.setImageURI(PictureSelector.toUri(path));
            }
        }
        dialog.show();
    }

    private String mimeFilter() {
        switch (chooseMode) {
            case 1:
                return "image/*";
            case 2:
                return "video/*";
            case 3:
                return "audio/*";
            default:
                return "*/*";
        }
    }
}
