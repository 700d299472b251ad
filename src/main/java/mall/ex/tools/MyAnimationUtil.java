/*
 * Moves a view around a closed circle or oval by animating a distance along the path and copying
 * the point at that distance into the view's translationX and translationY. Each overload builds
 * its own Path, PathMeasure and endlessly repeating ValueAnimator. All of them share one static
 * position array, which each update fills and reads at once.
 */
package mall.ex.tools;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class MyAnimationUtil {

    //当前位置坐标
    private static float mCurrentPosition[] = new float[2];

    /**
     * Orbits the view along the oval inscribed in the given rectangle, whose coordinates act as
     * offsets from the view's laid-out position, one lap per 5000 ms.
     */
    public static void circleAnimation(float left, float top, float right, float bottom, View imageView) {

        Path path = new Path();
        //弧线所在的矩形范围
        RectF mRectF = new RectF(left, top, right, bottom);
        path.addOval(mRectF, Path.Direction.CW);
        //用来计算路径多长的
        final PathMeasure mPathMeasure = new PathMeasure(path, true);
        //从0到路径长度
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(5000);
        // A linear interpolator keeps the speed along the path constant, so laps join smoothly.
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //通过动画获取当前运行到的路径长度；通过mCurrentPosition获取到当前运行到的坐标（x，y）
                float mCurrentAnimatorValue = (float) animation.getAnimatedValue();
                //根据动画改变的值计算当前坐标位置，tan=tan值也就是该处的正切值
                mPathMeasure.getPosTan(mCurrentAnimatorValue, mCurrentPosition, null);
                //使用属性动画更新坐标的值;设置中心点多图片中心点的偏移
                imageView.setTranslationX(mCurrentPosition[0]);
                // Y follows the path directly, so the view stays within the given rectangle and
                // the clockwise oval runs clockwise on screen.
                imageView.setTranslationY(mCurrentPosition[1]);
            }
        });
        // Detaching cancels the animator, and isStarted is then false, so reattaching starts it
        // again from the beginning of the path.
        imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!valueAnimator.isStarted()) {
                    valueAnimator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                valueAnimator.cancel();
            }
        });
        // Started at once as well; if the view attaches later, the attach callback finds it
        // already started and does nothing.
        valueAnimator.start();
    }

    /**
     * Circle variant: the path comes from centerX, centerY and radius, and with no interpolator
     * set the animator's default accelerate-decelerate timing applies within each lap.
     */
    public static void circleAnimation(float left, float top, float right, float bottom, float centerX, float centerY, float radius, View imageView) {

        Path path = new Path();
        //弧线所在的矩形范围
        RectF mRectF = new RectF(left, top, right, bottom);
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        //用来计算路径多长的
        final PathMeasure mPathMeasure = new PathMeasure(path, true);
        //从0到路径长度
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(5000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //通过动画获取当前运行到的路径长度；通过mCurrentPosition获取到当前运行到的坐标（x，y）
                float mCurrentAnimatorValue = (float) animation.getAnimatedValue();
                //根据动画改变的值计算当前坐标位置，tan=tan值也就是该处的正切值
                mPathMeasure.getPosTan(mCurrentAnimatorValue, mCurrentPosition, null);
                //使用属性动画更新坐标的值;设置中心点多图片中心点的偏移
                imageView.setTranslationX(mCurrentPosition[0]);
                // Negating y mirrors the path vertically, so the clockwise circle is traced
                // counterclockwise on screen.
                imageView.setTranslationY(-mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
    }
}
