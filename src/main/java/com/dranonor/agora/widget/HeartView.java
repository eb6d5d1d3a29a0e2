/*
 * Animates small icons that rise from the bottom of the view to its top along random curves,
 * fading as they climb. emitHearts adds one particle every 100 ms. Each HeartParticle runs its own
 * ValueAnimator, acting as both the curve evaluator and the frame listener that updates position,
 * alpha and bitmap, then invalidates the view. onDraw paints the particles listed in heartIds, and
 * the end listener removes each one from both collections. Particles read viewWidth and
 * viewHeight, so they animate only once onMeasure has run.
 */
package com.dranonor.agora.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dranonor.agora.R;
import com.evdedex.tool.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class HeartView extends View {
    private int heartCounter = 0;

    /**
     * Creation order for onDraw, so newer particles paint over older ones; hearts maps the same
     * ids, the decimal string of heartCounter, to their particles.
     */
    private List<String> heartIds = new ArrayList<>();

    private HashMap<String,HeartParticle> hearts = new HashMap<>();

    /**
     * 1 gives random icons from bottom centre, 3 s flights and per-frame resizing; any other value
     * gives icon 0 from near the left edge for 1.5 s at fixed size.
     */
    private int type=1;

    public HeartView(Context context) {
        super(context);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hearts.size()>0){
            for (String id : heartIds) {
                canvas.drawBitmap(hearts.get(id).bitmap,hearts.get(id).x,hearts.get(id).y,hearts.get(id).paint);
            }
        }
    }


    private int viewWidth;
    private int viewHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes whatever the mode; they set every particle's start, end and control
        // points.
        viewWidth =  MeasureSpec.getSize(widthMeasureSpec);
        viewHeight =  MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth,viewHeight);
    }

    public void setType(int Type){
        this.type=Type;
    }

    private int pendingCount;
    /**
     * Reposts itself with pendingCount one lower each time, so count 3 adds particles at about
     * 100, 200 and 300 ms, and zero or less schedules nothing. The Handler binds to the calling
     * thread's Looper, so the caller needs one, such as the main thread.
     */
    public void emitHearts(int count){
        pendingCount=count;
        if (count>0){
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    heartIds.add(String.valueOf(heartCounter));
                    hearts.put(String.valueOf(heartCounter),new HeartParticle(String.valueOf(heartCounter),getContext()));
                    heartCounter++;
                    pendingCount--;
                    emitHearts(pendingCount);
                }
            }, 100);
        }

    }

    class HeartParticle implements TypeEvaluator<Point>, ValueAnimator.AnimatorUpdateListener{

        private Bitmap bitmap;
        private Point controlPoint;

        public String id;

        public HeartParticle(String id,Context context) {
            this.id=id;
            paint = new Paint();
            paint.setAntiAlias(true);
            this.context = context;
            // Type 1 picks one of five icons at random; other types use icon 0. The first bitmap
            // is 24 dp square.
            iconType= new Random().nextInt(5);
            loadIcon(type==1?iconType:0);
            bitmap = scaleBitmap(bitmap,DeviceUtils.dpToPx(context,24),DeviceUtils.dpToPx(context,24));
            if (viewWidth>0&&viewHeight>0){
                // The control point lies in the middle half of the width and the upper half of the
                // height; the end point is at the top edge within the same middle band.
                controlPoint = new Point(new Random().nextInt(viewWidth / 2) + viewWidth / 4, new Random().nextInt(viewHeight / 2));
                ValueAnimator animator = ValueAnimator.ofObject(this,type==1?
                                new Point((viewWidth / 2), viewHeight-DeviceUtils.dpToPx(context,35.f)):
                                new Point((DeviceUtils.dpToPx(context,25)/2), viewHeight-DeviceUtils.dpToPx(context,32.f)),
                        new Point(new Random().nextInt(viewWidth / 2) + viewWidth / 4, 0));
                animator.setFloatValues();
                animator.addUpdateListener(this);
                if (type==1){
                    animator.setDuration(3000);
                }else {
                    animator.setDuration(1500);
                }
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Removed from both collections before recycling, so later onDraw passes
                        // no longer look it up.
                        hearts.remove(id);
                        heartIds.remove(id);
                        bitmap.recycle();
                        bitmap =null;
                    }
                });
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
            }
        }

        @Override
        public Point evaluate(float t, Point startPoint, Point endPoint) {
            // Quadratic Bezier: at t = 0.5 the point is a quarter of start, half of control and a
            // quarter of end, truncated to int.
            int x = (int) (startPoint.x * (1 - t) * (1 - t) + controlPoint.x * 2 * t * (1 - t) + t * t * endPoint.x);
            int y = (int) (startPoint.y * (1 - t) * (1 - t) + controlPoint.y * 2 * t * (1 - t) + t * t * endPoint.y);
            return new Point(x, y);
        }


        private int x,y;

        public int iconType;

        public Context context;

        public Paint paint;

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Point point = (Point) animation.getAnimatedValue();
            x = point.x;
            y = point.y;

            // Integer steps: with viewHeight 1100 and y 500, 500*100/1000 = 50, then 50*255/100 =
            // 127; at y 0 alpha is 0.
            int alpha = y * 100 / (viewHeight - 100) * 255 / 100;
            paint.setAlpha(alpha);


            int scale = 100 * y / (viewHeight -100);
            // Same example gives scale 50 and fScale 0.5 + 0.6 = 1.1; y 0 gives 1.6, so the icon
            // grows as it rises.
            float fScale = 0.5f + 1f * (110-scale)/100;

            if (type==1){
                // Reloads the source icon first so scaling does not compound on the previous
                // frame's bitmap.
                loadIcon(iconType);
                bitmap = scaleBitmap(bitmap, (int) (DeviceUtils.dpToPx(context,24)*fScale), (int) (DeviceUtils.dpToPx(context,24)*fScale));
            }
            invalidate();

        }

        private void loadIcon(int iconType) {
            switch (iconType) {
                case 0:
                    // Decodes are copied to mutable ARGB_8888 bitmaps; a value outside 0 to 4
                    // leaves bitmap unchanged.
                    bitmap= BitmapFactory.decodeResource(getResources(), R.mipmap.agora_live_room_love_icon).copy(Bitmap.Config.ARGB_8888,true);
                    break;
                case 1:
                    bitmap= BitmapFactory.decodeResource(getResources(), R.mipmap.agora_live_room_finger_icon).copy(Bitmap.Config.ARGB_8888,true);
                    break;
                case 2:
                    bitmap= BitmapFactory.decodeResource(getResources(), R.mipmap.agora_live_room_firework_icon).copy(Bitmap.Config.ARGB_8888,true);
                    break;
                case 3:
                    bitmap= BitmapFactory.decodeResource(getResources(), R.mipmap.agora_live_room_flower_icon).copy(Bitmap.Config.ARGB_8888,true);
                    break;
                case 4:
                    bitmap= BitmapFactory.decodeResource(getResources(), R.mipmap.agora_live_room_like_icon).copy(Bitmap.Config.ARGB_8888,true);
                    break;
            }
        }

    }

    public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {

        int oldWidth = bitmap.getWidth();

        int oldHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();

        // Separate x and y factors give exactly newWidth by newHeight; a 72 px square scaled to 48
        // uses 0.667 on both axes.
        float scaleWidth = (float) newWidth / oldWidth;

        float scaleHeight = (float) newHeight / oldHeight;

        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);

    }

}
