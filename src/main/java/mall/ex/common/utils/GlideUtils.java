/*
 * Wraps common Glide loads for ImageViews: circle crops, center crops, fit-center, fixed decode
 * size, rounded corners, uncached loads, and loads that resize the view to the image's aspect
 * ratio. Every method first calls with(), which returns null when the context belongs to a
 * finishing or destroyed Activity; the method then does nothing. Instance methods are reached
 * through getInstance, while loadGifImage is static. The height-adjusting loads share
 * loadAdjustHeight, which attaches a listener that changes the view's layout height once the image
 * is ready.
 */
package mall.ex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide 4 图片加载封装。界面已销毁时不加载。
 */
public class GlideUtils {

    private static GlideUtils instance;

    private GlideUtils() {
    }

    /**
     * The instance holds no fields; it only serves as the receiver for the instance methods.
     */
    public static GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    /**
     * 加载本地 gif 资源
     */
    public static void loadGifImage(Context context, int resId, ImageView imageView) {
        RequestManager manager = with(context);
        if (manager != null) {
            // asGif decodes the resource as an animated GIF; a resource that is not a GIF fails to
            // load.
            manager.asGif().load(resId).into(imageView);
        }
    }

    /**
     * 本地资源，圆形
     */
    public void loadCircleImageLocal(Context context, int resId, ImageView imageView) {
        RequestManager manager = with(context);
        if (manager != null) {
            // circleCrop crops the image to the largest centered circle that fits.
            manager.load(resId).circleCrop().into(imageView);
        }
    }

    /**
     * 网络图片，圆形
     */
    public void loadCircleImage(Context context, String url, ImageView imageView) {
        displayCircleImage(context, url, imageView);
    }

    /**
     * 网络图片，圆形（头像）
     */
    public void displayCircleImage(Context context, String url, ImageView imageView) {
        RequestManager manager = with(context);
        if (manager != null) {
            manager.load(url).circleCrop().into(imageView);
        }
    }

    /**
     * 网络图片，居中裁剪铺满
     */
    public void displayImage(Context context, String url, ImageView imageView) {
        RequestManager manager = with(context);
        if (manager != null) {
            manager.load(url).centerCrop().into(imageView);
        }
    }

    /**
     * 网络图片，按 ImageView 自身的 scaleType 显示
     */
    public void displayCurrencyImage(Context context, String url, ImageView imageView) {
        RequestManager manager = with(context);
        if (manager != null) {
            manager.load(url).into(imageView);
        }
    }

    /**
     * 网络图片，按指定像素尺寸解码
     */
    public void displayCurrencyImage(Context context, String url, ImageView imageView, int width, int height) {
        RequestManager manager = with(context);
        if (manager != null) {
            // override decodes at exactly width by height pixels rather than at the view's size.
            manager.load(url).override(width, height).into(imageView);
        }
    }

    /**
     * 网络图片，正方形区域居中裁剪（如收款码）
     */
    public void displaySquareImage(Context context, String url, ImageView imageView) {
        RequestManager manager = with(context);
        if (manager != null) {
            // Same load as displayImage: centerCrop fills the view and cuts off the overflow.
            manager.load(url).centerCrop().into(imageView);
        }
    }

    /**
     * 网络图片，完整显示在矩形区域内
     */
    public void displayRectangleImage(Context context, String url, ImageView imageView) {
        RequestManager manager = with(context);
        if (manager != null) {
            // fitCenter scales the whole image to fit inside the view, leaving empty bands when
            // the aspect ratios differ.
            manager.load(url).fitCenter().into(imageView);
        }
    }

    /**
     * 同 displayRectangleImage，但不使用缓存（同一路径的图片可能被重新上传）
     */
    public void displayRectangleImagePlus(Context context, String url, ImageView imageView) {
        RequestManager manager = with(context);
        if (manager != null) {
            manager.load(url).fitCenter()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    /**
     * 网络图片，居中裁剪并加圆角
     *
     * @param radiusDp 圆角，单位 dp
     */
    public void loadRoundImageCard(Context context, String url, ImageView imageView, int radiusDp) {
        RequestManager manager = with(context);
        if (manager != null) {
            // Glide's RoundedCorners rejects a radius of 0, so the pixel radius is raised to at
            // least 1: radiusDp 0 gives 1 px, and radiusDp 8 at density 2 gives 16 px.
            int radius = Math.max(1, DensityUtils.dp2px(context, radiusDp));
            // CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills
            // the view.
            manager.load(url).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius))).into(imageView);
        }
    }

    /**
     * 网络图片，宽度为 ImageView 的宽度，高度按图片比例调整
     */
    public void displayImageWidth(Context context, String url, ImageView imageView) {
        loadAdjustHeight(context, url, imageView, false);
    }

    /**
     * 网络图片，宽度铺满屏幕，高度按图片比例调整（详情长图）
     */
    public void displayImageFillWidth(Context context, String url, ImageView imageView) {
        loadAdjustHeight(context, url, imageView, true);
    }

    /**
     * 网络图片，按比例缩放到与 ImageView 等宽并完整显示，不改变 ImageView 尺寸
     */
    public void displayImageEqualWidth(Context context, String url, ImageView imageView) {
        RequestManager manager = with(context);
        if (manager != null) {
            // Same request as displayRectangleImage.
            manager.load(url).fitCenter().into(imageView);
        }
    }

    private void loadAdjustHeight(final Context context, String url, final ImageView imageView, final boolean screenWidth) {
        RequestManager manager = with(context);
        if (manager == null) {
            return;
        }
        manager.load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual, such as showing
                        // an error placeholder if one is set.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // This is the decoded drawable's size, and only its ratio is used, so
                        // downsampling does not change the result. Drawables without a size report
                        // -1 and are left alone.
                        int imgWidth = resource.getIntrinsicWidth();
                        int imgHeight = resource.getIntrinsicHeight();
                        if (imgWidth <= 0 || imgHeight <= 0) {
                            return false;
                        }
                        int width = screenWidth ? ScreenUtils.getScreenWidth(context)
                                : imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        if (width <= 0) {
                            return false;
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        if (params != null) {
                            // Example: a 400 by 300 image with 1000 px of width gives 1000 * 300 /
                            // 400 = 750, plus the top and bottom padding.
                            params.height = Math.round(width * (float) imgHeight / imgWidth)
                                    + imageView.getPaddingTop() + imageView.getPaddingBottom();
                            imageView.setLayoutParams(params);
                        }
                        // Returns false so Glide still sets the drawable into the view after the
                        // height change.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 取 RequestManager，所在 Activity 已结束时返回 null
     */
    private static RequestManager with(Context context) {
        if (context == null) {
            return null;
        }
        Context ctx = context;
        // Unwraps context wrappers until an Activity or a context that is not a wrapper is
        // reached.
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            // Glide.with throws IllegalArgumentException for a destroyed activity, so such loads
            // are skipped instead.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
        }
        // The original context is passed, and Glide picks the lifecycle to attach the request to
        // from it.
        return Glide.with(context);
    }
}
