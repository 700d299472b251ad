package mall.ex.tools;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.View;

public class MyAnimationUtil {

    //当前位置坐标
    private static float mCurrentPosition[] = new float[2];

    /**
     * Moves the view around an ellipse fitted to the given rectangle. Positions are set as
     * translation offsets from the view's laid-out position, so the rectangle is relative to that
     * position, not to the parent.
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
        // The default interpolator eases each lap in and out, so speed along the path is not
        // constant.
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
                // Y is negated, which mirrors the path vertically. A path point (50, 20) puts the
                // view at (50, -20), and the clockwise oval runs anticlockwise on screen.
                imageView.setTranslationY(-mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
    }

    /**
     * Same endless loop, but along a circle given by its centre and radius.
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
                imageView.setTranslationY(-mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
    }
}
