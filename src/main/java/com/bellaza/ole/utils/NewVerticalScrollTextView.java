/*
 * Shows a list of strings one at a time in a single-line text switcher, sliding in the next line
 * every few seconds until stopped. setList must supply at least one item before startScroll posts
 * the Runnable built in init. That Runnable advances the shared position, swaps the text and
 * reposts itself on the same Handler, and stopScroll removes it.
 */
package com.bellaza.ole.utils;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bellaza.ole.R;

import java.util.List;

public class NewVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

	private Context mContext;
	/**
	 * 内容列表
	 */
	private List<String> list;
	/**
	 * 上翻动画效果
	 */
	private Rotate3dAnimation mInUp;
	private Rotate3dAnimation mOutUp;
	private int position = 0;
	/**
	 * 句柄
	 */
	private Handler handler;
	/**
	 * 任务
	 */
	private Runnable runnable;
	/**
	 * Pause between text changes in milliseconds; startScroll(int) overwrites it, and the new
	 * value stays for later calls to startScroll().
	 */
	private int delayedTime = 5000;
	public NewVerticalScrollTextView(Context context) {
		this(context, null);
	}

	public NewVerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext= context;
		init();
	}

	private void init() {
		//设置Factory
		this.setFactory(this);
		//实例化动画效果
		mInUp = createAnim(true, true);
		mOutUp = createAnim(false, true);
		//设置切入动画
		this.setInAnimation(mInUp);
		//设置切出动画
		this.setOutAnimation(mOutUp);
		handler = new Handler();
		// With three items, startScroll sets position to 0 and the first run moves it to 1, so the
		// items show in the order 1, 2, 0, 1 and so on. A list of one item is shown once, and the
		// task does not repost itself.
		runnable = new Runnable() {
			public void run() {
				if (list.size() > 1) {
					position = position + 1;
					if(position== list.size()){
						position=0;
					}
					if (list == null)
						return;
					next();
					setText(list.get(position));
					handler.postDelayed(runnable, delayedTime);
				} else {
					NewVerticalScrollTextView.this.setText(list.get(0));
				}
			}
		};
	}
	/**
	 * 创建动画
	 * @param turnIn 是否为切入动画
	 * @param turnUp 是否向上翻
	 * @return 动画
     */
	private Rotate3dAnimation createAnim(boolean turnIn, boolean turnUp) {
		final Rotate3dAnimation rotation = new Rotate3dAnimation(turnIn, turnUp);
		//动画时间（毫秒）
		rotation.setDuration(500);
		rotation.setFillAfter(false);
		//设置加速器
		rotation.setInterpolator(new AccelerateInterpolator());
		return rotation;
	}
	/**
	 * 设置显示内容
	 * @param list 内容列表
	 */
	public void setList(List<String> list) {
		this.list = list;
	}

	/**
	 * 开始滚动
	 */
	public void startScroll() {
		// Resetting position and removing any pending run before posting keeps only one cycle
		// queued, so calling startScroll twice does not double the speed.
		position = 0;
		handler.removeCallbacks(runnable);
		//通过句柄执行异步任务
		handler.post(runnable);
	}

	/**
	 * 开始滚动
	 * @param second 滚动间隔,毫秒
	 */
	public void startScroll(int second) {
		this.delayedTime=second;
		position = 0;
		handler.removeCallbacks(runnable);
		//通过句柄执行异步任务
		handler.post(runnable);
	}

	/**
	 * 停止滚动
	 */
	public void stopScroll() {
		//删除句柄中的任务
		handler.removeCallbacks(runnable);
	}

	private ItemClickLisener lisener;

	public void setClickLisener(ItemClickLisener lisener) {
		this.lisener = lisener;
	}
	@Override
	public View makeView() {
		TextView t = new TextView(mContext);
		t.setGravity(Gravity.LEFT);
		t.setTextSize(16);
		t.setSingleLine();
		t.setEllipsize(TextUtils.TruncateAt.END);
		t.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
		t.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (lisener!=null) {
					// Reports the index shown at the moment of the click, not the index when the
					// view was made.
					lisener.onClick(position);
				}
			}
		});
		return t;
	}
	/**
	 * Puts the two slide animations back if something else replaced them; the Runnable calls it
	 * before each setText so every switch uses them.
	 */
	public void next() {
		if (this.getInAnimation() != this.mInUp) {
			this.setInAnimation(this.mInUp);
		}
		if (this.getOutAnimation() != this.mOutUp) {
			this.setOutAnimation(this.mOutUp);
		}
	}
	
	public interface ItemClickLisener{
		public void onClick(int position);
	}

	/**
	 * Despite its name, only moves the view along the y axis through a Camera; turnIn picks the
	 * entering or leaving half, and turnUp picks the sign.
	 */
	class Rotate3dAnimation extends Animation {
		private final boolean mTurnIn;
		private final boolean mTurnUp;
		private Camera mCamera;
		private float mCenterY;
		private float mCenterX;
		public Rotate3dAnimation(boolean turnIn, boolean turnUp) {
			mTurnIn = turnIn;
			mTurnUp = turnUp;
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			mCamera = new Camera();
			// Both values are the full height and width of the animated view, not half, and serve
			// as the pivot for the matrix below.
			mCenterY = getHeight();
			mCenterX = getWidth();
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// Save the current values
			final float centerX = mCenterX;
			final float centerY = mCenterY;
			final Camera camera = mCamera;
			final int newWidth = mTurnUp ? 1 : -1;
			final Matrix matrix = t.getMatrix();
			camera.save();
			if (mTurnIn) {
				// For a view 40 high turning up, the entering view moves from -40 at time 0 to 0
				// at time 1, while the leaving view moves from 0 to 40, so the two travel together
				// by one view height.
				camera.translate(0, newWidth * mCenterY * (interpolatedTime - 1.0f), 0);
			} else {
				camera.translate(0, newWidth * mCenterY * (interpolatedTime), 0);
			}
			camera.getMatrix(matrix);
			camera.restore();

			// Translate the object to its initial position
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}
}
